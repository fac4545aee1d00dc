package com.aspose.slides;

/** 
 Vertical Text Type can be used to define the vertical text layout within a text frame.
*/
public final class TextVerticalTypeEx extends com.aspose.ms.System.Enum
{
	/** 
	 Not defined.
	*/
	public static final byte NotDefined = (byte)-1;
	/** 
	 A horizontal vertical type
	*/
	public static final byte Horizontal = (byte)0;
	/** 
	 The vertical type
	*/
	public static final byte Vertical = (byte)1;
	/** 
	 The 270 vertical type
	*/
	public static final byte Vertical270 = (byte)2;
	/** 
	 The word art vertical type
	*/
	public static final byte WordArtVertical = (byte)3;
	/** 
	 The east asian vertical type
	*/
	public static final byte EastAsianVertical = (byte)4;
	/** 
	 The mongolian vertical type
	*/
	public static final byte MongolianVertical = (byte)5;
	/** 
	 The word art vertical from right to left type
	*/
	public static final byte WordArtVerticalRightToLeft = (byte)6;

	/**
	 * Holds only byte constants, so the private constructor keeps the class from being
	 * instantiated. Layouts run from 0 to 6, and -1 means not defined.
	 */
	private TextVerticalTypeEx()
	{
	}

	static Class valueClass;
	static Class enumClass;

	static
	{
		Class enumClass = TextVerticalTypeEx.enumClass;
		if ((enumClass) == null)
		{
			enumClass = (((new TextVerticalTypeEx[0]).getClass())).getComponentType();
			TextVerticalTypeEx.enumClass = enumClass;
		}

		Class valueClass = TextVerticalTypeEx.valueClass;
		if ((valueClass) == null)
		{
			valueClass = (((new Byte[0]).getClass())).getComponentType();
			TextVerticalTypeEx.valueClass = valueClass;
		}

		// Runs once, when the class is initialized. The converter is registered with this class
		// and the wrapper Byte as its value type.
		com.aspose.ms.System.Enum.register(new VerticalTextEnumConverter(enumClass,valueClass));
	}
}
