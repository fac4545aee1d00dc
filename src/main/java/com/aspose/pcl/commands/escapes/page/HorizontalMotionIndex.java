package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal motion index ("&k#H", 1/120 inch): the width of a column.
 */
public class HorizontalMotionIndex extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		horizontalMotionIndex = value * 72.0F / 120.0F;
		super.execute(composer);
	}
}
