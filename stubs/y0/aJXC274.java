/*
 * Stand-in for the game engine's runtime error.
 */
package y0;

public class aJXC274 extends RuntimeException {
    public aJXC274(String message, Throwable cause) {
        super(message, cause);
    }
}
