package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import java.awt.geom.Point2D;

/**
 * Pattern reference point ("*p#R": at the cursor; 0 rotates the pattern with the print direction, 1 does not).
 */
public class PatternReferencePoint extends Command
{
	@Override
	public void execute(Composer composer)
	{
		Point2D.Float cursor = composer.getCurrentLogicalPage().getCursorPosition();
		composer.getPatternReader().setReferencePoint(new Point2D.Float(cursor.x, cursor.y), value == 0);
	}
}
