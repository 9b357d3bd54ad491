package com.xm;

/**
 * A device found by search, as MyJsonParse reads it.
 */
public class DevInfo {
	public String Ip;
	public String HostIp;
	public String SerialNumber;
	public int TCPPort;
	public int DeviceType;
	/** Device name, GBK bytes */
	public byte[] DevName;
}
