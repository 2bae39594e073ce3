/*
 * Animation listener whose byte kind picks one of two behaviors toward a BottomSheetHost. Kind 0
 * acts only at the end, setting the host expanded. Any other kind acts only at the start: it
 * stamps each overlay item not yet started with the overlay view's drawing time, then posts the
 * host's hideRunnable after hideDelay.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.mediarouter.app.OverlayListView;

import java.util.ArrayList;

public final class OverlayAnimationListener implements Animation.AnimationListener {
 public final BottomSheetHost host;

 public final byte kind;

 public OverlayAnimationListener(BottomSheetHost bottomSheetHost, byte b) {
  this.kind = b;
  this.host = bottomSheetHost;
 }

 @Override
 public final void onAnimationEnd(Animation animation) {
  switch (this.kind) {
   case 0:
    BottomSheetHost mediaRouteControllerDialog = this.host;
    mediaRouteControllerDialog.setExpanded(true);
    return;
   default:
    return;
  }
 }

 @Override
 public final void onAnimationRepeat(Animation animation) {
  switch (this.kind) {
   case 0:
    return;
   default:
    return;
  }
 }

 @Override
 public final void onAnimationStart(Animation animation) {
  switch (this.kind) {
   case 0:
    return;
   default:
    BottomSheetHost mediaRouteControllerDialog = this.host;
    OverlayListView overlayListView = mediaRouteControllerDialog.overlayView;
    ArrayList arrayList = overlayListView.s;
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
     OverlayAnimatedItem item = (OverlayAnimatedItem) arrayList.get(i);
     // Items already started keep their original start time, so a repeated start does not restart
     // them.
     if (!item.started) {
      item.startTime = overlayListView.getDrawingTime();
      item.started = true;
     }
    }
    mediaRouteControllerDialog.overlayView.postDelayed(mediaRouteControllerDialog.hideRunnable, mediaRouteControllerDialog.hideDelay);
    return;
  }
 }
}
