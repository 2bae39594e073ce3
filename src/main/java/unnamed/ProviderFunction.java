/*
 * Computes one of two values for an indication node, chosen by kind. Kind 0 keeps an overlay
 * delegate in step with the config composition local. It attaches a new OverlayNode when a config
 * appears and none exists, detaches it when the config becomes null, and otherwise leaves it
 * unchanged. Any other kind returns the node's IndicationStyle. It rebuilds that style from the
 * node's flags, style, size and tint only when the spec, config or theme colors differ from those
 * used for the cached copy.
 */
package unnamed;

public final class ProviderFunction implements ComposeFunction0 {
        public final byte kind;
        public final IndicationNode owner;

        public ProviderFunction(IndicationNode owner, byte kind) {
            this.kind = kind;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    IndicationConfig config = (IndicationConfig) CompositionLocals.currentValueOf(this.owner, ContainerDefaults.configLocal);
                    final IndicationNode node = this.owner;
                    OverlayNode overlay = node.overlayNode;
                    if (config == null) {
                        if (overlay != null) {
                            node.undelegate(overlay);
                        }
                        // Clearing the field after undelegating lets a later non-null config
                        // attach a fresh overlay.
                        node.overlayNode = null;
                    } else if (overlay == null) {
                        final SourceState source = node.sourceState;
                        OverlayNode newOverlay = new OverlayNode();
                        final ProviderFunction provider = node.configProvider;
                        ShapeValue shape;
                        shape = OverlayDefaults.shape;
                        // The overlay content is driven by the node's own config provider and
                        // source state.
                        newOverlay.delegate(new OverlayContent(source, provider));
                        node.delegate(newOverlay);
                        // Remembering the overlay keeps later calls with a config from attaching a
                        // second one.
                        node.overlayNode = newOverlay;
                    }
                    return Unit.INSTANCE;
                default:
                    IndicationNode target = this.owner;
                    ThemeValues appThemeColors = (ThemeValues) CompositionLocals.currentValueOf(target, ThemeLocal.current);
                    ThemeColors colors = appThemeColors.colors;
                    IndicationSpec animSpec = (IndicationSpec) CompositionLocals.currentValueOf(target, ContainerDefaults.specLocal);
                    IndicationConfig converter = (IndicationConfig) CompositionLocals.currentValueOf(target, ContainerDefaults.configLocal);
                    IndicationStyle fallback = target.cachedStyle;
                    // Rebuild the cached style only when one of its inputs changed
                    if (fallback == null || !AppUtils.objectsEqual(target.lastSpec, animSpec) || !AppUtils.objectsEqual(target.lastConfig, converter) || !AppUtils.objectsEqual(target.lastColors, colors)) {

                        // Each enabled flag creates a fresh active spec. A disabled flag reuses
                        // the shared default instance.
                        BlendSpec blendMode = target.blendEnabled ? new ActiveBlend() : SpecDefaults.noBlend;

                        BackdropSpec backdrop = target.backdropEnabled ? new ActiveBackdrop() : TaggedStrategy.tagSeventeen;

                        StrokeSpec stroke = target.strokeEnabled ? new ActiveStroke() : StrokeDefaults.none;

                        ShadowSpec shadow = target.shadowEnabled ? new ActiveShadow() : SpecDefaults.noShadow;

                        fallback = target.cachedStyle = new IndicationStyle(target.style, target.size, target.tint, blendMode, backdrop, stroke, shadow);
                        // Records the inputs so the next call can compare them. On a cache hit the
                        // same style object is returned.
                        target.lastSpec = animSpec;
                        target.lastConfig = converter;
                        target.lastColors = colors;
                    }
                    return fallback;
            }
        }
    }
