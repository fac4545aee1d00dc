/*
 * Reads and writes a text record made of 16-bit little-endian words: reference point stored y
 * first, byte count, option flags, a rectangle present only when the clipped or opaque flag is
 * set, the encoded text padded to an even length, and optional spacing values. The constructors
 * instead build a record from a Java string by encoding it with the given charset. getSize gives
 * the byte count that write produces, so a caller can size the buffer before writing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations.EmfExtTextOutOptions;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class TextData16 extends TextData
{
	public TextData16()
	{
	}

	public TextData16( String text, Charset charset, Point point )
	{
		// textMB receives exactly the remaining encoded bytes, not the buffer's spare capacity.
		ByteBuffer encodedByteBuffer = charset.encode(text);
		this.textMB = new byte[encodedByteBuffer.remaining()];
		encodedByteBuffer.get(this.textMB);
		this.reference = point;
		this.text = text;
	}

	public TextData16( String text, Charset charset, Rectangle rect )
	{
		this(text, charset, rect, null);
	}

	public TextData16( String text, Charset charset, Rectangle rect, int[] dx )
	{
		ByteBuffer encodedByteBuffer = charset.encode(text);
		this.textMB = new byte[encodedByteBuffer.remaining()];
		encodedByteBuffer.get(this.textMB);
		this.reference = rect.getLocation();
		this.rcl = rect;
		// The clipped flag makes write emit the rectangle after the header.
		this.options = EmfExtTextOutOptions.ETO_CLIPPED;
		this.text = text;
		// Spacing is copied only when it has one entry per char of the text; otherwise dx stays
		// null and no spacing is written.
		if (dx != null && text.toCharArray().length == dx.length)
		{
			this.dx = dx.clone();
		}
	}

	public int read( byte[] data, int offset, int length )
		throws MetafilesException
	{
		int begin = offset;
		// Y is stored before x in the record.
		this.reference = new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset));
		offset += 4;
		int strlen = LittleEndian.getWORD(data, offset);
		offset += 2;
		this.options = LittleEndian.getWORD(data, offset);
		offset += 2;
		if ((this.options & (EmfExtTextOutOptions.ETO_CLIPPED | EmfExtTextOutOptions.ETO_OPAQUE)) != 0)
		{
			this.rcl = LittleEndian.getRECTS(data, offset);
			offset += 8;
		}
		this.textMB = readMBChars(data, offset, strlen);
		// Skips the text rounded up to an even length, e.g. 5 bytes advance 6.
		offset += (strlen + 1) / 2 * 2;
		if (offset < length - 1)
		{
			// Reads as many spacing words as remain, capped at one per text byte, e.g. strlen 5
			// with 6 bytes left gives 3 values.
			this.dx = new int[Math.min(strlen, (length - offset) / 2)];
			for (int i = 0; i < this.dx.length; i++)
			{
				this.dx[i] = LittleEndian.getWORD(data, offset);
				offset += 2;
			}
		}
		return offset - begin;
	}

	public int getSize()
	{
		// 8 header bytes, plus 8 when the rectangle is written, plus the aligned text, plus 2 per
		// spacing value, matching the layout write produces.
		return 8 + ((this.options & (EmfExtTextOutOptions.ETO_CLIPPED | EmfExtTextOutOptions.ETO_OPAQUE)) != 0 ? 8 : 0) + LittleEndian.align16(this.textMB.length) + (this.dx != null ? this.dx.length * 2 : 0);
	}

	public int write( byte[] data, int offset )
	{
		int begin = offset;
		LittleEndian.putWORD(data, offset, (short)this.reference.y);
		offset += 2;
		LittleEndian.putWORD(data, offset, (short)this.reference.x);
		offset += 2;
		// The stored count is the byte length of textMB, not the character count of text.
		LittleEndian.putWORD(data, offset, (short)this.textMB.length);
		offset += 2;
		LittleEndian.putWORD(data, offset, (short)this.options);
		offset += 2;
		if ((this.options & (EmfExtTextOutOptions.ETO_CLIPPED | EmfExtTextOutOptions.ETO_OPAQUE)) != 0)
		{
			LittleEndian.putRECTS(data, offset, this.rcl);
			offset += 8;
		}
		System.arraycopy(this.textMB, 0, data, offset, this.textMB.length);
		offset += LittleEndian.align16(this.textMB.length);
		if (this.dx != null)
		{
			for (int i = 0; i < this.dx.length; i++)
			{
				LittleEndian.putWORD(data, offset, (short)this.dx[i]);
				offset += 2;
			}
		}
		// Returns the end position in data, not the number of bytes written.
		return offset;
	}
}
