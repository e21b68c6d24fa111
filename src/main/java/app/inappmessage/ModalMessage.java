/*
 * Holds a modal in-app message: a required title and campaign id, and an optional body, image and
 * action. equals first rejects unequal hash codes. It then compares body, action and image
 * null-safely, and title and campaign id directly, in that order. hashCode sums the same five
 * fields, so equal messages always hash alike.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public final class ModalMessage extends InAppMessage {
   public final CampaignKey action;
   public final TextPair body;
   public final String campaignId;
   public final ImageData image;
   public final TextPair title;

   public ModalMessage(MessageMetadata metadata, TextPair title, TextPair body, ImageData image, CampaignKey action, String campaignId) {
      // The type is fixed to MODAL. A modal never equals a banner with identical fields, because
      // equals checks for ModalMessage.
      super(metadata, MessageType.MODAL);
      this.title = title;
      this.body = body;
      this.image = image;
      this.action = action;
      this.campaignId = campaignId;
   }

   public final ImageData getImage() {
      return this.image;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ModalMessage)) {
         return false;
      } else {
         ModalMessage that = (ModalMessage)other;
         if(this.hashCode() != that.hashCode()) {
            return false;
         } else {
            TextPair otherBody = that.body;
            TextPair ownBody = this.body;
            // Passes when both bodies are null or equal; a null body against a non-null one fails.
            if((ownBody != null || otherBody == null) && (ownBody == null || ownBody.equals(otherBody))) {
               CampaignKey otherAction = that.action;
               CampaignKey ownAction = this.action;
               if((ownAction != null || otherAction == null) && (ownAction == null || ownAction.equals(otherAction))) {
                  ImageData otherImage = that.image;
                  ImageData ownImage = this.image;
                  // The image is the last null-safe check. Title and campaign id are then compared
                  // directly, so they must be non-null.
                  return (ownImage != null || otherImage == null) && (ownImage == null || ownImage.equals(otherImage)) && this.title.equals(that.title) && this.campaignId.equals(that.campaignId);
               } else {
                  return false;
               }
            } else {
               return false;
            }
         }
      }
   }

   public final int hashCode() {
      TextPair ownBody = this.body;
      int imageHash = 0;
      int bodyHash;
      if(ownBody != null) {
         bodyHash = ownBody.hashCode();
      } else {
         bodyHash = 0;
      }

      CampaignKey ownAction = this.action;
      int actionHash;
      if(ownAction != null) {
         actionHash = ownAction.hashCode();
      } else {
         actionHash = 0;
      }

      ImageData ownImage = this.image;
      if(ownImage != null) {
         imageHash = ownImage.hashCode();
      }

      int titleAndBody = this.title.hashCode() + bodyHash;
      // Field hashes are summed, with nulls counting 0; e.g. title 4, body 2, campaignId 1 and no
      // action or image give 7.
      return this.campaignId.hashCode() + titleAndBody + actionHash + imageHash;
   }
}
