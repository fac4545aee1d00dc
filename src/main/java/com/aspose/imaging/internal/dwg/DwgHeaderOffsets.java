package com.aspose.imaging.internal.dwg;

/** This class contains offsets to fields in the DWG File Header. */
public class DwgHeaderOffsets
{
	/** Start of the file header. */
	public static final int startOffset = 0x00;
	/** Class section offset. */
	public static final int classSectionOffset = 0x40;
	/** Object map offset. */
	public static final int objectMapOffset = 0x50;
	/** Handle map offset. */
	public static final int handleMapOffset = 0x54;
	/** Data offset. */
	public static final int dataOffset = 0x100;
	/** Auxiliary header offset. */
	public static final int auxOffset = 0x5C;
	/** Preview offset. */
	public static final int previewOffset = 0x60;
	/** Header flags offset. */
	public static final int headerFlagsOffset = 0x28;
	/** Summary info offset. */
	public static final int summaryOffset = 0x2C;
	/** End of data in the header. */
	public static final int endOffset = 0x6C;
}
