/*
 * Holds four DHCP entries, all created in the constructor so none starts null.
 */
package com.xm.javaclass;

public class SDK_NetDHCPConfigAll {
	public SDK_NetDHCPConfig[] st_0_vNetDHCPConfig = new SDK_NetDHCPConfig[4];							
	public SDK_NetDHCPConfigAll() {
		for(int i = 0; i < 4; i++) {
			st_0_vNetDHCPConfig[i] = new SDK_NetDHCPConfig();
		}
	}
};
