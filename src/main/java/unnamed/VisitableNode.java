/*
 * Double dispatch: accept passes this node to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode extends VisitableElement {
    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
