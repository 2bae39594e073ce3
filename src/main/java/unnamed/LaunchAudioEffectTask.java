/*
 * Opens a system screen for audio control on behalf of the equalizer view model. Mode 0 shows the
 * platform audio effect control panel for the current audio session; any other mode shows an
 * output-device picker. The picker path probes a vendor playback-detail panel first, then a second
 * vendor media panel, and otherwise opens the Android settings media output panel through
 * openOutputSwitcher. A failed vendor launch also falls back to that settings panel, and problems
 * the user should know about surface as short toasts.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.widget.Toast;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.equalizer.EqualizerViewModel;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LaunchAudioEffectTask implements Function0 {
    public final byte mode;
    public final EqualizerViewModel host;
    public final Context context;

    public LaunchAudioEffectTask(EqualizerViewModel model, Context context, byte b) {
        this.mode = b;
        this.host = model;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Activity activity = null;
        // obj does double duty: in mode 0 it marks that the context is an Activity, and in other
        // modes it holds the formatted version string whose nullness decides which panel opens.
        Object obj = null;
        Context context = this.context;
        EqualizerViewModel host = this.host;
        switch (mode) {
            case 0:
                // getClass throws if context is null, failing fast before any work is done.
                context.getClass();
                int audioSessionId = host.getAudioSessionId();
                // A session id of -4 takes the no_audio_ID toast branch instead of trying to
                // launch anything.
                if (audioSessionId != -4) {
                    try {
                        Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                        intent.putExtra("android.media.extra.AUDIO_SESSION", audioSessionId);
                        // Content type 0 is the music content type of the platform audio effect
                        // API.
                        intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
                        // Only an Activity can start for a result; with any other context nothing
                        // is launched and no toast is shown.
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            obj = activity;
                        }
                        if (obj != null) {
                            // Request code 500 identifies this panel's result when it comes back
                            // to the activity.
                            activity.startActivityForResult(intent, 500);
                        }
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles the control panel, so the user is told no
                        // equalizer exists.
                        Toast.makeText(context, R.string.no_equalizer, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, R.string.no_audio_ID, Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                context.getClass();
                // Fails fast when the view model has no output device.
                host.getOutputDevice().getClass();
                // The MiPlay panel is only used when its service exists and system UI may hide its notification
                miPlay:
                {
                    boolean miPlayAvailable;
                    boolean isInternationalBuild;
                    try {
                        // Throws when the vendor service is not installed; that exception, like
                        // the class lookup below, leaves the labeled block.
                        context.getPackageManager().getServiceInfo(new ComponentName("com.milink.service", "com.miui.miplay.audio.service.CoreService"), 131072);
                        context.getClassLoader().loadClass("miui.media.MiuiAudioPlaybackRecorder");

                        miPlayAvailable = true;
                        isInternationalBuild = false;
                        // The build flag is read reflectively; if the class or field is missing
                        // the flag stays false.
                        try {
                            Field field = Class.forName("miui.os.Build").getField("IS_INTERNATIONAL_BUILD");
                            field.setAccessible(true);
                            isInternationalBuild = field.getBoolean(null);
                        } catch (Exception e) {
                        }
                        Intent intent = new Intent("miui.intent.action.ACTIVITY_MIPLAY_DETAIL");
                        intent.addFlags(268435456);
                        try {
                            // A null resolution means no activity answers the detail intent, so
                            // the panel is treated as unavailable.
                            if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
                                miPlayAvailable = false;
                            }
                        } catch (ActivityNotFoundException e) {
                            miPlayAvailable = false;
                        }
                    } catch (Exception e) {
                        // Any failure during the probe skips the vendor panel and continues with
                        // the version check below.
                        break miPlay;
                    }
                    // Set only when system UI lists the vendor service's hidden foreground entry;
                    // any lookup failure leaves it false.
                    boolean canLaunchHidden = false;
                    try {
                        ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.android.systemui", 0);
                        info.getClass();
                        Resources res = context.getPackageManager().getResourcesForApplication(info);
                        res.getClass();
                        int allowlistId = res.getIdentifier("system_foreground_notification_whitelist", "array", "com.android.systemui");
                        // getIdentifier returns 0 when system UI has no such array, in which case
                        // the allowlist check is skipped.
                        if (allowlistId > 0) {
                            String[] allowlist = res.getStringArray(allowlistId);
                            allowlist.getClass();
                            canLaunchHidden = ArraysKt.contains(allowlist, "com.milink.service:hide_foreground");
                        }
                    } catch (Exception e) {
                    }
                    // All three conditions must hold; otherwise control falls through to the
                    // second vendor check.
                    if (!isInternationalBuild && miPlayAvailable && canLaunchHidden) {
                        Intent intent2 = new Intent();
                        intent2.setFlags(268435456);
                        intent2.setClassName("miui.systemui.plugin", "miui.systemui.miplay.MiPlayDetailActivity");
                        try {
                            context.startActivity(intent2);
                            return unit;
                        } catch (Exception e) {
                            // A failed launch goes straight to the settings panel without trying
                            // the second vendor path.
                            openOutputSwitcher(context);
                            return unit;
                        }
                    }
                }
                // One UI reports its version as a packed integer, e.g. 60100 for 6.1.0
                try {
                    // Reads a hidden system property reflectively; any failure leaves obj null and
                    // the settings panel is used.
                    Object property = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.build.version.oneui");
                    property.getClass();
                    String rawVersion = StringsKt.trim((String) property).toString();
                    // An empty or non-numeric value also leaves obj null.
                    if (rawVersion.length() != 0) {
                        Integer versionCode = StringsKt.toIntOrNull(rawVersion);
                        if (versionCode != null) {
                            int i = versionCode;
                            // For example 50101 gives 50101/10000 = 5, (50101/100)%100 = 1 and
                            // 50101%100 = 1, so "5.1.1"; only whether obj is non-null is used
                            // afterwards.
                            obj = i / 10000 + "." + (i / 100) % 100 + "." + (i % 100);
                        }
                    }
                } catch (Exception e) {
                }
                // A readable version means the vendor media activity should exist, so it is tried
                // before the settings panel.
                if (obj != null) {
                    Intent intent3 = new Intent();
                    intent3.setFlags(268435456);
                    intent3.setClassName("com.samsung.android.mdx.quickboard", "com.samsung.android.mdx.quickboard.view.MediaActivity");
                    try {
                        context.startActivity(intent3);
                    } catch (Exception e) {
                        openOutputSwitcher(context);
                    }
                } else {
                    openOutputSwitcher(context);
                }
                return unit;
        }
    }

    /** The system's own media output panel for this app's sound. */
    private static void openOutputSwitcher(Context context) {
        Intent intent = new Intent("com.android.settings.panel.action.MEDIA_OUTPUT");
        // Naming this app's package lets the panel show output choices for this app's playback.
        intent.putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If settings offers no such panel, the user gets a toast instead of a crash.
            Toast.makeText(context, R.string.no_output_picker, Toast.LENGTH_SHORT).show();
        }
    }
}
