package com.xm.utils;

public class DataUtils {
	/**
	 * A device's HostIP, "0x" and eight hex digits with the first octet in the lowest byte, as a
	 * dotted IPv4 string: "0x0A01A8C0" gives "192.168.1.10".
	 */
	public static String HexParse(String hex) {
		long ip = Long.parseLong(hex.substring(2), 16);
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}
}
