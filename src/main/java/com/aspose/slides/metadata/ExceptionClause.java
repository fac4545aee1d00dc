/*
 * Immutable view of one exception-handling region, holding its try range, handler range, flags,
 * catch type and filter offset. The fields are package-private and the constructor is
 * package-level, so only code in this package fills them. Outside code reads them through getters
 * and toString.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;

public final class ExceptionClause
{

    ExceptionClause()
    {
    }

    public Type getCatchType()
    {
        return catchType;
    }

    public int getFilterOffset()
    {
        return filterOffset;
    }

    public int getFlags()
    {
        return flags;
    }

    public int getHandlerLength()
    {
        return handlerLength;
    }

    public int getHandlerOffset()
    {
        return handlerOffset;
    }

    public int getTryLength()
    {
        return tryLength;
    }

    public int getTryOffset()
    {
        return tryOffset;
    }

    public String toString()
    {
        // For example, flags 0, try 0/10 and handler 10/5 produce "Flags=0, TryOffset=0,
        // TryLength=10, HandlerOffset=10, HandlerLength=5".
        java.lang.String s = StringHelper.format("Flags={0}, TryOffset={1}, TryLength={2}, HandlerOffset={3}, HandlerLength={4}", new Object[] {
            Int32Extensions.box(flags), Int32Extensions.box(tryOffset), Int32Extensions.box(tryLength), Int32Extensions.box(handlerOffset), Int32Extensions.box(handlerLength)
        });
        // CatchType is appended only when one is set.
        if(catchType != null)
            s = StringHelper.format("{0}, CatchType={1}", new Object[] {
                s, catchType
            });
        // FilterOffset is shown only when flags is exactly 1. It uses the CultureInfo.getCulture()
        // overload of format.
        if(flags == 1)
            s = StringHelper.format(CultureInfo.getCulture(), "{0}, FilterOffset={1}", new Object[] {
                s, Int32Extensions.box(filterOffset)
            });
        return s;
    }

    /**
     * Written directly by same-package code after construction. There is no setter.
     */
    Type catchType;
    int filterOffset;
    int flags;
    int tryOffset;
    int tryLength;
    int handlerOffset;
    int handlerLength;
}
