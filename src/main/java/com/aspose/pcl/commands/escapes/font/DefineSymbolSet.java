package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Define symbol set ("(f#W"): a user symbol set.
 */
public class DefineSymbolSet extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		composer.getFontReader().addSymbolSet(data);
	}
}
