package com.dj.tools.manager;

public interface DJ_ExitCallback {

	/** The game shows its own exit screen. */
	void onGameExit();

	/** The channel has shown its exit screen and the user chose to leave. */
	void onChannelExit();
}
