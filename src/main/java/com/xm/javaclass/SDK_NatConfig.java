/*
 * Holds two enable flags, an MTU, a 64-byte server address with its port, two DNS addresses
 * created at construction, and a two-byte and a sixteen-byte array. Every object field is
 * allocated at declaration, so none starts null.
 */
package com.xm.javaclass;

public class SDK_NatConfig {
	public boolean st_0_bEnable;
	public boolean st_1_CloudpushEnable;
	public byte[] st_2_arg0 = new byte[2];
	public int st_3_nMTU;
	public byte[] st_4_serverAddr = new byte[64];
	public int st_5_serverPort;
	public CONFIG_IPAddress st_6_dnsSvr1 = new CONFIG_IPAddress();
	public CONFIG_IPAddress st_7_dnsSvr2 = new CONFIG_IPAddress();
	public byte[] st_8_pResv = new byte[16];
}
