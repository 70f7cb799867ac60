package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
 */
public final class R$anim {
    public static int anim0;
    public static int anim1;
    public static int anim2;
    public static int anim3;
    public static int anim4;
    public static int anim5;
}
