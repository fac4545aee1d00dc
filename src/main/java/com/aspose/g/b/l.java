package com.aspose.g.b;

/**
 * The hdmx table of a MicroType Express compact font.
 */
public class l
{
	/**
	 * The compact hdmx form (device widths coded against the widths that hmtx predicts) is not decoded: the
	 * table comes back empty, so the rebuilt font has no device widths. Outlines and metrics don't depend on it.
	 */
	public static byte[] a(o hmtx, byte[] compact, int numGlyphs, int unitsPerEm)
	{
		return new byte[0];
	}
}
