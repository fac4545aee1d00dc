package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical cursor position ("&a#R", rows; relative when signed). Row 0 is 3/4 of a line below the top margin.
 */
public class VerticalPositionRows extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		float vmi = composer.getCurrentLogicalPage().getTextState().vmi;
		composer.moveYPosition(signed ? value * vmi : value * vmi + 0.75F * vmi, !signed);
	}
}
