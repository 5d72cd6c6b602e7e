// Stand-in for the HNMG aggregator host (outside code, not available here): the host's example game screen. It sets
// the host listener (each result is shown in "gy_result"), starts the host with init(this), forwards its lifecycle,
// and its buttons call the host: login, pay, role data, switch account, logout, exit (also on back).
package com.mgkj.hn.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysalio.fuses.sdk.HNMGXWSDK;
import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.HNMGSDKListener;
import com.mgkj.hn.sdk.bean.CHPayParamsBean;
import com.mgkj.hn.sdk.bean.UserExtraBean;

public class GYActivity extends Activity {
    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30, 30, 30, 30);

        resultView = new TextView(this);
        resultView.setId(idOf("gy_result"));
        resultView.setText("HNMG 示例游戏");
        layout.addView(resultView);

        addButton(layout, "gy_login", "登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HNMGSDK.getInstance().login();
            }
        });
        addButton(layout, "gy_pay", "支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        addButton(layout, "gy_role", "上报角色", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRole();
            }
        });
        addButton(layout, "gy_switch", "切换账号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HNMGSDK.getInstance().switchLogin();
            }
        });
        addButton(layout, "gy_logout", "注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HNMGSDK.getInstance().logout();
            }
        });
        addButton(layout, "gy_exit", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HNMGSDK.getInstance().exit();
            }
        });
        setContentView(layout);

        HNMGSDK.getInstance().setSDKListener(new HNMGSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                show("onResult: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                show("onLoginResult: " + result);
            }

            @Override
            public void onSwitchAccount() {
                show("onSwitchAccount");
            }

            @Override
            public void onAffirmQuit() {
                show("onAffirmQuit");
            }

            @Override
            public void onCancelQuit() {
                show("onCancelQuit");
            }
        });
        HNMGSDK.getInstance().init(this);
        HNMGSDK.getInstance().onCreate();
    }

    private void show(String text) {
        resultView.setText(text);
    }

    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    private void addButton(LinearLayout layout, String idName, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setId(idOf(idName));
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    /** The plug-in has no pay adapter, so the game routes pay to it as the host would. */
    private void pay() {
        CHPayParamsBean bean = new CHPayParamsBean();
        bean.setOrderID("GY" + System.currentTimeMillis());
        bean.setExtension("gy_ext");
        bean.setPrice(6);
        bean.setProductId("gy_60");
        bean.setProductName("60钻石");
        bean.setProductDesc("60钻石");
        bean.setServerId("1");
        bean.setServerName("一区");
        bean.setRoleId("10001");
        bean.setRoleName("勇士");
        HNMGXWSDK.getInstance().pay(bean);
    }

    private void submitRole() {
        UserExtraBean bean = new UserExtraBean();
        bean.setDataType(2);
        bean.setRoleID("10001");
        bean.setRoleName("勇士");
        bean.setRoleLevel("1");
        bean.setServerID("1");
        bean.setServerName("一区");
        bean.setOthers("0");
        bean.setMroleCTime(System.currentTimeMillis() / 1000);
        HNMGSDK.getInstance().submitExtraData(bean);
    }

    @Override
    public void onBackPressed() {
        HNMGSDK.getInstance().exit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HNMGSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HNMGSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HNMGSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HNMGSDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HNMGSDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HNMGSDK.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNMGSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNMGSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HNMGSDK.getInstance().onSaveInstanceState(outState);
    }
}
