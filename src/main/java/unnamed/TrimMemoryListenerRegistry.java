/*
 * Registration point for trim-memory listener callbacks, with matching add and remove operations.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
   void addOnTrimMemoryListener(ConsumerCallback listener);

   void removeOnTrimMemoryListener(ConsumerCallback listener);
}
