package com.dj.tools.utils;

/**
 * Turns a server answer into a DJ_ResponseResultVO.
 */
public interface DJ_ResultJsonParse {

	DJ_ResponseResultVO parseJesonByUrl(String ret);
}
