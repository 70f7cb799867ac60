/*
 * Keeps three lazily created lists of map objects, read by getObjects with keys 0 (binding), 1
 * (hit) and 2 (trigger). Each add method makes its list on first use, refuses an object already
 * present, and reports whether the object was added. classifyType maps a class to codes 0, 1 or 2,
 * or -1 for other types and null. Clearing empties a list but keeps it, while dispose clears and
 * drops all three, so later adds start fresh lists.
 */
package entity.motion;

import gameobj.HitData;
import gameobj.TriggerData;
import gameobj.EnemyData;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingHolder extends BaseData implements EntityTypes.LevelData {
   private List<gameobj.MapData> hitObjects;
   private List<gameobj.MapData> triggerObjects;
   private List<gameobj.MapData> bindingObjects;

   public static byte classifyType(gameobj.MapData obj) {
      if (obj != null) {
         byte type = -1;
         if (obj instanceof EnemyData) {
            type = 0;
         } else if (obj instanceof HitData) {
            type = 1;
         } else if (obj instanceof TriggerData) {
            type = 2;
         }

         return type;
      } else {
         return -1;
      }
   }

   public void clearHitObjects() {
      if (this.hitObjects != null) {
         this.hitObjects.clear();
      }
   }

   public boolean addBindingObjectLimited(gameobj.MapData obj, int maxCount) {
      if (this.bindingObjects == null) {
         this.bindingObjects = new ArrayList(maxCount);
      }

      // The size check runs first, so a full list refuses without a search; addBindingObject has
      // no limit, so a list past maxCount refuses every further add here.
      return this.bindingObjects.size() < maxCount && !this.bindingObjects.contains(obj) && this.bindingObjects.add(obj);
   }

   public boolean addTriggerObject(gameobj.MapData obj) {
      if (this.triggerObjects == null) {
         this.triggerObjects = new ArrayList();
      }

      // contains compares with equals, so an equal but distinct object also counts as present.
      return !this.triggerObjects.contains(obj) && this.triggerObjects.add(obj);
   }

   public boolean addBindingObject(gameobj.MapData obj) {
      if (this.bindingObjects == null) {
         this.bindingObjects = new ArrayList();
      }

      return !this.bindingObjects.contains(obj) && this.bindingObjects.add(obj);
   }

   public void clearBindingObjects() {
      if (this.bindingObjects != null) {
         this.bindingObjects.clear();
      }

   }

   @Override
   public void dispose() {
      if (this.bindingObjects != null) {
         this.bindingObjects.clear();
         this.bindingObjects = null;
      }

      if (this.hitObjects != null) {
         this.hitObjects.clear();
         this.hitObjects = null;
      }

      if (this.triggerObjects != null) {
         this.triggerObjects.clear();
         this.triggerObjects = null;
      }

   }

   public void clearTriggerObjects() {
      if (this.triggerObjects != null) {
         this.triggerObjects.clear();
      }

   }

   /**
    * Hands back the list field itself, or null when that list was never made, was disposed, or the
    * type is unknown.
    */
   public List<gameobj.MapData> getObjects(byte type) {
      List<gameobj.MapData> items;
      switch(type) {
      case 0:
         items = this.bindingObjects;
         break;
      case 1:
         items = this.hitObjects;
         break;
      case 2:
         items = this.triggerObjects;
         break;
      default:
         items = null;
      }

      return items;
   }

   public boolean addHitObject(gameobj.MapData obj) {
      if (this.hitObjects == null) {
         this.hitObjects = new ArrayList();
      }

      return !this.hitObjects.contains(obj) && this.hitObjects.add(obj);
   }

   public void removeBindingObject(gameobj.MapData obj) {
      if (this.bindingObjects != null) {
         this.bindingObjects.remove(obj);
      }

   }

   public int getBindingCount() {
      // Returns 0 when the list was never made or was disposed.
      return this.bindingObjects != null ? this.bindingObjects.size() : 0;
   }
}
