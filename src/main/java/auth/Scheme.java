/*
 * Empty marker interface; implementers need not supply any methods.
 */
package auth;

public interface Scheme {
}
