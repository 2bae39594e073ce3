/*
 * Tree node whose left and right branches are fetched per child height.
 */
package unnamed;

public interface BranchedNode extends TreeNode {
    TreeNode getLeftBranch(int childHeight);
    TreeNode getRightBranch(int childHeight);
}
