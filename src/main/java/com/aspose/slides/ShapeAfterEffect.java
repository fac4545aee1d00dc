package com.aspose.slides;

import com.aspose.ms.System.Enum;

/** 
 <p>Specify after effects on shapes during animation.</p>
*/
public final class ShapeAfterEffect extends Enum 
{
	/** 
	 <p>Shape remains the same color as after the animation</p>
	*/
	public static final int Nothing = 0;
	/** 
	 <p>Shape turns dimmed color after animation</p>
	*/
	public static final int Dim = 1;
	/** 
	 <p>Shape becomes hidden after clicking.</p>
	*/
	public static final int HideOnClick = 2;
	/** 
	 <p>Shape becomes hidden after animation</p>
	*/
	public static final int Hide = 3;
	/**
	 * Here shadowStyleClass holds ShapeAfterEffect's class.
	 */
	static java.lang.Class shadowStyleClass;
	static java.lang.Class integerClass;

	static {
		java.lang.Class clazzShadowStyleClass = shadowStyleClass;
		if (null == clazzShadowStyleClass) {
			clazzShadowStyleClass = (new ShapeAfterEffect[0]).getClass().getComponentType();
			shadowStyleClass = clazzShadowStyleClass;
		}
		java.lang.Class clazzIntegerClass = integerClass;
		if (null == clazzIntegerClass) {
			clazzIntegerClass = (new java.lang.Integer[0]).getClass().getComponentType();
			integerClass = clazzIntegerClass;
		}
		// Registers ShapeAfterEffect with Enum once, at class load, keyed on ShapeAfterEffect
		// and Integer.
		Enum.register(new ShapeAfterEffectTypeInfo(clazzShadowStyleClass, clazzIntegerClass));
}

	private ShapeAfterEffect()
	{}
}
