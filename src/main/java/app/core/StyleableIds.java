/*
 * Holds four fixed int arrays, filled once when the class loads. The primary and secondary arrays
 * hold the same single value, the tertiary array another, and the last array lists thirty-five
 * values in ascending order.
 */
package app.core;

public abstract class StyleableIds {
    public static final int[] ATTRS_PRIMARY;
    public static final int[] ATTRS_SECONDARY;
    public static final int[] ATTRS_TERTIARY;
    public static final int[] ATTRS_ALL;

    static  {
        ATTRS_PRIMARY = new int[]{16842755};
        ATTRS_SECONDARY = new int[]{16842755};
        ATTRS_TERTIARY = new int[]{2130969089};
        ATTRS_ALL = new int[]{2130968656, 2130968657, 2130968665, 2130968726, 2130968727, 2130968838, 2130968839, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969311, 2130969313, 2130969322, 2130969324, 2130969659, 2130969660, 2130969661, 2130969755, 2130969756, 2130969757, 2130969809, 2130969810, 2130969863, 2130969864, 2130969872, 2130969874, 2130969879, 2130970123, 2130970124, 2130970128};
    }
}
