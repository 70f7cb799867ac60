/*
 * Marker interface with no methods, usable only for typing and instanceof checks.
 */
package auth;

public interface Scope {
}
