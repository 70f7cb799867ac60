/*
 * Stand-in for the game engine's files service (the engine is not rebuilt here), under the name the
 * code calls: the path types and the look-ups it uses.
 */
package m0;

public interface Hyok4E272 {
    enum Ks7D4tJs268 {
        Internal, Absolute, Local
    }

    /** A handle for an absolute path. */
    q0.Ks7D4tJs268 byxu352(String path);

    /** A handle for an internal path. */
    q0.Ks7D4tJs268 A350(String path);

    /** The local storage path, ending in a separator. */
    String IM0M353();
}
