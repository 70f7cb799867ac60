/*
 * Empty payload type delivered to ClientCallback.onClient.
 */
package app.ui;

public class Client {
}
