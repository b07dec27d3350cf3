// Stand-in for the coroutine library's Continuation type.
package coroutines;

public interface Continuation<T> {
}
