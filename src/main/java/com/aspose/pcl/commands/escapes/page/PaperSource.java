/*
 * Stores the paper source code in the page parameters before the inherited execute runs.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Paper source ("&l#H").
 */
public class PaperSource extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		paperSource = (int) value;
		super.execute(composer);
	}
}
