package com.net.jiubao.merchants;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Custom permission names from the app manifest, exposed as string constants.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.net.jiubao.merchants.permission.JPUSH_MESSAGE";
  }
}
