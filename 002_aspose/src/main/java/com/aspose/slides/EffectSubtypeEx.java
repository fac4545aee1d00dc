package com.aspose.slides;

/// <summary>
/// Animation effect subtype.</summary>	
public final class EffectSubtypeEx extends com.aspose.ms.System.Enum 
{
	/// <summary>
/// default constructor</summary>	
	private EffectSubtypeEx() {}

	/// <summary>
/// Effect has no sub-type value.</summary>	
	public static final int None = 0;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Across = 1;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Bottom = 2;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int BottomLeft = 3;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int BottomRight = 4;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Center = 5;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Clockwise = 6;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int CounterClockwise = 7;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int GradualAndCycleClockwise = 8;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int GradualAndCycleCounterClockwise = 9;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Down = 10;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int DownLeft = 11;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int DownRight = 12;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontAllCaps = 13;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontBold = 14;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontItalic = 15;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontShadow = 16;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontStrikethrough = 17;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int FontUnderline = 18;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Gradual = 19;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Horizontal = 20;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int HorizontalIn = 21;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int HorizontalOut = 22;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int In = 23;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int InBottom = 24;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int InCenter = 25;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int InSlightly = 26;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Instant = 27;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Left = 28;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int OrdinalMask = 29;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Out = 30;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int OutBottom = 31;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int OutCenter = 32;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int OutSlightly = 33;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Right = 34;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Slightly = 35;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Top = 36;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int TopLeft = 37;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int TopRight = 38;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Up = 39;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int UpLeft = 40;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int UpRight = 41;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Vertical = 42;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int VerticalIn = 43;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int VerticalOut = 44;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Wheel1 = 45;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Wheel2 = 46;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Wheel3 = 47;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Wheel4 = 48;

	/// <summary>
/// Effect subtype.</summary>	
	public static final int Wheel8 = 49;

	/**
	 * Values run from None = 0 to Wheel8 = 49 with no gaps and no negative NotDefined, so 0 is the
	 * value for no subtype. After None, the numbers follow the alphabetical order of the names, so
	 * inserting a name in that sequence would shift every later value. The digit in a name is not
	 * its value: Wheel1 is 45 and Wheel8 is 49, so compare against the constants rather than a
	 * spoke count.
	 */
	static Class enumClass;
	static Class integerClass;

	/**
	 * Runs once at class load, while both class fields are still null. The component type of an
	 * empty EffectSubtypeEx array is EffectSubtypeEx.class, so that becomes cls. The same step on
	 * an Integer array gives Integer.class for icls, and the pair is then handed to register.
	 */
	static 
	{
		Class cls = enumClass;
		if (cls == null)
		{
			Object a = (Object[])new EffectSubtypeEx[0];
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
		com.aspose.ms.System.Enum.register(new uq(cls, icls));
	}
}
