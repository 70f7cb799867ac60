/*
 * Stand-in for the game engine's texture region: a font page.
 */
package s0;

public class t4xB2277 {
    private final r0.KfYWyM280 texture;

    public t4xB2277(r0.KfYWyM280 texture) {
        this.texture = texture;
    }

    /** The texture. */
    public r0.KfYWyM280 IM0M353() {
        return texture;
    }
}
