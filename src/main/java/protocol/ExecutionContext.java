/*
 * Declares an empty interface, so implementing it requires no methods at all.
 */
package protocol;

public interface ExecutionContext {
}
