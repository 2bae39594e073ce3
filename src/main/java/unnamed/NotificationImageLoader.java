/*
 * Serves several unrelated roles through one set of untyped fields, and the constructor picks the
 * role. Each method casts target and state to the types its role expects, so callers may only use
 * the methods that match the constructor they called. As a ResultCallback it sets a loaded bitmap
 * on the NotificationBuilder and hands a rebuilt notification to the controller's main executor.
 * postUpdate posts the side-sheet runnable, and appendSpan turns collected table cells into a row
 * span. In each role, cancelled gates the work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class NotificationImageLoader implements ResultCallback {
    public boolean cancelled;
    public int index;
    public Object state;
    public final Object target;

    public NotificationImageLoader(Context context, GestureTarget gestureTarget) {
        this.target = gestureTarget;
        this.index = 0;
        // The listener receives this object, and the detector it creates lives in state.
        state = new GestureDetector(context, new GestureListener(this));
    }

    public NotificationImageLoader(int i, NotificationBuilder builder, ChangeCallback callback) {
        this.index = i;
        this.target = builder;
        this.state = callback;
    }

    public NotificationImageLoader(SideSheetBehavior sideSheetBehavior) {
        this.state = sideSheetBehavior;
        // The runnable created here is what postUpdate posts onto the sheet's view.
        this.target = new DispatchRunnable(this, (byte) 18);
    }

    public NotificationImageLoader(boolean cancel, int rev, String sess, Bundle opt)  {
        this.cancelled = cancel;
        this.index = rev;
        this.target = sess;
        // Null options are replaced with Bundle.EMPTY, so state is never null for this role.
        this.state = opt == null ? Bundle.EMPTY : opt;
    }

    public NotificationImageLoader(int isActive) {
        // The array is sized by the argument, and every slot starts null.
        this.target = new Slot[isActive];
        cancelled = false;
    }

    public NotificationImageLoader(TableTheme theme) {
        this.target = theme;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (!this.cancelled) {
            Logger.warn("NotificationProvider", "Failed to load bitmap: " + th.getMessage());
        }
    }

    /**
     * Acts only while the reference still resolves to a view. In that case index takes the newest
     * value, but the runnable is posted at most once while cancelled stays true.
     */
    public final void postUpdate(int error) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.state;
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            this.index = error;
            if (!this.cancelled) {
                ((View) sideSheetBehavior.p.get()).postOnAnimation((DispatchRunnable) this.target);
                this.cancelled = true;
            }
        }
    }

    /**
     * Visits the children first so that any cells they add are in state. When cells exist, it
     * appends a row marker and spans it.
     */
    public final void appendSpan(SpanVisitor notification, MarkdownNode width) {

        SpanTextBuilder textBuilder = (SpanTextBuilder) notification.builder;
        int start = notification.length();
        notification.visitChildren(width);

        if (this.state != null) {
            StringBuilder sb = textBuilder.text;
            int paraEnd = sb.length();

            // The row must start on its own line
            boolean needsLineBreak = paraEnd > 0 && '\n' != sb.charAt(paraEnd - 1);
            if (needsLineBreak) {
                textBuilder.append('\n');
            }
            // The non-breaking space gives the row span a character to cover.
            textBuilder.append('\u00a0');
            // The last argument is true for odd row numbers. With index 3, the flag is true and
            // index then becomes 4. When cancelled is set, the counter resets to 0 instead.
            TableRowSpan newSpan = new TableRowSpan((TableTheme) this.target, (ArrayList) this.state, this.cancelled, this.index % 2 == 1);
            this.index = !this.cancelled ? this.index + 1 : 0;
            // Shifts the span start past the newline inserted above, so the row does not cover the
            // line break.
            start = needsLineBreak ? start + 1 : start;
            notification.setSpans(start, newSpan);
            // Clearing state stops a later call from emitting the same cells as a second row.
            this.state = null;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        NotificationBuilder builder = (NotificationBuilder) this.target;
        // A cancelled load drops the bitmap, so no notification update is scheduled.
        if (!this.cancelled) {
            builder.setBitmap(bitmap);
            ChangeCallback callback = (ChangeCallback) this.state;
            Scroller scroller = new Scroller(this.index, builder.build());
            NotificationController controller = (NotificationController) callback.manager;
            int sequence = callback.sequence;
            SessionHandle session = (SessionHandle) callback.session;
            // The update runs on the controller's main executor and carries the callback's
            // sequence number and session with the rebuilt notification.
            controller.mainExecutor.execute(new NotificationUpdate(controller, sequence, session, scroller));
        }
    }

}
