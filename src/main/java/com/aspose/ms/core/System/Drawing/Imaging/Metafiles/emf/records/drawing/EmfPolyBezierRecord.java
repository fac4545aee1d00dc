/*
 * A poly-Bezier record whose points are parsed in the inherited 8-byte-per-point layout; rendering
 * hands the whole point array to the player's polyBezier call.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfPolyBezierRecord extends EmfPointsCollectionBaseRecord // RecordNumber 2
{
    @Override
    public int getId()
    {
        return 2;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.polyBezier(points);
    }
}
