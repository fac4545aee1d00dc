package com.aspose.bitstream;

/**
 * Handler of a Host; callers only pass it on.
 */
public interface HostHandler
{
}
