/*
 * Stores the left margin in columns in the inherited page parameters, then calls the inherited
 * execute with it set.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Left margin ("&a#L", columns).
 */
public class LeftMargin extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		leftMarginColumns = value;
		super.execute(composer);
	}
}
