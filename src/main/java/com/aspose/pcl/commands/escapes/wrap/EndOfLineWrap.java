/*
 * Sets only lineWrap and leaves every other page parameter at -1, meaning not given, then hands
 * itself to page parameter handling.
 */
package com.aspose.pcl.commands.escapes.wrap;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * End-of-line wrap ("&s#C": 0 on, 1 off).
 */
public class EndOfLineWrap extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		lineWrap = (int) value;
		super.execute(composer);
	}
}
