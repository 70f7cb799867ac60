package engine;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * How the engine renders.
 */
public final class RenderSettings {
    private static TextureFilter textureFilter = TextureFilter.Linear;

    /** The filter applied to every font page. */
    public static TextureFilter getTextureFilter() {
        return textureFilter;
    }
}
