/*
 * Callback with a single method, so a lambda can implement it and receive an int result.
 */
package callback;

public interface ResultListener {
    void onResult(int result);
}
