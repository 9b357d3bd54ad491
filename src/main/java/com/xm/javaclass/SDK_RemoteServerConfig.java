package com.xm.javaclass;

/***
 * 远程服务器配置
 * @property st_0_ServerName[64]	服务器编号名称
 * @property st_1_ip	IP地址
 * @property st_2_Port	端口号
 * @property st_3_UserName[64]	用户名
 * @property st_4_Password[64]	密码
 * @property st_5_Anonymity	是否匿名
 *
 */
public class SDK_RemoteServerConfig {
	public byte[] 	st_0_ServerName;		
	public CONFIG_IPAddress st_1_ip;							
	public int st_2_Port;									
	public byte[] st_3_UserName;								
	public byte[] st_4_Password;								
	public int st_5_Anonymity;

	public SDK_RemoteServerConfig(){
		st_1_ip=new CONFIG_IPAddress();
		// Name, user name and password are fixed 64-byte buffers, so longer text cannot fit.
		st_0_ServerName = new byte[64];
		st_3_UserName = new byte[64];
		st_4_Password = new byte[64];
	}
}
