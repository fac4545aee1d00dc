/*
 * Lists the method attribute values as int constants and registers them with the Enum base through
 * a MethodAttributeTable. That table is built from this class's own Class and the Integer class,
 * which the static initializer derives once from empty arrays and caches. Apart from the access
 * levels, the constants are independent bits that callers test one at a time.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Defines the attributes associated with a method.
 */
public final class MethodAttributes extends Enum
{
    /**
     * Values 0 to 7 under this mask are access levels, so they are compared with == after masking,
     * not tested as bits: for flags 22, 22 & 7 is 6, which is PUBLIC.
     */
    public static final int MEMBER_ACCESS_MASK = 7;
    public static final int PRIVATE_SCOPE = 0;
    public static final int PRIVATE = 1;
    public static final int FAM_AND_ASSEM = 2;
    public static final int ASSEMBLY = 3;
    public static final int FAMILY = 4;
    public static final int FAM_OR_ASSEM = 5;
    public static final int PUBLIC = 6;
    public static final int STATIC = 16;
    public static final int FINAL = 32;
    public static final int VIRTUAL = 64;
    public static final int HIDE_BY_SIG = 128;
    public static final int VTABLE_LAYOUT_MASK = 256;
    public static final int CHECK_ACCESS_ON_OVERRIDE = 512;
    public static final int REUSE_SLOT = 0;
    public static final int NEW_SLOT = 256;
    public static final int ABSTRACT = 1024;
    public static final int SPECIAL_NAME = 2048;
    public static final int PINVOKE_IMPL = 8192;
    public static final int UNMANAGED_EXPORT = 8;
    public static final int RTSPECIAL_NAME = 4096;
    /**
     * 53248 is 4096+16384+32768, so the mask covers RTSPECIAL_NAME, HAS_SECURITY and
     * REQUIRE_SEC_OBJECT.
     */
    public static final int RESERVED_MASK = 53248;
    public static final int HAS_SECURITY = 16384;
    public static final int REQUIRE_SEC_OBJECT = 32768;
    
    private MethodAttributes()
    {
    }

    static Class methodAttributesClass;
    static Class integerClass;

    static
    {
        Class enumClass;
        if ((enumClass = methodAttributesClass) == null)
        {
            enumClass = new MethodAttributes[0].getClass().getComponentType();
            methodAttributesClass = (enumClass);
        }
        Class valueClass;
        if ((valueClass = integerClass) == null)
        {
            valueClass = new Integer[0].getClass().getComponentType();
            integerClass = (valueClass);
        }
        register(new MethodAttributeTable(enumClass, valueClass));
    }
}
