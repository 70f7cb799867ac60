package control;

/**
 * Moves and scrolls the view: keeps the target point and time of the last move and of the last
 * scroll, and a state for each axis.
 */
public class ViewController {
   public AxisState xState = new AxisState();
   public AxisState yState = new AxisState();
   public int moveX;
   public int moveY;
   public float moveSeconds;
   public int scrollX;
   public int scrollY;
   public float scrollSeconds;

   public void moveTo(int x, int y, float seconds) {
      this.moveX = x;
      this.moveY = y;
      this.moveSeconds = seconds;
   }

   public void scrollTo(int x, int y, float seconds) {
      this.scrollX = x;
      this.scrollY = y;
      this.scrollSeconds = seconds;
   }
}
