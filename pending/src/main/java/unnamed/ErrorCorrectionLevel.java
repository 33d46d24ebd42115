/*
 * Maps each of four levels to a two-bit code and back.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    private static final ErrorCorrectionLevel[] FOR_BITS;
    private final int bits;

    static {
        // Indexed by bit code, so it inverts the constructor values: forBits(1) gives L and
        // forBits(2) gives H.
        FOR_BITS = new ErrorCorrectionLevel[]{ErrorCorrectionLevel.M, ErrorCorrectionLevel.L, ErrorCorrectionLevel.H, ErrorCorrectionLevel.Q};
    }

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public static ErrorCorrectionLevel forBits(int bits) {
        // Only codes 0 to 3 are accepted.
        if(bits < 0 || bits >= ErrorCorrectionLevel.FOR_BITS.length) {
            throw new IllegalArgumentException();
        }

        return ErrorCorrectionLevel.FOR_BITS[bits];
    }

    public int getBits() {
        return this.bits;
    }
}
