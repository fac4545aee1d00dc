/*
 * Records the palette control id in the composer, for a later palette control ("&p#C") to act on.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Palette control id ("&p#I").
 */
public class PaletteControlId extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setPaletteControlId((int) value);
	}
}
