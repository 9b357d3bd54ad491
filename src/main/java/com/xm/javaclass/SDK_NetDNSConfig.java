/*
 * Primary and secondary DNS addresses, both allocated at construction rather than left null.
 */
package com.xm.javaclass;

public class SDK_NetDNSConfig {
	public CONFIG_IPAddress st_0_PrimaryDNS = new CONFIG_IPAddress();
	public CONFIG_IPAddress st_1_SecondaryDNS = new CONFIG_IPAddress();
}
