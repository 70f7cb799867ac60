/*
 * Marker interface with no members, used purely for typing values.
 */
package core;

public interface Response {
}
