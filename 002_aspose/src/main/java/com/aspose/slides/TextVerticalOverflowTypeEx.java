package com.aspose.slides;

/**
 * <p>Represents vertical text overflow.</p>
 */	
public final class TextVerticalOverflowTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the byte constants -1 to 2.
	 */
	private TextVerticalOverflowTypeEx()
	{
	}
	/** <p>The text vertical overflow is not defined.</p> */
	public final static byte NotDefined = -1;
	/**
	 * <p>Text shall flow out of the bounding box.</p>
	 */
	public final static byte Overflow = 0;
	/**
	 * <p>An ellipse shall be used to indicate text that flows out of the bounding box.</p>
	 */
	public final static byte Ellipsis = 1;
	/**
	 * <p>Text shall be clipped.</p>
	 */
	public final static byte Clip = 2;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextVerticalOverflowTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new byj(ownerClass, valueClass));
	}
}
