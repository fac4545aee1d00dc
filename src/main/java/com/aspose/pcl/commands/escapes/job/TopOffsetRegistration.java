package com.aspose.pcl.commands.escapes.job;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * Top offset registration ("&l#Z", decipoints): where the page sits on the sheet.
 */
public class TopOffsetRegistration extends Command
{
	@Override
	public void execute(Composer composer)
	{
		// the registration of the page on the sheet is the printer's; composed pages keep their places
	}
}
