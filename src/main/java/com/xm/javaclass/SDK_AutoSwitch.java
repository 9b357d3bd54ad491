/*
 * One schedule entry: start and stop time and day, an enable flag and a three-byte array.
 */
package com.xm.javaclass;

public class SDK_AutoSwitch {
	public int st_0_nStartTime;				//	开始时间
	public int st_1_nStopTime;
	public int st_2_nStartDay;
	public int st_3_nStopDay;
	public boolean st_4_bEnable;				//	是否启用
	public byte[] st_5_buf = new byte[3];
}
