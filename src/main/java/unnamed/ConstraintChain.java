/*
 * Gathers a run of the owner's displayed widgets into one flow line, laid out along x when
 * orientation is 0 and along y otherwise, and wires their anchors into a chain. The caller sets
 * startIndex and feeds widgets through add, which sums main-axis sizes plus gaps and keeps the
 * widget that is largest on the cross axis as headWidget. The caller may then call
 * distributeMatchConstraints to size match-constraint widgets and redo those sums. getWidth and
 * getHeight report the line's extent, and layoutWidgets connects each widget to its neighbours, to
 * the line's bounding anchors and to the head. Gaps, chain styles, biases and alignment modes are
 * all read from the shared owner container.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

/**
 * Represents a chain of connected widgets.
 */
public final class ConstraintChain {
    /**
     * 0 lays widgets side by side along x; any other value stacks them along y.
     */
    public int orientation;

    /**
     * Anchors that bound this line; the first and last widgets connect to them, and when index > 0
     * layoutWidgets also connects the widget owning the facing anchor back to this line's head.
     */
    public ConstraintAnchor left;
    public ConstraintAnchor top;
    public ConstraintAnchor right;
    public ConstraintAnchor bottom;

    /**
     * Padding applied where the line meets its bounding anchors; copied from the owner at
     * construction and replaced by configure.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Widget with the largest cross-axis size (height for rows, width for columns); ties keep the
     * earlier widget because the comparison is strict. Only this widget gets the cross-axis chain
     * style, and the other widgets align to it.
     */
    public ConstraintWidget headWidget;
    /**
     * Cross-axis size of headWidget, compared against each newly added widget.
     */
    public int biggestDimension;

    /** The number of widgets in this chain */
    public int count;
    /**
     * Along the main axis this is the running sum of sizes plus one gap per widget whose
     * visibility is not 8; across it, this is the head's size.
     */
    public int width;
    public int height;
    /**
     * Index into owner.displayedWidgets of this line's first widget; add never sets it, so the
     * caller must.
     */
    public int startIndex;
    public final ConstraintWidgetContainer owner;
    /**
     * Widgets whose main-axis behaviour is MATCH_CONSTRAINT; add counts each as zero size, and
     * distributeMatchConstraints divides space among them.
     */
    public int matchConstraintsCount;
    /**
     * Passed as the limit to the owner's width and height measurements.
     */
    public int max;

    /**
     * Starts empty with no head. Padding is copied from the owner, so a later change to the
     * owner's padding does not reach this chain until configure runs.
     */
    public ConstraintChain(ConstraintWidgetContainer owner, int orientation, ConstraintAnchor left, ConstraintAnchor top, ConstraintAnchor right, ConstraintAnchor bottom, int max) {
        this.headWidget = null;
        this.biggestDimension = 0;
        this.width = 0;
        this.height = 0;
        this.startIndex = 0;
        this.count = 0;
        this.matchConstraintsCount = 0;
        this.owner = owner;
        this.orientation = orientation;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.paddingLeft = owner.paddingLeft;
        this.paddingTop = owner.paddingTop;
        this.paddingRight = owner.paddingRight;
        this.paddingBottom = owner.paddingBottom;
        this.max = max;
    }

    /**
     * Accumulates one widget at the end of the line. Example for a row with horizontalGap 10:
     * adding widths 100 and then 50, neither with visibility 8, gives width 100+10+50+10 = 170,
     * and height becomes the larger of the two heights. The chain keeps no list of widgets;
     * layoutWidgets finds them again only through startIndex and count.
     */
    public final void add(ConstraintWidget widget) {
        int orientation = this.orientation;
        int max = this.max;
        int gap = 0;
        ConstraintWidgetContainer owner = this.owner;
        if (orientation == 0) {
            int widgetWidth = owner.getWidgetWidth(widget, max);
            // match-constraint widgets get their size later from the remaining space
            if (widget.listDimensionBehaviors[0] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchConstraintsCount++;
                widgetWidth = 0;
            }
            int horizontalGap = owner.horizontalGap;
            // The gap follows every widget whose visibility is not 8, including the last one,
            // whose gap getWidth later removes; a widget with visibility 8 still increases count.
            if (widget.visibility != 8) {
                gap = horizontalGap;
            }
            this.width = widgetWidth + gap + this.width;
            int widgetHeight = owner.getWidgetHeight(widget, this.max);
            // The first widget always becomes head; later ones replace it only when strictly
            // taller.
            if (this.headWidget == null || this.biggestDimension < widgetHeight) {
                this.headWidget = widget;
                this.biggestDimension = widgetHeight;
                this.height = widgetHeight;
            }
        } else {
            // Columns mirror the row case: heights are summed, match-constraint heights count as
            // zero, and the widest widget becomes head and sets width.
            int widgetWidth = owner.getWidgetWidth(widget, max);
            int widgetHeight = owner.getWidgetHeight(widget, this.max);
            if (widget.listDimensionBehaviors[1] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchConstraintsCount++;
                widgetHeight = 0;
            }
            int verticalGap = owner.verticalGap;
            if (widget.visibility != 8) {
                gap = verticalGap;
            }
            this.height = widgetHeight + gap + this.height;
            if (this.headWidget == null || this.biggestDimension < widgetWidth) {
                this.headWidget = widget;
                this.biggestDimension = widgetWidth;
                this.width = widgetWidth;
            }
        }
        this.count++;
    }

    /**
     * Rebuilds every anchor of this line. In rows, handleVisibility reverses the visiting order
     * (position p visits offset count-1-p) and mirrors bias; in columns it swaps sides. canMeasure
     * ties the head to the far bound and selects the owner's last-line style. singleLine holds
     * only when canMeasure is set and index is 0. An index greater than 0 adds the gap before this
     * line.
     */
    public final void layoutWidgets(int index, boolean handleVisibility, boolean canMeasure) {
        int count = this.count;
        // Anchors are reset before the early return, so an empty or headless chain still leaves
        // its widgets disconnected.
        for (int offset = 0; offset < count; offset++) {
            int widgetIndex = this.startIndex + offset;
            if (widgetIndex >= this.owner.displayedWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
            if (widget != null) {
                widget.resetAnchors();
            }
        }
        if (count == 0 || this.headWidget == null) {
            return;
        }
        boolean singleLine = canMeasure && index == 0;
        // Positions, in visiting order, of the first and last widgets whose visibility is 0; both
        // stay -1 when there are none, and then no gone margin is ever set.
        int firstVisible = -1;
        int lastVisible = -1;
        for (int position = 0; position < count; position++) {
            int offset = handleVisibility ? (count - 1) - position : position;
            int widgetIndex = this.startIndex + offset;
            if (widgetIndex >= this.owner.displayedWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
            if (widget != null && widget.visibility == 0) {
                if (firstVisible == -1) {
                    firstVisible = position;
                }
                lastVisible = position;
            }
        }
        int orientation = this.orientation;
        ConstraintWidget biggest = this.headWidget;
        // Row: the head anchors the line vertically, and the rest align to it.
        if (orientation == 0) {
            biggest.verticalChainStyle = this.owner.verticalStyle;
            ConstraintAnchor bottom = biggest.bottom;
            ConstraintAnchor top = biggest.top;
            int paddingTop = this.paddingTop;
            int topMargin = index > 0 ? paddingTop + this.owner.verticalGap : paddingTop;
            top.connect(this.top, topMargin);
            if (canMeasure) {
                bottom.connect(this.bottom, this.paddingBottom);
            }
            if (index > 0) {
                this.top.owner.bottom.connect(top, 0);
            }
            // widget whose baseline the others align to
            ConstraintWidget baselineWidget = biggest;
            // verticalAlign 3 aligns baselines; when the head has no baseline, the first widget in
            // visiting order that has one is used instead.
            if (this.owner.verticalAlign == 3 && !biggest.hasBaseline) {
                for (int position = 0; position < count; position++) {
                    int offset = handleVisibility ? (count - 1) - position : position;
                    int widgetIndex = this.startIndex + offset;
                    if (widgetIndex >= this.owner.displayedWidgetsCount) {
                        break;
                    }
                    ConstraintWidget candidate = this.owner.displayedWidgets[widgetIndex];
                    if (candidate.hasBaseline) {
                        baselineWidget = candidate;
                        break;
                    }
                }
            }
            // previous is the last non-null widget visited, so null entries are skipped when
            // neighbours are linked.
            ConstraintWidget previous = null;
            for (int position = 0; position < count; position++) {
                int offset = handleVisibility ? (count - 1) - position : position;
                int widgetIndex = this.startIndex + offset;
                if (widgetIndex >= this.owner.displayedWidgetsCount) {
                    return;
                }
                ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
                if (widget != null) {
                    ConstraintAnchor widgetTop = widget.top;
                    ConstraintAnchor widgetBottom = widget.bottom;
                    ConstraintAnchor widgetLeft = widget.left;
                    if (position == 0) {
                        widget.connect(widgetLeft, this.left, this.paddingLeft);
                    }
                    // offset 0 is the widget at startIndex, which is visited last when the order
                    // is reversed; only it receives the horizontal chain style and bias.
                    if (offset == 0) {
                        int horizontalStyle = this.owner.horizontalStyle;
                        float bias = this.owner.horizontalBias;
                        // Reversal mirrors the bias, so 0.3 becomes 0.7.
                        if (handleVisibility) {
                            bias = 1.0f - bias;
                        }
                        int style;
                        if (this.startIndex == 0 && (style = this.owner.firstHorizontalStyle) != -1) {
                            bias = this.owner.firstHorizontalBias;
                            if (handleVisibility) {
                                bias = 1.0f - bias;
                            }
                        } else if (canMeasure && (style = this.owner.lastHorizontalStyle) != -1) {
                            bias = this.owner.lastHorizontalBias;
                            if (handleVisibility) {
                                bias = 1.0f - bias;
                            }
                        } else {
                            style = horizontalStyle;
                        }
                        widget.horizontalChainStyle = style;
                        widget.horizontalBiasPercent = bias;
                    }
                    if (position == count - 1) {
                        widget.connect(widget.right, this.right, this.paddingRight);
                    }
                    // Neighbours are linked both ways, widget left to previous right with the gap
                    // and previous right back with 0, which forms the chain.
                    if (previous != null) {
                        ConstraintAnchor previousRight = previous.right;
                        widgetLeft.connect(previousRight, this.owner.horizontalGap);
                        // The first visible widget gets paddingLeft as the gone margin on its left
                        // anchor, and when the current widget follows the last visible one, the
                        // previous widget's right anchor gets paddingRight.
                        if (position == firstVisible) {
                            int paddingLeft = this.paddingLeft;
                            if (widgetLeft.isConnected()) {
                                widgetLeft.goneMargin = paddingLeft;
                            }
                        }
                        previousRight.connect(widgetLeft, 0);
                        if (position == lastVisible + 1) {
                            int paddingRight = this.paddingRight;
                            if (previousRight.isConnected()) {
                                previousRight.goneMargin = paddingRight;
                            }
                        }
                    }
                    // Cross-axis alignment to the head: baseline when the mode is 3 and both
                    // widgets have one, top for 0, bottom for 1, and top plus bottom for anything
                    // else, including 3 without baselines. Top plus bottom pins to the line bounds
                    // for a single line and to the head otherwise.
                    if (widget != biggest) {
                        int verticalAlign = this.owner.verticalAlign;
                        if (verticalAlign == 3 && baselineWidget.hasBaseline && widget != baselineWidget && widget.hasBaseline) {
                            widget.baseline.connect(baselineWidget.baseline, 0);
                        } else if (verticalAlign == 0) {
                            widgetTop.connect(top, 0);
                        } else if (verticalAlign != 1) {
                            if (singleLine) {
                                widgetTop.connect(this.top, this.paddingTop);
                                widgetBottom.connect(this.bottom, this.paddingBottom);
                            } else {
                                widgetTop.connect(top, 0);
                                widgetBottom.connect(bottom, 0);
                            }
                        } else {
                            widgetBottom.connect(bottom, 0);
                        }
                    }
                    previous = widget;
                }
            }
            return;
        }
        // Column: the head anchors the line horizontally; widgets are visited in array order, and
        // handleVisibility only swaps sides.
        biggest.horizontalChainStyle = this.owner.horizontalStyle;
        ConstraintAnchor left = biggest.left;
        ConstraintAnchor right = biggest.right;
        int leftMargin = this.paddingLeft;
        if (index > 0) {
            leftMargin += this.owner.horizontalGap;
        }
        // With handleVisibility the head hangs from the right bound with leftMargin there, and
        // paddingRight is applied on the left side.
        if (handleVisibility) {
            right.connect(this.right, leftMargin);
            if (canMeasure) {
                left.connect(this.left, this.paddingRight);
            }
            if (index > 0) {
                this.right.owner.left.connect(right, 0);
            }
        } else {
            left.connect(this.left, leftMargin);
            if (canMeasure) {
                right.connect(this.right, this.paddingRight);
            }
            if (index > 0) {
                this.left.owner.right.connect(left, 0);
            }
        }
        ConstraintWidget previous = null;
        for (int position = 0; position < count; position++) {
            int widgetIndex = this.startIndex + position;
            if (widgetIndex >= this.owner.displayedWidgetsCount) {
                return;
            }
            ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
            if (widget != null) {
                ConstraintAnchor widgetLeft = widget.left;
                ConstraintAnchor widgetTop = widget.top;
                ConstraintAnchor widgetRight = widget.right;
                // Without reversal, position 0 is always offset 0, so this widget takes the top
                // bound and the vertical style; unlike rows, the bias is never mirrored.
                if (position == 0) {
                    widget.connect(widgetTop, this.top, this.paddingTop);
                    int style = this.owner.verticalStyle;
                    float bias = this.owner.verticalBias;
                    int edgeStyle;
                    if (this.startIndex == 0 && (edgeStyle = this.owner.firstVerticalStyle) != -1) {
                        bias = this.owner.firstVerticalBias;
                        style = edgeStyle;
                    } else if (canMeasure) {
                        edgeStyle = this.owner.lastVerticalStyle;
                        if (edgeStyle != -1) {
                            bias = this.owner.lastVerticalBias;
                            style = edgeStyle;
                        }
                    }
                    widget.verticalChainStyle = style;
                    widget.verticalBiasPercent = bias;
                }
                if (position == count - 1) {
                    widget.connect(widget.bottom, this.bottom, this.paddingBottom);
                }
                if (previous != null) {
                    ConstraintAnchor previousBottom = previous.bottom;
                    widgetTop.connect(previousBottom, this.owner.verticalGap);
                    if (position == firstVisible) {
                        int paddingTop = this.paddingTop;
                        if (widgetTop.isConnected()) {
                            widgetTop.goneMargin = paddingTop;
                        }
                    }
                    previousBottom.connect(widgetTop, 0);
                    if (position == lastVisible + 1) {
                        int paddingBottom = this.paddingBottom;
                        if (previousBottom.isConnected()) {
                            previousBottom.goneMargin = paddingBottom;
                        }
                    }
                }
                // Mode 0 aligns one edge to the head and mode 1 the other, with handleVisibility
                // swapping which edge. Mode 2 ties both sides, and other modes leave the widget
                // unaligned. Only the unswapped mode 2 pins a single line to the line bounds.
                if (widget != biggest) {
                    int horizontalAlign = this.owner.horizontalAlign;
                    if (handleVisibility) {
                        if (horizontalAlign == 0) {
                            widgetRight.connect(right, 0);
                        } else if (horizontalAlign != 1) {
                            if (horizontalAlign == 2) {
                                widgetLeft.connect(left, 0);
                                widgetRight.connect(right, 0);
                            }
                        } else {
                            widgetLeft.connect(left, 0);
                        }
                    } else if (horizontalAlign == 0) {
                        widgetLeft.connect(left, 0);
                    } else if (horizontalAlign != 1) {
                        if (horizontalAlign == 2) {
                            if (singleLine) {
                                widgetLeft.connect(this.left, this.paddingLeft);
                                widgetRight.connect(this.right, this.paddingRight);
                            } else {
                                widgetLeft.connect(left, 0);
                                widgetRight.connect(right, 0);
                            }
                        }
                    } else {
                        widgetRight.connect(right, 0);
                    }
                }
                previous = widget;
            }
        }
    }

    /**
     * Removes the trailing gap added after the last widget on the main axis; for example, 170 with
     * horizontalGap 10 gives 160. The cross axis carries no gaps and is returned as is.
     */
    public final int getWidth() {
        int orientation = this.orientation;
        int width = this.width;
        return orientation == 0 ? width - this.owner.horizontalGap : width;
    }

    public final int getHeight() {
        int orientation = this.orientation;
        int height = this.height;
        return orientation == 1 ? height - this.owner.verticalGap : height;
    }

    /**
     * Turns each main-axis match-constraint widget whose default dimension mode is 0 into a FIXED
     * widget of size reservedSpace / matchConstraintsCount, keeping its cross-axis behaviour and
     * size. Integer division drops the remainder, so 250 over 3 widgets gives 83 each. The sums
     * and head are then recomputed.
     */
    public final void distributeMatchConstraints(int reservedSpace) {
        int matchCount = this.matchConstraintsCount;
        if (matchCount == 0) {
            return;
        }
        int count = this.count;
        int share = reservedSpace / matchCount;
        for (int position = 0; position < count; position++) {
            int widgetIndex = this.startIndex + position;
            if (widgetIndex >= this.owner.displayedWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
            ConstraintWidget$DimensionBehaviour dimensionBehaviour = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
            if (this.orientation == 0) {
                if (widget != null) {
                    ConstraintWidget$DimensionBehaviour[] behaviours = widget.listDimensionBehaviors;
                    if (behaviours[0] == dimensionBehaviour && widget.matchConstraintDefaultWidth == 0) {
                        this.owner.setWidgetDimension(widget, ConstraintWidget$DimensionBehaviour.FIXED, share, behaviours[1], widget.getHeight());
                    }
                }
            } else if (widget != null) {
                ConstraintWidget$DimensionBehaviour[] behaviours = widget.listDimensionBehaviors;
                if (behaviours[1] == dimensionBehaviour && widget.matchConstraintDefaultHeight == 0) {
                    this.owner.setWidgetDimension(widget, behaviours[0], widget.getWidth(), ConstraintWidget$DimensionBehaviour.FIXED, share);
                }
            }
        }
        // Recomputed from scratch because the resized widgets change the main-axis total and may
        // change the head.
        this.width = 0;
        this.height = 0;
        this.headWidget = null;
        this.biggestDimension = 0;
        int newCount = this.count;
        for (int position = 0; position < newCount; position++) {
            int widgetIndex = this.startIndex + position;
            if (widgetIndex >= this.owner.displayedWidgetsCount) {
                return;
            }
            ConstraintWidget widget = this.owner.displayedWidgets[widgetIndex];
            if (this.orientation == 0) {
                // Rows read the widget's actual width after resizing, while cross-axis sizes still
                // come from the owner's measurement.
                int newWidth = widget.getWidth() + (widget.visibility == 8 ? 0 : this.owner.horizontalGap) + this.width;
                this.width = newWidth;
                int widgetHeight = this.owner.getWidgetHeight(widget, this.max);
                if (this.headWidget == null || this.biggestDimension < widgetHeight) {
                    this.headWidget = widget;
                    this.biggestDimension = widgetHeight;
                    this.height = widgetHeight;
                }
            } else {
                int widgetWidth = this.owner.getWidgetWidth(widget, this.max);
                int widgetHeight = this.owner.getWidgetHeight(widget, this.max);
                int gap = this.owner.verticalGap;
                if (widget.visibility == 8) {
                    gap = 0;
                }
                int newHeight = widgetHeight + gap + this.height;
                this.height = newHeight;
                if (this.headWidget == null || this.biggestDimension < widgetWidth) {
                    this.headWidget = widget;
                    this.biggestDimension = widgetWidth;
                    this.width = widgetWidth;
                }
            }
        }
    }

    /**
     * Re-targets this chain: bounds, padding, orientation and max change, while count, sizes, head
     * and startIndex keep their values.
     */
    public final void configure(int orientation, ConstraintAnchor left, ConstraintAnchor top, ConstraintAnchor right, ConstraintAnchor bottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int max) {
        this.orientation = orientation;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.max = max;
    }
}
