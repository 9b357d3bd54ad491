package com.xm;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * H.264 software decoding to RGB565, one decoder per configtype, done by jcodec.
 */
public class H264DecoderIF {

	private static class Decoder {
		H264Decoder decoder = new H264Decoder();
		/** The decoded picture's planes, sized by the latest SPS */
		byte[][] buffer;
	}

	private static final Map<Integer, Decoder> sDecoders = new HashMap<Integer, Decoder>();

	public static synchronized int OpenDecoder(int deviceType, int videoType, int streamType, int configtype) {
		sDecoders.put(configtype, new Decoder());
		return 0;
	}

	public static synchronized int CloseDecoder(int configtype) {
		return sDecoders.remove(configtype) != null ? 0 : -1;
	}

	/**
	 * nal holds one NAL unit led by its 00 00 00 01. Returns > 0 when a picture came out, written
	 * into pixel as RGB565 (2 bytes a pixel, low byte first) with its size in width[0] and
	 * height[0]; 0 when the unit gave no picture; < 0 when it cannot decode.
	 */
	public static synchronized int DecodeNalRGB556(int configtype, byte[] nal, int len, byte[] pixel, int[] width,
			int[] height) {
		Decoder d = sDecoders.get(configtype);
		if (d == null) {
			return -1;
		}
		Picture frame;
		try {
			if ((nal[4] & 0x1F) == 7) { // SPS: size the picture buffer for the pictures after it
				SeqParameterSet sps = H264Utils.readSPS(ByteBuffer.wrap(nal, 5, len - 5));
				d.buffer = Picture.create((sps.picWidthInMbsMinus1 + 1) << 4,
						SeqParameterSet.getPicHeightInMbs(sps) << 4, ColorSpace.YUV420).getData();
			}
			frame = d.decoder.decodeFrame(ByteBuffer.wrap(nal, 0, len), d.buffer);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return -3;
		}
		if (frame == null) {
			return 0;
		}
		int w = frame.getCroppedWidth();
		int h = frame.getCroppedHeight();
		if (pixel == null || pixel.length < w * h * 2) {
			return -2;
		}
		Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
		ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
		byte[] src = rgb.getPlaneData(0);
		int out = 0;
		for (int y = frame.getStartY(); y < frame.getStartY() + h; y++) {
			for (int x = frame.getStartX(); x < frame.getStartX() + w; x++) {
				int i = (y * frame.getWidth() + x) * 3;
				int r = src[i] + 128, g = src[i + 1] + 128, b = src[i + 2] + 128;
				int c = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
				pixel[out++] = (byte) c;
				pixel[out++] = (byte) (c >> 8);
			}
		}
		width[0] = w;
		height[0] = h;
		return 1;
	}
}
