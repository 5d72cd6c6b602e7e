/*
 * Splash activity that stays in landscape and, when the inherited splash sequence stops, starts
 * the game activity named by the SDK's "GYActivity" parameter and then finishes itself.
 */
package com.cysalio.fuses.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dj.tools.manager.DJ_SplashActivity;
import com.mgkj.hn.sdk.HNMGSDK;

public class HNMGSSplashActivity extends DJ_SplashActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	@Override
	public boolean getIsLandscape() {
		return true;
	}
	@Override
	public void onSplashStop() {
		startGameActivity();
	}
	
	
	public void startGameActivity(){
		try {
			// If the lookup or Class.forName throws, the exception is only printed, and this
			// activity is neither replaced nor finished.
			String actClass = HNMGSDK.getInstance().getCHSYSParams().getString("GYActivity");
			Log.i("test", "游戏apk的主要入口是 ："+actClass);
			Class<?> mClass = Class.forName(actClass);
			Intent intent = new Intent(this, mClass);
			startActivity(intent);
			HNMGSSplashActivity.this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
