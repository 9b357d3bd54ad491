/*
 * One log record: fixed-size type, user and data buffers, a log time created at construction, and
 * an int position.
 */
package com.xm.javaclass;

public class SDK_LogItem {
	public byte[] st_0_sType = new byte[24];
	public byte[] st_1_sUser = new byte[32];
	public byte[] st_2_sData = new byte[68];// 附加数据，若为报警--第1-64
	// 字节保存报警输入个数，第65-68字节
	public SDK_SYSTEM_TIME st_3_stLogTime = new SDK_SYSTEM_TIME();
	public int st_4_iLogPosition;
}
