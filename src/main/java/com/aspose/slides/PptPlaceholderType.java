/*
 * Byte constants for slide placeholder kinds, numbered 0 through 16. They extend the notes set
 * with header, footer, date-time, page number and empty kinds. The static block registers a
 * PlaceholderTypeMap so the base Enum can map values to names, and the map's numbers must match
 * these constants. The private constructor prevents instances.
 */
package com.aspose.slides;

final class PptPlaceholderType extends com.aspose.ms.System.Enum
{
	public static final byte TITLE = 0;
	public static final byte OUTLINE = 1;
	public static final byte SUBTITLE = 2;
	public static final byte TEXT = 3;
	public static final byte GRAPHIC = 4;
	public static final byte OBJECT = 5;
	public static final byte CHART = 6;
	public static final byte TABLE = 7;
	public static final byte ORGCHART = 8;
	public static final byte PAGE = 9;
	public static final byte NOTES = 10;
	public static final byte HANDOUT = 11;
	public static final byte HEADER = 12;
	public static final byte FOOTER = 13;
	public static final byte DATE_TIME = 14;
	public static final byte PAGE_NUMBER = 15;
	public static final byte EMPTY = 16;
	static Class enumClass;
	static Class byteClass;
	// Registers the name/value mapping of this enum with the base enum registry
	static 
	{
		Class var_enumClass = enumClass;
		if (var_enumClass == null)
		{
			// enumClass becomes PptPlaceholderType.class, the component type of the empty array;
			// it is set only while still null.
			enumClass = var_enumClass = (new PptPlaceholderType[0]).getClass().getComponentType();
		}
		Class var_byteClass = byteClass;
		if (var_byteClass == null)
		{
			byteClass = var_byteClass = (new Byte[0]).getClass().getComponentType();
		}
		register(new PlaceholderTypeMap(var_enumClass, var_byteClass));
	}

	private PptPlaceholderType()
	{
	}

}
