package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Build level codes 0 to 10. For codes 2 to 6 the code is the paragraph level plus one, e.g.
 * AnimateByThirdLevel is 3 + 1 = 4. Codes 7 to 10 apply to graphic frames, by series or category,
 * not to text levels.
 */
public final class TextLevelEffect extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Default level effect.


	public static final int Default = 0;
	//  Summary: Specifies that shapes on all levels contained within its parent
	//  shall be animated simultaneously; i.e. the entire shape shall be
	//  animated.


	public static final int AnimateByAllLevels = 1;
	//  Summary: Specifies that all shapes on the first level contained within its
	//  parent shall be animated one after the other.


	public static final int AnimateByFirstLevel = 2;
	//  Summary: Specifies that all shapes on the second level contained within
	//  its parent shall be animated one after the other.


	public static final int AnimateBySecondLevel = 3;
	//  Summary: Specifies that all shapes on the third level contained within its
	//  parent shall be animated one after the other.


	public static final int AnimateByThirdLevel = 4;
	//  Summary: Specifies that all shapes on the fourth level contained within
	//  its parent shall be animated one after the other.


	public static final int AnimateByFourthLevel = 5;
	//  Summary: Specifies that all shapes on the fifth level contained within its
	//  parent shall be animated one after the other.


	public static final int AnimateByFifthLevel = 6;
	//  Summary: Specifies that all individual series of a graphic frame
	//  contained within its parent shall be animated the one after the other.


	public static final int AnimateGraphBySeries = 7;
	//  Summary: Specifies that all individual categories of a graphic frame
	//  contained within its parent shall be animated the one after the other.


	public static final int AnimateGraphByCategory = 8;
	//  Summary: Specifies that all elements in one series of a graphic frame
	//  contained within its parent shall be animated simultaneously.


	public static final int AnimateElementInSeries = 9;
	//  Summary: Specifies that all elements in one category of a graphic frame
	//  contained within its parent shall be animated simultaneously.


	public static final int AnimateElementInCategory = 10;

	static
	{
		Class cachedEnumClass = TextLevelEffect.enumClass;
		// This resolves to TextLevelEffect.class and caches it in enumClass. valueType below
		// resolves to Integer.class.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TextLevelEffect.enumClass = new TextLevelEffect[0].getClass().getComponentType());
		Class cachedValueClass = TextLevelEffect.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TextLevelEffect.valueClass = new Integer[0].getClass().getComponentType());
		// The descriptor registered for these codes is ChartAnimationBuildType.
		Enum.register(new ChartAnimationBuildType(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TextLevelEffect()
	{
	}
}
