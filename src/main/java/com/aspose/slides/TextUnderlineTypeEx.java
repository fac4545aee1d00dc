package com.aspose.slides;

/** 
 Extended underline types of text.
*/
public final class TextUnderlineTypeEx extends com.aspose.ms.System.Enum
{
	/** 
	 Not defined.
	*/
	public static final byte NotDefined = (byte)-1;
	/** 
	 The text is not underlined.
	*/
	public static final byte None = (byte)0;
	/** 
	 The text is underlined by words.
	*/
	public static final byte Words = (byte)1;
	/** 
	 The text is underlined by a single line.
	*/
	public static final byte Single = (byte)2;
	/** 
	 The text is underlined by a double line.
	*/
	public static final byte Double = (byte)3;
	/** 
	 The text is underlined by a thick single line.
	*/
	public static final byte Heavy = (byte)4;
	/** 
	 The text is underlined by dotted lines.
	*/
	public static final byte Dotted = (byte)5;
	/** 
	 The text is underlined by thick dotted lines.
	*/
	public static final byte HeavyDotted = (byte)6;
	/** 
	 The text is underlined by dashed lines.
	*/
	public static final byte Dashed = (byte)7;
	/** 
	 The text is underlined by thick dashed lines.
	*/
	public static final byte HeavyDashed = (byte)8;
	/** 
	 The text is underlined by long dashed lines.
	*/
	public static final byte LongDashed = (byte)9;
	/** 
	 The text is underlined by a long, thick, dashed line.
	*/
	public static final byte HeavyLongDashed = (byte)10;
	/** 
	 The text is underlined by alternating dots and dashes.
	*/
	public static final byte DotDash = (byte)11;
	/** 
	 The text is underlined by thick alternating dots and dashes.
	*/
	public static final byte HeavyDotDash = (byte)12;
	/** 
	 The text is underlined by alternating single dots and dashes occurring twice between each dash.
	*/
	public static final byte DotDotDash = (byte)13;
	/** 
	 The text is underlined by thick alternating dots and dashes occurring twice between each dash.
	*/
	public static final byte HeavyDotDotDash = (byte)14;
	/** 
	 The text is underlined by a wavy line.
	*/
	public static final byte Wavy = (byte)15;
	/** 
	 The text is underlined by a thick, wavy line.
	*/
	public static final byte HeavyWavy = (byte)16;
	/** 
	 The text is underlined by a double, wavy line.
	*/
	public static final byte DoubleWavy = (byte)17;

	/**
	 * Holds only byte constants, so the private constructor keeps the class from being
	 * instantiated. Underline styles run contiguously from 0 to 17, and -1 means not defined.
	 */
	private TextUnderlineTypeEx()
	{
	}

	static Class valueClass;
	static Class enumClass;

	static
	{
		Class enumClass = TextUnderlineTypeEx.enumClass;
		if ((enumClass) == null)
		{
			// The component type of an empty array's class is this class itself, obtained without
			// naming a class literal.
			enumClass = (((new TextUnderlineTypeEx[0]).getClass())).getComponentType();
			TextUnderlineTypeEx.enumClass = enumClass;
		}

		Class valueClass = TextUnderlineTypeEx.valueClass;
		if ((valueClass) == null)
		{
			// Byte here is the wrapper class, used as the value type for the byte constants.
			valueClass = (((new Byte[0]).getClass())).getComponentType();
			TextUnderlineTypeEx.valueClass = valueClass;
		}

		// Runs once, when the class is initialized. The converter is registered with this class
		// and Byte, and any new constant must be a byte.
		com.aspose.ms.System.Enum.register(new UnderlineEnumConverter(enumClass,valueClass));
	}
}
