package com.aspose.slides;

/// <summary>
/// Restart behavior.</summary>	
public final class EffectRestartTypeEx extends com.aspose.ms.System.Enum 
{
	/// <summary>
/// default constructor</summary>	
	private EffectRestartTypeEx() {}

	/// <summary>
/// Not defined.</summary>	
	public static final int NotDefined = -1;

	/// <summary>
/// Effect can always restart after it has started.</summary>	
	public static final int Always = 0;

	/// <summary>
/// Effect can only restart when not active.</summary>	
	public static final int WhenNotActive = 1;

	/// <summary>
/// Effect cannot restart.</summary>	
	public static final int Never = 2;

	/**
	 * NotDefined is -1, outside the 0 to 2 range of the real restart rules, so it cannot collide
	 * with them.
	 */
	static Class enumClass;
	static Class integerClass;

	/**
	 * Runs once at class load. cls ends as EffectRestartTypeEx.class and icls as Integer.class.
	 */
	static 
	{
		Class cls = enumClass;
		if (cls == null)
		{
			Object a = (Object[])new EffectRestartTypeEx[0];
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
		com.aspose.ms.System.Enum.register(new up(cls, icls));
	}
}
