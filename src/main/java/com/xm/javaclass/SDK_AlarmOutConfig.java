/*
 * Pairs an alarm output's type code with its status code.
 */
package com.xm.javaclass;

public class SDK_AlarmOutConfig {
	public int st_0_nAlarmOutType;
	public int st_1_nAlarmOutStatus;
};
