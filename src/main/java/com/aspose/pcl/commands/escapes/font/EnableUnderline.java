/*
 * Turns underlining on; the value choosing fixed or floating is not read, so both act alike.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Enable underline ("&d#D": 0 fixed, 3 floating).
 */
public class EnableUnderline extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setUnderline(true);
	}
}
