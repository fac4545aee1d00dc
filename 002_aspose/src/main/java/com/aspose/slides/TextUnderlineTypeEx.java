package com.aspose.slides;

/**
 * <p>Represent the underline type of a text.</p>
 */
public final class TextUnderlineTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. The byte constants run from -1 to 17
	 * without gaps. Each Heavy variant directly follows its thin form, for example Dotted 5 and
	 * HeavyDotted 6.
	 */
	private TextUnderlineTypeEx()
	{
	}
	/** <p>The underline type is not defined.</p> */
	public final static byte NotDefined = -1;
	/** <p>Text is not underlined.</p> */
	public final static byte None = 0;
	/** <p>Only words are underlined, the spaces between words are not underlined.</p> */
	public final static byte Words = 1;
	/** <p>Single underlined text.</p> */
	public final static byte Single = 2;
	/** <p>Double underlined text.</p> */
	public final static byte Double = 3;
	/**
	 * <p>Single thick underlined text.</p>
	 */
	public final static byte Heavy = 4;
	/**
	 * <p>Dotted underlined text.</p>
	 */
	public final static byte Dotted = 5;
	/**
	 * <p>Thick dotted underlined text.</p>
	 */
	public final static byte HeavyDotted = 6;
	/** <p>Underlined text with short dashes.</p> */
	public final static byte Dashed = 7;
	/**
	 * <p>Underlined text with thick, short dashes.</p>
	 */
	public final static byte HeavyDashed = 8;
	/**
	 * <p>Underlined text with thin, long dashes.</p>
	 */
	public final static byte LongDashed = 9;
	/**
	 * <p>Underlined text with thick, long dashes.</p>
	 */
	public final static byte HeavyLongDashed = 10;
	/** <p>Underlined text with a dot followed by a dash.</p> */
	public final static byte DotDash = 11;
	/**
	 * <p>Underlined text with a thick dot followed by a thick dash.</p>
	 */
	public final static byte HeavyDotDash = 12;
	/**
	 * <p>Underlined text with a dot followed by another dot and a dash.</p>
	 */
	public final static byte DotDotDash = 13;
	/**
	 * <p>Underlined text with a thick dot followed by another thick dot and a thick dash.</p>
	 */
	public final static byte HeavyDotDotDash = 14;
	/**
	 * <p>Underlined text with a thin, wavy line.</p>
	 */
	public final static byte Wavy = 15;
	/**
	 * <p>Underlined text with a thick wavy line.</p>
	 */
	public final static byte HeavyWavy = 16;
	/**
	 * <p>Underlined text with a double thin wavy line.</p>
	 */
	public final static byte DoubleWavy = 17;

	/**
	 * Registers this class with Byte as its value type at class initialization. A new constant
	 * should take 18 to keep the values contiguous and within byte range.
	 */
	static Class valueClass = null;
	static Class ownerClass = null;
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextUnderlineTypeEx[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
		}
		register(new byf(ownerClass, valueClass));
	}
}
