/*
 * Stand-in for the game engine's texture (the renderer is not rebuilt): a font page; nothing is
 * loaded or drawn.
 */
package r0;

public class KfYWyM280 {
    public enum Ks7D4tJs268 {
        Nearest, Linear
    }

    /** Sets the minification and magnification filters, which only a renderer would use. */
    public void p372(Ks7D4tJs268 minFilter, Ks7D4tJs268 magFilter) {
    }
}
