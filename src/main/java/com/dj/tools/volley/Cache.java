package com.dj.tools.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Cache metadata of a response. RequestQueue keeps no cache, so responses carry none.
 */
public interface Cache {

	class Entry {
		public byte[] data;
		public String etag;
		public long serverDate;
		public long ttl;
		public Map<String, String> responseHeaders = Collections.emptyMap();
	}
}
