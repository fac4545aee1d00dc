package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * Base for poly-draw records: each point carries a type byte that selects move, line or Bezier,
 * with an optional close flag.
 */
public abstract class EmfPolyDrawBaseRecord extends EmfRecord
{
    static final byte PT_CLOSEFIGURE = 0x01;
    static final byte PT_LINETO = 0x02;
    static final byte PT_BEZIERTO = 0x04;
    /**
     * Used both as the move code and as the mask that strips the close bit, since 0x06 covers the
     * line and Bezier bits.
     */
    static final byte PT_MOVETO = 0x06;

    Rectangle bounds;
    byte[] types;
    Point[] points;

    /**
     * Same path as the overload without a rule, with the given winding rule applied.
     */
    public GeneralPath getGeneralPath(Point current, int rule)
    {
        GeneralPath result = getGeneralPath(current);
        result.setWindingRule(rule);

        return result;
    }

    /**
     * A first line or Bezier continues from the given current position.
     */
    public GeneralPath getGeneralPath(Point current)
    {
        GeneralPath result = new GeneralPath();
        result.moveTo(current.x, current.y);

        // The index advances inside the switch, by 3 for a Bezier and by 1 otherwise.
        for (int i = 0; i < types.length; )
        {
            switch (types[i] & PT_MOVETO)
            {
                case PT_MOVETO:
                    result.moveTo(points[i].x, points[i].y);

                    i++;

                    break;

                case PT_LINETO:
                    result.lineTo(points[i].x, points[i].y);

                    i++;

                    break;

                case PT_BEZIERTO:
                    // A Bezier uses this point and the next two. A Bezier code fewer than three
                    // points before the end of the type array is skipped like an unknown type.
                    if (i + 2 >= types.length)
                    {
                        i++;

                        break;
                    }

                    result.curveTo(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, points[i + 2].x, points[i + 2].y);

                    i += 3;

                    break;

                default:
                    // unknown point type: skip the point
                    i++;

                    break;
            }

            // The close flag is read from the last point used, so for a Bezier it is the third
            // control point that closes the figure.
            if ((types[i - 1] & PT_CLOSEFIGURE) != 0)
                result.closePath();
        }

        return result;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        // Poly-draw is only stroked here, never filled.
        target.drawShape(getGeneralPath(new Point(target.posX(), target.posY())));
        // The last point becomes the current position.
        if (points.length > 0)
            target.moveTo(points[points.length - 1].x, points[points.length - 1].y);
    }
}
