package com.aspose.slides;

/**
 * <p>Specifies how the text is displayed horizontally or vertically.</p>
 */	
public final class TextVerticalTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. The byte constants run from -1 to 6
	 * without gaps. Horizontal is 0, so a check for "any vertical layout" is value > 0.
	 */
	private TextVerticalTypeEx()
	{
	}
	/** <p>The vertical type is not defined.</p> */
	public final static byte NotDefined = -1;
	/**
	 * <p>Horizontal text in a text box.</p>
	 */
	public final static byte Horizontal = 0;
	/**
	 * <p>All text is rotated clockwise 90 degrees.</p>
	 */
	public final static byte Vertical = 1;
	/**
	 * <p>All text is rotated clockwise 270 degrees.</p>
	 */
	public final static byte Vertical270 = 2;
	/**
	 * <p>Text appears on one line and is then rotated clockwise 90 degrees.</p>
	 */
	public final static byte WordArtVertical = 3;
	/**
	 * <p>Each letter is rotated clockwise 90 degrees.</p>
	 */
	public final static byte EastAsianVertical = 4;
	/**
	 * <p>All lines are rotated clockwise 270 degrees.</p>
	 */
	public final static byte MongolianVertical = 5;
	/**
	 * <p>Text appears on one line and is then rotated clockwise 270 degrees.</p>
	 */
	public final static byte WordArtVerticalRightToLeft = 6;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization. A new constant
	 * should take 7 and must stay within byte range.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextVerticalTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new byk(ownerClass, valueClass));
	}
}
