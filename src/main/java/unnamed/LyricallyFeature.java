/*
 * Declares the LYRICALLY setting with key lyrically_enabled and default false. Its isEnabled
 * result comes from readBool on the enable_lyrically_provider boolean resource.
 */
package unnamed;

import com.velmelio.booming.R;

public final class LyricallyFeature extends LastFmSetting {

        public static final LyricallyFeature LYRICALLY;

        @Override
        public final boolean isEnabled() {
           // The answer depends on the resource value, not on the stored setting.
           return readBool(R.bool.enable_lyrically_provider);
        }

        static {
            LyricallyFeature feature = new LyricallyFeature("lyrically_enabled", false, (byte) 3);
            LYRICALLY = feature;
        }

        public LyricallyFeature(String name, boolean defaultValue, byte kind) {
            super(name, defaultValue, kind);
        }
    }
