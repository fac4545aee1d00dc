/*
 * Integer constants 0 to 5 naming the trendline kinds, registered once with the shared Enum
 * helper.
 */
package com.aspose.slides;

final class TrendlineType extends com.aspose.ms.System.Enum
{
    /**
     * Private, so the class serves only as a holder of constants.
     */
    private TrendlineType()
    {
    }

    public final static int EXPONENTIAL = 0;

    public final static int LINEAR = 1;

    public final static int LOGARITHMIC = 2;

    public final static int MOVING_AVERAGE = 3;

    public final static int POLYNOMIAL = 4;

    public final static int POWER = 5;

    // Registers this constant set with the enum helper.
    static
    {
        // The ternaries fill elementClass and integerClass on first use; the component type of an
        // empty array gives TrendlineType.class and Integer.class.
        register(new cew(TrendlineType.elementClass != null ? TrendlineType.elementClass
                : (TrendlineType.elementClass = (new TrendlineType[0]).getClass().getComponentType()), TrendlineType.integerClass != null ? TrendlineType.integerClass
                : (TrendlineType.integerClass = (new Integer[0]).getClass().getComponentType())));
    }

    /**
     * Has no initializer, so the value the static block assigned above is not overwritten.
     */
    static Class elementClass;
    
    static Class integerClass;
}
