/*
 * Holds 32 alarm-input entries, and the constructor fills every slot, so none is null after
 * construction.
 */
package com.xm.javaclass;

public class SDK_ALARM_INPUTCONFIG_ALL {
	public SDK_ALARM_INPUTCONFIG[] st_0_vAlarmConfigAll = new SDK_ALARM_INPUTCONFIG[32];

	public SDK_ALARM_INPUTCONFIG_ALL() {
		for (int i = 0; i < 32; i++) {
			st_0_vAlarmConfigAll[i] = new SDK_ALARM_INPUTCONFIG();
		}
	}
};
