package com.aspose.g.b;

/**
 * A table record of a font's table directory: tag, checksum, offset, length.
 */
public class w
{
	public String a;
	public long b;
	public long c;
	public long d;
}
