package ma.inwi.selfcaremobile.model.assistance;

/**
 * Answer of an internet settings request.
 */
public class InternetConfig {
}
