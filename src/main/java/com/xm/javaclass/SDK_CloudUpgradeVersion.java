/*
 * An upgrade entry: a 128-byte name, a 12-byte date buffer and an int length.
 */
package com.xm.javaclass;

public class SDK_CloudUpgradeVersion {
	public byte[] st_0_name = new byte[128];
	public byte[] st_1_date = new byte[12];
	public int st_2_length;
}
