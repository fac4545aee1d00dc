package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical cursor position ("*p#Y", PCL units from the top margin; relative when signed).
 */
public class VerticalPositionDots extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		composer.moveYPosition(value * composer.getCurrentLogicalPage().getTextState().getUnit(), !signed);
	}
}
