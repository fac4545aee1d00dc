/*
 * Builds the name-to-number table that ParameterAttributes registers: the declaring and Integer
 * classes go to FlaggedEnum first, then one entry per name is added.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Enum;

/**
 * Each number must match the constant of the same name in ParameterAttributes.
 */
final class ParameterAttributeTable extends Enum.FlaggedEnum
{
    ParameterAttributeTable(Class declaringType, Class integerType)
    {
        super(declaringType, integerType);

        this.addValue("None", 0L);
        this.addValue("In", 1L);
        this.addValue("Out", 2L);
        this.addValue("Lcid", 4L);
        this.addValue("Retval", 8L);
        this.addValue("Optional", 16L);
        // The value 61440 is the sum of the four entries after it, 4096 through 32768, so those
        // four names all fall under this mask.
        this.addValue("ReservedMask", 61440L);
        this.addValue("HasDefault", 4096L);
        this.addValue("HasFieldMarshal", 8192L);
        this.addValue("Reserved3", 16384L);
        this.addValue("Reserved4", 32768L);
    }
}
