/*
 * add records the request in mCurrentRequests and runs perform on a pooled daemon thread. perform
 * does the HTTP exchange and turns the status into a result or error. deliver posts that to the
 * main looper, where finish removes the request and a cancelled one is dropped. mCurrentRequests,
 * guarded by its own lock, is the only shared state and lets cancelAll find requests. Each request
 * runs once, with no retry and no cache.
 */
package com.dj.tools.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each request over HttpURLConnection on a worker thread and delivers the answer or error on
 * the main thread. Failures: no connection gives NetworkError, HTTP 4xx ClientError, 5xx
 * ServerError.
 */
public class RequestQueue {

	private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
	/**
	 * A cached pool reuses idle threads and creates new ones without limit, so simultaneous
	 * requests run in parallel. Daemon threads do not keep the process alive.
	 */
	private final ExecutorService mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "dj-volley");
			t.setDaemon(true);
			return t;
		}
	});

	public <T> Request<T> add(final Request<T> request) {
		synchronized (mCurrentRequests) {
			mCurrentRequests.add(request);
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				perform(request);
			}
		});
		return request;
	}

	/** Cancels every request whose tag is the given object. */
	public void cancelAll(Object tag) {
		if (tag == null) {
			return;
		}
		synchronized (mCurrentRequests) {
			for (Request<?> request : mCurrentRequests) {
				// Tags match by identity (==), not equals.
				if (request.getTag() == tag) {
					// Cancelling only sets a flag: a request already on the network keeps running
					// and deliver drops its result.
					request.cancel();
				}
			}
		}
	}

	private <T> void perform(final Request<T> request) {
		if (request.isCanceled()) {
			finish(request);
			return;
		}
		long start = System.currentTimeMillis();
		Response<T> response;
		try {
			NetworkResponse networkResponse = execute(request);
			// 500 and above gives ServerError, 400–499 gives ClientError, and anything lower goes
			// to the request's parser.
			if (networkResponse.statusCode >= 500) {
				response = Response.error(new ServerError(networkResponse));
			} else if (networkResponse.statusCode >= 400) {
				response = Response.error(new ClientError(networkResponse));
			} else {
				response = request.parseNetworkResponse(networkResponse);
			}
		} catch (IOException e) {
			response = Response.error(new NetworkError(e));
		} catch (RuntimeException e) {
			// A RuntimeException, for example from a parser, still reaches the error listener
			// instead of ending the worker thread.
			response = Response.error(new VolleyError(e));
		}
		if (response.error != null) {
			response.error.setNetworkTimeMs(System.currentTimeMillis() - start);
		}
		deliver(request, response);
	}

	private NetworkResponse execute(Request<?> request) throws IOException {
		// openConnection does not connect yet, so the properties below must be set before
		// getOutputStream or getResponseCode opens the connection.
		HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
		try {
			// The 5000 ms limit applies separately to connecting and to each read, so a slow
			// answer can take longer than that in total.
			conn.setConnectTimeout(request.getTimeoutMs());
			conn.setReadTimeout(request.getTimeoutMs());
			conn.setUseCaches(false);
			for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			byte[] body = request.getBody();
			if (request.getMethod() == Request.Method.POST) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				// This is set after the header loop, so it replaces any Content-Type the request's
				// headers carry.
				conn.setRequestProperty("Content-Type", request.getBodyContentType());
				// A POST always opens the output stream, so a null body sends an empty POST.
				OutputStream out = conn.getOutputStream();
				if (body != null) {
					out.write(body);
				}
				out.close();
			} else {
				conn.setRequestMethod("GET");
			}
			int status = conn.getResponseCode();
			// For 4xx and 5xx the body comes from getErrorStream, because getInputStream would
			// throw. A null error stream becomes an empty array in readAll.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] data = readAll(in);
			return new NetworkResponse(status, data);
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		if (in == null) {
			return new byte[0];
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private <T> void deliver(final Request<T> request, final Response<T> response) {
		// Listeners run on the UI thread, so they may update views directly.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// finish runs before the cancel check so a cancelled request is still removed from
				// mCurrentRequests.
				finish(request);
				if (request.isCanceled()) {
					return;
				}
				if (response.isSuccess()) {
					request.deliverResponse(response.result);
				} else {
					request.deliverError(response.error);
				}
			}
		});
	}

	private void finish(Request<?> request) {
		synchronized (mCurrentRequests) {
			mCurrentRequests.remove(request);
		}
	}
}
