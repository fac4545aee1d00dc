/*
 * Base for records whose payload is two 16-bit values, stored as a Dimension in size for
 * subclasses such as SetWindowExtRecord to pass to the writer.
 */
package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Dimension;
import java.io.IOException;

/// <summary>
/// Абстрактная запись метафайла - параметры Размер объекта
/// </summary>
abstract class SizeRecord extends MetaRecord {
    Dimension size;

    @Override
    public final void read(byte[] record, int offset, int size) throws MetaException, IOException {
        // Width is the second short and height the first; the parameter named size shadows the
        // field, hence this.size.
        this.size = new Dimension(HtmlWeb.readShort(record, offset + 2),
                HtmlWeb.readShort(record, offset));
    }
}
