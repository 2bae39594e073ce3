/*
 * Holds one tree entry decoded by kotlinx.serialization, in which path and type are required and
 * mode, sha and size are optional and null when absent. The constructor reads a bitmask of which
 * fields the input contained. It fails when a required field is missing and fills each absent
 * optional field with null. equals, hashCode and toString each use all five fields in declaration
 * order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GitHubTreeNode {
    public static final SerializerProvider3 Companion = new SerializerProvider3();
    public final String path;
    public final String mode;
    public final String type;
    public final String sha;
    public final Long size;

    /**
     * Bit 1 marks path, 2 marks mode, 4 marks type, 8 marks sha and 0x10 marks size. Example:
     * seenFields 13 (1+4+8) keeps path, type and sha and sets mode and size to null. seenFields 3
     * gives 3 & 5 = 1, so the required check fails.
     */
    public GitHubTreeNode(int seenFields, String path, String mode, String type, String sha, Long size) {
        // path and type must both be present
        if (5 != (seenFields & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 5, GitHubTreeNodeSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; it ends this path before any final field is
            // assigned.
            throw null;
        }
        this.path = path;
        if ((seenFields & 2) == 0) {
            this.mode = null;
        } else {
            this.mode = mode;
        }
        this.type = type;
        if ((seenFields & 8) == 0) {
            this.sha = null;
        } else {
            this.sha = sha;
        }
        if ((seenFields & 0x10) == 0) {
            this.size = null;
            return;
        }
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GitHubTreeNode)) {
            return false;
        }
        GitHubTreeNode other = (GitHubTreeNode) o;
        if (!ObjectChecks.areEqual(path, other.path)) {
            return false;
        }
        if (!ObjectChecks.areEqual(mode, other.mode)) {
            return false;
        }
        if (!ObjectChecks.areEqual(type, other.type)) {
            return false;
        }
        if (!ObjectChecks.areEqual(sha, other.sha)) {
            return false;
        }
        if (!ObjectChecks.areEqual(size, other.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running total and multiplies by 31. A null
        // optional field adds 0.
        int pathHash = path.hashCode() * 31;
        int modeHash = (pathHash + (mode == null ? 0 : mode.hashCode())) * 31;
        int typeHash = (modeHash + type.hashCode()) * 31;
        int shaHash = (typeHash + (sha == null ? 0 : sha.hashCode())) * 31;
        return shaHash + (size != null ? size.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GitHubTreeNode(path=").append(path).append(", mode=").append(mode).append(", type=");
        builder.append(type).append(", sha=").append(sha).append(", size=");
        return builder.append(size).append(")").toString();
    }
}
