package com.sdk.umeng;

public final class R {
    public static final class drawable {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class id {
    }
}
