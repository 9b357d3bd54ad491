package com.xm.javaclass;

import unnamed.sdkRect;

/**
 * @struct SDK_VIDEO_WIDGET 
 * @brief 视频widget结构体
 * @property 	int			st_0_rgbaFrontground;				前景色，RGBA
 * @property	int			st_1_rgbaBackground;				背景色，RGBA
 * @property	sdkRect		st_2_rcRelativePos;					相对位置
 * @property	byte		st_3_bPreviewBlend;					是否叠加到预览
 * @property	byte		st_4_bEncodeBlend;					是否叠加到编码
 */
public class SDK_VIDEO_WIDGET {

	/**
	 * Each colour packs RGBA into one int. The rectangle is not created here, so
	 * st_2_rcRelativePos starts null. The blend flags are bytes, not booleans.
	 */
	public int			st_0_rgbaFrontground;		/*前景色，RGBA*/
	public int			st_1_rgbaBackground;		/*背景色，RGBA*/
	public sdkRect		st_2_rcRelativePos;		/*相对位置。*/
	public byte		st_3_bPreviewBlend;		/*是否叠加到preview*/
	public byte		st_4_bEncodeBlend;		/*是否叠加到编码*/
}
