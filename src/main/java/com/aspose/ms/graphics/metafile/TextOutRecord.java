/*
 * Parses a text record holding a byte count, the string and a position, and emits it through
 * writeTextOut. read has to decode the string before the position, because the position's location
 * depends on the padded string length.
 */
package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Point;
import java.io.IOException;

/// <summary>
/// TEXTOUT - Выводит запись символьной строки при помощи данного шрифта
/// </summary>
final class TextOutRecord extends MetaRecord {
    private TextPayload text;

    @Override
    public final void read(byte[] record, int offset, int size) throws MetaException, IOException {
        // The count is read unsigned, so values up to 65535 are possible.
        int length = HtmlWeb.readUShort(record, offset);
        offset += 2;
        this.text = new TextPayload();
        this.text.text = TextCodec.decode(record, offset, length);
        // строка дополнена до границы 2-байтного слова
        length = (length + 1) / 2;
        // Word rounding: a count of 5 becomes 3 words, and offset advances 6 bytes to the y, x
        // pair.
        offset += length << 1;
        // y is stored first, at offset, and x follows at offset+2.
        this.text.position = new Point(
                HtmlWeb.readShort(record, offset + 2),
                HtmlWeb.readShort(record, offset));
    }

    @Override
    public final int getFunction() {
        return 1313;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeTextOut(this.text, 2, 0.0F, 0.0F);
        super.write(writer, context, flags);
    }
}
