package com.aspose.slides;

/** :rst:class:`TickMarkType` specifies how the tick mark are displayed. Each tick can have a different designation.:rst: */
public final class TickMarkType extends com.aspose.ms.System.Enum {
    /**
     * Constants only; the private constructor blocks instances. Values run 0 to 3 in alphabetical
     * order rather than by position.
     */
    private TickMarkType() {
    }

    /** The tick shall be displayed on the outside and inside of the shape.
 Specifies that the tick shall be displayed on the outside and inside of the shape.*/
    public static final int Cross = 0;
    /** The tick shall be displayed inside the shape.
 Specifies that the tick shall be displayed inside the shape.*/
    public static final int Inside = 1;
    /** The tick shall not be displayed on the shape.
 Specifies that the tick shall not be displayed on the shape.*/
    public static final int None = 2;
    /** The tick shall be displayed outside the shape.
 Specifies that the tick shall be displayed outside the shape.*/
    public static final int Outside = 3;
    static Class enumType;
    static Class integerType;

    static {
        enumType = TickMarkType.class;
        integerType = Integer.class;
        // Registers the int-backed type once when the class loads.
        com.aspose.ms.System.Enum.register(new bzk(TickMarkType.class, Integer.class));
    }

}
