/*
 * Motion-detection settings: an enable flag, a level, a 32-int region array and an eagerly built
 * event handler.
 */
package com.xm.javaclass;

public class SDK_MOTIONCONFIG {
	public boolean st_0_bEnable;
	public byte[] st_1_arg0 = new byte[3];
	public int st_2_iLevel;
	public int[] st_3_mRegion = new int[32];
	public SDK_EventHandler st_4_hEvent = new SDK_EventHandler();
}
