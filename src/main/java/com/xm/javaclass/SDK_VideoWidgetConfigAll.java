/*
 * Holds a fixed table of 32 video widget configurations, each slot created in the constructor so
 * none starts out null.
 */
package com.xm.javaclass;

/**
* @struct SDK_VideoWidgetConfigAll
* @brief 视频widgetConfig

* @property st_0_vVideoWidegetConfigAll[32]         所有的视频widget
*/
public class SDK_VideoWidgetConfigAll {

	public SDK_CONFIG_VIDEOWIDGET	st_0_vVideoWidegetConfigAll[];
	
	public SDK_VideoWidgetConfigAll(){
		st_0_vVideoWidegetConfigAll=new SDK_CONFIG_VIDEOWIDGET[32];
			for(int i=0;i<32;i++)
				st_0_vVideoWidegetConfigAll[i]=new SDK_CONFIG_VIDEOWIDGET();
	}
}
