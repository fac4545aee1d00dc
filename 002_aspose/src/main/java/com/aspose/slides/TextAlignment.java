package com.aspose.slides;

/**
*Represents type of text alignment.
*/ 
public final class TextAlignment extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Callers use the int constants directly.
	 */
	private TextAlignment()
	{
	}
	/**
	 *The text alignment is not defined.
	 */	
	public final static int Default = -1;
	/**
	 *Align text to the left side of the containing object.
	 */	
	public final static int Left = 0;
	/**
	 *Align text to the center of the containing object.
	 */	
	public final static int Center = 1;
	/**
	 *Align text to the right side of the containing object.
	 */	
	public final static int Right = 2;
	/**
	 *Align text to both the left and right side of the containing object.
	 */	
	public final static int Justify = 3;

	static Class ownerClass = null;
	static Class valueClass = null;
	/**
	 * Registers this class with Integer as its value type when the class is first initialized. The
	 * int constants run from -1 to 3.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextAlignment[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
		}
		register(new buz(ownerClass, valueClass));
	}
}
