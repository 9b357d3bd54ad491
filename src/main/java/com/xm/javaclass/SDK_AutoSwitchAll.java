/*
 * Holds ten schedule entries, all created in the constructor so none starts null.
 */
package com.xm.javaclass;

public class SDK_AutoSwitchAll {
	public SDK_AutoSwitch[] st_0_AutoSwitchParam = new SDK_AutoSwitch[10];
	public SDK_AutoSwitchAll() {
		for (int i = 0; i < 10; i++) {
			st_0_AutoSwitchParam[i] = new SDK_AutoSwitch();
		}
	}

}
