package ma.inwi.selfcaremobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ma.inwi.selfcaremobile";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 103052;
  public static final String VERSION_NAME = "2.9.0";
}
