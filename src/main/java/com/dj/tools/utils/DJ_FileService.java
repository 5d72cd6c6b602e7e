/*
 * Reads and writes whole text files, either in the app's private internal storage through the
 * Context or at the root of external storage. Both directions convert text with the platform
 * default charset. Each call opens and closes its own stream, and the Context is the only state
 * kept.
 */
package com.dj.tools.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// 文件存储
public class DJ_FileService {

	private Context context;

	public DJ_FileService(Context context) {
		this.context = context;

	}

	public String read(String filename) throws IOException {

		FileInputStream fin = context.openFileInput(filename);
		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			// Reads 1 KB at a time until read returns -1, so a file of any length is collected
			// before decoding; an empty file gives an empty string.
			while ((len = fin.read(buffer)) != -1) {

				byteArrayOutputStream.write(buffer, 0, len);
			}
			byte[] data = byteArrayOutputStream.toByteArray();
			return new String(data);
		} finally {
			fin.close();
		}
	}

	/**
	 * 把数据保存到私有目录
	 * 
	 * @param filename 文件名字
	 * @param content  文件内容
	 * @throws IOException
	 */
	public void save(String filename, String content) throws IOException {

		// MODE_PRIVATE replaces any existing file with this name instead of appending to it.
		FileOutputStream fout = context.openFileOutput(filename,
				Context.MODE_PRIVATE);
		fout.write(content.getBytes());
		fout.close();
	}

	/**
	 * 把输入保存到SD卡目录下
	 * 
	 * @param filename
	 *            文件名
	 * @param content
	 *            内容
	 * @throws IOException
	 */
	public void saveToSDCard(String filename, String content) throws IOException {
		// The name is resolved against the external storage root, and an existing file there is
		// overwritten.
		File file = new File(Environment.getExternalStorageDirectory(),
				filename);
		FileOutputStream fout = new FileOutputStream(file);
		fout.write(content.getBytes());
		fout.close();

	}

}
