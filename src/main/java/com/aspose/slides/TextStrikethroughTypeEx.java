package com.aspose.slides;

/** 
 Extended strikethrough types of text.
*/
public final class TextStrikethroughTypeEx extends com.aspose.ms.System.Enum
{
	/** 
	 Not defined.
	*/
	public static final byte NotDefined = (byte)-1;
	/** 
	 The text is not stricken out.
	*/
	public static final byte None = (byte)0;
	/** 
	 The text is stricken out by a single line.
	*/
	public static final byte Single = (byte)1;
	/** 
	 The text is stricken out by a double line.
	*/
	public static final byte Double = (byte)2;

	/**
	 * Holds only byte constants, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private TextStrikethroughTypeEx()
	{
	}

	static Class enumClass;
	static Class valueClass;

	static
	{
		Class enumClass = TextStrikethroughTypeEx.enumClass;
		if ((enumClass) == null)
		{
			enumClass = (((new TextStrikethroughTypeEx[0]).getClass())).getComponentType();
			TextStrikethroughTypeEx.enumClass = enumClass;
		}

		Class valueClass = TextStrikethroughTypeEx.valueClass;
		if ((valueClass) == null)
		{
			valueClass = (((new Byte[0]).getClass())).getComponentType();
			TextStrikethroughTypeEx.valueClass = valueClass;
		}

		// Runs once, when the class is initialized. The converter is registered with this class
		// and the wrapper Byte as its value type, matching the byte constants above.
		com.aspose.ms.System.Enum.register(new StrikethroughEnumConverter(enumClass,valueClass));
	}
}
