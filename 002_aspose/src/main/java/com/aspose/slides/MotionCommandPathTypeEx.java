package com.aspose.slides;

/**
 *             Represents type of the motion command path.
 */
public final class MotionCommandPathTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * Moves to a point.
	 */
	public final static int MoveTo = 0;

	/**
	 * Adds linear segment.
	 */
	public final static int LineTo = 1;

	/**
	 * Adds Cubic segment.
	 */
	public final static int CurveTo = 2;

	/**
	 * Closes a path.
	 */
	public final static int CloseLoop = 3;

	/**
	 * End of the path.
	 */
	public final static int End = 4;
	
	static Class enumClass;
	static Class integerClass;
		
	/**
	 * The class holds int constants from 0 to 4. This block registers the class with Integer as
	 * its value type, and both component types are cached first.
	 */
	static
	{
		Class dummyVariableForEnum = enumClass;
		if (dummyVariableForEnum == null)
		{
			dummyVariableForEnum = new MotionCommandPathTypeEx[0].getClass().getComponentType();
			enumClass = dummyVariableForEnum;
		}

		Class dummyVariableForInteger= integerClass;
		if (dummyVariableForInteger == null)
		{
			dummyVariableForInteger = new Integer[0].getClass().getComponentType();
			integerClass = dummyVariableForInteger;
		}

        register(new art(dummyVariableForEnum, dummyVariableForInteger));
	}

	/**
	 * A private constructor allows no instances.
	 */
	private MotionCommandPathTypeEx() {}

}
