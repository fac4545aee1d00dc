package com.aspose.slides;

/**
 * The underlying datatype for BehaviorAdditiveTypeList enumeration.
 * 
 */
public final class BehaviorAdditiveTypeEx extends com.aspose.ms.System.Enum {
	/**
	 * Not supported.
	 * 
	 */
	public static final int NotDefined = -1;
	/**
	 * The animation result overrides any other animation. No additive behavior
	 * is applied.
	 * 
	 */
	public static final int None = 0;
	/**
	 * The animation result is applied on top of other animation results.
	 * 
	 */
	public static final int Base = 1;
	/**
	 * The value is added to the value produced by whatever previous animations
	 * have occurred.
	 * 
	 */
	public static final int Sum = 2;
	/**
	 * The value replaces any others.
	 * 
	 */
	public static final int Replace = 3;
	/**
	 * The value is multiplied by the value of previous animations (for
	 * animations that act on the same attribute). If there are no previous
	 * animations, multiply by the underlying value.
	 * 
	 */
	public static final int Multiply = 4;
    /**
     * NotDefined (-1) lies outside the defined range 0..4.
     */
    static Class valueClass;
    static Class enumClass;
	
    static
    {
        // Static fields start null here, so each ternary always takes its first branch.
        enumClass = (enumClass == null) ? (enumClass = new BehaviorAdditiveTypeEx[0].getClass().getComponentType()) : (enumClass);
        valueClass = (valueClass == null) ? (valueClass = new Integer[0].getClass().getComponentType()) : (valueClass);
        // Pairs this class with Integer as the value type of its int constants.
        register(new BehaviorAdditiveTypeInfo(enumClass, valueClass));
    }

	
    /**
     * Not instantiable; only the constants are used.
     */
    private BehaviorAdditiveTypeEx()
    {}
}
