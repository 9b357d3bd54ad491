/*
 * Holds 32 main/extra encode pairs, each created by the constructor. The C-style bracket placement
 * still declares an ordinary array.
 */
package com.xm.javaclass;

public class SDK_EncodeConfigAll_SIMPLIIFY {
	public SDK_CONFIG_ENCODE_SIMPLIIFY st_0_vEncodeConfigAll[] = new SDK_CONFIG_ENCODE_SIMPLIIFY[32]; 
	
	public SDK_EncodeConfigAll_SIMPLIIFY() {
		for (int i = 0; i < 32; i++) {
			st_0_vEncodeConfigAll[i] = new SDK_CONFIG_ENCODE_SIMPLIIFY();
		}
	}
}
