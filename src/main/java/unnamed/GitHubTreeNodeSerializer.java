package unnamed;

/**
 * Serializer for GitHubTreeNode with five fields: path and type are required, mode, sha and size
 * are optional and nullable.
 */
public final class GitHubTreeNodeSerializer implements b52 {
    public static final GitHubTreeNodeSerializer INSTANCE = new GitHubTreeNodeSerializer();
    private static final qe5 descriptor;

    @Override
    public final dt2[] childSerializers() {
        yu5 stringSerializer = yu5.a;
        return new dt2[]{stringSerializer, jt.D(stringSerializer), stringSerializer, jt.D(stringSerializer), jt.D(xa3.a)};
    }

    @Override
    public final Object deserialize(qz0 decoder) {
        qe5 descriptor = GitHubTreeNodeSerializer.descriptor;
        no0 reader = decoder.c(descriptor);
        int index = 1;
        // Bit n records that field n was read, so field 0 sets 1 and field 4 sets 16; a node with
        // only path and type gives 5.
        int flags = 0;
        String path = null;
        String mode = null;
        String type =null;
        String sha = null;
        Long size = null;

        while (index != 0) {
            int field = reader.j(descriptor);
            switch (field) {
            // -1 means the decoder has no more fields, which ends the loop.
            case -1:
                index = 0;
                break;
            case 0:
                String pathValue = reader.o(descriptor, 0);
                flags |= 1;
                path = pathValue;
                break;
            case 1:
                mode = (String)reader.y(descriptor, 1, yu5.a, mode);
                flags |= 2;
                break;
            case 2:
                type = reader.o(descriptor, 2);
                flags |= 4;
                break;
            case 3:
                sha = (String)reader.y(descriptor, 3, yu5.a, sha);
                flags |= 8;
                break;
            case 4:
                size = (Long)reader.y(descriptor, 4, xa3.a, size);
                flags |= 16;
                break;
            // An unknown field index is reported through l01.g and no node is produced.
            default:
                l01.g(field);
                return null;
            }
        }

        reader.a(descriptor);
        return new GitHubTreeNode(flags, path, mode, type, sha, size);
    }

    @Override
    public final qe5 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(dj1 encoder, Object value) {
        GitHubTreeNode node = (GitHubTreeNode)value;
        node.getClass();
        qe5 descriptor = GitHubTreeNodeSerializer.descriptor;
        oo0 output = encoder.c(descriptor);
        String path = node.path;
        Long size = node.size;
        String sha = node.sha;
        String mode = node.mode;
        output.w(descriptor, 0, path);
        // Optional fields are skipped when null unless the encoder asks for defaults to be
        // written.
        if (output.g(descriptor) || mode != null) {
            output.z(descriptor, 1, yu5.a, mode);
        }

        output.w(descriptor, 2, node.type);
        if (output.g(descriptor) || sha != null) {
            output.z(descriptor, 3, yu5.a, sha);
        }

        if (output.g(descriptor) || size != null) {
            output.z(descriptor, 4, xa3.a, size);
        }

        output.a(descriptor);
    }

    static {
        // The serial name and field order here must match the field indices used in deserialize
        // and serialize.
        fq4 serialDescriptor = new fq4("com.velmelio.booming.data.remote.github.model.GitHubTreeNode", INSTANCE, 5);
        serialDescriptor.l("path", false);
        serialDescriptor.l("mode", true);
        serialDescriptor.l("type", false);
        serialDescriptor.l("sha", true);
        serialDescriptor.l("size", true);
        descriptor = serialDescriptor;
    }
}
