package control;

/**
 * The state of one axis of the view: on until it is turned off.
 */
public class AxisState {
   private boolean enabled = true;

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
