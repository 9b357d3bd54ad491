/*
 * Adapts the generic file download task to the app update flow. Its progress callback writes the
 * percentage into the spinner dialog supplied by AppUpdateDlg. On success it hands the downloaded
 * file to the package installer.
 */
package com.xm.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class DownLoadApp extends DownLoadFile {

	private final static String MYLOG = "DownLoadApp";

	private Context context;

	private ProgressDialog progressdlg;
	
	private String fileName;
	
	public DownLoadApp(Context context, String filename,
			ProgressDialog progressdlg) {
		super(context, filename);
		this.context = context;
		this.progressdlg = progressdlg;
		this.fileName=filename;
	}

	@Override
	protected void onPostExecuteF(Boolean result) {
		progressdlg.cancel();
		if (result) {
			update();
		}
	}

	@Override
	protected void onProgressUpdateF(Integer... values) {
		// Only the first value is used, shown as a percentage, so 42 becomes "42%".
		progressdlg.setMessage(values[0] + "%");
	}

	public final void update() {
		// Treats fileName as the path of the downloaded APK and opens it through an ACTION_VIEW
		// intent with the APK MIME type, which starts the system installer.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(fileName)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
