/*
 * Mutable record that names a range of a byte array by offset and length.
 */
package com.aspose.bitstream;

class Segment2
{
	private Segment2()
	{
	}

	Segment2(ConstructorMarker marker)
	{
		this();
	}

	public byte[] data;
	public int offset;
	public int length;
}
