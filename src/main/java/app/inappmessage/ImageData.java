/*
 * Pairs an image URL with an optional decoded bitmap.
 */
package app.inappmessage;

import android.graphics.Bitmap;

public final class ImageData {
   public final Bitmap bitmap;
   public final String imageUrl;

   public ImageData(String imageUrl, Bitmap bitmap) {
      this.imageUrl = imageUrl;
      this.bitmap = bitmap;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ImageData)) {
         return false;
      } else {
         ImageData that = (ImageData)other;
         int ownHash = this.hashCode();
         int otherHash = that.hashCode();
         // Unequal hashes, which include the bitmap's hash, return false; past that point only the
         // URLs are compared.
         return ownHash != otherHash?false:this.imageUrl.equals(that.imageUrl);
      }
   }

   public final int hashCode() {
      Bitmap ownBitmap = this.bitmap;
      int bitmapHash;
      if(ownBitmap != null) {
         bitmapHash = ownBitmap.hashCode();
      } else {
         bitmapHash = 0;
      }

      // imageUrl must be non-null; a null bitmap adds 0.
      return this.imageUrl.hashCode() + bitmapHash;
   }
}
