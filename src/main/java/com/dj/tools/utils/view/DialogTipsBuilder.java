/*
 * Builds a tips dialog from the inflated dj_dialog_tips_layout, which holds a title, a message,
 * and positive and negative buttons. init() finds those four views by name and hides all of them.
 * Each of setTitle, setMsgContent, setPositiveButton and setNegativeButton makes its own view
 * visible, so only the parts that were configured appear. Style setters change the views at once
 * and return the builder, while the cancel flag and listeners are stored and applied by create().
 * create() wraps the single rootView in a new MyDialog, and button clicks reach
 * DialogInterface.OnClickListener callbacks with the dialog from the latest create().
 */
package com.dj.tools.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dj.tools.manager.DJ_Utils;

/**
 * 好像标题 提示内容 确认按钮 取消按钮即可了.... 参考MaterialDialog<br>
 * 直接使用自定义dj_dialog_tips_layout即可!!!! <br>
 * Dialog_tips的创建
 * 			仿MaterialDialog <br> 
 */
public class DialogTipsBuilder {
		private Context mContext;
		private View rootView;
		/**
		 * Set by create(). The button click handlers read this field when a click happens, not
		 * when they are registered.
		 */
		private MyDialog myDialog;
		private TextView tipsTitleTv;
		private TextView tipsContentTv;
		private Button positiveButton;
		private Button negativeButton;
		private DialogInterface.OnCancelListener mCancelListener;
		//默认可取消(listener会有点击取消,返回后事件)
		private boolean mCancelable= true;
		private DialogInterface.OnDismissListener mDismissListener;
		
		
		public DialogTipsBuilder(Context context){
			mContext=context;
			init();
		}
		
		/**
		 * Each view id is looked up by name through DJ_Utils. The found views are kept in fields
		 * so setters can change them both before and after create().
		 */
		private void init() {
			rootView = LayoutInflater.from(mContext).inflate(
					DJ_Utils.getLayoutId(mContext, "dj_dialog_tips_layout"), null);
			tipsTitleTv = rootView.findViewById(
					DJ_Utils.getId(mContext, "dj_dialog_tips_title_tv"));
			tipsContentTv = rootView.findViewById(
					DJ_Utils.getId(mContext, "dj_dialog_tips_content_tv"));
			positiveButton = rootView.findViewById(
					DJ_Utils.getId(mContext, "dj_dialog_tips_positive_btn"));
			negativeButton = rootView.findViewById(
					DJ_Utils.getId(mContext, "dj_dialog_tips_negative_btn"));
			//上面几个初始都看不见
			tipsTitleTv.setVisibility(View.GONE);
			tipsContentTv.setVisibility(View.GONE);
			positiveButton.setVisibility(View.GONE);
			negativeButton.setVisibility(View.GONE);
		}
		
		public MyDialog create(){
			// The style is always the DJ_Dialog one found by name, and this builder has no setter
			// to change it.
			myDialog = new MyDialog(mContext, rootView,
					DJ_Utils.getId(mContext, "DJ_Dialog", "style"));
			// mCancelable starts true, so the dialog can be cancelled unless setCancelable(false)
			// comes after any setOnCancelListener call.
			myDialog.setCancelable(mCancelable);
			//1.取消监听
			if (mCancelListener != null) {
				myDialog.setOnCancelListener(mCancelListener);
			}
			//2.dismiss监听
			if(mDismissListener!=null){
				myDialog.setOnDismissListener(mDismissListener);
			}
			return myDialog;
		}
		
		/**
		 * 设置标题
		 * @param title
		 * @return
		 */
		public DialogTipsBuilder setTitle(String title) {
			tipsTitleTv.setVisibility(View.VISIBLE);
			// A null or empty title shows the default 温馨提示 instead of hiding the title.
			if(!TextUtils.isEmpty(title)){
				tipsTitleTv.setText(title);
			}else{
				tipsTitleTv.setText("温馨提示");
			}
			return this;
		}
		
	    /**
	     * 设置标题文字颜色
	     * @param color
	     * @return
	     */
	    public DialogTipsBuilder setTitleTextColor(String color){
	    	// The string goes straight to Color.parseColor, which throws IllegalArgumentException
	    	// for a string it cannot parse; the same holds for every color setter here.
	    	tipsTitleTv.setTextColor(Color.parseColor(color));
	        return this;
	    }

	    /**
	     * 设置标题文字尺寸
	     * @param size
	     * @return
	     */
	    public DialogTipsBuilder setTitleTextSize(float size) {
	    	// No range check here; setButtonTextSize, by contrast, ignores sizes of 0 or less.
	    	tipsTitleTv.setTextSize(size);
	        return this;
	    }

	    
	    /**
	     * 设置提示文字
	     * @param text
	     * @return
	     */
	    public DialogTipsBuilder setMsgContent(String text) {
	    	tipsContentTv.setVisibility(View.VISIBLE);
	    	// Empty text still makes the view visible and keeps whatever text the layout gave it.
	    	if(!TextUtils.isEmpty(text)){
	    		tipsContentTv.setText(text);
	    	}
	        return this;
	    }
	    
	    /**
	     * 设置提示文字颜色
	     * @param color
	     * @return
	     */
	    public DialogTipsBuilder setMsgTextColor(String color){
	    	tipsContentTv.setTextColor(Color.parseColor(color));
	        return this;
	    }

	    /**
	     * 设置提示文字尺寸
	     * @param size
	     * @return
	     */
	    public DialogTipsBuilder setMsgTextSize(float size) {
	    	tipsContentTv.setTextSize(size);
	        return this;
	    }
		
	    
	    /**
	     * 设置底部按钮文字尺寸
	     *
	     * @param size
	     * @return
	     */
	    public DialogTipsBuilder setButtonTextSize(float size) {
	        // Example: 0 or -2 changes neither button, while 16 sets both, including a button that
	        // is still hidden.
	        if (size > 0) {
	            positiveButton.setTextSize(size);
	            negativeButton.setTextSize(size);
	        }
	        return this;
	    }

	    /**
	     * 给确认按钮添加图片背景
	     * @param resId
	     * @return
	     */
	    public DialogTipsBuilder setPositiveBtnBackground(int resId) {
	        // resId replaces the button's whole background drawable.
	        positiveButton.setBackgroundResource(resId);
	        return this;
	    }

	    /**
	     * 确认按钮文字颜色
	     * @param color
	     * @return
	     */
	    public DialogTipsBuilder setPositiveBtnTextColor(String color){
	        positiveButton.setTextColor(Color.parseColor(color));
	        return this;
	    }
	    
	    /**
	     * 给确认按钮添加事件
	     * @param text
	     * @param listener
	     * @return
	     */
	    public DialogTipsBuilder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
	    	// Null or empty text falls back to 确定. Each call replaces the button's click handler,
	    	// so only the last listener passed is called.
	    	positiveButton.setVisibility(View.VISIBLE);
	        if (!TextUtils.isEmpty(text)) 
	        	positiveButton.setText(text);
	        else 
	        	positiveButton.setText("确定");
	        
	        // The handler only calls the listener and does not dismiss the dialog itself, so the
	        // listener must dismiss it if that is wanted.
	        positiveButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // listener is not null-checked, so a null listener throws on click. The
	                // "which" argument gets DialogInterface.BUTTON_POSITIVE.
	                listener.onClick(myDialog, DialogInterface.BUTTON_POSITIVE);
	            }
	        });
	        return this;
	    }

	    /**
	     * 给取消按钮添加图片背景
	     * @param resId
	     * @return
	     */
	    public DialogTipsBuilder setNegativeBtnBackground(int resId) {
	        negativeButton.setBackgroundResource(resId);
	        return this;
	    }

	    /**
	     * 设置取消按钮文字颜色
	     * @param color
	     * @return
	     */
	    public DialogTipsBuilder setNegativeBtnTextColor(String color){
	        negativeButton.setTextColor(Color.parseColor(color));
	        return this;
	    }
	    
	    /**
	     * 给取消按钮添加事件
	     * @param text
	     * @param listener
	     * @return
	     */
	    public DialogTipsBuilder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
	    	// Null or empty text falls back to 取消. As with the positive button, each call replaces
	    	// the previous handler.
	    	negativeButton.setVisibility(View.VISIBLE);
	        if (!TextUtils.isEmpty(text)) 
	        	negativeButton.setText(text);
	        else 
	        	negativeButton.setText("取消");
	        
	        negativeButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // Passes BUTTON_NEGATIVE as the which argument, so one listener can serve both
	                // buttons by checking it.
	                listener.onClick(myDialog, DialogInterface.BUTTON_NEGATIVE);
	            }
	        });
	        return this;
	    }
	    
	    /**
	     * 设置Dialog是否能取消
	     * @param cancelable
	     * @return
	     */
	    public DialogTipsBuilder setCancelable(boolean cancelable) {
			this.mCancelable = cancelable;
			return this;
		}
	    
	    /**
	     * 设置Dialog取消时监听
	     * @param mCancelListener
	     * @return
	     */
	    public DialogTipsBuilder setOnCancelListener(DialogInterface.OnCancelListener mCancelListener) {
			// Turns cancel on together with storing the listener; a later setCancelable(false)
			// still overrides it.
			this.mCancelable = true;
			this.mCancelListener = mCancelListener;
			return this;
		}
	    
	    /**
	     * 设置Dialog消失时监听
	     * @param mDismissListener
	     * @return
	     */
	    public DialogTipsBuilder setOnDismissListener(DialogInterface.OnDismissListener mDismissListener) {
			// Only stored here; create() attaches it to each dialog it builds.
			this.mDismissListener = mDismissListener;
			return this;
	    }
}
