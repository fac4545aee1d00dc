package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Clear horizontal margins (escape "9"): left and right margins go to the logical page's edges.
 */
public class ClearHorizontalMargins extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		clearHorizontalMargins = true;
		super.execute(composer);
	}
}
