/*
 * Layout node that reads a count and a NodeApplier from its factory arguments and dispatches the
 * constraints to the applier. When the count is positive, it first wraps the constraints in
 * OffsetConstraints, using the count as the offset.
 */
package unnamed;

public final class SizeConstrainedNode extends LayoutNode {
   public static final SizeConstrainedNode DEFAULT = new SizeConstrainedNode(0, 2, 1);

   @Override
   public final void execute(ScopeFactory factory, Constraints constraints, NodeList nodes, MeasurePass pass, ConfigHint hint) {
      CountHolder holder = (CountHolder) factory.argument(1);
      int count;
      // A missing holder counts as 0, which leaves the constraints unwrapped; e.g. a count of 3
      // wraps them with offset 3.
      if (holder != null) {
         count = holder.count;
      } else {
         count = 0;
      }
      NodeApplier applier = (NodeApplier) factory.argument(0);
      if (count > 0) {
         OffsetConstraints wrapped = new OffsetConstraints(0);
         wrapped.inner = constraints;
         wrapped.offset = count;
         constraints = wrapped;
      }
      // The hint is wrapped together with the node list only when present; a null hint passes
      // null.
      applier.dispatch(constraints, nodes, pass, hint != null ? new ConfigHolder2(hint, nodes, (byte) 16) : null);
   }

   public SizeConstrainedNode(int intArgs, int objectArgs, int flags) {
      super(intArgs, objectArgs, flags);
   }
}
