/*
 * Holds a text that may be null together with a label that must not be, under value equality.
 */
package app.inappmessage;

public final class TextPair {
   public final String label;
   public final String text;

   /**
    * Parameters come text first, then label, the reverse of the field declaration order.
    */
   public TextPair(String text, String label) {
      this.text = text;
      this.label = label;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof TextPair)) {
         return false;
      } else {
         TextPair that = (TextPair)other;
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         if(ownHash != otherHash) {
            return false;
         } else {
            String otherText = that.text;
            String ownText = this.text;
            // The texts match when both are null or equal; the label is then compared directly.
            return (ownText != null || otherText == null) && (ownText == null || ownText.equals(otherText))?this.label.equals(that.label):false;
         }
      }
   }

   public final int hashCode() {
      String ownLabel = this.label;
      String ownText = this.text;
      int hash;
      if(ownText != null) {
         hash = ownText.hashCode();
         // The hash is the text hash plus the label hash, or the label hash alone when text is
         // null; e.g. text hash 10 and label hash 3 give 13.
         hash = ownLabel.hashCode() + hash;
      } else {
         hash = ownLabel.hashCode();
      }

      return hash;
   }
}
