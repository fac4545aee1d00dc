package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Character code ("*c#E") of the next character descriptor.
 */
public class CharacterCode extends Command
{
	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().setCharacterCode((int) value);
	}
}
