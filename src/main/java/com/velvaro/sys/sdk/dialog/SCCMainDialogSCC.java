/*
 * Dialog version of account login that uses the same scc_account_login layout and the same
 * username/password map as the login activity, but reports to the listener given in the
 * constructor. Closing through the close view or the back key goes through cancel, whose listener
 * clears SConsts.IsQuickLogining. After login the passed runnable calls dismiss, which does not
 * fire the cancel listener, so this class leaves the flag set on that path.
 */
package com.velvaro.sys.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.velvaro.sys.sdk.SConsts;
import com.velvaro.sys.sdk.ShunChenManage;
import com.velvaro.sys.sdk.http.SCCApi;
import com.velvaro.sys.sdk.listener.SCCLoginListener;
import com.velvaro.sys.sdk.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录弹框（LOGIN_TYPE 0）：账号第一次登录时服务端为它开户
 */
public class SCCMainDialogSCC extends Dialog {
    private final SCCLoginListener listener;
    /**
     * Kept as a field so that hideTitleClose can reach the view after construction.
     */
    private final View closeView;

    public SCCMainDialogSCC(Context context, SCCLoginListener listener) {
        super(context);
        this.listener = listener;
        // Must run before setContentView, because Android throws once content has been added
        // before a window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getLayoutId(context, "scc_account_login"));
        closeView = view("scc_close");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls cancel rather than dismiss so that the cancel listener runs and releases
                // the login flag.
                cancel();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SConsts.IsQuickLogining = false;
            }
        });
        view("scc_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private View view(String idName) {
        return findViewById(ResourceUtils.getId(getContext(), idName));
    }

    private void login() {
        String account = ((EditText) view("scc_account")).getText().toString().trim();
        String password = ((EditText) view("scc_password")).getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(getContext(), "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        ShunChenManage.getInstance().requestLogin(getContext(), SCCApi.LOGIN, params, listener, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * @param cancelable 返回键能否关闭
     */
    public void show(boolean cancelable) {
        // Touching outside never closes the dialog. With cancelable false and the close view
        // hidden, it closes only when code calls dismiss or cancel.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * 隐藏标题栏上的关闭
     */
    public void hideTitleClose() {
        // GONE, unlike INVISIBLE, also removes the view's space from the layout.
        closeView.setVisibility(View.GONE);
    }
}
