/*
 * Acts as a raw data loader for encoding. process resets the stream and bit state, then rescale
 * converts each byte sample to the target depth and packs the bits, flushing at each row end. The
 * packed rows go to the PNG filter with a rectangle whose width is the row byte length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters.PngFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Rescales 8-bit samples to the configured bit depth, packs them into byte rows
 * and passes the result to a PNG filter.
 */
class PngImageSerializer implements IPartialRawDataLoader
{
	/**
	 * For indexed images this equals MaxOutSample, so convert leaves palette indices unchanged;
	 * otherwise input samples are taken as 0..255.
	 */
	private final int MaxInSample;
	private final double MaxOutSample;
	private final PngFilter filter;
	private final PngFileSettings pngFileSettings;
	private int bitBuf;
	private int putBits;
	private MemoryStream _serializeStream;

	public PngImageSerializer(PngFileSettings pngFileSettings, PngFilter filter)
	{
		this.pngFileSettings = pngFileSettings;
		this.filter = filter;
		putBits = 0;
		bitBuf = 0;
		// The largest value at the configured depth, e.g. 15 for 4-bit and 1 for 1-bit.
		MaxOutSample = (1 << (pngFileSettings.getBitDepth() & 0xff)) - 1;
		if (this.pngFileSettings.getColorType() == 3)
		{
			MaxInSample = (int) MaxOutSample;
		}
		else
		{
			MaxInSample = 255;
		}
	}

	public void emitByte(byte data)
	{
		_serializeStream.writeByte(data);
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		_serializeStream = new MemoryStream();
		putBits = 0;
		bitBuf = 0;
		filter.process(new Rectangle(rectangle.getX(), rectangle.getY(),
				pngFileSettings.lineByteLen(rectangle.getWidth()), rectangle.getHeight()), rescale(rectangle.Clone(), data),
				start.Clone(), end.Clone());
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}

	/**
	 * Rounds to the nearest value. At 4-bit grayscale, an input of 200 gives floor(200 * 15 / 255
	 * + 0.5) = floor(12.26) = 12.
	 */
	private int convert(int data)
	{
		return (int) msMath.floor(data * MaxOutSample / MaxInSample + 0.5);
	}

	/**
	 * Keeps pending bits left-aligned below bit 24 of a 24-bit window. New bits go right after
	 * them, and whole bytes leave from bits 16 to 23. For example, four 2-bit values of 3 fill 8
	 * bits and emit 0xFF.
	 */
	private void emitBits(int data, int size)
	{
		if (size == 0)
			throw new com.aspose.ms.System.Exception("Attempt to write 0 bits");

		int putBuffer = data;
		int bits = putBits;
		putBuffer &= (1 << size) - 1;
		bits += size;
		putBuffer <<= (24 - bits);
		putBuffer |= bitBuf;
		while (bits >= 8)
		{
			int c = ((putBuffer >> 16) & 0xFF);
			emitByte((byte)c);
			putBuffer <<= 8;
			bits -= 8;
		}

		bitBuf = putBuffer;
		putBits = bits;
	}

	/**
	 * Seven zero bits push out any partial byte (1 to 7 pending bits) padded with zeros. With no
	 * pending bits nothing is emitted, and the state is cleared either way.
	 */
	private void flush()
	{
		// Pad any partial byte
		emitBits(0, 7);
		bitBuf = 0;
		putBits = 0;
	}

	private byte[] rescale(Rectangle rectangle, byte[] data)
	{
		// Each row is read as rectangle width bytes, one sample per byte.
		for (int i = 0; i < rectangle.getHeight(); i++)
		{
			int row = i * rectangle.getWidth();
			for (int j = 0; j < rectangle.getWidth(); j++)
			{
				int buf = convert(data[row + j] & 0xff);
				emitBits(buf, pngFileSettings.getBitDepth() & 0xff);
			}
			flush();
		}

		return _serializeStream.toArray();
	}
}
