/*
 * Passes the selector value, truncated to int, to the pattern reader as the current pattern.
 */
package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Select current pattern ("*v#T").
 */
public class SelectCurrentPattern extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPatternReader().setCurrentPattern((int) value);
	}
}
