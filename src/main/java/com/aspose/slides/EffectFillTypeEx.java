package com.aspose.slides;

/// <summary>
/// Fill type.</summary>	
public final class EffectFillTypeEx extends com.aspose.ms.System.Enum 
{
	/// <summary>
/// default constructor</summary>	
	private EffectFillTypeEx() {}

	/// <summary>
/// Not defined.</summary>	
	public static final int NotDefined = -1;

	/// <summary>
/// Transition is removed when it completes.</summary>	
	public static final int Remove = 0;

	/// <summary>
/// Final state persists.</summary>	
	public static final int Freeze = 1;

	/// <summary>
/// Hold fill.</summary>	
	public static final int Hold = 2;

	/// <summary>
/// Transition fill.</summary>	
	public static final int Transition = 3;

	/**
	 * NotDefined is -1, outside the 0 to 3 range of the real fill types, so it cannot collide with
	 * them.
	 */
	static Class enumClass;
	static Class integerClass;

	/**
	 * Runs once at class load. cls ends as EffectFillTypeEx.class and icls as Integer.class.
	 */
	static 
	{
		Class cls = enumClass;
		if (cls == null)
		{
			Object a = (Object[])new EffectFillTypeEx[0];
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
		com.aspose.ms.System.Enum.register(new um(cls, icls));
	}
}
