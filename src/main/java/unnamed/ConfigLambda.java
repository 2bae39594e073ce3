/*
 * Captures every argument of one SurfaceComposables.clickableSurface call so the call can be
 * replayed later against a new ComposeScope.
 */
package unnamed;

public final class ConfigLambda implements ComposeLambda {
  public final boolean isEnabled;

  public final ComposeFunction0 onValueChange;

  public final Modifier modifier;

  public final long color;

  public final SurfaceShape shape;

  public final TextStyleSpec textStyle;

  public final OutlineSpec typography;

  public final long backgroundColor;

  public final float elevation;

  public final androidx.compose.runtime.internal.a content;

  /**
   * invoke ORs in the lowest bit and passes the result through Assertions.updateChangedFlags
   * before handing it to the replayed call.
   */
  public final int changedFlags;

  public ConfigLambda(boolean isEnabled, ComposeFunction0 onValueChange, Modifier modifier, long color, SurfaceShape shape, TextStyleSpec textStyle, OutlineSpec typography, long backgroundColor, float elevation, androidx.compose.runtime.internal.a content, int changedFlags) {
    this.isEnabled = isEnabled;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.color = color;
    this.shape = shape;
    this.textStyle = textStyle;
    this.typography = typography;
    this.backgroundColor = backgroundColor;
    this.elevation = elevation;
    this.content = content;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object scope, Object token) {
    ComposeScope composeScope = (ComposeScope) scope;
    SurfaceComposables.clickableSurface(this.isEnabled, this.onValueChange, this.modifier, this.color, this.shape, this.textStyle, this.typography, this.backgroundColor, this.elevation, this.content, composeScope, Assertions.updateChangedFlags(changedFlags | 1));

    return Unit.INSTANCE;
  }
}
