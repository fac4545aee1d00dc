package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Enter HP-GL/2 mode ("%#B": 0 the pen stays where HP-GL/2 left it, 1 it starts at the cursor).
 */
public class EnterHpglMode extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.startCurrentPlot((int) value);
	}
}
