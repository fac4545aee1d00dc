/*
 * Maps each parameter letter of a combined "*c" sequence to the picture frame size, plot size,
 * anchor or pattern id command for it; any other letter gives null.
 */
package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;

/**
 * Combined picture frame sequence ("*c5760x4320Y"): one part per parameter.
 */
public class PictureFrameGroup extends Command
{
	@Override
	protected Command createPart(char letter)
	{
		switch (letter)
		{
			case 'X':
				return new PictureFrameHorizontalSize();
			case 'Y':
				return new PictureFrameVerticalSize();
			case 'K':
				return new PlotHorizontalSize();
			case 'L':
				return new PlotVerticalSize();
			case 'T':
				return new PictureFrameAnchorPoint();
			case 'G':
				return new com.aspose.pcl.commands.escapes.pattern.PatternId();
			default:
				return null;
		}
	}
}
