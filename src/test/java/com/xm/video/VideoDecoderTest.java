/*
 * Runs VideoDecoder against a Robolectric AVC codec that copies input to output, and drives the
 * SurfaceView holder callbacks by hand. It checks that InputData returns 0 while a surface exists,
 * -1 after surfaceDestroyed, and 0 again once the surface is created anew.
 */
package com.xm.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class VideoDecoderTest {

	@Test
	public void decodesOnlyWhileTheSurfaceLives() {
		// Input and output buffers of 1024 bytes each, and every input is passed through
		// unchanged.
		ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC,
				new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
		SurfaceView view = new SurfaceView(Robolectric.buildActivity(Activity.class).setup().get());
		VideoDecoder decoder = new VideoDecoder();
		decoder.setSurfaceView(view);
		Surface surface = new Surface(new SurfaceTexture(0));
		// This holder hands out a Surface backed by a SurfaceTexture, so the codec has a real
		// surface to render to.
		SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return surface;
			}
		};
		// A start code, then an IDR slice header byte 0x65 (NAL type 5) and three payload bytes.
		byte[] nal = { 0, 0, 0, 1, 0x65, 1, 2, 3 };
		// Only the last element is set, to the unit's length of 8.
		int[] info = { 0, 0, 0, nal.length };

		// Firing the view's registered callbacks reaches the decoder through the callback that
		// setSurfaceView installed.
		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		decoder.StartDecoder(352, 288, 25);
		assertEquals(0, decoder.InputData(nal, info));

		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceDestroyed(holder);
		}
		assertEquals(-1, decoder.InputData(nal, info));

		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		assertEquals(0, decoder.InputData(nal, info));
		decoder.CloseDecoder();
	}
}
