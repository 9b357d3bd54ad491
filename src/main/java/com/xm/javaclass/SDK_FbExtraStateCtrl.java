/*
 * Wraps a single int on/off value with no behaviour.
 */
package com.xm.javaclass;

public class SDK_FbExtraStateCtrl {
// 云台开关控制接口
	public int st_0_ison;                      // 灯管开关是否开启
}
