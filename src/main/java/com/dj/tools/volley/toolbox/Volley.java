package com.dj.tools.volley.toolbox;

import android.content.Context;

import com.dj.tools.volley.RequestQueue;

public class Volley {

	/** A new queue; the context is not kept. */
	public static RequestQueue newRequestQueue(Context context) {
		return new RequestQueue();
	}
}
