/*
 * Bundles the parts of a private key as a KeySpec: two short matrix and vector pairs, an int
 * permutation and an array of SignatureKey layers. The constructor stores each array reference as
 * given, without checks or copies.
 */
package app.crypto.keys;

import java.security.spec.KeySpec;

import app.crypto.SignatureKey;

public final class PrivateKeySpec implements KeySpec {

    public final short[][] coefficientsA;
    public final short[] vectorB;
    public final short[][] matrixC;
    public final short[] vectorD;

    public final int[] permutation;
    public final SignatureKey[] layers;

    public PrivateKeySpec(short[][] coefficientsA, short[] vectorB, short[][] matrixC, short[] vectorD, int[] permutation, SignatureKey[] layers) {
        this.coefficientsA = coefficientsA;
        this.vectorB = vectorB;
        this.matrixC = matrixC;
        this.vectorD = vectorD;
        this.permutation = permutation;
        this.layers = layers;
    }
}
