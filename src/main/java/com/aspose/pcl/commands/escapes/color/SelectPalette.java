/*
 * Makes the palette with the command's id, truncated to int, the composer's current colour state.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Select palette ("&p#S", a palette id).
 */
public class SelectPalette extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setCurrentColorStateById((int) value);
	}
}
