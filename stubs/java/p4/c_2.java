// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter (renamed p4.c_2;
// JitPack only, not on Maven Central): c = getFillLinePosition.
package p4;

public interface c_2 {
    float c(s4.c_2 dataSet, r4.c_2 dataProvider);
}
