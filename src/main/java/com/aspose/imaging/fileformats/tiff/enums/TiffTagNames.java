/*
 * Builds the table of names for the TIFF tag numbers declared in TiffTags. That class's static
 * initializer creates an instance with TiffTags.class and Integer.class and hands it to
 * Enum.register. The constructor passes both classes to the base, then adds one name and value per
 * tag with addConstant, 88 pairs in all.
 */
package com.aspose.imaging.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * Name table for the constants in TiffTags. Any tag added there must be added here with the same
 * name and value.
 */
final class TiffTagNames extends Enum.SimpleEnum
{
    /**
     * Takes no tag data from the caller, because the whole table is fixed in the body. Adding a
     * tag therefore means adding a line here and a field in TiffTags.
     */
    TiffTagNames(Class type, Class valueType)
    {
        super(type, valueType);
		// Entries follow the same ascending order as the TiffTags fields, which makes the two
		// lists easy to compare.
		addConstant("SubFileType", 254L);
		addConstant("OsubfileType", 255L);
		addConstant("ImageWidth", 256L);
		addConstant("ImageLength", 257L);
		addConstant("BitsPerSample", 258L);
		addConstant("Compression", 259L);
		// The value jumps from 259 to 262 here, so 260 and 261 have no name in this table.
		addConstant("Photometric", 262L);
		addConstant("Thresholding", 263L);
		addConstant("CellWidth", 264L);
		addConstant("CellLength", 265L);
		addConstant("FillOrder", 266L);
		addConstant("DocumentName", 269L);
		addConstant("ImageDescription", 270L);
		addConstant("Make", 271L);
		addConstant("Model", 272L);
		addConstant("StripOffsets", 273L);
		addConstant("Orientation", 274L);
		addConstant("SamplesPerPixel", 277L);
		addConstant("RowsPerStrip", 278L);
		addConstant("StripByteCounts", 279L);
		addConstant("MinSampleValue", 280L);
		addConstant("MaxSampleValue", 281L);
		addConstant("Xresolution", 282L);
		addConstant("Yresolution", 283L);
		addConstant("PlanarConfig", 284L);
		addConstant("PageName", 285L);
		addConstant("Xposition", 286L);
		addConstant("Yposition", 287L);
		addConstant("FreeOffsets", 288L);
		addConstant("FreeByteCounts", 289L);
		addConstant("GrayResponseUnit", 290L);
		addConstant("GrayResponseCurve", 291L);
		addConstant("T4Options", 292L);
		addConstant("T6Options", 293L);
		addConstant("ResolutionUnit", 296L);
		addConstant("PageNumber", 297L);
		addConstant("ColorResponseUnit", 300L);
		addConstant("TransferFunction", 301L);
		addConstant("Software", 305L);
		addConstant("DateTime", 306L);
		addConstant("Artist", 315L);
		addConstant("HostComputer", 316L);
		addConstant("Predictor", 317L);
		addConstant("WhitePoint", 318L);
		addConstant("PrimaryChromaticities", 319L);
		addConstant("ColorMap", 320L);
		addConstant("HalftoneHints", 321L);
		addConstant("TileWidth", 322L);
		addConstant("TileLength", 323L);
		addConstant("TileOffsets", 324L);
		addConstant("TileByteCounts", 325L);
		addConstant("BadFaxLines", 326L);
		addConstant("CleanFaxData", 327L);
		addConstant("ConsecutiveBadFaxLines", 328L);
		// 330 follows 328, so 329 has no name in this table.
		addConstant("SubIfd", 330L);
		addConstant("InkSet", 332L);
		addConstant("InkNames", 333L);
		addConstant("NumberOfInks", 334L);
		addConstant("DotRange", 336L);
		addConstant("TargetPrinter", 337L);
		addConstant("ExtraSamples", 338L);
		addConstant("SampleFormat", 339L);
		addConstant("SminSampleValue", 340L);
		addConstant("SmaxSampleValue", 341L);
		addConstant("TransferRange", 342L);
		addConstant("ClipPath", 343L);
		addConstant("Xclippathunits", 344L);
		addConstant("Yclippathunits", 345L);
		addConstant("Indexed", 346L);
		addConstant("JpegTables", 347L);
		addConstant("OpiProxy", 351L);
		addConstant("JpegProc", 512L);
		// This name is spelled exactly like the TiffTags field, so a change to either spelling
		// must be made to both.
		addConstant("JpegInerchangeFormat", 513L);
		addConstant("JpegInterchangeFormatLength", 514L);
		addConstant("JpegRestartInterval", 515L);
		addConstant("JpegLosslessPredictors", 517L);
		addConstant("JpegPointTransform", 518L);
		addConstant("JpegQTables", 519L);
		addConstant("JpegDCtables", 520L);
		addConstant("JpegACtables", 521L);
		// The numbers jump from 521 to 529 here, so 522 to 528 have no name in this table.
		addConstant("YcbcrCoefficients", 529L);
		addConstant("YcbcrSubSampling", 530L);
		addConstant("YcbcrPositioning", 531L);
		addConstant("ReferenceBlackWhite", 532L);
		addConstant("XmlPacket", 700L);
		// Values are passed as long, so numbers above the signed short range, such as 32781, are
		// kept without sign loss.
		addConstant("OpiImageid", 32781L);
		addConstant("Refpts", 32953L);
		// 33432 is the largest value in the table and still fits the unsigned 16-bit range of a
		// TIFF tag number.
		addConstant("Copyright", 33432L);
    }
}
