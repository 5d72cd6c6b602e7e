/*
 * Creates the single DJ_StatBaseSDK on the first getInstance call. The method is synchronized, so
 * concurrent first callers still share one instance.
 */
package com.dj.tools.start;

/**
 * Holds the one DJ_StatBaseSDK.
 */
public class DJ_StatSDK {

	private static DJ_StatCommonSDK instance;

	private DJ_StatSDK() {
	}

	public static synchronized DJ_StatCommonSDK getInstance() {
		if (instance == null) {
			instance = new DJ_StatBaseSDK();
		}
		return instance;
	}
}
