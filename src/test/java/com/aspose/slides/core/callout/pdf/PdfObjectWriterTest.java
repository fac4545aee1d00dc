/*
 * Tests of the PDF object writer in which writeDocument builds one document for the given
 * PdfSaveOptions. That document holds eight text blocks in a content stream, XMP metadata, an
 * information dictionary, and a catalog, page tree and page written by the test itself. Each test
 * varies only the options: default compression, LZW with encryption, user and owner passwords, or
 * PDF/A compliance. It then checks the raw bytes and opens the file with PDFBox.
 * assertXrefPointsAtObjects parses the cross-reference table to check its offsets against the
 * file.
 */
package com.aspose.slides.core.callout.pdf;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.util.DocumentProperties;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * The object level of the PDF writer: indirect objects, a compressed content
 * stream with its length object, the information dictionary and the XMP metadata go into a file
 * that PDFBox opens. The catalog and page objects (written by pieces not built yet) are stood in
 * here by the test.
 */
class PdfObjectWriterTest {

    @Test
    void pdfBoxReadsTheTextInfoAndMetadataOfTheWrittenObjects() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions(); // text compression 3: Flate
        byte[] file = writeDocument(options);
        // Side effect: the bytes are written under target/, so that directory must exist or
        // Files.write throws.
        java.nio.file.Files.write(java.nio.file.Paths.get("target/pdf-objects.pdf"), file); // for a look with pdfinfo/pdftotext
        String raw = new String(file, StandardCharsets.ISO_8859_1);

        // The filter name can be found in the raw text because stream dictionaries are written
        // uncompressed. Only the stream data is Flate-encoded.
        assertTrue(raw.contains("/Filter /FlateDecode"), raw);
        assertXrefPointsAtObjects(raw);

        try (PDDocument doc = PDDocument.load(file)) {
            assertEquals(1, doc.getNumberOfPages());
            // Blocks are numbered 0 to 7, so "Hello slide 7" is the last block. Finding it shows
            // that the whole compressed stream decodes.
            assertTrue(new PDFTextStripper().getText(doc).contains("Hello slide 7"));
            // The title with ü must survive string encoding in the information dictionary and come
            // back equal from PDFBox.
            assertEquals("Quarterly \u00fcbersicht", doc.getDocumentInformation().getTitle());
            assertEquals("Ann Author", doc.getDocumentInformation().getAuthor());
            // The creation date 2024-03-05 10:30 is read back as a Calendar whose YEAR is 2024.
            assertEquals(2024, doc.getDocumentInformation().getCreationDate().get(java.util.Calendar.YEAR));
            String xmp = new String(doc.getDocumentCatalog().getMetadata().toByteArray(), StandardCharsets.UTF_8);
            assertTrue(xmp.contains("<dc:title>"), xmp);
            assertTrue(xmp.contains("Quarterly \u00fcbersicht"), xmp);
        }
    }

    @Test
    void lzwTextCompressionWritesItsPredictorParametersForTheReaderAlsoWhenEncrypted() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        // Compression 2 is LZW, which the filter assertion below confirms.
        options.setTextCompression(2);
        // The LZW stream hands its codes to the cipher a byte at a time.
        options.setEncryption(new com.aspose.slides.core.callout.pdf.security.EncryptionSettings("u", null));
        byte[] file = writeDocument(options);

        // Only a user password "u" is set, with a null owner password, and it opens the file.
        try (PDDocument doc = PDDocument.load(file, "u")) {
            COSStream contents = (COSStream) doc.getPage(0).getCOSObject().getDictionaryObject(COSName.CONTENTS);
            // With a single filter, getFilters returns the name itself rather than an array.
            assertEquals(COSName.LZW_DECODE, contents.getFilters());
            assertTrue(new PDFTextStripper().getText(doc).contains("Hello slide 7"));
        }
    }

    @Test
    void passwordsEncryptStringsAndStreamsSoTheFileOpensOnlyWithAPassword() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        options.setEncryption(new com.aspose.slides.core.callout.pdf.security.EncryptionSettings("user-pw", "owner-pw"));
        byte[] file = writeDocument(options);
        java.nio.file.Files.write(java.nio.file.Paths.get("target/pdf-objects-encrypted.pdf"), file);
        String raw = new String(file, StandardCharsets.ISO_8859_1);
        // The author's name does not appear in clear, because strings in the information
        // dictionary are encrypted along with the streams.
        assertFalse(raw.contains("Ann Author"));

        // Loading with no password must fail. close() inside the lambda releases a document that
        // did load instead of leaking it.
        assertThrows(org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException.class, () -> PDDocument.load(file).close());
        try (PDDocument doc = PDDocument.load(file, "user-pw")) {
            assertTrue(doc.isEncrypted());
            assertTrue(new PDFTextStripper().getText(doc).contains("Hello slide 7"));
            assertEquals("Ann Author", doc.getDocumentInformation().getAuthor());
            assertEquals("Quarterly \u00fcbersicht", doc.getDocumentInformation().getTitle());
        }
        // The owner password also opens the file and decrypts the same strings.
        try (PDDocument doc = PDDocument.load(file, "owner-pw")) {
            assertEquals("Ann Author", doc.getDocumentInformation().getAuthor());
        }
        assertThrows(org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException.class, () -> PDDocument.load(file, "wrong").close());
    }

    @Test
    void pdfaComplianceNamesItsLevelInTheMetadataAndRefusesEncryption() throws Exception {
        PdfSaveOptions options = new PdfSaveOptions();
        // Level 2 is written to the XMP as part 1 with conformance B.
        options.setComplianceLevel(2);
        try (PDDocument doc = PDDocument.load(writeDocument(options))) {
            String xmp = new String(doc.getDocumentCatalog().getMetadata().toByteArray(), StandardCharsets.UTF_8);
            assertTrue(xmp.contains("<pdfaid:part>1</pdfaid:part>"), xmp);
            assertTrue(xmp.contains("<pdfaid:conformance>B</pdfaid:conformance>"), xmp);
        }

        // The same options object now also carries encryption. validate must reject that
        // combination with ArgumentException.
        options.setEncryption(new com.aspose.slides.core.callout.pdf.security.EncryptionSettings("a", "b"));
        assertThrows(com.aspose.ms.System.ArgumentException.class, options::validate);
    }

    /**
     * Builds the whole document for the given options. The context carries the options and
     * properties to every object created from it.
     */
    private static byte[] writeDocument(PdfSaveOptions options) {
        DocumentProperties properties = new DocumentProperties();
        properties.setTitle("Quarterly \u00fcbersicht");
        properties.setAuthor("Ann Author");
        properties.setCreationDate(new DateTime(2024, 3, 5, 10, 30, 0));

        PdfContext context = new PdfContext(options, properties);
        final PdfStream content = new PdfStream(context);
        // Eight text blocks, with y starting at 500 and dropping by 20 each time: block 0 is at
        // 500 and block 7 at 360.
        for (int i = 0; i < 8; i++) {
            // More than 200 bytes, so the stream is compressed.
            content.writeSingleName("BT");
            // The placeholders are filled from the operands, so this writes "/F1 12 Tf", which
            // selects the Helvetica font bound as F1 in the page resources.
            content.writeOperatorWithOperands("/{0} {1} Tf", "F1", "12");
            content.writeOperatorWithOperands("{0} {1} Td", "72", Integer.toString(500 - 20 * i));
            // The string is built from a bare "(" token, the escaped literal and a closing ")"
            // name, followed by the Tj operator.
            content.writeToken("(");
            content.writeLiteral("Hello slide " + i);
            content.writeSingleName(")");
            content.writeSingleName("Tj");
            content.writeSingleName("ET");
        }
        // Metadata and the information dictionary draw their values from the context's properties.
        // The catalog refers to the metadata by reference.
        final XmpMetadata2 metadata = new XmpMetadata2(context);
        final DocumentInfoWriter info = new DocumentInfoWriter(context);
        final PdfObject[] pages = new PdfObject[1];
        final PdfObject page = new PdfObject(context) {
            public void writeTo(PdfWriter writer) {
                writer.beginObject(this);
                writer.beginDictionary();
                writer.writeEntry("/Type", "/Page");
                writer.writeEntry("/Parent", pages[0].getReference());
                writer.writeEntry("/MediaBox", "[0 0 720 540]");
                writer.writeEntry("/Resources", "<</Font <</F1 <</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>");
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
                writer.writeEntry("/Metadata", metadata.getReference());
                writer.endDictionary();
                writer.endObject();
            }
        };

        MemoryStream out = new MemoryStream();
        PdfWriter writer = new PdfWriter(out);
        // Write order: catalog, page tree, page, content, metadata, information dictionary and,
        // last, encryption. The trailer and its table follow all of them.
        writer.writeHeader("1.4");
        catalog.writeTo(writer);
        pages[0].writeTo(writer);
        page.writeTo(writer);
        content.writeTo(writer);
        metadata.writeTo(writer);
        info.writeTo(writer);
        // Only when the context has an encryption object is that object written and its file ID
        // passed to the trailer in hex. Otherwise both stay null.
        PdfObject encryption = context.getEncryption();
        String fileId = null;
        if (encryption != null) {
            encryption.writeTo(writer);
            fileId = com.aspose.slides.util.StringHelper.toHex(context.getEncryption().getFileId());
        }
        writer.writeTrailer(catalog, info, encryption, fileId);
        return out.toArray();
    }

    /** Every in-use entry of the cross-reference table gives the offset of its "N 0 obj" line. */
    private static void assertXrefPointsAtObjects(String raw) {
        // Takes the first token after the last "startxref" keyword, which is 9 characters long.
        // That token is the byte offset of the table, which must start with "xref".
        int xref = Integer.parseInt(raw.substring(raw.lastIndexOf("startxref") + 9).trim().split("\\s+")[0]);
        assertTrue(raw.startsWith("xref", xref));
        // Each entry is a 10-digit offset, a 5-digit generation and n or f, ended by CRLF. Entries
        // are numbered from 0 in order, which assumes a single subsection starting at object 0.
        Matcher entries = Pattern.compile("(\\d{10}) (\\d{5}) ([nf])\r\n").matcher(raw.substring(xref));
        int number = 0;
        int inUse = 0;
        while (entries.find()) {
            if (entries.group(3).equals("n")) {
                int offset = Integer.parseInt(entries.group(1));
                // For in-use entry N, the line "N 0 obj" must start at exactly the recorded
                // offset.
                assertTrue(raw.startsWith(number + " 0 obj", offset), "object " + number);
                inUse++;
            }
            number++;
        }
        assertEquals(8, inUse); // catalog, pages, page, content + length, metadata + length, info
    }
}
