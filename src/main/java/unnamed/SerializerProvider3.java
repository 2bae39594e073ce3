/*
 * Returns the shared GitHubTreeNodeSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    public final KSerializer<GitHubTreeNode> serializer() {
        return GitHubTreeNodeSerializer.INSTANCE;
    }
}
