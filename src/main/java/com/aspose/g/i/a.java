/*
 * Serves font bytes kept in memory; b returns the held array itself rather than reading it through
 * a stream.
 */
package com.aspose.g.i;

import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

/**
 * Font bytes held in memory.
 */
public class a extends e
{
	private final byte[] data;

	public a(byte[] data)
	{
		this.data = data;
	}

	@Override
	public p a()
	{
		return new m(data);
	}

	@Override
	public byte[] b()
	{
		return data;
	}
}
