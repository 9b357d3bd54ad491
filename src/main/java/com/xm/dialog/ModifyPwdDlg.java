/*
 * Builds, in code, a dialog for changing a device password with fields for the old password, the
 * new one and its confirmation. OK checks that both new entries match, then calls NetSdk.setDevPwd
 * for the logged-in user id. It either shows an inline error or hands the new password to the
 * positive listener. mInfos supplies all visible text by index, so it must hold at least six
 * strings.
 */
package com.xm.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.G;
import com.xm.MyConfig;
import com.xm.NetSdk;
import com.xm.utils.OutputDebug;

public class ModifyPwdDlg {

	private static final String RN_Digits = "._0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ ";
	private static final String MYLOG = "ModifyPwdDlg";
	private Context mContext;
	private AlertDialog mDlg;
	private ViewHolder mViewHolder;
	private NetSdk mNetSdk;
	/**
	 * A fixed 32-byte buffer filled from the constructor's old_pwd argument.
	 */
	private byte[] mOldPwd = new byte[32];
	private float mDensity;
	private long mLoginid;
	/**
	 * Indices 0 to 2 are the field hints, 3 is the mismatch error, 4 is the error for result
	 * -11301, and 5 is the dialog title.
	 */
	private String[] mInfos;
	private int mDevType;
	private OnMyClickListener mOnNegativeLs;
	private OnMyClickListener mOnPositiveLs;

	public ModifyPwdDlg(Context context, long lUserId, byte[] old_pwd, int[] res, float density, String[] infos,
			int devtype) {
		this.mContext = context;
		G.SetValue(this.mOldPwd, old_pwd);
		this.mLoginid = lUserId;
		this.mDensity = density;
		this.mInfos = infos;
		this.mDevType = devtype;
		initLayout(res);
		initData();
	}

	private void initLayout(int[] res) {
		mViewHolder = new ViewHolder();

		mViewHolder.layout = new LinearLayout(mContext);

		mViewHolder.layout.setOrientation(LinearLayout.VERTICAL);
		mViewHolder.alarm_tv = new TextView(mContext);
		mViewHolder.alarm_tv.setTextColor(Color.RED);
		mViewHolder.alarm_tv.setVisibility(View.GONE);
		mViewHolder.alarm_tv.setGravity(Gravity.CENTER);
		mViewHolder.old_pwd_et = new EditText(mContext);
		mViewHolder.old_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		mViewHolder.old_pwd_et.setHint(mInfos[0]);
		mViewHolder.new_pwd_et1 = new EditText(mContext);
		mViewHolder.new_pwd_et1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		mViewHolder.new_pwd_et1.setHint(mInfos[1]);
		mViewHolder.new_pwd_et2 = new EditText(mContext);
		mViewHolder.new_pwd_et2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		mViewHolder.new_pwd_et2.setHint(mInfos[2]);

		mViewHolder.layout2 = new LinearLayout(mContext);
		mViewHolder.layout2.setOrientation(LinearLayout.HORIZONTAL);
		mViewHolder.layout2.setWeightSum(2);

		mViewHolder.ok_btn = new Button(mContext);
		mViewHolder.ok_btn.setBackgroundResource(0);
		mViewHolder.ok_btn.setText(android.R.string.ok);
		mViewHolder.ok_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The three fields are read fresh on every press; an empty old password is sent as
				// an empty byte array.
				String old_pwd = mViewHolder.old_pwd_et.getText().toString();
				String new_pwd_str1 = mViewHolder.new_pwd_et1.getText().toString();
				String new_pwd_str2 = mViewHolder.new_pwd_et2.getText().toString();
				
				if(old_pwd==null){
					old_pwd="";
				}
				// A mismatch shows mInfos[3] and stops before any SDK call; the error line stays
				// visible after later presses unless replaced.
				if (new_pwd_str1 == null || new_pwd_str2 == null || !new_pwd_str1.equals(new_pwd_str2)) {
					mViewHolder.alarm_tv.setVisibility(View.VISIBLE);
					mViewHolder.alarm_tv.setText(mInfos[3]);
					return;
				}
				// 修改密码
				int nret = mNetSdk.setDevPwd(mLoginid, MyConfig.SdkConfigType.E_SDK_CONFIG_MODIFY_PSW, -1,
						old_pwd.getBytes(), new_pwd_str1.getBytes(), 1000, mDevType);
				OutputDebug.OutputDebugLogD(MYLOG, "nret:" + nret);
				if (nret == -11301) {
					mViewHolder.alarm_tv.setVisibility(View.VISIBLE);
					mViewHolder.alarm_tv.setText(mInfos[4]);
					return;
				} else if (nret >= 0) {
					if (mOnPositiveLs != null) {
						mOnPositiveLs.onClick(v, new_pwd_str2);
					}
				}
				
			}
		});

		mViewHolder.cancel_btn = new Button(mContext);
		mViewHolder.cancel_btn.setBackgroundResource(0);
		mViewHolder.cancel_btn.setText(android.R.string.cancel);

		mViewHolder.cancel_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnNegativeLs != null) {
					// Cancel passes null as the password, so listeners must not assume a non-null
					// value.
					mOnNegativeLs.onClick(v, null);
				}
			}
		});
		
		LinearLayout.LayoutParams oldpswlays = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Margins are in pixels scaled by the density argument; with density 2.0, each margin is
		// 20 px.
		oldpswlays.leftMargin = (int) (10 * mDensity);
		oldpswlays.rightMargin = (int) (10 * mDensity);
		oldpswlays.topMargin = (int) (10 * mDensity);
		
		LinearLayout.LayoutParams lays = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Each button gets weight 1 out of the row's weight sum of 2, so the two share the width
		// equally.
		lays.weight = 1;
		
		mViewHolder.layout.addView(mViewHolder.alarm_tv);
		mViewHolder.layout.addView(mViewHolder.old_pwd_et, oldpswlays);
		mViewHolder.layout.addView(mViewHolder.new_pwd_et1, oldpswlays);
		mViewHolder.layout.addView(mViewHolder.new_pwd_et2, oldpswlays);
		mViewHolder.layout.addView(mViewHolder.layout2);
		// Cancel is added first, so it sits to the left of OK.
		mViewHolder.layout2.addView(mViewHolder.cancel_btn, lays);
		mViewHolder.layout2.addView(mViewHolder.ok_btn, lays);

		mDlg = new AlertDialog.Builder(mContext).create();
		mDlg.setTitle(mInfos[5]);
		mDlg.setView(mViewHolder.layout);
	}

	private void initData() {
		mNetSdk = NetSdk.getInstance();
	}

	/**
	 * Holds references to the views built in initLayout, so the OK handler can read the fields and
	 * update the error line.
	 */
	static class ViewHolder {
		LinearLayout layout;
		LinearLayout layout2;
		TextView alarm_tv;
		EditText old_pwd_et;
		EditText new_pwd_et1;
		EditText new_pwd_et2;
		Button ok_btn;
		Button cancel_btn;
	}

	public void onCreate() {

	}

	public void onShow() {
		mDlg.show();
	}

	public void onDismiss() {
		mDlg.dismiss();
	}

	public void setNegativeButton(OnMyClickListener onMyClickLs) {
		mOnNegativeLs = onMyClickLs;
	}

	public void setPositiveButton(OnMyClickListener onMyClickLs) {
		mOnPositiveLs = onMyClickLs;
	}

	/***
	 * 对话框OK CANCEL按钮监听接口声明
	 * 
	 */
	public interface OnMyClickListener {
		void onClick(View v, String new_pwd);
	}

}
