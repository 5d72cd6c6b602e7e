/*
 * Static helpers for the SDK. They find resource ids by name in the app's package, read manifest
 * meta-data and the assets config, keep small values in one private preferences file, read and
 * write text files under external storage, and load the channel manager by reflection. The text
 * readers return "" and log through DJ_Log when the source is missing or fails.
 * getMainClassByChannelName passes its reflection exceptions on to the caller.
 */
package com.dj.tools.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

/**
 * 工具类: resource ids by name, manifest meta-data, the assets config, stored values and files.
 */
public class DJ_Utils {

	/** assets file of plain key=value lines (mode, channelCallbackUrl, reserved params) */
	private static final String CONFIG_FILE = "dj_config.properties";
	/**
	 * getData and storageData all use this one file, so a key stored as a string must not be read
	 * back with the boolean overload (SharedPreferences throws ClassCastException).
	 */
	private static final String SP_NAME = "dj_sdk_data";

	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getId(context, name, "id");
	}

	public static int getDrawableId(Context context, String name) {
		return getId(context, name, "drawable");
	}

	/**
	 * @param type resource type, e.g. "layout", "id", "drawable", "style"; 0 when not found
	 */
	public static int getId(Context context, String name, String type) {
		// The lookup searches this app's package only, so the app's own resources are found but
		// android system resources are not.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
		// 0.5 gives 5, where a plain cast would give 4.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String getAppId(Context context) {
		return getManifestMeta(context, "DJ_APP_ID");
	}

	public static String getChannelId(Context context) {
		return getManifestMeta(context, "DJ_CHANNEL_ID");
	}

	public static String getChannelCode(Context context) {
		return getManifestMeta(context, "DJ_CHANNEL_CODE");
	}

	public static String getPlanId(Context context) {
		return getManifestMeta(context, "DJ_PLAN_ID");
	}

	/**
	 * A meta-data value of the application as text ("" when absent). Numeric values come back as
	 * their decimal text.
	 */
	public static String getManifestMeta(Context context, String key) {
		try {
			// GET_META_DATA is required, because without it ApplicationInfo.metaData is null and
			// every key would read as "".
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			if (meta == null || meta.get(key) == null) {
				return "";
			}
			// get rather than getString is used so that a manifest value stored as an Integer or
			// Boolean still converts, e.g. 1001 becomes "1001".
			return String.valueOf(meta.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			DJ_Log.e("getManifestMeta " + key + ":" + e.toString());
			return "";
		}
	}

	/**
	 * A value of assets/dj_config.properties, "" when the file or key is absent.
	 */
	public static String getConfig(Context context, String key) {
		Properties props = new Properties();
		InputStream in = null;
		try {
			in = context.getAssets().open(CONFIG_FILE);
			// The UTF-8 reader keeps non-ASCII values intact, whereas Properties.load on a raw
			// stream decodes as ISO-8859-1.
			props.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			DJ_Log.e("getConfig " + CONFIG_FILE + ":" + e.toString());
			// Every call opens and parses the file again, and nothing is cached. A missing file
			// returns "" for any key, and the finally block still closes the stream.
			return "";
		} finally {
			closeQuietly(in);
		}
		// Properties keeps trailing spaces after a value, so trim makes "mode = 1 " read as "1".
		// An absent key gives "".
		return props.getProperty(key, "").trim();
	}

	public static String getData(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}

	public static boolean getData(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static void storageData(Context context, String key, String value) {
		getSp(context).edit().putString(key, value).apply();
	}

	public static void storageData(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).apply();
	}

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The text of a file in external storage, "" when it is missing or unreadable.
	 */
	public static String getFile(String fileName) {
		File file = new File(Environment.getExternalStorageDirectory(), fileName);
		if (!file.exists()) {
			return "";
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// The whole file is collected first and decoded once, so a multibyte UTF-8 character
			// split across two 1024-byte reads is not broken.
			return new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			DJ_Log.e("getFile " + fileName + ":" + e.toString());
			return "";
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * Writes a file in external storage; a failure is only logged.
	 */
	public static void saveFile(String fileName, String content) {
		File file = new File(Environment.getExternalStorageDirectory(), fileName);
		FileOutputStream out = null;
		try {
			File dir = file.getParentFile();
			// Missing parent directories are created first, so a name like "dir/sub/a.txt" can be
			// written. If mkdirs fails, the FileOutputStream below raises the IOException that
			// gets logged.
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			out = new FileOutputStream(file);
			out.write(content.getBytes("UTF-8"));
		} catch (IOException e) {
			DJ_Log.e("saveFile " + fileName + ":" + e.toString());
		} finally {
			closeQuietly(out);
		}
	}

	/**
	 * The channel manager for DJ_Constants.CHANNEL_CODE:
	 * com.dj.game.handle.&lt;CHANNEL_CODE&gt;_ChannelManager.getInstance().
	 */
	public static Object getMainClassByChannelName() throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// DJ_Constants.CHANNEL_CODE must be set before this call: with "abc" it loads
		// com.dj.game.handle.abc_ChannelManager.
		Class<?> clazz = Class.forName("com.dj.game.handle." + DJ_Constants.CHANNEL_CODE + "_ChannelManager");
		// getInstance must be public and static, because getMethod finds only public methods and
		// invoke with a null receiver needs a static one.
		return clazz.getMethod("getInstance").invoke(null);
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				// Close errors are swallowed so cleanup in a finally block cannot replace the
				// result or exception already produced.
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
