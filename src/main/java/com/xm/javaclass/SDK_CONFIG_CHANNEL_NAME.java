/*
 * A 64-byte channel name buffer plus two long serial-number fields.
 */
package com.xm.javaclass;

public class SDK_CONFIG_CHANNEL_NAME {
	public byte[] st_0_strName = new byte[64];// 通道名
	public long st_1_iSerialNo;
	public long st_2_iSerialNo;
}
