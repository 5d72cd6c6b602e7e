// Stand-in for the JiYan one-click carrier sign-in SDK's custom widget hook (outside code, not
// available here): handler(Context) gives the view shown under the one-click page's own widgets.
package com.xuanwu.jiyansdk.ui;

import android.content.Context;
import android.view.View;

public interface CustomViewCallback {
    View handler(Context context);
}
