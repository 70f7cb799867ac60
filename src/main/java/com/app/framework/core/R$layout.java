package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
 */
public final class R$layout {
    public static int layout0;
    public static int layout1;
    public static int layout2;
}
