// Stand-in for the ad library's outside request filler: the device fields every request carries.
package filler;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class FieldProvider {
    public Map<String, String> fields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("sdk_int", Integer.toString(Build.VERSION.SDK_INT));
        fields.put("model", String.valueOf(Build.MODEL));
        fields.put("language", Locale.getDefault().getLanguage());
        return fields;
    }
}
