/*
 * Pairs an index with a DrawCallback; dispose resets both to their defaults.
 */
package app.ui;

import lifecycle.LevelData;

public class AnimationState
implements LevelData {
    public int index;
    public DrawCallback callback;

    @Override
    public void dispose() {
        this.index = 0;
        this.callback = null;
    }
}
