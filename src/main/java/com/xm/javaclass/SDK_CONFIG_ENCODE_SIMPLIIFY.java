/*
 * Pairs two media formats, main and extra stream, both created at construction.
 */
package com.xm.javaclass;

public class SDK_CONFIG_ENCODE_SIMPLIIFY {
	public SDK_MEDIA_FORMAT st_0_dstMainFmt = new SDK_MEDIA_FORMAT();	// 主码流编码
	public SDK_MEDIA_FORMAT st_1_dstExtraFmt = new SDK_MEDIA_FORMAT();	// 辅码流编码
}
