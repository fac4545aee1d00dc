package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.io.IOException;

/// <summary>
/// A record whose one parameter is a 32-bit COLORREF (0x00BBGGRR).
/// </summary>
abstract class MetaRecordWithSize extends MetaRecord {
    int size;

    @Override
    public void read(byte[] record, int offset, int size) throws MetaException, IOException {
        this.size = HtmlWeb.readInt(record, offset);
    }
}
