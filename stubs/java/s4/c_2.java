// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet
// (renamed s4.c_2; JitPack only, not on Maven Central). No member of it is called.
package s4;

public interface c_2 {
}
