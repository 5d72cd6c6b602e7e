package com.dj.tools.volley;

/**
 * Cache metadata of a response. RequestQueue keeps no cache, so responses carry none.
 */
public interface Cache {

	class Entry {
	}
}
