package com.aspose.pcl.commands.escapes.job;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Unit of measure ("&u#D"): PCL units per inch for dot positions and sizes.
 */
public class UnitOfMeasure extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		unitsPerInch = (int) value;
		super.execute(composer);
	}
}
