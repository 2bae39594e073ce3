/*
 * Inserts received content into an edit text as text. Each clip item is turned into text, styled
 * or plain depending on the flags. The first non-null item replaces the current selection, and
 * each later one is appended after a newline at the selection end. Content handled here gives
 * null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

public final class ReceiveContentHelper {
    public static ReceivedContent onReceive(AppCompatEditText appCompatEditText, ReceivedContent content) {
        // Level 3 is Log.DEBUG, so the content is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        ReceivedContentData contentData = content.data;
        // Content from source 2 is handed back unhandled
        if (contentData.getSource() == 2) {
            return content;
        }
        ClipData clip = contentData.getClip();
        int flags = contentData.getFlags();
        Editable text = appCompatEditText.getText();
        Context context = appCompatEditText.getContext();
        boolean z = false;
        // An empty clip inserts nothing and still returns null.
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence coerceToText;
            // Flag bit 1 asks for plain text without styling
            if ((flags & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    // toString drops the spans, so plain-text mode inserts no styling.
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            // Items that turn into null are skipped and do not count as the first insertion.
            if (coerceToText != null) {
                if (z) {
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), coerceToText);
                } else {
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    // The bounds are put in order and clamped at 0 because Selection returns -1
                    // when there is no selection. Start 7 with end 3 replaces 3..7, and no
                    // selection inserts at 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The selection is collapsed to its end before the replace, which leaves one
                    // cursor for later items to append at.
                    Selection.setSelection(text, max2);
                    text.replace(max, max2, coerceToText);
                    z = true;
                }
            }
        }
        return null;
    }
}
