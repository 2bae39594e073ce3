/*
 * Reads and writes a tree node with five elements in a fixed index order: path, mode, type, sha,
 * size. path and type are required strings, while mode, sha and size are nullable and optional.
 * Decoding collects whichever elements the input holds, recording a presence bit for each, and
 * hands the values and the bits to the node constructor. Encoding always writes the required
 * elements and writes the optional ones only when they are non-null or the format asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GitHubTreeNodeSerializer implements GeneratedSerializer<GitHubTreeNode> {
    public static final GitHubTreeNodeSerializer INSTANCE = new GitHubTreeNodeSerializer();
    /**
     * Built once in the static block and shared by every call, so element indices must match the
     * order of addElement there.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element index; indices 1, 3 and 4 are wrapped as nullable to match
        // the optional, nullable elements.
        return new KSerializer<?>[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final GitHubTreeNode deserialize(Decoder decoder) {
        SerialDescriptor descriptor = GitHubTreeNodeSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        // Acts only as the loop flag: it stays nonzero until the decoder reports the end of the
        // structure.
        int index = 1;
        // One bit per decoded element: path 1, mode 2, type 4, sha 8, size 16. Input holding only
        // path and type yields 5.
        int flags = 0;
        String path = null;
        String mode = null;
        String type =null;
        String sha = null;
        Long size = null;

        while (index != 0) {
            int field = reader.decodeElementIndex(descriptor);
            switch (field) {
            // -1 is the decoder's end-of-structure marker, which stops the loop.
            case -1:
                index = 0;
                break;
            case 0:
                String pathValue = reader.decodeStringElement(descriptor, 0);
                flags |= 1;
                path = pathValue;
                break;
            case 1:
                // The current value is passed as the previous one, so a repeated key decodes
                // against what was already read.
                mode = (String)reader.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, mode);
                flags |= 2;
                break;
            case 2:
                type = reader.decodeStringElement(descriptor, 2);
                flags |= 4;
                break;
            case 3:
                sha = (String)reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, sha);
                flags |= 8;
                break;
            case 4:
                size = (Long)reader.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, size);
                flags |= 16;
                break;
            // An unknown field index fails the decoding and no node is produced.
            default:
                throw new UnknownFieldException(field);
            }
        }

        // endStructure must run before the node is built so the decoder can close the structure.
        reader.endStructure(descriptor);
        // Elements that never appeared stay null, and their bits stay clear in the mask passed
        // along.
        return new GitHubTreeNode(flags, path, mode, type, sha, size);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, GitHubTreeNode value) {
        GitHubTreeNode node = (GitHubTreeNode)value;
        // A null node fails here with NullPointerException before any output is started.
        node.getClass();
        SerialDescriptor descriptor = GitHubTreeNodeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String path = node.path;
        Long size = node.size;
        String sha = node.sha;
        String mode = node.mode;
        // Required elements are written unconditionally, with no check for null.
        output.encodeStringElement(descriptor, 0, path);
        // With defaults not requested, a null mode is left out entirely instead of being written
        // as null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || mode != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, mode);
        }

        output.encodeStringElement(descriptor, 2, node.type);
        if (output.shouldEncodeElementDefault(descriptor, 3) || sha != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, sha);
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || size != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, size);
        }

        output.endStructure(descriptor);
    }

    static {
        // Five elements; the second argument of addElement marks an element as optional, which is
        // true for mode, sha and size.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.velmelio.booming.data.remote.github.model.GitHubTreeNode", INSTANCE, 5);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("mode", true);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("sha", true);
        serialDescriptor.addElement("size", true);
        descriptor = serialDescriptor;
    }
}
