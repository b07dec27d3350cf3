package collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lists.ListUtils;

/**
 * Various collection utils.
 */
public final class CollectionUtils extends CollectionUtilsBase {
    /**
     * Returns a list of the elements of the given sequence, in order.
     */
    public static <T> List<T> copyToList(Sequence<? extends T> sequence) {
        List<T> list = new ArrayList<>();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            T element = iterator.next();
            list.add(element);
        }
        // Callers get a read-only view, so the result cannot be used to change the copy built
        // here.
        return ListUtils.toReadOnlyList(list);
    }
}
