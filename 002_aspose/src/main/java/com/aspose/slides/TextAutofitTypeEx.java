package com.aspose.slides;

/**
 * <p>Determines what type of text auto fit is to be applied to a autoshape.</p>
 */	
public final class TextAutofitTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the byte constants, which run
	 * from -1 to 2.
	 */
	private TextAutofitTypeEx()
	{
	}
	/** <p>The autofit type is not defined.</p> */
	public final static byte NotDefined = -1;
	/**
	 * <p>When a text overflow occurs, the text within the autoshape's text
	 * frame is not autofit.</p>
	 */
	public final static byte None = 0;
	/**
	 * <p>When a text overflow occurs, the text within the autoshape's text
	 * frame is autofit by reducing each subsequent paragraph's line spacing.</p>
	 */
	public final static byte Normal = 1;
	/**
	 * <p>When a text overflow occurs, the autoshape itself is autofit by resizing
	 * the shape both horizontally and vertically.</p>
	 */
	public final static byte Shape = 2;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization. A new constant
	 * must fit in a byte.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextAutofitTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new bve(ownerClass, valueClass));
	}
}
