/*
 * Holds one typed attribute value and builds such values from layout XML. parseXml reads the
 * current parser element's styled attributes, keeping the last name and the last typed value seen,
 * and puts one CustomAttribute under that name in the caller's map. setValue stores the boxed
 * value in the field chosen by the type's ordinal, so type must be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintAttribute$AttributeType;

import java.util.HashMap;

public final class CustomAttribute {
  public boolean booleanValue;

  public boolean isCustom;

  public float floatValue;

  public int intValue;

  public int colorValue;

  public String stringValue;

  public ConstraintAttribute$AttributeType type;

  /**
   * Takes only the type from source; isCustom is reset to false and the value comes from the
   * argument.
   */
  public CustomAttribute(CustomAttribute source, Object value) {
    this.isCustom = false;
    this.type = source.type;
    setValue(value);
  }

  public CustomAttribute() {
  }

  public static void parseXml(Context context, XmlResourceParser parser, HashMap map) {
    TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.customAttribute);
    int count = typedArray.getIndexCount();
    String name = null;
    Object value = null;
    ConstraintAttribute$AttributeType attributeType = null;
    boolean custom = false;
    for (int j = 0; j < count; j++) {
      int index = typedArray.getIndex(j);
      // Index 0 upper-cases the first letter, so "alpha" becomes "Alpha"; index 10 keeps the name
      // as written and marks it custom.
      if (index == 0) {
        name = typedArray.getString(index);
        if (name != null && name.length() > 0) {
          name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
      } else if (index == 10) {
        name = typedArray.getString(index);
        custom = true;
      } else if (index == 1) {
        value = typedArray.getBoolean(index, false);
        attributeType = ConstraintAttribute$AttributeType.BOOLEAN_TYPE;
      } else if (index == 3) {
        attributeType = ConstraintAttribute$AttributeType.COLOR_TYPE;
        value = typedArray.getColor(index, 0);
      } else if (index == 2) {
        attributeType = ConstraintAttribute$AttributeType.COLOR_DRAWABLE_TYPE;
        value = typedArray.getColor(index, 0);
      } else if (index == 7) {
        attributeType = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
        // Index 7 scales the read dimension by display density through the dip unit, while index 4
        // keeps it as read.
        value = TypedValue.applyDimension(1, typedArray.getDimension(index, 0.0F),
            context.getResources().getDisplayMetrics());
      } else if (index == 4) {
        attributeType = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
        value = typedArray.getDimension(index, 0.0F);
      } else if (index == 5) {
        attributeType = ConstraintAttribute$AttributeType.FLOAT_TYPE;
        value = typedArray.getFloat(index, Float.NaN);
      } else if (index == 6) {
        attributeType = ConstraintAttribute$AttributeType.INT_TYPE;
        value = typedArray.getInteger(index, -1);
      } else if (index == 9) {
        attributeType = ConstraintAttribute$AttributeType.STRING_TYPE;
        value = typedArray.getString(index);
      } else if (index == 8) {
        attributeType = ConstraintAttribute$AttributeType.REFERENCE_TYPE;
        // A reference that does not resolve falls back to the raw integer, so the value can still
        // be -1.
        int resourceId = typedArray.getResourceId(index, -1);
        if (resourceId == -1) {
          resourceId = typedArray.getInt(index, -1);
        }
        value = resourceId;
      }
    }
    // A missing name or value adds nothing, and a repeated name replaces the earlier entry.
    if (name != null && value != null) {
      CustomAttribute customAttribute = new CustomAttribute();
      customAttribute.type = attributeType;
      customAttribute.isCustom = custom;
      customAttribute.setValue(value);
      map.put(name, customAttribute);
    }
    // Recycled only after every read, since the TypedArray must not be used afterwards.
    typedArray.recycle();
  }

  public final void setValue(Object value) {
    // Ordinals 0 and 7 fill intValue, and 1 and 6 fill floatValue. A value of the wrong class
    // throws ClassCastException, and a null type throws NullPointerException.
    switch (type.ordinal()) {
      case 0:
      case 7:
        this.intValue = (Integer) value;
        return;
      case 1:
        this.floatValue = (Float) value;
        return;
      case 2:
      case 3:
        this.colorValue = (Integer) value;
        return;
      case 4:
        this.stringValue = (String) value;
        return;
      case 5:
        this.booleanValue = (Boolean) value;
        return;
      case 6:
        this.floatValue = (Float) value;
        return;
      default:
        return;
    }
  }
}
