/*
 * An animator update listener that advances a window insets animation and sends out an in-between
 * insets state on each frame. It feeds the animator's fraction into the animation and reads back
 * the interpolated fraction. It then builds a new state from the start state, moving each changed
 * insets type toward the end state, and dispatches that state with the animation to the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class ShapeMorphUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final InsetsAnimation spring;
	public final InsetsState startState;
	public final InsetsState endState;
	public final int changeFlags;
	public final View view;

	public ShapeMorphUpdateListener(InsetsAnimation spring, InsetsState startState, InsetsState endState, int changeFlags, View view) {
		this.spring = spring;
		this.startState = startState;
		this.endState = endState;
		this.changeFlags = changeFlags;
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float progress = animation.getAnimatedFraction();
		InsetsAnimation spring = this.spring;
		InsetsAnimationImpl model = spring.impl;
		// The fraction must be set before getInterpolatedFraction is read, or the interpolation
		// would lag one frame behind.
		model.setFraction(progress);
		float f = model.getInterpolatedFraction();

		PathInterpolator interpolator = InsetsAnimationDispatcher.PATH_INTERPOLATOR;

		int i = Build.VERSION.SDK_INT;
		InsetsBuilder builder;
		InsetsState startState = this.startState;
		// Checks run from the newest API level down, so the first match wins; below API 29 the
		// base builder is used.
		if (i >= 36) {
			builder = new InsetsBuilderApi36(startState);
		} else if (i >= 35) {
			builder = new InsetsBuilderApi35(startState);
		} else if (i >= 34) {
			builder = new InsetsBuilderApi34(startState);
		} else if (i >= 31) {
			builder = new InsetsBuilderApi31(startState);
		} else if (i >= 30) {
			builder = new InsetsBuilderApi30(startState);
		} else if (i >= 29) {
			builder = new InsetsBuilderConsumer(startState);
		} else {
			builder = new InsetsBuilderBase(startState);
		}
		// Each bit of the mask is one insets type; changed types are interpolated toward the end state.
		for (int insetsType = 1;
			 insetsType <= 512;
			 insetsType <<= 1) {
			// Types whose bit is clear in changeFlags copy the start insets unchanged. The loop
			// covers ten bits, from 1 up to 512.
			if ((changeFlags & insetsType) == 0) {
				builder.setInsets(insetsType, startState.impl.getInsets(insetsType));
			} else {
				InsetRect start = startState.impl.getInsets(insetsType);
				InsetRect end = endState.impl.getInsets(insetsType);
				// For each side the amount is (start - end) * (1 - f), rounded by adding 0.5 and
				// then truncating. For example, start.left 100, end.left 0 and f 0.25 give 100 *
				// 0.75 + 0.5 = 75.5, which becomes 75. At f = 1 every amount becomes 0.
				float inverse = 1.0F - f;
				builder.setInsets(insetsType, InsetsState.inset(start, (int) ((start.left - end.left) * inverse + 0.5), (int) ((start.top - end.top) * inverse + 0.5), (int) ((start.right - end.right) * inverse + 0.5), (int) ((start.bottom - end.bottom) * inverse + 0.5)));
			}
		}

		InsetsState modifiedState = builder.build();
		// The dispatcher takes a list of animations, so the single animation is wrapped in a
		// one-element list.
		List springs = Collections.singletonList(spring);
		InsetsAnimationDispatcher.dispatchProgress(view, modifiedState, springs);


	}
}
