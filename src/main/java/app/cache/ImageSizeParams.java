package app.cache;

/**
 * Utility class for dealing with image size URL parameters.
 */
public final class ImageSizeParams {

    /**
     * Formats the given value according to the format of the given type.
     */
    public static final String formatParam(int type, int value) {
        // Any type other than 1 to 4 makes getFormatTemplate throw, so only those four types can
        // be formatted.
        return String.format(getFormatTemplate(type), value);
    }

    /**
     * Returns the format template to be used for formatting an image parameter for the given type.
     */
    public static String getFormatTemplate(int type) {
        switch (type) {
            case 2:
                return "=w%d";
            case 3:
                return "=h%d";
            case 1:
                return "=s%d";
            case 4:
                return "=s%d-c";
            default:
                // Throwing null raises a NullPointerException for every unsupported type.
                throw null;
        }
    }
}
