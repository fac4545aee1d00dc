package com.aspose.slides;

/**
 * <p>Type of text alignment.</p>
 */	
public final class TextAlignmentEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the int constants directly.
	 */
	private TextAlignmentEx()
	{
	}
	/** <p>The text alignment is not defined.</p> */
	public static final int NotDefined = -1;
	/** <p>Align text to the left side of the containing object.</p> */
	public static final int Left = 0;
	/** <p>Align text to the center of the containing object.</p> */
	public static final int Center = 1;
	/** <p>Align text to the right side of the containing object.</p> */
	public static final int Right = 2;
	/** <p>Align text to both the left and right side of the containing object.</p> */
	public static final int Justify = 3;

	static Class ownerClass = null;
	static Class valueClass = null;
	/**
	 * Registers this class with Integer as its value type at class initialization. The values
	 * match TextAlignment, except that -1 is named NotDefined here.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextAlignmentEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
		}
		register(new bva(ownerClass, valueClass));
	}
}
