/*
 * Three no-argument hooks, for init, start and stop.
 */
package unnamed;

public interface PlaybackCallbacks {
   void onInit();

   void onStart();

   void onStop();
}
