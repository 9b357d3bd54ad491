/*
 * Checks a remote server for a newer app version and, if one exists, offers to download and
 * install it. The constructor builds an OK/Cancel alert dialog and points the NetSdk singleton at
 * the given server. onShow runs the version query on a worker thread, which reports through
 * mHandler with code 0 (query failed), 1 (update available) or 2 (no update). Code 1 fills in the
 * dialog's message and size and shows it. Pressing OK starts a DownLoadApp task behind a spinner
 * dialog. Both buttons notify the optional listener.
 */
package com.xm.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import com.xm.APPUpdate;
import com.xm.NetSdk;
import com.xm.utils.OutputDebug;
import com.xm.utils.SysUtils;

import java.io.UnsupportedEncodingException;

public class AppUpdateDlg {
	private static final String MYLOG = "AppUpdateDlg";
	private Context mContext;
	private AlertDialog mDlg;
	private DownLoadApp mDownLoadApp;
	/**
	 * Stays null until the first OK press, so it doubles as the "download already started" flag
	 * checked in the positive button handler.
	 */
	private ProgressDialog mProgressDlg;

	private String mApkName;
	private String mApkURL;

	/**
	 * Both stay 0 unless setWidth/setHeight are called; they are only read in onUpdate, so they
	 * must be set before the update message arrives.
	 */
	private int mWidth;
	private int mHeight;

	private OnAppUpdateClickListener mOnAppUpdateClickLs;
	/**
	 * Index 0 is toasted when the version query fails and index 1 when no update is available; if
	 * left null, both cases pass silently.
	 */
	private String[] mResultMsgs = null;
	private CheckBox mCheckBox;

	private NetSdk mNetSdk;
	private APPUpdate mAppUpdate;

	private String mServerip;
	private int mServerport;

	/**
	 * initLayout must run before initData so that mDlg exists before any caller-facing setter such
	 * as setTitle or setMessage is used.
	 */
	public AppUpdateDlg(Context context, String apkname, String apkurl, String serverip, int serverport) {
		this.mServerip = "203.0.113.10";
		this.mServerport = 15010;
		this.mContext = context;
		this.mApkName = apkname;
		this.mApkURL = apkurl;
		this.mServerip = serverip;
		this.mServerport = serverport;
		initLayout();
		initData();
	}

	private void initLayout() {
		// The checkbox is the dialog's only custom view and starts hidden; its checked state is
		// still reported to the listener from both buttons, whether or not it is visible.
		mCheckBox = new CheckBox(mContext);
		mCheckBox.setVisibility(View.GONE);
		mDlg = new AlertDialog.Builder(mContext).setView(mCheckBox)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the first OK press creates the spinner and starts the download;
						// later presses skip this block but still notify the listener.
						if (mProgressDlg == null) {
							mProgressDlg = new ProgressDialog(mContext);
							mProgressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							mProgressDlg.show();
							mDownLoadApp = new DownLoadApp(mContext, mApkName, mProgressDlg);
							mDownLoadApp.execute(mApkURL);
							mDlg.dismiss();
						}
						// Type 1 tells the listener the user chose to download; the cancel handler
						// reports 0.
						if (mOnAppUpdateClickLs != null) {
							mOnAppUpdateClickLs.onClick(dialog, which, 1, mCheckBox.isChecked());
						}
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mOnAppUpdateClickLs != null) {
							mOnAppUpdateClickLs.onClick(dialog, which, 0, mCheckBox.isChecked());
						}
					}
				}).create();
	}

	private void initData() {
		mNetSdk=NetSdk.getInstance();
		// Configures the shared NetSdk instance with the server address and port; SysUpdate in
		// MyCheckSysThread depends on this having run in the constructor.
		mNetSdk.GetInfoInit(mServerip, mServerport, 5);
		mAppUpdate = new APPUpdate();
	}

	/**
	 * A Handler built without a Looper binds to the thread that constructs this object, so the
	 * dialog must be created on the UI thread for these Toasts and dialog calls to run there.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes come from MyCheckSysThread: 0 when SysUpdate returns a negative value, 1 when
			// SignUpdate is 1, 2 for any other successful result.
			switch (msg.what) {
			case 0: {
				if(mResultMsgs!=null)
					Toast.makeText(mContext, mResultMsgs[0], Toast.LENGTH_LONG).show();
				break;
			}
			case 1: {
				try {
					onUpdate();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
			case 2: {
				if(mResultMsgs!=null)
				Toast.makeText(mContext, mResultMsgs[1], Toast.LENGTH_LONG).show();
				break;
			}
			}
		}
	};

	/**
	 * 对话框的宽 width
	 * 
	 * @param width
	 */
	public void setWidth(int width) {
		this.mWidth = width;
	}

	/**
	 * 对话框的高 height
	 * 
	 * @param height
	 */
	public void setHeight(int height) {
		this.mHeight = height;
	}

	/**
	 * 设置标题 title
	 * 
	 * @param title
	 */
	public void setTitle(CharSequence title) {
		mDlg.setTitle(title);
	}

	/**
	 * 设置标题 title
	 * 
	 * @param titleId
	 */
	public void setTitle(int titleId) {
		mDlg.setTitle(titleId);
	}

	/**
	 * 设置信息 Message
	 * 
	 * @param msg
	 */
	public void setMessage(CharSequence msg) {
		mDlg.setMessage(msg);
	}

	/**
	 * 下载进度对话框标题
	 * 
	 * @param titleId
	 */
	public void setProgDlgTitle(int titleId) {
		// Before the first OK press there is no progress dialog yet, so this call has no effect.
		if(mProgressDlg!=null){
			mProgressDlg.setTitle(titleId);
		}
	}

	/**
	 * 下载进度对话框信息
	 * 
	 * @param msg
	 */
	public void setProDlgMsg(CharSequence msg) {
		if(mProgressDlg!=null){
			mProgressDlg.setMessage(msg);
		}
	}

	/**
	 * 设置CheckBox标题 title
	 * 
	 * @param textId
	 */
	public void setCheckBoxTitle(int textId) {
		if (mCheckBox != null) {
			mCheckBox.setText(textId);
		}
	}

	/**
	 * 设置CheckBox标题 msg
	 * 
	 * @param msg
	 */
	public void setCheckBoxTitle(CharSequence msg) {
		if (mCheckBox != null) {
			mCheckBox.setText(msg);
		}
	}

	/**
	 * 设置显示CheckBox标题
	 * 
	 * @param bShow
	 *            默认不显示checkbox
	 */
	public void setShowCheckBox(boolean bShow) {
		if (mCheckBox != null) {
			if (bShow) {
				mCheckBox.setVisibility(View.VISIBLE);
			} else {
				mCheckBox.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置提示信息：获取版的本成功或者失败的提示信息
	 * 
	 * @param resultmsgs
	 */
	public void setResultMsg(String[] resultmsgs) {
		mResultMsgs = resultmsgs;
	}

	/***
	 * 检查更新，有新版本时显示App更新提示对话框
	 */
	public void onShow() {
		// Returns at once; the dialog appears later, and only if the worker thread reports an
		// available update.
		new Thread(new MyCheckSysThread()).start();
	}

	/**
	 * 退出App更新提示对话框
	 */
	public void onDismiss() {
		mDlg.dismiss();
	}

	/**
	 * App更新提示对话框点击事件监听接口声明
	 */
	public interface OnAppUpdateClickListener {
		/**
		 * @param dialog
		 * @param which
		 * @param type
		 *            下载时为1 不下载时为0
		 * @param bChecked
		 */
		void onClick(DialogInterface dialog, int which, int type, boolean bChecked);
	}

	/**
	 * App更新提示对话框点击事件监听 设置
	 * 
	 * @param onAppUpdateClickLs
	 */
	public void setOnAppUpdateClickListener(OnAppUpdateClickListener onAppUpdateClickLs) {
		mOnAppUpdateClickLs = onAppUpdateClickLs;
	}

	class MyCheckSysThread implements Runnable {
		@Override
		public void run() {
			long ret = 0;
			// The current app version is written into mAppUpdate before the query; SysUpdate is
			// expected to fill SignUpdate and APPUpdateTip, which the handler and onUpdate then
			// read.
			mAppUpdate.APPVision = SysUtils.getVersion(mContext);
			OutputDebug.OutputDebugLogD(MYLOG, "vision:" + mAppUpdate.APPVision);
			ret = mNetSdk.SysUpdate(mAppUpdate, null, 0);
			if (ret >= 0) {
				if (mAppUpdate.SignUpdate == 1) {
					mHandler.sendEmptyMessage(1);
				}else{
					mHandler.sendEmptyMessage(2);
				}
			} else {
				mHandler.sendEmptyMessage(0);
			}
		}
	}

	private void onUpdate() throws UnsupportedEncodingException {
		// The server's update text arrives as bytes and is decoded as GBK; an unsupported charset
		// throws, which the handler catches and logs.
		String tip = new String(mAppUpdate.APPUpdateTip, "GBK");
		mDlg.setMessage(tip);
		mDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window dialogWindow = mDlg.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// Applies the sizes from setWidth/setHeight; with the defaults both are 0.
		lp.width = mWidth;
		lp.height = mHeight;
		OutputDebug.OutputDebugLogD(MYLOG, "width:" + mWidth + "height:" + mHeight);
		dialogWindow.setAttributes(lp);
		String className = SysUtils.getBackClassName(mContext);
		// The dialog is shown only when the class name returned by SysUtils.getBackClassName
		// equals the class of the context that built this dialog; otherwise the message is set but
		// nothing is shown.
		if (className.equals(mContext.getClass().getName())) {
			mDlg.show();
			mDlg.setCanceledOnTouchOutside(false);
		}
	}
}
