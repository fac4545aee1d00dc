/*
 * Hands the escape to the composer's half line feed; this class keeps no state of its own.
 */
package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Half line feed (escape "=").
 */
public class HalfLineFeed extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		composer.performHalfLineFeed();
	}
}
