// Stand-in for the coroutine library's dispatched continuation: a continuation run through a dispatcher.
package kotlinx.coroutines.internal;

import coroutines.Continuation;

public class DispatchedContinuation<T> implements Continuation<T> {
}
