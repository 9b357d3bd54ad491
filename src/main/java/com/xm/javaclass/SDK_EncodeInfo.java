/*
 * Stream encoding settings: byte enable and audio flags, a two-byte array, then stream type,
 * compression and resolution ints.
 */
package com.xm.javaclass;

public class SDK_EncodeInfo {
	public byte st_0_bEnable;
	public byte st_1_bHaveAudio;
	public byte[] st_2_arg0 = new byte[2];
	public int st_3_iStreamType;
	public int st_4_uiCompression;
	public int st_5_uiResolution;
}
