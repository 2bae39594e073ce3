/*
 * Supplies a value from the wrapped fragment on demand: kind 0 gives its host activity, and any
 * other kind gives its arguments bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velmelio.booming.ui.screen.equalizer.EqualizerFragment;

import kotlin.jvm.functions.Function0;

public final class LazyFragmentValue implements Function0 {
  public final byte kind;
  public final EqualizerFragment fragment;

  public LazyFragmentValue(EqualizerFragment fragment, byte b) {
    this.kind = b;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    byte mode = this.kind;
    Fragment host = this.fragment;
    switch (mode) {
      case 0:
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = host.requireActivity();
        requireActivity.getClass();
        return requireActivity;
      default:
        // Missing arguments throw IllegalStateException naming the fragment, so this branch never
        // returns null.
        Bundle arguments = host.getArguments();
        if (arguments == null) {
          throw new IllegalStateException("Fragment " + host + " has null arguments");
        }
        return arguments;
    }
  }
}
