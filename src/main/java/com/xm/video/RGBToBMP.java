/*
 * Splits an incoming byte stream into H.264 units at 00 00 00 01 start codes and passes each
 * finished unit to the native decoder, which fills mPixel with RGB data. inputData copies bytes
 * through MergeBuffer until the rolling mTrans word matches a start code. The unit collected
 * before that code is then decoded, and the buffer restarts with the start code. The first start
 * code only begins collection, and units are dropped until one of type 7 (SPS) arrives. init must
 * run before inputData so that mNalBuf exists. Decoder open, close and decode calls are serialized
 * on mDecoderLock.
 */
package com.xm.video;

import com.xm.H264DecoderIF;
import com.xm.NetSdk;

public class RGBToBMP {
	private NetSdk mNetSdk = null;
	private byte[] mDecoderLock = new byte[1];

	int mnalLen;
	int mNalBufUsed = 0;
	int mSockBufUsed = 0;
	/**
	 * Holds the last four bytes seen, shifted in one at a time, and is compared with 0x00000001 to
	 * find start codes.
	 */
	int mTrans = 0x0f0f0f0f;
	byte[] mNalBuf;
	boolean mbFirst, mbFindSPS;
	int[] mWidth = new int[1];
	int[] mHeight = new int[1];

	// 解码后的RGB数据
	public byte[] mPixel;

	private OnDecodeResultListener mResultLs;

	public interface OnDecodeResultListener {
		void onDecodeResult();
	}

	public RGBToBMP() {
		mNetSdk = NetSdk.getInstance();
	}

	public int InitDecoder(int deviceType, int videoType, int streamType, int configtype) {
		synchronized (mDecoderLock) {
			return H264DecoderIF.OpenDecoder(deviceType, videoType, streamType, configtype);
		}
	}

	public void init() {
		mNalBuf = new byte[200 * 1024];
		mNalBufUsed = 0;
		mSockBufUsed = 0;
		mTrans = 0x0f0f0f0f;
		mbFirst = true;
		mbFindSPS = true;

		mPixel = null;
	}

	public int UninitDecoder(int configtype) {
		synchronized (mDecoderLock) {
			return H264DecoderIF.CloseDecoder(configtype);
		}
	}

	public void releaseDecoder() {
		mNalBuf = null;
		mPixel = null;
	}

	public void createPixel(int len) {
		if (len > 0) {
			mPixel = new byte[len];
		}
	}

	public byte[] getPixel() {
		return mPixel;
	}

	public void setSockBufUsed(int used) {
		mSockBufUsed = used;
	}

	public int getSockBufUsed() {
		return mSockBufUsed;
	}

	public void inputData(int configtype, int playstatus, byte[] SockBuf, int sockBufUseSize) {
		int ret = 0;
		// mSockBufUsed persists across calls, so the caller resets it with setSockBufUsed when a
		// new socket buffer arrives.
		while (sockBufUseSize - mSockBufUsed > 0 && playstatus != 0) {

			mnalLen = MergeBuffer(mNalBuf, mNalBufUsed, SockBuf, mSockBufUsed, sockBufUseSize - mSockBufUsed);
			mNalBufUsed += mnalLen;
			mSockBufUsed += mnalLen;

			while (mTrans == 0x00000001) {
				mTrans = 0xffffffff;

				if (mbFirst == true) {
					mbFirst = false;

				} else {
					if (mbFindSPS == true) {
						// mNalBuf[4] is the first byte after the start code, and its low five bits
						// give the unit type.
						if ((mNalBuf[4] & 0x1F) != 7) // 0x07为SPS
						{
							mNalBuf[0] = 0x00;
							mNalBuf[1] = 0x00;
							mNalBuf[2] = 0x00;
							mNalBuf[3] = 0x01;
							mNalBufUsed = 4;
							// The non-SPS unit is discarded and the buffer is left holding just
							// the start code.
							break;
						} else {
							mbFindSPS = false;
						}
					}

					synchronized (mDecoderLock) {
						if (playstatus != 0) {

							// The length excludes the last four bytes, which are the next unit's
							// start code that MergeBuffer has just copied.
							ret = H264DecoderIF.DecodeNalRGB556(configtype, mNalBuf, mNalBufUsed - 4, mPixel, mWidth,
									mHeight);
							if (ret > 0 && mResultLs != null) {
								mResultLs.onDecodeResult();
							}
						}
					}
				}
				mNalBuf[0] = 0x00;
				mNalBuf[1] = 0x00;
				mNalBuf[2] = 0x00;
				mNalBuf[3] = 0x01;
				mNalBufUsed = 4;
			}
		}
	}

	int MergeBuffer(byte[] NalBuf, int NalBufUsed, byte[] SockBuf, int SockBufUsed, int SockRemain) {
		int i = 0;
		byte Temp;

		for (i = 0; i < SockRemain; i++) {
			Temp = SockBuf[i + SockBufUsed];
			NalBuf[i + NalBufUsed] = Temp;

			mTrans <<= 8;
			// A negative byte is sign-extended and sets the upper bits, but these shift out within
			// four more bytes, so only the last four bytes decide a match.
			mTrans |= Temp;

			if (mTrans == 0x00000001) {
				i++;
				break;
			}
		}
		// Returns the count including the final 01 byte, or all of SockRemain when no start code
		// completes.
		return i;
	}

	public void setOnDecodeResultListener(OnDecodeResultListener ls) {
		mResultLs = ls;
	}
}
