package ma.inwi.selfcaremobile.model.assistance;

/**
 * Answer of a line suspension.
 */
public class SuspendLine {
}
