package com.aspose.i;

/**
 * The answer to a resource request: the data, or the error that stopped the load.
 */
public class ResourceAnswer
{
	public byte[] data;
	public Exception error;
}
