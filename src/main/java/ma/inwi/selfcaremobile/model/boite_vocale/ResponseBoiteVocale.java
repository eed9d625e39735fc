/*
 * Carries three string values tied to voice-box actions (setup, leaving a message, listening to
 * messages), each with a plain getter and setter and no default, so any value never set comes back
 * as null.
 */
package ma.inwi.selfcaremobile.model.boite_vocale;

public class ResponseBoiteVocale {

    public String setup_vocalbox;
    public String depose_vocalmessage;
    public String listen_to_messages;

    public String getDepose_vocalmessage() {
        return depose_vocalmessage;
    }

    public String getListen_to_messages() {
        return listen_to_messages;
    }

    public String getSetup_vocalbox() {
        return setup_vocalbox;
    }

    public void setDepose_vocalmessage(String depose_vocalmessage) {
        this.depose_vocalmessage = depose_vocalmessage;
    }

    public void setListen_to_messages(String listen_to_messages) {
        this.listen_to_messages = listen_to_messages;
    }

    public void setSetup_vocalbox(String setup_vocalbox) {
        this.setup_vocalbox = setup_vocalbox;
    }
}
