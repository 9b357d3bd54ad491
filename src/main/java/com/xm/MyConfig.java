package com.xm;

public class MyConfig {
	/** Config types passed to the SDK */
	public static class SdkConfigType {
		public static final int E_SDK_CONFIG_MODIFY_PSW = 1;
	}
}
