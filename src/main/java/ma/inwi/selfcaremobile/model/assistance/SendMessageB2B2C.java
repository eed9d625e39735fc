package ma.inwi.selfcaremobile.model.assistance;

/**
 * Answer of a message sent to business customer care.
 */
public class SendMessageB2B2C {
}
