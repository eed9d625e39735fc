package ma.inwi.selfcaremobile.model.profile;

/**
 * Answer of a profile change.
 */
public class ChangeProfilRespnse {
}
