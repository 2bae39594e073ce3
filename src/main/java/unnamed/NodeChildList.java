/*
 * Applier over ViewNode trees whose current node must be a ContainerNode. Nodes are inserted
 * bottom-up only. Inserts, moves and removals all edit the current container's children list.
 * insertChild enforces a nesting limit by giving each nested container one less maxDepth than its
 * parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeChildList extends BaseApplier {

   public NodeChildList(Object root) {
      super(root);
   }

   /**
    * A current node that is not a ContainerNode goes to Errors.illegalState.
    */
   public final ArrayList getChildren() {
      ViewNode current = (ViewNode) this.current;
      if(current instanceof ContainerNode) {
         return ((ContainerNode) current).children;
      }
      Errors.illegalState("Current node cannot accept children");
      return null;
   }

   @Override
   public final void insertTopDown(int index, Object instance) {
      // Children are added bottom-up in insertChild.
   }

   @Override
   public final void moveRange(int from, int to, int count) {
      ArrayList children = this.getChildren();
      // Moving forward, removing the range first shifts later items left by count. For example, in
      // A B C D E with from 0, to 3, count 2, the destination is 1, giving C A B D E.
      int destination;
      if(from > to) {
         destination = to;
      } else {
         destination = to - count;
      }

      if(count == 1) {
         // Adjacent positions are swapped in place with two nested set calls.
         if(from != to + 1 && from != to - 1) {
            children.add(destination, children.remove(from));
         } else {
            children.set(from, children.set(to, children.get(from)));
         }
      } else {
         // moved is a view backed by children, so clear() removes the range from children itself.
         // The list obtained from e1 before that is then inserted at destination.
         List moved = children.subList(from, from + count);
         ArrayList movedCopy = kotlin.collections.a.e1(moved);
         moved.clear();
         children.addAll(destination, movedCopy);
      }

   }

   @Override
   public final void removeRange(int index, int count) {
      ArrayList children = this.getChildren();
      if(count == 1) {
         children.remove(index);
      } else {
         // Clearing the sublist view deletes index to index + count - 1 from children.
         children.subList(index, index + count).clear();
      }

   }

   @Override
   public final void insertChild(int index, Object instance) {
      ViewNode node = (ViewNode) instance;
      // For example, a root maxDepth of 2 gives a child container 1 and a grandchild container 0,
      // and inserting into the grandchild throws.
      int maxDepth = ((ContainerNode) this.current).maxDepth;
      if(maxDepth <= 0) {
         Object root = this.root;
         throw new IllegalArgumentException("Too many embedded views for the current surface." + " The maximum depth is: " + ((ContainerNode) root).maxDepth);
      } else {
         // A nested container may go one level less deep than its parent.
         if(node instanceof ContainerNode) {
            ((ContainerNode) node).maxDepth = maxDepth - 1;
         }

         this.getChildren().add(index, node);
      }
   }
}
