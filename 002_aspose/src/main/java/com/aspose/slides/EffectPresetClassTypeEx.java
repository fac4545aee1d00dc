package com.aspose.slides;

/// <summary>
/// Effect preset class type.</summary>	
public final class EffectPresetClassTypeEx extends com.aspose.ms.System.Enum 
{
	/// <summary>
/// default constructor</summary>	
	private EffectPresetClassTypeEx() {}

	/// <summary>
/// Effect has entrance behavior.</summary>	
	public static final int Entrance = 0;

	/// <summary>
/// Effect has exit behavior.</summary>	
	public static final int Exit = 1;

	/// <summary>
/// Effect has emphasis behavior.</summary>	
	public static final int Emphasis = 2;

	/// <summary>
/// Effect has path behavior.</summary>	
	public static final int Path = 3;

	/// <summary>
/// Effect has media call behavior.</summary>	
	public static final int MediaCall = 4;

	/**
	 * Values run from 0 to 4 with no gaps. There is no NotDefined here, so 0 always means
	 * Entrance, never an unset value.
	 */
	static Class enumClass;
	static Class integerClass;

	/**
	 * Runs once at class load. cls ends as EffectPresetClassTypeEx.class and icls as
	 * Integer.class.
	 */
	static 
	{
		Class cls = enumClass;
		if (cls == null)
		{
			Object a = (Object[])new EffectPresetClassTypeEx[0];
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
		com.aspose.ms.System.Enum.register(new uo(cls, icls));
	}
}
