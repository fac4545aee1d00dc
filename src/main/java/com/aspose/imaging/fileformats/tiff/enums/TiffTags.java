/*
 * Holds TIFF tag numbers as int constants and registers a TiffTagNames instance with the Enum base
 * so a tag number can be given a name. The numbering skips values, so a number such as 260 has no
 * name here. The private constructor leaves the class usable only through its constants and the
 * static registration.
 */
package com.aspose.imaging.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

public final class TiffTags extends Enum
{
	/**
	 * SubFileType and OsubfileType are the new and old forms of the subfile type tag, 254 and 255.
	 */
	public static final int SubFileType = 254;
	public static final int OsubfileType = 255;
	public static final int ImageWidth = 256;
	public static final int ImageLength = 257;
	public static final int BitsPerSample = 258;
	public static final int Compression = 259;
	public static final int Photometric = 262;
	public static final int Thresholding = 263;
	public static final int CellWidth = 264;
	public static final int CellLength = 265;
	public static final int FillOrder = 266;
	public static final int DocumentName = 269;
	public static final int ImageDescription = 270;
	public static final int Make = 271;
	public static final int Model = 272;
	/**
	 * StripOffsets goes together with StripByteCounts (279): the first gives where each strip
	 * starts and the second how many bytes it holds, entry by entry.
	 */
	public static final int StripOffsets = 273;
	public static final int Orientation = 274;
	public static final int SamplesPerPixel = 277;
	public static final int RowsPerStrip = 278;
	public static final int StripByteCounts = 279;
	public static final int MinSampleValue = 280;
	public static final int MaxSampleValue = 281;
	public static final int Xresolution = 282;
	public static final int Yresolution = 283;
	public static final int PlanarConfig = 284;
	public static final int PageName = 285;
	public static final int Xposition = 286;
	public static final int Yposition = 287;
	/**
	 * FreeOffsets and FreeByteCounts form the same offset and length pair for free space in the
	 * file.
	 */
	public static final int FreeOffsets = 288;
	public static final int FreeByteCounts = 289;
	public static final int GrayResponseUnit = 290;
	public static final int GrayResponseCurve = 291;
	public static final int T4Options = 292;
	public static final int T6Options = 293;
	public static final int ResolutionUnit = 296;
	public static final int PageNumber = 297;
	public static final int ColorResponseUnit = 300;
	public static final int TransferFunction = 301;
	public static final int Software = 305;
	public static final int DateTime = 306;
	public static final int Artist = 315;
	public static final int HostComputer = 316;
	public static final int Predictor = 317;
	public static final int WhitePoint = 318;
	public static final int PrimaryChromaticities = 319;
	public static final int ColorMap = 320;
	public static final int HalftoneHints = 321;
	/**
	 * The four tile tags mirror the strip tags: TileOffsets and TileByteCounts give the position
	 * and size of each tile.
	 */
	public static final int TileWidth = 322;
	public static final int TileLength = 323;
	public static final int TileOffsets = 324;
	public static final int TileByteCounts = 325;
	public static final int BadFaxLines = 326;
	public static final int CleanFaxData = 327;
	public static final int ConsecutiveBadFaxLines = 328;
	public static final int SubIfd = 330;
	public static final int InkSet = 332;
	public static final int InkNames = 333;
	public static final int NumberOfInks = 334;
	public static final int DotRange = 336;
	public static final int TargetPrinter = 337;
	public static final int ExtraSamples = 338;
	public static final int SampleFormat = 339;
	public static final int SminSampleValue = 340;
	public static final int SmaxSampleValue = 341;
	public static final int TransferRange = 342;
	public static final int ClipPath = 343;
	public static final int Xclippathunits = 344;
	public static final int Yclippathunits = 345;
	public static final int Indexed = 346;
	public static final int JpegTables = 347;
	public static final int OpiProxy = 351;
	/**
	 * Tags 512 to 521 cover the JPEG settings of the TIFF format, and JpegInerchangeFormat pairs
	 * with JpegInterchangeFormatLength as offset and length.
	 */
	public static final int JpegProc = 512;
	public static final int JpegInerchangeFormat = 513;
	public static final int JpegInterchangeFormatLength = 514;
	public static final int JpegRestartInterval = 515;
	public static final int JpegLosslessPredictors = 517;
	public static final int JpegPointTransform = 518;
	public static final int JpegQTables = 519;
	public static final int JpegDCtables = 520;
	public static final int JpegACtables = 521;
	/**
	 * Tags 529 to 532 describe YCbCr color data: conversion coefficients, subsampling, sample
	 * positioning and black and white reference values.
	 */
	public static final int YcbcrCoefficients = 529;
	public static final int YcbcrSubSampling = 530;
	public static final int YcbcrPositioning = 531;
	public static final int ReferenceBlackWhite = 532;
	public static final int XmlPacket = 700;
	/**
	 * The last three values are above 32767, so they would not fit in a signed 16-bit short, and
	 * int holds them without going negative.
	 */
	public static final int OpiImageid = 32781;
	public static final int Refpts = 32953;
	public static final int Copyright = 33432;

	/**
	 * Runs once, when the class is initialised, and registers the names with Integer as the value
	 * type. Reading one of these compile-time constants is inlined by the Java compiler and does
	 * not initialise the class on its own.
	 */
	static
	{
		Enum.register(new TiffTagNames(TiffTags.class, Integer.class));
	}
	
	private TiffTags()
	{
	}
}
