/*
 * Builds one check-box field on a 200 by 200 point page and writes it as a one-page PDF whose
 * catalog adds an AcroForm listing the field by reference. The bytes are reloaded with PDFBox to
 * inspect the field. The first test checks the on value, the default value, the appearance state
 * and both normal appearances of a checked box. The second checks where the widget lands on the
 * page and that an invisible box is marked hidden without being made read-only.
 */
package com.aspose.slides.util.callout.pdf.forms;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.callout.PdfMatrix;
import com.aspose.slides.core.callout.pdf.OnePageFile;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfPage;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.util.DocumentProperties;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.junit.jupiter.api.Test;

/** A check box field: its widget with the /On and /Off appearance streams (form XObjects). */
class CheckBoxAnnotationTest {

    @Test
    void checkedBoxIsWrittenOnWithBothAppearances() throws Exception {
        // The same context goes to the page, the stream and the file writer, since they all work
        // on one file.
        PdfContext context = new PdfContext(new PdfSaveOptions(), new DocumentProperties());
        PdfPage page = new PdfPage(context, 200, 200);
        PdfMatrix box = new PdfMatrix();
        box.setText("agree");
        box.setPosition(new PathPoint(20, 30));
        box.setChecked(true);
        CheckBoxAnnotation field = new CheckBoxAnnotation(page, box);

        // The extra catalog entry is given as a key and value pair; the field's reference must
        // appear in the Fields array, or PDFBox would list no field to take first.
        byte[] file = OnePageFile.write(context, new PdfStream(context), "<<>>",
                new String[] { "/AcroForm", "<</Fields [" + field.getReference() + "]>>" }, field);

        // try-with-resources closes the loaded document even when an assertion fails.
        try (PDDocument doc = PDDocument.load(file)) {
            PDField read = doc.getDocumentCatalog().getAcroForm().getFields().get(0);
            PDCheckBox checkBox = assertInstanceOf(PDCheckBox.class, read);
            assertEquals("On", checkBox.getOnValue());
            // The field writes its state as the default value and the widget's appearance state.
            assertEquals("On", checkBox.getCOSObject().getNameAsString("DV"));
            PDAnnotationWidget widget = checkBox.getWidgets().get(0);
            assertEquals("On", widget.getAppearanceState().getName());
            // The normal appearance dictionary must hold two entries, one stream for On and one
            // for Off.
            assertEquals(2, widget.getAppearance().getNormalAppearance().getSubDictionary().size());
        }
    }

    @Test
    void widgetStandsOverItsBoxAndAnInvisibleOneIsHidden() throws Exception {
        PdfContext context = new PdfContext(new PdfSaveOptions(), new DocumentProperties());
        PdfPage page = new PdfPage(context, 200, 200);
        PdfMatrix box = new PdfMatrix();
        box.setText("hidden");
        box.setPosition(new PathPoint(20, 30));
        box.setVisible(false);
        CheckBoxAnnotation field = new CheckBoxAnnotation(page, box);

        byte[] file = OnePageFile.write(context, new PdfStream(context), "<<>>",
                new String[] { "/AcroForm", "<</Fields [" + field.getReference() + "]>>" }, field);

        try (PDDocument doc = PDDocument.load(file)) {
            PDField read = doc.getDocumentCatalog().getAcroForm().getFields().get(0);
            PDAnnotationWidget widget = read.getWidgets().get(0);
            // the 10-point box 30 points below the page's top edge, in PDF's upward y
            PDRectangle rect = widget.getRectangle();
            // With page height 200 and the box top at 30, the lower y is 200 - 30 - 10 = 160 and
            // the upper y is 170, while x runs from 20 to 20 + 10 = 30.
            assertArrayEquals(new float[] {20, 160, 30, 170},
                    new float[] {rect.getLowerLeftX(), rect.getLowerLeftY(), rect.getUpperRightX(), rect.getUpperRightY()});
            assertTrue(widget.isHidden());
            // Hiding the box must not also lock it against input.
            assertFalse(read.isReadOnly());
        }
    }
}
