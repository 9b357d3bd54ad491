/*
 * A device count beside a fixed 32-slot array, where the constructor fills all 32 slots whatever
 * the count holds.
 */
package com.xm.javaclass;

public class SDK_NetWifiDeviceAll {
	public int st_0_nDevNumber;				// 搜索到的无线设备数量
	public SDK_NetWifiDevice[] st_1_vNetWifiDeviceAll = new SDK_NetWifiDevice[32];
	public SDK_NetWifiDeviceAll() {
		for (int i = 0; i < 32; i++) {
			st_1_vNetWifiDeviceAll[i] = new SDK_NetWifiDevice();
		}
	}
};
