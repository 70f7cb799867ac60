/*
 * Base payload type whose shared INSTANCE serves as a data-free event argument, as in Animator and
 * ControlBase.
 */
package app.ui;

public class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
