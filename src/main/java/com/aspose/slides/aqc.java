package com.aspose.slides;

import com.aspose.ms.System.Type;

/**
 * Picks the records of one class out of a text block (bso.do__4).
 */
class aqc
{
    private final Type type;

    aqc(Type type)
    {
        this.type = type;
    }

    /**
     * True when record is exactly of the class given, not of a subclass.
     */
    boolean do__2(Object record)
    {
        return record != null && com.aspose.ms.System.ObjectExtensions.getType(record) == type;
    }
}
