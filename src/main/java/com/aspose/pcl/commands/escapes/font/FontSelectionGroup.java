package com.aspose.pcl.commands.escapes.font;

import com.aspose.pcl.commands.Command;

/**
 * Combined font selection ("(s1p12v0s3b4148T", or ")s…" for the secondary font): one part per parameter.
 */
public class FontSelectionGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'P':
				return new FontSpacing();
			case 'H':
				return new FontPitch();
			case 'V':
				return new FontHeight();
			case 'S':
				return new FontStyle();
			case 'B':
				return new StrokeWeight();
			case 'T':
				return new Typeface();
			default:
				return null;
		}
	}
}
