/*
 * Plain holder for a channel value plus two labels, label and labelAr, all Strings with public
 * fields and accessors. It does not implement Serializable.
 */
package ma.inwi.selfcaremobile.model.adsl;

public class Channel {

    public String channel;
    public String label;
    public String labelAr;

    public Channel() {
    }

    public String getChannel() {
        return channel;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelAr() {
        return labelAr;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    /**
     * Argument order is channel, label, labelAr; all are Strings, so a swapped call compiles
     * unnoticed.
     */
    public Channel(String channel, String label, String labelAr) {
        this.channel = channel;
        this.label = label;
        this.labelAr = labelAr;


    }
}
