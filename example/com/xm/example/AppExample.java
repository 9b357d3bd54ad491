/*
 * Runs the library's two dialog flows one after the other against a single Robolectric activity.
 * First it fakes the installed version and the front task, then serves a 2.0 APK from a local
 * UpdateServer. It shows AppUpdateDlg, clicks OK, and waits for the installer intent. Then it
 * shows ModifyPwdDlg and submits two attempts through enter. Results that only appear after posted
 * or background work are fetched with await, which drains the main looper between tries. Every
 * result is printed through say.
 */
package com.xm.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.UpdateServer;
import com.xm.dialog.AppUpdateDlg;
import com.xm.dialog.ModifyPwdDlg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The library as an app uses it, under Robolectric: an update found, downloaded and handed to the
 * installer, then a device's password changed. Run with: mvn -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

	@Test
	public void run() throws Exception {
		// setup() takes the activity through create, start and resume, so it is ready to host the
		// dialogs shown below.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// What Android holds: the app's version and the activity in front.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
		// Exactly one running task, with this activity on top, so a front-activity lookup such as
		// SysUtils.getBackClassName (getRunningTasks(1), then topActivity) finds this activity's
		// class.
		ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
		front.topActivity = new ComponentName(activity, activity.getClass());
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(front));

		// The one directory holds both the served file app-2.0.apk and the download target
		// app.apk, so the two never overwrite each other.
		File dir = Files.createTempDirectory("example").toFile();
		File apk = new File(dir, "app-2.0.apk");
		// 64 * 1024 = 65536 zero bytes, the length printed later for the downloaded copy.
		Files.write(apk.toPath(), new byte[64 * 1024]);
		UpdateServer service = new UpdateServer("2.0", "版本 2.0：搜索更快", apk);
		int port = service.getPort();
		say("update service on 127.0.0.1:" + port + " has 2.0; the app is 1.0");

		AppUpdateDlg update = new AppUpdateDlg(activity, dir + "/app.apk",
				"http://127.0.0.1:" + port + "/app-2.0.apk", "127.0.0.1", port);
		// Index 0 is the text for an unreachable service and index 1 the text for an app that is
		// already newest; AppUpdateDlgTest relies on the same order.
		update.setResultMsg(new String[] { "update service unreachable", "already the newest" });
		update.setOnAppUpdateClickListener((dialog, which, type, checked) -> say("listener: type " + type));
		// Nothing is visible straight after onShow, so the dialog is fetched through await.
		update.onShow();
		AlertDialog prompt = await(ShadowAlertDialog::getLatestAlertDialog);
		say("update dialog shows: " + shadowOf(prompt).getMessage());
		say("OK");
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// getNextStartedActivity stays null until the installer is started, so this waits through
		// the whole download: at most 500 rounds of 10 ms, about 5 s.
		Intent install = await(() -> shadowOf(activity).getNextStartedActivity());
		// get() throws if no ProgressDialog was ever shown, so a download that never started fails
		// here.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof ProgressDialog).findFirst().get();
		say("progress dialog shows: " + shadowOf(progress).getMessage());
		say("downloaded " + new File(dir, "app.apk").length() + " bytes; installer: " + install.getAction() + " "
				+ install.getData() + " " + install.getType());
		service.stop();

		// The order is three field hints, the mismatch text, the wrong-old text and the title, as
		// ModifyPwdDlgTest checks.
		String[] infos = { "old password", "new password", "new password again", "the new passwords differ",
				"wrong old password", "Change password" };
		ModifyPwdDlg pwd = new ModifyPwdDlg(activity, 1L, new byte[0], new int[0], 1f, infos, 0);
		pwd.setPositiveButton((v, newPwd) -> say("password changed to \"" + newPwd + "\""));
		pwd.onShow();
		AlertDialog pwdDlg = ShadowAlertDialog.getLatestAlertDialog();
		say("dialog: " + shadowOf(pwdDlg).getTitle());
		LinearLayout form = (LinearLayout) shadowOf(pwdDlg).getView();
		// The first attempt has new passwords that differ, so only the mismatch text appears; the
		// second matches with the initial empty old password, so the positive listener prints the
		// change.
		enter(form, "", "secret", "secert");
		enter(form, "", "secret", "secret");
	}

	/**
	 * Depends on the dialog's layout: child 0 is the alarm text, children 1 to 3 are the old, new
	 * and repeat fields, and child 1 of the row at child 4 is OK.
	 */
	private static void enter(LinearLayout form, String oldPwd, String new1, String new2) {
		say("OK with old \"" + oldPwd + "\", new \"" + new1 + "\" and \"" + new2 + "\"");
		((EditText) form.getChildAt(1)).setText(oldPwd);
		((EditText) form.getChildAt(2)).setText(new1);
		((EditText) form.getChildAt(3)).setText(new2);
		TextView alarm = (TextView) form.getChildAt(0);
		// Cleared before the click, so any text found afterwards comes from this attempt alone.
		alarm.setText("");
		((LinearLayout) form.getChildAt(4)).getChildAt(1).performClick();
		if (alarm.length() > 0) {
			say("dialog shows: " + alarm.getText());
		}
	}

	/**
	 * Idles the main looper so posted callbacks run, then returns the first non-null result; after
	 * 500 misses, about 5 s, it gives up with IllegalStateException.
	 */
	private static <T> T await(Callable<T> what) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = what.call();
			if (t != null) {
				return t;
			}
			Thread.sleep(10);
		}
		throw new IllegalStateException("timed out");
	}

	private static void say(String line) {
		System.out.println("example: " + line);
	}
}
