package com.aspose.i;

/**
 * The answer to a resource request: the data (a), or the error that stopped the load (c).
 */
public class ResourceAnswer
{
	public byte[] a;
	public Exception c;
}
