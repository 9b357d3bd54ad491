package com.xm.video;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class VideoDecoder implements SurfaceHolder.Callback {

	MediaFormat _mediaFormat;
	MediaCodec _dec = null;
	ByteBuffer[] _inputBuffers = null;
	MediaCodec.BufferInfo _outBufInfo = new MediaCodec.BufferInfo();
	int _timeoutUs = 10000;
	Surface _surface = null;
	int _playstate = 0;

	public VideoDecoder() {
		_mediaFormat = null;
	}

	public void setSurfaceView(SurfaceView sv) {
		if (sv != null) {
			sv.getHolder().addCallback(this);
		}
	}

	/**
	 * Width, height and frame rate are only used from state 0. From state 3 the previous format is
	 * reused, which is why surfaceCreated passes zeros. Once a codec starts, the state is 2. With no
	 * surface yet, the state is 3 and surfaceCreated starts the codec.
	 */
	public void StartDecoder(int width, int height, int framerate) {
		synchronized (this) {
			if (_playstate == 0) {
				_mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
				_mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 6400);
				_mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
				_mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
						MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
				_mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
			}

			// An existing codec is stopped and released before it is replaced.
			if (_dec != null) {
				_dec.stop();
				_dec.release();
				_dec = null;
			}

			if (_surface == null) {
				_playstate = 3;
				return;
			}

			try {
				_dec = MediaCodec.createDecoderByType(_mediaFormat.getString(MediaFormat.KEY_MIME));
			} catch (IOException e) {
				// No decoder for the type: InputData keeps refusing input.
				e.printStackTrace();
				return;
			}
			_dec.configure(_mediaFormat, _surface, null, 0);
			_dec.start();

			_inputBuffers = _dec.getInputBuffers();

			_playstate = 2;
		}
	}

	/*
	 * info[3] datalen
	 */
	public int InputData(byte[] data, int[] info) {
		synchronized (this) {
			if (_dec == null || _playstate != 2) {
				return -1;
			}

			// Waits at most 10 ms for an input buffer while this lock is held.
			int inIdx = _dec.dequeueInputBuffer(_timeoutUs);
			if (inIdx >= 0) {
				ByteBuffer buffer = _inputBuffers[inIdx];
				buffer.clear();
				buffer.put(data, 0, info[3]);
				// The length comes from info[3], and the presentation time is always 0.
				_dec.queueInputBuffer(inIdx, 0, info[3], 0, 0);
				_outBufInfo = new MediaCodec.BufferInfo();
				// Drains every ready output without waiting and renders each one to the surface.
				// Any negative index, including format or buffer change notices, ends the drain.
				int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				while (outIndex >= 0) {
					_dec.releaseOutputBuffer(outIndex, true);
					outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				}
			} else {
				// No free input buffer: render the waiting outputs, which gives the codec its
				// input buffers back, and refuse this input.
				int outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				while (outIndex >= 0) {
					_dec.releaseOutputBuffer(outIndex, true);
					outIndex = _dec.dequeueOutputBuffer(_outBufInfo, 0);
				}
				return -1;
			}
			return 0;
		}
	}

	public void CloseDecoder() {
		synchronized (this) {
			if (_dec != null) {
				_dec.stop();
				_dec.release();
				_dec = null;
			}
		}
	}

	public void DestroyedDecoder() {
		CloseDecoder();
		// Returning to state 0 stops a recreated surface from restarting decoding and makes the
		// next StartDecoder build a new format.
		_playstate = 0;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_surface = holder.getSurface();
		if (_playstate == 3)
		{
			// 界面被切走时解码器已释放（状态为3），surface重建后用原有格式重新启动解码器
			StartDecoder(0, 0, 0);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// State 3 makes InputData refuse input and lets surfaceCreated restart with the same
		// format. Until then StartDecoder waits for the new surface.
		_surface = null;
		_playstate = 3;
		CloseDecoder();
	}

}
