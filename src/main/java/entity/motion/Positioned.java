/*
 * Supplies integer x and y; isFlipped is false unless overridden.
 */
package entity.motion;

public abstract class Positioned {
   public abstract int getX();

   public abstract int getY();

   public boolean isFlipped() {
      return false;
   }
}
