package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutBoundsCallback {
    public final byte kind;
    public final androidx.recyclerview.widget.f layoutManager;

    public LayoutBoundsCallback(androidx.recyclerview.widget.f fVar, byte b) {
        this.kind = b;
        this.layoutManager = fVar;
    }

    /**
     * The end edge includes the trailing margin: a value of 100 with rightMargin 8 returns 108.
     */
    public final int getEndAfterMargin(View view) {
        int right;
        int rightDecorationWidth;
        switch (this.kind) {
            case 0:
                // The cast needs the view's layout params to be RecyclerLayoutParams; any other
                // type throws ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                right = androidx.recyclerview.widget.f.D(view);
                rightDecorationWidth = layoutParams.rightMargin;
                break;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                right = androidx.recyclerview.widget.f.y(view);
                rightDecorationWidth = layoutParams2.bottomMargin;
                break;
        }
        return right + rightDecorationWidth;
    }

    /**
     * The start edge subtracts the leading margin: a value of 20 with leftMargin 4 returns 16.
     */
    public final int getStartAfterMargin(View view) {
        int left;
        int leftDecorationWidth;
        switch (this.kind) {
            case 0:
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                left = androidx.recyclerview.widget.f.A(view);
                leftDecorationWidth = layoutParams.leftMargin;
                break;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                left = androidx.recyclerview.widget.f.E(view);
                leftDecorationWidth = layoutParams2.topMargin;
                break;
        }
        return left - leftDecorationWidth;
    }

    /**
     * Result is the size field minus one padding getter, e.g. n = 1080 and I() = 48 give 1032 for
     * kind 0.
     */
    public final int getTotalSpace() {
        byte b = this.kind;
        androidx.recyclerview.widget.f fVar = this.layoutManager;
        int n = 0;
        switch (b) {
            case 0:
                n = fVar.n;
                return n - fVar.I();
            default:
                n = fVar.o;
                return n - fVar.G();
        }
    }

    public final int getEndPadding() {
        byte b = this.kind;
        androidx.recyclerview.widget.f fVar = this.layoutManager;
        switch (b) {
            case 0:
                return fVar.H();
            default:
                return fVar.J();
        }
    }
}
