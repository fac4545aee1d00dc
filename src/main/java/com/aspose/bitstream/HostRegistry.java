package com.aspose.bitstream;

/**
 * Registry of a Host; callers only pass it on.
 */
public interface HostRegistry
{
}
