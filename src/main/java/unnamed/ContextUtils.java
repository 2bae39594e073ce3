/*
 * Static Android helpers for unit conversion, configuration checks, main-thread dispatch, toasts
 * and launching browser or web-search intents. The launch helpers chain together: webSearch falls
 * back to openUrl when its intent fails, a missing browser in openUrl is reported through
 * showToast, and showToast re-enters itself on the main thread through runOnMainThread when called
 * from another thread.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Objects;

import io.ktor.http.CodecsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public abstract class ContextUtils {
    public static final int dpToPx(final int i, final Resources resources) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
        return (int) ((resources.getDisplayMetrics().density * i) + 0.5f);
    }

    public static final boolean isLandscape(final Configuration configuration) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return configuration.orientation == 2;
    }

    public static final boolean isLandscapeResources(final Resources resources) {
        return isLandscape(resources.getConfiguration());
    }

    public static final boolean isDarkTheme(final Context context) {
        final Resources resources = context.getResources();
        Objects.requireNonNull(resources, "getResources(...)");
        // Masks uiMode with the night-mode bits (48) and tests for the night-yes value (32).
        return (resources.getConfiguration().uiMode & 48) == 32;
    }

    public static final void runOnMainThread(final Context context, final Function0 composeFunction0) {
        // Activity.runOnUiThread runs the block at once when already on the UI thread; any other
        // context posts it to a main-looper Handler, so it runs later.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(composeFunction0::invoke);
            return;
        }
        new Handler(Looper.getMainLooper()).post(composeFunction0::invoke);
    }

    public static final void openUrl(final Context context, final String s) {
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is not
        // an Activity.
        final Intent flags = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(s))).setFlags(268435456);
        Objects.requireNonNull(flags, "setFlags(...)");
        try {
            context.startActivity(flags);
        } catch (final Throwable t) {
            // Only a missing handler activity produces a toast; any other failure from
            // startActivity is caught and dropped without notice.
            if (t instanceof ActivityNotFoundException) {
                showToast(context, "No browser installed.");
            }
        }
    }

    public static final String getPluralStringOrDefault(final Context context, final int n, final int n2) {
        try {
            // n is the plurals resource id and n2 is both the quantity and the single format
            // argument.
            final String quantityString = context.getResources().getQuantityString(n, n2, n2);
            Objects.requireNonNull(quantityString, "getQuantityString(...)");
            return quantityString;
        } catch (final Resources.NotFoundException ex) {
            ex.printStackTrace();
            // Falls back to the bare number, e.g. a quantity of 3 yields "3".
            return String.valueOf(n2);
        }
    }

    public static final String loadTranslators(final Context context) {
        String text;
        try {
            // Any failure, including a missing asset, lands in the outer catch and returns null
            // instead of throwing.
            final InputStream open = context.getAssets().open("translators.json");
            try {
                open.getClass();
                final Charset charset = Charsets.UTF_8;
                final InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                final BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    text = TextStreamsKt.readText(bufferedReader);
                } catch (final Throwable t) {
                    // closeFinally closes the reader while keeping the read failure as the
                    // exception that is rethrown.
                    CloseableKt.closeFinally(bufferedReader, t);
                    throw t;
                }
                bufferedReader.close();
            } catch (final Throwable t) {
                CloseableKt.closeFinally(open, t);
                throw t;
            }
            open.close();
        } catch (final Throwable t) {
            return null;
        }
        return text;
    }

    public static final void showToast(final Context context, final String s) {
        if (s != null && s.length() != 0) {
            // A toast is shown from the main looper, so calls from other threads re-enter this
            // method there.
            if (!ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                runOnMainThread(context, () -> {
                    showToast(context, s);
                    return Unit.INSTANCE;
                });
                return;
            }
            // Duration 0 is Toast.LENGTH_SHORT; the toast is built on the application context
            // rather than the given one.
            Toast.makeText(context.getApplicationContext(), s, 0).show();
        }
    }

    public static void showToastRes(final Context context, final int n) {
        // 0 is never a valid resource id, so it is treated as no message.
        if (n == 0) {
            return;
        }
        showToast(context, context.getString(n));
    }

    public static final void webSearch(final Context context, final String... array) {
        // Joins the words with single spaces and no length limit, e.g. ("a", "b") becomes "a b".
        final String query = CollectionsKt.joinToString(ArrayHelpers.toList(array), " ", "", "", -1, "...", null);
        final Intent putExtra = new Intent("android.intent.action.WEB_SEARCH").putExtra("query", query);
        putExtra.addFlags(268435456);
        Objects.requireNonNull(putExtra, "addFlags(...)");
        try {
            context.startActivity(putExtra);
        } catch (final Throwable t) {
            // Any failure to start the search intent falls back to opening a search page URL with
            // the query URL-encoded.
            openUrl(context, "https://google.com/search?q=".concat(CodecsKt.encodeURLParameter(query, true)));
        }
    }
}
