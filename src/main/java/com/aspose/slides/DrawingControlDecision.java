/*
 * Four int constants name a drawing decision, and the static block registers the class with the
 * Enum base through a ts object built from this class and Integer.
 */
package com.aspose.slides;

public final class DrawingControlDecision extends com.aspose.ms.System.Enum 
{
	public static final int DrawAskAboutChildren = 0;
	public static final int Draw = 1;
	public static final int IgnoreAskAboutChildren = 2;
	public static final int Ignore = 3;

	private DrawingControlDecision() {}

	static Class enumClass, integerClass;

	static 
	{
		// Fills enumClass and integerClass from the component types of empty arrays when they are
		// unset.
		Class cls = enumClass;
		if (cls == null)
		{
			Object a = (Object[])new DrawingControlDecision[0];
			cls = a.getClass().getComponentType();
			enumClass = cls;
		}
		Class icls = integerClass;
		if (icls == null)
		{
			Object a = (Object[])new Integer[0];
			icls = a.getClass().getComponentType();
			integerClass = icls;
		}
		com.aspose.ms.System.Enum.register(new ts(cls, icls));
	}
}
