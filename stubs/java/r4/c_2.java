// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
// (renamed r4.c_2; JitPack only, not on Maven Central). No member of it is called.
package r4;

public interface c_2 {
}
