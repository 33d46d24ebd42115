/*
 * Bit masks for a long that holds two 32-bit floats, one in each half, so each mask repeats its
 * 32-bit pattern in both halves. floatExponentMask alone covers the exponent field of a single
 * float, bits 23 to 30. The mark methods have empty bodies and carry only the annotation.
 */
package unnamed;

public final class FloatBits {
     public static final long absMask = 0x7fff_ffff_7fff_ffffL;

     public static final int floatExponentMask = 255 << 23;

     public static final long dualExponentMask = 0x7f80_0000_7f80_0000L;

     public static final long nanPairBits = 0x7fc0_0000_7fc0_0000L;

     public static final long dualSignMask = 0x8000_0000_8000_0000L;

     public static final long dualSignBits = 0x8000_0000_8000_0000L;

     public static final long unitPair = 0x0000_0001_0000_0001L;

     // dualExponentMask + unitPair
     public static final long dualExponentMaskPlusUnit = 0x7f80_0001_7f80_0001L;

     /**
      * Low 23 bits of each half, the field where a float keeps its mantissa.
      */
     public static final long dualMantissaMask = 0x007f_ffff_007f_ffffL;

    @InternalConstant
    public static void markDebug() {}
    @InternalConstant
    public static void markDeprecatedStub() {}
    @InternalConstant
    public static void markLegacy() {}
    @InternalConstant
    public static void markSkipped() {}
    @InternalConstant
    public static void markCold() {}
    @InternalConstant
    public static void markHot() {}
    @InternalConstant
    public static void markStable() {}
    @InternalConstant
    public static void markTrace() {}
    @InternalConstant
    public static void markUnstable() {}
}
