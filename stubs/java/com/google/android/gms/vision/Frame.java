// Stand-in for Google Play services' vision Frame (not served here): one camera image for a detector.
package com.google.android.gms.vision;

import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/** An image given as a YUV buffer (NV16, NV21 or YV12): its first width*height bytes are the luminance. */
public class Frame {
	private final ByteBuffer data;
	private final int width, height;

	private Frame(ByteBuffer data, int width, int height) {
		this.data = data;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The luminance plane: width*height bytes, one per pixel, row by row. */
	public ByteBuffer getGrayscaleImageData() {
		ByteBuffer b = data.duplicate();
		b.rewind();
		b.limit(width * height);
		return b.slice();
	}

	public static class Builder {
		private ByteBuffer data;
		private int width, height;

		public Builder setImageData(ByteBuffer data, int width, int height, int format) {
			if (data == null)
				throw new IllegalArgumentException("Null image data supplied.");
			if (format != ImageFormat.NV16 && format != ImageFormat.NV21 && format != ImageFormat.YV12)
				throw new IllegalArgumentException("Unsupported image format: " + format);
			if (width <= 0 || height <= 0 || data.capacity() < width * height)
				throw new IllegalArgumentException("Invalid image data size.");
			this.data = data;
			this.width = width;
			this.height = height;
			return this;
		}

		public Frame build() {
			if (data == null)
				throw new IllegalStateException("Missing image data.");
			return new Frame(data, width, height);
		}
	}
}
