package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Character descriptor and data ("(s#W") for the current font id and character code.
 */
public class CharacterDescriptor extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().addCharacter(data);
	}
}
