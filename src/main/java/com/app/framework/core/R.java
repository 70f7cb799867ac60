package com.app.framework.core;

/**
 * The framework's resource ids, one table each, filled in by the host app.
 */
public final class R {
    /**
     * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
     */
    public static final class anim {
        public static int anim0;
        public static int anim1;
        public static int anim2;
        public static int anim3;
        public static int anim4;
        public static int anim5;
    }

    /**
     * This table has no fields, so initResourceIds assigns nothing here.
     */
    public static final class attr {}

    /**
     * All fields default to 0. AdActivity.initResourceIds assigns every one of them, in no index
     * order, so an index says nothing about the value it holds.
     */
    public static final class color {
        public static int color0;
        public static int color1;
        public static int color2;
        public static int color3;
        public static int color4;
        public static int color5;
        public static int color6;
        public static int color7;
        public static int color8;
        public static int color9;
        public static int color10;
        public static int color11;
        public static int color12;
        public static int color13;
        public static int color14;
        public static int color15;
        public static int color16;
        public static int color17;
        public static int color18;
        public static int color19;
        public static int color20;
        public static int color21;
        public static int color22;
        public static int color23;
        public static int color24;
        public static int color25;
        public static int color26;
        public static int color27;
    }

    /**
     * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
     */
    public static final class drawable {
        public static int drawable0;
        public static int drawable1;
        public static int drawable2;
        public static int drawable3;
        public static int drawable4;
        public static int drawable5;
        public static int drawable6;
    }

    /**
     * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
     */
    public static final class id {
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

    /**
     * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
     */
    public static final class layout {
        public static int layout0;
        public static int layout1;
        public static int layout2;
    }

    /**
     * This single field stays 0 until AdActivity.initResourceIds assigns it.
     */
    public static final class raw {
        public static int raw0;
    }

    /**
     * Each field stays 0 until AdActivity.initResourceIds runs. Three of them are copied from library
     * R classes rather than set as literals.
     */
    public static final class string {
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

    /**
     * Each field stays 0 until AdActivity.initResourceIds assigns it, so reads before that return 0.
     */
    public static final class style {
        public static int style0;
        public static int style1;
        public static int style2;
        public static int style3;
        public static int style4;
    }
}
