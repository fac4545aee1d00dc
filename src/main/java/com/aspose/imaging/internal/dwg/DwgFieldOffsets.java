package com.aspose.imaging.internal.dwg;

/** This class contains offsets to fields in different DWG structures. */
public class DwgFieldOffsets
{
	// Header fields
	/** Type of the header. */
	public static final int typeOffset = 0x00;
	/** Length field of the header. */
	public static final int lengthOffset = 0x14;

	// Object header fields
	/** Flags field in the Object header. */
	public static final int flagsOffset = 0x00;
	/** Handle offset in the Object header. */
	public static final int handleOffset = 0x08;
	/** Name offset in the Object header. */
	public static final int nameOffset = 0x0C;
	/** Value field in the Object header. */
	public static final int valueOffset = 0x14;
	/** Count field in the Object header. */
	public static final int countOffset = 0x18;
	/** Size field in the Object header. */
	public static final int sizeOffset = 0x1C;
	/** Owner field in the Object header. */
	public static final int ownerOffset = 0x20;

	// Objects' general fields offsets
	/** Object data offset. */
	public static final int dataOffset = 0x60;
	/** Base offset in different table objects. */
	public static final int baseOffset = 0x00;
	/** Low offset in different table objects. */
	public static final int lowOffset = 0x04;
	/** High offset in different table objects. */
	public static final int highOffset = 0x08;
	/** End offset in different table objects. */
	public static final int endOffset = 0x10;
}
