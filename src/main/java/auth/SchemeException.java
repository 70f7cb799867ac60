/*
 * Checked exception with no fields or constructors of its own beyond Exception's.
 */
package auth;

public class SchemeException
extends Exception {
}
