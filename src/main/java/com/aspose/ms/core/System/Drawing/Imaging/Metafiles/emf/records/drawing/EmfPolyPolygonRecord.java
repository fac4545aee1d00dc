/*
 * Record holding a set of polygons and their bounds, built on the non-16 base class. It adds only
 * type id 8 and a render step. The render step sends every polygon to the player's
 * strokeAndFillPolyPolygon.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;
import java.awt.Rectangle;

public class EmfPolyPolygonRecord extends EmfPolyPolyBaseRecord {
    public EmfPolyPolygonRecord() {
    }

    public EmfPolyPolygonRecord(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getId() {
        return 8;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Outlining and filling happen together in the player for the whole point set, not once
        // per polygon here.
        target.strokeAndFillPolyPolygon(points);
    }
}
