/*
 * Plays one note at a time from a private copy of a 16-bit sample table, as a circuit of unit
 * generators that the voice owns and drives together. The constructor builds and wires the units,
 * registering each through addUnit so propagateSettings, setActive, start and stop fan out over
 * the units list. noteOn maps a frequency to a key, picks a Region from ShuffleChip for the
 * current preset, loads envelope and cutoff settings from its table and queues sample data on
 * voiceOutput; finishVoice switches the gate ports off and queues any sample tail. setPreset
 * resets parameters and clears currentRegion so the next note searches again.
 */
package unnamed;

import com.jsyn.ports.QueueDataCommand;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

public final class SynthVoice extends UnitGenerator implements NoteReceiver {
   /**
    * Every child unit in the order addUnit received it; the fan-out methods walk it in that order.
    */
   public final ArrayList units = new ArrayList();
   /**
    * Lower-case aliases that findPort checks after the exported ports, holding timbre for the
    * cutoff port and pressure for pressureScaler's second input.
    */
   public final LinkedHashMap portsByName = new LinkedHashMap();
   public final ServiceHolder sampleData;
   public final EnvelopeSource envelopeSource;
   public final VoiceOutput voiceOutput;
   public final FilterSource filterSource;
   public final com.jsyn.unitgen.b ampUnit;
   public final com.jsyn.unitgen.b filterUnit;
   public final Filter filterCircuit;
   public final Port ampPort;
   public final Port pitchPort;
   public final Port cutoffPort;
   public final Port filterCutoffPort;
   /**
    * Region used by the last noteOn, or null after setPreset or a dropped note; a non-null region
    * covering the next key is reused without a search.
    */
   public Region currentRegion;
   /**
    * Start offset and length of the region's sample within sampleData, taken from
    * ShuffleChip.PRIMARY and SECONDARY; a flag-2 region sets them to -1 and 0.
    */
   public int currentNote;
   public int sampleCount;
   /**
    * Starts at -1 so the constructor's setPreset(0) passes the change check and applies its
    * values.
    */
   public int presetIndex;

   public SynthVoice(short[] sampleTable) {
      int sampleTableSize = sampleTable.length;
      ServiceHolder holder = new ServiceHolder((byte)12, false);
      // The table is copied into a fresh array, so later changes to the caller's array do not
      // reach the queued sample data.
      short[] samples = (short[])(holder.value = new short[sampleTableSize]);
      holder.size = sampleTableSize;
      System.arraycopy(sampleTable, 0, samples, 0, sampleTable.length);
      this.sampleData = holder;
      this.envelopeSource = new EnvelopeSource((byte)1);
      VoiceOutput output = new VoiceOutput();
      output.addPort(output.dataQueue = new com.jsyn.ports.a());
      Port amplitude = new Port(1, "Amplitude", 1.0);
      output.amplitude = amplitude;
      output.addPort(amplitude);
      Port rate = new Port(1, "Rate", 1.0);
      output.rate = rate;
      output.addPort(rate);
      output.addPort(output.output = new Envelope());
      output.running = true;
      output.scale = 1.0;
      this.voiceOutput = output;
      FilterSource source = new FilterSource((byte)2);
      // Each voice seeds its own RandomSource from a new Random, so voices do not share one seed.
      int seed = (new Random()).nextInt();
      RandomSource random = new RandomSource();
      random.seed = seed;
      source.random = random;
      source.addPort(source.amplitude = new Port(1, "Amplitude", 1.0));
      source.addPort(source.output = new Envelope());
      this.filterSource = source;
      this.ampUnit = new com.jsyn.unitgen.b();
      this.filterUnit = new com.jsyn.unitgen.b();
      this.filterCutoffPort = this.filterUnit.n;
      Filter filter = new Filter();
      Port frequency = new Port("Frequency");
      filter.frequency = frequency;
      filter.addPort(frequency);
      // Range 40 to 6000 with 400 as default; the Cutoff port copies this range at the end of the
      // constructor.
      frequency.setup(40.0D, 400.0D, 6000.0D);
      Port filterCutoff = this.filterCutoffPort;
      filter.addPort(filter.amplitude = new Port(1, "Amplitude", 1.0));
      Port q = new Port("Q");
      filter.resonance = q;
      filter.addPort(q);
      q.setup(0.1D, 1.0D, 10.0D);
      this.filterCircuit = filter;
      Port amp = this.ampPort = this.envelopeSource.inputB;
      EnvelopeSource pitchScaler = new EnvelopeSource((byte)1);
      this.pitchPort = pitchScaler.inputA;
      AbstractMap ports = this.portsByName;
      EnvelopeSource cutoffAdder = new EnvelopeSource((byte)0);
      this.cutoffPort = cutoffAdder.inputB;
      Port cutoff = this.cutoffPort;
      EnvelopeSource pressureScaler = new EnvelopeSource((byte)1);
      this.addUnit(pitchScaler);
      this.addUnit(this.envelopeSource);
      this.addUnit(pressureScaler);
      this.addUnit(this.voiceOutput);
      this.addUnit(this.filterSource);
      this.addUnit(this.ampUnit);
      this.addUnit(this.filterUnit);
      this.addUnit(this.filterCircuit);
      this.addUnit(cutoffAdder);
      // filterUnit's g feeds cutoffAdder, whose other input is Cutoff, and cutoffAdder drives the
      // filter frequency; pitchScaler drives voiceOutput's rate; envelopeSource passes through
      // pressureScaler into ampUnit's n.
      this.filterUnit.g.connect(0, cutoffAdder.inputA, 0);
      cutoffAdder.output.connect(0, frequency, 0);
      pitchScaler.output.connect(0, rate, 0);
      this.envelopeSource.output.connect(0, pressureScaler.inputA, 0);
      pressureScaler.output.connect(0, this.ampUnit.n, 0);
      this.exportPort(amp, "Amplitude");
      this.exportPort(this.pitchPort, "Frequency");
      this.exportPort(cutoff, "Cutoff");
      // Timbre is an alias for the same cutoff port, reachable only through findPort's lower-case
      // fallback.
      ports.put("Timbre".toLowerCase(), cutoff);
      Port freqScaler = pitchScaler.inputB;
      this.exportPort(freqScaler, "FreqScaler");
      this.exportPort(filterCutoff, "FilterEnvDepth");
      this.filterUnit.m(this, "Filter");
      this.ampUnit.m(this, "Amp");
      // Frequency takes the rate port's range, as pitchScaler's output drives that rate.
      this.pitchPort.setup(rate.minimum, rate.defaultValue, rate.maximum);
      freqScaler.setup(0.2D, 1.0D, 4.0D);
      cutoff.setup(frequency.minimum, frequency.defaultValue, frequency.maximum);
      filterCutoff.setup(-4000.0D, 2000.0D, 4000.0D);
      amplitude.set(0.5D);
      GatePort gate = this.ampUnit.f;
      gate.owner = this;
      gate.linked = true;
      // addUnit copied the voice's active state to each unit; this call turns the whole circuit
      // off together.
      this.setActive(false);
      pressureScaler.inputB.setup(1.0D, 1.0D, 4.0D);
      ports.put("Pressure".toLowerCase(), pressureScaler.inputB);
      this.presetIndex = -1;
      this.setPreset(0);
   }

   @Override
   public final OutputPort findPort(String name) {
      OutputPort port = super.findPort(name);
      // Only when the normal lookup finds nothing is the lower-cased name tried, so "TIMBRE" and
      // "timbre" both reach the cutoff port.
      if (port == null) {
         return (OutputPort)this.portsByName.get(name.toLowerCase());
      }

      return port;
   }

   @Override
   public final void propagateSettings(Synthesizer synthesizer) {
      super.propagateSettings(synthesizer);
      Iterator iterator = this.units.iterator();

      while (iterator.hasNext()) {
         ((UnitGenerator)iterator.next()).propagateSettings(synthesizer);
      }

   }

   @Override
   public final void setActive(boolean active) {
      super.setActive(active);
      Iterator iterator = this.units.iterator();

      while (iterator.hasNext()) {
         ((UnitGenerator)iterator.next()).setActive(active);
      }

   }

   @Override
   public final void start() {
      Iterator iterator = this.units.iterator();

      while (iterator.hasNext()) {
         ((UnitGenerator)iterator.next()).start();
      }

   }

   @Override
   public final void stop() {
      Iterator iterator = this.units.iterator();

      while (iterator.hasNext()) {
         ((UnitGenerator)iterator.next()).stop();
      }

   }

   @Override
   public final Envelope getOutputPort() {
      return this.ampUnit.g;
   }

   @Override
   public final void noteOn(double frequency, double amplitude, Sink time) {
      // frequency to MIDI pitch
      double pitch = Math.log(frequency / Tuning.referenceFrequency) * 12.0D / Math.log(2.0D) + 69.0D;
      Region region = this.currentRegion;
      // For non-negative pitch this rounds to nearest: 60.4 gives key 60 and 60.5 gives 61; a
      // frequency equal to Tuning.referenceFrequency gives pitch 69.
      int key = (int)(0.5D + pitch);
      // The search runs only when no region is held or the key lies outside it; it starts at the
      // preset's LAYER_START entry and stops at the first region covering the key, or at the last
      // region if none does, which is then used anyway.
      if (region == null || region.lowKey > key || region.highKey < key) {
         int preset = this.presetIndex;
         int index = ShuffleChip.LAYER_START[preset];

         // 0x8000 marks the last region of a preset
         for(region = ShuffleChip.lookup(index); (region.lowKey > key || region.highKey < key) && (region.flags & 0x8000) == 0; region = ShuffleChip.lookup(index)) {
            ++index;
         }
      }

      int sampleIndex = region.sampleIndex;
      int useNoise = region.flags & 2;
      com.jsyn.unitgen.b filterEnvelope = this.filterUnit;
      com.jsyn.unitgen.b ampEnvelope = this.ampUnit;
      envelopes: {
         if (useNoise != 0) {
            this.currentNote = -1;
            this.sampleCount = 0;
         } else {
            // A sample index of 150 or more skips the envelope setup and leaves currentRegion
            // null, so the note is dropped and the next one searches again.
            if (sampleIndex >= 150) {
               region = null;
               break envelopes;
            }

            this.currentNote = ShuffleChip.PRIMARY[sampleIndex];
            this.sampleCount = ShuffleChip.SECONDARY[sampleIndex];
         }

         // 17 shorts per envelope entry
         int base = region.envelopeIndex * 17;
         short[] table = ShuffleChip.SAMPLE_TABLE;
         short ampAttack = table[base];
         short ampDecay = table[base + 1];
         short ampSustain = table[base + 2];
         short ampRelease = table[base + 3];
         // Zero attack is refused here because it would make the attack quotient below infinite.
         Assertions.require(ampAttack != 0);
         short filterAttack = table[base + 4];
         short filterDecay = table[base + 5];
         short filterSustain = table[base + 6];
         short filterRelease = table[base + 7];
         Assertions.require(filterAttack != 0);
         short cutoffCents = table[base + 13];
         // Attack 100 gives 4194304 / 2205000, about 1.90, and larger attacks shrink it toward the
         // 0.005 floor; sustain is scaled by 1/32768, so 16384 becomes 0.5, and release never goes
         // below 0.02.
         ampEnvelope.i.setAt(Math.max(0.005D, 4.194304E06D / (ampAttack * 22050)), time);
         ampEnvelope.k.setAt(Scaler.toRate(ampDecay), time);
         ampEnvelope.l.setAt(ampSustain * 3.0517578125E-5D, time);
         ampEnvelope.m.setAt(Math.max(0.02D, Scaler.toRate(ampRelease)), time);
         filterEnvelope.i.setAt(Math.max(0.005D, 4.194304E06D / (filterAttack * 22050)), time);
         filterEnvelope.k.setAt(Scaler.toRate(filterDecay), time);
         filterEnvelope.l.setAt(filterSustain * 3.0517578125E-5D, time);
         filterEnvelope.m.setAt(Math.max(0.02D, Scaler.toRate(filterRelease)), time);
         Port cutoff = this.cutoffPort;
         // Positive cents set cutoff to 2^((cents/100 - 69)/12) times the reference frequency, so
         // 6900 gives the reference and 8100 twice it; zero or negative cents fall back to 4000.
         if (cutoffCents > 0) {
            double reference = Tuning.referenceFrequency;
            cutoff.set(Math.pow(2.0D, (cutoffCents * 0.01D - 69.0D) * 0.08333333333333333D) * reference);
         } else {
            cutoff.set(4000.0D);
         }
      }

      this.currentRegion = region;
      if (region == null) {
         return;
      }

      int flags = region.flags;
      // Rate is 2 raised to MathUtil.scaleBy's result on the region's pitch offset and the note
      // pitch, times 22050.
      double rate = Math.pow(2.0D, MathUtil.scaleBy(region.pitchOffset, 0.01D, pitch, 12.0D)) * 22050.0D;
      // Level scales the region gain by 1/32768 and by the square of the amplitude, times 10: gain
      // 16384 at amplitude 0.5 gives 0.5 × 0.25 × 10 = 1.25.
      double level = region.gain * 3.0517578125E-5D * (amplitude * amplitude) * 10.0D;
      this.pitchPort.setAt(rate, time);
      this.ampPort.setAt(level, time);
      ampEnvelope.f.setOn(true, time);
      filterEnvelope.f.setOn(true, time);
      VoiceOutput output = this.voiceOutput;
      SignalSource outputPort = output.output;
      com.jsyn.ports.a queue = output.dataQueue;
      // Both sources are disconnected before one is reconnected, so exactly one of them feeds
      // envelopeSource's first input for each note.
      outputPort.disconnectAll();
      FilterSource source = this.filterSource;
      source.output.disconnectAll();
      EnvelopeSource envelope = this.envelopeSource;
      // Flag-2 regions take filterSource's output and queue no sample data.
      if ((flags & 2) != 0) {
         source.output.connect(0, envelope.inputA, 0);
         return;
      }

      output.output.connect(0, envelope.inputA, 0);
      queue.getClass();
      // The PortCommand is handed to the queue at the note time, ahead of the sample commands that
      // follow.
      queue.d(time, new PortCommand(queue, (byte)1));
      ServiceHolder samples = this.sampleData;
      if ((flags & 1) != 0) {
         int start = this.currentNote;
         int loopStart = region.loopStart + start;
         // Offsets are absolute within sampleData: with currentNote 1000, loopStart 200 and
         // loopEnd 700, the lead-in covers 200 values from 1000 and the loop 500 values from 1200.
         int loopLength = region.loopEnd + start - loopStart;
         // No lead-in is queued when the region's loop starts at its first sample.
         if (loopStart > start) {
            queue.d(time, queue.e(samples, start, loopStart - start));
         }

         QueueDataCommand command = queue.e(samples, loopStart, loopLength);
         // loop forever
         command.u = -1;
         queue.d(time, command);
         return;
      }

      // Unlooped regions queue sampleCount values from currentNote once.
      queue.d(time, queue.e(samples, this.currentNote, this.sampleCount));
   }

   @Override
   public final void setPreset(int preset) {
      // Only a change of preset resets anything; repeating the same index keeps the current
      // settings and region.
      if (this.presetIndex != preset) {
         // noteOn overwrites these envelope and cutoff values from the region table, so they hold
         // only until a note plays.
         com.jsyn.unitgen.b ampEnvelope = this.ampUnit;
         ampEnvelope.i.set(0.1D);
         ampEnvelope.k.set(0.9D);
         ampEnvelope.l.set(0.1D);
         ampEnvelope.m.set(0.1D);
         com.jsyn.unitgen.b filterEnvelope = this.filterUnit;
         filterEnvelope.i.set(0.01D);
         filterEnvelope.k.set(0.6D);
         filterEnvelope.l.set(0.4D);
         filterEnvelope.m.set(1.0D);
         Filter filter = this.filterCircuit;
         filter.resonance.set(1.0D);
         Port cutoff = this.cutoffPort;
         cutoff.set(5000.0D);
         Port filterCutoff = this.filterCutoffPort;
         filterCutoff.set(500.0D);
         // Clearing the region forces the next noteOn to search from the new preset's LAYER_START
         // entry.
         this.currentRegion = null;
         this.presetIndex = preset;
         // Preset 0 sets the ampUnit values and filter cutoff depth to the same values again, but
         // lowers cutoff to 300 and raises resonance to 3.
         if (preset == 0) {
            ampEnvelope.i.set(0.1D);
            ampEnvelope.k.set(0.9D);
            ampEnvelope.l.set(0.1D);
            ampEnvelope.m.set(0.1D);
            cutoff.set(300.0D);
            filterCutoff.set(500.0D);
            filter.resonance.set(3.0D);
         }
      }

   }

   @Override
   public final void finishVoice(Sink time) {
      // Nothing happens when no note is held, which includes after a dropped note or a preset
      // change.
      if (this.currentRegion != null) {
         this.ampUnit.f.setOn(false, time);
         this.filterUnit.f.setOn(false, time);
         Region region = this.currentRegion;
         region.getClass();
         int flags = region.flags;
         // A tail is queued only for looped sample regions, which have flag 1 set and flag 2 clear.
         if ((flags & 2) == 0 && (flags & 1) != 0) {
            int loopEnd = region.loopEnd;
            int count = this.sampleCount;
            // The tail runs from loopEnd to the end of the sample: with sampleCount 1000 and
            // loopEnd 700, 300 values are queued from currentNote + 700; a loopEnd of 999 or more
            // queues nothing.
            if (loopEnd + 1 < count) {
               int start = this.currentNote + loopEnd;
               com.jsyn.ports.a queue = this.voiceOutput.dataQueue;
               queue.d(time, queue.e(this.sampleData, start, count - loopEnd));
            }
         }
      }
   }

   /**
    * Claims an unparented unit for this voice and matches its active state to the voice's; a unit
    * that already has a parent goes to TransitionHelper.throwRuntime.
    */
   public final void addUnit(UnitGenerator unit) {
      this.units.add(unit);
      if (unit.parent == null) {
         unit.parent = this;
         unit.setActive(this.active);
         return;
      }

      TransitionHelper.throwRuntime("Unit is already in a circuit.");
   }
}
