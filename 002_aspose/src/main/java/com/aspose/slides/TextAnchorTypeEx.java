package com.aspose.slides;

/**
 * <p>Text anchoring type.</p>
 */	
public final class TextAnchorTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. The constants are bytes, so any new value
	 * must stay within -128..127.
	 */
	private TextAnchorTypeEx()
	{
	}
	/** <p>The text anchoring type is not defined.</p> */
	public final static byte NotDefined = -1;
	/** <p>The text box is anchored at the top.</p> */
	public final static byte Top = 0;
	/** <p>The text box is anchored at the center.</p> */
	public final static byte Center = 1;
	/** <p>The text box in anchored at the bottom.</p> */
	public final static byte Bottom = 2;
	/** <p>The text box contents are vertically justified within the text area.</p> */
	public final static byte Justified = 3;
	/** <p>The text within the text box is distributed vertically to both edges of the text area. </p> */
	public final static byte Distributed = 4;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization. The values run
	 * from -1 to 4 without gaps.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextAnchorTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new bvd(ownerClass, valueClass));
	}
}
