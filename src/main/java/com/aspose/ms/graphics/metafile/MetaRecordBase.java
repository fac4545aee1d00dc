package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Point;
import java.io.IOException;

/// <summary>
/// A record whose parameters are one point, stored y first, then x.
/// </summary>
abstract class MetaRecordBase extends MetaRecord {
    Point size;

    @Override
    public void read(byte[] record, int offset, int size) throws MetaException, IOException {
        this.size = new Point(HtmlWeb.readShort(record, offset + 2), HtmlWeb.readShort(record, offset));
    }
}
