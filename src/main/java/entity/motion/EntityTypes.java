package entity.motion;

/**
 * Types shared by the game's entities.
 */
public final class EntityTypes {
   /** Something that holds resources until it is disposed. */
   public interface LevelData {
      void dispose();
   }
}
