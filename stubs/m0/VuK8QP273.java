/*
 * Stand-in for the game engine's global services: the current files service, set by the app.
 */
package m0;

public final class VuK8QP273 {
    public static Hyok4E272 Q354;
}
