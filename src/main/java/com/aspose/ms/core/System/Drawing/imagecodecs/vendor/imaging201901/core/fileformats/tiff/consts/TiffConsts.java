package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts;

/**
 * TIFF constants: the byte size of each TIFF field type and the CCITT fax code tables. The white (12-bit) and black
 * (13-bit) lookup tables are built from the code tables: each entry is a triple (state, code width, run length),
 * indexed by the next bits of the data read least significant bit first.
 */
public final class TiffConsts
{
	/**
	 * Bytes per value of each TIFF field type, indexed by type (1 BYTE ... 13 IFD).
	 */
	private static final int[] TIFF_TYPE_SIZE = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

	private static final byte STATE_TERM_W = 7;
	private static final byte STATE_TERM_B = 8;
	private static final byte STATE_MAKE_UP_W = 9;
	private static final byte STATE_MAKE_UP_B = 10;
	private static final byte STATE_MAKE_UP = 11;
	private static final byte STATE_EOL = 12;

	private static int[] faxWhiteLut;

	private TiffConsts()
	{
	}

	public static int[] getTiffTypeSize()
	{
		return TIFF_TYPE_SIZE;
	}

	public static int[] getFaxMainTable()
	{
		return TiffConstsPart1Smalls.FaxMainTable;
	}

	public static int[] getFaxWhiteCodes()
	{
		return TiffConstsPart1Smalls.FaxWhiteCodes;
	}

	public static int[] getFaxBlackCodes()
	{
		return TiffConstsPart1Smalls.FaxBlackCodes;
	}

	public static int[] getFaxColorLessCodes()
	{
		return TiffConstsPart1Smalls.FaxColorLessCodes;
	}

	public static synchronized int[] getFaxWhiteLut()
	{
		if (faxWhiteLut == null)
		{
			faxWhiteLut = buildLut(TiffConstsPart1Smalls.FaxWhiteCodes, 12, STATE_TERM_W, STATE_MAKE_UP_W);
		}
		return faxWhiteLut;
	}

	public static int[] getFaxBlackLut()
	{
		return TiffConstsPart3FaxBlackLUT.getFaxBlackLUT();
	}

	/**
	 * The black lookup table, of 2^13 triples.
	 */
	static int[] buildFaxBlackLut()
	{
		return buildLut(TiffConstsPart1Smalls.FaxBlackCodes, 13, STATE_TERM_B, STATE_MAKE_UP_B);
	}

	/**
	 * Fills a table of 2^bits triples from code triples (length, code written most significant bit first, run
	 * length): make-up codes first, then the shared make-up codes, then terminating codes, then end of line (eleven
	 * zero bits); entries no code matches stay (0, 0, 0).
	 */
	private static int[] buildLut(int[] codes, int bits, byte termState, byte makeUpState)
	{
		int[] table = new int[(1 << bits) * 3];
		fill(table, bits, codes, makeUpState, 64, 1728);
		fill(table, bits, TiffConstsPart1Smalls.FaxColorLessCodes, STATE_MAKE_UP, 1792, Integer.MAX_VALUE);
		fill(table, bits, codes, termState, 0, 63);
		for (int code = 0; code < (1 << bits); code += 1 << 11)
		{
			table[code * 3] = STATE_EOL;
			table[code * 3 + 1] = 11;
			table[code * 3 + 2] = 0;
		}
		return table;
	}

	private static void fill(int[] table, int bits, int[] codes, byte state, int minRun, int maxRun)
	{
		int limit = 1 << bits;
		for (int i = 0; i + 2 < codes.length; i += 3)
		{
			int width = codes[i];
			int run = codes[i + 2];
			if (run < minRun || run > maxRun || width > bits)
			{
				continue;
			}

			int reversed = Integer.reverse(codes[i + 1]) >>> (32 - width);
			for (int code = reversed; code < limit; code += 1 << width)
			{
				table[code * 3] = state;
				table[code * 3 + 1] = width;
				table[code * 3 + 2] = run;
			}
		}
	}
}
