/*
 * Per-channel record flag and bitrate, both held as plain ints.
 */
package com.xm.javaclass;

//通道状态
public class SDK_DVR_CHANNELSTATE {
	public int st_0_bRecord;
	public int st_1_iBitrate; 
}
