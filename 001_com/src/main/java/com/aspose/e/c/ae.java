package com.aspose.e.c;

import org.apache.fop.area.Trait;

/**
 * FOP's Trait codes under the names the area tree renderer calls them by.
 */
public final class ae
{
	/** Trait.COLOR. */
	public static final Integer e_3 = Trait.COLOR;

	/** Trait.FONT_SIZE. */
	public static final Integer d_3 = Trait.FONT_SIZE;

	private ae()
	{
	}
}
