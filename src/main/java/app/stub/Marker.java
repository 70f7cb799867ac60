/*
 * Empty final class with no members, so it carries no state or behavior.
 */
package app.stub;

public final class Marker {
}
