/*
 * Records the top margin in lines, then calls the inherited page parameter execute with it set.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Top margin ("&l#E", lines).
 */
public class TopMargin extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		topMarginLines = value;
		super.execute(composer);
	}
}
