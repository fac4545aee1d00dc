package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Horizontal cursor position ("&a#H", decipoints; relative when signed).
 */
public class HorizontalPositionDecipoints extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		composer.moveXPosition(value / 10.0F, !signed);
	}
}
