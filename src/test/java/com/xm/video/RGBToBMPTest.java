/*
 * Encodes solid-colour 80x40 frames with the JCodec H.264 encoder and decodes them through
 * RGBToBMP and H264DecoderIF into 16-bit 5-6-5 pixels. One test cuts an Annex B stream into
 * 100-byte chunks and checks that each finished picture reaches the result listener in order with
 * roughly the right centre colour. The other splits one frame into its units and checks that
 * parameter units return 0, while a picture needs a buffer of at least W*H*2 bytes and reports the
 * cropped size. A closed decoder id is refused.
 */
package com.xm.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.H264DecoderIF;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.RgbToYuv420p;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class RGBToBMPTest {

	private static final int W = 80, H = 40; // 40 is cropped from 48 by the SPS

	/** One H.264 access unit of a solid colour, in Annex B. */
	private static byte[] encode(H264Encoder encoder, int r, int g, int b) {
		Picture rgb = Picture.create(W, H, ColorSpace.RGB);
		byte[] data = rgb.getPlaneData(0);
		// Picture planes hold samples shifted down by 128, so 255 is stored as 127 and 0 as -128,
		// with three consecutive bytes per pixel.
		for (int i = 0; i < data.length; i += 3) {
			data[i] = (byte) (r - 128);
			data[i + 1] = (byte) (g - 128);
			data[i + 2] = (byte) (b - 128);
		}
		Picture yuv = Picture.create(W, H, ColorSpace.YUV420);
		new RgbToYuv420p().transform(rgb, yuv);
		// The converted planes are handed over as YUV420J, and the output buffer of W*H*3 = 9600
		// bytes gives the encoded frame room.
		ByteBuffer out = encoder.encodeFrame(Picture.createPicture(W, H, yuv.getData(), ColorSpace.YUV420J),
				ByteBuffer.allocate(W * H * 3)).getData();
		byte[] frame = new byte[out.remaining()];
		out.get(frame);
		return frame;
	}

	@Test
	public void decodesPicturesInOrderAfterADroppedLeadingUnit() throws Exception {
		// A 4-byte start code followed by an access unit delimiter (NAL type 9).
		byte[] aud = { 0, 0, 0, 1, 0x09, (byte) 0xF0 };
		H264Encoder encoder = H264Encoder.createH264Encoder();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(aud); // before the first SPS: dropped
		stream.write(encode(encoder, 255, 0, 0));
		stream.write(encode(encoder, 0, 0, 255));
		stream.write(aud); // ends the last picture's unit
		byte[] bytes = stream.toByteArray();

		final RGBToBMP decoder = new RGBToBMP();
		assertTrue(decoder.InitDecoder(0, 0, 0, 3) >= 0);
		decoder.init();
		// One 16-bit frame: 80*40*2 = 6400 bytes.
		decoder.createPixel(W * H * 2);
		final List<int[]> shown = new ArrayList<>();
		decoder.setOnDecodeResultListener(() -> {
			byte[] p = decoder.getPixel();
			// The centre pixel: (20*80 + 40)*2 = 3280.
			int at = (H / 2 * W + W / 2) * 2;
			int c = (p[at] & 0xff) | (p[at + 1] & 0xff) << 8;
			// The low byte comes first. The 5-, 6- and 5-bit fields are shifted back up to 8 bits,
			// so pure red 0xF800 reads as 248, 0, 0.
			shown.add(new int[] { (c >> 11) << 3, (c >> 5 & 0x3f) << 2, (c & 0x1f) << 3 });
		});
		// 100-byte chunks make units straddle chunk boundaries, so the decoder has to join the
		// pieces before it decodes.
		for (int off = 0; off < bytes.length; off += 100) {
			byte[] chunk = java.util.Arrays.copyOfRange(bytes, off, Math.min(bytes.length, off + 100));
			decoder.setSockBufUsed(0);
			decoder.inputData(3, 1, chunk, chunk.length);
		}

		assertEquals(2, shown.size());
		assertClose(new int[] { 255, 0, 0 }, shown.get(0));
		assertClose(new int[] { 0, 0, 255 }, shown.get(1));

		decoder.UninitDecoder(3);
		// After UninitDecoder the id 3 no longer decodes and gives a negative result.
		assertTrue(H264DecoderIF.DecodeNalRGB556(3, bytes, bytes.length, decoder.getPixel(), new int[1], new int[1]) < 0);
	}

	@Test
	public void sizesAndRefusals() {
		byte[] frame = encode(H264Encoder.createH264Encoder(), 0, 255, 0);
		List<byte[]> units = new ArrayList<>();
		// Each unit runs from its own 00 00 00 01 start code, skipped by start + 4, up to the next
		// start code or the end of the frame.
		for (int start = 0, next; start < frame.length; start = next) {
			next = start + 4;
			while (next < frame.length && !(frame[next] == 0 && frame[next + 1] == 0 && frame[next + 2] == 0 && frame[next + 3] == 1)) {
				next++;
			}
			units.add(java.util.Arrays.copyOfRange(frame, start, next));
		}
		assertEquals(3, units.size()); // SPS, PPS, IDR slice
		H264DecoderIF.OpenDecoder(0, 0, 0, 4);
		int[] w = new int[1], h = new int[1];
		// One byte short of a full 6400-byte frame.
		byte[] small = new byte[W * H * 2 - 1];
		// SPS and PPS produce no picture, so they return 0 even with the short buffer.
		assertEquals(0, H264DecoderIF.DecodeNalRGB556(4, units.get(0), units.get(0).length, small, w, h));
		assertEquals(0, H264DecoderIF.DecodeNalRGB556(4, units.get(1), units.get(1).length, small, w, h));
		// The IDR slice is refused with a negative result while the buffer is short. With the full
		// buffer it decodes and reports 80x40.
		assertTrue(H264DecoderIF.DecodeNalRGB556(4, units.get(2), units.get(2).length, small, w, h) < 0);
		byte[] pixel = new byte[W * H * 2];
		assertTrue(H264DecoderIF.DecodeNalRGB556(4, units.get(2), units.get(2).length, pixel, w, h) > 0);
		assertArrayEquals(new int[] { W, H }, new int[] { w[0], h[0] });
		H264DecoderIF.CloseDecoder(4);
	}

	private static void assertClose(int[] expected, int[] actual) {
		for (int i = 0; i < 3; i++) {
			// A tolerance of 24 absorbs the up to 7 lost by 5- or 6-bit quantisation plus the
			// error of colour conversion and lossy coding.
			assertTrue("channel " + i + ": " + actual[i], Math.abs(expected[i] - actual[i]) <= 24);
		}
	}
}
