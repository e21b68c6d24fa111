/*
 * Concrete message that carries only metadata and a caller-chosen type, with no image and no
 * equality beyond identity.
 */
package app.inappmessage;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.MessageMetadata;

public final class TypedMessage extends InAppMessage {
   public TypedMessage(MessageMetadata metadata, MessageType type) {
      super(metadata, type);
   }
}
