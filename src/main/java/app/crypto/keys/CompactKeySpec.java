/*
 * Carries a size, two short matrices and a short vector as a KeySpec; the constructor keeps the
 * passed arrays as they are, so later changes to them show through.
 */
package app.crypto.keys;

import java.security.spec.KeySpec;

public final class CompactKeySpec implements KeySpec {

    public final int size;

    public final short[][] matrixA;
    public final short[][] matrixB;

    public final short[] vectorC;

    public CompactKeySpec(int size, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.size = size;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }
}
