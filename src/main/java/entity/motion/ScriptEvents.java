/*
 * Holds the immutable event record that scripts send to actors. The constructor sets each field
 * once, and plain getters read them back.
 */
package entity.motion;

/**
 * The events that scripts send to actors.
 */
public final class ScriptEvents {
   /**
    * An event: its type, four values and an offset move (X and Y offsets, duration in tenths of a
    * second).
    */
   public static final class Event {
      private final byte type;
      private final int firstValue;
      private final int secondValue;
      private final int thirdValue;
      private final int fourthValue;
      private final short offsetX;
      private final short offsetY;
      /**
       * Kept as a short, so each offset lies in -32768..32767 and the duration is at most 32767
       * tenths, about 54.6 minutes.
       */
      private final short duration;

      /**
       * Stores the values as given; no range is checked, so a negative duration or offset is kept
       * as it is.
       */
      public Event(byte type, int firstValue, int secondValue, int thirdValue, int fourthValue, short offsetX, short offsetY, short duration) {
         this.type = type;
         this.firstValue = firstValue;
         this.secondValue = secondValue;
         this.thirdValue = thirdValue;
         this.fourthValue = fourthValue;
         this.offsetX = offsetX;
         this.offsetY = offsetY;
         this.duration = duration;
      }

      public byte getType() {
         return this.type;
      }

      public int getFirstValue() {
         return this.firstValue;
      }

      public int getSecondValue() {
         return this.secondValue;
      }

      public int getThirdValue() {
         return this.thirdValue;
      }

      public int getFourthValue() {
         return this.fourthValue;
      }

      public short getOffsetX() {
         return this.offsetX;
      }

      public short getOffsetY() {
         return this.offsetY;
      }

      public short getDuration() {
         return this.duration;
      }
   }
}
