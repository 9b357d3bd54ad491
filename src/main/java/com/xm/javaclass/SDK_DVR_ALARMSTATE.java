/*
 * Five int fields, one each for motion, blind, loss, alarm-in and alarm-out state.
 */
package com.xm.javaclass;

//报警状态
public class SDK_DVR_ALARMSTATE { 
	public int st_0_iVideoMotion;
	public int st_1_iVideoBlind;
	public int st_2_iVideoLoss;
	public int st_3_iAlarmIn;
	public int st_4_iAlarmOut;
}
