package com.app.framework.core;

/**
 * This table has no fields, so initResourceIds assigns nothing here.
 */
public final class R$attr {}
