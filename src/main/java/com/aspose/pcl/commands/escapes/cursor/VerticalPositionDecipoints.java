package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Vertical cursor position ("&a#V", decipoints from the top margin; relative when signed).
 */
public class VerticalPositionDecipoints extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		composer.moveYPosition(value / 10.0F, !signed);
	}
}
