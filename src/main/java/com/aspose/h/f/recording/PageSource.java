/*
 * Parses a WMF byte array into a list of records, each a function number with its parameter bytes.
 * It also gives the picture's bounds in logical units. When the first four bytes match the
 * placeable-header key, the bounds come from that header. Otherwise getBounds computes them on
 * first call by playing the records through a MetafileBoundsCalculator, and then caches them.
 */
package com.aspose.h.f.recording;

import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import java.util.ArrayList;
import java.util.List;

/**
 * A WMF picture to play: its records (function number and parameter bytes) and its bounds in
 * logical units, from the placeable header or, without one, from the extent of what it draws.
 */
public final class PageSource
{
	/** One record: function number and parameter bytes. */
	static final class Record
	{
		final int function;
		final byte[] params;

		Record(int function, byte[] params)
		{
			this.function = function;
			this.params = params;
		}

		int word(int index)
		{
			// Reads a signed little-endian 16-bit value at byte 2*index; for example, bytes 0xFF,
			// 0xFF give -1, not 65535.
			return (short) ((params[2 * index] & 0xFF) | (params[2 * index + 1] & 0xFF) << 8);
		}

		int dword(int byteOffset)
		{
			return (params[byteOffset] & 0xFF) | (params[byteOffset + 1] & 0xFF) << 8 | (params[byteOffset + 2] & 0xFF) << 16 | (params[byteOffset + 3] & 0xFF) << 24;
		}
	}

	private final List<Record> records = new ArrayList<Record>();
	private RectangleF bounds;

	public PageSource(byte[] wmf)
	{
		int offset = 0;
		// The placeable header is 22 bytes long; its corners are normalised, so a reversed
		// left/right pair still gives a positive width.
		if (wmf.length >= 22 && le32(wmf, 0) == 0x9AC6CDD7)
		{
			short left = (short) le16(wmf, 6), top = (short) le16(wmf, 8), right = (short) le16(wmf, 10), bottom = (short) le16(wmf, 12);
			bounds = new RectangleF(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
			offset = 22;
		}
		// Skips the standard header, whose size in words is stored 2 bytes in; for example, 9
		// words skips 18 bytes.
		offset += 2 * le16(wmf, offset + 2); // header size in words
		while (offset + 6 <= wmf.length)
		{
			// The size is in words and includes the 6-byte head, so 5 words gives 10 bytes with 4
			// parameter bytes.
			long size = (le32(wmf, offset) & 0xFFFFFFFFL) * 2;
			int function = le16(wmf, offset + 4);
			// Parsing stops at function 0, at an impossible size, or at a record that overruns the
			// data.
			if (function == 0 || size < 6 || offset + size > wmf.length)
				break;
			byte[] params = new byte[(int) size - 6];
			System.arraycopy(wmf, offset + 6, params, 0, params.length);
			records.add(new Record(function, params));
			offset += size;
		}
	}

	private static int le16(byte[] b, int i)
	{
		return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
	}

	private static int le32(byte[] b, int i)
	{
		return le16(b, i) | le16(b, i + 2) << 16;
	}

	List<Record> getRecords()
	{
		return records;
	}

	public RectangleF getBounds()
	{
		if (bounds == null)
		{
			MetafileContext context = new MetafileContext(this);
			MetafileBoundsCalculator calculator = new MetafileBoundsCalculator(context);
			calculator.play(context);
			// minX greater than maxX means nothing was drawn, so the bounds are an empty
			// rectangle.
			bounds = calculator.minX > calculator.maxX ? new RectangleF()
					: new RectangleF(calculator.minX, calculator.minY, calculator.maxX - calculator.minX, calculator.maxY - calculator.minY);
		}
		return bounds;
	}

	public SizeF getSize()
	{
		RectangleF b = getBounds();
		return new SizeF(b.getWidth(), b.getHeight());
	}
}
