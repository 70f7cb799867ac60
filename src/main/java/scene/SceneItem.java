package scene;

/**
 * An item of the scene: four values set by scripts, applied when it is updated.
 */
public class SceneItem {
   private final int[] values = new int[4];
   private final int[] applied = new int[4];

   public void setValues(int first, int second, int third, int fourth) {
      this.values[0] = first;
      this.values[1] = second;
      this.values[2] = third;
      this.values[3] = fourth;
   }

   /** Applies the values set last. */
   public void update() {
      System.arraycopy(this.values, 0, this.applied, 0, 4);
   }
}
