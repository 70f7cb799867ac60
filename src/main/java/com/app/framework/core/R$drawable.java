package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
 */
public final class R$drawable {
    public static int drawable0;
    public static int drawable1;
    public static int drawable2;
    public static int drawable3;
    public static int drawable4;
    public static int drawable5;
    public static int drawable6;
}
