/*
 * Wifi connection status and signal strength, followed by 24 reserved bytes.
 */
package com.xm.javaclass;

public class SDK_WifiStatusInfo {
     public int	st_0_connectStatus;		    //连接状态
	 public int	st_1_strength;				//强度
	 public byte	st_2_rev[];					//保留
	 
	 public SDK_WifiStatusInfo()
	 {
		st_2_rev=new byte[24]; 
	 }
}
