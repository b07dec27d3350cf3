/*
 * Passes the handler to the event's own method when the event is one of two checked types; any
 * other event is ignored.
 */
package com.appbrain.a;

final class KnownEventDispatcher extends EventDispatcher {
	
	KnownEventDispatcher() {
		super(0);
	}

	@Override
	public final void dispatch(e0.K_2 event, h0.s_2 handler) {
		if (event instanceof h0.o_2) {
			((h0.o_2) event).q(handler);
		} else if (event instanceof h0.f_2) {
			((h0.f_2) event).n(handler);
		}
	}
}
