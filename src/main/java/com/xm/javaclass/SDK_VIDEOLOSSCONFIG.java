package com.xm.javaclass;

/**
* @struct SDK_VIDEOLOSSCONFIG
* @brief 视频丢失告警配置

* @property st_0_bEnable                 使能位
* @property st_2_hEvent                  联动设置
*/
public class SDK_VIDEOLOSSCONFIG {
	 public boolean st_0_bEnable; 						
	 public byte st_1_arg0[]; 						
	 public SDK_EventHandler st_2_hEvent; 				
	 
	 public SDK_VIDEOLOSSCONFIG(){
		 // Three reserved bytes follow the boolean flag. st_2_hEvent is created here, so it is
		 // never null on a new instance.
		 st_1_arg0 = new byte[3];
		 st_2_hEvent = new SDK_EventHandler();
	 }
}
