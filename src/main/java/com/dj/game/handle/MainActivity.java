/*
 * Demo activity that drives the DJ_GameProxy channel SDK: onCreate initializes the proxy,
 * registers a user listener for account switch and logout, and wires five buttons to login, pay,
 * logout, exit and role-data upload. mUser is the shared state: login success and a successful
 * switch set it, a successful logout clears it, and doCheckLogin reads it. A login success flows
 * through doCheckLogin's server check into doSetRoleData. Every activity lifecycle and result
 * callback is forwarded to the proxy singleton.
 */
package com.dj.game.handle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.tools.http.DJ_CheckReLogin_Http;
import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * !!!各位！！！注意修改包名
 * !!!当前包名为：【com.dj.game.handle】
 */

/**
 * 示例demo
 */
public class MainActivity extends Activity implements View.OnClickListener {
    private Button mLogonBtn;
    private Button mPayBtn;
    private TextView mUserInfoTv;
    private Button mLogoffBtn;
    private Button mExitBtn;
    private Button mUpRoleBtn;
    /**
     * Current account; null before the first login and after a successful logout, and doCheckLogin
     * refuses to run while it is null.
     */
    private DJ_User mUser;
    /**
     * Toast context for showToast; assigned in onCreate, so it is null if showToast runs before
     * that.
     */
    private Activity mActivity;
    
    /**
     * The proxy picks the exit path: onGameExit means the game must show its own confirmation,
     * while onChannelExit means the channel already showed one, so the activity finishes at once.
     */
    private void doExit() {
        DJ_GameProxy.getInstance().exit(this, new DJ_ExitCallback() {
            @Override
            public void onGameExit() {// 游戏自带退出界面,游戏根据自己的需求处理
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("游戏自带退出界面");
                // Only the negative button finishes the activity; the positive button has an empty
                // handler and just dismisses the dialog.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	MainActivity.this.finish();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
            @Override
            public void onChannelExit() {//由渠道提供退出界面
                Toast.makeText(MainActivity.this, "由渠道退出界面退出", Toast.LENGTH_LONG).show();
                MainActivity.this.finish();
            }
        });
    }
    
    private void doLogOff() {
        // The outcome does not come back here; it arrives through onLogout of the listener
        // registered in onCreate.
        DJ_GameProxy.getInstance().logout(this,"注销");
    }

    private void doLogin() {
        DJ_GameProxy.getInstance().login(this, new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User user) {
                Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                // mUser is stored before the text update and before doCheckLogin, which returns
                // early when mUser is null.
                mUser = user;
                mUserInfoTv.setText("userId: " + mUser.getUserId() + "\ntoken: " + mUser.getToken() + "\n渠道用户id:"
                        + mUser.getChannelUserId() + "\n渠道用户名: " + mUser.getChannelUserName() + "\n渠道用户Token: "
                        + mUser.getChannelToken() +"\n登录校验地址: "+mUser.getCheckTokenUrl());
                doCheckLogin();
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                // Code 2 is logged as a cancellation and every other code as a failure; both show
                // the message the proxy supplied.
                switch (code) {
                    case 2:
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                        DJ_Log.d("取消登录");
                        break;
                    default:
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                        DJ_Log.d("登录失败:" + msg);
                        break;
                }
            }
        });
    }

    private void doPay() {
    	// The pattern yields 17 digits (4+2+2+2+2+2+3), so the app order id is "game" plus 17
    	// digits; two payments in the same millisecond would get the same id.
    	String orderTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    	DJ_PayParams params = new DJ_PayParams();
    	params.setAmount(10);
    	params.setProductId("123");
    	params.setProductName("10钻石");
    	params.setBody("获取10钻石");
    	params.setCallBackUrl("http://callback.game.example:9000/800907/999/Pay");
    	params.setAppOrderId("game"+orderTime);
    	params.setAppExtInfo("支付回调拓展字段");
    	DJ_GameProxy.getInstance().startPay(this, params, new DJ_PayCallBack() {

    		@Override
    		public void onPayCallback(int code, String msg) {
    			// Result mapping: 0 success, 2 cancelled, 3 still in progress, and any other code
    			// is reported as failure.
    			switch(code){
    			case 0:
    				Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
    				break;
    			case 2:
    				Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
    				break;
    			case 3:
    				Toast.makeText(MainActivity.this, "支付进行中", Toast.LENGTH_LONG).show();
    				break;
    			default:
    				Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG).show();
    				break;
    			}
    		}
    	});
    }
    
    private void doSetRoleData(){
		// All role fields go to the proxy as strings keyed by name, including numeric ones such as
		// RoleLevel and Balance.
		Map<String,String> params = new HashMap<String,String>();
		params.put("TypeId", "1");
		params.put("RoleId", "1235698465");
		params.put("RoleName", "欧阳锋");
		params.put("RoleLevel", "11");
		params.put("ZoneId", "1358");
		params.put("ZoneName", "狂战一区");
		params.put("Balance", "3");
		params.put("Vip", "11");
		params.put("PartyId", "110");
		params.put("PartyName", "丐帮");
		params.put("Vip", "11");
		params.put("CreateTime", "1465723191");
		
		// Called both from the role button and after a successful server login check.
		DJ_GameProxy.getInstance().setRoleData(this, params);
    }
    
    @Override
    public void onBackPressed() {
        // Back presses go through the proxy's exit flow instead of finishing directly, so the
        // channel can show its own exit screen.
        doExit();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by reference against the stored buttons; a view that matches
        // none of them is ignored.
        if (mLogonBtn == v) {
            doLogin();
        } else if (mPayBtn == v) {
            doPay();
        } else if (mLogoffBtn == v) {
            doLogOff();
        } else if (mExitBtn == v) {
            doExit();
        }else if(mUpRoleBtn == v){
        	doSetRoleData();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window features are set before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mActivity=this;
        // The layout and the view ids below are resolved by name at runtime through DJ_Utils
        // rather than through compile-time resource constants.
        setContentView(DJ_Utils.getLayoutId(this, "sdk_demo_game_activity"));
        // The init callbacks only log, and nothing waits for them, so the buttons are wired and
        // clickable before initialization reports back.
        DJ_GameProxy.getInstance().appInit(this,true, new DJ_InitCallback() {// 初始化
                    @Override
                    public void onSuccess(String code) {
                        DJ_Log.d("11初始化成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        DJ_Log.d("初始化失败");
                    }
                });
        // The proxy receives the same saved state bundle after appInit has been called.
        DJ_GameProxy.getInstance().onCreate(savedInstanceState);
        DJ_GameProxy.getInstance().setUserListener(this, new DJ_UserListener() {
            @Override
            public void onSwitchUser(DJ_User user, int code) {
                // Only code 0 replaces mUser and refreshes the text; on cancel (2) or any failure
                // the previous account stays in mUser.
                switch (code) {
                case 0:
                    mUser = user;
                    DJ_Log.d("切换账号成功");
                    mUserInfoTv.setText("userId: " + mUser.getUserId() + "\ntoken:" + mUser.getToken()
                            + "\n渠道用户id:" + mUser.getChannelUserId() + "\n渠道用户名: "
                            + mUser.getChannelUserName() + "\n渠道用户Token: " + mUser.getChannelToken() + "\n登录校验地址:"+mUser.getCheckTokenUrl());
                    Toast.makeText(MainActivity.this, "切换账号成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    DJ_Log.d("切换账号取消");
                    Toast.makeText(MainActivity.this, "切换账号取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    DJ_Log.d("切换账号失败");
                    Toast.makeText(MainActivity.this, "切换账号失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            @Override
            public void onLogout(int code, Object obj) {
                switch (code) {
                case 0:
                    // Clearing mUser makes doCheckLogin refuse until the next login or switch.
                    mUser = null;
                    mUserInfoTv.setText("userId:\ntoken:\n渠道用户id:\n渠道用户名:\n渠道用户token:\n");
                    DJ_Log.d("注销成功");
                    Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(MainActivity.this, "注销失败", Toast.LENGTH_LONG).show();
                    DJ_Log.d("注销失败");
                    break;
                }
            }
        });

        // The lookups must follow setContentView; before it, findViewById returns null and the
        // setOnClickListener calls below would throw.
        mLogonBtn = findViewById(DJ_Utils.getId(this, "login_button"));
        mPayBtn = findViewById(DJ_Utils.getId(this, "pay_button"));
        mLogoffBtn = findViewById(DJ_Utils.getId(this, "logout_button"));
        mUpRoleBtn = findViewById(DJ_Utils.getId(this, "up_role_button"));
        mExitBtn = findViewById(DJ_Utils.getId(this, "exit_button"));
        mUserInfoTv = findViewById(DJ_Utils.getId(this, "user_info_text"));
        mLogonBtn.setOnClickListener(this);
        mPayBtn.setOnClickListener(this);
        mUpRoleBtn.setOnClickListener(this);
        mLogoffBtn.setOnClickListener(this);
        mExitBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the proxy gets the request code, result code and data unchanged.
        DJ_GameProxy.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        Log.d("CP", "onDestroy");
        // The proxy is told about destruction before super.onDestroy tears the activity down.
        DJ_GameProxy.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DJ_GameProxy.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        DJ_GameProxy.getInstance().onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DJ_GameProxy.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        DJ_GameProxy.getInstance().onRestart(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restored state goes only to the proxy.
        DJ_GameProxy.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        DJ_GameProxy.getInstance().onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The outgoing bundle is handed only to the proxy, which can write its own state into it.
        DJ_GameProxy.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DJ_GameProxy.getInstance().onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DJ_GameProxy.getInstance().onStop(this);
    }
    
    /**
     * Relies on mActivity, which onCreate assigns.
     */
    private void showToast(String msg){
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}
    
    /**
     * Verifies the stored user with a server request; it runs automatically after login success
     * but bails out with a toast when mUser is null.
     */
    protected void doCheckLogin() {
		if(mUser==null){
			showToast("请先登陆");
			return;
		}
		// A new HTTP helper is created for every check, bound to this activity.
		DJ_CheckReLogin_Http http= new DJ_CheckReLogin_Http(this);
		http.checkLogin(mUser,new DJ_CheckAfter<String>() {

			@Override
			public void afterSuccess(String t) {
				// Role data is reported only after the server accepts the login; a failure only
				// shows a toast and leaves mUser set.
				doSetRoleData();
				showToast("验证登陆成功");
			}

			@Override
			public void afterFailed(String msg, Exception e) {
				showToast("验证登陆失败");
			}
		});
	}
}
