// Stand-in for the HNMG aggregator host (outside code, not available here): the host's plain exit confirm dialog
// (确定 / 取消); it shows itself when created, and each button runs the listener set for it.
package com.mgkj.hn.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GameExitDialog extends Dialog {
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public GameExitDialog(Context context) {
        super(context);
        setTitle("退出游戏");
        setCancelable(false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 30, 40, 30);

        TextView message = new TextView(context);
        message.setText("确定要退出游戏吗？");
        layout.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setId(idOf(context, "hnmg_exit_cancel"));
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        Button ok = new Button(context);
        ok.setId(idOf(context, "hnmg_exit_ok"));
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);

        setContentView(layout);
        show();
    }

    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    public void setPositiveOnClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeOnClickListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }
}
