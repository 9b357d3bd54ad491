/*
 * Tests MyJsonParse on device search replies: fields come from the "NetWork.NetCommon" object, and
 * other keys are skipped.
 */
package com.xm.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xm.DevInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyJsonParseTest {

	@Test
	public void readsASearchReply() throws Exception {
		DevInfo dev = new MyJsonParse("{\"Name\":\"NetWork.NetCommon\",\"NetWork.NetCommon\":{\"HostIP\":\"0x0A01A8C0\","
				+ "\"SN\":\"abc123\",\"TCPPort\":34567,\"HostName\":\"前门\",\"DeviceType\":\"1\",\"UseHSDownLoad\":false},"
				+ "\"Ret\":100,\"SessionID\":\"0x0\"}").getDevInfo();
		assertEquals("192.168.1.10", dev.Ip);
		assertEquals("192.168.1.10", dev.HostIp);
		assertEquals("abc123", dev.SerialNumber);
		assertEquals(34567, dev.TCPPort);
		assertArrayEquals("前门".getBytes("GBK"), dev.DevName);
		assertEquals(1, dev.DeviceType);

		// An empty HostIP leaves Ip null, and DeviceType "2" is expected to give 0.
		dev = new MyJsonParse("{\"NetWork.NetCommon\":{\"HostIP\":\"\",\"DeviceType\":\"2\"}}").getDevInfo();
		assertNull(dev.Ip);
		assertEquals(0, dev.DeviceType);

		// A nested array and object before the target, plus unknown keys inside it, must not stop
		// SN from being read.
		dev = new MyJsonParse("{\"Extra\":[1,{}],\"NetWork.NetCommon\":{\"ChannelNum\":4,\"SN\":\"x\"}}").getDevInfo();
		assertEquals("x", dev.SerialNumber);
	}
}
