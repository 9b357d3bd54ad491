package com.xm.javaclass;

/**
 * @struct SDK_VIDEO_FORMAT 
 * @brief 视频编码格式
 * @property 		int 		st_0_iCompression;			编码方式
 * @property 		int 		st_1_iResolution;			编码分辨率
 * @property 		int 		st_2_iBitRateControl;		码流控制方式
 * @property 		int 		st_3_iQuality;				图像质量
 * @property 		int 		st_4_nFPS;					帧频FPS
 * @property 		int 		st_5_nBitRate;			    编码比特率
 * @property 		int 		st_6_iGOP;				    GOP值
 */
public class SDK_VIDEO_FORMAT {

	 /**
	  * Fields have no initial values, so a new instance has zero for every encoding setting.
	  */
	 public int st_0_iCompression;
	 public int st_1_iResolution;
	 public int st_2_iBitRateControl;
	 public int st_3_iQuality;
	 public int st_4_nFPS;
	 public int st_5_nBitRate;
	 public int st_6_iGOP;
}
