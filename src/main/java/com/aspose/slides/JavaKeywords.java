/*
 * Declares seventeen int constants 0 through 16 and, once when the class loads, registers a
 * ChartElementType descriptor that supplies their names. JavaKeywords is the token type and
 * Integer the value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * The 17 constants 0-16 line up by value with the 17 names in ChartElementType, which is
 * registered below. For example, TOKEN_12 is DataLabel.
 */
final class JavaKeywords extends Enum
{
	private JavaKeywords() { }
	
	/**
	 * Both class fields stay null until the static block below fills them.
	 */
	static Class tokenClass;
	static Class integerClass;
			
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_2 = 2;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
	public static final int VALUE_5 = 5;
	public static final int TOKEN_6 = 6;
	public static final int TOKEN_7 = 7;
	public static final int TOKEN_8 = 8;
	public static final int TOKEN_9 = 9;
	public static final int TOKEN_10 = 10;
	public static final int TOKEN_11 = 11;
	public static final int TOKEN_12 = 12;
	public static final int TOKEN_13 = 13;
	public static final int TOKEN_14 = 14;
	public static final int TOKEN_15 = 15;
	public static final int TOKEN_16 = 16;
	
	/**
	 * The fields start null, so both checks always take their branch on first load.
	 * getComponentType of a JavaKeywords[] gives JavaKeywords.class, and of an Integer[] gives
	 * Integer.class.
	 */
	static 
	{
		Class declaringClass = tokenClass;
		if (declaringClass == null)
		{
			declaringClass = new JavaKeywords[0].getClass().getComponentType();
			tokenClass = declaringClass;
		}

		Class valueClass = integerClass;
		if (valueClass == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
			integerClass = valueClass;
		}

		// The names come from ChartElementType, not from this class, so a constant added here has
		// no name unless a matching addConstant is added there.
		register(new ChartElementType(declaringClass, valueClass));
	}
}
