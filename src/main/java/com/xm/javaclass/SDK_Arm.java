/*
 * Wraps a single int guard-type value in one public field.
 */
package com.xm.javaclass;

public class SDK_Arm {
	public int st_0_Guard;//监管类型
}
