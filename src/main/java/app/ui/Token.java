/*
 * Sentinel subtype that adds no state of its own.
 */
package app.ui;

public class Token
extends Sentinel {
}
