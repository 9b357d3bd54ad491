/*
 * Downloads a URL into a file on AsyncTask's background thread, converting bytes read into whole
 * percents. It hands progress and the final success or failure to two abstract hooks, which run
 * where AsyncTask delivers its updates.
 */
package com.xm.dialog;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL given to execute() into a file in the background, reports the percent done
 * through onProgressUpdateF, and hands success or failure to onPostExecuteF.
 */
public abstract class DownLoadFile extends AsyncTask<String, Integer, Boolean> {

	private String mFileName;

	public DownLoadFile(Context context, String filename) {
		this.mFileName = filename;
	}

	@Override
	protected Boolean doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			// Any status other than 200 returns false before the output file is opened, so no file
			// is created.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// This is -1 when the server sends no length; in that case no progress is published,
			// but the copy still runs.
			long total = conn.getContentLengthLong();
			long done = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(mFileName)) {
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at end of stream, which ends the loop.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					done += n;
					if (total > 0) {
						// Multiplying before dividing keeps the percent exact in long arithmetic:
						// 51200 of 102400 bytes gives 5120000 / 102400 = 50.
						publishProgress((int) (done * 100 / total));
					}
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgressUpdateF(values);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onPostExecuteF(result);
	}

	protected abstract void onProgressUpdateF(Integer... values);

	protected abstract void onPostExecuteF(Boolean result);
}
