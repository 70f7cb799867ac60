package com.app.framework.core;

/**
 * This single field stays 0 until AdActivity.initResourceIds assigns it.
 */
public final class R$raw {
    public static int raw0;
}
