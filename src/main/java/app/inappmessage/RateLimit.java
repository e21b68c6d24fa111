/*
 * Value object for a rate limit: a limiter key, a maximum count and a time-to-live in
 * milliseconds. It has equality, hashing and a readable string over all three fields.
 */
package app.inappmessage;

public final class RateLimit {
   public final String limiterKey;
   public final long limit;
   public final long timeToLiveMillis;

   public RateLimit(String limiterKey, long limit, long timeToLiveMillis) {
      this.limiterKey = limiterKey;
      this.limit = limit;
      this.timeToLiveMillis = timeToLiveMillis;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof RateLimit) {
         RateLimit that = (RateLimit)other;
         String otherKey = that.limiterKey;
         // Unlike the message classes, there is no hash pre-check here. limiterKey must be
         // non-null, because equals is called on it.
         return (this.limiterKey.equals(otherKey) && this.limit == that.limit && this.timeToLiveMillis == that.timeToLiveMillis)?true:false;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Each step XORs in one field and multiplies by 1000003. A long is folded by XORing its high
      // and low 32 bits, so limit 5 contributes 5.
      int keyHash = (this.limiterKey.hashCode() ^ 1000003) * 1000003;
      long ownLimit = this.limit;
      long ttl = this.timeToLiveMillis;
      return (keyHash ^ (int)(ownLimit ^ ownLimit >>> 32)) * 1000003 ^ (int)(ttl ^ ttl >>> 32);
   }

   public final String toString() {
      String key = this.limiterKey;
      long ownLimit = this.limit;
      long ttl = this.timeToLiveMillis;
      StringBuilder builder = new StringBuilder();
      builder.append("RateLimit{limiterKey=");
      builder.append(key);
      builder.append(", limit=");
      builder.append(ownLimit);
      builder.append(", timeToLiveMillis=");
      builder.append(ttl);
      builder.append("}");
      return builder.toString();
   }
}
