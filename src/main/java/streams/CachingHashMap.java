/*
 * ArrayMap that memoizes its hashCode; each mutator overridden here clears the cached value before
 * delegating.
 */
package streams;

public final class CachingHashMap extends androidx.collection.ArrayMap {
   /**
    * 0 means not computed, so a map whose real hash is 0 is recomputed on every call.
    */
   public int cachedHash;

   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   public final int hashCode() {
      if (this.cachedHash == 0) {
         this.cachedHash = super.hashCode();
      }
      return this.cachedHash;
   }

   public final void putAll(androidx.collection.SimpleArrayMap array) {
      this.cachedHash = 0;
      super.putAll(array);
   }

   public final Object removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   public final Object setValueAt(int n, Object value) {
      this.cachedHash = 0;
      return super.setValueAt(n, value);
   }

   public final Object put(Object key, Object value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
