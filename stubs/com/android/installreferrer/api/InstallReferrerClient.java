// Stand-in for the install referrer library (an .aar on Google's repository): there is no store
// service here, so a connection reports SERVICE_UNAVAILABLE unless a test has set the details
// the store would give.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    /** What the store would report; null means the service is unavailable. */
    public static volatile ReferrerDetails storeDetails;

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
    }

    public static final class Builder {
        Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Reports the result on the main thread, as the library does. */
    public void startConnection(final InstallReferrerStateListener listener) {
        final ReferrerDetails details = storeDetails;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(details != null
                        ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() {
        return storeDetails;
    }

    /**
     * Does nothing in this stub; the real client closes its service connection here.
     */
    public void endConnection() {
    }
}
