/*
 * Bundles several unrelated behaviours in one class: the mode byte picks the role, and target and
 * state hold its data. Mode 0 locates children by their bounds through an OrientationHelper and
 * one reused ViewBounds. Mode 4 creates a Wi-Fi lock and acquires or releases it, and mode 1
 * merges window insets across a ViewPager's children. In any other mode, onApplyWindowInsets
 * forwards to a PaddingInsetsListener with a copy of the stored padding. Each method casts target
 * and state to its own role's types, so calling it on an instance built for another role throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class WindowInsetsAdapter implements WindowInsetsListener {
   // selects which of the behaviours below this instance provides
   public final byte mode;
   public final Object target;
   /**
    * The only field written after construction: updateWifiLock stores the lock it creates here.
    */
   public Object state;

   public WindowInsetsAdapter() {
      this.mode = 3;
      this.target = new ObjectVector(new Reference[16], 0);
      this.state = new ReferenceQueue();
   }

   /**
    * One ViewBounds is reused by every findViewAt and isViewInBounds call, so those calls must not
    * overlap on the same instance.
    */
   public WindowInsetsAdapter(OrientationHelper helper) {
      this.mode = 0;
      this.target = helper;
      ViewBounds bounds = new ViewBounds();
      bounds.flags = 0;
      this.state = bounds;
   }

   public WindowInsetsAdapter(ViewPager pager) {
      this.mode = 1;
      this.state = pager;
      // The Rect is scratch space reused across inset passes.
      this.target = new Rect();
   }

   public WindowInsetsAdapter(WorkDatabase_Impl database) {
      this.mode = 5;
      this.target = database;
      this.state = new DaoInsertAdapter(database, (byte)3);
   }

   public WindowInsetsAdapter(Object target, Object state, byte mode) {
      this.mode = mode;
      this.target = target;
      this.state = state;
   }

   public WindowInsetsAdapter(Context context) {
      this.mode = 4;
      // state stays null until the first enabling call creates the lock.
      this.target = context;
   }

   /**
    * Walks child indices from from toward to, excluding to, stepping by 1 or -1. A child matching
    * preferredFlags is returned at once; otherwise the result is the last child matching
    * acceptableFlags, or null. A flags value of 0 switches that test off, and from equal to to
    * returns null without looking at any child.
    */
   public android.view.View findViewAt(int from, int to, int preferredFlags, int acceptableFlags) {
      ViewBounds bounds = (ViewBounds)this.state;
      OrientationHelper helper = (OrientationHelper)this.target;
      // Parent bounds do not depend on the child, so they are read once before the loop.
      int parentStart = helper.getEndPadding();
      int parentEnd = helper.getTotalSpace();
      byte step;
      if (to > from) {
         step = 1;
      } else {
         step = -1;
      }

      android.view.View acceptable = null;

      while(from != to) {
         android.view.View child;
         switch(helper.orientation) {
         case 0:
            child = helper.layoutManager.getChildAt(from);
            break;
         default:
            child = helper.layoutManager.getChildAt(from);
         }

         int childStart = helper.getStartAfterMargin(child);
         int childEnd = helper.getEndAfterMargin(child);
         bounds.parentStart = parentStart;
         bounds.parentEnd = parentEnd;
         bounds.childStart = childStart;
         bounds.childEnd = childEnd;
         if (preferredFlags != 0) {
            bounds.flags = preferredFlags;
            if (bounds.matches()) {
               return child;
            }
         }

         if (acceptableFlags != 0) {
            bounds.flags = acceptableFlags;
            if (bounds.matches()) {
               acceptable = child;
            }
         }

         from += step;
      }

      return acceptable;
   }

   public boolean isViewInBounds(android.view.View view) {
      ViewBounds bounds = (ViewBounds)this.state;
      OrientationHelper helper = (OrientationHelper)this.target;
      int parentStart = helper.getEndPadding();
      int parentEnd = helper.getTotalSpace();
      int childStart = helper.getStartAfterMargin(view);
      int childEnd = helper.getEndAfterMargin(view);
      bounds.parentStart = parentStart;
      bounds.parentEnd = parentEnd;
      bounds.childStart = childStart;
      bounds.childEnd = childEnd;
      bounds.flags = 24579;
      return bounds.matches();
   }

   /**
    * Creates the lock on the first call with enabled true, then acquires it only while enabled and
    * stayAwake are both true and releases it otherwise. If the permission or the WifiManager is
    * missing, state stays null and a later call tries again. A call with enabled false before any
    * lock exists does nothing.
    */
   public void updateWifiLock(boolean enabled, boolean stayAwake) {
      Context context = (Context)this.target;
      WifiManager.WifiLock lock = (WifiManager.WifiLock)this.state;
      boolean hold;
      if (enabled && lock == null) {
         // A non-zero result means not granted, since PERMISSION_GRANTED is 0.
         if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
            LogUtil.warn("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
            return;
         }

         WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
         if (wifiManager == null) {
            LogUtil.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
            return;
         }

         // Mode 3 is WifiManager.WIFI_MODE_FULL_HIGH_PERF.
         lock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
         this.state = lock;
         // Without reference counting, one release undoes any number of acquires.
         lock.setReferenceCounted(false);
      }

      if (lock == null) {
         return;
      }

      if (enabled && stayAwake) {
         hold = true;
      } else {
         hold = false;
      }

      if (hold) {
         lock.acquire();
         return;
      }

      lock.release();
   }

   @Override
   public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
      switch(this.mode) {
      case 1:
         ViewPager pager = (ViewPager)this.state;
         InsetsSnapshot applied = ViewInsetsHelper.applyInsets(view, insets);
         // Insets consumed by the pager itself are returned without consulting its children.
         if (applied.impl.isConsumed()) {
            return applied;
         } else {
            Rect rect = (Rect)this.target;
            rect.left = applied.getLeftInset();
            rect.top = applied.getTopInset();
            rect.right = applied.getRightInset();
            rect.bottom = applied.getBottomInset();
            int childCount = pager.getChildCount();

            // Every child gets the same applied insets, and each side keeps the smallest inset
            // seen, starting from the pager's own: pager left 24 with children reporting 24 and 0
            // yields left 0.
            for(int i = 0; i < childCount; ++i) {
               InsetsSnapshot childInsets = ViewInsetsHelper.dispatchInsets(pager.getChildAt(i), applied);
               rect.left = Math.min(childInsets.getLeftInset(), rect.left);
               rect.top = Math.min(childInsets.getTopInset(), rect.top);
               rect.right = Math.min(childInsets.getRightInset(), rect.right);
               rect.bottom = Math.min(childInsets.getBottomInset(), rect.bottom);
            }

            InsetsBuilder builder;
            if (Build.VERSION.SDK_INT >= 36) {
               builder = new InsetsBuilderApi36(applied);
            } else if (Build.VERSION.SDK_INT >= 35) {
               builder = new InsetsBuilderApi35(applied);
            } else if (Build.VERSION.SDK_INT >= 34) {
               builder = new InsetsBuilderApi34(applied);
            } else if (Build.VERSION.SDK_INT >= 31) {
               builder = new InsetsBuilderApi31(applied);
            } else if (Build.VERSION.SDK_INT >= 30) {
               builder = new InsetsBuilderApi30(applied);
            } else if (Build.VERSION.SDK_INT >= 29) {
               builder = new InsetsBuilderApi29(applied);
            } else {
               builder = new InsetsBuilderBase(applied);
            }

            // The builder starts from applied; only its system window insets are replaced by the
            // merged rect.
            builder.setSystemWindowInsets(EdgeInsets.of(rect.left, rect.top, rect.right, rect.bottom));
            return builder.build();
         }
      default:
         PaddingInsetsListener listener = (PaddingInsetsListener)this.target;
         RelativePadding initialPadding = (RelativePadding)this.state;
         // A fresh copy is handed over so the listener can change it without altering the initial
         // padding kept in state.
         RelativePadding padding = new RelativePadding();
         padding.start = initialPadding.start;
         padding.top = initialPadding.top;
         padding.end = initialPadding.end;
         padding.bottom = initialPadding.bottom;
         return listener.onApplyWindowInsets(view, insets, padding);
      }
   }
}
