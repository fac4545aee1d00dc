package com.aspose.pcl.commands.escapes.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Line spacing ("&l#D", lines per inch): sets the vertical motion index; 0 gives no line advance.
 */
public class LineSpacing extends PageParametersCommand
{
	@Override
	public void execute(Composer composer)
	{
		verticalMotionIndex = value > 0 ? 72.0F / value : 0;
		super.execute(composer);
		// line feeds advance by the VMI in every font selected from now on
		if (composer.getCurrentPrimaryFont() != null)
			composer.getCurrentPrimaryFont().setLineSpacing(verticalMotionIndex);
		if (composer.getCurrentSecondaryFont() != null)
			composer.getCurrentSecondaryFont().setLineSpacing(verticalMotionIndex);
	}
}
