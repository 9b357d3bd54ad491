package com.xm.javaclass;

/**
 * Plain ints with no range checks; each is 0 until assigned.
 */
public class SDK_AUDIO_FORMAT {
	public int st_0_nBitRate;// Bit rate = 8/12/16
	public int st_1_nFrequency;// Frequency = 11025/22050/44100
	public int st_2_nMaxVolume;// Maximum volume 
}
