/*
 * Stand-in for the game engine's texture (the renderer is not rebuilt): the image file of a font page
 * and its filters; nothing is loaded or drawn.
 */
package r0;

public class KfYWyM280 {
    public enum Ks7D4tJs268 {
        Nearest, Linear
    }

    private final q0.Ks7D4tJs268 file;
    private Ks7D4tJs268 minFilter = Ks7D4tJs268.Nearest;
    private Ks7D4tJs268 magFilter = Ks7D4tJs268.Nearest;

    public KfYWyM280(q0.Ks7D4tJs268 file) {
        this.file = file;
    }

    /** Sets the minification and magnification filters. */
    public void p372(Ks7D4tJs268 minFilter, Ks7D4tJs268 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }
}
