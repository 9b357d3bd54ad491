package com.xm;

/**
 * App update check, filled by NetSdk.SysUpdate.
 */
public class APPUpdate {
	/** The app's version, as the caller sends it */
	public String APPVision;
	/** 1 when a newer version exists */
	public int SignUpdate;
	/** The update tip, GBK bytes */
	public byte[] APPUpdateTip;
}
