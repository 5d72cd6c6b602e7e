// The example of the DJ library calls that no screen reaches (on the test class path): a tips
// dialog, a loading dialog, the pay check of an order, a doNetWork call and a file saved and read
// back, each result shown as text.
package standin;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.tools.http.DJ_CheckPay;
import com.dj.tools.http.DJ_CheckPayCallback;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_FileService;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_NetCallback;
import com.dj.tools.utils.view.DialogLoadingBuilder;
import com.dj.tools.utils.view.DialogTipsBuilder;

public class ExampleActivity extends Activity {

    private static final String FILE_NAME = "dj_example.txt";

    private TextView resultTv;
    private EditText orderEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // test environment: the DJ server stand-in
        DJ_Constants.URL_HOST = DJ_Constants.URL_HOST_TEST_BX;
        DJ_Constants.initURL();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        addButton(root, "tips", v -> showTips());
        addButton(root, "loading", v -> showLoading());
        orderEt = new EditText(this);
        orderEt.setId(View.generateViewId());
        orderEt.setHint("orderId");
        root.addView(orderEt);
        addButton(root, "check pay", v -> checkPay());
        addButton(root, "net", v -> net());
        addButton(root, "file", v -> file());
        resultTv = new TextView(this);
        resultTv.setId(View.generateViewId());
        resultTv.setText("result:");
        root.addView(resultTv);
        setContentView(root);
    }

    private void addButton(LinearLayout root, String text, View.OnClickListener listener) {
        Button b = new Button(this);
        b.setId(View.generateViewId());
        b.setText(text);
        b.setOnClickListener(listener);
        root.addView(b);
    }

    private void show(String text) {
        resultTv.setText("result: " + text);
    }

    private void showTips() {
        new DialogTipsBuilder(this)
                .setTitle("温馨提示")
                .setMsgContent("这是一个提示框")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        show("tips: 确定");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        show("tips: 取消");
                    }
                })
                .create().show();
    }

    private void showLoading() {
        new DialogLoadingBuilder(this)
                .setLoadingMsgContent("加载中...", 0, null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        show("loading: cancelled");
                    }
                })
                .create().show();
        show("loading: shown (back closes it)");
    }

    private void checkPay() {
        String orderId = orderEt.getText().toString().trim();
        show("check pay: " + orderId + " ...");
        new DJ_CheckPay(this).checkPayInfo(orderId, new DJ_CheckPayCallback() {
            @Override
            public void onSuccess(String msg) {
                show("check pay: paid (" + msg + ")");
            }

            @Override
            public void onFail(int code, String msg) {
                show("check pay: not paid, code " + code + " " + msg);
            }
        });
    }

    private void net() {
        if (!DJ_HttpUtils.isNetworkAvaiable(this)) {
            show("net: no network");
            return;
        }
        DJ_HttpUtils.doNetWork(this, DJ_Constants.URL_HOST_TEST_BX + "/sdk/ping", "", "", false,
                new DJ_NetCallback() {
                    @Override
                    public void onStart() {
                        show("net: ...");
                    }

                    @Override
                    public void onSuccess(String result) {
                        show("net: " + result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        show("net: failed " + msg);
                    }
                });
    }

    private void file() {
        String content = "saved " + System.currentTimeMillis();
        DJ_FileService fileService = new DJ_FileService(this);
        try {
            fileService.save(FILE_NAME, content);
            String read = fileService.read(FILE_NAME);
            fileService.saveToSDCard(FILE_NAME, content);
            String sdRead = DJ_Utils.getFile(FILE_NAME);
            show("file: saved \"" + content + "\", read \"" + read + "\", sd card \"" + sdRead + "\"");
        } catch (Exception e) {
            show("file: error " + e);
        }
    }
}
