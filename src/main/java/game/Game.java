package game;

/**
 * The running game: counts its frames.
 */
public class Game {
    private static final Game INSTANCE = new Game();
    /** Frames drawn so far. */
    public int frameCount;

    public static Game getInstance() {
        return INSTANCE;
    }
}
