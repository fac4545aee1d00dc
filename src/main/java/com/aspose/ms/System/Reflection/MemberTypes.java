/*
 * Member-kind constants, each a distinct bit so that several kinds can be combined into one mask.
 * The static block registers every name with its value through the enum support when the class is
 * first initialized.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.FlagsAttribute;

/**
 * The kind of a member; the values are single bits, so Type.findMembers can take a mask of them.
 */
@FlagsAttribute
public final class MemberTypes extends com.aspose.ms.System.Enum {
    public static final int Constructor = 1;
    public static final int Event = 2;
    public static final int Field = 4;
    public static final int Method = 8;
    public static final int Property = 16;
    public static final int TypeInfo = 32;
    public static final int Custom = 64;
    public static final int NestedType = 128;
    /**
     * All sets every bit from 1 to 128 except Custom (64): 1+2+4+8+16+32+128 = 191, or 255 - 64.
     */
    public static final int All = 191;

    private MemberTypes() {
    }

    static {
        // The anonymous FlaggedEnum's instance initializer adds each name and value, All included,
        // before register receives it.
        register(new FlaggedEnum(MemberTypes.class, Integer.class) {
            {
                addConstant("Constructor", Constructor);
                addConstant("Event", Event);
                addConstant("Field", Field);
                addConstant("Method", Method);
                addConstant("Property", Property);
                addConstant("TypeInfo", TypeInfo);
                addConstant("Custom", Custom);
                addConstant("NestedType", NestedType);
                addConstant("All", All);
            }
        });
    }
}
