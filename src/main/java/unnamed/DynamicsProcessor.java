/*
 * Works in blocks of eight samples. Each block reads one input level and one value from the
 * detector, floors both the input and the stored output level at thresholdLevel, and multiplies
 * the output level by a per-sample coefficient until it meets the input level. The level reached
 * is kept in outputState for the next block.
 */
package unnamed;

import java.util.Objects;

/** Glides the output level exponentially toward the input level over the time read from the detector. */
public final class DynamicsProcessor extends Processor {
   
    public SideChain detector;
    public OutputState outputState;
    public double lastRatio;
    public double gainCoefficient;
    public double peakLevel;
    public double thresholdLevel;

    @Override
    public final void processBlock() {
        var outputBuffer = outputChannel.samples();
        var inputBuffer = inputChannel.samples();
        var inputSample = inputBuffer[0];
        var detectedRatio = detector.samples()[0];
        var outputState = this.outputState;
        var lastSample = outputState.level;
        double threshold = this.thresholdLevel;
        // When thresholdLevel is positive, this floor also keeps lastSample2 above zero, so the
        // ratio below never divides by zero.
        var inputSample2 = Math.max(threshold, inputSample);
        double lastSample2 = Math.max(threshold, lastSample);
        // The coefficient is rebuilt whenever the detector value d or the target changes. It is
        // (target/current)^(1/(d*44100)), which reaches the target after d*44100 samples: for
        // example, current 0.5, target 1.0 and d 0.01 give 441 samples and a coefficient of about
        // 1.00157.
        if (detectedRatio != lastRatio) {
            Objects.requireNonNull(config);
            double sampleRate = (double) 44100;
            gainCoefficient = Math.pow(inputSample2 / lastSample2, 1.0 / (detectedRatio * sampleRate));
            lastRatio = detectedRatio;
        }
        double peak;
        if (inputSample2 != peakLevel) {
            Objects.requireNonNull(config);
            double sampleRate2 = (double) 44100;
            gainCoefficient = Math.pow(inputSample2 / lastSample2, 1.0 / (detectedRatio * sampleRate2));
            peakLevel = inputSample2;
            peak = inputSample2;
        } else {
            peak = peakLevel;
        }
        // Both the rising and the falling path clamp at peakLevel and then set the coefficient to
        // 1, so the level holds instead of overshooting.
        if (lastSample2 < peak) {
            byte index;
            for (index = 0; index < 8; index++) {
                lastSample2 = lastSample2 * gainCoefficient;
                var limit = peakLevel;
                if (lastSample2 > limit) {
                    lastSample2 = limit;
                    gainCoefficient = (double) 1;
                }
                outputBuffer[index] = lastSample2;
            }            
        } else if (lastSample2 > peak) {
            byte index2;
            for (index2 = 0; index2 < 8; index2++) {
                lastSample2 = lastSample2 * gainCoefficient;
                var limit2 = peakLevel;
                if (lastSample2 < limit2) {
                    lastSample2 = limit2;
                    gainCoefficient = (double) 1;
                }
                outputBuffer[index2] = lastSample2;
            }
        } else {
            // If either level is NaN, no branch writes the buffer.
            if (lastSample2 == peak) {
                byte index3;
                for (index3 = 0; index3 < 8; index3++) {
                    outputBuffer[index3] = peakLevel;
                }
            }
        }
        outputState.level = lastSample2;
    }
}
