/*
 * Holds an image-only in-app message: a required image and an optional action, with value equality
 * over both.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public final class ImageOnlyMessage extends InAppMessage {
   public final CampaignKey action;
   public final ImageData image;

   public ImageOnlyMessage(MessageMetadata metadata, ImageData image, CampaignKey action) {
      // The type is fixed to IMAGE_ONLY. The base metadata takes no part in equals or hashCode.
      super(metadata, MessageType.IMAGE_ONLY);
      this.image = image;
      this.action = action;
   }

   public final ImageData getImage() {
      return this.image;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ImageOnlyMessage)) {
         return false;
      } else {
         ImageOnlyMessage that = (ImageOnlyMessage)other;
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         if(ownHash != otherHash) {
            return false;
         } else {
            CampaignKey otherAction = that.action;
            CampaignKey ownAction = this.action;
            // The actions match when both are null or equal. Only then is the image compared, and
            // that calls equals on this image, so it must be non-null.
            if((ownAction != null || otherAction == null) && (ownAction == null || ownAction.equals(otherAction))) {
               return this.image.equals(that.image);
            } else {
               return false;
            }
         }
      }
   }

   public final int hashCode() {
      CampaignKey ownAction = this.action;
      int actionHash;
      if(ownAction != null) {
         actionHash = ownAction.hashCode();
      } else {
         actionHash = 0;
      }

      // The image is dereferenced directly, while a null action adds 0; e.g. image hash 7 and no
      // action give 7.
      return this.image.hashCode() + actionHash;
   }
}
