/*
 * Leading section of a Material TextInputLayout: an optional start icon button followed by a
 * prefix text view, laid out in a horizontal row. The constructor reads the styled attributes once
 * to set tint, drawable, description, size, scale type and prefix text, then adds both children.
 * Changing the drawable toggles icon visibility, which recomputes the prefix padding and this
 * container's visibility and then calls the layout's s method. The container is shown whenever the
 * icon or the prefix is visible.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.velmelio.booming.R;

public final class StartIconView extends LinearLayout {
   public boolean hidden;
   public View.OnLongClickListener startIconLongClickListener;
   public ColorStateList startIconTintList;
   public PorterDuff.Mode startIconTintMode;
   public int startIconSize;
   public CharSequence prefixText;
   public final CompatTextView prefixTextView;
   public final CheckableImageButton startIconView;
   public ImageView.ScaleType startIconScaleType;
   public final TextInputLayout textInputLayout;

   public StartIconView(TextInputLayout textInputLayout, StyledAttributes attributes) {
      super(textInputLayout.getContext());
      this.textInputLayout = textInputLayout;
      // Starts GONE (8) as a HORIZONTAL (0) row, sized wrap-content wide and match-parent tall,
      // with gravity 8388611, which is Gravity.START.
      this.setVisibility(8);
      this.setOrientation(0);
      this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
      // Inflated with attachToRoot false so that the addView calls below fix the order: icon
      // first, then prefix.
      this.startIconView = (CheckableImageButton) LayoutInflater.from(this.getContext())
            .inflate(R.layout.design_text_input_start_icon, this, false);
      this.prefixTextView = new CompatTextView(this.getContext(), null);
      // Under a large font scale, the icon's end margin is set to 0.
      if (UiUtils.isLargeFontScale(this.getContext())) {
         ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
      }

      // Clears the click listener and the stored long-click listener so the icon starts with
      // neither; IconHelper.applyLongClickListener is re-run after each change.
      View.OnLongClickListener listener = this.startIconLongClickListener;
      this.startIconView.setOnClickListener(null);
      IconHelper.applyLongClickListener(this.startIconView, listener);
      this.startIconLongClickListener = null;
      this.startIconView.setOnLongClickListener(null);
      IconHelper.applyLongClickListener(this.startIconView, null);

      TypedArray array = (TypedArray) attributes.array;
      // Tint list and tint mode are read only when their attributes are present, so unset ones
      // stay null.
      if (array.hasValue(70)) {
         this.startIconTintList = UiUtils.resolveColorStateList(this.getContext(), attributes, 70);
      }

      if (array.hasValue(71)) {
         this.startIconTintMode = AlignmentHelper.parseTintMode(array.getInt(71, -1), null);
      }

      // Description and checkable state are applied only when a drawable is given; checkable
      // defaults to true.
      if (array.hasValue(67)) {
         this.setStartIconDrawable(attributes.getDrawable(67));
         if (array.hasValue(66)) {
            this.setStartIconContentDescription(array.getText(66));
         }

         this.startIconView.setCheckable(array.getBoolean(65, true));
      }

      // Size falls back to the Material minimum touch-target dimension. A negative value goes to
      // Checks.invalidArgument, and construction stops there, either in that call or at the throw
      // that follows.
      int size = array.getDimensionPixelSize(68,
            this.getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
      if (size < 0) {
         Checks.invalidArgument("startIconSize cannot be less than 0");
         throw null;
      }

      // startIconSize starts at 0, so any positive size becomes the icon's minimum width and
      // height, while 0 leaves the defaults.
      if (size != this.startIconSize) {
         this.startIconSize = size;
         this.startIconView.setMinimumWidth(size);
         this.startIconView.setMinimumHeight(size);
      }

      if (array.hasValue(69)) {
         this.startIconScaleType = IconHelper.toScaleType(array.getInt(69, -1));
         this.startIconView.setScaleType(this.startIconScaleType);
      }

      // The prefix starts GONE and uses live region 1 (polite), so accessibility services announce
      // text changes; text appearance falls back to resource 0 when unset.
      this.prefixTextView.setVisibility(8);
      this.prefixTextView.setId(R.id.textinput_prefix_text);
      this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      this.prefixTextView.setAccessibilityLiveRegion(1);
      this.prefixTextView.setTextAppearance(array.getResourceId(61, 0));
      if (array.hasValue(62)) {
         this.prefixTextView.setTextColor(attributes.getColorStateList(62));
      }

      CharSequence text = array.getText(60);
      // Empty or null prefix text is stored as null, which updateVisibility treats as no prefix,
      // while the text view still receives the raw value.
      this.prefixText = TextUtils.isEmpty(text) ? null : text;
      this.prefixTextView.setText(text);
      this.updateVisibility();
      this.addView(this.startIconView);
      this.addView(this.prefixTextView);
      this.startIconView.setOnFocusableChangedListener(new DelegatingAdapter(this, (byte) 16));
   }

   /**
    * Horizontal space in front of the edit text's content: the icon's measured width plus its end
    * margin when visible, plus this view's and the prefix's start padding. It relies on measured
    * width, so it is meaningful only after a measure pass. Example: a visible 48 px icon with an 8
    * px margin, 4 px of own padding and 0 prefix padding gives 60.
    */
   public final int getTotalOffset() {
      View iconView = this.startIconView;
      int iconWidth;
      if (iconView.getVisibility() == 0) {
         int measuredWidth = iconView.getMeasuredWidth();
         iconWidth = ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).getMarginEnd() + measuredWidth;
      } else {
         iconWidth = 0;
      }

      int paddingStart = this.getPaddingStart();
      return this.prefixTextView.getPaddingStart() + paddingStart + iconWidth;
   }

   public final void setStartIconContentDescription(CharSequence description) {
      CheckableImageButton iconView = this.startIconView;
      // The reference comparison skips the update only when the same CharSequence instance is set
      // again; equal but distinct text is applied anew.
      if (iconView.getContentDescription() != description) {
         iconView.setContentDescription(description);
         IconHelper.updateDescription(iconView, description);
      }
   }

   /**
    * A non-null drawable tints and shows the icon. Null hides it and clears the click listener,
    * long-click listener and description, so a removed icon keeps no handlers.
    */
   public final void setStartIconDrawable(Drawable drawable) {
      CheckableImageButton iconView = this.startIconView;
      iconView.setImageDrawable(drawable);
      if (drawable != null) {
         ColorStateList tintList = this.startIconTintList;
         PorterDuff.Mode tintMode = this.startIconTintMode;
         TextInputLayout layout = this.textInputLayout;
         IconHelper.applyIconTint(layout, iconView, tintList, tintMode);
         this.setStartIconVisible(true);
         IconHelper.refreshIconTint(layout, iconView, this.startIconTintList);
         return;
      }

      this.setStartIconVisible(false);
      View.OnLongClickListener listener = this.startIconLongClickListener;
      iconView.setOnClickListener(null);
      IconHelper.applyLongClickListener(iconView, listener);
      this.startIconLongClickListener = null;
      iconView.setOnLongClickListener(null);
      IconHelper.applyLongClickListener(iconView, null);
      this.setStartIconContentDescription(null);
   }

   public final void setStartIconVisible(boolean visible) {
      View iconView = this.startIconView;
      int visibility = iconView.getVisibility();
      // Acts only when the requested state differs from the current one (0 is VISIBLE). Before
      // hiding a focused icon, focus moves to the edit text so it is not left on a GONE view.
      if (visibility == 0 != visible) {
         if (!visible && iconView.hasFocus()) {
            View editText = this.textInputLayout.getEditText();
            if (editText != null) {
               editText.requestFocus();
            }
         }

         iconView.setVisibility(!visible ? 8 : 0);
         this.updatePrefixPadding();
         this.updateVisibility();
      }
   }

   public final void updatePrefixPadding() {
      EditText editText = this.textInputLayout.editText;
      if (editText == null) {
         return;
      }

      // With the icon visible the prefix needs no start padding; without the icon, it takes the
      // edit text's start padding so the text lines up. Top and bottom follow the edit text's
      // compound padding.
      int start = this.startIconView.getVisibility() == 0 ? 0 : editText.getPaddingStart();
      int top = editText.getCompoundPaddingTop();
      int end = this.getContext().getResources()
            .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
      int bottom = editText.getCompoundPaddingBottom();
      this.prefixTextView.setPaddingRelative(start, top, end, bottom);
   }

   public final void updateVisibility() {
      int prefixVisibility;
      // The prefix shows only when prefixText is non-null and hidden is false.
      if (this.prefixText != null && !this.hidden) {
         prefixVisibility = 0;
      } else {
         prefixVisibility = 8;
      }

      this.setVisibility(this.startIconView.getVisibility() == 0 || prefixVisibility == 0 ? 0 : 8);
      this.prefixTextView.setVisibility(prefixVisibility);
      this.textInputLayout.s();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Prefix padding is recomputed after every measure so it tracks the edit text's current
      // compound padding.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.updatePrefixPadding();
   }
}
