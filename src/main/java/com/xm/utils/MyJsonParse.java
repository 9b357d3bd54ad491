/*
 * Reads one JSON object from a string into a new DevInfo. At the top level every value is read and
 * discarded. Inside the nested "NetWork.NetCommon" object, only HostIP, SN, TCPPort, HostName and
 * DeviceType are stored. The constructor builds the reader, and getDevInfo consumes its single
 * top-level object.
 */
package com.xm.utils;

import android.annotation.SuppressLint;
import android.util.JsonReader;

import com.xm.DevInfo;

import java.io.IOException;
import java.io.StringReader;

@SuppressLint("NewApi")
public class MyJsonParse {
	private JsonReader mReader;
	private DevInfo mDevInfo;

	public MyJsonParse(String jsonstr) {
		mReader = new JsonReader(new StringReader(jsonstr));
	}

	/**
	 * Malformed JSON surfaces as an IOException from the reader. DevInfo fields whose key is
	 * absent keep their defaults.
	 */
	public DevInfo getDevInfo() throws IOException {
		mReader.beginObject();
		mDevInfo = new DevInfo();
		// Keys that are not listed are skipped with their values.
		while (mReader.hasNext()) {
			String key = mReader.nextName();
			if ("Name".equals(key)) {
				mReader.nextString();
			} else if ("NetWork.NetCommon".equals(key)) {
				mReader.beginObject();
				// The same applies inside "NetWork.NetCommon". Each listed value must match the
				// read call used for its key: a string, int or boolean.
				while (mReader.hasNext()) {
					key = mReader.nextName();
					if ("DeviceID".equals(key)) {
						mReader.nextString();
					} else if ("HostIP".equals(key)) {
						// An empty HostIP leaves Ip and HostIp untouched. Otherwise the text goes
						// through DataUtils.HexParse, and the same result fills both fields.
						String _ip = mReader.nextString();
						if (!_ip.equals("")) {
							mDevInfo.Ip = DataUtils.HexParse(_ip);
							mDevInfo.HostIp = mDevInfo.Ip;
							OutputDebug.OutputDebugLogD("MyJsonParse","ip:"+mDevInfo.Ip);
						}
					} else if ("SN".equals(key)) {
						mDevInfo.SerialNumber = mReader.nextString();
					} else if ("TCPPort".equals(key)) {
						mDevInfo.TCPPort = mReader.nextInt();
					} else if ("GateWay".equals(key)) {
						mReader.nextString();
					} else if ("HostName".equals(key)) {
						String str = mReader.nextString();
						if (str != null) {
							// The host name is stored as GBK-encoded bytes, not as a String.
							mDevInfo.DevName = str.getBytes("GBK");
						}
					} else if ("DeviceType".equals(key)) {
						String str = mReader.nextString();
						// Only the exact string "1" gives DeviceType 1. Any other text, such as
						// "2" or "", gives 0.
						if (str.equals("1")) {
							mDevInfo.DeviceType = 1;
						} else {
							mDevInfo.DeviceType = 0;
						}

					} else if ("HttpPort".equals(key)) {
						mReader.nextInt();
					} else if ("MAC".equals(key)) {
						mReader.nextString();
					} else if ("MaxBps".equals(key)) {
						mReader.nextInt();
					} else if ("MonMode".equals(key)) {
						mReader.nextString();
					} else if ("SN".equals(key)) {
						mReader.nextString();
					} else if ("SSLPort".equals(key)) {
						mReader.nextInt();
					} else if ("Submask".equals(key)) {
						mReader.nextString();
					} else if ("TCPMaxConn".equals(key)) {
						mReader.nextInt();
					} else if ("TCPPort".equals(key)) {
						mReader.nextInt();
					} else if ("TransferPlan".equals(key)) {
						mReader.nextString();
					} else if ("UDPPort".equals(key)) {
						mReader.nextInt();
					} else if ("UseHSDownLoad".equals(key)) {
						mReader.nextBoolean();
					} else {
						mReader.skipValue();
					}
				}
				mReader.endObject();
			} else if ("Ret".equals(key)) {
				mReader.nextInt();
			} else if ("SessionID".equals(key)) {
				mReader.nextString();
			} else if ("SearchType".equals(key)) {
				mReader.nextString();
			} else {
				mReader.skipValue();
			}
		}
		// This consumes the closing brace of the top-level object, and nothing after it is read.
		mReader.endObject();
		return mDevInfo;
	}

}
