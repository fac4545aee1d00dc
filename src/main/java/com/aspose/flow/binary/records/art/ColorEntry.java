/*
 * An immutable colour made of three channel values and an index flag; the writer stores four fixed
 * colours, each with the flag off.
 */
package com.aspose.flow.binary.records.art;

/**
 * A colour of the most-recently-used list (OfficeArtCOLORREF).
 */
public class ColorEntry
{
	public final short red;
	public final short green;
	public final short blue;
	public final boolean isIndex;

	public ColorEntry(short red, short green, short blue, boolean isIndex)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.isIndex = isIndex;
	}
}
