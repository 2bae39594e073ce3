/*
 * Array adapter that highlights the row whose text equals the owner's current text with the
 * owner's item background color. That background is wrapped in a ripple when a ripple tint exists.
 * updateColors derives both ColorStateLists from the owner's itemRippleColor and
 * itemBackgroundColor. It runs once in the constructor, so later changes to those owner colors
 * need another call before rows reflect them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
   public ColorStateList backgroundTint;
   public final AutoCompleteField owner;
   public ColorStateList rippleTint;

   public TintedArrayAdapter(AutoCompleteField owner, Context context, int resource, String[] items) {
      super(context, resource, items);
      this.owner = owner;
      this.updateColors();
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      // Only TextView rows are styled; any other view is returned unchanged.
      if (view instanceof TextView) {
         TextView textView = (TextView) view;
         AutoCompleteField owner = this.owner;
         Drawable background = null;
         // Every other row, and every row when itemBackgroundColor is 0, gets a null background.
         // This also clears a highlight left on a recycled convertView.
         if (owner.getText().toString().contentEquals(textView.getText()) && owner.itemBackgroundColor != 0) {
            background = new ColorDrawable(owner.itemBackgroundColor);
            // Without a ripple tint, the plain ColorDrawable is used without a tint.
            if (this.rippleTint != null) {
               background.setTintList(this.backgroundTint);
               RippleDrawable ripple = new RippleDrawable(this.rippleTint, background, null);
               // FocusRingDrawable.f may return null; when it does not, its G.x takes the owner's
               // focusRingState.
               FocusRingDrawable focusRing = FocusRingDrawable.f(this.getContext(), ripple, null);
               if (focusRing != null) {
                  focusRing.G.x = owner.focusRingState;
               }

               background = ripple;
            }
         }

         textView.setBackground(background);
      }

      return view;
   }

   public final void updateColors() {
      AutoCompleteField owner = this.owner;
      ColorStateList rippleColor = owner.itemRippleColor;
      ColorStateList ripple;
      if (rippleColor != null) {
         // Pressed items show the ripple color, all other states are transparent.
         int[] pressed = {android.R.attr.state_pressed};
         int[] colors = new int[2];
         colors[0] = rippleColor.getColorForState(pressed, 0);
         colors[1] = 0;
         int[][] states = new int[2][];
         states[0] = pressed;
         // An empty state set matches every state, so it must come last, because ColorStateList
         // uses the first entry that matches.
         states[1] = new int[0];
         ripple = new ColorStateList(states, colors);
      } else {
         ripple = null;
      }

      this.rippleTint = ripple;
      ColorStateList background = null;
      // The background tint is built only when there is both a nonzero background color and a
      // ripple color.
      if (owner.itemBackgroundColor != 0 && owner.itemRippleColor != null) {
         int[] hovered = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
         int[] selected = {android.R.attr.state_selected, -android.R.attr.state_pressed};
         int selectedColor = owner.itemRippleColor.getColorForState(selected, 0);
         int hoveredColor = owner.itemRippleColor.getColorForState(hovered, 0);
         int[] colors = new int[3];
         // Selected and hovered rows get the ripple's state color blended onto the background, and
         // neither entry applies while pressed. Selected comes first, so a row that is both
         // selected and hovered gets the selected color.
         colors[0] = ColorBlending.blend(selectedColor, owner.itemBackgroundColor);
         colors[1] = ColorBlending.blend(hoveredColor, owner.itemBackgroundColor);
         colors[2] = owner.itemBackgroundColor;
         int[][] states = new int[3][];
         states[0] = selected;
         states[1] = hovered;
         states[2] = new int[0];
         background = new ColorStateList(states, colors);
      }

      this.backgroundTint = background;
   }
}
