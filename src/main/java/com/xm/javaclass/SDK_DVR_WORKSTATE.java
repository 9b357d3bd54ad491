/*
 * Combines 32 channel states with one alarm state. The constructor creates every channel entry
 * first and then the alarm state, so none is null afterward.
 */
package com.xm.javaclass;

// 工作状态
public class SDK_DVR_WORKSTATE {
	public SDK_DVR_CHANNELSTATE[] st_0_vChnState = new SDK_DVR_CHANNELSTATE[32];
	public SDK_DVR_ALARMSTATE st_1_vAlarmState;

	public SDK_DVR_WORKSTATE() {
		for (int i = 0; i < 32; i++) {
			st_0_vChnState[i] = new SDK_DVR_CHANNELSTATE();
		}
		st_1_vAlarmState = new SDK_DVR_ALARMSTATE();
	}
}
