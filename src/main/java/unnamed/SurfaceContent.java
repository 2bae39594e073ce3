/*
 * Composable body that emits one layout node measured by a RowLayouts policy, built from the
 * border arrangement and vertical centering. It chains a modifier from the shape, elevation and
 * colors, sets the node's measure policy, locals, composite key and modifier, and then runs the
 * content inside that node.
 */
package unnamed;

public final class SurfaceContent implements ComposeLambda {

  public final ClipShape shape;

  public final float elevation;

  public final SurfaceColors colors;

  public final HorizontalArrangement border;

  public final androidx.compose.runtime.internal.a content;

  public SurfaceContent(ClipShape shape, float elevation, SurfaceColors colors, HorizontalArrangement border, androidx.compose.runtime.internal.a content) {
    this.shape = shape;
    this.elevation = elevation;
    this.colors = colors;
    this.border = border;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    var composer = (Composer) o;
    var anInt = (Integer) o2;
    var session = (ComposerSession) composer;
    // The second argument is true unless the low two bits of anInt equal 2: an anInt of 2 gives
    // false, while 0 or 3 gives true.
    if (session.shouldExecute(1 & anInt, (anInt & 0x3) != 2)) {
      var c = SharedDefaults.background(SizeModifiers.withHeight(CoroutineScopes.clip(SizeModifiers.fillMaxWidth(Modifiers.EMPTY, 1.0f), shape), elevation), colors);
      var textLayoutResult = RowLayouts.measurePolicy(border, Alignments.CENTER_VERTICAL, session, 0x30);
      int hashCode = Long.hashCode(session.compoundKey);
      var k = session.currentLocals();
      var e = ListFactory.materialize(session, c);
      NodeConstructors.INSTANCE.getClass();
      session.startNode();
      // A new node is created only while inserting; otherwise the existing node is reused before
      // the setters run.
      if (session.inserting) {
        session.createNode(androidx.compose.ui.node.b.k0);
      } else {
        session.useNode();
      }
      ComponentRegistry.set(session, NodeProperties.SET_MEASURE_POLICY, textLayoutResult);
      ComponentRegistry.set(session, NodeProperties.SET_LOCALS, k);
      Integer boxedHash = hashCode;
      ComponentRegistry.set(session, NodeProperties.SET_COMPOSITE_KEY, boxedHash);
      ComponentRegistry.updateCompositeKey(session);
      ComponentRegistry.set(session, NodeProperties.SET_MODIFIER, e);
      Integer changed = 6;
      // The content runs after the setters and before endNode, so whatever it emits belongs to
      // this node.
      content.invoke(RowScopes.INSTANCE, session, changed);
      session.endNode(true);
    } else {
      session.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
