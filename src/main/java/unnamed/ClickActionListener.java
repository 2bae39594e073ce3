/*
 * Dispatches a view click to one of eight fixed actions, or to a fallback, chosen by a byte code
 * given at construction. The constructor stores a target and a payload whose expected classes
 * depend on that code. onClick casts both and runs the matching branch: player action buttons, an
 * app restart from either crash screen, copying or sharing a crash report, toggling a metadata
 * field, replacing a dialog's item list, a time picker click, or forwarding to a wrapped listener
 * before dismissing a bar.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.material.timepicker.ChipTextInputComboView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.velmelio.booming.R;
import com.velmelio.booming.core.model.action.NowPlayingAction;
import com.velmelio.booming.core.model.player.MetadataField;
import com.velmelio.booming.ui.component.base.AbsPlayerFragment;
import com.velmelio.booming.ui.component.preferences.dialog.ExtraInfoPreferenceDialog;
import com.velmelio.booming.ui.screen.error.ErrorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 7 each have their own branch; every other value, negatives included, reaches the
     * default branch.
     */
    public final byte actionType;
    /**
     * Receiver of the action; its required class depends on actionType, and a mismatch only
     * surfaces as a ClassCastException when the view is clicked.
     */
    public final Object target;
    public final Object payload;

    public ClickActionListener(Object target, Object payload, byte actionType) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0 -> AbsPlayerFragment.onActionButtonClick((AbsPlayerFragment) target, (NowPlayingAction) payload, view);
            // Codes 1 and 4 both restart through AppRestarter, one from the library's default
            // error screen and the other from the app's own error screen.
            case 1 -> {
                DefaultErrorActivity ctx = (DefaultErrorActivity) target;
                CaocConfig config = (CaocConfig) payload;
                AppRestarter.restart(ctx, config);
            }
            case 2 -> {
                ErrorActivity ctxx = (ErrorActivity) target;
                String report = (String) payload;
                ClipboardManager clipboard = ctxx.getSystemService(ClipboardManager.class);
                ClipData clip = ClipData.newPlainText(ctxx.getString(R.string.uncaught_error_report), report);
                // Copying is skipped when no clipboard service is returned, but the issue page is
                // still opened and the copied toast is still shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                ContextUtils.openUrl(ctxx, "https://www.github.com/example-dev/example-app/issues/new?template=bug_report.yaml");
                ContextUtils.showToastRes(ctxx, R.string.uncaught_error_report_copied);
            }
            case 3 -> {
                ErrorActivity context = (ErrorActivity) target;
                File file = (File) payload;
                // The holder's primaryRef is the share intent, so subject, text and the wildcard
                // MIME type are set on it; the log URI list and the chooser title are then set on
                // the holder itself.
                MultiRoleHolder builder = new MultiRoleHolder(context);
                String fileName = MathUtil.concat(context.getString(R.string.app_name), " - crash log");
                Intent intent = (Intent) builder.primaryRef;
                intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) "Please, add a description of the problem");
                intent.setType("*/*");
                // The log is shared as a content URI obtained from FileProviders, not as a file
                // path.
                Uri logUri = FileProviders.getUriForFile(file, context);
                builder.tertiaryRef = null;
                ArrayList<Uri> ltr = new ArrayList<>();
                builder.tertiaryRef = ltr;
                ltr.add(logUri);
                builder.secondaryRef = context.getText(R.string.uncaught_error_send);
                Intent chooserIntent = builder.createShareChooser();
                chooserIntent.getClass();
                context.startActivity(chooserIntent);
            }
            case 4 -> {
                ErrorActivity context1 = (ErrorActivity) target;
                CaocConfig config1 = (CaocConfig) payload;
                AppRestarter.restart(context1, config1);
            }
            case 5 -> {
                MetadataField field = (MetadataField) target;
                ToggleRow toggleRow = (ToggleRow) payload;
                field.setEnabled(!field.isEnabled());
                toggleRow.checkBox.setChecked(field.isEnabled());
            }
            case 6 -> {
                ExtraInfoPreferenceDialog dlg = (ExtraInfoPreferenceDialog) target;
                ArrayList<MetadataField> readNewList = (ArrayList<MetadataField>) payload;
                DraggableItemAdapter adapter = dlg.adapter;
                // A missing adapter is reported through AppUtils.throwLateinitError with the name
                // adapter, and throw null ends the branch before the list is used.
                if (adapter == null) {
                    AppUtils.throwLateinitError("adapter");
                    throw null;
                }
                // The payload is copied into a new ArrayList, so the adapter's first items
                // property never holds the payload list instance itself.
                ArrayList<MetadataField> result = new ArrayList<>(readNewList);
                adapter.itemsHolder.setValue(DraggableItemAdapter.itemsProperties[0], result);
            }
            case 7 -> {
                MaterialTimePicker dlg1 = (MaterialTimePicker) target;
                ViewGroup container = (ViewGroup) payload;
                LifecycleListener fragment = dlg1.A;
                // Early path: when the picker's A is an h whose w or x has z set, h.g runs on the
                // container. If x has z, accessibility event 8 (view focused) is sent from x's u
                // when u is visible, or from its s otherwise; if not, the same is done with w. The
                // matching label, B or A, is then announced, and the method returns without
                // running the s listeners or calling x.
                if (fragment instanceof com.google.android.material.timepicker.h) {
                    com.google.android.material.timepicker.h timePickerFragment = (com.google.android.material.timepicker.h) fragment;
                    ChipTextInputComboView hourInput = timePickerFragment.w;
                    ChipTextInputComboView minuteInput = timePickerFragment.x;
                    if (hourInput.z || minuteInput.z) {
                        com.google.android.material.timepicker.h.g(container);
                        if (minuteInput.z) {
                            TextView minuteLabel = timePickerFragment.B;
                            View v = minuteInput.u;
                            if (v.getVisibility() == View.VISIBLE) {
                                v.sendAccessibilityEvent(8);
                            } else {
                                minuteInput.s.sendAccessibilityEvent(8);
                            }
                            minuteLabel.announceForAccessibility(minuteLabel.getText());
                        } else if (hourInput.z) {
                            TextView hourLabel = timePickerFragment.A;
                            View v = hourInput.u;
                            if (v.getVisibility() == View.VISIBLE) {
                                v.sendAccessibilityEvent(8);
                            } else {
                                hourInput.s.sendAccessibilityEvent(8);
                            }
                            hourLabel.announceForAccessibility(hourLabel.getText());
                        }
                        return;
                    }
                }
                // Otherwise every listener in the picker's s collection receives the same clicked
                // view, and x(false, false, false) is called only after all of them have run.
                Iterator listeners = dlg1.s.iterator();
                while (listeners.hasNext()) {
                    ((View.OnClickListener) listeners.next()).onClick(view);
                }
                dlg1.x(false, false, false);
            }
            default -> {
                // Fallback for every other code: the wrapped listener handles the click first,
                // then the bar's dispatchDismiss runs with 1.
                DismissibleBar bar = (ActionDismissibleBar) target;
                ((View.OnClickListener) payload).onClick(view);
                bar.dispatchDismiss(1);
            }
        }
    }
}
