/*
 * Stores the perforation skip value (0 off, 1 on), cast to int, then runs the inherited page
 * parameter step.
 */
package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Perforation skip ("&l#L": 0 off, 1 on).
 */
public class PerforationSkip extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		perforationSkip = (int) value;
		super.execute(composer);
	}
}
