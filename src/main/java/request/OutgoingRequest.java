/*
 * Declares an empty interface, so implementing it requires no methods at all.
 */
package request;

public interface OutgoingRequest {
}
