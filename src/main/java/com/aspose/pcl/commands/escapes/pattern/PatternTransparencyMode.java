/*
 * Marks patterns transparent only for value 0; 1 and any other value make them opaque in the
 * pattern reader.
 */
package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Pattern transparency mode ("*v#O": 0 transparent, 1 opaque).
 */
public class PatternTransparencyMode extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getPatternReader().setPatternTransparent(value == 0);
	}
}
