/*
 * Builds lookup tables once, when the class is loaded. Each table maps the ordinal of a
 * ProfilesMode or ReplayGainMode constant to a fixed case number: EQ and Album map to 1, AutoEq
 * and Track map to 2.
 */
package com.velmelio.booming.ui.screen.equalizer;

import com.velmelio.booming.data.model.replaygain.ReplayGainMode;

public abstract class ModeSwitchMaps {
    public static final int[] $SwitchMap$com$velmelio$booming$ui$screen$equalizer$ProfilesMode;
    public static final int[] $SwitchMap$com$velmelio$booming$data$model$replaygain$ReplayGainMode;

    static {
        int[] profilesModes = new int[ProfilesMode.values().length];
        // If a constant is missing from the enum at run time, its NoSuchFieldError is swallowed
        // and that slot is not set. Any slot never assigned keeps Java's default of 0.
        try {
            profilesModes[ProfilesMode.EQ.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            profilesModes[ProfilesMode.AutoEq.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$velmelio$booming$ui$screen$equalizer$ProfilesMode = profilesModes;
        int[] replayGainModes = new int[ReplayGainMode.values().length];
        try {
            replayGainModes[ReplayGainMode.Album.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            replayGainModes[ReplayGainMode.Track.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$velmelio$booming$data$model$replaygain$ReplayGainMode = replayGainModes;
    }
}
