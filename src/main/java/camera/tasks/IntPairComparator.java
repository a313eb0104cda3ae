/*
 * Orders int ranges by width, range[1] minus range[0]; direction 0 puts the widest first, and any
 * other value puts the narrowest first.
 */
package camera.tasks;

import java.util.Comparator;

public final class IntPairComparator implements Comparator
{
    public final int direction;

    public final int compareRanges(int[] range1, int[] range2)
    {
        switch (this.direction)
        {
            case 0:
                // For [10,30] (width 20) against [15,20] (width 5), case 0 returns 5 - 20 = -15,
                // so [10,30] sorts first. Each array needs at least two elements.
                return (range2[1] - range2[0]) - (range1[1] - range1[0]);
            default:
                return (range1[1] - range1[0]) - (range2[1] - range2[0]);
        }
    }

    @Override
    public final int compare(Object range1, Object range2)
    {
        return compareRanges((int[]) range1, (int[]) range2);
    }

    public IntPairComparator(int direction)
    {
        this.direction = direction;
    }
}
