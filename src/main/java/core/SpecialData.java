/*
 * Checked exception whose only constructor requires a message and passes it to Exception.
 */
package core;

public class SpecialData
extends Exception {
    public SpecialData(String message) {
        super(message);
    }
}
