package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Enter PCL mode ("%#A": 0 the cursor stays where PCL left it, 1 it moves to the HP-GL/2 pen).
 */
public class EnterPclMode extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.endCurrentPlot(value == 1);
	}
}
