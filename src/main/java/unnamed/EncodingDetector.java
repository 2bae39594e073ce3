/*
 * Detects the character encoding of a byte stream that arrives in blocks. handleData checks the
 * first block for a byte order mark, then scans each byte to move inputState from PURE_ASCII to
 * ESC_ASCII or HIGHBYTE, building the matching probers on first need and feeding them the block.
 * When a prober is certain, charset is set and done makes later calls no-ops; otherwise finish
 * picks the most confident prober or plain ASCII. handleData relies on reset having set atStart
 * and inputState, and on probers being an array with at least three slots.
 */
package unnamed;

import java.util.ArrayList;

import org.mozilla.universalchardet.UniversalDetector$InputState;
import org.mozilla.universalchardet.prober.CharsetProber$ProbingState;

public final class EncodingDetector {
	// we stop parse data when done == true
	public boolean done;
	// set until the first data block has been checked for a byte order mark
	public boolean atStart;
	// detected charset
	public String charset;
	/**
	 * Set once a block with a positive length arrives; finish changes nothing while it is false.
	 */
	public boolean hasData;
	/**
	 * Stays true only while every byte seen in PURE_ASCII state is printable (32 to 126) or a tab,
	 * LF or CR; handleData never sets it back to true.
	 */
	public boolean asciiOnly;
	// previous ASCII byte
	public byte lastByte;
	// Input State
	public UniversalDetector$InputState inputState;
	// prober for escape-sequence encodings
	public EscapeProber escapeProber;
	/**
	 * Slot 0 holds group 0, slot 1 holds group 1 and slot 2 holds the ByteCountProber. They are
	 * built the first time a high byte is seen and are kept across reset.
	 */
	public EncodingProber[] probers;

	/**
	 * Settles on a charset after the last block. A charset already found through a byte order
	 * mark, the escape prober or a prober is kept and done is set; otherwise the result depends on
	 * the final inputState, and charset stays null when no rule applies.
	 */
	public final void finish() {
		String maxProberCharset;
		float maxProberConfidence = 0.0F;
		int maxProber = 0;

		if (hasData) {
			if (charset != null) {
				done = true;
				return;
			}
			if (inputState == UniversalDetector$InputState.HIGHBYTE) {

				// Strict comparison keeps the earlier prober on ties, e.g. confidences 0.1, 0.6,
				// 0.6 select index 1, which is accepted because 0.6 exceeds 0.2.
				for (int i = 0; i < probers.length; i++) {

					float proberConfidence = probers[i].getConfidence();
					if (proberConfidence > maxProberConfidence) {
						maxProberConfidence = proberConfidence;
						maxProber = i;
					}
				}
				if (maxProberConfidence > 0.2F) {
					maxProberCharset = probers[maxProber].getCharsetName();
					charset = maxProberCharset;
				}
			} else if (inputState == UniversalDetector$InputState.ESC_ASCII) {

			} else if (inputState == UniversalDetector$InputState.PURE_ASCII) {
				// Pure ASCII input is reported as ASCII only if every byte was printable or a tab,
				// LF or CR.
				if (asciiOnly) {
					maxProberCharset = CharsetNames.ASCII;
					charset = maxProberCharset;
				}
			}
		}
	}

	/**
	 * Scans the first length bytes of data and passes length on to the probers, so data may be
	 * longer than the useful input. Once done is set, the call does nothing.
	 */
	public final void handleData(int length, byte[] data) {
		EncodingProber[] probers = this.probers;
		if (!done) {
			if (length > 0) {
				hasData = true;
			}
			// Only the first call checks for a byte order mark; atStart is cleared even when the
			// block has three bytes or fewer, so such a block skips the check for good.
			if (atStart) {
				String encoding = null;
				atStart = false;
				if (length > 3) {
					// byte order mark at the start of the data
					if (data.length > 3) {
						int Byte1 = (data[0] & 255);
						int Byte2 = (data[1] & 255);
						int Byte3 = (data[2] & 255);
						int Byte4 = (data[3] & 255);
						// Leading bytes map straight to a charset, e.g. EF BB BF selects UTF_8, FF
						// FE 00 00 selects UTF_32LE, and FF FE followed by other bytes selects
						// UTF_16LE. The four-byte forms are tested before the two-byte ones.
						switch (Byte1) {

						case 0:
							if (Byte2 == 0 && Byte3 == 0xfe && Byte4 == 0xff) {
								encoding = CharsetNames.UTF_32BE;
							} else if (Byte2 == 0 && Byte3 == 0xff && Byte4 == 0xfe) {
								encoding = CharsetNames.UCS4_2143;
							}
							break;
						case 239:
							if (Byte2 == 0xbb && Byte3 == 0xbf) {
								encoding = CharsetNames.UTF_8;
							}
							break;
						case 254:
							if (Byte2 == 0xff && Byte3 == 0 && Byte4 == 0) {
								encoding = CharsetNames.UCS4_3412;
							} else if (Byte2 == 0xff) {
								encoding = CharsetNames.UTF_16BE;
							}
							break;
						case 255:
							if (Byte2 == 0xfe && Byte3 == 0 && Byte4 == 0) {
								encoding = CharsetNames.UTF_32LE;
							} else if (Byte2 == 0xfe) {
								encoding = CharsetNames.UTF_16LE;
							}
							break;
						}
					}
					// A byte order mark settles the encoding at once, so the block is not scanned
					// and detection ends.
					if (encoding != null) {
						charset = encoding;
						done = true;
						return;
					}
				}
			}
			for (int i = 0; i < length; ++i) {
				byte current = data[i];
				int Byte = (current & 255);
				// Any byte with the top bit set, except 160, moves input to HIGHBYTE; 160 goes
				// through the ASCII branch below.
				if ((current & 128) != 0 && Byte != 160) {
					if (this.inputState != UniversalDetector$InputState.HIGHBYTE) {
						this.inputState = UniversalDetector$InputState.HIGHBYTE;
						// Escape detection is dropped once high bytes appear, together with its
						// state.
						if (escapeProber != null) {
							escapeProber = null;
						}
						// Each group is built only while its slot is empty, and reset does not
						// empty the slots, so a reset stream reuses the same probers.
						if (probers[0] == null) {
							// Group 0 members each get a coding state machine, an analysis object
							// and a two-byte lastBytes buffer, and are reset before being added.
							ProberGroup mb = new ProberGroup((byte) 0);
							ArrayList groupProbers = new ArrayList<>();
							mb.probers = groupProbers;

							FirstDistributionProber u8 = new FirstDistributionProber();
							u8.codingStateMachine = new StateMachine(FirstDistributionProber.MODEL);
							CharDistribution u8Distribution = new CharDistribution((byte) 3);
							u8Distribution.frequencyTable = CharDistribution.FIRST_TABLE;
							u8Distribution.typicalRatio = 0.9F;
							u8.distribution = u8Distribution;
							u8.lastBytes = new byte[2];
							u8.reset();
							groupProbers.add(u8);

							Utf8Prober prober = new Utf8Prober();
							prober.counter = 0;
							prober.codingStateMachine = new StateMachine(Utf8Prober.MODEL);
							prober.reset();
							groupProbers.add(prober);

							SecondDistributionProber u16 = new SecondDistributionProber();
							u16.codingStateMachine = new StateMachine(SecondDistributionProber.MODEL);
							CharDistribution u16Distribution = new CharDistribution((byte) 0);
							u16Distribution.frequencyTable = CharDistribution.SECOND_TABLE;
							u16Distribution.typicalRatio = 0.75F;
							u16.distribution = u16Distribution;
							u16.lastBytes = new byte[2];
							u16.reset();
							groupProbers.add(u16);

							AlternateSequenceProber dist = new AlternateSequenceProber();
							dist.codingStateMachine = new StateMachine(AlternateSequenceProber.MODEL);
							dist.sequenceModel = new SequenceAnalysis((byte) 1);
							dist.distribution = new DistributionAnalysis((byte) 1);
							dist.lastBytes = new byte[2];
							dist.reset();
							groupProbers.add(dist);

							SequenceCharsetProber wrap = new SequenceCharsetProber();
							wrap.codingStateMachine = new StateMachine(SequenceCharsetProber.MODEL);
							wrap.sequenceModel = new SequenceAnalysis((byte) 0);
							wrap.distribution = new DistributionAnalysis((byte) 0);
							wrap.lastBytes = new byte[2];
							wrap.reset();
							groupProbers.add(wrap);

							ThirdDistributionProber sjis = new ThirdDistributionProber();
							sjis.codingStateMachine = new StateMachine(ThirdDistributionProber.MODEL);
							CharDistribution sjisDistribution = new CharDistribution((byte) 1);
							sjisDistribution.typicalRatio = 6.0F;
							sjisDistribution.frequencyTable = CharDistribution.THIRD_TABLE;
							sjis.distribution = sjisDistribution;
							sjis.lastBytes = new byte[2];
							sjis.reset();
							groupProbers.add(sjis);

							FourthDistributionProber jis = new FourthDistributionProber();
							jis.codingStateMachine = new StateMachine(FourthDistributionProber.MODEL);
							CharDistribution jisDistribution = new CharDistribution((byte) 2);
							jisDistribution.frequencyTable = CharDistribution.FOURTH_TABLE;
							jisDistribution.typicalRatio = 0.75F;
							jis.distribution = jisDistribution;
							jis.lastBytes = new byte[2];
							jis.reset();
							groupProbers.add(jis);

							// The group is reset only after its list is filled.
							mb.reset();

							probers[0] = mb;
						}
						if (probers[1] == null) {
							ProberGroup mb = new ProberGroup((byte) 1);
							ArrayList sbcsGroupProbers = new ArrayList<>();
							mb.probers = sbcsGroupProbers;

							// Each SingleByteProber in group 1 wraps one model built from a
							// constant, a precedence matrix, a ratio and a charset name.
							SharedMatrixModel TwoBy2 =
									new SharedMatrixModel(
											SharedMatrixModel.FIRST_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_FIRST);
							SingleByteProber TwoBy1 =
									new SingleByteProber(TwoBy2);
							sbcsGroupProbers.add(TwoBy1);
							SharedMatrixModel TwoBy2_1 =
									new SharedMatrixModel(
											SharedMatrixModel.SECOND_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_SECOND);
							SingleByteProber TwoBy1_1 =
									new SingleByteProber(TwoBy2_1);
							sbcsGroupProbers.add(TwoBy1_1);
							SharedMatrixModel TwoBy2_2 =
									new SharedMatrixModel(
											SharedMatrixModel.THIRD_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_THIRD);
							SingleByteProber TwoBy1_2 =
									new SingleByteProber(TwoBy2_2);
							sbcsGroupProbers.add(TwoBy1_2);
							SharedMatrixModel TwoBy2_3 =
									new SharedMatrixModel(
											SharedMatrixModel.FOURTH_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_FOURTH);
							SingleByteProber TwoBy1_3 =
									new SingleByteProber(TwoBy2_3);
							sbcsGroupProbers.add(TwoBy1_3);
							SharedMatrixModel TwoBy2_4 =
									new SharedMatrixModel(
											SharedMatrixModel.FIFTH_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_FIFTH);
							SingleByteProber TwoBy1_4 =
									new SingleByteProber(TwoBy2_4);
							sbcsGroupProbers.add(TwoBy1_4);
							SharedMatrixModel TwoBy2_5 =
									new SharedMatrixModel(
											SharedMatrixModel.SIXTH_ORDER,
											PrecedenceMatrices.SHARED_MATRIX,
											0.976601F,
											CharsetNames.SHARED_SIXTH);
							SingleByteProber TwoBy1_5 =
									new SingleByteProber(TwoBy2_5);
							sbcsGroupProbers.add(TwoBy1_5);
							PairModel NineBy2 =
									new PairModel(
											PairModel.FIRST_ORDER,
											PrecedenceMatrices.PAIR_MATRIX,
											0.982851F,
											CharsetNames.PAIR_FIRST);
							SingleByteProber NineBy1 =
									new SingleByteProber(NineBy2);
							sbcsGroupProbers.add(NineBy1);
							PairModel NineBy2_1 =
									new PairModel(
											PairModel.SECOND_ORDER,
											PrecedenceMatrices.PAIR_MATRIX,
											0.982851F,
											CharsetNames.PAIR_SECOND);
							SingleByteProber NineBy1_1 =
									new SingleByteProber(NineBy2_1);
							sbcsGroupProbers.add(NineBy1_1);
							AlternateModel TwelveBy2 =
									new AlternateModel(
											AlternateModel.FIRST_ORDER,
											PrecedenceMatrices.ALTERNATE_MATRIX,
											0.969392F,
											CharsetNames.SHARED_THIRD);
							SingleByteProber TwelveBy1 =
									new SingleByteProber(TwelveBy2);
							sbcsGroupProbers.add(TwelveBy1);
							AlternateModel TwelveBy2_1 =
									new AlternateModel(
											AlternateModel.SECOND_ORDER,
											PrecedenceMatrices.ALTERNATE_MATRIX,
											0.969392F,
											CharsetNames.SHARED_FIRST);
							SingleByteProber TwelveBy1_1 =
									new SingleByteProber(TwelveBy2_1);
							sbcsGroupProbers.add(TwelveBy1_1);
							OwnMatrixModel Model1 =
									new OwnMatrixModel(
											OwnMatrixModel.FIRST_ORDER,
											OwnMatrixModel.FIRST_MATRIX,
											0.926386F,
											CharsetNames.OWN_FIRST);
							SingleByteProber NewHebrewProbers = new SingleByteProber(Model1);
							sbcsGroupProbers.add(NewHebrewProbers);
							OwnMatrixModel Model2 =
									new OwnMatrixModel(
											OwnMatrixModel.SECOND_ORDER,
											OwnMatrixModel.SECOND_MATRIX,
											0.984004F,
											CharsetNames.OWN_SECOND);
							// The paired prober is built with null links and reset first, because
							// the two SingleByteProbers that share Model2 take it in their
							// constructors. The links are filled in once both exist, and the false
							// and true flags set the two apart.
							PairedProber NewHebrewProber = new PairedProber();
							NewHebrewProber.forwardProber = null;
							NewHebrewProber.reverseProber = null;
							NewHebrewProber.reset();
							SingleByteProber FinalFormHebrewProber =
									new SingleByteProber(
											Model2,
											false,
											NewHebrewProber);
							SingleByteProber LogicalHebrewProber =
									new SingleByteProber(
											Model2,
											true,
											NewHebrewProber);
							NewHebrewProber.forwardProber =
									FinalFormHebrewProber;
							NewHebrewProber.reverseProber =
									LogicalHebrewProber;
							// All three join group 1 alongside the other single-byte probers.
							sbcsGroupProbers.add(NewHebrewProber);
							sbcsGroupProbers.add(FinalFormHebrewProber);
							sbcsGroupProbers.add(LogicalHebrewProber);
							mb.reset();
							probers[1] = mb;
						}
						if (probers[2] == null) {
							// Slot 2 holds a ByteCountProber with a four-element counts array,
							// reset before use.
							ByteCountProber mb = new ByteCountProber();
							mb.counts = new int[4];
							mb.reset();
							probers[2] = mb;
						}
					}
				} else {
					// Escape detection starts only from PURE_ASCII, so input that has reached
					// HIGHBYTE never returns to ESC_ASCII.
					UniversalDetector$InputState inputState = this.inputState;
					// ESC (0x1B) or "~{" starts an escape sequence
					if (inputState == UniversalDetector$InputState.PURE_ASCII
							&& (Byte == 27
									|| (Byte == 123 && lastByte == 126))) {
						inputState = UniversalDetector$InputState.ESC_ASCII;
						this.inputState = inputState;
					}
					if (inputState == UniversalDetector$InputState.PURE_ASCII &&
							asciiOnly) {
						asciiOnly = Byte >= 32 && Byte <= 126 || Byte == 10 || Byte == 13 || Byte == 9;
					}
					// Kept across calls, so a "~" at the end of one block and a "{" at the start
					// of the next still start an escape sequence.
					lastByte = current;
				}
			}
			// The whole block, including bytes before the state changed, goes to the probers for
			// the state reached at the end of the scan.
			UniversalDetector$InputState inputState = this.inputState;
			if (inputState == UniversalDetector$InputState.ESC_ASCII) {
				EscapeProber escapeCharsetProber = escapeProber;
				// The escape prober is built on first use with four state machines and kept until
				// a high byte drops it.
				if (escapeCharsetProber == null) {
					escapeCharsetProber = new EscapeProber();
					StateMachine[] machines = new StateMachine[4];
					escapeCharsetProber.codingStateMachines = machines;
					machines[0] = new StateMachine(EscapeProber.FIRST_MODEL);
					machines[1] = new StateMachine(EscapeProber.SECOND_MODEL);
					machines[2] = new StateMachine(EscapeProber.THIRD_MODEL);
					machines[3] = new StateMachine(EscapeProber.FOURTH_MODEL);
					escapeCharsetProber.reset();
					escapeProber = escapeCharsetProber;
				}
				escapeCharsetProber.feed(length, data);
				// Escape input ends detection once the escape prober has set detectedCharset.
				charset = escapeProber.detectedCharset;
				if (charset != null) {
					done = true;
				}
				return;
			} else if (inputState == UniversalDetector$InputState.HIGHBYTE) {
				// Every slot is fed in order; the first prober to report FOUND_IT sets the
				// charset, and later slots are not fed this block.
				for (int i = 0; i < probers.length; ++i) {
					if (probers[i].feed(length, data) == CharsetProber$ProbingState.FOUND_IT) {
						done = true;
						charset = probers[i].getCharsetName();
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns to the starting state for a new stream, keeping the probers already built and
	 * resetting them in place.
	 */
	public final void reset() {
		done = false;
		atStart = true;
		charset = null;
		hasData = false;
		inputState = UniversalDetector$InputState.PURE_ASCII;
		lastByte = 0;

		if (escapeProber != null) {
			escapeProber.reset();
		}

		for (int i = 0; i < probers.length; i++) {
			if (probers[i] != null) {
				probers[i].reset();
			}
		}
	}
}
