/*
 * Records a stream to a file under a root folder by driving NetSdk's H264 converter, tracked
 * through a numeric state field. Calls must run in order: the constructor (state 1), onInitRecord
 * storing fps and size (state 2), onStartRecord opening the converter on a new file (state 3),
 * then onStopRecord (state 5). The start time and file name saved by onStartRecord feed the
 * duration-stamped rename in onStopRecord.
 */
package com.xm.record;

import com.xm.NetSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyRecord {

	private static final String MYLOG = "MyRecord";
	private int mRecordState = 0;

	private String mPath;
	private NetSdk mNetSdk;
	private int fps;
	private int width;
	private int height;
	File mFile = null;

	private FileOutputStream mFos = null;
	private int mRecordId;

	private boolean mbwithoutaudio = true;
	/**
	 * Set by this instance's onStartRecord.
	 */
	private long msTime;
	private String mFileName;

	/**
	 * 
	 * @param path
	 */
	public MyRecord(String path) {
		this.mPath = path;
		mNetSdk = NetSdk.getInstance();
		makeRootDirectory(mPath);
		mRecordState = 1;
	}

	/**
	 * Writes only in states 2 or 3, then moves to 3; in state 5 it closes and drops the stream,
	 * and in every other case it returns false without writing.
	 */
	private boolean onWriteFile(byte[] h264_buffer, int length) {
		if (mFos == null || h264_buffer == null)
			return false;

		if (mRecordState == 2 || mRecordState == 3) {
			try {
				mFos.write(h264_buffer, 0, length);
				mFos.flush();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			if (mRecordState == 5) {
				try {
					mFos.close();
					mFos = null;
					mFile = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
		mRecordState = 3;
		return true;
	}


	/**
	 * init record 
	 * @param id
	 * @param fps 
	 * @param width
	 * @param height
	 */
	public void onInitRecord(int id, int fps, int width, int height) {

		this.fps = fps;
		this.width = width;
		this.height = height;
		mRecordId = id;

		System.out.println("fps:" + fps);
		System.out.println("width:" + width);
		System.out.println("height:" + height);
		mRecordState = 2;
	}
	/**
	 * start record
	 * @param id
	 * @param filename
	 * @return
	 */
	public File onStartRecord(int id, String filename) {
		msTime = System.currentTimeMillis();
		mFileName = filename;
		File file = null;
		// Opens the converter only after onInitRecord; in any other state it returns null, though
		// the time and name are still saved.
		if (mRecordState == 2) {
			mFile = new File(mPath + "/" + filename);
			mNetSdk.H264CONVERTInit(id, mFile.getPath(), fps, width,
					height, mbwithoutaudio);
			mRecordState = 3;
			file = mFile;
		}
		return file;
	}
	/**
	 * save record
	 * @param id
	 * @param bsave
	 * @return
	 */
	public File onStopRecord(int id, boolean bsave) {
		File file = null;
		if (mRecordState == 3 && bsave) {
			// Whole seconds since onStartRecord, truncated: 12,345 ms gives 12, so "clip" becomes
			// "clip 12s.mp4" in the same folder.
			long time = (System.currentTimeMillis() - msTime) / 1000;
			StringBuffer path_sb = new StringBuffer();
			path_sb.append(mPath);
			path_sb.append("/");
			path_sb.append(mFileName);
			path_sb.append(" ");
			path_sb.append(time);
			path_sb.append("s.mp4");
			file = new File(path_sb.toString());
			mFile.renameTo(file);
		} else {
			file = new File(mPath + "/" + mFileName);
		}
		mRecordState = 5;
		// The converter is closed in every case; a result of zero or less, or bsave false, deletes
		// the file and returns null.
		long flag = mNetSdk.H264CONVERTClose(id);
		if (flag > 0 && bsave) {
			return file;
		} else {
			// 删除对应文件
			if (file != null && file.exists()) {
				file.delete();
			}
			return null;
		}
	}

	/**
	 * get record status
	 * @return
	 */
	public int getRecordState() {
		return mRecordState;
	}

	/**
	 * 逐级创建对应路径的文件夹
	 * @param filePath
	 */
	public static void makeRootDirectory(String filePath) {
		File file = null;
		String newPath = null;
		if (filePath == null) {
			return;
		}
		// Creates each missing cumulative prefix in turn; "/a/b" splits into "", "a", "b", giving
		// "", "/a", "/a/b".
		String[] path = filePath.split("/");
		for (int i = 0; i < path.length; i++) {
			if (newPath == null) {
				newPath = path[i];
			} else {
				newPath = newPath + "/" + path[i];
			}
			file = new File(newPath);
			if (!file.exists()) {
				file.mkdir();
			}
		}
	}

}
