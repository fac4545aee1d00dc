package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.MetafilesBoundsEvaluator;

import java.awt.geom.Rectangle2D;

/**
 * A Graphics2D that draws nothing and collects the bounds of what is drawn on it.
 */
final class BoundsCollector extends MetafilesBoundsEvaluator
{
    /** The collected bounds in device space; an empty rectangle when nothing was drawn. */
    Rectangle2D getCollectedBounds()
    {
        Rectangle2D bounds = getBounds();
        return bounds == null ? new Rectangle2D.Float() : bounds;
    }
}
