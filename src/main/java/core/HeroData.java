/*
 * Marker interface with no members, so any class can implement it.
 */
package core;

public interface HeroData {
}
