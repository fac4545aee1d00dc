/*
 * Writes a whole one-page PDF into memory around a given content stream. Anonymous PdfObject
 * subclasses write the catalog, the page tree and the page, followed by the content stream, any
 * extra objects and a trailer rooted at the catalog. The page and the page tree refer to each
 * other, so references are taken from getReference before the objects are written. Callers supply
 * the resources dictionary as a string, along with the extra objects that string or the catalog
 * entry points to.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.IO.MemoryStream;

/**
 * Test scaffolding: a one-page PDF file around a content stream, with the catalog, page tree and
 * page objects that the writer pieces not built yet would write.
 */
public final class OnePageFile {
    private OnePageFile() {
    }

    /**
     * Same file with no extra catalog entry.
     */
    public static byte[] write(PdfContext context, final PdfStream content, final String resources, PdfObject... others) {
        return write(context, content, resources, null, others);
    }

    /** catalogEntry: one more catalog entry, {name, value}, or null. */
    public static byte[] write(PdfContext context, final PdfStream content, final String resources, final String[] catalogEntry,
            PdfObject... others) {
        // The page's anonymous class needs a final variable for the page tree, which is only built
        // after the page. A one-element array is filled later and read only when writeTo runs.
        final PdfObject[] pages = new PdfObject[1];
        final PdfObject page = new PdfObject(context) {
            public void writeTo(PdfWriter writer) {
                writer.beginObject(this);
                writer.beginDictionary();
                writer.writeEntry("/Type", "/Page");
                writer.writeEntry("/Parent", pages[0].getReference());
                // The page is 200 by 200 points. Tests that render the page and sample pixels use
                // this size to flip y.
                writer.writeEntry("/MediaBox", "[0 0 200 200]");
                writer.writeEntry("/Resources", resources);
                writer.writeEntry("/Contents", content.getReference());
                writer.endDictionary();
                writer.endObject();
            }
        };
        pages[0] = new PdfObject(context) {
            public void writeTo(PdfWriter writer) {
                writer.beginObject(this);
                writer.beginDictionary();
                writer.writeEntry("/Type", "/Pages");
                writer.writeIntEntry("/Count", 1);
                writer.writeEntry("/Kids", "[" + page.getReference() + "]");
                writer.endDictionary();
                writer.endObject();
            }
        };
        PdfObject catalog = new PdfObject(context) {
            public void writeTo(PdfWriter writer) {
                writer.beginObject(this);
                writer.beginDictionary();
                writer.writeEntry("/Type", "/Catalog");
                writer.writeEntry("/Pages", pages[0].getReference());
                // The name and value are written verbatim. The viewer-preferences test, for
                // example, passes "/ViewerPreferences" with that object's reference.
                if (catalogEntry != null) {
                    writer.writeEntry(catalogEntry[0], catalogEntry[1]);
                }
                writer.endDictionary();
                writer.endObject();
            }
        };
        MemoryStream out = new MemoryStream();
        PdfWriter writer = new PdfWriter(out);
        // Objects follow the header in a fixed order, and the trailer comes only after every
        // object has been written.
        writer.writeHeader("1.4");
        catalog.writeTo(writer);
        pages[0].writeTo(writer);
        page.writeTo(writer);
        content.writeTo(writer);
        // Extra objects go after the content stream. An empty varargs array writes none.
        for (PdfObject other : others) {
            other.writeTo(writer);
        }
        // The catalog is the root. The nulls leave out the information dictionary, the encryption
        // and the file ID.
        writer.writeTrailer(catalog, null, null, null);
        return out.toArray();
    }
}
