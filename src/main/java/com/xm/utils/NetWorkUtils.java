/*
 * Network helpers: finding the device's IPv4 address, pinging through the system ping command,
 * comparing address prefixes, probing nearby addresses for one that does not answer, and fetching
 * a URL's body as text. getUnUseIP builds on pingIP, and no state is kept.
 */
package com.xm.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class NetWorkUtils {
	public final static String getLocalAddress(){
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order. Returns
			// null if there is none or if listing the interfaces fails.
			for(Enumeration<NetworkInterface> en=NetworkInterface.getNetworkInterfaces();en.hasMoreElements();){
				NetworkInterface intf=en.nextElement();
				for(Enumeration<InetAddress> enumIpAddr=intf.getInetAddresses();enumIpAddr.hasMoreElements();){
					InetAddress inetAddress=enumIpAddr.nextElement();
					if(!inetAddress.isLoopbackAddress()&&InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())){
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch(SocketException e){
			System.out.println("WifiPreference IpAddress---error-" + e.toString());
		}
		return null;
	}
	
	//ping一次指定ip，返回ping进程的退出码
	public final static int pingIP(String ip,int timeout) throws IOException, InterruptedException{
		// -c 1 sends one probe and -w sets the deadline in seconds. The finally block destroys the
		// process even if waitFor is interrupted.
		Process p = Runtime.getRuntime().exec("ping -c 1 -w " + timeout + " " + ip);
		try {
			return p.waitFor();
		} finally {
			p.destroy();
		}
	}
	
	/**
	 * 判断ip与网关是否在同一网段（比较最后一个"."之前的部分）
	 * @param ip
	 * @param gateway
	 * @return
	 */
	public final static boolean isSameSegment(String ip,String gateway){
		// 1:IP
		int start = ip.lastIndexOf(".");
		String Segment1 = ip.substring(0,start);
		// 2:网关
		start = gateway.lastIndexOf(".");
		String Segment2 = gateway.substring(0,start);
		if(Segment1.equals(Segment2)){
			return true;
		}else{
			return false;
		}

	}
	
	
	/** 
	 * 在本机ip附近依次ping，查找一个未被使用的ip
	 */
	public static String getUnUseIP(String localIP){
		int exitCode = -1;
		String assignIP = "";
		int start = localIP.lastIndexOf(".");
		String str = localIP.substring(start+1,localIP.length());
		String strLocalIP = localIP.substring(0,start);
		OutputDebug.OutputDebugLogD("NetWorkUtil", "str:"+str);
		int clients  = 0; 
		// Ten candidates are tried, going up from the local last octet. From 254 on, the same
		// offset is applied downward instead. Example with local .250: .251, .252, .253, then
		// .246, .245.
		for(int i=1;i<=10;i++){
			clients = Integer.parseInt(str)+i;
			if(clients >= 254){
				clients = Integer.parseInt(str)-i;
			}
			assignIP = strLocalIP+"."+clients;
			try {
				exitCode = pingIP(assignIP, 1);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			//退出码1：无应答，视为未使用；2：出错
			if(exitCode == 1){
				return assignIP;
			}else if(exitCode == 2){
				return null;
			}
		}
		// Exit code 0 means the address replied, so the loop moves on.
		return null;
	}
	
	/**
	 * On HTTP 200, returns the body with "\n" after each line. Returns an empty string for any
	 * other status or a caught error, and never null.
	 */
	public static String GetNetIp(String ipaddr) {  
        URL infoUrl = null;  
        InputStream inStream = null;  
        try {  
             infoUrl = new URL(ipaddr);  
            
            URLConnection connection = infoUrl.openConnection();  
            HttpURLConnection httpConnection = (HttpURLConnection)connection;  
            int responseCode = httpConnection.getResponseCode();  
             if(responseCode == HttpURLConnection.HTTP_OK) {  
                 inStream = httpConnection.getInputStream();  
                 // The body is decoded as UTF-8 regardless of the charset the server declares.
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inStream,"utf-8"));  
                 StringBuilder strber = new StringBuilder();  
                 String line = null;  
                  while ((line = reader.readLine()) != null)  
                         strber.append(line + "\n");  
                 inStream.close();  
                 return strber.toString();
             }  
        } catch (MalformedURLException e) {  
             e.printStackTrace();  
             return "";
        } catch (IOException e) {  
             e.printStackTrace();  
             return "";
        } 
        return "";
       
  }  
}
