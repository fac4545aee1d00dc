package com.aspose.bitstream;

/**
 * Printer of a Host; callers only pass it on.
 */
public interface HostPrinter
{
}
