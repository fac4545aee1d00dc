/*
 * Draws a frame around a region with a brush and a stroke size given as width and height. The
 * bytes follow the fill-region layout with an extra 8-byte size after the brush index, for a
 * 32-byte fixed part before the region data. doRender turns the region into a path, strokes it
 * with a uniform-width stroke in a stretched space and maps the outline back. It then fills the
 * result with the selected brush between saveState and restoreState.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.IOException;

/**
 * Implements Frame Region Record.
 */
public final class EmfFrameRegionRecord extends EmfRecord {

    Rectangle bounds;
    int brushIndex;
    Dimension strokeSize;
    RegionData region;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        offset += 4; // skip regionDataSize
        brushIndex = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // Frame width and height; doRender uses their ratio to stretch the region before stroking.
        strokeSize = LittleEndian.getSIZEL(data, offset);
        offset += 8;
        region = new RegionData();
        offset += region.read(data, offset);
    }

    @Override
    public int getId() {
        return 72;
    }

    @Override
    public int getInheritedSize() {
        // 16 bounds, 4 size, 4 brush and 8 stroke size make 32 fixed bytes, plus the region's
        // size.
        return 32 + region.getSize();
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;
        LittleEndian.putDWORD(data, offset, region.getSize());
        offset += 4;
        LittleEndian.putDWORD(data, offset, brushIndex);
        offset += 4;
        LittleEndian.putSIZEL(data, offset, strokeSize);
        offset += 8;
        offset = region.write(data, offset);
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        double scaleX;
        double scaleY;
        float width;
        // The longer side becomes the pen width and the other axis is stretched to match; for 6x2
        // scaleY is 3 and the width is 6.
        if (strokeSize.width > strokeSize.height) {
            scaleX = 1;
            scaleY = ((float) strokeSize.width / strokeSize.height);
            width = strokeSize.width;
        } else {
            // When height is larger or the two are equal, the X axis is stretched instead: 2x6
            // gives scaleX 3 and width 6, and 4x4 gives both scales 1 and width 4.
            scaleX = ((float) strokeSize.height / strokeSize.width);
            scaleY = 1;
            width = strokeSize.height;
        }

        // Stroke the region outline in a space where the frame is square, then scale back
        PathIterator pit = new Area(region).getPathIterator(AffineTransform.getScaleInstance(scaleX, scaleY));
        // BasicStroke centers the stroke on the path, so half the width falls inside the region
        // and half outside; CAP_BUTT and JOIN_MITER keep the corners sharp instead of rounding
        // them.
        Stroke stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        // Copies the iterator's winding rule so the appended path is read the way the Area
        // produced it.
        GeneralPath path = new GeneralPath(pit.getWindingRule());
        path.append(pit, false);
        Shape outline = stroke.createStrokedShape(path);
        // Scaling by the reciprocals undoes the stretch: for 6x2, scaleY is 3 and the stroke is 6
        // wide, so the vertical sides end up 6 thick and the horizontal sides 6/3 = 2 thick.
        pit = outline.getPathIterator(AffineTransform.getScaleInstance(1/scaleX, 1/scaleY));
        path = new GeneralPath(pit.getWindingRule());
        path.append(pit, false);
        
        // The brush selection is wrapped in saveState and restoreState so only this fill uses
        // brushIndex.
        target.saveState();
        target.selectObject(brushIndex);
        target.fillShape(path);
        target.restoreState(-1);
    }

}
