package com.aspose.pcl.commands.escapes.cursor;

import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.composer.Composer;

/**
 * Push or pop the cursor position ("&f#S": 0 push, 1 pop).
 */
public class PushPopPosition extends CursorCommand
{
	@Override
	public void execute(Composer composer)
	{
		if (value == 0)
			composer.pushCursorPosition();
		else if (value == 1)
			composer.popCursorPosition();
	}
}
