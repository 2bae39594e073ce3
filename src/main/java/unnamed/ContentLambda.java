/*
 * A composable body lambda that renders one TextContentHolder in one of two ways, chosen by the
 * byte given at construction. Modes 0 and 2 resolve the textRes string resource and pass it to
 * TextDialog.render. Mode 1 and any other value pass content.body to SharedUtils.renderContent.
 * Every branch reads a composer and an integer of change flags, then either renders or calls
 * skip(), and returns the shared UnitResult.
 */
package unnamed;

public final class ContentLambda implements BinaryAction {
	// Selects which of the content variants this lambda renders.
	public final byte switching_field;
	public final TextContentHolder state;

	public ContentLambda(TextContentHolder state, byte i) {
		this.switching_field = i;
		this.state = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		boolean fallback = false;
		byte mode = this.switching_field;
		UnitResult unit = UnitResult.INSTANCE;
		TextContent content = this.state;
		switch (mode) {
			case 0: {
				ComposeContext composer = (ComposeContext) obj;
				int intValue = ((Integer) obj2).intValue();
				// Only the low two bits matter here, and changed is false only when they equal 2.
				// For example, intValue 2 gives (2 ^ 2) = 0, so changed is false, while 0, 1 or 3
				// give a nonzero result, so changed is true.
				boolean changed = (((intValue & 3) ^ 2) != 0) ? true : fallback;
				int flags = intValue & 1;
				ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
				// Exactly one of rendering or skip() runs on each invocation, decided by shouldRun
				// from bit 0 and the changed flag.
				if (composerImpl.shouldRun(flags, changed)) {
					// Only the resolved string and the composer carry real data here; every
					// argument between them is a zero, false or null placeholder.
					TextDialog.render(ResourceHelpers.resolveString(composerImpl, content.textRes), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
				} else {
					composerImpl.skip();
				}
				return unit;
			}
			case 1: {
				ComposeContext composer = (ComposeContext) obj;
				int intValue = ((Integer) obj2).intValue();
				boolean changed = (((intValue & 3) ^ 2) != 0);
				int flags = intValue & 1;
				ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
				if (composerImpl.shouldRun(flags, changed)) {
					// Unlike modes 0 and 2, this path renders the holder's body directly and
					// resolves no string resource.
					SharedUtils.renderContent(content.body, composerImpl, 0);
				} else {
					composerImpl.skip();
				}
				return unit;
			}
			case 2: {
				ComposeContext composer = (ComposeContext) obj;
				int intValue = ((Integer) obj2).intValue();
				boolean changed = (((intValue & 3) ^ 2) != 0) ? true : fallback;
				int flags = intValue & 1;
				ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
				if (composerImpl.shouldRun(flags, changed)) {
					TextDialog.render(ResourceHelpers.resolveString(composerImpl, content.textRes), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
				} else {
					composerImpl.skip();
				}
				return unit;
			}
			default: {
				ComposeContext composer = (ComposeContext) obj;
				int intValue = ((Integer) obj2).intValue();
				boolean changed = (((intValue & 3) ^ 2) != 0);
				int flags = intValue & 1;
				ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
				if (composerImpl.shouldRun(flags, changed)) {
					SharedUtils.renderContent(content.body, composerImpl, 0);
				} else {
					composerImpl.skip();
				}
				return unit;
			}
		}
	}
}
