/*
 * Tests NetWorkUtils and CheckNetWork: subnet comparison by address parts, a loopback ping, an
 * HTTP fetch that returns a body only on 200, and the code given for Wi-Fi, mobile and no active
 * network.
 */
package com.xm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilsTest {

	@Test
	public void sameSegmentComparesAllButTheLastPart() {
		// The first three dotted parts decide the result; the last part is ignored.
		assertTrue(NetWorkUtils.isSameSegment("192.168.1.10", "192.168.1.1"));
		assertFalse(NetWorkUtils.isSameSegment("192.168.1.10", "192.168.2.1"));
	}

	@Test
	public void pingsLoopback() throws Exception {
		// Pinging the loopback address is expected to return 0.
		assertEquals(0, NetWorkUtils.pingIP("127.0.0.1", 1));
	}

	@Test
	public void getNetIpReturnsTheBodyOnlyOn200() throws Exception {
		// Port 0 lets the JDK's HttpServer bind any free loopback port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ip", exchange -> {
			// The body uses CRLF, while the expected result has a "\n" after each line, the last
			// one included.
			byte[] body = "127.0.0.1\r\nok".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			assertEquals("127.0.0.1\nok\n", NetWorkUtils.GetNetIp(base + "/ip"));
			// An unregistered path gets a non-200 reply, which must give "".
			assertEquals("", NetWorkUtils.GetNetIp(base + "/none"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void tellsWifiMobileAndNone() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Each type is paired with its Android type name; NetWorkUsefulful results are expected to
		// be 1 for Wi-Fi and 2 for mobile, which is i + 1.
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		String[] names = { "WIFI", "mobile" };
		for (int i = 0; i < types.length; i++) {
			NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, types[i], 0, true,
					NetworkInfo.State.CONNECTED);
			ReflectionHelpers.setField(info, "mTypeName", names[i]); // as Android names it
			shadowOf(cm).setActiveNetworkInfo(info);
			assertEquals(i + 1, CheckNetWork.NetWorkUseful(context));
		}
		// With no active network, 0 is expected.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, CheckNetWork.NetWorkUseful(context));
	}
}
