/*
 * Puts the first speech-recognition result into the search fragment's edit field when the launched
 * activity returns RESULT_OK with data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;

import com.velmelio.booming.ui.screen.library.search.SearchFragment;

import java.util.ArrayList;

public final class SpeechResultCallback implements ActivityResultCallback {

    public final SearchFragment fragment;

    public SpeechResultCallback(SearchFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object o) {
        final ActivityResult result = (ActivityResult) o;
        result.getClass();
        if (result.getResultCode() == Activity.RESULT_OK) {
            final Intent data = result.getData();
            if (data != null) {
                // Reads the recognizer's result list; index 0 holds the entry used.
                ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                String text = results != null
                        ? results.get(0)
                        : null;
                // The fragment's binding must be non-null here, otherwise getClass throws
                // NullPointerException.
                PlayInfoBinding binding = this.fragment.binding;
                binding.getClass();
                ((AppCompatEditText) binding.searchEditText).setText(text, TextView.BufferType.EDITABLE);
            }
        }
    }
}
