package com.aspose.bitstream;

/**
 * Constants of an ExtendedContext; callers only pass it on.
 */
public interface ContextConstants
{
}
