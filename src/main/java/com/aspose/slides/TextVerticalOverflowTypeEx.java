package com.aspose.slides;

/** 
 Text Overflow Type allow to specify what should happen when text overflows autoshape in the vertical direction.
*/
public final class TextVerticalOverflowTypeEx extends com.aspose.ms.System.Enum
{
	/** 
	 Not defined.
	*/
	public static final byte NotDefined = (byte)-1;
	/** 
	 Overflow the text.
	*/
	public static final byte Overflow = (byte)0;
	/** 
	 This overflow type text clipped if it does not fit in placeholder. 
	 Note:   Ellipsis - a series of three dots that usually indicates the omission of words that are unnecessary to understand statement.
	*/
	public static final byte Ellipsis = (byte)1;
	/** 
	 Clip the text.
	 When the text does not fit in placeholder, it is cropped is not displayed.
	*/
	public static final byte Clip = (byte)2;

	/**
	 * Holds only byte constants, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private TextVerticalOverflowTypeEx()
	{
	}

	static Class valueClass;
	static Class enumClass;

	static
	{
		Class enumClass = TextVerticalOverflowTypeEx.enumClass;
		if ((enumClass) == null)
		{
			enumClass = (((new TextVerticalOverflowTypeEx[0]).getClass())).getComponentType();
			TextVerticalOverflowTypeEx.enumClass = enumClass;
		}

		Class valueClass = TextVerticalOverflowTypeEx.valueClass;
		if ((valueClass) == null)
		{
			valueClass = (((new Byte[0]).getClass())).getComponentType();
			TextVerticalOverflowTypeEx.valueClass = valueClass;
		}

		// Runs once, when the class is initialized. The converter is registered with this class
		// and the wrapper Byte as its value type, matching the byte constants above.
		com.aspose.ms.System.Enum.register(new VerticalOverflowEnumConverter(enumClass,valueClass));
	}
}
