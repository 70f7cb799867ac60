package com.app.framework.core;

/**
 * Each field stays 0 until AdActivity.initResourceIds runs. Three of them are copied from library
 * R classes rather than set as literals.
 */
public final class R$string {
    public static int string0;
    public static int string1;
    public static int string2;
    public static int string3;
    public static int string4;
    public static int string5;
    public static int string6;
    public static int string7;
    public static int string8;
    public static int string9;
    public static int string10;
}
