/*
 * Holds the fields of a logical font and moves them to and from little-endian buffers in two
 * layouts. The 92-byte wide form (read32/write32) has five DWORDs, eight byte fields and a
 * 32-character two-byte face name. The 50-byte narrow form (read16/write16) uses WORD numbers and
 * a 32-byte face name. The narrow reader keeps a name containing a byte of 0x80 or above as raw
 * bytes in faceNameMB, and write16 prefers those bytes when present. equals and hashCode cover
 * every field, so equal instances hash alike.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Font;
import java.util.Arrays;

public class FontData
{
	protected static final int LF_FACESIZE = 32;
	// 32-bits font descriptor
	 int height;
	 int width;
	 int escapement;
	 int orientation;
	 int weight;
	 byte italic;
	 byte underline;
	 byte strikeOut;
	 byte charSet;
	 byte outPrecision;
	 byte clipPrecision;
	 byte quality;
	 byte pitchAndFamily;
	 String faceName;

	// 16-bits font descriptor
	// 16-bits records only
	// may be null
	 byte[] faceNameMB;

	public FontData()
	{
	}

	/**
	 * faceNameMB is shared by reference, so the copy and the source see the same byte array.
	 */
	public FontData(FontData fontData)
	{
		// copy constructor
		height = fontData.height;
		width = fontData.width;
		escapement = fontData.escapement;
		orientation = fontData.orientation;
		weight = fontData.weight;
		italic = fontData.italic;
		underline = fontData.underline;
		strikeOut = fontData.strikeOut;
		charSet = fontData.charSet;
		outPrecision = fontData.outPrecision;
		clipPrecision = fontData.clipPrecision;
		quality = fontData.quality;
		pitchAndFamily = fontData.pitchAndFamily;
		faceName = fontData.faceName;
		faceNameMB = fontData.faceNameMB;
	}

	public FontData(Font font)
	{
		// The size is stored negated. Bold maps to weight 700 and anything else to 0, italic to 1
		// or 0, and every other byte field is zero.
		height = -font.getSize();
		width = 0;
		escapement = 0;
		orientation = 0;
		weight = (font.getStyle() & Font.BOLD) != 0 ? 700 : 0;
		italic = (byte)((font.getStyle() & Font.ITALIC) != 0 ? 1 : 0);
		underline = (byte)0;
		strikeOut = (byte)0;
		charSet = (byte)0;
		outPrecision = (byte)0;
		clipPrecision = (byte)0;
		quality = (byte)0;
		pitchAndFamily = (byte)0;
		faceName = font.getFamily();
		faceNameMB = null;
	}

	/**
	 * Reads the wide layout at index and returns the bytes consumed, always 92; the face name is
	 * cut at its first NUL, or kept at all 32 characters if it has none.
	 */
	int read32(byte[] data, int index)
	{
		int base = index;
		height = LittleEndian.getDWORD(data, index);
		index += 4;
		width = LittleEndian.getDWORD(data, index);
		index += 4;
		escapement = LittleEndian.getDWORD(data, index);
		index += 4;
		orientation = LittleEndian.getDWORD(data, index);
		index += 4;
		weight = LittleEndian.getDWORD(data, index);
		index += 4;
		italic 			 = data[index++];
		underline 		 = data[index++];
		strikeOut 		 = data[index++];
		charSet			 = data[index++];
		outPrecision	 = data[index++];
		clipPrecision	 = data[index++];
		quality 		 = data[index++];
		pitchAndFamily	 = data[index++];
		char[] buf = new char[LF_FACESIZE];
		for (int i = 0; i < buf.length; i++, index += 2)
		{
			buf[i] = LittleEndian.getWCHAR(data, index);
		}
		int n;
		for (n = 0; n < buf.length; n++)
		{
			if (buf[n] == '\0')
				break;
		}
		if (n < buf.length)
		{
			char[] target = new char[n];
			for (int i = 0; i < target.length; i++)
			{
				target[i] = buf[i];
			}
			buf = target;
		}
		faceName = new String(buf);
		return index - base;
	}

	int getSize32()
	{
		// 5 DWORDs + 8 bytes + 32 two-byte characters = 20 + 8 + 64 = 92.
		return 4 * 5 + 8 * 1 + LF_FACESIZE * 2;
	}

	/**
	 * Returns the absolute index after the record (index + 92), not a length; the face name is
	 * truncated to 32 characters and the unused tail zeroed.
	 */
	int write32(byte[] data, int index)
	{
		LittleEndian.putDWORD(data, index, height);
		index += 4;
		LittleEndian.putDWORD(data, index, width);
		index += 4;
		LittleEndian.putDWORD(data, index, escapement);
		index += 4;
		LittleEndian.putDWORD(data, index, orientation);
		index += 4;
		LittleEndian.putDWORD(data, index, weight);
		index += 4;
		data[index++] = italic;
		data[index++] = underline;
		data[index++] = strikeOut;
		data[index++] = charSet;
		data[index++] = outPrecision;
		data[index++] = clipPrecision;
		data[index++] = quality;
		data[index++] = pitchAndFamily;
		int n = faceName.length() < LF_FACESIZE ? faceName.length() : LF_FACESIZE;
		for (int i = 0; i < n; i++, index += 2)
		{
			LittleEndian.putWCHAR(data, index, faceName.charAt(i));
		}
		if (n < LF_FACESIZE)
		{
			Arrays.fill(data, index, index + (LF_FACESIZE - n) * 2, (byte)0);
		}
		index += (LF_FACESIZE - n) * 2;
		return index;
	}

	/**
	 * Returns a variable count: 18 fixed bytes plus the name bytes read, up to and including the
	 * NUL. "Arial" then 0 gives 18 + 6 = 24; a 32-byte name with no NUL gives 50.
	 */
	public int read16(byte[] data, int index)
	{
		int base = index;
		height = LittleEndian.getWORD(data, index);
		index += 2;
		width = LittleEndian.getWORD(data, index);
		index += 2;
		// One WORD fills both orientation and escapement, and the index then moves 4, so the WORD
		// after it is skipped.
		orientation = LittleEndian.getWORD(data, index);
		escapement = orientation;
		index += 4;
		weight = LittleEndian.getWORD(data, index);
		index += 2;
		italic = data[index++];
		underline = data[index++];
		strikeOut = data[index++];
		charSet = data[index++];
		outPrecision = data[index++];
		clipPrecision = data[index++];
		quality = data[index++];
		pitchAndFamily = data[index++];
		char[] buf = new char[LF_FACESIZE];
		int i;
		int b = index;
		for (i = 0; i < buf.length; i++)
		{
			// A byte with the high bit set is negative in Java; it abandons the character decode
			// and leaves index at that byte.
			if (data[index] < 0)
			{
				buf = null;
				break;
			}
			buf[i] = (char)data[index++];
			if (buf[i] == '\0')
				break;
		}
		// After an abandoned decode, faceNameMB takes the raw bytes from the name start up to the
		// first zero or 32 bytes; faceName is not assigned then and keeps its earlier value.
		if (buf != null)
		{
			for (i = 0; i < buf.length; i++)
			{
				if (buf[i] == '\0')
					break;
			}
			if (i < buf.length)
			{
				char[] target = new char[i];
				for (i = 0; i < target.length; i++)
				{
					target[i] = buf[i];
				}
				buf = target;
			}
			faceName = new String(buf);
		}
		else
		{
			// multibyte string
			for (i = 0; i < LF_FACESIZE; i++)
			{
				if (data[b + i] == 0)
					break;
			}
			faceNameMB = new byte[i];
			for (i = 0; i < faceNameMB.length; i++)
			{
				faceNameMB[i] = data[b + i];
			}
		}
		return index - base;
	}

	public int getSize16()
	{
		// 5 WORDs + 8 bytes + 32 name bytes = 10 + 8 + 32 = 50.
		return 5 * 2 + 8 * 1 + LF_FACESIZE;
	}

	/**
	 * Writes the narrow layout and returns the index past it; the name field always advances 32
	 * bytes, whatever was written into it.
	 */
	public int write16(byte[] data, int index)
	{
		LittleEndian.putWORD(data, index, (short)height);
		index += 2;
		LittleEndian.putWORD(data, index, (short)width);
		index += 2;
		LittleEndian.putWORD(data, index, (short)escapement);
		index += 2;
		LittleEndian.putWORD(data, index, (short)orientation);
		index += 2;
		LittleEndian.putWORD(data, index, (short)weight);
		index += 2;
		data[index++] = italic;
		data[index++] = underline;
		data[index++] = strikeOut;
		data[index++] = charSet;
		data[index++] = outPrecision;
		data[index++] = clipPrecision;
		data[index++] = quality;
		data[index++] = pitchAndFamily;

		int b = index;
		if (faceNameMB != null)
		{
			System.arraycopy(faceNameMB, 0, data, index, faceNameMB.length);
		}
		else
		{
			int i;
			// Each character keeps only its low byte; a NUL follows when the name is shorter than
			// 32, and the remaining field bytes are not written.
			for (i = 0; i < faceName.length() && i < LF_FACESIZE; i++)
			{
				data[index +i] = (byte)faceName.charAt(i);
			}
			if (i < LF_FACESIZE)
				data[index + i++] = 0;
		}
		index += LF_FACESIZE;
		return index;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof FontData))
			return false;
		FontData fontData = (FontData)obj;

		if (height != fontData.height ||
			width != fontData.width ||
			escapement != fontData.escapement ||
			orientation != fontData.orientation ||
			weight != fontData.weight ||
			italic != fontData.italic ||
			underline != fontData.underline ||
			strikeOut != fontData.strikeOut ||
			charSet != fontData.charSet ||
			outPrecision != fontData.outPrecision ||
			clipPrecision != fontData.clipPrecision ||
			quality != fontData.quality ||
			pitchAndFamily != fontData.pitchAndFamily)
			return false;

		// Names match when both are null or both are equal strings; the multibyte names are
		// compared byte by byte under the same rule.
		if (faceName != fontData.faceName)
		{
			if (faceName == null || fontData.faceName == null)
				return false;
			if (!faceName.equals(fontData.faceName))
				return false;
		}
		if (faceNameMB != fontData.faceNameMB)
		{
			if (faceNameMB == null || fontData.faceNameMB == null)
				return false;
			if (faceNameMB.length != fontData.faceNameMB.length)
				return false;
			for (int i = 0; i < faceNameMB.length; i++)
			{
				if (faceNameMB[i] != fontData.faceNameMB[i])
					return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// Mixes exactly the fields equals compares, so equal instances produce equal hashes;
		// overflow simply wraps.
		int h = height;
		h = h * 11 + width;
		h = h * 13 + escapement;
		h = h * 17 + orientation;
		h = h * 19 + weight;
		h = h * 23 + italic;
		h = h * 29 + underline;
		h = h * 31 + strikeOut;
		h = h * 39 + charSet;
		h = h * 41 + outPrecision;
		h = h * 43 + clipPrecision;
		h = h * 53 + quality;
		h = h * 11 + pitchAndFamily;
		if (faceName != null)
		{
			h = h * 11 + faceName.hashCode();
		}
		if (faceNameMB != null)
		{
			for (int i = 0; i < faceNameMB.length; i++)
			{
				h = h * 31 + faceNameMB[i];
			}
		}
		return h;
	}
}
