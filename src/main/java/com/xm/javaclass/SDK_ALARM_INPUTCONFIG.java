/*
 * One alarm input's enable flag, sensor type and eagerly created event handler.
 */
package com.xm.javaclass;

public class SDK_ALARM_INPUTCONFIG {
	public boolean st_0_bEnable;
	public byte[] st_1_arg0 = new byte[3];
	public int st_2_iSensorType;
	public SDK_EventHandler st_3_hEvent = new SDK_EventHandler();
};
