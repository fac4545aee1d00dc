package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Picture frame width ("*c#X", decipoints; 0 the logical page width).
 */
public class PictureFrameHorizontalSize extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPlot().setPictureFrameSize(value / 10.0F, -1);
	}
}
