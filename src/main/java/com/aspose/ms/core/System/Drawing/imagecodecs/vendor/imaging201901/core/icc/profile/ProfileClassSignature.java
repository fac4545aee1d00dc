/*
 * Lists the ICC profile class signatures as long constants. When the class is initialized, it
 * registers the same name/value pairs with the Enum registry, so helpers built on that registry
 * can map a value to its name.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Enum;

public final class ProfileClassSignature extends Enum {
    /**

     Класс ввода.
     */
    public static final long InputClass = 1935896178L;
    /**

     Класс отображения.
     */
    public static final long DisplayClass = 1835955314L;
    /**

     Класс вывода.
     */
    public static final long OutputClass = 1886549106L;
    /**

     Класс компоновки.
     */
    public static final long LinkClass = 1818848875L;
    /**

     Абстрактный класс.
     */
    public static final long AbstractClass = 1633842036L;
    /**

     Цветовое пространство (Type of PcsColorSpace).
     */
    public static final long ColorSpaceClass = 1936744803L;
    /**

     Именованные цвета (Type of PcsColorSpace).
     */
    public static final long NamedColorClass = 1852662636L;

    static {
        // Each addConstant pair must repeat its field's name and value exactly; a mismatch would
        // make the registry report a different name than the field.
        Enum.register(new Enum.SimpleEnum(ProfileClassSignature.class, Long.class) {
            {
                addConstant("InputClass", 1935896178L);
                addConstant("DisplayClass", 1835955314L);
                addConstant("OutputClass", 1886549106L);
                addConstant("LinkClass", 1818848875L);
                addConstant("AbstractClass", 1633842036L);
                addConstant("ColorSpaceClass", 1936744803L);
                addConstant("NamedColorClass", 1852662636L);
            }
        });
    }

    /**
     * The private constructor means the class only carries constants and is never instantiated.
     */
    private ProfileClassSignature() {
    }
}
