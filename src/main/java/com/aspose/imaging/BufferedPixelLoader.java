/*
 * Holds a width-by-height pixel buffer for partial pixel loading and passes each block that
 * process receives straight to the subclass's writePixels. The constructor chooses the storage
 * once: a Color object per pixel if memory allows, otherwise four bytes per pixel, otherwise a
 * cached stream of that byte count. A subclass uses whichever of getColors, getBytes or getStream
 * is non-null. Disposal releases only the stream, then runs the base cleanup.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Cache;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;

import com.aspose.ms.System.OutOfMemoryException;

abstract class BufferedPixelLoader extends DisposableObject implements IPartialPixelLoader {
	private StreamContainer stream;
	private final Color[] colors;
	private byte[] bytes;
	private final int width;
	private final int height;

	// Falls back from a color array to a byte array to a cached stream when memory runs out.
	protected BufferedPixelLoader(int width, int height) {
		this.width = width;
		this.height = height;

		// Example: 100 by 50 gives 5000 Color objects, or 20000 bytes once count is multiplied by
		// four below.
		int count = width * height;

		colors = createColorArray(count);

		if (colors == null) {
			count *= 4;

			bytes = createByteArray(count);

			if (bytes == null) {

				// Reached only when both arrays failed, so at most one of colors, bytes and stream
				// is ever set.
				stream = Cache.allocate(count);
				stream.seekBegin();
			}
		}
	}

	public Color[] getColors() {
		return colors;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public StreamContainer getStream() {
		return stream;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public abstract void writePixels(Rectangle rectangle, Color[] pixels, Point fromPoint, Point toPoint);

	@Override
	public void process(Rectangle rectangle, Color[] pixels, Point fromPoint, Point toPoint) {
		writePixels(rectangle, pixels, fromPoint, toPoint);
	}

	@Override
	protected void disposeResources() {
		if (stream != null) stream.dispose();

		super.disposeResources();
	}

	/**
	 * Returns null when allocation runs out of memory, which lets the constructor fall
	 * back to bytes.
	 */
	private static Color[] createColorArray(int count) {
		Color[] buffer = null;

		try {
			buffer = new Color[count];

			// Every slot gets its own Color so writers never meet a null entry; running out of
			// memory here also drops the partly filled array.
			for (int i = 0; i < buffer.length; i++) buffer[i] = new Color();
		} catch (OutOfMemoryException | OutOfMemoryError bufferOutOfMemoryException) {
			buffer = null;
		}

		return buffer;
	}

	private static byte[] createByteArray(int count) {
		byte[] buffer = null;

		try {
			buffer = new byte[count];
		} catch (OutOfMemoryException | OutOfMemoryError bufferOutOfMemoryException) {
		}

		return buffer;
	}
}
