package com.aspose.pcl.commands.escapes.pictureframe;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import java.awt.geom.Point2D;

/**
 * Picture frame anchor point ("*c0T"): the frame's top left corner goes to the cursor.
 */
public class PictureFrameAnchorPoint extends Command
{
	@Override
	public void execute(Composer composer)
	{
		if (value != 0)
			return;
		Point2D.Float cursor = composer.getCurrentLogicalPage().getCursorPosition();
		composer.getPlot().setPictureFrameAnchor(new Point2D.Float(cursor.x, cursor.y));
	}
}
