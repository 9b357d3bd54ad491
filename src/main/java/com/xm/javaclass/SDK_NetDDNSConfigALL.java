/*
 * Holds five DDNS entries, each created by the constructor so no slot starts null.
 */
package com.xm.javaclass;

public class SDK_NetDDNSConfigALL {
	public SDK_NetDDNSConfig[] st_0_ddnsConfig = new SDK_NetDDNSConfig[5];
	
	public SDK_NetDDNSConfigALL() {
		for (int i = 0; i < 5; i++) {
			st_0_ddnsConfig[i] = new SDK_NetDDNSConfig();
		}
	}
}
