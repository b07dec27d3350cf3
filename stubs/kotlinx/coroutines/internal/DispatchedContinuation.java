// Stand-in for the coroutine library's dispatched continuation: a continuation run through a dispatcher.
package kotlinx.coroutines.internal;

import coroutines.Continuation;

public class DispatchedContinuation<T> implements Continuation<T> {
    private final Object dispatcher;
    private final Continuation<T> continuation;

    public DispatchedContinuation(Object dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
