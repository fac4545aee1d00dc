package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Assign color index ("*v#I"): the palette entry takes the colour components given.
 */
public class AssignColorIndex extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getCurrentColorState().assignColorIndex((int) value);
	}
}
