package com.aspose.bitstream;

/**
 * Metrics of a Host; callers only pass it on.
 */
public interface HostMetrics
{
}
