package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants;

/**
 * Quantization tables (row-major) used for YCCK: the standard luminance table for the Y and K channels (Q1) and the
 * standard chrominance table for the color difference channels (Q2).
 */
public final class DefaultYcckTables
{
	public static final byte[] Q1Bytes = DefaultTables.LuminanceQuantizationTable.clone();

	public static final byte[] Q2Bytes = DefaultTables.ChromianceQuantizationTable.clone();

	private DefaultYcckTables()
	{
	}
}
