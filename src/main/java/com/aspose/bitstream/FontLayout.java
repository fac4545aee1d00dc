package com.aspose.bitstream;

/**
 * Layout of a MetricsSource; callers only pass it on.
 */
public interface FontLayout
{
}
