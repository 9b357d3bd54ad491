/*
 * UPnP settings: enable and state flags, a two-byte array, and HTTP, media and mobile port numbers
 * held as ints.
 */
package com.xm.javaclass;

public class SDK_NetUPNPConfig {
	public boolean st_0_bEnable;				//是否启用
	public boolean st_1_bState;				//布控结果 1:true, 0:false 
	public byte[] st_2_arg0 = new byte[2];
	public int st_3_iHTTPPort;				//html端口
	public int st_4_iMediaPort;
	public int st_5_iMobliePort;
}
