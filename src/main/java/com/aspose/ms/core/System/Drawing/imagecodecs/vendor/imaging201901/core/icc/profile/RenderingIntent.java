/*
 * Lists the rendering intent codes 0 to 3 plus an Undefined marker as int constants, and registers
 * them in the Enum registry with Integer as the value type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Enum;

/**

 Intent, используемый при создании оригинального профиля.
 */
public final class RenderingIntent extends Enum {
    /**

     Воспринимаемый (фотографический).
     */
    public static final int Perceptual = 0;

    /**

     Относительная Колориметрия.
     */
    public static final int RelativeColorimetric = 1;

    /**

     Насыщенность.
     */
    public static final int Saturation = 2;

    /**

     Абсолютная Колориметрия.
     */
    public static final int AbsoluteColorimetric = 3;

    /**

     Не определено.
     */
    public static final int Undefined = 1061109567;

    static {
        Enum.register(new Enum.SimpleEnum(RenderingIntent.class, Integer.class) {
            {
                // Values are passed as long literals even though the fields are int; each must
                // equal its field.
                addConstant("Perceptual", 0L);
                addConstant("RelativeColorimetric", 1L);
                addConstant("Saturation", 2L);
                addConstant("AbsoluteColorimetric", 3L);
                // Undefined lies far outside 0-3, so it cannot collide with a real intent.
                addConstant("Undefined", 1061109567L);
            }
        });
    }

    private RenderingIntent() {
    }
}
