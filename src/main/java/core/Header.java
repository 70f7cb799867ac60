/*
 * Empty interface with no methods, used purely as a type.
 */
package core;

public interface Header {
}
