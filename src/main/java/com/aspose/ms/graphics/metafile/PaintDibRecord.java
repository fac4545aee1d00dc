/*
 * Parses a metafile record that draws a device-independent bitmap from a source rectangle into a
 * destination rectangle, then replays it through MetaWriter. read takes a 32-bit raster operation,
 * two rectangles and the bitmap payload in that order. write hands all four to writeDib and then
 * runs the base write.
 */
package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Rectangle;
import java.io.IOException;

/// <summary>
/// PAINTDIB - Задаётся выводом на устройство DIB с заданнного прямоугольника
/// </summary>
final class PaintDibRecord extends MetaRecord {
    private int rop;
    private Rectangle destRect;
    private Rectangle srcRect;
    private PointData bitmap;

    @Override
    public final void read(byte[] record, int offset, int size) throws MetaException, IOException {
        this.rop = HtmlWeb.readInt(record, offset);
        offset += 4;
        // The four shorts are stored in reverse: x at offset+6, y at +4, width at +2 and height at
        // the offset itself.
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
        // The bitmap reader gets the full record size, not the bytes that remain after the 20
        // already consumed.
        this.bitmap.read(record, offset, size);
    }

    @Override
    public final int getFunction() {
        // Function code that identifies this record type.
        return 2851;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeDib(this.rop, this.bitmap.image, this.srcRect, this.destRect);
        super.write(writer, context, flags);
    }
}
