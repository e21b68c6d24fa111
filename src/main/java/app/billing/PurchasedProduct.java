/*
 * Immutable record of one purchase holding eleven fields: state, quantity, time, six identifying
 * strings including the raw JSON and signature, and two flags. It compares, hashes and prints by
 * value across all of them.
 */
package app.billing;

import datautil.DataClassSupport;

import intrinsics.IntrinsicChecksKt;

public final class PurchasedProduct {
   public final boolean isAcknowledged;
   public final boolean isAutoRenewing;
   public final String originalJson;
   public final String developerPayload;
   public final String orderId;
   public final String packageName;
   public final String purchaseToken;
   public final String signature;
   public final int purchaseState;
   public final int quantity;
   /**
    * Both equals and hashCode use this; hashCode folds its two 32-bit halves together.
    */
   public final long purchaseTime;

   public PurchasedProduct(int purchaseState, int quantity, long purchaseTime, String developerPayload, String orderId, String originalJson, String packageName, String purchaseToken, String signature, boolean isAcknowledged, boolean isAutoRenewing) {
      this.purchaseState = purchaseState;
      this.quantity = quantity;
      this.purchaseTime = purchaseTime;
      this.developerPayload = developerPayload;
      this.orderId = orderId;
      this.originalJson = originalJson;
      this.packageName = packageName;
      this.purchaseToken = purchaseToken;
      this.signature = signature;
      this.isAcknowledged = isAcknowledged;
      this.isAutoRenewing = isAutoRenewing;
   }

   /**
    * Equal only when all eleven fields match; the numeric checks come first and the two flags
    * last.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PurchasedProduct)) {
         return false;
      } else {
         PurchasedProduct product = (PurchasedProduct)other;
         int value = product.purchaseState;
         if (this.purchaseState != value) {
            return false;
         } else {
            value = this.quantity;
            if (value != product.quantity) {
               return false;
            } else if (this.purchaseTime != product.purchaseTime) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.developerPayload, product.developerPayload)) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.orderId, product.orderId)) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.originalJson, product.originalJson)) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.packageName, product.packageName)) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.purchaseToken, product.purchaseToken)) {
               return false;
            } else if (!IntrinsicChecksKt.areEqual(this.signature, product.signature)) {
               return false;
            } else if (this.isAcknowledged != product.isAcknowledged) {
               return false;
            } else {
               return this.isAutoRenewing == product.isAutoRenewing;
            }
         }
      }
   }

   public final int hashCode() {
      // Seeds the hash as (purchaseState * 31 + quantity) * 31; for example, state 1 and quantity
      // 2 give (31 + 2) * 31 = 1023.
      int result = (this.purchaseState * 31 + this.quantity) * 31;
      long time = this.purchaseTime;
      // The long time is folded by XOR of its high and low 32 bits: for example, purchaseTime
      // 4294967301 (2^32 + 5) becomes (int)(4294967301 ^ 1) = 4.
      int hash = DataClassSupport.combineHash(this.developerPayload, (result + (int)(time ^ time >>> 32)) * 31, 31);
      hash = DataClassSupport.combineHash(this.orderId, hash, 31);
      hash = DataClassSupport.combineHash(this.originalJson, hash, 31);
      hash = DataClassSupport.combineHash(this.packageName, hash, 31);
      hash = DataClassSupport.combineHash(this.purchaseToken, hash, 31);
      hash = DataClassSupport.combineHash(this.signature, hash, 31);
      // Each flag contributes 1 or 0, and the last step is (hash + acknowledged) * 31 +
      // autoRenewing, so true/false and false/true give different hashes (h*31 + 31 against h*31 +
      // 1).
      int acknowledged;
      if (this.isAcknowledged) {
         acknowledged = 1;
      } else {
         acknowledged = 0;
      }

      int autoRenewing;
      if (this.isAutoRenewing) {
         autoRenewing = 1;
      } else {
         autoRenewing = 0;
      }

      return (hash + acknowledged) * 31 + autoRenewing;
   }

   /**
    * Lists every field, including originalJson, purchaseToken and signature, in the form
    * PurchasedProduct(purchaseState=..., ..., isAutoRenewing=...).
    */
   public final String toString() {
      StringBuilder builder = (new StringBuilder("PurchasedProduct(purchaseState=")).append(this.purchaseState);
      builder.append(", quantity=");
      builder.append(this.quantity);
      builder.append(", purchaseTime=");
      builder.append(this.purchaseTime);
      builder.append(", developerPayload=");
      builder.append(this.developerPayload);
      builder.append(", orderId=");
      builder.append(this.orderId);
      builder.append(", originalJson=");
      builder.append(this.originalJson);
      builder.append(", packageName=");
      builder.append(this.packageName);
      builder.append(", purchaseToken=");
      builder.append(this.purchaseToken);
      builder.append(", signature=");
      builder.append(this.signature);
      builder.append(", isAcknowledged=");
      builder.append(this.isAcknowledged);
      builder.append(", isAutoRenewing=");
      builder.append(this.isAutoRenewing);
      builder.append(')');
      return builder.toString();
   }
}
