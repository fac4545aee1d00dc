package com.aspose.font.type1;

import com.aspose.font.type1.model.CharStringTable;
import com.aspose.font.type1.model.parser.tokens.CharMapEntry;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * What a Type 1 font program sets: its name and font info, box and matrix, the Private dictionary
 * (hints and subroutines) and the glyphs' charstrings.
 */
public class FontState
{
	public static final class FontInfo
	{
		public String familyName;
		public String weight;
		public double italicAngle;
	}

	public static final class NumberArray
	{
		public double[] values = new double[0];
	}

	public static final class PrivateDict
	{
		public CharStringTable subrs = new CharStringTable();
		public double[] blueValues = new double[0];
		public double[] otherBlues = new double[0];
		public double blueScale;
		public int blueShift;
		public int lenIV = 4;
	}

	public static final class CharStrings
	{
		/** The glyphs in the order of the font. */
		public CharMapEntry[] glyphs = new CharMapEntry[0];
		/** Glyph name to its index in glyphs. */
		public Hashtable indexByName = new Hashtable();
	}

	/** The decrypted private part, once the eexec section is decoded. */
	public byte[] data;
	public String fontName;
	public FontInfo fontInfo = new FontInfo();
	public NumberArray fontBox = new NumberArray();
	public NumberArray fontMatrix = new NumberArray();
	public PrivateDict privateDict = new PrivateDict();
	public CharStrings charStrings = new CharStrings();
}
