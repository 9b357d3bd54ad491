/*
 * Reports the active network type: 1 for WIFI and 2 for MOBILE, matched by type name ignoring
 * case; 0 when the connectivity service or active network is missing, unavailable, or of any other
 * type.
 */
package com.xm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 该类用于判断网络状态(及时时动态获取)，并能获取当前的网络连接方式
 * 使用时函数可由判断网络
 * return 0表示错误，网络状态不可判断或不可用
 * return 1表示WIFI可用
 * return 2表示GPRS可用
 */
public class  CheckNetWork {
	public static int  NetWorkUseful(Context context){
		ConnectivityManager conn= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(conn == null){
			return 0;
		}
		NetworkInfo network_info=conn.getActiveNetworkInfo();
		if((network_info != null)&&(network_info.isAvailable())){
			String net_type = network_info.getTypeName(); 
			if(net_type.equalsIgnoreCase("WIFI")){
				return 1;
			}else if(net_type.equalsIgnoreCase("MOBILE")){
				return 2;
			}else{
				return 0;
			}
		}
		return 0;
	}
}
