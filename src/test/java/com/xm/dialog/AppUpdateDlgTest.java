/*
 * Tests AppUpdateDlg end to end against a local UpdateServer. setUp fakes installed version 1.0
 * and the front activity, and writes a 100 KiB patterned APK. show builds the dialog against
 * either a server that reports a chosen newest version or a port with no listener, and records
 * each listener type in clicks. Tests then press dialog buttons and poll with await. tearDown
 * stops any server a test started. The last test drives DownLoadApp directly, without the dialog.
 */
package com.xm.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.xm.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDlgTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Activity activity;
	private File apk;
	private UpdateServer server;
	/**
	 * Holds the type passed to each listener call; the tests expect 1 after OK and 0 after cancel.
	 */
	private final List<Integer> clicks = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The installed version, compared against the newest version each test passes to show.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
		ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
		front.topActivity = new ComponentName(activity, activity.getClass());
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(front));
		apk = tmp.newFile("new.apk");
		// i * 31 truncated to a byte gives a repeating pattern (i = 9 gives 279, stored as 23), so
		// a shifted or reordered chunk fails the byte comparison. At 102400 bytes, the file spans
		// many 8192-byte reads.
		byte[] body = new byte[100 * 1024];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) (i * 31);
		}
		Files.write(apk.toPath(), body);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * A null newest means no server: a ServerSocket on port 0 picks a free port and is closed at
	 * once, leaving that port with no listener.
	 */
	private AppUpdateDlg show(String newest) throws Exception {
		int port;
		if (newest != null) {
			server = new UpdateServer(newest, "发现新版本 2.0", apk);
			port = server.getPort();
		} else {
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
		}
		// The URL path names the file written in setUp, while the target is a different file,
		// app.apk, in the same folder.
		AppUpdateDlg dlg = new AppUpdateDlg(activity, tmp.getRoot() + "/app.apk",
				"http://127.0.0.1:" + port + "/new.apk", "127.0.0.1", port);
		dlg.setResultMsg(new String[] { "no service", "newest already" });
		dlg.setOnAppUpdateClickListener(
				(DialogInterface dialog, int which, int type, boolean checked) -> clicks.add(type));
		dlg.onShow();
		return dlg;
	}

	/**
	 * Throws AssertionError rather than IllegalStateException, so a timeout reports as a test
	 * failure.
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
		throw new AssertionError("timed out");
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		show("2.0");
		AlertDialog dlg = await(ShadowAlertDialog::getLatestAlertDialog);
		assertEquals("发现新版本 2.0", shadowOf(dlg).getMessage().toString());

		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-thread work queued by the click, so the progress dialog has been shown
		// before the search below.
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof ProgressDialog).findFirst().get();
		Intent install = await(() -> shadowOf(activity).getNextStartedActivity());

		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer must receive the downloaded copy's Uri, not the served file's.
		assertEquals(Uri.fromFile(new File(tmp.getRoot(), "app.apk")), install.getData());
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(tmp.getRoot().toPath().resolve("app.apk")));
		// Reading the message after completion shows the last percent published, for the full
		// body.
		assertEquals("100%", shadowOf(progress).getMessage().toString());
		assertFalse(progress.isShowing());
		assertEquals(Collections.singletonList(1), clicks);
	}

	@Test
	public void cancelIsReported() throws Exception {
		show("2.0");
		// The negative button is expected to report type 0 and start nothing.
		await(ShadowAlertDialog::getLatestAlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList(0), clicks);
	}

	@Test
	public void newestVersionAndNoServiceToast() throws Exception {
		// A newest version equal to the installed 1.0 should produce the second toast text and no
		// AlertDialog.
		show("1.0");
		assertEquals("newest already", await(ShadowToast::getTextOfLatestToast));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		// Clears the earlier toast, so the next await cannot return "newest already" again.
		ShadowToast.reset();
		show(null);
		assertEquals("no service", await(ShadowToast::getTextOfLatestToast));
	}

	@Test
	public void failedDownloadStartsNoInstaller() throws Exception {
		// The server is given an empty tip, and the path requested below does not name the file it
		// was given, so the download is expected to fail.
		server = new UpdateServer("2.0", "", apk);
		ProgressDialog progress = new ProgressDialog(activity);
		progress.show();
		// The callable returns null while the dialog shows and true once it is dismissed, so this
		// waits until DownLoadApp has finished.
		new DownLoadApp(activity, tmp.getRoot() + "/missing.apk", progress)
				.execute("http://127.0.0.1:" + server.getPort() + "/missing.apk");
		await(() -> progress.isShowing() ? null : true);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
