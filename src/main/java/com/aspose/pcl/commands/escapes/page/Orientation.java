package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Page orientation ("&l#O": 0 portrait, 1 landscape, 2 reverse portrait, 3 reverse landscape).
 */
public class Orientation extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		orientation = (int) value;
		super.execute(composer);
	}
}
