/*
 * Returns a value picked by the kind byte on each invoke: the unit result, random numbers and
 * UUIDs, empty state containers, model serializers, a main-thread Handler, a Calendar or fixed
 * constants. Kinds 3, 6, 8, 13, 15 and 20 construct a new object on every call, so repeated calls
 * never share an instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.velmelio.booming.core.model.CategoryInfo;
import com.velmelio.booming.core.model.equalizer.autoeq.AutoEqProfile;
import com.velmelio.booming.data.local.backup.BackupContent;
import com.velmelio.booming.data.local.backup.BackupMetadata;
import com.velmelio.booming.ui.screen.backup.BackupActivity;

import java.util.Calendar;
import java.util.UUID;

public final class ValueFactory implements ComposeFunction0 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte switchingField = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        switch (switchingField) {
            case 0: 
                return unit;
            case 1: 
                // random value in [65536, Integer.MAX_VALUE]
                RandomSource.Companion.getClass();
                // The bound is Integer.MAX_VALUE minus 65535, so the largest result, 2147418111 +
                // 65536, is exactly Integer.MAX_VALUE and cannot wrap.
                return RandomSource.defaultInstance.nextInt(2147418112) + 65536;
            // Kind 2 returns the UUID's string form, while kinds 6 and 8 return the UUID object
            // itself.
            case 2: 
                return UUID.randomUUID().toString();
            case 3: 
                return new SnapshotStateList();
            case 4: 
                return androidx.compose.runtime.m.g("");
            case 5: 
                // no default value: reports the missing composition local
                CompositionLocalErrors.missingLocal("LocalConfiguration");
                throw null;
            case 6: 
                return UUID.randomUUID();
            case 7: 
                return "DEFAULT_TEST_TAG";
            case 8: 
                return UUID.randomUUID();
            case 9: 
            case 10: 
            case 11: 
                return unit;
            case 12: 
                return Float.valueOf(1.0f);
            case 13: 
                // The first component, -3.4028235E38F, is the lowest finite float; the other two
                // are zero.
                return new FloatTriple(-3.4028235E38F, 0.0F, 0.0F);
            case 14: 
                return AutoEqProfile.createSerializer();
            case 15: 
                return new PackedValue(5620469498617266176L);
            case 16: 
                int i = BackupActivity.stability;
                return androidx.compose.runtime.m.g(Boolean.FALSE);
            case 17: 
                int i2 = BackupActivity.stability;
                return androidx.compose.runtime.m.g(Boolean.FALSE);
            case 18: 
                return BackupContent.createSerializer();
            case 19: 
                return BackupMetadata.createSerializer();
            case 20: 
                // The Handler is bound to the main Looper, so work posted to it runs on the main
                // thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 21: 
            case 22: 
                // Kinds 21 and 22 return null rather than the unit value.
                return null;
            case 23: 
                return 1;
            case 24: 
                return Calendar.getInstance();
            case 25: 
                return CategoryInfo.createSerializer();
            case 26: 
                return CategoryInfo.Category.createSerializer();
            // Any other byte, negatives included, falls through to the unit value instead of
            // failing.
            default: 
                return unit;
        }
    }
}
