/*
 * Stand-in for the app update service: a small HTTP server on loopback, given the newest
 * version, its tip and the APK file. It answers NetSdk.SysUpdate at /update (200 and the tip as
 * GBK bytes when the version asked about is not the newest, 204 when it is) and serves the APK at
 * /<its file name>.
 */
package com.xm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class UpdateServer {

	private final HttpServer mServer;

	public UpdateServer(final String newestVersion, final String tip, final File apk) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/update", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String vision = query == null ? "" : URLDecoder.decode(query.replaceFirst("^vision=", ""), "UTF-8");
			if (newestVersion.equals(vision)) {
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			} else {
				send(exchange, tip.getBytes("GBK"));
			}
		});
		mServer.createContext("/" + apk.getName(), exchange -> send(exchange, Files.readAllBytes(apk.toPath())));
		mServer.start();
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}
}
