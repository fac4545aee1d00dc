package com.aspose.g.b;

/**
 * A position over the bytes of a font being written, from which checksums are taken.
 */
public class c
{
	final byte[] data;
	int position;

	public c(byte[] data)
	{
		this.data = data;
	}

	/** Moves to a position. */
	public void a(int position)
	{
		this.position = position;
	}

	/** The length. */
	public int a()
	{
		return data.length;
	}
}
