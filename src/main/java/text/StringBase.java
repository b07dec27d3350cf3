package text;

/**
 * Base of the string helper classes.
 */
public class StringBase {
}
