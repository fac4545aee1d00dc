package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal cursor position ("*p#X", PCL units; relative when signed).
 */
public class HorizontalPositionDots extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		composer.moveXPosition(value * composer.getCurrentLogicalPage().getTextState().getUnit(), !signed);
	}
}
