// Stand-in for the obfuscated task library's task (package g1): m = successful, b adds a
// completion listener that is called on the main looper once the task completes.
package g1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    public boolean m() {
        return successful;
    }

    public synchronized i_2 b(d_2 listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Completes the task (called by the stand-in that made it). */
    public synchronized void complete(boolean successful) {
        this.successful = successful;
        complete = true;
        for (d_2 listener : listeners) post(listener);
        listeners.clear();
    }

    private void post(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.d(this));
    }
}
