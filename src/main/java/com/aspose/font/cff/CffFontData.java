package com.aspose.font.cff;

import com.aspose.font.type1.encoding.StandardEncoding;

/**
 * The parts of a CFF table that its encoding is read from: the string INDEX, the string id of the
 * glyph at each character code, and the glyph index at each code. Only the first font of the table
 * is read.
 */
public final class CffFontData
{
	/** Code to string id of the glyph the code shows (0 for none). */
	public static final class EncodingTable
	{
		public short[] stringIds = new short[256];
	}

	/** Code to glyph index (0 for none). */
	public static final class GlyphMap
	{
		public short[] glyphIds = new short[256];
	}

	public CffIndex strings;
	/** The glyphs' Type 2 charstrings, by glyph index. */
	public CffIndex charStrings;
	/** Global subroutines. */
	public CffIndex globalSubrs;
	/** The Private DICT's subroutines (an empty INDEX when it has none). */
	public CffIndex localSubrs;
	/** The Private DICT's defaultWidthX and nominalWidthX (0 when absent). */
	public int defaultWidthX;
	public int nominalWidthX;
	public EncodingTable encoding = new EncodingTable();
	public GlyphMap glyphMap = new GlyphMap();
	/** String id of each glyph, by glyph index. */
	int[] charset;

	static int card16(byte[] data, int position)
	{
		return ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
	}

	static int offset(byte[] data, int position, int size)
	{
		int value = 0;
		for (int i = 0; i < size; i++)
		{
			value = (value << 8) | (data[position + i] & 0xFF);
		}
		return value;
	}

	/**
	 * Reads a CFF table.
	 */
	public static CffFontData read(byte[] cff)
	{
		if (cff.length < 4 || cff[0] != 1)
		{
			throw new IllegalArgumentException("Not a CFF table (major version " + (cff.length > 0 ? cff[0] : -1) + ")");
		}
		int hdrSize = cff[2] & 0xFF;
		CffIndex names = CffIndex.read(cff, hdrSize);
		CffIndex topDicts = CffIndex.read(cff, names.end);
		CffFontData font = new CffFontData();
		font.strings = CffIndex.read(cff, topDicts.end);
		font.globalSubrs = CffIndex.read(cff, font.strings.end);

		int[] range = new int[1];
		int[] length = new int[1];
		topDicts.getRange(0, range, length);
		int charsetOffset = 0;
		int encodingOffset = 0;
		int charStringsOffset = -1;
		int privateSize = 0;
		int privateOffset = -1;
		boolean cid = false;
		double[] operands = new double[48];
		int n = 0;
		int p = range[0];
		int end = range[0] + length[0];
		while (p < end)
		{
			int b0 = cff[p] & 0xFF;
			if (b0 <= 21)
			{
				int op = b0;
				p++;
				if (b0 == 12)
				{
					op = 1200 + (cff[p++] & 0xFF);
				}
				if (op == 15)
					charsetOffset = (int) operands[0];
				else if (op == 16)
					encodingOffset = (int) operands[0];
				else if (op == 17)
					charStringsOffset = (int) operands[0];
				else if (op == 18 && n >= 2)
				{
					privateSize = (int) operands[0];
					privateOffset = (int) operands[1];
				}
				else if (op == 1230)
					cid = true;
				n = 0;
			}
			else if (b0 == 28)
			{
				operands[n++] = (short) card16(cff, p + 1);
				p += 3;
			}
			else if (b0 == 29)
			{
				operands[n++] = offset(cff, p + 1, 4);
				p += 5;
			}
			else if (b0 == 30)
			{
				p++;
				boolean done = false;
				while (!done)
				{
					int v = cff[p++] & 0xFF;
					done = (v & 0x0F) == 0x0F || (v >> 4) == 0x0F;
				}
				operands[n++] = 0;
			}
			else if (b0 >= 32 && b0 <= 246)
			{
				operands[n++] = b0 - 139;
				p++;
			}
			else if (b0 >= 247 && b0 <= 250)
			{
				operands[n++] = (b0 - 247) * 256 + (cff[p + 1] & 0xFF) + 108;
				p += 2;
			}
			else if (b0 >= 251 && b0 <= 254)
			{
				operands[n++] = -(b0 - 251) * 256 - (cff[p + 1] & 0xFF) - 108;
				p += 2;
			}
			else
			{
				throw new IllegalArgumentException("Bad Top DICT byte " + b0);
			}
		}
		if (charStringsOffset < 0)
		{
			throw new IllegalArgumentException("CFF font without CharStrings");
		}
		font.charStrings = CffIndex.read(cff, charStringsOffset);
		int glyphCount = font.charStrings.count;
		int subrsOffset = privateOffset < 0 ? -1 : readPrivateOperand(cff, privateOffset, privateOffset + privateSize, 19, -1);
		font.defaultWidthX = privateOffset < 0 ? 0 : readPrivateOperand(cff, privateOffset, privateOffset + privateSize, 20, 0);
		font.nominalWidthX = privateOffset < 0 ? 0 : readPrivateOperand(cff, privateOffset, privateOffset + privateSize, 21, 0);
		font.localSubrs = CffIndex.read(subrsOffset < 0 ? new byte[2] : cff, subrsOffset < 0 ? 0 : privateOffset + subrsOffset);
		font.readCharset(cff, charsetOffset, glyphCount);
		if (!cid)
		{
			font.readEncoding(cff, encodingOffset);
		}
		return font;
	}

	/** The operand of op (19 Subrs, 20 defaultWidthX, 21 nominalWidthX) in the Private DICT between start and end, or absent. */
	private static int readPrivateOperand(byte[] cff, int start, int end, int op, int absent)
	{
		int last = 0;
		int p = start;
		while (p < end)
		{
			int b0 = cff[p] & 0xFF;
			if (b0 <= 21)
			{
				p += b0 == 12 ? 2 : 1;
				if (b0 == op)
					return last;
			}
			else if (b0 == 28)
			{
				last = (short) card16(cff, p + 1);
				p += 3;
			}
			else if (b0 == 29)
			{
				last = offset(cff, p + 1, 4);
				p += 5;
			}
			else if (b0 == 30)
			{
				p++;
				while (p < end && (cff[p] & 0x0F) != 0x0F && (cff[p] & 0xF0) != 0xF0)
					p++;
				p++;
			}
			else if (b0 <= 246)
			{
				last = b0 - 139;
				p++;
			}
			else if (b0 <= 250)
			{
				last = (b0 - 247) * 256 + (cff[p + 1] & 0xFF) + 108;
				p += 2;
			}
			else
			{
				last = -(b0 - 251) * 256 - (cff[p + 1] & 0xFF) - 108;
				p += 2;
			}
		}
		return absent;
	}

	private void readCharset(byte[] cff, int position, int glyphCount)
	{
		charset = new int[glyphCount];
		if (position <= 2)
		{
			// The predefined ISOAdobe charset numbers glyph i with string id i; the expert ones
			// are not read.
			for (int gid = 0; gid < glyphCount; gid++)
			{
				charset[gid] = position == 0 ? gid : 0;
			}
			return;
		}
		int format = cff[position] & 0xFF;
		int p = position + 1;
		int gid = 1;
		while (gid < glyphCount)
		{
			if (format == 0)
			{
				charset[gid++] = card16(cff, p);
				p += 2;
			}
			else
			{
				int first = card16(cff, p);
				int left = format == 1 ? cff[p + 2] & 0xFF : card16(cff, p + 2);
				p += format == 1 ? 3 : 4;
				for (int i = 0; i <= left && gid < glyphCount; i++)
				{
					charset[gid++] = first + i;
				}
			}
		}
	}

	private void readEncoding(byte[] cff, int position)
	{
		int[] codeToGid = new int[256];
		if (position <= 1)
		{
			// StandardEncoding (the expert encoding is not read): each code's standard string id
			// names the glyph.
			for (int code = 0; code < 256; code++)
			{
				int sid = position == 0 ? StandardEncoding.getStringId(code) : 0;
				codeToGid[code] = sid == 0 ? 0 : glyphOf(sid);
			}
		}
		else
		{
			int format = cff[position] & 0xFF;
			int p = position + 1;
			if ((format & 0x7F) == 0)
			{
				int nCodes = cff[p++] & 0xFF;
				for (int gid = 1; gid <= nCodes; gid++)
				{
					codeToGid[cff[p++] & 0xFF] = gid;
				}
			}
			else
			{
				int nRanges = cff[p++] & 0xFF;
				int gid = 1;
				for (int r = 0; r < nRanges; r++)
				{
					int first = cff[p] & 0xFF;
					int left = cff[p + 1] & 0xFF;
					p += 2;
					for (int i = 0; i <= left; i++)
					{
						codeToGid[(first + i) & 0xFF] = gid++;
					}
				}
			}
			if ((format & 0x80) != 0)
			{
				int nSups = cff[p++] & 0xFF;
				for (int s = 0; s < nSups; s++)
				{
					int code = cff[p] & 0xFF;
					codeToGid[code] = glyphOf(card16(cff, p + 1));
					p += 3;
				}
			}
		}
		for (int code = 0; code < 256; code++)
		{
			int gid = codeToGid[code];
			glyphMap.glyphIds[code] = (short) gid;
			encoding.stringIds[code] = (short) (gid == 0 || gid >= charset.length ? 0 : charset[gid]);
		}
	}

	/** The glyph whose string id is sid, or 0. */
	private int glyphOf(int sid)
	{
		for (int gid = 1; gid < charset.length; gid++)
		{
			if (charset[gid] == sid)
			{
				return gid;
			}
		}
		return 0;
	}
}
