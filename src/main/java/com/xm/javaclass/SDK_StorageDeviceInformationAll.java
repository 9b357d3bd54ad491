package com.xm.javaclass;

/**
* @struct SDK_StorageDeviceInformationAll
* @brief 所有的设备存储信息

* @property st_0_iDiskNumber                                  磁盘个数
* @property   SDK_STORAGEDISK    st_1_vStorageDeviceInfoAll[8]    磁盘存储结构
*/
public class SDK_StorageDeviceInformationAll {
	public int 						st_0_iDiskNumber; 				
	public SDK_STORAGEDISK 			st_1_vStorageDeviceInfoAll[]; 	
	
	public SDK_StorageDeviceInformationAll(){
		// Eight disk slots are always allocated and filled. st_0_iDiskNumber holds the disk count.
		st_1_vStorageDeviceInfoAll=new SDK_STORAGEDISK[8];
		for(int i=0;i<8;i++){
			st_1_vStorageDeviceInfoAll[i]=new SDK_STORAGEDISK();
		}
	}
	
}
