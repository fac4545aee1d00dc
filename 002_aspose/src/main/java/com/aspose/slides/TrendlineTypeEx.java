package com.aspose.slides;

/**
 This enumeration holds values for the trendline type.
*/
public final class TrendlineTypeEx extends com.aspose.ms.System.Enum {
    /**
     Creates exponential trendline.
    */
    public static final int Exponential = 0;
    /**
     Creates linear trendline.
    */
    public static final int Linear = 1;
    /**
     Creates logarithmic trendline.
    */
    public static final int Logarithmic = 2;
    /**
     Creates moving average trendline.
    */
    public static final int MovingAverage = 3;
    /**
     Creates polynomial trendline.
    */
    public static final int Polynomial = 4;
    /**
     Creates power trendline.
    */
    public static final int Power = 5;
    /**
     * These fields are assigned only in the static block below. The null checks fill each one
     * once.
     */
    static Class integerType;
    static Class enumType;

    static {
        Class enumClass;
        if ((enumClass = enumType) == null) {
            enumClass = TrendlineTypeEx[].class.getComponentType();
            enumType = enumClass;
        }

        Class integerClass;
        if ((integerClass = integerType) == null) {
            integerClass = Integer[].class.getComponentType();
            integerType = integerClass;
        }

        // Registers this class with Integer as its underlying value type, through ceu. TrendlineEx
        // writes these numbers into the type element unchanged.
        com.aspose.ms.System.Enum.register(new ceu(enumClass, integerClass));
    }

    /**
     * Private so that no instances exist. Only the constants are used.
     */
    private TrendlineTypeEx() {
    }
}
