package app.cache;

/**
 * Adds the image size parameter to an image URL.
 */
public final class UrlFormatter {
    /** Appends the size in the format of the given type, e.g. "=h120" for type 3. */
    public static String format(String url, int size, int type) {
        // The url is not parsed; the parameter goes at its end.
        return url + ImageSizeParams.formatParam(type, size);
    }
}
