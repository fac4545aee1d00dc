package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.Stream;

/**
 * Stream under the name 001's engines use; the members they call hand on to Stream's.
 */
public abstract class p extends Stream
{
}
