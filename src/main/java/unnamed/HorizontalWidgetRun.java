/*
 * Places a guideline widget in the layout analyzer's dependency graph. d() picks the parent run to
 * depend on from the orientation, and picks the node and offset from whether relativeBegin,
 * relativeEnd or neither is set. It then links the widget's own h_2 and i nodes through linkTo.
 * a() later sets the value of h_2 from the first entry of its l list, scaled by relativePercent.
 */
package unnamed;

public final class HorizontalWidgetRun extends androidx.constraintlayout.core.widgets.analyzer.h {
    /**
     * The link is recorded in both directions: other joins this node's k list and this node joins
     * other's l list.
     */
    public final void linkTo(androidx.constraintlayout.core.widgets.analyzer.a other) {
        androidx.constraintlayout.core.widgets.analyzer.a start = this.h_2;
        start.k.add(other);
        other.l.add(start);
    }

    @Override
    public final void a(RunDependency dependency) {
        androidx.constraintlayout.core.widgets.analyzer.a start = this.h_2;
        // The method goes on only when c is true and j is false.
        if (!start.c || start.j) {
            return;
        }
        // This assumes l is not empty; an empty list throws IndexOutOfBoundsException.
        androidx.constraintlayout.core.widgets.analyzer.a target = (androidx.constraintlayout.core.widgets.analyzer.a) start.l.get(0);
        GuidelineWidget guidelineWidget = (GuidelineWidget) this.b;
        // Adding 0.5F before the cast rounds non-negative results to the nearest int. For example,
        // g = 1000 with percent 0.25 gives 250.5, which becomes 250.
        start.d((int) (target.g * guidelineWidget.relativePercent + 0.5F));
    }

    @Override
    public final void d() {
        GuidelineWidget guidelineWidget = (GuidelineWidget) this.b;
        int i = guidelineWidget.relativeBegin;
        int i2 = guidelineWidget.relativeEnd;
        int i3 = guidelineWidget.orientation;
        androidx.constraintlayout.core.widgets.analyzer.a start = this.h_2;
        // Orientation 1 uses the parent's horizontalRun; any other value uses its verticalRun.
        if (i3 != 1) {
            if (i != -1) {
                start.l.add(this.b.parent.verticalRun.h_2);
                this.b.parent.verticalRun.h_2.k.add(start);
                // A begin offset of -1 means unset. Any other value depends on the parent's h_2
                // node and is stored as is.
                start.f = i;
            } else if (i2 != -1) {
                start.l.add(this.b.parent.verticalRun.i);
                this.b.parent.verticalRun.i.k.add(start);
                // An end offset is stored negated, so relativeEnd 40 gives f = -40 against the
                // parent's i node.
                start.f = -i2;
            } else {
                // When both offsets are -1, b is set and the node depends on the parent's i node
                // with no offset.
                start.b = true;
                start.l.add(this.b.parent.verticalRun.i);
                this.b.parent.verticalRun.i.k.add(start);
            }
            linkTo(this.b.verticalRun.h_2);
            linkTo(this.b.verticalRun.i);
            return;
        }
        if (i != -1) {
            start.l.add(this.b.parent.horizontalRun.h_2);
            this.b.parent.horizontalRun.h_2.k.add(start);
            start.f = i;
        } else if (i2 != -1) {
            start.l.add(this.b.parent.horizontalRun.i);
            this.b.parent.horizontalRun.i.k.add(start);
            start.f = -i2;
        } else {
            start.b = true;
            start.l.add(this.b.parent.horizontalRun.i);
            this.b.parent.horizontalRun.i.k.add(start);
        }
        linkTo(this.b.horizontalRun.h_2);
        linkTo(this.b.horizontalRun.i);
    }

    public HorizontalWidgetRun(LayoutWidget widget) {
        super(widget);
    }
}
