package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Palette control ("&p#C") on the palette control id.
 */
public class PaletteControl extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.controlColorStates((int) value);
	}
}
