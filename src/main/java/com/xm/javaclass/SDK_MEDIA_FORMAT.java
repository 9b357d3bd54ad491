package com.xm.javaclass;

public class SDK_MEDIA_FORMAT {
	public SDK_VIDEO_FORMAT st_0_vfFormat = new SDK_VIDEO_FORMAT();
	public SDK_AUDIO_FORMAT st_1_afFormat = new SDK_AUDIO_FORMAT();
	/**
	 * These enable flags are bytes, not booleans. The 2-byte array below is allocated up front.
	 */
	public byte st_2_bVideoEnable;	// Video enable: 1=on, 0=off
	public byte st_3_bAudioEnable;	// Audio enable: 1=on, 0=off
	public byte[] st_4_arg0 = new byte[2];
}
