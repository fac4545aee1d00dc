/*
 * Splits a combined "&p" sequence into parts run in written order: "&p5i6C" sets id 5 before
 * control 6 uses it, and unknown letters are skipped.
 */
package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.commands.Command;

/**
 * Combined palette sequence ("&p5i6C"): one part per parameter.
 */
public class PaletteGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'C':
				return new PaletteControl();
			case 'I':
				return new PaletteControlId();
			case 'S':
				return new SelectPalette();
			default:
				return null;
		}
	}
}
