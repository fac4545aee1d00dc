package com.aspose.slides;

/**
 *             Represents type of the meta character.
 */
public final class MetaCharacterType extends com.aspose.ms.System.Enum
{
	/**
	 * Slide number.
	 */
	public final static int SlideNumer = 0;

	/**
	 * Date and time.
	 */
	public final static int DateTime = 1;

	/**
	 * Date and time in generic format.
	 */
	public final static int GenericDateTime = 2;

	/**
	 * Footer.
	 */
	public final static int Footer = 3;

	/**
	 * Header.
	 */
	public final static int Header = 4;

	/**
	 * Date and time in RTF format.
	 */
	public final static int RtfFormatDateTime = 5;
	
	static Class enumClass;
	static Class integerClass;
		
	/**
	 * The class holds int constants from 0 to 5. This block registers the class with Integer as
	 * its value type, and both component types are cached first.
	 */
	static
	{
		Class dummyVariableForEnum = enumClass;
		if (dummyVariableForEnum == null)
		{
			dummyVariableForEnum = new MetaCharacterType[0].getClass().getComponentType();
			enumClass = dummyVariableForEnum;
		}

		Class dummyVariableForInteger= integerClass;
		if (dummyVariableForInteger == null)
		{
			dummyVariableForInteger = new Integer[0].getClass().getComponentType();
			integerClass = dummyVariableForInteger;
		}

        register(new arg(dummyVariableForEnum, dummyVariableForInteger));
	}

	/**
	 * A private constructor allows no instances.
	 */
	private MetaCharacterType() {}

}
