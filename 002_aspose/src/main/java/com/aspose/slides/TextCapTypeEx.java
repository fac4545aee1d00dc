package com.aspose.slides;

/**
 * <p>Represent capitalization type of a text string.</p>
 */	
public final class TextCapTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the byte constants -1 to 2.
	 */
	private TextCapTypeEx()
	{
	}
	/** <p>The capitalization type is not defined.</p> */
	public final static byte NotDefined = -1;
	/** <p>Specifies plain text.</p> */
	public final static byte None = 0;
	/**
	 * <p>Specifies that the text is displayed in small capital letters.</p>
	 */
	public final static byte Small = 1;
	/**
	 * <p>Specifies that the text is displayed in all capital letters.</p>
	 */
	public final static byte All = 2;

	static Class valueClass = null;
	static Class ownerClass = null;
	/**
	 * Registers this class with Byte as its value type when the class is first initialized.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextCapTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new bvi(ownerClass, valueClass));
	}
}
