/*
 * Decodes MIDI messages into float audio by driving a software synthesizer graph. The graph is
 * built in initSynthesizer at construction and on each flush. decode first advances the
 * synthesizer clock by the time since the previous input, then applies the message in the input
 * bytes to per-channel modules, then drains the samples the graph has produced from a ring buffer
 * into the output buffer. initSynthesizer replaces synthesizer, channelBank, sourceGenerator and
 * midiState together, and decode reads them. lastEventTimeUs and outputTimeUs carry timing between
 * calls.
 */
package unnamed;

import android.content.Context;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.midi.MidiDecoderException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MidiDecoder extends SimpleDecoderBase {

    public final Context context;
    /**
     * Scratch space for samples drained from the ring; it grows to 125% of a larger pending count
     * and is never shrunk.
     */
    public double[] renderBuffer;
    /**
     * Timestamp of the last message that advanced the clock, or the unset sentinel after
     * construction and after a flush.
     */
    public long lastEventTimeUs;
    /**
     * Presentation time for the next output buffer, advanced by the duration of each drained
     * batch.
     */
    public long outputTimeUs;
    public Synthesizer synthesizer;
    public MultiRoleHolder channelBank;
    public AudioSourceGraph sourceGenerator;
    public MidiChannelState midiState;
    public MidiDecoder(Context ctx) {
        // Sixteen input buffers and sixteen output buffers are handed to the base decoder.
        super(new DecoderInputBuffer[16],
                new SimpleDecoderOutputBuffer[16]);
        context = ctx;
        renderBuffer = new double[8820];
        lastEventTimeUs = -9223372036854775807L;
        // The graph must exist before decode runs, since decode dereferences every field this call
        // sets.
        initSynthesizer();
    }

    @Override
    public final void release() {
        // The synthesizer is reset before the base class releases its buffers.
        synthesizer.reset();
        super.release();
    }

    @Override
    public final String getName() {
        return "MidiDecoder";
    }

    static {
        // Loads the native library once, when the class is first initialized, before any instance
        // exists.
        NativeLibrary.load("media3.decoder.midi");
    }

    @Override
    public final DecoderException decode(
            DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean flush) {
        var out = (SimpleDecoderOutputBuffer) outputBuffer;
        var input = inputBuffer.data;
        // An input buffer without data fails here rather than later, inside the message parser.
        Objects.requireNonNull(input);

        // A flush drops the previous timestamp and rebuilds the whole graph, so no pending notes
        // or samples carry over into the next stream.
        if (flush) {
            lastEventTimeUs = -9223372036854775807L;
            try {
                // keeps the checked catch clause below valid
                if (false) {
                    throw (MidiDecoderException) null;
                }
                synthesizer.reset();
                ((MixerModule) channelBank.secondaryRef).output.reset();
                initSynthesizer();
            } catch (MidiDecoderException ex) {
                return ex;
            }
        }
        // The first buffer after construction or a flush anchors the output timeline at its own
        // timestamp.
        if (lastEventTimeUs == -9223372036854775807L)
            outputTimeUs = inputBuffer.timeUs;

        // When isReadyAt refuses this time, the clock does not move, and the check after message
        // handling then requires that no samples are pending.
        boolean ready = isReadyAt(inputBuffer.timeUs);
        if (ready) {
            try {
                // Moves the clock forward by the gap since the previous message. For timestamps
                // 1,000,000 and 1,010,000, the target is 0.01 s past the current frame time, and
                // the loop runs until frameCount times secondsPerSample reaches it.
                if (lastEventTimeUs != -9223372036854775807L) {
                    double elapsedUs = 1e-6 * (inputBuffer.timeUs - lastEventTimeUs);
                    var synth = synthesizer;
                    double elapsedTarget = synth.frameCount * synth.secondsPerSample + elapsedUs;
                                    double elapsedCurrent = synth.frameCount * synth.secondsPerSample;
                                    while (elapsedTarget - elapsedCurrent > 0) {
                                        // In real-time mode the loop sleeps for at least 1 ms per
                                        // pass instead of computing frames.
                                        if (synth.realTime) {
                                            long millis = (long) ((elapsedTarget - elapsedCurrent) * 1000);
                                            if (millis <= 0)
                                                millis = 1;
                                            Thread.sleep(millis);
                                        } else {
                                            synth.advance();
                                        }
                                        elapsedCurrent = synth.frameCount * synth.secondsPerSample;
                                    }
                }
                lastEventTimeUs = inputBuffer.timeUs;
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an unchecked
                // failure.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }

        // Only one message is read per buffer, starting at its first byte. The status is the high
        // nibble and the channel the low nibble, so 0x93 is a Note On for channel 3.
        if (input.remaining() > 0) {
            var state = midiState;
            var data = input.array();
            int pos = input.position();
            int len = input.remaining();
            var moduleGraph = (MultiRoleHolder) state.moduleGraph;
            // requireBytes receives the byte count each message type needs before any later index
            // is read.
            state.requireBytes(1, len);
            int status = data[pos] & 0xf0;
            int channel = data[pos] & 0xf;
            switch (status) {
                case 0x90 -> { // Note On
                    state.requireBytes(3, len);
                    var b2 = data[pos + 2];
                    // A Note On with velocity 0 is handled as a Note Off, as MIDI allows.
                    if (b2 == 0) {
                        state.noteOff(channel, data[pos + 1]);
                    } else {
                        var b1 = data[pos + 1];
                        var ch = ((ChannelVoice[]) moduleGraph.tertiaryRef)[channel];
                        var clock = ((Synthesizer) ch.voiceGraph.primaryRef).getClock();
                        double reference = Tuning.referenceFrequency;
                        // Equal-tempered pitch: note 69 gives the reference frequency, and every
                        // 12 steps doubles it, so note 81 gives twice the reference.
                        double note = Math.pow(2.0, (b1 - 69.0) * 0.08333333333333333) * reference;
                        var tracks1 = (TrackHolder) ch.voiceSet.tertiaryRef;
                        // The track key combines the channel's bank MSB with the note; for
                        // example, bank 1 and note 60 give 256 + 60 = 316.
                        int trackKey = (ch.bankMsb << 8) + b1;
                        var messenger = ch.messenger;
                        // Velocity is scaled by 1/127 and then by 0.25, so full velocity 127 gives
                        // amplitude 0.25; the note event is scheduled on the channel's clock.
                        tracks1.getFormat().schedule(clock,
                                new NoteEventTask(tracks1, trackKey, messenger, note, b2 * 0.007874015748031496 * 0.25));
                    }
                }

                case 0x80 -> { // Note Off
                    state.requireBytes(3, len);
                    var b1 = data[pos + 1];
                    var b2 = data[pos + 2];
                    state.noteOff(channel, b1);
                }

                case 0xB0 -> { // Control Change
                    state.requireBytes(3, len);
                    var b1 = data[pos + 1];
                    var b2 = data[pos + 2];
                    var ch = channel;
                    var control = b1;
                    var data2 = b2;
                    // Per-channel 14-bit data-entry values. Data-entry MSB (0x06) fills bits 7 to
                    // 13 and clears the low bits, while LSB (0x26) replaces only bits 0 to 6.
                    int[] data1 = (int[]) state.dataEntry;
                    short b = state.lsb;
                    int[] rpn = (int[]) state.rpnParams;
                    switch (control) {
                        case 0x06 -> {
                            data1[ch] = data2 << 7;
                            state.applyDataEntry(ch);
                        }
                        case 0x26 -> {
                            data1[ch] = data1[ch] & ~0x7f | data2;
                            state.applyDataEntry(ch);
                        }
                        // Controllers 0x62 and 0x63 OR in the 0x4000 bit held in lsb, while 0x64
                        // and 0x65 do not, so the two kinds of parameter number differ in bit 14.
                        // 0x63 and 0x65 replace the whole value; the other two replace only its
                        // low 7 bits.
                        case 0x62 -> rpn[ch] = rpn[ch] & ~0x7f | (data2 | b);
                        case 0x63 -> rpn[ch] = data2 << 7 | b;
                        case 0x64 -> rpn[ch] = rpn[ch] & ~0x7f | data2;
                        case 0x65 -> rpn[ch] = data2 << 7;
                        default -> {
                            // The remaining controllers map their 0 to 127 value onto 0 to 1 by
                            // multiplying by 1/127; controller numbers not listed below are
                            // ignored.
                            var amount = data2 * 0.007874015748031496;
                            switch (control) {
                                // Modulation raises the oscillator amplitude from 0 up to 0.1.
                                case 1 ->
                                        ((ChannelVoice[]) moduleGraph.tertiaryRef)[ch].oscillator.amplitude.setValue(amount * 0.1);
                                case 7 -> {
                                    var c = ((ChannelVoice[]) moduleGraph.tertiaryRef)[ch];
                                    // Volume is exponential in the controller value: at 0 the gain
                                    // equals the second constant, and at 127 the two constants
                                    // multiply to about 1.
                                    double x = Math.pow(63095.73444801944, amount) * 1.5848931924611107e-05;
                                    c.volumeProcessor.gain.setValue(x);
                                }
                                // Pan maps 0 to -1, 127 to 1, and 64 to about 0.008.
                                case 10 -> ((SideChain) ((ChannelVoice[]) moduleGraph.tertiaryRef)[ch].mixer.inputB).setValue(amount * 2.0 - 1.0);
                                case 74 -> {
                                    var cutoff = ((ChannelVoice[]) moduleGraph.tertiaryRef)[ch].cutoffFilter.input;
                                    double min = cutoff.minimum;
                                    // Cutoff moves linearly across the input's range, from its
                                    // minimum at 0 to its maximum at 127.
                                    cutoff.setValue((cutoff.maximum - min) * amount + min);
                                }
                            }
                        }
                    }
                }

                case 0xC0 -> { // Program Change
                    state.requireBytes(2, len);
                    var b1 = data[pos + 1];
                    var ch = ((ChannelVoice[]) moduleGraph.tertiaryRef)[channel];
                    // A locked channel ignores program changes. Otherwise the program number wraps
                    // by the count of program names, so with 100 names, program 120 selects 20.
                    if (!ch.programLocked) {
                        String[] names = (String[]) ((ListenerHolder) ch.voiceSet.primaryRef).programNames;
                        int program = b1 % names.length;
                        String name = names[program];
                        ch.program = program;
                    }
                }

                case 0xD0 -> { // Channel Aftertouch
                    state.requireBytes(2, len);
                    // Pressure 0 gives the level's minimum and 127 its maximum, on an exponential
                    // curve: the minimum times (max/min) raised to the scaled pressure.
                    double pressure = data[pos + 1] * 0.007874015748031496;
                    var ch = ((ChannelVoice[]) moduleGraph.tertiaryRef)[channel];
                    var level = ch.pressureFilter.input;
                    double min = level.minimum;
                    double value = Math.pow(level.maximum / min, pressure) * min;
                    ch.pressureFilter.input.setValue(value);
                }

                case 0xA0 -> { // Polyphonic Aftertouch
                    state.requireBytes(3, len);
                    var b1 = data[pos + 1];
                    var b2 = data[pos + 2];
                }

                case 0xE0 -> { // Pitch Bend
                    state.requireBytes(3, len);
                    var b1 = data[pos + 1];
                    var b2 = data[pos + 2];
                    // The two 7-bit values form a 14-bit number centred on 0x2000: 8192 gives 0, 0
                    // gives -1, and 16383 gives about 0.9999, which is then scaled by the
                    // channel's bend range.
                    double bend = ((b2 << 7) + b1 - 0x2000) / 8192.0;
                    var ch = ((ChannelVoice[]) moduleGraph.tertiaryRef)[channel];
                    ch.pitchBend.input.setValue(bend * ch.pitchBendRange);
                }
            }
        }

        // Counts the samples the graph has already placed in the ring; they are drained after the
        // message is applied.
        int size = ((DoubleRingBuffer) sourceGenerator.ringBuffer).size();
        Assertions.check(ready || size == 0);
        if (size > renderBuffer.length)
            renderBuffer = new double[125 * size / 100];
        int num;
        int total;
        // An inner pass ends early when a read yields no sample; num then moves on by the count
        // actually read and draining stops.
        for (num = 0; num < size; num += total) {
            var gen = sourceGenerator;
            var samples = renderBuffer;
            int end = size - num;
            var ring = (DoubleRingBuffer) gen.ringBuffer;
            total = 0;
            for (int pos = 0; pos < end; pos++) {
                double value = Double.NaN;
                boolean read = false;
                // Reads one sample under the ring's lock, waiting on notEmpty while the ring is
                // empty.
                ring.lock.lock();
                try {
                    // waits until a sample is available; an interrupt ends the wait
                    while (true) {
                        if (ring.size() >= 1) {
                            // Slots are addressed modulo 32768 through indexMask, while readIndex
                            // itself wraps at 65536 through sizeMask.
                            value = ring.buffer[ring.readIndex & ring.indexMask];
                            ring.readIndex = ring.readIndex + 1 & ring.sizeMask;
                            read = true;
                            break;
                        }
                        try {
                            ring.notEmpty.await();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                } finally {
                    ring.lock.unlock();
                }
                // In blocking mode the producer may be waiting on notFull, so every successful
                // read wakes it.
                if (read && ring.blocking) {
                    ring.lock.lock();
                    ring.notFull.signal();
                    ring.lock.unlock();
                }
                // A NaN, whether from an interrupted wait or read from the ring, stops the pass
                // and is not stored.
                if (Double.isNaN(value)) {
                    break;
                }
                samples[pos + num] = value;
                total++;
            }
            if (total < end) {
                num += total;
                break;
            }
        }

        // Passes the byte count, four per float, and the batch's start time to the output buffer
        // before the samples are written.
        out.p(num * Float.BYTES, outputTimeUs);
        ByteBuffer output = out.data;
        Objects.requireNonNull(output);
        for (int i = 0; i < num; i++) {
            output.putFloat((float) renderBuffer[i]);
        }
        ((Buffer) output).flip();
        // Advances by the batch duration, counting two values per frame at 44,100 frames a second:
        // 882 values add 882,000,000 / 2 / 44,100 = 10,000 us.
        outputTimeUs += num * 1000000L / 2L / 44100L;
        return null;
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(1, 0);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable e) {
        return new MidiDecoderException("Unexpected decode error", e);
    }

    /**
     * Builds the whole graph: the synthesizer, 16 channel chains, 64 voices sharing one sample
     * kit, the channel-state tables, and the output stage that fills the ring. It then starts the
     * synthesizer once. Any failure, checked or not, is rethrown unchanged.
     */
    public final void initSynthesizer() {
        try {
            synthesizer = new Synthesizer();
            // In offline mode the clock advances by computing frames, and the ring built below is
            // made blocking.
            synthesizer.realTime = false;
            channelBank = new MultiRoleHolder((byte) 13, false);
            channelBank.tertiaryRef = new ChannelVoice[16];
            for (int i = 0; i < ((ChannelVoice[]) channelBank.tertiaryRef).length; i++)
                ((ChannelVoice[]) channelBank.tertiaryRef)[i] = new ChannelVoice(channelBank, i);
            ListenerHolder kit;
            // The sample kit is loaded once and shared by every decoder through the static
            // instance; the lock keeps two decoders from loading it at the same time.
            synchronized (ListenerHolder.LOCK) {
                kit = ListenerHolder.instance;
                if (kit == null) {
                    short[] samples = ShuffleChip.loadSamples(context);
                    kit = new ListenerHolder(samples);
                    ListenerHolder.instance = kit;
                }
            }
            channelBank.primaryRef = this.synthesizer;
            // The bank's mixer, with two inputs and one output, is built only when the bank does
            // not already hold one.
            if ((MixerModule) channelBank.secondaryRef == null) {
                MixerModule mixer = new MixerModule((byte) 1);
                mixer.addPort(mixer.inputA = new SideChain("InputA"));
                SideChain inputB = new SideChain("InputB");
                mixer.inputB = inputB;
                mixer.addPort(inputB);
                mixer.addPort(mixer.output = new OutputSink("OutputB"));
                channelBank.secondaryRef = mixer;
                var owner = synthesizer;
                mixer.attachTo(owner);
                owner.units.add(mixer);
            }
            var voiceSet = new MultiRoleHolder((byte) 12, false);
            voiceSet.primaryRef = kit;
            voiceSet.secondaryRef = new NoteReceiver[64];
            // Creates 64 voices, each attached to the synthesizer and reading the shared kit
            // samples.
            for (int i = 0; i < 64; i++) {
                var v = new SynthVoice((short[]) kit.samples);
                var synth = ((Synthesizer) channelBank.primaryRef);
                var voice = v;
                voice.attachTo(synth);
                synth.units.add(voice);
                ((NoteReceiver[]) voiceSet.secondaryRef)[i] = v;
            }
            var tracks = new TrackHolder();
            var voices = (NoteReceiver[]) voiceSet.secondaryRef;
            var holder = tracks;
            // One TrackEntry per voice, so trackId ends as 64 and entry i drives voice i.
            holder.tracks = new TrackEntry[holder.trackId = voices.length];
            for (int i = 0; i < holder.trackId; i++) {
                holder.tracks[i] = new TrackEntry(holder);
                holder.tracks[i].receiver = voices[i];
            }
            voiceSet.tertiaryRef = tracks;

            // Gives each of the 16 channels the shared voice set and its own chain: pitch bend,
            // oscillator, two smoothing filters, dynamics, a stage and a pan mixer. Each module is
            // attached to the channel graph's synthesizer before use.
            for (int i = 0; i < 16; i++) {
                var ch = ((ChannelVoice[]) channelBank.tertiaryRef)[i];
                ch.voiceSet = voiceSet;
                var voiceGraph = ch.voiceGraph;
                {
                    var module = new PitchBendModule();
                    module.offset = 0.0;
                    module.scale = 1.0;
                    var input = new SideChain("Input");
                    module.input = input;
                    module.addPort(input);
                    // The pitch-bend input accepts values from -8 to 8, centred on 0.
                    input.setRange(-8.0, 0.0, 8.0);
                    module.addPort(module.output = new OutputSink());
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    module.attachTo(synth);
                    synth.units.add(module);
                    ch.pitchBend = module;
                }
                {
                    var module = new Oscillator();
                    var frequency = new SideChain("Frequency");
                    module.frequency = frequency;
                    module.addPort(frequency);
                    frequency.setRange(40.0, 440.0, 8000.0);
                    module.addPort(module.amplitude = new SideChain(1, "Amplitude", 1.0));
                    module.addPort(module.phase = new StatePort("Phase"));
                    module.addPort(module.output = new OutputSink());
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    module.attachTo(synth);
                    synth.units.add(module);
                    ch.oscillator = module;
                }
                {
                    var module = new SmoothingFilter();
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    var filter = module;
                    filter.attachTo(synth);
                    synth.units.add(filter);
                    ch.cutoffFilter = filter;
                            ch.cutoffFilter.target.setValue(0.02);
                }
                {
                    var module = new SmoothingFilter();
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    var filter = module;
                    filter.attachTo(synth);
                    synth.units.add(filter);
                    ch.pressureFilter = filter;
                            ch.pressureFilter.target.setValue(0.02);
                }
                {
                    var module = new DynamicsProcessor();
                    module.level = 0.0;
                    module.targetLevel = 1.0;
                    module.minimumTime = 1e-05;
                    module.addPort(module.time = new SideChain("Time"));
                    module.gain.setRange(1e-05, 1.0, 1.0);
                    var current = new StatePort("Current");
                    current.value = 1.0;
                    module.current = current;
                    module.addPort(current);
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    module.attachTo(synth);
                    synth.units.add(module);
                    ch.volumeProcessor = module;
                    ch.volumeProcessor.gain.setValue(1.0);
                    ch.volumeProcessor.time.setValue(0.02);
                }
                {
                    var module = new Stage((byte) 1);
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    module.attachTo(synth);
                    synth.units.add(module);
                    ch.stage = module;
                }
                {
                    var module = new MixerModule((byte) 0);
                    module.addPort(module.inputA = new SideChain("Input"));
                    var pan = new SideChain("Pan");
                    module.inputB = pan;
                    module.addPort(pan);
                    pan.setRange(-1.0, 0.0, 1.0);
                    module.addPort(module.output = new OutputSink("Output"));
                    var synth = (Synthesizer) voiceGraph.primaryRef;
                    module.attachTo(synth);
                    synth.units.add(module);
                    ch.mixer = module;
                }
                ch.pitchBend.input.fixed = true;
                ch.oscillator.output.connect(0, ch.pitchBend.input, 0);
                        // The oscillator starts at 5.0 with zero amplitude, so it has no effect
                        // until controller 1 sets its amplitude.
                        ch.oscillator.amplitude.setValue(0.0);
                        ch.oscillator.frequency.setValue(5.0);
                        ch.volumeProcessor.output.connect(0, ch.stage.output, 0);
                ch.stage.input.connect(0, ch.mixer.inputA, 0);
                // Each channel's pan mixer feeds both inputs of the channel graph's secondary
                // mixer.
                ch.mixer.output.connect(0, ((MixerModule) voiceGraph.secondaryRef).inputA, 0);
                ch.mixer.output.connect(1, (SideChain) ((MixerModule) voiceGraph.secondaryRef).inputB, 0);
            }
            var bank = channelBank;
            {
            var state = new MidiChannelState();
            // Sixteen slots each, one per MIDI channel, indexed in decode by the channel nibble.
            state.rpnParams = new int[16];
                    state.dataEntry = new int[16];
                    // The bit 14 value that controllers 0x62 and 0x63 OR into parameter numbers.
                    state.lsb = (short) 0x4000;
                    state.moduleGraph = bank;
                    this.midiState = state;
            }
            var defaultValue = AudioSourceGraph.defaultValue;
            var synth = this.synthesizer;
            {
                var module = new AudioSourceGraph((byte) 8, false);
                var o = new AudioOutput();
                o.addPort(o.input = new SideChain(2, "Input", 0.0));
                module.output = o;
                o.attachTo(synth);
                synth.units.add(o);
                var ring = new DoubleRingBuffer();
                module.ringBuffer = ring;
                // The ring blocks its producer when full only in offline mode.
                ring.blocking = !synth.realTime;
                // 32768 slots, with readIndex wrapping at twice that, 65536.
                ring.buffer = new double[32768];
                ring.indexMask = 32767;
                ring.sizeMask = 65535;
                o.buffer = ring;
                var owner = o.synthesizer;
                // The output must already belong to a synthesizer before its task can be scheduled
                // on that synthesizer's clock.
                if (owner == null)
                    throw new RuntimeException("This "
                            + AudioOutput.class.getName() + " was not add()ed to a Synthesizer.");
                var clock = owner.getClock();
                // The output task is scheduled only if none is set yet.
                if (o.task == null)
                    owner.schedule(clock, new OutputTask(owner, o, (byte) 1));
                // The master mixer's output then feeds both input slots, 0 and 1, of the output,
                // matching the two values per frame counted in decode.
                this.sourceGenerator = module;
                ((MixerModule) channelBank.secondaryRef).output.connect(0, o.input, 0);
                ((MixerModule) channelBank.secondaryRef).output.connect(0, ((AudioOutput) sourceGenerator.output).input, 1);
            }
            var target = this.synthesizer;
            synchronized (target) {
                // Timing is set once per synthesizer; a synthesizer that has already started
                // returns early.
                if (target.started) return;
                // One sample lasts 1/44100 s, and a simulated block lasts two samples.
                target.secondsPerSample = 2.2675736961451248e-05;
                target.clockStart = new Clock(0);
                target.clockEnd = new Clock(2);
                target.simulatedBlockSeconds = 4.5351473922902495e-05;
                if (target.realTime) {
                    new RealTimeRunner(target);
                    throw null;
                }
                target.started = true;
            }
        } catch (Throwable e) {
            // Rethrows any failure without wrapping it, checked exceptions included.
            throw rethrowUnchecked(e);
        }
    }

    public static final int CHANNEL_COUNT = 0;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
