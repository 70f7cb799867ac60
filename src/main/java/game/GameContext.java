package game;

import control.ViewController;

/**
 * The one game context: holds the view's controller.
 */
public class GameContext {
   private static final GameContext INSTANCE = new GameContext();
   private final ViewController controller = new ViewController();

   public static GameContext getInstance() {
      return INSTANCE;
   }

   public ViewController getController() {
      return this.controller;
   }
}
