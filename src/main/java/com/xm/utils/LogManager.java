/*
 * Appends timestamped lines to one log file and reads them back, all gated by a show flag that
 * starts off. getInstance shares one instance until onClose closes its streams and clears it.
 * Writes, reads and deletes synchronize on mLock. If the file is found missing first, it is
 * reopened in append mode, which creates it again.
 */
package com.xm.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogManager {
	private File mFile;
	private FileOutputStream mFos;
	private OutputStreamWriter mOpsw;
	private FileInputStream mFis;
	private InputStreamReader mIpsr;
	private BufferedReader mBr;
	/**
	 * This one-byte array serves only as the monitor for the synchronized blocks.
	 */
	private byte[] mLock = new byte[1];
	private boolean mbShowLog = false;
	private static LogManager instance;

	public LogManager(File file) {
		mFile = null;
		mFos = null;
		mOpsw = null;
		mFis = null;
		mIpsr = null;
		mBr = null;

		mFile = file;
		initData();
	}

	private void initData() {
		try {
			// Append mode keeps earlier content across runs. The previous writer is closed first.
			// If opening fails, mOpsw keeps that closed writer, or null on the first open.
			if (mOpsw != null) {
				mOpsw.close();
			}
			mFos = new FileOutputStream(mFile, true);
			mOpsw = new OutputStreamWriter(mFos);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Later calls return the existing instance and ignore their file argument.
	 */
	public static LogManager getInstance(File file) {
		if (instance == null)
			instance = new LogManager(file);
		return instance;
	}

	public void setShowLog(boolean bShow) {
		mbShowLog = bShow;
	}

	public boolean isShowLog() {
		return mbShowLog;
	}

	/**
	 * Always returns true, even when logging is off or the write fails. Example line: "start
	 * 14:03:07 042" followed by CRLF.
	 */
	public boolean writeLog(String str) {
		if (!mbShowLog) {
			return true;
		}

		if (!mFile.exists()) {
			initData();
		}
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDate = new SimpleDateFormat("HH:mm:ss SSS");
		synchronized (mLock) {
			try {
				mOpsw.write(str + " " + simpleDate.format(date) + "\r\n");
				mOpsw.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public StringBuilder readLog() {
		if (!mbShowLog) {
			return null;
		}

		if (!mFile.exists()) {
			initData();
		}
		StringBuilder sb = null;
		synchronized (mLock) {
			sb = new StringBuilder();
			String line = null;
			try {
				mFis = new FileInputStream(mFile);
				mIpsr = new InputStreamReader(mFis);
				mBr = new BufferedReader(mIpsr);
				// readLine strips the CRLF endings, and each line is given a plain "\n". On
				// IOException, the lines read so far are returned.
				while ((line = mBr.readLine()) != null) {
					sb.append(line).append("\n");
				}
				mBr.close();
				mIpsr.close();
				mFis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb;
	}

	public boolean onClear() throws IOException {
		if (!mFile.exists()) {
			initData();
		}
		synchronized (mLock) {
			// Returns whether the deletion succeeded. The next writeLog or readLog finds the file
			// missing and recreates it.
			return mFile.delete();
		}
	}

	public void onClose() throws IOException {
		if (mOpsw != null) {
			mOpsw.close();
		}
		if (mFos != null) {
			mFos.close();
		}
		if (mBr != null) {
			mBr.close();
		}
		if (mIpsr != null) {
			mIpsr.close();
		}
		if (mFis != null) {
			mFis.close();
		}
		// Clearing the static field lets the next getInstance build a fresh instance with new
		// streams.
		instance = null;
	}

}
