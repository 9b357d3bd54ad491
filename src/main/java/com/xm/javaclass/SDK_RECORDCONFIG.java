package com.xm.javaclass;

/**
* 录像配置

* @property st_4_iPacketLength                         录像打包长度(min)
* @property st_3_arg0[2]                               保留字节
* @property st_0_iPreRecord                            预录时间(sec)
* @property st_5_iRecordMode                           录像模式（主动，被动，自动），不可读
* @property st_1_bRedundancy                           是否冗余录像
* @property st_2_bSnapShot                             是否定时拍照
* @property st_6_wcWorkSheet                           录像时间表
* @property st_7_typeMask                              录像类型的排程， st_6_wcWorkSheet 时间表的生效范围
*/
public class SDK_RECORDCONFIG {		
	 public int st_4_iPacketLength;									
	 public SDK_CONFIG_WORKSHEET st_6_wcWorkSheet;			
	 public byte[] st_3_arg0; 										
	 public int st_0_iPreRecord; 										
	 public int st_5_iRecordMode; 										
	 public boolean st_1_bRedundancy; 									
	 public boolean st_2_bSnapShot;										
	 public int[][] st_7_typeMask;										
	
	/**
	 * Allocates every array and nested object so a new instance has no null members. st_7_typeMask
	 * is always 7 by 6.
	 */
	public SDK_RECORDCONFIG(){
		// Two reserved bytes, kept at this fixed length.
		st_3_arg0 = new byte[2];
		st_6_wcWorkSheet =new SDK_CONFIG_WORKSHEET();
		st_7_typeMask=new int[7][6];
	}
}
