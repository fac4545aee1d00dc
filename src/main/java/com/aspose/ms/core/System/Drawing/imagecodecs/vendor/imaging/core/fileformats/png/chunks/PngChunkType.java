/*
 * Holds the chunk type codes as int constants, which the chunk classes write as the first four
 * bytes of their data. A static block registers each constant's name and value with the Enum base
 * class. The private constructor means the type only carries these static values and is never
 * instantiated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

/**
 * Chunk types.
 */
public final class PngChunkType extends com.aspose.ms.System.Enum
{
	/**
	 * File header.
	 */
	public static final int IHDR = 1229472850;

	/**
	 * Palette.
	 */
	public static final int PLTE = 1347179589;

	/**
	 * Image data.
	 */
	public static final int IDAT = 1229209940;

	/**
	 * File end.
	 */
	public static final int IEND = 1229278788;

	/**
	 * Histogram.
	 */
	public static final int hIST = 1749635924;

	/**
	 * Background.
	 */
	public static final int bKGD = 1649100612;

	/**
	 * Transparency.
	 */
	public static final int tRNS = 1951551059;

	/**
	 * Gamma.
	 */
	public static final int gAMA = 1732332865;

	/**
	 * Color properties.
	 */
	public static final int cHRM = 1665684045;

	/**
	 * Color depth.
	 */
	public static final int sBIT = 1933723988;

	/**
	 * Text.
	 */
	public static final int tEXt = 1950701684;

	/**
	 * Zipped text.
	 */
	public static final int zTXt = 2052348020;

	/**
	 * Internal timestamp.
	 */
	public static final int tIME = 1950960965;

	/**
	 * Pixel dimensions.
	 */
	public static final int pHYs = 1883789683;

	/**
	 * Unknown chunk.
	 */
	public static final int Unknown = 0;

	static
	{
		// Each registered value must stay equal to its int field above, or name lookups through
		// the Enum registry would disagree with the codes the chunks actually write.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(PngChunkType.class, Integer.class) {{
				addConstant("IHDR", 1229472850L);
				addConstant("PLTE", 1347179589L);
				addConstant("IDAT", 1229209940L);
				addConstant("IEND", 1229278788L);
				addConstant("hIST", 1749635924L);
				addConstant("bKGD", 1649100612L);
				addConstant("tRNS", 1951551059L);
				addConstant("gAMA", 1732332865L);
				addConstant("cHRM", 1665684045L);
				addConstant("sBIT", 1933723988L);
				addConstant("tEXt", 1950701684L);
				addConstant("zTXt", 2052348020L);
				addConstant("tIME", 1950960965L);
				addConstant("pHYs", 1883789683L);
				addConstant("Unknown", 0L);
			}});
	}

	private PngChunkType() {}
}
