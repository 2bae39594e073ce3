/*
 * Holds four composables that share one pattern. Each opens a restart group under a fixed key and
 * builds dirty flags from per-parameter change checks. It then either runs its body or skips to
 * the group end, and finally registers a restart block that repeats the call with the original
 * arguments. ContentBox puts a remembered body inside a surface, and MirroredLayout flips the
 * layout direction for its content. CardSurface hands a remembered content lambda to Frame, which
 * wraps it in a clickable container.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutKt {
    /**
     * Built from the same arguments as compactChipPadding, so the two values are equal as far as
     * this code shows.
     */
    public static final ChipPadding defaultChipPadding = LayoutHelpers.padding(0.0F, 0.0F, 0.0F, 16.0F, 7);
    public static final ChipPadding compactChipPadding = LayoutHelpers.padding(0.0F, 0.0F, 0.0F, 16.0F, 7);

    public static final void ContentBox(androidx.compose.runtime.internal.a content, UiModifier modifier, ComposeLambda topSlot,
            ComposeLambda middleSlot, ComposeLambda bottomSlot, OutlineShape shape, long containerColor, long primaryColor,
            long secondaryColor, long tertiaryColor, long accentColor, ComposeScope scope, int changed) {
        ComposeScopeImpl composer = (ComposeScopeImpl) scope;
        // The group key is a fixed constant, so the composer can match this call to its stored
        // group on each recomposition.
        composer.startRestartGroup(1378716401);
        // Each parameter owns a bit pair: the higher bit is set when the composer reports a change
        // and the lower bit when it does not. For example, a changed topSlot sets 256 and an
        // unchanged one sets 128. 0x30 sets the modifier slot without checking it, and the slot at
        // 8388608 checks the constant 0.0F.
        int dirty = changed | 0x30 | (composer.changedInstance(topSlot) ? 256 : 128)
                | (composer.changedInstance(middleSlot) ? 2048 : 1024) | (composer.changedInstance(bottomSlot) ? 16384 : 8192)
                | (composer.changed(shape) ? 131072 : 65536) | (composer.changedLong(containerColor) ? 1048576 : 524288)
                | (composer.changedFloat(0.0F) ? 8388608 : 4194304)
                | (composer.changedLong(primaryColor) ? 67108864 : 33554432)
                | (composer.changedLong(secondaryColor) ? 536870912 : 268435456);
        // The first int has no room left, so tertiaryColor (4 or 2) and accentColor (32 or 16) go
        // into a second mask.
        int dirty1 = (composer.changedLong(tertiaryColor) ? 4 : 2) | (composer.changedLong(accentColor) ? 32 : 16);
        UiModifier resultModifier;
        // 0x12492493 keeps bit 0 plus the lower bit of every slot. It equals 306783378 only when
        // bit 0 is clear and every slot reports unchanged, and dirty1 must likewise give 18. Any
        // single change forces the body to run.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            // The body lambda comes from rememberLambda under a fixed key and captures the three
            // slots, four colors and content, so the surface only receives it as one argument.
            androidx.compose.runtime.internal.a body = ComposableLambdas.rememberLambda(-652798794,
                    new ContentBoxContent(topSlot, middleSlot, bottomSlot, secondaryColor, tertiaryColor, accentColor,
                            primaryColor, content),
                    composer);
            // The shape, container-color and content flags are shifted and masked out of dirty so
            // that they land in the slot positions the surface call reads.
            int shifted = dirty >> 12;
            ComposeSpacing empty = ComposeSpacing.EMPTY;
            Surfaces.surface(empty, shape, containerColor, 0L, 0.0F, 0.0F, null, body, composer,
                    shifted & 0x380 | (shifted & 0x70 | 0xc00006) | dirty >> 9 & 0xe000, 104);
            // resultModifier is what the restart block later receives: EMPTY after the body ran,
            // and the incoming modifier after a skip.
            resultModifier = empty;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A restart scope is only updated when one is returned; its block re-enters this function
        // with the same arguments and the original changed value, not the computed dirty flags.
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new ContentBoxRestart(content, resultModifier, topSlot, middleSlot, bottomSlot, shape,
                    containerColor, primaryColor, secondaryColor, tertiaryColor, accentColor, changed);
        }
    }

    public static final void MirroredLayout(float offset, androidx.compose.runtime.internal.a content, ComposeScope scope,
            int changed) {
        ComposeScopeImpl composer = (ComposeScopeImpl) scope;
        composer.startRestartGroup(-917637668);
        // The first slot checks the constant 8.0F and the second checks offset. dirty & 0x93
        // equals 146 only when bit 0 is clear and all three slots report unchanged.
        int dirty = (composer.changedFloat(8.0F) ? 4 : 2) | changed | (composer.changedFloat(offset) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The surrounding direction is read before it is overridden, because it is also passed
            // to the content.
            ProvidableLocal local = CompositionLocals.LOCAL_LAYOUT_DIRECTION;
            LayoutDirection direction = (LayoutDirection) composer.consume(local);
            LayoutDirection mirrored;
            // Content is laid out in the opposite direction of the surrounding layout
            switch (direction) {
                case Ltr:
                    mirrored = LayoutDirection.Rtl;
                    break;
                case Rtl:
                    mirrored = LayoutDirection.Ltr;
                    break;
                default:
                    // Any value other than Ltr or Rtl goes to noWhenBranchMatched and returns
                    // without providing any content.
                    Errors.noWhenBranchMatched();
                    return;
            }
            // Inside the content the composition local holds the flipped direction, while
            // MirroredContent still receives the original direction and the offset.
            ComposeHelpers.provide(local.provides(mirrored),
                    ComposableLambdas.rememberLambda(-1986402020, new MirroredContent(offset, direction, content), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new MirroredRestart(offset, content, changed);
        }
    }

    public static final void CardSurface(ComposeFunction0 onClick, androidx.compose.runtime.internal.a content,
            UiModifier modifier, ComposeLambda leadingSlot, ComposeLambda titleSlot, ComposeLambda bodySlot,
            ComposeLambda trailingSlot, OutlineShape shape, long backgroundColor, long titleColor, long bodyColor,
            long accentColor, CardStyle style, ComposeScope scope, int changed, int changed1) {
        ComposeScopeImpl composer = (ComposeScopeImpl) scope;
        composer.startRestartGroup(-867616355);
        int dirty;
        // A slot is only compared when the caller left its bits at 0. For example, if changed
        // already carries 4 in bits 1 and 2, onClick is not compared again and the caller's bits
        // are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(leadingSlot) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(titleSlot) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(bodySlot) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(trailingSlot) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(shape) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedLong(backgroundColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedLong(titleColor) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedLong(bodyColor) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedLong(accentColor) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            // This third slot of dirty1 checks the constant 0.0F rather than a parameter.
            dirty1 |= composer.changedFloat(0.0F) ? 256 : 128;
        }
        int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changed(style) ? 2048 : 1024) : dirty1;
        // A skip needs bit 0 clear, all ten slots of dirty unchanged, and the four slots of dirty2
        // unchanged (0x493 must give 1170).
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
            // Only onClick, modifier and style reach Frame directly; the slots, shape, colors,
            // content and leadingSlot are captured in CardSurfaceContent. Flags are re-packed into
            // Frame's layout: dirty >> 3 & 0x70 moves modifier from 0x380 to 0x70, style moves
            // from 0xc00 in dirty2 to 0x380, and 0xc00 marks Frame's content slot.
            Frame(onClick, modifier, style,
                    ComposableLambdas.rememberLambda(527420759,
                            new CardSurfaceContent(titleSlot, bodySlot, trailingSlot, shape, backgroundColor, titleColor,
                                    bodyColor, accentColor, content, leadingSlot),
                            composer),
                    composer, dirty & 0xe | 0xc00 | dirty >> 3 & 0x70 | dirty2 >> 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new CardSurfaceRestart(onClick, content, modifier, leadingSlot, titleSlot, bodySlot,
                    trailingSlot, shape, backgroundColor, titleColor, bodyColor, accentColor, style, changed, changed1);
        }
    }

    /**
     * The modifier is not applied to the clickable container itself but handed to the FrameContent
     * lambda together with the content.
     */
    public static final void Frame(ComposeFunction0 onClick, UiModifier modifier, CardStyle style,
            androidx.compose.runtime.internal.a content, ComposeScope scope, int changed) {
        ComposeScopeImpl composer = (ComposeScopeImpl) scope;
        composer.startRestartGroup(24925658);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 0x493 must give 1170, meaning bit 0 is clear and all four slots report unchanged, before
        // this call may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LayoutHelpers.clickableContainer(onClick, style,
                    ComposableLambdas.rememberLambda(784693091, new FrameContent(modifier, content), composer), composer,
                    dirty >> 3 & 0x70 | (dirty & 0xe | 0x180));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new FrameRestart(onClick, modifier, style, content, changed, (byte) 0);
        }
    }
}
