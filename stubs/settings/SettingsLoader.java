// Stand-in for the outside advertising-id client: there is no such service here, so loading reports it unavailable.
package settings;

import android.content.Context;

import java.io.IOException;

import errors.LoadException;

public final class SettingsLoader {
    public static SettingsResult load(Context context) throws IOException, LoadException {
        throw new LoadException("advertising id service not available");
    }
}
