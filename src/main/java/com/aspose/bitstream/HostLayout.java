package com.aspose.bitstream;

/**
 * Layout of a Host; callers only pass it on.
 */
public interface HostLayout
{
}
