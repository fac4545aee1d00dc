/*
 * Holds an extended wide-character font record: a 92-byte FontData block, a 64-character full name
 * and a 32-character style name, then either extended attributes with a ten-byte panose array or a
 * 32-character script name. read picks between the two layouts from how many bytes remain. write
 * always emits the attribute layout, and getSize gives the byte count write produces.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.util.Arrays;

public final class ExtFontDataW
{
	private static final int LF_FACESIZE		= 32;
	private static final int LF_FULLFACESIZE	= 64;

	FontData fontData;
	String fullName;
	String style;
	String scrypt;

	// Extended Font Attributes
	int version;
	int styleSize;
	int match;
	int vendorId;
	int culture;
	byte[] panose;

	public ExtFontDataW()
	{
	}

	/**
	 * Starts from a copy of font with a zeroed panose, the face name as full name and an empty
	 * style; the script name stays null and the numeric attributes zero.
	 */
	public ExtFontDataW(FontData font)
	{
		fontData = new FontData(font);
		panose = new byte[10];
		fullName = font.faceName;
		style = "";
	}

	/**
	 * Reads len two-byte characters from index and keeps those before the first NUL; with no NUL
	 * all len characters are kept, so the field need not be terminated.
	 */
	private String readString(byte[] data, int index, int len)
	{
		char[] buf = new char[len];
		for (int i = 0; i < len; i++, index += 2)
		{
			buf[i] = LittleEndian.getWCHAR(data, index);
		}
		int i;
		for (i = 0; i < buf.length; i++)
		{
			if (buf[i] == '\0')
				break;
		}
		if (i < len)
		{
			char[] target = new char[i];
			for (i = 0; i < target.length; i++)
			{
				target[i] = buf[i];
			}
			buf = target;
		}
		return new String(buf);
	}


	public int read(byte[] data, int index)
	{
		int base = index;
		fontData = new FontData();
		index += fontData.read32(data, index);

		panose = new byte[10];
		// At most 320 bytes left from base selects the attribute form, which consumes 320 bytes
		// (92 + 128 + 64 + 24 + 10 + 2); anything longer is read as the script-name form, which
		// consumes 348.
		if (data.length - base <= 320)
		{
			fullName = readString(data, index, LF_FULLFACESIZE);
			index += LF_FULLFACESIZE * 2;
			style = readString(data, index, LF_FACESIZE);
			index += LF_FACESIZE * 2;

			version = LittleEndian.getDWORD(data, index);
			index += 4;
			styleSize = LittleEndian.getDWORD(data, index);
			index += 4;
			match = LittleEndian.getDWORD(data, index);
			// Advancing 8 skips the DWORD after match; write puts a zero there.
			index += 8;
			vendorId = LittleEndian.getDWORD(data, index);
			index += 4;
			culture = LittleEndian.getDWORD(data, index);
			index += 4;
			for (int i = 0; i < 10; i++)
			{
				panose[i] = data[index++];
			}
			index += 2;	// align
		}
		else
		{
			fullName = readString(data, index, LF_FULLFACESIZE);
			index += LF_FULLFACESIZE * 2;
			style = readString(data, index, LF_FACESIZE);
			index += LF_FACESIZE * 2;
			scrypt = readString(data, index, LF_FACESIZE);
			index += LF_FACESIZE * 2;
		}
		return index - base;
	}

	public int getSize()
	{
		// 92 + 128 + 64 + 34 = 318, which matches write: 24 bytes of DWORDs plus 10 panose bytes
		// after the two names.
		return fontData.getSize32() + LF_FULLFACESIZE * 2 + LF_FACESIZE * 2 + 2 + 32;
	}

	public int write(byte[] data, int index)
	{
		index = fontData.write32(data, index);
		// Names longer than the field are cut to 64 (here) or 32 characters; shorter ones are
		// zero-padded so each field spans its full width.
		int n = fullName.length() < LF_FULLFACESIZE ? fullName.length() : LF_FULLFACESIZE;
		for (int i = 0; i < n; i++, index += 2)
		{
			LittleEndian.putWCHAR(data, index, fullName.charAt(i));
		}
		if (n < LF_FULLFACESIZE)
		{
			Arrays.fill(data, index, index + (LF_FULLFACESIZE - n) * 2, (byte)0);
		}
		index += (LF_FULLFACESIZE - n) * 2;

		n = style.length() < LF_FACESIZE ? style.length() : LF_FACESIZE;
		for (int i = 0; i < n; i++, index += 2)
		{
			LittleEndian.putWCHAR(data, index, style.charAt(i));
		}
		if (n < LF_FACESIZE)
		{
			Arrays.fill(data, index, index + (LF_FACESIZE - n) * 2, (byte)0);
		}
		index += (LF_FACESIZE - n) * 2;

		LittleEndian.putDWORD(data, index, version);
		index += 4;
		LittleEndian.putDWORD(data, index, styleSize);
		index += 4;
		LittleEndian.putDWORD(data, index, match);
		index += 4;
		LittleEndian.putDWORD(data, index, 0);
		index += 4;
		LittleEndian.putDWORD(data, index, vendorId);
		index += 4;
		LittleEndian.putDWORD(data, index, culture);
		index += 4;

		System.arraycopy(panose, 0, data, index, 10);

		// Unlike read, which returns a byte count, this returns the absolute index just past the
		// panose bytes.
		return index + 10;
	}
}
