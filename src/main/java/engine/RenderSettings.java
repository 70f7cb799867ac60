package engine;

/**
 * How the engine renders.
 */
public final class RenderSettings {
    private static r0.KfYWyM280.Ks7D4tJs268 textureFilter = r0.KfYWyM280.Ks7D4tJs268.Linear;

    /** The filter applied to every font page. */
    public static r0.KfYWyM280.Ks7D4tJs268 getTextureFilter() {
        return textureFilter;
    }
}
