/*
 * Holds an enable flag, a level and an eagerly built event handler.
 */
package com.xm.javaclass;

public class SDK_BLINDDETECTCONFIG {
	public boolean st_0_bEnable;
	public byte[] st_1_arg0 = new byte[3];
	public int st_2_iLevel;
	public SDK_EventHandler st_3_hEvent = new SDK_EventHandler();
}
