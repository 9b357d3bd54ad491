/*
 * Tests ModifyPwdDlg only through its shown view: a LinearLayout holding an alarm TextView, three
 * EditTexts and a button row. ok fills the fields, clicks OK, and returns whatever alarm text
 * results. The first test checks the validation order and that the old password tracks each
 * successful change. The second swaps the private mNetSdk field, by reflection, for a NetSdk whose
 * setDevPwd always fails.
 */
package com.xm.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.NetSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdDlgTest {

	/**
	 * Set by each test from the shown dialog before ok is called.
	 */
	private LinearLayout root;

	private final String[] infos = { "old", "new", "again", "mismatch", "wrong old", "Change password" };

	/**
	 * Returns "" when the attempt raised no alarm, because the alarm is cleared first.
	 */
	private String ok(String oldPwd, String new1, String new2) {
		TextView alarm = (TextView) root.getChildAt(0);
		alarm.setText("");
		((EditText) root.getChildAt(1)).setText(oldPwd);
		((EditText) root.getChildAt(2)).setText(new1);
		((EditText) root.getChildAt(3)).setText(new2);
		((LinearLayout) root.getChildAt(4)).getChildAt(1).performClick();
		return alarm.getText().toString();
	}

	@Test
	public void changesPasswordOnlyWithTheRightOldOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ModifyPwdDlg dlg = new ModifyPwdDlg(activity, 1L, new byte[0], new int[0], 1f, infos, 0);
		List<String> changed = new ArrayList<>();
		List<String> cancelled = new ArrayList<>();
		dlg.setPositiveButton((v, pwd) -> changed.add(pwd));
		dlg.setNegativeButton((v, pwd) -> cancelled.add(pwd));
		dlg.onShow();

		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Change password", shadowOf(shown).getTitle().toString());
		root = (LinearLayout) shadowOf(shown).getView();
		for (int i = 0; i < 3; i++) {
			assertEquals(infos[i], ((EditText) root.getChildAt(i + 1)).getHint().toString());
		}

		// Trace: differing new passwords give the mismatch text. "x" is wrong because the initial
		// old password is empty. "" then succeeds with p1. After that, "" is wrong because the old
		// password is now p1, and p1 changes it to p2.
		assertEquals("mismatch", ok("", "a", "b"));
		assertEquals("wrong old", ok("x", "p1", "p1"));
		assertEquals("", ok("", "p1", "p1"));
		assertEquals("wrong old", ok("", "p2", "p2"));
		assertEquals("", ok("p1", "p2", "p2"));
		assertEquals(Arrays.asList("p1", "p2"), changed);

		((LinearLayout) root.getChildAt(4)).getChildAt(0).performClick();
		// Cancel calls the negative listener with a null password.
		assertEquals(Collections.singletonList(null), cancelled);
	}

	@Test
	public void deviceFailureIsNoChange() throws Exception {
		ModifyPwdDlg dlg = new ModifyPwdDlg(Robolectric.buildActivity(Activity.class).setup().get(), 1L,
				new byte[0], new int[0], 1f, infos, 0);
		// Looked up by the name mNetSdk, so renaming that field breaks this test.
		Field sdk = ModifyPwdDlg.class.getDeclaredField("mNetSdk");
		sdk.setAccessible(true);
		sdk.set(dlg, new NetSdk() {
			@Override
			public synchronized int setDevPwd(long loginId, int configType, int channel, byte[] oldPwd,
					byte[] newPwd, int waitTime, int devType) {
				return -10005; // the device did not answer in time
			}
		});
		List<String> changed = new ArrayList<>();
		dlg.setPositiveButton((v, pwd) -> changed.add(pwd));
		dlg.onShow();
		root = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		ok("", "p1", "p1");
		// A failing setDevPwd must not reach the positive listener.
		assertEquals(Collections.emptyList(), changed);
	}
}
