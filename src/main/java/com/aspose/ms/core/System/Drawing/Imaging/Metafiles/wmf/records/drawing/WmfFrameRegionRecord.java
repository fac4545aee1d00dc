/*
 * Paints a frame around a stored region using a brush and a stroke size that may differ in width
 * and height. read and write keep the order height, width, brush index, region index, all two-byte
 * fields. render builds the frame by scaling the region, stroking it, scaling it back, and then
 * filling the result with the brush. The brush and region indices can be remapped when object
 * numbering changes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.IOException;

public final class WmfFrameRegionRecord extends WmfRecord {

    short regionIndex;
    short brushIndex;
    Dimension strokeSize;

    /**
     * Both stored indices go through the same index map.
     */
    public void replaceObjectIndex(int[] indexesMap) {
        regionIndex = mapIndex(indexesMap, regionIndex);
        brushIndex = mapIndex(indexesMap, brushIndex);
    }

    /**
     * Height comes before width in the bytes, while the Dimension takes width first.
     */
    public void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException {
        short h, w;
        h = LittleEndian.getWORD(data, offset);
        offset += 2;
        w = LittleEndian.getWORD(data, offset);
        offset += 2;
        strokeSize = new Dimension(w, h);

        brushIndex = LittleEndian.getWORD(data, offset);
        offset += 2;
        regionIndex = LittleEndian.getWORD(data, offset);
        offset += 2;
    }

    public int getId() {
        return 1065;
    }

    public int getInheritedSize() {
        return 8;
    }

    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, (short) strokeSize.height);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) strokeSize.width);
        offset += 2;

        LittleEndian.putWORD(data, offset, brushIndex);
        offset += 2;
        LittleEndian.putWORD(data, offset, regionIndex);
        offset += 2;

        return offset;
    }


    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        RegionData region;

        region = target.getRegionObject(regionIndex);
        if (region == null) {
            throw new MetafilesException("Region object not found: " + regionIndex);
        }

        double xScale, yScale;
        float width;
        // BasicStroke only draws a uniform width, so the region is scaled until the stroke becomes
        // square. For example, a width of 4 and height of 2 gives yScale 2 and a stroke 4 wide.
        if (strokeSize.width > strokeSize.height) {
            xScale = 1;
            yScale = (float) strokeSize.width / (float) strokeSize.height;
            width = strokeSize.width;
        } else {
            xScale = (float) strokeSize.height / (float) strokeSize.width;
            yScale = 1;
            width = strokeSize.height;
        }

        // Wrapping the region in an Area yields its outline as a path that can be read through a
        // scaling iterator. The iterator applies the scale that makes the stroke uniform.
        PathIterator pit = new java.awt.geom.Area(region).getPathIterator(AffineTransform.getScaleInstance(xScale, yScale));
        // Butt caps and miter joins keep the corners of rectangular regions square instead of
        // rounding them.
        Stroke stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        GeneralPath path = new GeneralPath(pit.getWindingRule());
        path.append(pit, false);
        Shape outline = stroke.createStrokedShape(path);
        // The inverse scale restores the region's proportions. Taking the example above,
        // horizontal edges end up with a band 2 units tall and vertical edges with a band 4 units
        // wide.
        pit = outline.getPathIterator(AffineTransform.getScaleInstance(1.0 / xScale, 1.0 / yScale));
        path = new GeneralPath(pit.getWindingRule());
        path.append(pit, false);

        target.saveState();
        // The frame is filled with the selected brush, not stroked with the pen, so its colour
        // comes from the brush.
        target.selectObject(brushIndex);
        target.fillShape(path);
        target.restoreState(-1);

        super.render(target, parent, recordIndex);
    }
}
