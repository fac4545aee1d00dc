package com.aspose.slides.core.callout.pdf;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;
import com.aspose.slides.util.drawing.TextureMap;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The PDF writer rests on its token writer: escaped and encrypted strings, matrices, dates, number range. */
class ContentStreamWriterTest {

    @Test
    void writesPdfTokensAndEncryptsStringsWithTheDocumentKey() {
        MemoryStream out = new MemoryStream();
        ContentStreamWriter writer = new ContentStreamWriter(out);
        writer.writeNamedString("/Title ", "a(b)\\c\r", true);
        writer.writeSpace();
        writer.writeNamedMatrix("/Matrix", new TextureMap(1, 0, 0, -1, 72.5f, 10));
        writer.writeSpace();
        writer.writeDate("/CreationDate ", new DateTime(2024, 1, 2, 3, 4, 5));
        writer.writeSpace();
        // RC4 with the key "Key" turns "Plaintext" into BB F3 16 E8 D9 40 AF 0A D3.
        writer.setEncoder(new ByteStreamEncoder("Key".getBytes(StandardCharsets.US_ASCII), 3));
        writer.writeNamedString("/Author ", "Plaintext", true);
        writer.flush();

        assertEquals("/Title (a\\(b\\)\\\\c\\015) /Matrix [1 0 0 -1 72.5 10] /CreationDate (D:20240102030405Z) "
                + "/Author <BBF316E8D940AF0AD3>", new String(out.toArray(), StandardCharsets.ISO_8859_1));

        assertThrows(ArgumentException.class, () -> ContentStreamWriter.formatFloat(40000f));
    }
}
