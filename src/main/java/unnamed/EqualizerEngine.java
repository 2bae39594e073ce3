/*
 * Drives a platform Equalizer tied to one audio session, converting between the framework's
 * millibel and milliHertz units and the decibel and Hertz values used by EqBandCapabilities and
 * EqProfile. The equalizer is created once in the constructor; if that fails, the field stays null
 * and every later call skips it, with capabilities coming back empty. Each equalizer access runs
 * inside synchronized (this) and catches Throwable, so a failing effect is logged instead of
 * propagating.
 */
package unnamed;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.util.Log;

import com.velmelio.booming.core.model.equalizer.EqBandCapabilities;
import com.velmelio.booming.core.model.equalizer.EqProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Audio effect engine backed by the platform {@link Equalizer}.
 */
public final class EqualizerEngine extends EqualizerBase {

    /**
     * Null when construction failed; each method checks it before use.
     */
    private final Equalizer equalizer;

    public EqualizerEngine(int audioSessionId) {
        super(audioSessionId);
        Equalizer eqObj = null;
        synchronized (this) {
            try {
                // Priority 0 on the given session; any Throwable is logged and leaves the
                // equalizer null.
                eqObj = new Equalizer(0, audioSessionId);
            } catch (Throwable e) {

                Log.d("EQEngine", "Create Equalizer operation failed!", e);
            }
        }
        this.equalizer = eqObj;
    }

    @Override
    public EqBandCapabilities getBandCapabilities() {
        Equalizer eq = this.equalizer;
        EqBandCapabilities caps = EqBandCapabilities.Companion.getEmpty();
        synchronized (this) {
            if (eq != null) {
                try {
                    short bands = eq.getNumberOfBands();
                    short[] range = eq.getBandLevelRange();
                    int rangeLength = range.length;
                    ArrayList<Float> normalizedRange = new ArrayList<>(rangeLength);
                    // Band limits come in millibels and are divided by 100 with integer division
                    // before the float cast, so -1500 becomes -15.0 and -1550 also becomes -15.0.
                    for (short level : range) normalizedRange.add((float) (level / 100));
                    IntRange bandIndices = RangesKt.until(0, bands);
                    int size = CollectionsKt.collectionSizeOrDefault(bandIndices, 10);
                    ArrayList<Integer> bandFrequencies = new ArrayList<>(size);
                    Iterator it = bandIndices.iterator();
                    while (it.hasNext()) {
                        int item = ((IntIterator) it).nextInt();
                        // Center frequencies come in milliHertz, and dividing by 1000 gives Hertz,
                        // so 60000 becomes 60.
                        bandFrequencies.add(eq.getCenterFreq((short) item) / 1000);
                    }
                    // The first two range entries give the minimum and maximum level, and all
                    // bands are described by a single configuration holding the band count and
                    // their centers.
                    float minLevel = normalizedRange.get(0);
                    float maxLevel = normalizedRange.get(1);
                    ClosedFloatingPointRange<Float> levelRange = RangesKt.rangeTo(minLevel, maxLevel);
                    int[] centersFreq = CollectionsKt.toIntArray(bandFrequencies);
                    Set bandConfigurations = SetsKt.setOf(new EqBandCapabilities.BandConfiguration(bands, centersFreq));
                    caps = new EqBandCapabilities(levelRange, bandConfigurations, bands);
                } catch (Throwable failure) {
                    Log.d("EQEngine", "EQ operation failed!", failure);
                }
                return caps;
            }
        }
        return caps;
    }

    @Override
    public void release() {
        // The inherited effects are released first, outside the lock; only the equalizer release
        // is synchronized and has its failures logged.
        AudioEffect bb = this.bassBoost;
        if (bb != null) bb.release();
        AudioEffect vz = this.virtualizer;
        if (vz != null) vz.release();
        AudioEffect vr = this.presetReverb;
        if (vr != null) vr.release();
        AudioEffect eq = this.equalizer;
        synchronized (this) {
            if (eq != null) {
                try {
                    eq.release();
                } catch (Throwable failure) {

                    Log.d("EQEngine", "EQ operation failed!", failure);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        AudioEffect eq1 = this.equalizer;
        synchronized (this) {
            if (eq1 != null) {
                try {
                    // The current state is read first, so setEnabled is called only when the
                    // requested state differs.
                    boolean shouldChangeEnabled = eq1.getEnabled() != enabled;
                    if (shouldChangeEnabled) {
                        eq1.setEnabled(enabled);
                    }
                } catch (Throwable failure) {

                    Log.d("EQEngine", "EQ operation failed!", failure);
                }
            }
        }
    }

    @Override
    public void applyProfile(EqProfile profile) {
        // getClass() makes a null profile fail with NullPointerException before the lock is taken.
        profile.getClass();
        Equalizer eq = this.equalizer;
        synchronized (this) {
            if (eq != null) {
                try {
                    short eqBands = eq.getNumberOfBands();
                    // Levels are applied only when the equalizer reports at least one band and the
                    // profile has exactly that many; a mismatch is ignored without logging.
                    if (eqBands > 0 && profile.getNumberOfBands() == eqBands) {
                        for (int i = 0; i < eqBands; i++) {
                            // Profile levels in decibels are scaled to millibels with rounding, so
                            // 3.456 becomes 345.6 and then 346.
                            eq.setBandLevel((short) i, (short) MathKt.roundToInt(profile.getLevels()[i] * 100.0F));
                        }
                    }
                } catch (Throwable failure) {

                    Log.d("EQEngine", "EQ operation failed!", failure);
                }
            }
        }
    }
}
