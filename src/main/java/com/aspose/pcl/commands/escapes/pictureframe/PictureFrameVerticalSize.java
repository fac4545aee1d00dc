package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Picture frame height ("*c#Y", decipoints; 0 the text length).
 */
public class PictureFrameVerticalSize extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPlot().setPictureFrameSize(-1, value / 10.0F);
	}
}
