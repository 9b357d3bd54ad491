/*
 * A DHCP enable flag paired with a 32-byte interface name buffer.
 */
package com.xm.javaclass;

public class SDK_NetDHCPConfig {					
	public boolean st_0_bEnable;
	public byte[] st_1_ifName = new byte[32];
};
