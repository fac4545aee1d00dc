/*
 * Declares eight byte constants from 0 to 7. On first initialization it registers an ape mapping,
 * built with LineStyle's class as the enum class rather than apd's, and Byte as the value class.
 */
package com.aspose.slides;

final class apd extends com.aspose.ms.System.Enum {
    public final static byte ZERO = 0;
    public final static byte ONE = 1;
    public final static byte TWO = 2;
    public final static byte THREE = 3;
    public final static byte FOUR = 4;
    public final static byte FIVE = 5;
    public final static byte SIX = 6;
    public final static byte SEVEN = 7;

    private apd() {
    }

    static Class byteClass;
    static Class lineStyleClass;

    static {

        {
            // lineStyleClass starts null, so the component type of an empty LineStyle array
            // supplies LineStyle.class. byteClass is set the same way to Byte.class.
            Class enumClass = lineStyleClass;
            if (enumClass == null) {
                enumClass = new LineStyle[0].getClass().getComponentType();
                lineStyleClass = enumClass;
            }

            Class valueClass = byteClass;
            if (valueClass == null) {
                valueClass = new Byte[0].getClass().getComponentType();
                byteClass = valueClass;
            }

            // Маппинг значений переменных
            com.aspose.ms.System.Enum.register(new ape(enumClass, valueClass));
        }
    }
}
