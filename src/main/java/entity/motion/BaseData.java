/*
 * Runs a per-update state machine for one speed value along one axis. startMove enters state 1,
 * where each update lowers the speed by delta and shifts a position value; once checkBounds
 * reports a hit or the speed is spent, state 2 passes to 3 on the next update. States 3, 4 and 6
 * raise the speed toward a cap. A hit while rising leads to 5 and then 6. startReturn enters 6
 * directly, and stop resets to 0. Subclasses supply the bounds check and the target value.
 */
package entity.motion;

public abstract class BaseData extends ActorBase {
   public int startY;
   private double speed;
   /**
    * Only value 2 lets the rising phase ask checkBounds to allow a bounce; startReturn sets it
    * back to 1.
    */
   protected byte bounceMode = 1;
   public int startX;
   /**
    * Measured in hundredths and consumed by the next update only.
    */
   private int pendingOffset;
   public int targetX;
   protected byte moveState;

   private void stepDecelerate(double delta, byte bounce, byte direction, boolean vertical) {
      this.speed -= delta;
      // also stays true when the speed has run out
      boolean bounced = true;
      if (this.speed < 0.0D) {
         this.speed = 0.0D;
      } else {
         this.startX = this.getX();
         this.startY = this.getY();
         this.targetX = this.getTargetX();
         // With bounce 0 the speed is added, and with bounce 1 subtracted, to targetX when
         // vertical and to startY otherwise, truncated by the int cast: targetX 50 plus speed 2.7
         // gives 52.
         if (bounce == 0) {
            if (vertical) {
               this.targetX = (int)(this.targetX + this.speed);
            } else {
               this.startY = (int)(this.startY + this.speed);
            }
         } else if (bounce == 1) {
            if (vertical) {
               this.targetX = (int)(this.targetX - this.speed);
            } else {
               this.startY = (int)(this.startY - this.speed);
            }
         }

         bounced = this.checkBounds(delta, direction, true, this.speed, vertical);
         if (bounced) {
            // After a hit the speed becomes -delta, so with delta 0.5 the next rising step brings
            // it to 0, which is under 1 and moves nothing.
            this.speed = -delta;
         }
      }

      if (bounced) {
         this.moveState = 2;
      }

   }

   private void stepAccelerate(double delta, byte bounce, byte direction, short maxSpeed, boolean vertical) {
      // In vertical mode nothing happens while targetX is 0.
      if (!vertical || this.targetX != 0) {
         this.speed += delta;
         // A negative delta can push the speed below zero; the state then drops back to 1.
         if (this.speed < 0.0D) {
            this.speed = 0.0D;
            this.moveState = 1;
            return;
         }

         if (this.speed > maxSpeed) {
            this.speed = maxSpeed;
         } else if (Math.abs(this.speed) < 1.0D) {
            return;
         }

         this.startX = this.getX();
         this.startY = this.getY();
         this.targetX = this.getTargetX();
         // The signs are the reverse of those in stepDecelerate.
         if (bounce == 0) {
            if (vertical) {
               this.targetX = (int)(this.targetX - this.speed);
            } else {
               this.startY = (int)(this.startY - this.speed);
            }
         } else if (bounce == 1) {
            if (vertical) {
               this.targetX = (int)(this.targetX + this.speed);
            } else {
               this.startY = (int)(this.startY + this.speed);
            }
         }

         boolean allowBounce = this.bounceMode == 2;
         // A hit zeroes the speed and moves to state 5 unless already in 6; in state 6 a step
         // without a hit moves back to 3.
         if (this.checkBounds(delta, direction, allowBounce, this.speed, vertical)) {
            this.speed = 0.0D;
            if (this.moveState != 6) {
               this.moveState = 5;
               return;
            }
         } else if (this.moveState == 6) {
            this.moveState = 3;
            return;
         }

         // The first step from state 3 that reaches this point marks state 4.
         if (this.moveState == 3) {
            this.moveState = 4;
         }
      }

   }

   public void stop() {
      this.speed = 0.0D;
      this.moveState = 0;
   }

   public byte getMoveState() {
      return this.moveState;
   }

   public void startMove(int initialSpeed) {
      this.speed = initialSpeed;
      this.moveState = 1;
   }

   public void setPendingOffset(int offset) {
      this.pendingOffset = offset;
   }

   public void startReturn() {
      this.speed = 0.0D;
      this.moveState = 6;
      this.bounceMode = 1;
   }

   public double getVSpeed() {
      return this.speed;
   }

   public abstract boolean checkBounds(double delta, byte direction, boolean allowBounce, double speed, boolean vertical);

   public void update(float delta, byte bounce, byte direction, short maxSpeed, boolean vertical) {
      if (this.pendingOffset != 0) {
         // Example: pendingOffset 25 lowers delta 0.8F to 0.55F for this update.
         delta -= this.pendingOffset / 100.0F;
         this.pendingOffset = 0;
      }

      switch(this.moveState) {
      case 1:
         this.stepDecelerate(delta, bounce, direction, vertical);
         break;
      case 2:
         this.moveState = 3;
         break;
      case 3:
      case 4:
      case 6:
         this.stepAccelerate(delta, bounce, direction, maxSpeed, vertical);
         break;
      case 5:
         this.moveState = 6;
      }

   }

   public void setVSpeed(double speed) {
      // Negative speeds are clamped to zero.
      if (speed < 0.0D) {
         this.speed = 0.0D;
      } else {
         this.speed = speed;
      }

   }

   public abstract int getTargetX();
}
