/*
 * Holds a vector path's name and node array, building a new array of new nodes on the way in so
 * the held array is never the caller's. setPathData reuses the existing node objects when the
 * incoming nodes have the same layout and allocates fresh ones otherwise.
 */
package unnamed;

public abstract class PathDataHolder extends VectorObject {
    public PathDataNode[] pathData = null;
    public int fillType = 0;
    public String pathName;

    public PathDataHolder() {
    }

    /**
     * The source must already have path data, because a null pathData makes sourceNodes.length
     * throw.
     */
    public PathDataHolder(PathDataHolder pathDataHolder) {
        this.pathName = pathDataHolder.pathName;
        PathDataNode[] sourceNodes = pathDataHolder.pathData;
        PathDataNode[] copiedNodes = new PathDataNode[sourceNodes.length];
        for (int i = 0; i < sourceNodes.length; i++) {
            copiedNodes[i] = new PathDataNode(sourceNodes[i]);
        }
        this.pathData = copiedNodes;
    }

    public PathDataNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathDataNode[] nodes) {
        PathDataNode[] currentNodes = this.pathData;
        boolean sameShape = false;
        // Layouts match only when both arrays exist, their lengths agree and each pair has the
        // same type and parameter count. For example, nodes with 2 and 2 params against nodes with
        // 2 and 6 params force reallocation.
        if (currentNodes != null && nodes != null && currentNodes.length == nodes.length) {
            int i = 0;
            while (true) {
                if (i >= currentNodes.length) {
                    sameShape = true;
                    break;
                } else {
                    if (currentNodes[i].type != nodes[i].type || currentNodes[i].params.length != nodes[i].params.length) {
                        break;
                    }
                    i++;
                }
            }
        }
        if (sameShape) {
            // Same node layout: copy the values in place instead of reallocating
            PathDataNode[] targetNodes = this.pathData;
            for (int i2 = 0; i2 < nodes.length; i2++) {
                targetNodes[i2].type = nodes[i2].type;
                for (int i3 = 0; i3 < nodes[i2].params.length; i3++) {
                    targetNodes[i2].params[i3] = nodes[i2].params[i3];
                }
            }
            return;
        }
        // nodes must be non-null, since a null argument also reaches this length read.
        PathDataNode[] copiedNodes = new PathDataNode[nodes.length];
        for (int i4 = 0; i4 < nodes.length; i4++) {
            copiedNodes[i4] = new PathDataNode(nodes[i4]);
        }
        this.pathData = copiedNodes;
    }
}
