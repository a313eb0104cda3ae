/*
 * Reads one custom attribute declaration from an XML resource parser into a typed holder and
 * stores it in a caller's map under its name. parseAttributes walks the styled attributes of the
 * parser's current element and keeps the last name and the last value it sees. It then builds a
 * CustomAttribute whose type code decides, through setValue, which public field receives the
 * value. The copy constructor reuses an existing attribute's type with a new value.
 */
package app.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import app.core.m0_2;

import java.util.HashMap;

import q.h_2;

public final class CustomAttribute {
    public int colorValue;
    public int intValue;
    public boolean booleanValue;
    public float floatValue;
    /**
     * Only the four-argument constructor sets this; the copy constructor leaves it false even when
     * the source attribute has it true.
     */
    public boolean isEnabled = false;
    public String stringValue;
    /**
     * Type code fixed at construction; parseAttributes assigns codes 1 to 8, and setValue reads it
     * to pick the target field.
     */
    public final int type;

    public CustomAttribute(CustomAttribute customAttribute, Object value) {
        // getClass() here only forces a NullPointerException when no source attribute is given;
        // only the source's type is taken, none of its value fields.
        customAttribute.getClass();
        this.type = customAttribute.type;
        setValue(value);
    }

    public CustomAttribute(String name, int type, Object value, boolean isEnabled) {
        this.type = type;
        this.isEnabled = isEnabled;
        setValue(value);
    }

    /**
     * Attributes are read from the parser's current position, so the parser must already be on the
     * element to read. Value attributes overwrite each other in index order, so if an element
     * carries several, only the last one read ends up in obj and type.
     */
    public static void parseAttributes(Context context, XmlResourceParser xmlResourceParser, HashMap hashMap) {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(asAttributeSet, m0_2.e);
        int indexCount = obtainStyledAttributes.getIndexCount();
        String str = null;
        Object obj = null;
        boolean enabled = false;
        int type = 0;
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (index == 0) {
                String string = obtainStyledAttributes.getString(index);
                // The first character is upper-cased, e.g. "alpha" becomes "Alpha"; null or empty
                // names pass through unchanged.
                str = (string == null || string.length() <= 0) ? string : Character.toUpperCase(string.charAt(0)) + string.substring(1);
            } else if (index == 10) {
                // This name is stored as written and marks the attribute enabled; whichever of the
                // two name attributes is read last wins.
                str = obtainStyledAttributes.getString(index);
                enabled = true;
            } else if (index == 1) {
                obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                type = 6;
            } else if (index == 3) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                type = 3;
            } else if (index == 2) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                type = 4;
            } else if (index == 7) {
                // applyDimension with unit 1, the device-independent-pixel unit, scales the
                // dimension by display density, e.g. 10 at density 2.0 becomes 20.0.
                obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                type = 7;
            } else if (index == 4) {
                obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                type = 7;
            } else if (index == 5) {
                obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                type = 2;
            } else if (index == 6) {
                obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                type = 1;
            } else if (index == 9) {
                // getString can return null here, which leaves obj null and keeps the attribute
                // out of the map unless a later value attribute sets obj.
                obj = obtainStyledAttributes.getString(index);
                type = 5;
            } else if (index == 8) {
                // Falls back to a plain integer when no resource id is given
                int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                if (resourceId == -1) {
                    resourceId = obtainStyledAttributes.getInt(index, -1);
                }
                obj = Integer.valueOf(resourceId);
                type = 8;
            }
        }
        // Nothing is added without both a name and a value; an existing entry under the same name
        // is replaced by HashMap.put.
        if (str != null && obj != null) {
            hashMap.put(str, new CustomAttribute(str, type, obj, enabled));
        }
        // Recycled only after all reads, since a TypedArray must not be used after recycle().
        obtainStyledAttributes.recycle();
    }

    // Stores the value in the field that matches the attribute type
    public final void setValue(Object obj) {
        // The switch runs on h_2.b(type), not on type itself, so the case numbers don't match the
        // codes from parseAttributes. A value whose class differs from the cast in its case throws
        // ClassCastException; unmatched results leave every field unchanged.
        switch (h_2.b(this.type)) {
            case 0:
            case 7:
                this.intValue = ((Integer) obj).intValue();
                return;
            case 1:
                this.floatValue = ((Float) obj).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) obj).intValue();
                return;
            case 4:
                this.stringValue = (String) obj;
                return;
            case 5:
                this.booleanValue = ((Boolean) obj).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) obj).floatValue();
                return;
            default:
                return;
        }
    }
}
