/*
 * Holds 32 channel titles, and the constructor gives each row its own 64-byte buffer.
 */
package com.xm.javaclass;

public class SDK_ChannelNameConfigAll {
	// 通道名
	public byte[][] st_0_channelTitle = new byte[32][];

	public SDK_ChannelNameConfigAll() {
		for (int i = 0; i < 32; i++) {
			st_0_channelTitle[i] = new byte[64];
		}
	}
}
