/*
 * Turns a metadata buffer into entries, depending on format. The default format reads two
 * null-terminated strings, two unsigned 32-bit values and the remaining bytes as payload, and
 * returns one EventMessageEntry. Format 0 accepts only buffers whose first byte is 116. It walks
 * the bit-packed section's application loops and, inside each, its length-prefixed descriptors. It
 * pairs a base string with a path string into ApplicationInfoEntry objects, and returns null when
 * nothing usable is found.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class MetadataBufferParser extends Assertions {
    public final byte format;

    public MetadataBufferParser(final byte format) {
        super();
        this.format = format;
    }

    @Override
    public final MetadataEntries parseMetadata(final MetadataInputBuffer inputBuffer, final ByteBuffer obj) {
        switch (this.format) {
            default: {
                final Object shared = ByteReader.EMPTY;
                final ByteReader reader = new ByteReader(obj.limit(), obj.array());
                final String first = reader.readNullTerminatedString();
                // If either string is null, getClass throws NullPointerException, so an entry is
                // never built with a missing string.
                first.getClass();
                final String second = reader.readNullTerminatedString();
                second.getClass();
                final long firstValue = reader.readUnsignedInt();
                final long secondValue = reader.readUnsignedInt();
                // The payload is everything from the reader's current position up to its limit,
                // copied out of the shared backing array.
                final byte[] data = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
                return new MetadataEntries(new MetadataEntry[] { new EventMessageEntry(first, second, firstValue, secondValue, data) });
            }
            case 0: {
                MetadataEntries entries = null;
                // obj.get() advances the ByteBuffer itself. The BitReader below is built from the
                // backing array and limit, not from that position.
                if (obj.get() == 116) {
                    final BitReader reader = new BitReader(obj.limit(), obj.array());
                    reader.skipBits(12);
                    final int sectionLength = reader.readBits(12);
                    // Parsing stops four bytes before the section's stated end. For example, at
                    // byte position 3 with a length of 40, the loop runs while the position is
                    // below 39.
                    final int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                    reader.skipBits(44);
                    reader.skipBytes(reader.readBits(12));
                    reader.skipBits(16);
                    final ArrayList<ApplicationInfoEntry> list = new ArrayList<ApplicationInfoEntry>();
                    while (reader.getBytePosition() < sectionEnd) {
                        // Per-application layout: 48 skipped bits, an 8-bit control code, 4
                        // skipped bits and a 12-bit descriptor-loop length in bytes.
                        reader.skipBits(48);
                        final int controlCode = reader.readBits(8);
                        reader.skipBits(4);
                        final int loopLength = reader.readBits(12);
                        final int loopEnd = reader.getBytePosition() + loopLength;
                        String base = null;
                        String path = null;
                        while (reader.getBytePosition() < loopEnd) {
                            final int descriptorTag = reader.readBits(8);
                            final int descriptorLength = reader.readBits(8);
                            final int descriptorEnd = reader.getBytePosition() + descriptorLength;
                            if (descriptorTag == 2) {
                                final int protocolId = reader.readBits(16);
                                reader.skipBits(8);
                                if (protocolId == 3) {
                                    // A descriptor may hold several bases; each one overwrites
                                    // base, so the last one is kept. Extension strings are
                                    // skipped, each by its own 8-bit length.
                                    while (reader.getBytePosition() < descriptorEnd) {
                                        final int baseLength = reader.readBits(8);
                                        final byte[] dst = new byte[baseLength];
                                        reader.readBytes(baseLength, dst);
                                        base = new String(dst, StandardCharsets.US_ASCII);
                                        final int extensionCount = reader.readBits(8);
                                        for (int i = 0; i < extensionCount; ++i) {
                                            reader.skipBytes(reader.readBits(8));
                                        }
                                    }
                                }
                            }
                            else if (descriptorTag == 21) {
                                final byte[] dst2 = new byte[descriptorLength];
                                reader.readBytes(descriptorLength, dst2);
                                path = new String(dst2, StandardCharsets.US_ASCII);
                            }
                            // Jumping to descriptorEnd (in bits) realigns the reader whatever the
                            // branch consumed, so unknown tags and short reads cannot shift later
                            // descriptors.
                            reader.setPosition(descriptorEnd * 8);
                        }
                        reader.setPosition(loopEnd * 8);
                        // An application is kept only when both a base and a path were seen, and
                        // its URL is base followed by path.
                        if (base != null && path != null) {
                            list.add(new ApplicationInfoEntry(controlCode, base.concat(path)));
                        }
                    }
                    // An empty list leaves entries null, so the caller gets null rather than an
                    // empty MetadataEntries.
                    if (!list.isEmpty()) {
                        entries = new MetadataEntries(list);
                    }
                }
                return entries;
            }
        }
    }
}
