/*
 * Represents one call-history entry with its start date, line, type, amount and duration, and is
 * gathered into lists by History. It implements Serializable because a serialized History needs
 * every CallItem in its list to be serializable too.
 */
package ma.inwi.selfcaremobile.model.call_history;

import java.io.Serializable;

public class CallItem implements Serializable {

    public double startDate;
    public String line;
    public String type;
    public double amount;
    public double duration;

    /**
     * Leaves the numbers at 0.0 and the strings null; the setters fill them in afterwards.
     */
    public CallItem() {
    }

    public CallItem(double startDate, String line, String type, double amount, double duration) {
        this.startDate = startDate;
        this.line = line;
        this.type = type;
        this.amount = amount;
        this.duration = duration;
    }

    public double getAmount() {
        return amount;
    }

    public double getDuration() {
        return duration;
    }

    public String getLine() {
        return line;
    }

    public double getStartDate() {
        return startDate;
    }

    public String getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setStartDate(double startDate) {
        this.startDate = startDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes line and type but not the numbers, so a default instance prints
        // CallItem{startDate=0.0, line='null', type='null', amount=0.0, duration=0.0}.
        return "CallItem{" +
                "startDate=" + startDate +
                ", line='" + line + '\'' +
                ", type='" + type + '\'' +
                ", amount=" + amount +
                ", duration=" + duration +
                '}';
    }
}
