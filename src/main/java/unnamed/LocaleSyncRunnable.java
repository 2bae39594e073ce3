/*
 * Locale housekeeping tasks chosen by mode. Mode 0 restores saved app locales into the platform
 * locale service once, on API 33 and above, and then records the check in LocaleDelegate. Mode 1
 * asks LocaleDelegate to sync locales. Mode 2 queues mode 3 on a fresh single-thread pool. Mode 3
 * and other values write a profile through SharedHelpers.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleSyncRunnable implements Runnable {
    public final byte mode;
    public final Context context;

    public LocaleSyncRunnable(final Context context, final byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    final ComponentName componentName = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A value of 1 is PackageManager's enabled state. The block runs only while
                    // the holder component has not been explicitly enabled.
                    if (this.context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper locales;
                        if (sdk >= 33) {
                            final Object localeManager = LocaleDelegate.getLocaleManager();
                            if (localeManager != null) {
                                locales = LocaleListWrapper.wrap(LocaleApi33.getApplicationLocales(localeManager));
                            }
                            else {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        }
                        else {
                            locales = LocaleDelegate.requestedLocales;
                            if (locales == null) {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        }
                        // Restore the stored locales when the framework has none yet
                        if (locales.isEmpty()) {
                            final String tags = ListFactory.loadLocaleTags(this.context);
                            final Object systemService = this.context.getSystemService("locale");
                            // If the locale service is unavailable, the tags are not applied, but
                            // the component is still enabled below.
                            if (systemService != null) {
                                LocaleApi33.setApplicationLocales(systemService, LocaleList.forLanguageTags(tags));
                            }
                        }
                        // Enabling the component (state 1, flag 1, meaning don't kill the app)
                        // makes the check above fail on later runs, so the restore block is
                        // skipped after that.
                        this.context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including API levels below 33 and the case where the
                // component was already enabled.
                LocaleDelegate.frameworkSyncChecked = true;
                return;
            }
            case 1: {
                LocaleDelegate.syncLocales(this.context);
                return;
            }
            case 2: {
                // The pool has zero core threads, at most one thread and a zero keep-alive, so
                // mode 3 runs off the calling thread, and that thread ends once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new LocaleSyncRunnable(this.context, (byte)3));
                return;
            }
            default: {
                // Mode 3 and any other value write the profile with an InlineExecutor in mode 2
                // and the shared empty diagnostics.
                SharedHelpers.writeProfile(this.context, new InlineExecutor((byte)2), SharedHelpers.EMPTY_DIAGNOSTICS, false);
                return;
            }
        }
    }
}
