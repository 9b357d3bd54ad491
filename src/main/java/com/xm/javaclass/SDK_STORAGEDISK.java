package com.xm.javaclass;

/**
* @struct SDK_STORAGEDISK
* @brief 磁盘存储信息

* @property st_0_iPhysicalNo               硬盘序号
* @property st_1_iPartNumber               分区数目
* @property st_2_diPartitions              硬盘分区信息
*/
public class SDK_STORAGEDISK {
	public int st_0_iPhysicalNo; 				
	public int st_1_iPartNumber; 				
	public SDK_DriverInformation st_2_diPartitions[]; 	
	
	public SDK_STORAGEDISK(){
		// Two partition slots are always allocated and filled. st_1_iPartNumber holds the
		// partition count.
		st_2_diPartitions = new SDK_DriverInformation[2];
		for(int i=0;i<2;i++){
			st_2_diPartitions[i]=new SDK_DriverInformation();
		}
	}
	
}
