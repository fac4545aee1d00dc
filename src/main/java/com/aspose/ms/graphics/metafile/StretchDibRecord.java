/*
 * Parses a record that draws a bitmap stretched from a source rectangle to a destination
 * rectangle, then replays it through writeDib. read takes a 32-bit raster operation, skips two
 * bytes, reads two reversed-order rectangles and hands the rest to PointData. write passes the
 * operation, the decoded image and both rectangles, then runs the base write.
 */
package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Rectangle;
import java.io.IOException;

/// <summary>
/// STRETCHDIB - Выводит на устройство вывода и масштабирует изображение DIB
/// </summary>
final class StretchDibRecord extends MetaRecord {
    private int rop;
    private Rectangle destRect;
    private Rectangle srcRect;
    private PointData bitmap;

    @Override
    public final void read(byte[] record, int offset, int size) throws MetaException, IOException {
        this.rop = HtmlWeb.readInt(record, offset);
        offset += 4;
        // These two bytes are stepped over without being stored.
        offset += 2;
        // Fields are read in reverse: x at offset+6, y at +4, width at +2 and height at offset.
        this.destRect = new Rectangle(HtmlWeb.readShort(record,
                offset + 6), HtmlWeb.readShort(record, offset + 4),
                HtmlWeb.readShort(record, offset + 2),
                HtmlWeb.readShort(record, offset));
        offset += 8;
        this.srcRect = new Rectangle(HtmlWeb.readShort(record, offset + 6),
                HtmlWeb.readShort(record, offset + 4), HtmlWeb.readShort(record, offset + 2),
                HtmlWeb.readShort(record, offset));
        offset += 8;
        this.bitmap = new PointData();
        // By now offset is 22 bytes past where it started, and size minus offset is given as the
        // bitmap length; with offset 0 and size 100, that is 78.
        this.bitmap.read(record, offset, size - offset, false);
    }

    @Override
    public final int getFunction() {
        return 3907;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeDib(this.rop, this.bitmap.image, this.srcRect, this.destRect);
        super.write(writer, context, flags);
    }
}
