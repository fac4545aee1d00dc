/*
 * Extends ContextSource with access to a ContextConstants object and a base ContextSource.
 */
package com.aspose.bitstream;

public interface ExtendedContext extends ContextSource
{
    ContextConstants getConst();

    ContextSource getBase();
}
