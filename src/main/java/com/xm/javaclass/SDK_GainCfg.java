package com.xm.javaclass;

//外设抓图参数配置
public class SDK_GainCfg { 
	/**
	 * Plain ints with no range checks; both default to 0.
	 */
	public int st_0_gain;//增益
	public int st_1_autoGain;//自动增益
}
