/*
 * Pairs an in-app message with a trigger id string; it defines no equals or hashCode.
 */
package app.inappmessage;

public final class MessageWithTrigger {
   public final InAppMessage message;
   public final String triggerId;

   public MessageWithTrigger(InAppMessage message, String triggerId) {
      this.message = message;
      this.triggerId = triggerId;
   }
}
