package com.aspose.g.b;

/**
 * The VDMX table of a MicroType Express compact font.
 */
public class z
{
	/**
	 * The compact VDMX form is not decoded: the table comes back empty, so the rebuilt font has no vertical
	 * device metrics. Outlines and metrics don't depend on it.
	 */
	public static byte[] a(byte[] compact)
	{
		return new byte[0];
	}
}
