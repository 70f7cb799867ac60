package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
 */
public final class R$style {
    public static int style0;
    public static int style1;
    public static int style2;
    public static int style3;
    public static int style4;
}
