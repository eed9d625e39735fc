package ma.inwi.selfcaremobile.model.transaction_history;

/**
 * <p>
 * Represents an action of the transaction history.
 * Contains the action label, its associated code, and a selected flag for UI interaction.
 * </p>
 */
public class Action {

    /** Display label of the action */
    public String action;

    /** Selection state in the UI */
    public boolean selected;

    /** Code or key associated with the action */
    public String code;

    /**
     * Constructor to initialize the action with a label and its associated code.
     * Sets the default selection state to {@code false}.
     *
     * @param action Display name of the action
     * @param code Code of the action
     */
    public Action(String action, String code) {
        this.action = action;
        // A new action always starts unselected, and only setSelected changes that.
        this.selected = false;
        this.code = code;
    }

    /** @return The display label of the action */
    public String getAction() {
        return action;
    }

    /**
     * @return The associated action code or an empty string if null
     */
    public String getCode() {
        // Only the code is null-guarded; getAction returns the raw label, which may be null.
        return code != null ? code : "";
    }

    /** @return The selection state */
    public boolean getSelected() {
        return selected;
    }

    /** @return true if this action is currently selected */
    public boolean isSelected() {
        return selected;
    }

    /** @param action Sets the display label */
    public void setAction(String action) {
        this.action = action;
    }

    /** @param code Sets the action code */
    public void setCode(String code) {
        this.code = code;
    }

    /** @param selected Updates the selection state */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // The code is left out, so two actions with the same label and selection print
        // identically.
        return "Action{" +
                "action='" + action + '\'' +
                ", selected=" + selected +
                '}';
    }
}
