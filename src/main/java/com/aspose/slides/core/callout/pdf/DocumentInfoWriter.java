/*
 * Writes the PDF document information dictionary as an indirect object, taking the title, author,
 * subject, keywords, creator, producer, creation date and modification date from the context's
 * document properties.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.util.DocumentProperties;

public class DocumentInfoWriter extends PdfObject {

    public DocumentInfoWriter(PdfContext context) {

        super(context);
    }

    public void writeTo(PdfWriter writer) {

        // The object header carries this object's reference and is written before the object and
        // its dictionary are opened; endDictionary and endObject at the end close them in reverse
        // order.
        writer.writeObjectHeader(getReference());
        writer.beginObject(this);
        writer.beginDictionary();

        DocumentProperties properties = context.getDocumentProperties();

        writer.writeStringEntry("/Title", properties.getTitle());
        writer.writeStringEntry("/Author", properties.getAuthor());
        writer.writeStringEntry("/Subject", properties.getSubject());
        writer.writeStringEntry("/Keywords", properties.getKeywords());
        writer.writeStringEntry("/Creator", properties.getCreator());
        writer.writeStringEntry("/Producer", properties.getProducer());
        // getValue is called directly on both date wrappers, so a null creation or modification
        // date throws here.
        writer.writeDateEntry("/CreationDate", properties.getCreationDate().getValue());
        writer.writeDateEntry("/ModDate", properties.getModificationDate().getValue());

        writer.endDictionary();
        writer.endObject();
    }
}
