/*
 * Pairs a campaign id with a trigger as a value key. Either field may be null, and equality and
 * hashing treat a null field as matching only another null.
 */
package app.inappmessage;

public final class CampaignKey {
   public final String campaignId;
   public final Trigger trigger;

   public CampaignKey(String campaignId, Trigger trigger) {
      this.campaignId = campaignId;
      this.trigger = trigger;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof CampaignKey)) {
         return false;
      } else {
         CampaignKey that = (CampaignKey)other;
         // Unequal hashes reject early, before the field comparisons.
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         if(ownHash != otherHash) {
            return false;
         } else {
            String otherId = that.campaignId;
            String ownId = this.campaignId;
            // The ids match when both are null or equal; the trigger then decides the result by
            // the same rule.
            if((ownId != null || otherId == null) && (ownId == null || ownId.equals(otherId))) {
               Trigger otherTrigger = that.trigger;
               Trigger ownTrigger = this.trigger;
               return (ownTrigger != null || otherTrigger == null) && (ownTrigger == null || ownTrigger.equals(otherTrigger));
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      String id = this.campaignId;
      int idHash;
      if(id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      Trigger ownTrigger = this.trigger;
      int triggerHash;
      if(ownTrigger != null) {
         triggerHash = ownTrigger.hashCode();
      } else {
         triggerHash = 0;
      }

      // Null fields count as 0, so a key with both fields null hashes to 0 and equals only another
      // key whose fields are both null.
      return idHash + triggerHash;
   }
}
