package com.dj.tools.utils;

/**
 * TransType of a server answer: CREATE_USER for login, CREATE_ORDER for a pay order.
 */
public enum DJ_TransType {
	CREATE_USER,
	CREATE_ORDER
}
