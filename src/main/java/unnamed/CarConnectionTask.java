/*
 * Runs one of three actions against a CarConnectionMonitor, picked by the variant byte. Variant 0
 * unregisters the monitor's receiver from its context. Variant 1 registers that receiver for car
 * connection update broadcasts and then refreshes the monitor. Every other value only refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class CarConnectionTask implements Runnable {
   public final byte variant;
   public final CarConnectionMonitor monitor;

   public CarConnectionTask(CarConnectionMonitor monitor, byte variant) {
      this.variant = variant;
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      byte variant = this.variant;
      CarConnectionMonitor monitor = this.monitor;
      switch (variant) {
         case 0:
            monitor.context.unregisterReceiver(monitor.receiver);
            return;
         case 1:
            {
               AppBroadcastReceiver receiver = monitor.receiver;
               IntentFilter filter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
               int sdkInt = Build.VERSION.SDK_INT;
               Context context = monitor.context;
               // API 33 and above call the flags overload of registerReceiver directly; older
               // levels go through ContextHelper with the same flag value 2.
               if (sdkInt >= 33) {
                  context.registerReceiver(receiver, filter, 2);
               } else {
                  ContextHelper.registerReceiver(context, receiver, filter, 2);
               }
               // The refresh runs after registration, so the receiver is already in place when it
               // runs.
               monitor.refresh();
               return;
            }
         default:
            {
               Uri providerUri = CarConnectionMonitor.PROVIDER_URI;
               monitor.refresh();
               return;
            }
      }
   }
}
