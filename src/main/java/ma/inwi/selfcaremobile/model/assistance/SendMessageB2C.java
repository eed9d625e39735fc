package ma.inwi.selfcaremobile.model.assistance;

/**
 * Answer of a message sent to customer care.
 */
public class SendMessageB2C {
}
