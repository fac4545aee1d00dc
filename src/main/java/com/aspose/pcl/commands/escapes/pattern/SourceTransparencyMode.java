/*
 * Sets source transparency on the composer: only value 0 is transparent, and any other value is
 * opaque.
 */
package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Source transparency mode ("*v#N": 0 transparent, 1 opaque).
 */
public class SourceTransparencyMode extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.setSourceTransparent(value == 0);
	}
}
