package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Right margin ("&a#M", the column of the last character).
 */
public class RightMargin extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		rightMarginColumns = value;
		super.execute(composer);
	}
}
