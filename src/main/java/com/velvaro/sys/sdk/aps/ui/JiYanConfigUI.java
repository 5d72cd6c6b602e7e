/*
 * Fills the static fields of the one-click login library's CustomUIConfig for one of four layouts:
 * portrait dialog, landscape fullscreen, landscape dialog or portrait fullscreen. Each config
 * method calls reset() first. It then sets orientation, popup, logo, number, button and clause
 * values, and installs a callback that builds the extra widget area through createCustomView. That
 * view holds an agree toggle, whose state is kept in SharedPreferences, and two entries that close
 * the one-click page and open SCCNewLoginActivity in account or phone mode. Because all settings
 * are static, the config method called last decides what the library sees; initText separately
 * builds a clause line with links placed at fixed character offsets.
 */
package com.velvaro.sys.sdk.aps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvaro.sys.sdk.ShunChenCenterSDK;
import com.velvaro.sys.sdk.activity.SCCNewLoginActivity;
import com.velvaro.sys.sdk.utils.ResourceUtils;
import com.xuanwu.jiyansdk.AuthHelper;
import com.xuanwu.jiyansdk.ui.CustomUIConfig;
import com.xuanwu.jiyansdk.ui.CustomViewCallback;
import com.xuanwu.jiyansdk.utils.NetworkInfo;
import com.xuanwu.jiyansdk.utils.OperatorType;

import java.util.LinkedHashMap;

/**
 *
 * 类描述:极验一键UI配置工具
 *
 */
public class JiYanConfigUI {
	
	/**
	 * Preferences handle, reassigned on every createCustomView call; the toggle listener writes
	 * through whichever handle was assigned last.
	 */
	private static SharedPreferences sp;
	/**
	 * Key under which the toggle's boolean is stored in the "scc_yinsi_info" preferences file.
	 */
	private static String One_Login = "ONE_LOGIN";
	/**
	 * In-memory copy of the toggle state, loaded in createCustomView and flipped on each click;
	 * being static, it is shared by every view that method inflates.
	 */
	private static Boolean One_Login_boo = false;

	/**
	 * Privacy agreement address for the current channel. configPortraitDialog sets it, and
	 * initText's privacy span reads it at click time.
	 */
	public static String SCCSWLoginXieByYinSi = "";
	/**
	 * User agreement address, set alongside the privacy one and read when the user-agreement span
	 * in initText is tapped.
	 */
	public static String SCCSWLoginXieByService = "";

	/**
	 * 竖版 弹窗样式
	 */
	public static void configPortraitDialog(final Context context) {

		// Both addresses embed ShunChenCenterSDK.getChannelId(), so each channel gets its own
		// agreement page; they are rebuilt every time this method runs.
		SCCSWLoginXieByYinSi = "https://sdk.vendor.example//api/protocol_as_yinsi/" + ShunChenCenterSDK.getChannelId()
				+ ".do";
		SCCSWLoginXieByService = "https://sdk.vendor.example//api/protocol_as_user/" + ShunChenCenterSDK.getChannelId()
				+ ".do";

		// reset() runs before any assignment, so the values below are applied after it.
		// CustomUIConfig is configured through static fields, so a later call to another config
		// method replaces these values.
		CustomUIConfig.reset();

		/********** 屏幕布局方式设置  ************/
		// 布局"横"、"竖"方向设置
		// 屏幕方向类型：true=一键登录页面横屏 false=竖屏
		CustomUIConfig.isLandspace = false;

		// 显示样式设置
		// 弹框显示
		CustomUIConfig.isPopupStyle = true;
		// 弹窗样式设置(当且仅当弹框显示时起作用)
		CustomUIConfig.popupStyle = 2;
		// 弹窗宽度设置（当且仅当弹框显示时起作用 ，单位：dp）
		CustomUIConfig.popupViewWidth = 320;

		// 支持自定义隐藏条款
		// 是否隐藏条款前面的选择框
		CustomUIConfig.clauseCheckHidden = true;
		// 运营商名称
		CustomUIConfig.branchName = "示例";


		/********** 导航栏设置  ************/
		// 导航栏是否隐藏
		CustomUIConfig.navHidden = true;
		// 导航栏返回图标NavReturnImgView显示的图片（仅显示图片）
		CustomUIConfig.navReturnImgID = context.getResources().getIdentifier(
				"close_error_3", "drawable", context.getPackageName());


		// logo图片资源
		CustomUIConfig.logoImgID = ResourceUtils.getMipmapId(context,
				"scc_logo");
		// logo显示的图标
		CustomUIConfig.logoHeight = 70;
		// Width and height are set separately; here the logo is 140 by 70, twice as wide as it is
		// tall.
		CustomUIConfig.logoWidth = 140;
		/********** 账号栏设置  ************/
		CustomUIConfig.numberBold = true;
		CustomUIConfig.sloganHidden = true;

		/********** 按钮设置 ************/
		// 登录按钮长width
		CustomUIConfig.loginBtnWidth = 280;
		// 登录按钮高height
		CustomUIConfig.loginBtnHeight = 50;
		// 登录按钮文字字号
		CustomUIConfig.loginBtnTextSize = 11;
		// 登录按钮背景图片资源id
		CustomUIConfig.loginBtnImgID = context.getResources().getIdentifier(
				"scc_button", "mipmap", context.getPackageName());

		/********** 提示信息 ************/
		// 是否显示toast
		CustomUIConfig.showTipInfo = true;
		CustomUIConfig.clauseOffsetBY = 40;


		/********** 自定义条款设置 ************/
		// 条款初始化：该字符中 {*} 是运营商协议占位符 将按照顺序与clauseArray中协议一一对应
		CustomUIConfig.clauseArray = new LinkedHashMap<String, String>();
		// The three {*} placeholders are filled in order from clauseArray. LinkedHashMap keeps
		// insertion order, so the operator agreement fills the first one, the user agreement the
		// second and the privacy agreement the third.
		CustomUIConfig.clauseString = "登录注册代表同意{*}、{*}&{*}";

		// 所属运营商不同，点击协议跳转到相应的页面.
		String operator = OperatorType.getString(NetworkInfo.getOperatorType(context));
		// The constant is on the left of equals, so a null from OperatorType.getString falls
		// through to the generic entry instead of throwing. For example, "unicom" takes the second
		// branch, and any value other than the three listed takes the last branch, which shares
		// the "mobile" address.
		if ("telecom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国电信认证服务协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
		} else if ("unicom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国联通认证服务协议", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
		} else if ("mobile".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国移动认证服务协议", "https://wap.cmpassport.com/resources/html/contract.html");
		} else {
			CustomUIConfig.clauseArray.put("运营商认证服务协议", "https://wap.cmpassport.com/resources/html/contract.html");
		}
		// 用户协议
		CustomUIConfig.clauseArray.put("用户协议", SCCSWLoginXieByService);
		// 隐私协议
		CustomUIConfig.clauseArray.put("隐私协议", SCCSWLoginXieByYinSi);

		// 条款点击效果
		CustomUIConfig.clauseCheckedImgID = context.getResources().getIdentifier(
				"clause_checked_3", "drawable", context.getPackageName());
		// getIdentifier returns 0 when the package has no drawable of that name, so a missing
		// image gives id 0 rather than an exception.
		CustomUIConfig.clauseUncheckedImgID = context.getResources().getIdentifier(
				"clause_unchecked_3", "drawable", context.getPackageName());
		// 协议默认颜色
		CustomUIConfig.clauseBaseColor = Color.parseColor("#000000");
		// 高亮颜色
		CustomUIConfig.clauseColor = Color.RED;
		// 条款底部的偏移量
		CustomUIConfig.clauseOffsetBY = 20;
		// clauseCheckBox 与 clause之间的间距
		CustomUIConfig.clauseCheckRSpace = 7;
		// 是否隐藏切换按钮
		CustomUIConfig.switchAccHidden = true;


		// 自定义非代码区布局
		CustomUIConfig.customeWidgetCallback = new CustomViewCallback() {

			@Override
			public android.view.View handler(Context context) {
				// The library calls handler to get the widget area, which is built by
				// createCustomView from the "demo_custom_view_landscape" layout.
				return JiYanConfigUI.createCustomView(context,
						ResourceUtils.getLayoutId(context,"demo_custom_view_landscape"));
			}
		};

	}




	/**
	 * Inflates the given layout and wires three controls found by id: the toggle "v_scc_disagree",
	 * the account entry "v_scc_user_login" and the phone entry "v_scc_phone_login". The layout
	 * must contain all three, because each findViewById result is used without a null check. The
	 * view is inflated with a null parent, so it is returned unattached for the library to place.
	 */
	static View createCustomView(final Context context, int xml) {

		// Reading preferences here, on every call, means each new view starts from the persisted
		// state, for example agreed if the user tapped the toggle on in an earlier session.
		sp = context.getSharedPreferences("scc_yinsi_info",Context.MODE_PRIVATE);
		// A missing key reads as false, so on first use the toggle shows the disagree icon.
		One_Login_boo = sp.getBoolean(One_Login,false);
		View view = View.inflate(context, xml, null);
		final ImageView imageView = view.findViewById(ResourceUtils.getId(context, "v_scc_disagree"));

		if (One_Login_boo) {
			imageView.setImageResource(ResourceUtils.getMipmapId(context,"scc_agree"));
		}else {
			imageView.setImageResource(ResourceUtils.getMipmapId(context,"scc_disagree"));
		}
		imageView.post(new Runnable() {
			@Override
			public void run() {
			}
		});
		// The icon is swapped before the flag flips. With the flag true, a click shows the
		// disagree icon and stores false; with false, it shows the agree icon and stores true.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (One_Login_boo) {
					imageView.setImageResource(ResourceUtils.getMipmapId(context,"scc_disagree"));
				}else {
					imageView.setImageResource(ResourceUtils.getMipmapId(context,"scc_agree"));
				}

				One_Login_boo = !One_Login_boo;
				// commit() writes synchronously and returns only after the file is written, so the
				// new state is persisted before the click handler returns.
				SharedPreferences.Editor editor = sp.edit();

				//存入boolean类型数据
				editor.putBoolean(One_Login, One_Login_boo);
				//提交数据存入到xml文件中
				editor.commit();
			}
		});

		// closeLoginActivity() runs before the intent is built. The two entries differ only in the
		// "value" extra: TYPE_ACCOUNT here and TYPE_PHONE below.
		LinearLayout user_login = view.findViewById(ResourceUtils.getId(context, "v_scc_user_login"));
		user_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AuthHelper.closeLoginActivity();
				// The intent's component is created with ShunChenCenterSDK.getActivity() and
				// started through ShunChenCenterSDK.getContext(). The extras "bb", "isError" and
				// "toV" are false, false and 0 in both entries.
				Intent intent = new Intent(ShunChenCenterSDK.getActivity(), SCCNewLoginActivity.class);
				intent.putExtra("bb", false);
				intent.putExtra("value", SCCNewLoginActivity.TYPE_ACCOUNT);
				intent.putExtra("isError", false);
				intent.putExtra("toV", 0);
				ShunChenCenterSDK.getContext().startActivity(intent);
			}
		});
		// Same sequence as the account entry, with the mode extra set to TYPE_PHONE.
		LinearLayout phone_login = view.findViewById(ResourceUtils.getId(context, "v_scc_phone_login"));
		phone_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AuthHelper.closeLoginActivity();
				Intent intent = new Intent(ShunChenCenterSDK.getActivity(), SCCNewLoginActivity.class);
				intent.putExtra("bb", false);
				intent.putExtra("value", SCCNewLoginActivity.TYPE_PHONE);
				intent.putExtra("isError", false);
				intent.putExtra("toV", 0);
				ShunChenCenterSDK.getContext().startActivity(intent);
			}
		});


		// The returned view keeps its listeners, which capture the context passed in and the
		// static toggle state.
		return view;
	}


	/**
	 * Builds a clause line with three clickable, colored ranges and shows it in et_clause. The
	 * ranges are fixed character offsets into the literal text, so any change to the wording means
	 * recounting them.
	 */
	private static void initText(final Context context, TextView et_clause) {

		SpannableStringBuilder spannableString = new SpannableStringBuilder();
		// Counting from 0: 《 at 7 and 》 at 18 enclose the operator agreement, 《用户协议》 sits at 20 to
		// 25, and 《隐私政策》 at 27 to 32. The string is 33 characters long, and each character is a
		// single UTF-16 unit.
		String clause = "我已阅读并同意《中国移动认证服务协议》、《用户协议》和《隐私政策》";
		spannableString.append(clause);

		// 关键字超链接效果
		{
			// The operator is looked up when the span is tapped, not when the text is built. Every
			// branch opens the address through an ACTION_VIEW intent, and any unlisted operator
			// uses the "mobile" address.
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// 所属运营商不同，点击协议跳转到相应的页面.
					String operator = OperatorType.getString(NetworkInfo.getOperatorType(context));
					Intent intent = null;
					if ("telecom".equals(operator)) {
						intent = new Intent("android.intent.action.VIEW", Uri.parse("https://e.189.cn/sdk/agreement/detail.do?hidetop=true"));
					} else if ("unicom".equals(operator)) {
						intent = new Intent("android.intent.action.VIEW", Uri.parse("https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"));
					} else if ("mobile".equals(operator)) {
						intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wap.cmpassport.com/resources/html/contract.html"));
					} else {
						intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wap.cmpassport.com/resources/html/contract.html"));
					}
					context.startActivity(intent);
				}
			};
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB4174"));
			// 《中国移动认证服务协议》
			spannableString.setSpan(clickableSpan, 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Span ends are exclusive, so 7 to 19 covers indices 7 through 18, brackets included.
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
			spannableString.setSpan(foregroundColorSpan, 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		{
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// SCCSWLoginXieByService is read at tap time, so the link follows whatever
					// configPortraitDialog last stored.
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SCCSWLoginXieByService));
					context.startActivity(intent);
				}
			};
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB4174"));
			// 《用户协议》
			spannableString.setSpan(clickableSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 20 to 26 covers the six characters of 《用户协议》 and leaves the 、 at index 19 plain.
			spannableString.setSpan(foregroundColorSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// LinkMovementMethod is what routes taps on a ClickableSpan to its onClick; without it the
		// ranges would only be colored.
		et_clause.setMovementMethod(LinkMovementMethod.getInstance());
		et_clause.setText(spannableString);


		{
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SCCSWLoginXieByYinSi));
					context.startActivity(intent);
				}
			};
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB4174"));
			// 《隐私政策》
			spannableString.setSpan(clickableSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Index 26 stays plain between the two ranges, and 27 to 33 runs to the end of the
			// 33-character string.
			spannableString.setSpan(foregroundColorSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		et_clause.setMovementMethod(LinkMovementMethod.getInstance());
		et_clause.setText(spannableString);

	}

	/**
	 * 横版全屏
	 */
	static void configLandscapeFullscreen(Context context) {

		// Fullscreen landscape with no popup, a background drawable, white number and clause text,
		// and a login count limit.
		CustomUIConfig.reset();

		// 布局"横"、"竖"方向切换
		// 屏幕方向类型：true=一键登录页面横屏 false=竖屏
		CustomUIConfig.isLandspace = true;
		// 【登录框样式】
		// 弹框显示
		CustomUIConfig.isPopupStyle = false;
		// 导航栏是否隐藏
		CustomUIConfig.navHidden = true;
		// 导航栏返回图标NavReturnImgView显示的图片
		CustomUIConfig.navReturnImgID = context.getResources().getIdentifier(
				"close_white", "drawable", context.getPackageName());

		// 导航栏返回图标是否靠左对齐
		CustomUIConfig.navReturnImgAlignParentLeft = true;
		// 【代码控制区】
		// background 设置
		CustomUIConfig.backgroundImgID = context.getResources().getIdentifier(
				"landscape_fullscreen_background_2", "drawable",
				context.getPackageName());
		// logo显示的图标
		CustomUIConfig.logoWidth = 60;
		CustomUIConfig.logoHeight = 60;
		CustomUIConfig.numberBold = true;
		// 本机号码显示颜色
		CustomUIConfig.numberColor = Color.parseColor("#FFFFFF");
		// 认证登录按钮文字颜色
		CustomUIConfig.loginBtnTextColor = Color.parseColor("#01A2FD");
		CustomUIConfig.loginBtnTextBold = true;
		CustomUIConfig.loginBtnTextSize = 20;

		// 调整内部各元素的布局位置（可以叠加使用）
		CustomUIConfig.logoImgID = context.getResources().getIdentifier(
				"logo_icon", "drawable", context.getPackageName());
		CustomUIConfig.loginBtnImgID = context.getResources().getIdentifier(
				"icon_log_button2", "drawable",
				context.getPackageName());
		CustomUIConfig.loginBtnWidth=250;
		CustomUIConfig.logoOffsetY = 80;
		// 显示手机号的textview相对于Y轴的偏移距离，设置负值即为向上位移
		Integer offsetY_number = 30;
		// The number offset (30) and the clause offset (50) are kept in locals because both are
		// reused at the end for the custom widget position.
		CustomUIConfig.numberOffsetY = offsetY_number;
		// 关闭标题显示
		CustomUIConfig.sloganHidden = true;
		// 登录按钮相对于Y轴的偏移量 ,设置负值即为向上位移
		CustomUIConfig.loginBtnOffsetY = 10;

		// Only this layout sets loginCountLimit; the other three keep whatever reset() leaves.
		CustomUIConfig.loginCountLimit = 30;
		CustomUIConfig.showTipInfo = true;
		// 是否隐藏切换按钮
		CustomUIConfig.switchAccHidden = true;
		// 自定义协议
		// clause
		CustomUIConfig.clauseArray = new LinkedHashMap<String, String>();
		// Uses the same template and placeholder order as the portrait dialog. Here the user and
		// privacy addresses are built inline from getChannelId(), so this method leaves
		// SCCSWLoginXieByService and SCCSWLoginXieByYinSi unchanged.
		CustomUIConfig.clauseString = "登录注册代表同意{*}、{*}&{*}";
		CustomUIConfig.clauseColor = Color.parseColor("#FFFFFF");
		CustomUIConfig.clauseBaseColor = Color.parseColor("#FFFFFF");

		// clauseCheckBox 与 clause之间的间距
		CustomUIConfig.clauseCheckRSpace = 5;

		// 协议底部在父布局的的bottom位置
		Integer offsetY_clause = 50;
		CustomUIConfig.clauseOffsetBY = offsetY_clause;

		// Same operator selection as in configPortraitDialog: three known strings and a generic
		// fallback.
		String operator = OperatorType.getString(NetworkInfo
				.getOperatorType(context));
		if ("telecom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国电信认证服务协议",
					"https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
		} else if ("unicom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国联通认证服务协议",
					"https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
		} else if ("mobile".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国移动认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		} else {
			CustomUIConfig.clauseArray.put("运营商认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		}
		CustomUIConfig.clauseArray.put("用户协议", "https://sdk.vendor.example//api/protocol_as_user/" + ShunChenCenterSDK.getChannelId() + ".do");
		CustomUIConfig.clauseArray.put("隐私协议", "https://sdk.vendor.example//api/protocol_as_yinsi/" + ShunChenCenterSDK.getChannelId() + ".do");

		// 协议框样式

		CustomUIConfig.clauseCheckedImgID = context.getResources().getIdentifier(
				"clause_checked_3", "drawable", context.getPackageName());
		CustomUIConfig.clauseUncheckedImgID = context.getResources()
				.getIdentifier("clause_unchecked_3", "drawable",
						context.getPackageName());

		// 自定义非代码区布局
		CustomUIConfig.customeWidgetCallback = new CustomViewCallback() {

			@Override
			public android.view.View handler(Context context) {
				// Inflates "demo_custom_view_portrait_fullscreen", the same layout that
				// configPortraitFullscreen uses, through the shared createCustomView.
				return JiYanConfigUI.createCustomView(context,
						ResourceUtils.getLayoutId(context,"demo_custom_view_portrait_fullscreen"));
			}
		};
		// 自定义控件的偏移量：X与条款底部偏移相同，Y与号码偏移相同
		CustomUIConfig.customeWidgetOffsetX = offsetY_clause;
		// With the locals above, the custom widget lands at X 50 and Y 30.
		CustomUIConfig.customeWidgetOffsetY = offsetY_number;
	}




	/**
	 * 横版 弹窗样式
	 */
	public static void configLandscapeDialog(final Context context) {

		// Centered landscape dialog whose rows are placed by absolute Y offsets: number 85, button
		// 125, clause 175 and custom widget 200, each one lower than the last.
		CustomUIConfig.reset();

		/********** 屏幕布局方式设置  ************/
		// 布局"横"、"竖"方向设置
		// 屏幕方向类型：true=一键登录页面横屏 false=竖屏
		CustomUIConfig.landScapeLayoutType = CustomUIConfig.LandScapeLayoutType.CENTER;

		CustomUIConfig.isLandspace = true;

		// 显示样式设置
		// 弹框显示
		CustomUIConfig.isPopupStyle = true;
		// 弹窗样式设置(当且仅当弹框显示时起作用)
		CustomUIConfig.popupStyle = 2;

		/********** 导航栏设置  ************/
		// 导航栏是否隐藏
		CustomUIConfig.navHidden = true;
		// 导航栏返回图标NavReturnImgView显示的图片（仅显示图片）
		CustomUIConfig.navReturnImgID = context.getResources().getIdentifier(
				"close_error_2", "drawable", context.getPackageName());


		// logo图片资源
		CustomUIConfig.logoImgID = ResourceUtils.getMipmapId(context,
				"scc_logo");
		// logo显示的图标
		CustomUIConfig.logoHeight = 70;
		CustomUIConfig.logoWidth = 140;
		CustomUIConfig.sloganText = "中国移动提供认证服务";
		CustomUIConfig.sloganHidden = true;

		/********** 账号栏设置  ************/
		//隐藏切换按钮
		CustomUIConfig.switchAccHidden = true;
		CustomUIConfig.numberBold = true;
		CustomUIConfig.numberOffsetY  = 85;
		CustomUIConfig.loginBtnOffsetY  = 125;
		CustomUIConfig.loginBtnTextSize = 11;
		CustomUIConfig.loginBtnWidth = 230;
		// 登录按钮背景图片资源id
		CustomUIConfig.loginBtnImgID = context.getResources().getIdentifier(
				"scc_button", "mipmap", context.getPackageName());
		// The button here is 230 by 45, smaller than the portrait dialog's 280 by 50.
		CustomUIConfig.loginBtnHeight = 45;
		
		// 运营商名称 登录注册代表同意
		CustomUIConfig.branchName = "示例";

		// 自定义隐藏条款
		// 隐藏条款前面的选择框
		CustomUIConfig.clauseCheckHidden = true;
		CustomUIConfig.clauseCheckRSpace = 5;
		// 自定义协议

		CustomUIConfig.clauseArray = new LinkedHashMap<String, String>();
		// The template and the order of the three entries match the other layouts, so the
		// placeholders map the same way.
		CustomUIConfig.clauseString = "登录注册代表同意{*}、{*}&{*}";
		String operator = OperatorType.getString(NetworkInfo
				.getOperatorType(context));
		if ("telecom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国电信认证服务协议",
					"https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
		} else if ("unicom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国联通认证服务协议",
					"https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
		} else if ("mobile".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国移动认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		} else {
			CustomUIConfig.clauseArray.put("运营商认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		}
		// As in the landscape fullscreen layout, the addresses are built inline rather than taken
		// from the static fields.
		CustomUIConfig.clauseArray.put("用户协议", "https://sdk.vendor.example//api/protocol_as_user/" + ShunChenCenterSDK.getChannelId() + ".do");
		CustomUIConfig.clauseArray.put("隐私协议", "https://sdk.vendor.example//api/protocol_as_yinsi/" + ShunChenCenterSDK.getChannelId() + ".do");
		
		/********** 提示信息 ************/
		// 是否显示toast
		CustomUIConfig.showTipInfo = true;
		// 自定义toast信息
		CustomUIConfig.tipInfo = "网络不通";
		// 协议框样式
		// 协议选择框 uncheck 或 checked 时的图标
		CustomUIConfig.clauseCheckedImgID = context.getResources().getIdentifier(
				"clause_checked_3", "drawable", context.getPackageName());
		CustomUIConfig.clauseUncheckedImgID = context.getResources().getIdentifier(
				"clause_unchecked_3", "drawable", context.getPackageName());
		// 协议默认颜色
		CustomUIConfig.clauseBaseColor = Color.parseColor("#000000");
		// 高亮颜色
		CustomUIConfig.clauseColor = Color.RED;
		// clauseCheckBox位于clause的位置
		CustomUIConfig.clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
		// 协议是否加粗
		CustomUIConfig.clauseTextBold = false;
		// 协议字号
		CustomUIConfig.clauseTextSize = 10;

		// 条款相对于Y轴的偏移量
		CustomUIConfig.clauseOffsetY = 175;
		// 自定义控件相对于Y轴的偏移量
		CustomUIConfig.customeWidgetOffsetY = 200;

		// 自定义非代码区布局
		CustomUIConfig.customeWidgetCallback = new CustomViewCallback() {

			@Override
			public android.view.View handler(Context context) {
				// Inflates its own layout, "demo_custom_view_landscape1", but wires the same three
				// controls, so that layout needs the same three ids.
				return JiYanConfigUI.createCustomView(context,
						ResourceUtils.getLayoutId(context,"demo_custom_view_landscape1"));
			}
		};

	}

	/**
	 * 竖版全屏
	 */
	static void configPortraitFullscreen(Context context) {

		// Only this layout sets clauseCheckHidden and switchAccHidden to false. The check box
		// starts checked through clauseCheckState, and agreeServiceItems holds the prompt text.
		CustomUIConfig.reset();

		// 屏幕方向类型：true=一键登录页面横屏 false=竖屏
		CustomUIConfig.isLandspace = false;
		// 弹框显示
		CustomUIConfig.isPopupStyle = false;
		// 状态栏设置
		CustomUIConfig.statusBarColor = Color.parseColor("#DC9FB4");
		CustomUIConfig.statusBarStyle = 1;

		/********** 导航栏设置  ************/
		CustomUIConfig.navReturnImgID = context.getResources().getIdentifier(
				"close_white", "drawable", context.getPackageName());
		CustomUIConfig.navHidden = true;
		// background 设置
		CustomUIConfig.backgroundImgID = context.getResources().getIdentifier(
				"login_background", "drawable", context.getPackageName());
		CustomUIConfig.navColor = Color.parseColor("#00000000");
		CustomUIConfig.navTextColor = Color.parseColor("#DC9FB4");
		CustomUIConfig.navReturnImgAlignParentLeft = true;
		CustomUIConfig.navText = "一键登录认证";

		// logo图片资源
		CustomUIConfig.logoImgID = context.getResources().getIdentifier(
				"logo_icon", "drawable", context.getPackageName());
		CustomUIConfig.logoWidth = 80;
		CustomUIConfig.logoHeight = 80;

		/********** 账号栏设置  ************/
		CustomUIConfig.numberBold = true;
		CustomUIConfig.numberColor = Color.parseColor("#FFFFFF");
		CustomUIConfig.numberSize = 25;
		CustomUIConfig.sloganHidden = true;

		/********** 按钮设置 ************/
		CustomUIConfig.loginBtnTextColor = Color.parseColor("#5968D9");
		CustomUIConfig.loginBtnImgID = context.getResources().getIdentifier(
				"icon_log_button2", "drawable", context.getPackageName());
		CustomUIConfig.loginBtnWidth = 300;
		CustomUIConfig.loginBtnTextSize = 20;
		CustomUIConfig.loginBtnTextColor = Color.parseColor("#01A2FD");
		CustomUIConfig.loginBtnTextBold = true;

		/********** 条款设置 ************/
		CustomUIConfig.agreeServiceItems = "请您同意服务条款";
		CustomUIConfig.clauseCheckHidden = false;
		CustomUIConfig.clauseCheckState = true;
		CustomUIConfig.clauseCheckRSpace = 10;
		CustomUIConfig.clauseOffsetBY = 50;
		CustomUIConfig.statusBarStyle = 0;
		CustomUIConfig.sloganFontBold = true;

		// 各元素相对于Y轴的偏移量
		CustomUIConfig.logoOffsetY = 100;
		// The Y offsets climb from logo 100 to number 216, slogan 270, button 300, switch account
		// 370 and custom widget 410, so each row gets its own band.
		CustomUIConfig.numberOffsetY = 216;
		CustomUIConfig.sloganOffsetY = 270;
		CustomUIConfig.loginBtnOffsetY = 300;
		CustomUIConfig.switchAccOffsetY = 370;
		CustomUIConfig.customeWidgetOffsetY = 410;
		// clauseArray is created here but filled only after clauseString and the check box gravity
		// are set further down.
		CustomUIConfig.clauseArray = new LinkedHashMap<String, String>();

		/********** 切换账号设置 ************/
		CustomUIConfig.switchAccText = "切换账号";
		CustomUIConfig.switchAccTextBold = true;
		CustomUIConfig.switchAccHidden = false;
		CustomUIConfig.switchAccTextColor = Color.WHITE;
		// 运营商名称
		CustomUIConfig.branchName = "玄武";

		// 协议选择框 uncheck 或 checked 时的图标
		CustomUIConfig.clauseCheckedImgID = context.getResources().getIdentifier(
				"clause_checked_3", "drawable", context.getPackageName());
		CustomUIConfig.clauseUncheckedImgID = context.getResources().getIdentifier(
				"clause_unchecked_3", "drawable", context.getPackageName());
		// The three placeholders take the operator, user and privacy entries added below, in
		// insertion order.
		CustomUIConfig.clauseString = "登录注册代表同意{*}、{*}&{*}";
		CustomUIConfig.clauseCheckBoxGravity = CustomUIConfig.GravityType.TOP;
		String operator = OperatorType.getString(NetworkInfo
				.getOperatorType(context));
		if ("telecom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国电信认证服务协议",
					"https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
		} else if ("unicom".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国联通认证服务协议",
					"https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
		} else if ("mobile".equals(operator)) {
			CustomUIConfig.clauseArray.put("中国移动认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		} else {
			CustomUIConfig.clauseArray.put("运营商认证服务协议",
					"https://wap.cmpassport.com/resources/html/contract.html");
		}
		CustomUIConfig.clauseArray.put("用户协议", "https://sdk.vendor.example//api/protocol_as_user/" + ShunChenCenterSDK.getChannelId() + ".do");
		CustomUIConfig.clauseArray.put("隐私协议", "https://sdk.vendor.example//api/protocol_as_yinsi/" + ShunChenCenterSDK.getChannelId() + ".do");
		// Base and highlight colors are both white, so the agreement names stand out only through
		// the underline and bold set next.
		CustomUIConfig.clauseBaseColor = Color.parseColor("#FFFFFF");
		CustomUIConfig.clauseColor = Color.parseColor("#FFFFFF");
		CustomUIConfig.clauseUnderLine = true;
		CustomUIConfig.clauseTextBold = true;
		CustomUIConfig.clauseLeftAlign = true;

		/********** 提示信息 ************/
		CustomUIConfig.showTipInfo = true;
		// Only this layout sets progressTip.
		CustomUIConfig.progressTip = "加载中...";

		// 自定义非代码区布局
		CustomUIConfig.customeWidgetCallback = new CustomViewCallback() {

			@Override
			public android.view.View handler(Context context) {
				// Same custom view and layout as the landscape fullscreen layout.
				return JiYanConfigUI.createCustomView(context,
						ResourceUtils.getLayoutId(context,"demo_custom_view_portrait_fullscreen"));
			}
		};
		// 状态栏与系统导航栏设置
		CustomUIConfig.statusBarTranslucent = true;
		// The status bar and the system navigation bar both stay visible and are set translucent.
		CustomUIConfig.statusBarHidden = false;
		CustomUIConfig.systemNavBarHidden = false;
		CustomUIConfig.systemNavBarTranslucent = true;
	}
}
