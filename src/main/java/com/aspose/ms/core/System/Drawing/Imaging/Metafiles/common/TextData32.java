/*
 * Reads and writes a text record with 32-bit fields: reference point, character count, string
 * offset, option flags, rectangle and spacing offset, 40 bytes in all. The string and spacing are
 * found through offsets relative to offsetBase rather than by following the fixed part, so read
 * jumps to them and write places them after the fixed fields with alignment. The unicode flag
 * selects UTF-16LE text of two bytes per character instead of single bytes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.UnsupportedEncodingException;

public final class TextData32
	extends TextData
{
	public int read( byte[] data, int offset, int offsetBase, boolean unicode )
		throws MetafilesException
	{

		// The return value is measured from here to the end of the last item read.
		int structureBegin = offset;
		this.reference = LittleEndian.getPOINTL(data, offset);
		offset += 8;
		int charactersCount = LittleEndian.getDWORD(data, offset);
		offset += 4;
		int stringOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		this.options = LittleEndian.getDWORD(data, offset);
		offset += 4;
		this.rcl = LittleEndian.getRECTL(data, offset);
		offset += 16;
		int dxOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// The string is located through its stored offset, e.g. offsetBase 100 and stringOffset 76
		// put it at 176.
		offset = offsetBase + stringOffset;
		if (unicode)
		{
			try
			{
				// Keeps both raw bytes and the decoded string; charactersCount counts 16-bit
				// units, two bytes each.
				this.textMB = readMBChars(data, offset, charactersCount * 2);
				String charset1 = "UTF-16LE";
				this.text = new String(data, offset, charactersCount * 2, charset1);

				offset += charactersCount * 2;
			}
			catch( UnsupportedEncodingException e )
			{
				// Decodes each 16-bit character by hand when the charset is unavailable; textMB is
				// not set on this path.
				char[] chars = new char[charactersCount];
				for (int i = 0; i < charactersCount; i++)
				{
					chars[i] = LittleEndian.getWCHAR(data, offset);
					offset += 2;
				}
				this.text = new String(chars);
			}

		}
		else
			this.textMB = readMBChars(data, offset, charactersCount);
		// A zero spacing offset means the record has no spacing values; otherwise reading jumps to
		// offsetBase plus that offset.
		if (dxOffset > 0)
		{
			offset = offsetBase + dxOffset;
			// with option bit 0x2000 set, there are two spacing values per character
			this.dx = new int[(this.options & 0x2000) != 0 ? 2 * charactersCount : charactersCount];
			for (int i = 0; i < this.dx.length; i++)
			{
				this.dx[i] = LittleEndian.getDWORD(data, offset);
				offset += 4;
			}
		}
		return offset - structureBegin;
	}

	public int getSize( boolean unicode, int offset )
	{
		// The fixed part is 40 bytes; in unicode mode the padding that align16 adds at offset is
		// counted too.
		int beforeTextSize = 40;
		if (unicode)
			beforeTextSize = LittleEndian.align16(offset) + beforeTextSize - offset;
		if (this.dx != null)
			return LittleEndian.align32(beforeTextSize + this.text.length() * (unicode ? 2 : 1)) + this.dx.length * 4;
		else
			return beforeTextSize + this.text.length() * (unicode ? 2 : 1);
	}

	public int write( byte[] data, int offset, int offsetBase, boolean unicode )
	{

		int structureBegin = offset;
		LittleEndian.putPOINTL(data, offset, this.reference);
		offset += 8;
		LittleEndian.putDWORD(data, offset, this.text.length());
		offset += 4;
		// Text goes right after the 40-byte fixed part, measured from offsetBase, and is aligned
		// with align16 in unicode mode.
		int textOffset = 40 + offsetBase;
		byte[] textData = null;
		if (unicode)
		{
			try
			{
				String charset1 = "UTF-16LE";
				textData = this.text.getBytes(charset1);
				textOffset = LittleEndian.align16(textOffset);
			}
			catch( Exception e )
			{
			}
		}
		else
			textData = this.textMB;
		// Spacing starts at the align32 boundary after the text, or 0 to mark that there is none.
		int dxOffset = this.dx != null ? LittleEndian.align32(textOffset + textData.length) : 0;
		LittleEndian.putDWORD(data, offset, textOffset);
		offset += 4;
		LittleEndian.putDWORD(data, offset, this.options);
		offset += 4;
		LittleEndian.putRECTL(data, offset, this.rcl);
		offset += 16;
		LittleEndian.putDWORD(data, offset, dxOffset);
		offset += 4;
		System.arraycopy(textData, 0, data, offset, textData.length);
		offset += textData.length;
		if (dxOffset > 0)
		{
			// Turns the offsetBase-relative spacing offset back into a position in data, e.g.
			// structureBegin 200, offsetBase 100 and dxOffset 148 give 248.
			offset = dxOffset - offsetBase + structureBegin;
			for (int i = 0; i < this.dx.length; i++)
			{
				LittleEndian.putDWORD(data, offset, this.dx[i]);
				offset += 4;
			}
		}
		// Returns the end position in data, not a length.
		return offset;
	}
}
