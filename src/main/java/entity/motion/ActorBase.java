/*
 * Turns numbered script events into actions for an actor on a scrolling tile map: refreshing a
 * scene item, passing four event values to it, moving or scrolling the view controller toward a
 * point near the actor, or switching off the controller's x and y states. Map positions become
 * screen-relative by subtracting the tile map's scroll and edge offset less its draw offset.
 * Script x offsets are mirrored when the actor is flipped. The controller is fetched from the
 * shared game context on each use.
 */
package entity.motion;

import control.ViewController;
import game.GameContext;
import scene.SceneItem;
import tilemap.TileMap;

public abstract class ActorBase extends Positioned {
   public abstract void onCustomAction();

   private void forwardBindings(SceneItem item, ScriptEvents.Event event) {
      item.setValues(event.getFirstValue(), event.getSecondValue(), event.getThirdValue(), event.getFourthValue());
   }

   private void applyOffsetMove(ScriptEvents.Event event) {
      // Negating mirrors the offset for a flipped actor, so an offset of 20 becomes -20; the
      // result is cut to 16 bits by the short cast.
      short offset = (short)(this.isFlipped() ? -event.getOffsetX() : event.getOffsetX());
      int x = this.getCenteredX() + offset;
      int y = this.getCenteredY() + event.getOffsetY();
      // The event duration is divided by ten, so a stored 15 becomes 1.5F.
      float duration = event.getDuration() / 10.0F;
      this.getController().moveTo(x, y, duration);
   }

   private void updateView(SceneItem item) {
      item.update();
   }

   private ViewController getController() {
      return GameContext.getInstance().getController();
   }

   /**
    * Refreshes the item first, then switches off the y state before the x state.
    */
   private void handleReset(SceneItem item) {
      this.updateView(item);
      this.disableYState();
      this.disableXState();
   }

   private void applyOffsetToView(ScriptEvents.Event event) {
      short offset = (short)(this.isFlipped() ? -event.getOffsetX() : event.getOffsetX());
      int x = this.getCenteredX() + offset;
      int y = this.getCenteredY() + event.getOffsetY();
      float duration = event.getDuration() / 10.0F;
      this.getController().scrollTo(x, y, duration);
   }

   private void disableXState() {
      if (this.getController().xState != null) {
         this.getController().xState.setEnabled(false);
      }

   }

   private void disableYState() {
      if (this.getController().yState != null) {
         this.getController().yState.setEnabled(false);
      }

   }

   /**
    * Example: y 300, scroll 100, top offset 20 and draw offset 8 give 300 - (120 - 8) = 188.
    */
   public final int getCenteredY() {
      int baseY = TileMap.getScrollY() + TileMap.getTopOffset();
      int offsetY = TileMap.getDrawOffsetY();
      return this.getY() - (baseY - offsetY);
   }

   /**
    * Type 2 and any unlisted type do nothing; type 9 runs on into the empty case 2, so it only
    * disables the x state.
    */
   public void handleEvent(SceneItem item, ScriptEvents.Event event) {
      switch(event.getType()) {
      case 1:
         this.handleReset(item);
         break;
      case 3:
         this.forwardBindings(item, event);
         break;
      case 4:
         this.onCustomAction();
         break;
      case 5:
         this.updateView(item);
         break;
      case 6:
         this.applyOffsetToView(event);
         break;
      case 7:
         this.disableYState();
         break;
      case 8:
         this.applyOffsetMove(event);
         break;
      case 9:
         this.disableXState();
      case 2:
      }

   }

   public final int getCenteredX() {
      int baseX = TileMap.getScrollX() + TileMap.getLeftOffset();
      int offsetX = TileMap.getDrawOffsetX();
      return this.getX() - (baseX - offsetX);
   }
}
