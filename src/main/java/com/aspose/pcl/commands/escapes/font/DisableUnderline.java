/*
 * Turns underlining off in the composer; the command's parameter value is not read.
 */
package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Disable underline ("&d@").
 */
public class DisableUnderline extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setUnderline(false);
	}
}
