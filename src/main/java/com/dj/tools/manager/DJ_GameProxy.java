package com.dj.tools.manager;

/**
 * 游戏调用入口: the one game proxy, whose lifecycle calls go through DJ_StateActivityStub.
 */
public class DJ_GameProxy {

	private static DJ_IGameProxy instance;

	private DJ_GameProxy() {
	}

	public static synchronized DJ_IGameProxy getInstance() {
		if (instance == null) {
			instance = new DJ_CommonGameProxy(new DJ_StateActivityStub());
		}
		return instance;
	}
}
