package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.io.IOException;

/// <summary>
/// Абстрактная запись метафайла на основе 2-байтной целой переменной
/// </summary>
abstract class ShortRecord extends MetaRecord {
    /**
     * Single signed 16-bit operand, taken from the first two bytes at offset; read ignores size.
     */
    short value;

    @Override
    public final void read(byte[] record, int offset, int size) throws MetaException, IOException {
        value = HtmlWeb.readShort(record, offset);
    }
}
