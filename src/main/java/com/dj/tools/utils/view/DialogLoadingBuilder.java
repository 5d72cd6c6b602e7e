/*
 * Builds a loading dialog: a transparent vertical LinearLayout with an indeterminate ProgressBar
 * above a white caption. The constructor makes these views once. Setters either change the views
 * directly or store flags, listeners and a style id, and each setter returns the builder for
 * chaining. create() assembles the layout, wraps it in a new MyDialog and applies the stored
 * cancel, touch and listener settings, so flag and listener setters take effect only at the next
 * create(). All create() calls on one builder reuse the same views.
 */
package com.dj.tools.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dj.tools.manager.DJ_Utils;

/**
 * Dialog_loading的创建
 * 			仿MaterialDialogs,其实我只想要加载对话框 &_&  ;  <br>
 * 点击外侧,返回事件监听等<br>
 */
public class DialogLoadingBuilder {
	private Context mContext;
	private ProgressBar progressBar;
	private TextView textView;
	private LinearLayout rootLayout;
	/**
	 * Replaced by setLoadingIconSize; create() reads whichever instance is current at that moment.
	 */
	private LinearLayout.LayoutParams progressBarParams;
	private LinearLayout.LayoutParams textViewParams;//暂时设置为全屏大小吧
	/**
	 * Holds the dialog from the latest create(); each call makes a new one.
	 */
	private MyDialog myDialog;
	private DialogInterface.OnCancelListener mCancelListener;
	private DialogInterface.OnDismissListener mDismissListener;
	//默认不可取消
	private boolean mCancelable = false;
	/**
	 * 0 means unset. create() then looks up the DJ_Dialog style by name and stores its id here, so
	 * later create() calls reuse that id.
	 */
	private int styleResId = 0;
	private boolean mIsShowLoadingText = true;
	//点击外侧,是否关闭对话框和响应其下面的View的事件
	private boolean mNotFocusable=false;
	

	public DialogLoadingBuilder(Context context) {
		this.mContext = context;
		init();
	}
	
	private void init(){
		progressBar = new ProgressBar(mContext);
		textView = new TextView(mContext);
		rootLayout = new LinearLayout(mContext);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER);//中央显示
		progressBarParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The drawable is resolved by name through DJ_Utils and replaces the ProgressBar's default
		// indeterminate drawable.
		progressBar.setIndeterminateDrawable(mContext.getDrawable(DJ_Utils.getDrawableId(mContext,"dj_ui_loading_animated")));
		progressBar.setIndeterminate(true);
		// The value DJ_Utils.dip2px gives for 5 becomes the caption's top margin, which spaces it
		// from the spinner.
		int padding = DJ_Utils.dip2px(mContext,5);
		textView.setText("加载中...");
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);// 文字水平居中
		textView.setVisibility(View.VISIBLE);
		textViewParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		textViewParams.setMargins(0,padding,0,0);
	}
	
	/**
	 * Adds the same progressBar and textView to rootLayout on every call, after taking them and
	 * rootLayout out of the dialog of an earlier create() on this builder.
	 */
	public MyDialog create(){
		// A View can have only one parent, so the children and rootLayout itself are detached
		// first; otherwise reattaching them on a second create() would throw
		// IllegalStateException.
		rootLayout.removeAllViews();
		if (rootLayout.getParent() != null) {
			((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
		}
		// 构造文字部分
		textView.setVisibility(mIsShowLoadingText ? View.VISIBLE : View.GONE);
		//进度条旋转部分
		rootLayout.addView(progressBar, progressBarParams);
		//文字部分
		rootLayout.addView(textView, textViewParams);
		//对话框部分
		styleResId = styleResId==0 ? DJ_Utils.getId(mContext, "DJ_Dialog", "style")
				: styleResId;
		// The style id is settled just before this, so an explicit setStyle id wins over the
		// DJ_Dialog default.
		myDialog = new MyDialog(mContext, rootLayout, styleResId);
		// Takes mCancelable as it stands now, so whichever of setCancelable or setOnCancelListener
		// ran last before create() decides it.
		myDialog.setCancelable(mCancelable);
		Window dialogWindow = myDialog.getWindow();
		// Clears the window background so only the transparent layout and its views show.
		dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
		//解决点击Dialog外部,监听Dialog下层view点击事件 
		//只要触点在Dialog内部，是无法响应到Dialog外部的，所有点击任何无响应区域都响应为'取消Dialog'
		if(mNotFocusable){
			// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind
			// it, and the outside-touch cancel is turned on with it.
			dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
			myDialog.setCanceledOnTouchOutside(true);
		}
		// Null listeners are skipped, so the new dialog gets only the listeners that were set.
		if(mCancelListener!=null){
			myDialog.setOnCancelListener(mCancelListener);
		}
		if(mDismissListener!=null){
			myDialog.setOnDismissListener(mDismissListener);
		}
		return myDialog;
	}

	/**
	 * 加载等待框是否可以取消 <br>
	 * true 点击对话框外侧和返回键 都可取消 <br>
	 * @param bool
	 * @return
	 */
	public DialogLoadingBuilder setCancelable(boolean cancelable) {
		this.mCancelable = cancelable;
		return this;
	}

	/**
	 * 设置Loading菊花大小
	 * @param size 依据资源尺寸自定义
	 * @return
	 */
	public DialogLoadingBuilder setLoadingIconSize(int size) {
		// Example: size 40 becomes DJ_Utils.dip2px(mContext, 40) for both width and height. Only a
		// later create() uses the new params.
		int iconSize = DJ_Utils.dip2px(mContext,size);
		progressBarParams = new LinearLayout.LayoutParams(iconSize, iconSize);
		return this;
	}

	/**
	 * 设置加载文字内容 文字颜色 文字大小 <br>
	 * 大小如果不想修改 可以输入0, 颜色如果不想修改 可以输入null
	 * @param text
	 * @return
	 */
	public DialogLoadingBuilder setLoadingMsgContent(String text, float size, String color) {
		// Changes apply to the shared textView at once, including in dialogs already built. Size 0
		// or less, an empty color or empty text each leave that attribute as it was. Visibility
		// set here is reset by create() from mIsShowLoadingText.
		textView.setVisibility(View.VISIBLE);
		if (size > 0) textView.setTextSize(size);
		if (!TextUtils.isEmpty(color))
			textView.setTextColor(android.graphics.Color.parseColor(color));
		if (!TextUtils.isEmpty(text)) 	textView.setText(text);
		return this;
	}
	
	/**
	 * 是否显示加载文字内容 <br>
	 * 默认:true
	 * @param isShow
	 * @return
	 */
	public DialogLoadingBuilder setLoadingMsgShow(boolean isShow) {
		// create() reads this flag, and it decides the caption's visibility whatever
		// setLoadingMsgContent set.
		mIsShowLoadingText = isShow;
		return this;
	}

	/**
	 * 点击外侧,是否关闭对话框并响应Dialog下层View的事件<br>
	 * 默认:false
	 * @param notFocusable
	 * @return
	 */
	public DialogLoadingBuilder setNotFocusable(boolean notFocusable){
		this.mNotFocusable=notFocusable;
		return this;
	}
	
	public DialogLoadingBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
		// A later setCancelable(false) before create() turns cancel back off; calling the two in
		// the opposite order leaves the dialog cancelable.
		this.mCancelable = true;//!!! 可取消了
		this.mCancelListener = listener;
		return this;
	}
	
	public DialogLoadingBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
		this.mDismissListener = listener;
		return this;
	}
	
	/**
	 * 设置样式 style(dialog的style)
	 * @param styleId
	 * @return
	 */
	public DialogLoadingBuilder setStyle(int styleId) {
		// Passing 0 brings back the DJ_Dialog default at the next create().
		this.styleResId = styleId;
		return this;
	}
	
}
