package vn.fenmelio.milatro;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "vn.fenmelio.milatro";
  public static final String BUILD_TYPE = "debug";
}
