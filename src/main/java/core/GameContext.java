package core;

/**
 * The game that resources load for.
 */
public class GameContext {
}
