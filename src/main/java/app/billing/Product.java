/*
 * Immutable value holding six strings that describe a product, with field-by-field equality,
 * hashing and a readable string form.
 */
package app.billing;

import datautil.DataClassSupport;

import intrinsics.IntrinsicChecksKt;

public final class Product {
   public final String description;
   public final String name;
   public final String price;
   public final String productId;
   public final String title;
   public final String type;

   public Product(String title, String name, String price, String type, String productId, String description) {
      this.title = title;
      this.name = name;
      this.price = price;
      this.type = type;
      this.productId = productId;
      this.description = description;
   }

   /**
    * Two products are equal only when all six fields match under areEqual, checked in the order
    * title, name, price, type, productId, description.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Product)) {
         return false;
      } else {
         Product product = (Product)other;
         String otherTitle = product.title;
         if (!IntrinsicChecksKt.areEqual(this.title, otherTitle)) {
            return false;
         } else if (!IntrinsicChecksKt.areEqual(this.name, product.name)) {
            return false;
         } else if (!IntrinsicChecksKt.areEqual(this.price, product.price)) {
            return false;
         } else if (!IntrinsicChecksKt.areEqual(this.type, product.type)) {
            return false;
         } else if (!IntrinsicChecksKt.areEqual(this.productId, product.productId)) {
            return false;
         } else if (!IntrinsicChecksKt.areEqual(this.description, product.description)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // The hash starts from title.hashCode() * 31, then passes name, price, type and productId in
      // turn to combineHash with the running value and 31, and adds description's hash last. Title
      // and description are dereferenced directly, so a null in either makes this throw.
      return this.description.hashCode() + DataClassSupport.combineHash(this.productId, DataClassSupport.combineHash(this.type, DataClassSupport.combineHash(this.price, DataClassSupport.combineHash(this.name, this.title.hashCode() * 31, 31), 31), 31), 31);
   }

   public final String toString() {
      // Produces, for example, Product(title=A, name=B, price=1, type=t, productId=p,
      // description=d).
      StringBuilder builder = (new StringBuilder("Product(title=")).append(this.title);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", productId=");
      builder.append(this.productId);
      builder.append(", description=");
      return DataClassSupport.appendAndBuild(builder, this.description, ")");
   }
}
