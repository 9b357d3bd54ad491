package com.xm.net;

/**
 * 网络参数
 * @property ip	IP
 * @property submask	掩码
 * @property gateway	网关
 * @property	dns1	首选域名
 * @property	dns2	备选域名
 * @property mac	 mac地址
 * @property linkSpeed	网络带宽
 */
public class NetConfig {
	/**
	 * Addresses are held as strings and start null. linkSpeed starts at zero.
	 */
	public String ip;
	public String submask;
	public String gateway;
	public String dns1;
	public String dns2;
	public String mac;
	public int linkSpeed;
}
