package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
 */
public final class R$id {
    public static int id0;
    public static int id1;
    public static int id2;
    public static int id3;
    public static int id4;
    public static int id5;
    public static int id6;
    public static int id7;
    public static int id8;
    public static int id9;
    public static int id10;
}
