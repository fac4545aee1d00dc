/*
 * Byte constants for notes placeholder kinds, numbered 0 through 11. A static block registers a
 * NotesPlaceholderTypeMap so the base Enum can pair each value with a name. The private
 * constructor prevents instances.
 */
package com.aspose.slides;

final class NotesPlaceholderType extends com.aspose.ms.System.Enum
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
	static Class enumClass;
	static Class byteClass;
	// Registers the name/value mapping of this enum with the base enum registry
	static 
	{
		// Each static field is filled only if it is still null. enumClass becomes
		// NotesPlaceholderType.class, the component type of the empty array.
		Class var_enumClass = enumClass;
		if (var_enumClass == null)
		{
			enumClass = var_enumClass = (new NotesPlaceholderType[0]).getClass().getComponentType();
		}
		Class var_byteClass = byteClass;
		if (var_byteClass == null)
		{
			// The component type of Byte[] is Byte.class, the boxed type used as the map's
			// instance type.
			byteClass = var_byteClass = (new Byte[0]).getClass().getComponentType();
		}
		// The map's numbers must stay in step with the constants above, value for value.
		register(new NotesPlaceholderTypeMap(var_enumClass, var_byteClass));
	}

	private NotesPlaceholderType()
	{
	}

}
