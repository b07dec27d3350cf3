// Stand-in for the language runtime's list helpers: a read-only view of a list.
package lists;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> toReadOnlyList(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
