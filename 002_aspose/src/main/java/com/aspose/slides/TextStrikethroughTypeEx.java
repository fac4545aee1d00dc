package com.aspose.slides;

/**
 * <p>Represent the possible text strikethrough formats.</p>
 */	
public final class TextStrikethroughTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the byte constants -1 to 2.
	 */
	private TextStrikethroughTypeEx()
	{
	}
	/** <p>The strikethrough type is not defined.</p> */
	public final static byte NotDefined = -1;
	/** <p>No strike through is applied to the text run.</p> */
	public final static byte None = 0;
	/**
	 * <p>Single strike through should be rendered over the affected text run.</p>
	 */
	public final static byte Single = 1;
	/**
	 * <p>Double strike through should be rendered over the affected text run.</p>
	 */
	public final static byte Double = 2;

	static Class ownerClass = null;
	static Class valueClass = null;
	/**
	 * Registers this class with Byte as its value type at class initialization.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextStrikethroughTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new bxv(ownerClass, valueClass));
	}
}
