/*
 * One scanned wireless network: the SSID, network type, encryption mode and key form as fixed-size
 * byte buffers, plus signal strength and channel as ints. Text longer than its buffer cannot be
 * held.
 */
package com.xm.javaclass;

public class SDK_NetWifiDevice {
	public byte[] st_0_sSSID = new byte[36];			// SSID号
	public int st_1_nRSSI;
	public int st_2_nChannel;
	public byte[] st_3_sNetType = new byte[32];		// 网络类型
	public byte[] st_4_sEncrypType = new byte[32];	// 加密模式（WEP，TKIP等）
	public byte[] st_5_sAuth = new byte[32];			// 密钥形式（OPEN，Share，WPA等）
};
