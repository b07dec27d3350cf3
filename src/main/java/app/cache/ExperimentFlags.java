package app.cache;

/**
 * Flags for the experiments, identified by the values 1 to 8.
 */
public final class ExperimentFlags {

    /**
     * Returns all experiment values.
     */
    public static int[] values() {
        return androidx.fragment.app.o0_2.c(8);
    }

    /**
     * Returns whether experiment bits are calculated for the given experiment.
     */
    public static boolean isSupported(int experiment) {
        // Only experiment 8 has bits computed; the others leave zero in bitsArray.
        switch (experiment) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return true;
            default:
                // Values outside 1 to 8 throw a NullPointerException.
                throw null;
        }
    }
}
