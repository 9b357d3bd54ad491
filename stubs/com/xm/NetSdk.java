/*
 * Stand-in for the SDK's native network library, which cannot be had here. It does the work its
 * callers need on this machine: the update check asks the update service (UpdateServer) over
 * HTTP, the device whose password changes is kept in memory, and the recording converter only
 * creates and closes the file.
 */
package com.xm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NetSdk {

	private static NetSdk sInstance;

	private String mUpdateIp;
	private int mUpdatePort;
	private int mUpdateTimeout;

	private String mDevPwd = "";

	private final Map<Integer, FileOutputStream> mConverts = new HashMap<Integer, FileOutputStream>();

	public static synchronized NetSdk getInstance() {
		if (sInstance == null) {
			sInstance = new NetSdk();
		}
		return sInstance;
	}

	/**
	 * Where the update service is; timeout in seconds.
	 */
	public void GetInfoInit(String ip, int port, int timeout) {
		mUpdateIp = ip;
		mUpdatePort = port;
		mUpdateTimeout = timeout;
	}

	/**
	 * Asks the update service whether update.APPVision is the newest version: SignUpdate is 1 and
	 * APPUpdateTip the tip's GBK bytes when a newer one exists (200), SignUpdate 0 when not (204).
	 * Returns < 0 when the service cannot be reached or answers otherwise.
	 */
	public int SysUpdate(APPUpdate update, Object reserved, int type) {
		try {
			URL url = new URL("http", mUpdateIp, mUpdatePort,
					"/update?vision=" + URLEncoder.encode(update.APPVision, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(mUpdateTimeout * 1000);
			conn.setReadTimeout(mUpdateTimeout * 1000);
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_NO_CONTENT) {
				update.SignUpdate = 0;
				return 0;
			}
			if (code != HttpURLConnection.HTTP_OK) {
				return -1;
			}
			try (InputStream in = conn.getInputStream()) {
				update.APPUpdateTip = in.readAllBytes();
			}
			update.SignUpdate = 1;
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * A device whose password starts empty: -11301 when oldPwd is wrong, else newPwd is kept.
	 */
	public synchronized int setDevPwd(long loginId, int configType, int channel, byte[] oldPwd, byte[] newPwd,
			int waitTime, int devType) {
		if (!mDevPwd.equals(new String(oldPwd))) {
			return -11301;
		}
		mDevPwd = new String(newPwd);
		return 0;
	}

	/**
	 * Creates the file at path for recording id. Returns < 0 when it cannot be created.
	 */
	public synchronized int H264CONVERTInit(int id, String path, int fps, int width, int height,
			boolean withoutAudio) {
		try {
			mConverts.put(id, new FileOutputStream(path));
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Closes the file of recording id: 1 for a started id, 0 for any other.
	 */
	public synchronized int H264CONVERTClose(int id) {
		FileOutputStream fos = mConverts.remove(id);
		if (fos == null) {
			return 0;
		}
		try {
			fos.close();
			return 1;
		} catch (IOException e) {
			return 0;
		}
	}
}
