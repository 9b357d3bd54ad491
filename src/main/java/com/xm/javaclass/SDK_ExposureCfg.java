package com.xm.javaclass;

//外设抓图参数配置
public class SDK_ExposureCfg { 
	/**
	 * Three unchecked ints, all 0 on a new instance.
	 */
	public int st_0_level;//亮度调节级别
	public int st_1_leastTime;//最小曝光时间
	public int st_2_mostTime;//最大曝光时间
}
