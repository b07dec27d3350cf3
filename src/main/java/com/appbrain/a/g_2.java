package com.appbrain.a;

import android.app.Activity;
import android.view.View;

final class g_2 implements View.OnClickListener {
	final l_2 v;
	final m_2 t;
	final String u;

	g_2(l_2 host, m_2 request, String placement) {
		this.v = host;
		this.t = request;
		this.u = placement;
	}

	/**
	 * Fetches the activity before v.p() runs, then hands the same placement u to both the C1_2
	 * and, when t.k is set, to U1_2.
	 */
	@Override
	public final void onClick(View view) {
		Activity activity = v.o();
		D1_2.d(activity, t.e, new C1_2(t.k, t.a,
				u, t.f, t.j));
		if (t.k) {
			U1_2.a.f(t.a, u, t.f);
		}
		// Runs after the request has been handed off, and before v.p().
		ListenerRegistry.post(v.m(), 4);
		v.p();
	}
}
