/*
 * Holds a card in-app message with a title, body, image, background image, campaign id and primary
 * and secondary actions, and gives it value equality over all seven. Body, secondary action, image
 * and background image may be null and are compared null-safely. Title, primary action and
 * campaign id are dereferenced directly in equals and hashCode. equals compares hash codes first
 * and then each field in turn, returning false at the first field that differs.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public final class CardMessage extends InAppMessage {
   public final TextPair body;
   public final ImageData backgroundImage;
   public final String campaignId;
   public final ImageData image;
   public final CampaignKey primaryAction;
   public final CampaignKey secondaryAction;
   public final TextPair title;

   /**
    * The type is fixed to CARD. Argument order differs from field order: campaignId comes before
    * the two actions.
    */
   public CardMessage(MessageMetadata metadata, TextPair title, TextPair body, ImageData image, ImageData backgroundImage, String campaignId, CampaignKey primaryAction, CampaignKey secondaryAction) {
      super(metadata, MessageType.CARD);
      this.title = title;
      this.body = body;
      this.image = image;
      this.backgroundImage = backgroundImage;
      this.campaignId = campaignId;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   /**
    * Returns only the main image; the background image is reached through its public field.
    */
   public final ImageData getImage() {
      return this.image;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof CardMessage)) {
         return false;
      } else {
         CardMessage that = (CardMessage)other;
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         if(ownHash != otherHash) {
            return false;
         } else {
            TextPair otherBody = that.body;
            TextPair ownBody = this.body;
            // Passes when both bodies are null or equal. The secondary action and the image are
            // checked the same way below.
            if((ownBody != null || otherBody == null) && (ownBody == null || ownBody.equals(otherBody))) {
               CampaignKey otherSecondary = that.secondaryAction;
               CampaignKey ownSecondary = this.secondaryAction;
               if((ownSecondary != null || otherSecondary == null) && (ownSecondary == null || ownSecondary.equals(otherSecondary))) {
                  ImageData otherImage = that.image;
                  ImageData ownImage = this.image;
                  if((ownImage != null || otherImage == null) && (ownImage == null || ownImage.equals(otherImage))) {
                     // The local names are reused with their meanings swapped: ownImage now holds
                     // the other card's background and otherImage holds this card's. The check
                     // below still compares this background against the other's.
                     ownImage = that.backgroundImage;
                     otherImage = this.backgroundImage;
                     // Title, primary action and campaign id are compared with equals directly, so
                     // they must be non-null here.
                     if((otherImage != null || ownImage == null) && (otherImage == null || otherImage.equals(ownImage)) && this.title.equals(that.title) && this.primaryAction.equals(that.primaryAction) && this.campaignId.equals(that.campaignId)) {
                        return true;
                     }
                  }
               }
            }

            return false;
         }
      }
   }

   public final int hashCode() {
      TextPair ownBody = this.body;
      int backgroundHash = 0;
      int bodyHash;
      if(ownBody != null) {
         bodyHash = ownBody.hashCode();
      } else {
         bodyHash = 0;
      }

      CampaignKey ownSecondary = this.secondaryAction;
      int secondaryHash;
      if(ownSecondary != null) {
         secondaryHash = ownSecondary.hashCode();
      } else {
         secondaryHash = 0;
      }

      ImageData ownImage = this.image;
      int imageHash;
      if(ownImage != null) {
         imageHash = ownImage.hashCode();
      } else {
         imageHash = 0;
      }

      ownImage = this.backgroundImage;
      if(ownImage != null) {
         backgroundHash = ownImage.hashCode();
      }

      int titleHash = this.title.hashCode();
      // The sum of all seven field hashes, with nullable fields counting 0; e.g. primary 2, title
      // 5, body 1, campaignId 3 and the rest null give 11.
      return this.primaryAction.hashCode() + (titleHash + bodyHash + secondaryHash + imageHash + backgroundHash) + this.campaignId.hashCode();
   }
}
