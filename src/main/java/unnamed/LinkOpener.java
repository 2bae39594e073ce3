/*
 * A no-argument action that, when invoked, opens a fixed web page or an e-mail compose screen,
 * chosen by the byte type given at construction. Each call does its work through the stored
 * context and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkOpener implements Function0<Unit> {
    /**
     * Types 0 to 10 pick fixed web addresses, 11 composes a support e-mail, and any other value
     * takes the default page.
     */
    public final byte type;
    public final Context context;

    public LinkOpener(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // Every branch returns this Unit, because a Function0 must return a value even when it has
        // nothing to report.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ContextUtils.openUrl(this.context, "https://www.github.com/exampledev/ExamplePlayer/wiki/Community");
                return unit;
            case 1:
                ContextUtils.openUrl(this.context, "https://www.github.com/exampledev/ExamplePlayer/issues");
                return unit;
            case 2:
                ContextUtils.openUrl(this.context, "https://hosted.weblate.org/engage/example-player/");
                return unit;
            case 3:
                ContextUtils.openUrl(this.context, "https://t.me/exampledev");
                return unit;
            case 4:
                ContextUtils.openUrl(this.context, "https://www.player.example/terms-of-service");
                return unit;
            case 5:
                ContextUtils.openUrl(this.context, "https://www.player.example/privacy-policy");
                return unit;
            case 6:
                ContextUtils.openUrl(this.context, "https://www.player.example/changelog");
                return unit;
            case 7:
                ContextUtils.openUrl(this.context, "https://www.github.com/exampledev/ExamplePlayer");
                return unit;
            case 8:
                ContextUtils.openUrl(this.context, "https://www.github.com/exampledev/ExamplePlayer/wiki/FAQ");
                return unit;
            case 9:
                ContextUtils.openUrl(this.context, "https://www.player.example");
                return unit;
            case 10:
                ContextUtils.openUrl(this.context, "https://www.github.com/exampledev");
                return unit;
            case 11:
                // SENDTO with a bare mailto: URI lets only e-mail apps answer, and the recipient
                // and subject are passed as extras.
                Intent emailIntent = new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:")).putExtra("android.intent.extra.EMAIL", new String[]{"support@player.example"}).putExtra("android.intent.extra.SUBJECT", "Example Player - Support & questions");
                // Without this catch, a device with no app for the intent would throw
                // ActivityNotFoundException out of invoke.
                try {
                    this.context.startActivity(emailIntent);
                } catch (Throwable ignored) {
                    // No app could handle the e-mail intent
                }
                return unit;
            // Any type outside 0 to 11, including negative bytes, ends here, so every value opens
            // something.
            default:
                ContextUtils.openUrl(this.context, "https://ko-fi.com/exampledonor");
                return unit;
        }
    }
}
