/*
 * Assembles an sfnt font file in memory from the font's tables and writes it to the stream given
 * at construction. The instance method reads each tag's bytes in the order getTableTags() returns
 * them. Font type 2 selects the CFF version tag. It then passes the tables to the static sfnt(),
 * which lays out header, directory and padded table data in one array; checksum() and putLong()
 * are its big-endian helpers.
 */
package com.aspose.g;

import com.aspose.ms.System.d.p;

import java.util.List;

/**
 * Writes a font as a TrueType/OpenType file: the offset table, the table directory (in the order the tables are given,
 * with checksums), the tables 4-byte aligned, and head's checkSumAdjustment.
 */
public class k_2
{
	private final FontBase font;
	private final p stream;

	private k_2(FontBase font, p stream)
	{
		this.font = font;
		this.stream = stream;
	}

	public static k_2 a(FontBase font, p stream)
	{
		return new k_2(font, stream);
	}

	/**
	 * Sums the bytes as big-endian 32-bit words modulo 2^32, padding a trailing partial word with
	 * zero bytes: a 5-byte table adds bytes 0..3 as one word, then byte 4 in the top byte of a
	 * second word.
	 */
	private static long checksum(byte[] data, int offset, int length)
	{
		long sum = 0;
		for (int i = 0; i < length; i += 4)
		{
			long v = 0;
			for (int k = 0; k < 4; k++)
				v = (v << 8) | (offset + i + k < data.length && i + k < length ? data[offset + i + k] & 0xFF : 0);
			sum = (sum + v) & 0xFFFFFFFFL;
		}
		return sum;
	}

	private static void putLong(byte[] b, int at, long v)
	{
		b[at] = (byte) (v >> 24);
		b[at + 1] = (byte) (v >> 16);
		b[at + 2] = (byte) (v >> 8);
		b[at + 3] = (byte) v;
	}

	/** Writes the font. */
	public void a()
	{
		FontDataSource source = font.getDataSource();
		List<String> tags = source.getTableTags();
		byte[][] data = new byte[tags.size()][];
		for (int i = 0; i < data.length; i++)
			data[i] = source.getTableData(tags.get(i));
		byte[] file = sfnt(tags, data, font.getFontType() == 2);
		stream.write(file, 0, file.length);
	}

	/** The font file of these tables (CFF outlines when {@code cff}); head's checkSumAdjustment is set. */
	public static byte[] sfnt(List<String> tags, byte[][] data, boolean cff)
	{
		int n = tags.size();
		// A 12-byte offset table, 16 bytes of directory per table, then each table rounded up to a
		// multiple of 4, so a 13-byte table takes 16.
		int size = 12 + 16 * n;
		for (int i = 0; i < n; i++)
			size += (data[i].length + 3) & ~3;
		byte[] file = new byte[size];
		// pow is the largest power of two not above the table count (at least 1). For 11 tables
		// pow is 8, searchRange 128, entrySelector 3 and rangeShift 176 - 128 = 48; byte 8 stays
		// 0.
		int pow = Integer.highestOneBit(Math.max(1, n));
		putLong(file, 0, cff ? 0x4F54544FL : 0x00010000L);
		file[4] = (byte) (n >> 8);
		file[5] = (byte) n;
		int searchRange = pow * 16;
		file[6] = (byte) (searchRange >> 8);
		file[7] = (byte) searchRange;
		int selector = Integer.numberOfTrailingZeros(pow);
		file[9] = (byte) selector;
		int rangeShift = n * 16 - searchRange;
		file[10] = (byte) (rangeShift >> 8);
		file[11] = (byte) rangeShift;
		int offset = 12 + 16 * n;
		int headOffset = -1;
		for (int i = 0; i < n; i++)
		{
			// Short tags are padded with spaces and long ones cut to four characters; each char is
			// stored as a single byte.
			String tag = (tags.get(i) + "    ").substring(0, 4);
			int rec = 12 + 16 * i;
			for (int k = 0; k < 4; k++)
				file[rec + k] = (byte) tag.charAt(k);
			// Zeroing the adjustment writes into the caller's data array itself, before that table
			// is copied and summed.
			if (tag.equals("head"))
			{
				headOffset = offset;
				// checkSumAdjustment is 0 while the checksums are taken
				for (int k = 8; k < 12 && k < data[i].length; k++)
					data[i][k] = 0;
			}
			System.arraycopy(data[i], 0, file, offset, data[i].length);
			putLong(file, rec + 4, checksum(data[i], 0, data[i].length));
			putLong(file, rec + 8, offset);
			putLong(file, rec + 12, data[i].length);
			// Offsets advance by the padded length; the padding bytes stay zero from the freshly
			// allocated array.
			offset += (data[i].length + 3) & ~3;
		}
		// The whole-file sum is taken while the adjustment field is still zero, so after storing
		// the constant minus that sum the file sums to the constant; with no head table nothing is
		// set.
		if (headOffset >= 0)
			putLong(file, headOffset + 8, (0xB1B0AFBAL - checksum(file, 0, file.length)) & 0xFFFFFFFFL);
		return file;
	}
}
