// Stand-in for the house-ad layer drawn in an engine scene (package ads): o() loads, answering
// "no fill" unless setFill(true) was called by a test; show() shows a loaded ad and reports shown
// and closed to the listener (it loads one when none is ready); dismiss() hides the layer.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

public class AdLayer extends Entity {
    private static boolean fill;
    private final AdEventListener listener;
    private boolean ready;
    private boolean loading;
    private boolean showing;
    private int buttonMode;
    private int offlineMode;

    /** Test control: whether loads fill. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public AdLayer(Context context, Font font, TextureRegion region, Scene scene, AdEventListener listener) {
        this.listener = listener;
        setVisible(false);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Whether a load is under way. */
    public boolean m() {
        return loading;
    }

    /** Loads an ad. */
    public void o() {
        if (loading || ready) return;
        loading = true;
        post(() -> {
            loading = false;
            ready = fill;
        });
    }

    public void show() {
        if (!ready) {
            o();
            return;
        }
        ready = false;
        showing = true;
        setVisible(true);
        post(() -> {
            listener.onAdShown("ad_layer_shown", "buttonMode_=_" + buttonMode + "_offlineMode_=_" + offlineMode);
            listener.onAdClosed();
        });
    }

    public void dismiss() {
        showing = false;
        setVisible(false);
    }

    public void setButtonMode(int mode) {
        buttonMode = mode;
    }

    public void setOfflineMode(int mode) {
        offlineMode = mode;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
