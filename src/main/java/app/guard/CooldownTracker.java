package app.guard;

import java.util.HashMap;

public class CooldownTracker {
   public HashMap cooldowns;

   public CooldownTracker() {
      this.cooldowns = new HashMap();
   }

   public HashMap getCooldowns() {
      return this.cooldowns;
   }

   // A key is ready when it was never set or its last use lies more than a minute back.
   public boolean checkCooldown(String key) {
      if (!this.cooldowns.containsKey(key)) {
         return true;
      } else if (System.currentTimeMillis() - (Long)this.cooldowns.get(key) > 60000L) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Overwrites any earlier timestamp, restarting the minute; entries are never removed.
    */
   public void setCooldown(String key) {
      this.cooldowns.put(key, System.currentTimeMillis());
   }
}
