/*
 * Pairs an int type code with an int value, nothing more.
 */
package com.xm.javaclass;

public class SDK_PtzLinkConfig {
	public int st_0_iType;
	public int st_1_iValue;
}
