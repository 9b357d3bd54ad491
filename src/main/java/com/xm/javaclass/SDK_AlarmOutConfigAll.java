/*
 * Holds 32 alarm-output entries, each created by the constructor, so indexes 0 to 31 are non-null
 * afterward.
 */
package com.xm.javaclass;

public class SDK_AlarmOutConfigAll {
	public SDK_AlarmOutConfig[] st_0_vAlarmOutConfigAll = new SDK_AlarmOutConfig[32];

	public SDK_AlarmOutConfigAll() {
		for (int i = 0; i < 32; i++) {
			st_0_vAlarmOutConfigAll[i] = new SDK_AlarmOutConfig();
		}
	}
};
