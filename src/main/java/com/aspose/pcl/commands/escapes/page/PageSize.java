package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Page size ("&l#A", the paper size code).
 */
public class PageSize extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		paperSize = (int) value;
		super.execute(composer);
	}
}
