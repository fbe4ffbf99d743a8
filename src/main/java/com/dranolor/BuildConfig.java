package com.dranolor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jeetomyteam";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "jeetomyteamDev";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
  public static final String FLAVOR_client = "dev";
  public static final String FLAVOR_server = "jeetomyteam";
}
