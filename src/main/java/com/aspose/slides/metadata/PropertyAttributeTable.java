/*
 * Fills a flagged-enum table for PropertyAttributes in its constructor, adding eight names, one
 * per constant, each paired with the constant it is spelled after.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Name table of PropertyAttributes: each name stands for the constant of the same name there.
 */
final class PropertyAttributeTable extends Enum.FlaggedEnum
{
    PropertyAttributeTable(Class enumClass, Class valueClass)
    {
        // The base constructor must run first, so the table exists before any addConstant call
        // adds to it.
        super(enumClass, valueClass);
        addConstant("NONE", PropertyAttributes.NONE);
        addConstant("SPECIAL_NAME", PropertyAttributes.SPECIAL_NAME);
        addConstant("RESERVED_MASK", PropertyAttributes.RESERVED_MASK);
        addConstant("RTSPECIAL_NAME", PropertyAttributes.RTSPECIAL_NAME);
        addConstant("HAS_DEFAULT", PropertyAttributes.HAS_DEFAULT);
        addConstant("HAS_FIELD_MARSHAL", PropertyAttributes.HAS_FIELD_MARSHAL);
        addConstant("RESERVED3", PropertyAttributes.RESERVED3);
        addConstant("RESERVED4", PropertyAttributes.RESERVED4);
    }
}
