/*
 * Tag constants that hold the property id in the high 16 bits and the type in the low 16, split
 * the same way as MapiProperty.getType.
 */
package com.aspose.email;

/**
 * Tags of the MAPI properties the calendar code names.
 */
public final class MapiPropertyTag
{
	private MapiPropertyTag() {}
	/**
	 * The _W twin differs only in type: tryGetPropertyString reads 0x001F as Unicode and anything
	 * else as windows-1252.
	 */
	public static final long PR_MESSAGE_CLASS = 0x001A001EL;
	public static final long PR_MESSAGE_CLASS_W = 0x001A001FL;
	public static final long PR_SUBJECT_W = 0x0037001FL;
	public static final long PR_DISPLAY_NAME_W = 0x3001001FL;
	public static final long PR_EMAIL_ADDRESS_W = 0x3003001FL;
	public static final long PR_RECIPIENT_TYPE = 0x0C150003L;
	public static final long PR_ATTACH_DATA_BIN = 0x37010102L;
	public static final long PR_STORE_SUPPORT_MASK = 0x340D0003L;
}
