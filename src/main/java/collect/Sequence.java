package collect;

import java.util.Iterator;

/**
 * A lazily iterated series of values.
 */
public interface Sequence<T> {
    /**
     * Values are produced as the returned iterator advances, not up front.
     */
    Iterator<T> iterator();
}
