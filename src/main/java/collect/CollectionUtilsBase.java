package collect;

/**
 * Base of the collection helper classes.
 */
public class CollectionUtilsBase {
}
