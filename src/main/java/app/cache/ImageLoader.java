package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Loads images from their URL into image views, sharing one fetch per URL and keeping the decoded
 * bitmaps in a soft cache.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final SoftValueCache bitmaps = new SoftValueCache();
    private final LoadCoordinator loader = new LoadCoordinator();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Sets the image now when cached, else once it is fetched; a failed fetch leaves the view. */
    public void load(final ImageView view, final String url) {
        // A cache hit sets the view at once, with no fetch.
        Bitmap cached = (Bitmap) bitmaps.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        loader.request(url, new Callback() {
            @Override
            public void accept(Object value) {
                byte[] data = ((FetchResult) value).getData();
                // decodeByteArray returns null for data it cannot decode, handled like a failed
                // fetch.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    // Only decoded bitmaps are cached, so a failed URL is fetched again on the
                    // next load.
                    bitmaps.put(url, bitmap);
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
