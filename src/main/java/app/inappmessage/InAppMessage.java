/*
 * Base for in-app messages, holding the metadata and the Firebase In-App Messaging type that each
 * subclass passes in.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public abstract class InAppMessage {
   public final MessageMetadata metadata;
   public final MessageType type;

   public InAppMessage(MessageMetadata metadata, MessageType type) {
      this.metadata = metadata;
      this.type = type;
   }

   /**
    * Default for message kinds with no image; the banner, card, image-only and modal subclasses
    * override it.
    */
   public ImageData getImage() {
      return null;
   }
}
