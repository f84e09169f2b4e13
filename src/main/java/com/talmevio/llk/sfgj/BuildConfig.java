package com.talmevio.llk.sfgj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
