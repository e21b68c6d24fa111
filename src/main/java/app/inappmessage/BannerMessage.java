/*
 * Holds a banner in-app message: a required title and campaign id, and an optional body, image and
 * action. equals and hashCode cover those five fields. The metadata and type held by the base
 * class take no part in either, so two banners with different metadata can still be equal.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public final class BannerMessage extends InAppMessage {
   public final CampaignKey action;
   public final TextPair body;
   public final String campaignId;
   public final ImageData image;
   public final TextPair title;

   /**
    * The type is fixed to BANNER. equals and hashCode call methods on title and campaignId
    * directly, so both are expected to be non-null.
    */
   public BannerMessage(MessageMetadata metadata, TextPair title, TextPair body, ImageData image, CampaignKey action, String campaignId) {
      super(metadata, MessageType.BANNER);
      this.title = title;
      this.body = body;
      this.image = image;
      this.action = action;
      this.campaignId = campaignId;
   }

   /**
    * Overrides the base method, which returns null, so callers get this banner's image.
    */
   public final ImageData getImage() {
      return this.image;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof BannerMessage)) {
         return false;
      } else {
         BannerMessage that = (BannerMessage)other;
         // Hash codes are compared first so most unequal messages are rejected cheaply; equal
         // hashes still go through the field checks below.
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         if(ownHash != otherHash) {
            return false;
         } else {
            TextPair otherBody = that.body;
            TextPair ownBody = this.body;
            // Passes when both bodies are null or this body equals the other; a null body against
            // a non-null one fails. Image and action use the same pattern below.
            if((ownBody != null || otherBody == null) && (ownBody == null || ownBody.equals(otherBody))) {
               ImageData otherImage = that.image;
               ImageData ownImage = this.image;
               if((ownImage != null || otherImage == null) && (ownImage == null || ownImage.equals(otherImage))) {
                  CampaignKey otherAction = that.action;
                  CampaignKey ownAction = this.action;
                  if((ownAction != null || otherAction == null) && (ownAction == null || ownAction.equals(otherAction)) && this.title.equals(that.title) && this.campaignId.equals(that.campaignId)) {
                     return true;
                  }
               }
            }

            return false;
         }
      }
   }

   public final int hashCode() {
      TextPair ownBody = this.body;
      int actionHash = 0;
      int bodyHash;
      if(ownBody != null) {
         bodyHash = ownBody.hashCode();
      } else {
         bodyHash = 0;
      }

      ImageData ownImage = this.image;
      int imageHash;
      if(ownImage != null) {
         imageHash = ownImage.hashCode();
      } else {
         imageHash = 0;
      }

      CampaignKey ownAction = this.action;
      if(ownAction != null) {
         actionHash = ownAction.hashCode();
      }

      int titleHash = this.title.hashCode();
      // A plain sum of field hashes, with null fields counting 0; e.g. campaignId 1, title 3, body
      // 4 and no image or action give 8.
      return this.campaignId.hashCode() + (titleHash + bodyHash + imageHash + actionHash);
   }
}
