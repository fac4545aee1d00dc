package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical motion index ("&l#C", 1/48 inch): the line spacing.
 */
public class VerticalMotionIndex extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		verticalMotionIndex = value * 72.0F / 48.0F;
		super.execute(composer);
		// line feeds advance by the VMI in every font selected from now on
		if (composer.getCurrentPrimaryFont() != null)
			composer.getCurrentPrimaryFont().setLineSpacing(verticalMotionIndex);
		if (composer.getCurrentSecondaryFont() != null)
			composer.getCurrentSecondaryFont().setLineSpacing(verticalMotionIndex);
	}
}
