package com.basic;

public class G {
	/**
	 * Copies src into dst, as much as fits.
	 */
	public static void SetValue(byte[] dst, byte[] src) {
		System.arraycopy(src, 0, dst, 0, Math.min(dst.length, src.length));
	}
}
