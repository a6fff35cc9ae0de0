/*
 * Encodes rendered frames as H.264 through a MediaCodec input surface. prepare() finds an encoder
 * that offers an accepted color format, configures it and creates the input surface.
 * prepare(EGLContext) must follow it: it builds an offscreen framebuffer and hands that surface
 * and the framebuffer texture to a RenderHandler thread. Each drawFrame renders the caller's
 * texture into the framebuffer on the caller's GL thread, then asks the render thread to draw the
 * framebuffer texture onto the encoder surface. stop releases the surface and the thread, while
 * release frees the GL objects on the thread whose context made them.
 */
package video.encode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.view.Surface;

import com.faceunity.core.program.ProgramTexture2d;
import com.faceunity.core.utils.GlUtil;

public class MediaVideoEncoder extends MediaEncoder {

	public String tag = "Video_" + MediaVideoEncoder.class.getSimpleName();

	// color formats accepted when picking an encoder
	public static int[] colorFormats = new int[]{
			2130708361
	};

	public final int width;
	public final int height;
	public RenderHandler renderHandler;

	/**
	 * Counts drawFrame calls since the last stop; it decides which frames are held back from the
	 * encoder.
	 */
	public int frameCount;

	/**
	 * The calling thread needs a current GL context that shares with sharedContext, because the
	 * render thread's context samples the texture created here.
	 */
	public void prepare(EGLContext sharedContext) {
		textures = new int[1];
		framebuffers = new int[1];
		GlUtil.createFrameBuffers(textures, framebuffers, width, height);
		drawProgram = new ProgramTexture2d();
		if (renderHandler != null) {
			renderHandler.prepare(sharedContext, inputSurface, textures[0]);
		}
	}

	public Surface inputSurface;
	public int viewportX;
	public int viewportY;
	public int viewportWidth;
	public int viewportHeight;
	public ProgramTexture2d drawProgram;
	public int[] savedViewport = new int[4];

	public int[] textures;
	public int[] framebuffers;

	public MediaVideoEncoder(MediaMuxerWrapper muxer, EncoderListener listener, int width, int height) {
		// The default viewport covers the whole framebuffer: (0, 0, width, height).
		this(muxer, listener, width, height, 0, 0, width, height);
	}

	public MediaVideoEncoder(MediaMuxerWrapper muxer, EncoderListener listener, int width, int height, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
		super(muxer, listener);
		this.width = width;
		this.height = height;
		// createAndStart blocks until the render thread is running, so prepare(EGLContext) can
		// hand work to it right away.
		renderHandler = RenderHandler.createAndStart("Video_MediaVideoEncoder");
		this.viewportX = viewportX;
		this.viewportY = viewportY;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	@Override
	public void prepare() {
		try {
			// Resets the per-session state kept by MediaEncoder before a new codec is configured.
			trackIndex = -1;
			stopRequested = false;
			muxerStarted = false;
			MediaCodecInfo videoCodecInfo = selectCodec("video/avc");
			// If no encoder is found, prepare returns quietly and onPrepared is never called.
			if (videoCodecInfo == null) {
				return;
			}
			MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
			// Surface color format means frames arrive through the surface from
			// createInputSurface, which must be called after configure and before start.
			format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
			format.setInteger(MediaFormat.KEY_BIT_RATE, calcBitrate());
			// 25 frames per second with a key frame every 10 seconds.
			format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
			format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);

			encoder = MediaCodec.createEncoderByType("video/avc");
			encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			inputSurface = encoder.createInputSurface();
			encoder.start();
			if (listener != null) {
				try {
					// Listener errors are swallowed so they can't reach the outer catch and stop a
					// working encoder.
					listener.onPrepared(this);
				} catch (final Exception e) {
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Any setup failure tears everything down through stop, including the render thread.
			stop();
		}
	}

	@Override
	public void startRecording() {
	}

	@Override
	public void stop() {
		// quit blocks until the render thread has released its EGL objects, so the surface and
		// thread are gone before the base class stops.
		if (inputSurface != null) {
			inputSurface.release();
			inputSurface = null;
		}
		if (renderHandler != null) {
			renderHandler.quit();
			renderHandler = null;
		}
		// Resetting the count makes the next session skip its first three frames again.
		frameCount = 0;
		super.stop();
	}

	@Override
	public void stopRecording() {
		if (encoder != null) {
			try {
				// With surface input, end of stream is signalled on the codec rather than by
				// queuing an empty buffer. The IllegalStateException thrown when the codec isn't
				// running is only logged.
				encoder.signalEndOfInputStream();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		stopRequested = true;
	}

	public final int calcBitrate() {
		// 6.25 bits per pixel. For example, 720x1280 gives 6.25 × 921600 = 5,760,000 bits per
		// second.
		final int bitrate = (int) (6.25f * width * height);
		String.format("bitrate=%5.2f[Mbps]", bitrate / 1024f / 1024f);
		return bitrate;
	}

	/**
	 * Returns false until prepare(EGLContext) has built the draw program. It draws with the
	 * caller's matrices into the offscreen framebuffer, then rebinds the default framebuffer and
	 * restores the caller's viewport.
	 */
	public boolean drawFrame(int texId, float[] texMatrix, float[] mvpMatrix) {
		if (drawProgram == null) {
			return false;
		}
		GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
		GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
		drawProgram.drawFrame(texId, texMatrix, mvpMatrix);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);

		// the first frames are only drawn offscreen, not sent to the encoder
		if (frameCount++ < 3) {
			return true;
		}
		boolean result = super.frameAvailableSoon();
		if (result) {
			// mvp is identity because the framebuffer already holds the transformed image.
			renderHandler.requestDraw(textures[0], texMatrix,GlUtil.IDENTITY_MATRIX);
		}
		return result;
	}

	public final boolean isColorFormatSupported(int colorFormat) {
		// A linear scan; a null table accepts nothing.
		int n = colorFormats != null ? colorFormats.length : 0;
		for (int i = 0; i < n; i++) {
			if (colorFormats[i] == colorFormat) {
				return true;
			}
		}
		return false;
	}

	public void release() {
		GlUtil.deleteFrameBuffers(framebuffers);
		// Ids are set to -1 after deletion so they can't be mistaken for live GL objects.
		if (framebuffers != null) framebuffers[0] = -1;
		GlUtil.deleteTextures(textures);
		if (textures != null) textures[0] = -1;
		if (drawProgram != null) {
			drawProgram.release();
			drawProgram = null;
		}
	}

	public final int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
		int result = 0;
		final MediaCodecInfo.CodecCapabilities caps;
		try {
			// Priority is raised only for the capabilities query. The finally block sets it back
			// to normal even if the query throws.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			caps = codecInfo.getCapabilitiesForType(mimeType);
		} finally {
			Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
		}
		for (int colorFormat : caps.colorFormats) {
			if (isColorFormatSupported(colorFormat)) {
				result = colorFormat;
				break;
			}
		}
		// 0 means none of the codec's formats is in colorFormats; selectCodec treats 0 or less as
		// unusable.
		if (result == 0) {
			new StringBuilder().append("couldn't find a good color format for ").append(codecInfo.getName()).append(" / ").append(mimeType);
		}
		return result;
	}

	/**
	 * Walks every codec in list order and returns the first encoder that lists mimeType
	 * (case-insensitive) and also offers an accepted color format. Returns null if none does.
	 */
	public final MediaCodecInfo selectCodec(String mimeType) {
		int numCodecs = MediaCodecList.getCodecCount();
		for (int i = 0; i < numCodecs; i++) {
			MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
			if (!codecInfo.isEncoder()) {
				continue;
			}
			String[] types = codecInfo.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase(mimeType)) {
					int format = selectColorFormat(codecInfo, mimeType);
					if (format > 0) {
						return codecInfo;
					}
				}
			}
		}
		return null;
	}
}
