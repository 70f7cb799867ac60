/*
 * Empty interface with no methods; it exists only as a type.
 */
package core;

public interface Request {
}
