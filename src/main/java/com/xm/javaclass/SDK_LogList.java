/*
 * Holds a count plus 128 log items, and the constructor fills all 128 slots whatever the count
 * holds.
 */
package com.xm.javaclass;

public class SDK_LogList {
	public int st_0_iNumLog;
	public SDK_LogItem[] st_1_Logs = new SDK_LogItem[128];

	public SDK_LogList() {
		for (int i = 0; i < 128; i++) {
			st_1_Logs[i] = new SDK_LogItem();
		}
	}
}
