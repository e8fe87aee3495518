package collect;

/**
 * Hash spreading for the open-addressed tables in this package (Guava's Hashing.smear).
 */
public final class Hashing {
    private static final long C1 = 0xcc9e2d51L;
    private static final long C2 = 0x1b873593L;

    private Hashing() {
    }

    /** Spreads the bits of hashCode so that the low bits used as a table index vary. */
    public static int smear(int hashCode) {
        return (int) (C2 * Integer.rotateLeft((int) (hashCode * C1), 15));
    }
}
