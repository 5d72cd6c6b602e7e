/*
 * Shows a one-time consent dialog once the splash ends, then hands off to the game's main
 * activity. onSplashStop reads the service-agreement and privacy-policy URLs from the SDK
 * parameters into static HNMGSDK fields, using built-in addresses when either is empty. It then
 * checks a flag in private preferences. If consent is missing, it builds a dialog with clickable
 * links: agreeing stores the flags and starts the game, and refusing stores a refusal and ends the
 * process. If consent is already stored, the game starts at once.
 */
package com.elritra.fuses.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.sys.sdk.utils.Logger;
import com.ch.sys.sdk.utils.bboaid.Phone2InfoUtils;
import com.dj.tools.manager.DJ_SplashActivity;
import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.utils.LogUtils;
import com.mgkj.hn.sdk.utils.PhoneInfoUtil;
import com.mgkj.hn.sdk.verify.CHSYSParams;

public class ElritraCenterPlugSplashActivity extends DJ_SplashActivity {

    /**
     * Cleared together in onDestroy, which removes the pending runnable only when both fields are
     * set.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Set in onStart and again in onSplashStop; serves as the context for preferences and the
     * dialog, and is the activity finished on refusal.
     */
    protected Activity mActivity = null;

    @Override
    public boolean getIsLandscape() {
        // Always true, so this splash always reports landscape to the base class.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        mActivity = this;
    }

    private void startGameActivity() {
        try {
            // Resolves the target activity by name at runtime; any failure, such as an unknown
            // class, is only printed, and the splash stays open without finishing.
            Class<?> classes = Class.forName("{CHSDK_Game_Activity}");
            Intent in = new Intent(this, classes);
            startActivity(in);
            // Finishing the splash keeps the back button from returning to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 闪屏结束回调
     */
    @Override
    public void onSplashStop() {
        mActivity = this;
        Log.i("test", "qk闪屏结束");
        if (mActivity == null) {
            Log.e("test", "闪屏activity为空");
            return;
        }
        // The two URLs come from SDK parameters under these keys and are stored in static fields
        // that other code can read.
        CHSYSParams params = HNMGSDK.getInstance().getCHSYSParams();
        HNMGSDK.yinsiURL = params.getString("hnmg_yinsizhengce");
        HNMGSDK.userURL = params.getString("hnmg_yonghuxieyi");

        Log.i("test", "yinsiURL-》" + HNMGSDK.yinsiURL);
        Log.i("test", "userURL-》" + HNMGSDK.userURL);

        // Both the consent flag "open" and isOpenP live in this private preferences file; the
        // editor is shared by both button listeners.
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(PhoneInfoUtil.SP_FLAG, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Empty values are replaced before the message is built, so both anchors always have a
        // target.
        if (HNMGSDK.yinsiURL.isEmpty()) {
            HNMGSDK.yinsiURL = "https://resource.game.example/pack/privacy.html";
        }
        if (HNMGSDK.userURL.isEmpty()) {
            HNMGSDK.userURL = "https://resource.game.example/pack/user.html";
        }
        // A missing key reads as 0, so a fresh install shows the dialog.
        if (sharedPreferences.getInt("open", 0) == 0) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            String msg = "关于 服务协议 和 隐私协议" + "\t" + ",        " +
                    "请务必审核阅读，充分理解“服务协议”和" +
                    "“隐私政策”各条款，包括但不限于：" +
                    "为了向你提供即时通讯，内容分享等服务，我们需要收集你的设" +
                    "备信息，操作日志等个人信息，\n\r你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n        你可以阅读 <a href=\"" + HNMGSDK.userURL + "\" target=\"_top\">" +
                    "《服务协议" +
                    "》</a> 和 <a href=\"" + HNMGSDK.yinsiURL + "\" target=\"_top\">" +
                    "《隐私协议" +
                    "》</a> 了解详细信息。如你同意，请点击‘同意’开始接受我们的服务。";
            LinearLayout linearLayout = new LinearLayout(mActivity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The margin values are pixels, 20 on each side.
            lp1.setMargins(20, 20, 20, 20);
            linearLayout.setLayoutParams(lp1);
            //创建一个TextView 用来显示内容
            TextView textView = new TextView(mActivity);
            // Turning off auto-linking leaves only the two explicit anchors as links; the
            // LinkMovementMethod set below makes them respond to taps.
            textView.setAutoLinkMask(0);
            textView.setLinksClickable(true);
            Spanned result = Html.fromHtml(msg);
            textView.setSingleLine(false);
            textView.setText(result);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setLayoutParams(lp1);
            linearLayout.addView(textView);
            builder.setView(linearLayout);
            builder.setPositiveButton("同意",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            LogUtils.getInstance().e("===init===ok======" + mActivity);
                            // isOpenP records the answer separately from "open": 1 means accepted
                            // and 2 means refused. "open" is stored only on accepting, so a refused
                            // or unanswered dialog is asked again on the next launch.
                            editor.putInt("open", 1);
                            editor.putInt(PhoneInfoUtil.isOpenP, 1);
                            // commit writes synchronously, so the flags are saved before the game
                            // activity starts.
                            editor.commit();
                            // The catches cover link-time errors when the OAID utility class or
                            // field is not present at runtime, so consent still leads into the
                            // game.
                            try {
                                Phone2InfoUtils.mOAID = "00000000000000";
                                Logger.i("getOAID-------------->" + Phone2InfoUtils.mOAID);
                            } catch (NoClassDefFoundError e) {
                                Logger.e("此版本不支持OAID");
                            } catch (NoSuchMethodError e) {
                                Logger.e("此版本没有OAID");
                            }
                            startGameActivity();
                        }
                    });

            builder.setTitle("提示");
            builder.setNegativeButton("拒绝并退出游戏",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Only isOpenP is written here, leaving "open" at 0.
                            editor.putInt(PhoneInfoUtil.isOpenP, 2);
                            editor.commit();
                            mActivity.finish();
                            // The process ends right after the refusal is saved.
                            System.exit(0);//正常退出App
                            android.os.Process.killProcess(android.os.Process.myPid()); //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                        }
                    });
            Log.i("test", "权限提示 - 只提示一次");
            // Showing a dialog on a finishing activity would fail for lack of a valid window, so
            // it is skipped then.
            if (!mActivity.isFinishing()) {
                builder.show();
            }
        } else {
            // Consent was stored earlier, so the game starts without a prompt.
            startGameActivity();
            Log.i("test", "权限提示过了，不再提示");
        }

    }
}
