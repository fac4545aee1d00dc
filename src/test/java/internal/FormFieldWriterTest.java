/*
 * Builds a one-page PDF by hand with ContentStreamWriter's object calls around one form field
 * annotation, then loads the bytes with PDFBox and checks the field. The write helper reserves ids
 * for the catalog, the page tree, the page and the field, and lets the test's fill step put
 * widgets on the AnnotationInfo. It then opens the field object for FormFieldWriter to complete
 * and writes the font, page, page tree and catalog objects and the trailer. Three cases cover a
 * text field, a check box and a two-button radio group.
 */
package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.ms.System.Drawing.e;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.junit.jupiter.api.Test;

/**
 * The field writer writes a field's dictionary and its appearance streams
 * into a file made with the content writer's own object calls, and PDFBox reads the field back.
 */
class FormFieldWriterTest
{
    /** A one-page file whose page holds the field annotation that fill writes into the writer. */
    private static PDDocument write(java.util.function.BiConsumer<ContentStreamWriter, AnnotationInfo> fill) throws Exception
    {
        // One font table entry is filled in so the appearance streams have a Helvetica font to
        // select and list in their resources; the text field test expects it as /F1.
        ContentStreamWriter w = new ContentStreamWriter();
        FontTable fonts = w.getFontTable();
        fonts.count = 1;
        fonts.entries[0].name = "Helvetica";
        fonts.entries[0].resourceId = 1;

        // These four ids are taken before fill runs, so any ids the fill step draws (the radio
        // test takes two more) come after them.
        int catalogId = w.nextObjectId();
        int pagesId = w.nextObjectId();
        int pageId = w.nextObjectId();
        AnnotationInfo field = new AnnotationInfo();
        field.type = 6;
        field.objectId = w.nextObjectId();
        fill.accept(w, field);

        // The field object is opened here, its dictionary begun and given /Type/Annot and the page
        // back-reference, and writeFormFields writes the field's own entries and appearance
        // streams from the widgets.
        w.startObject(field.objectId);
        w.beginDictionary();
        w.writeOperator("/Type/Annot\n/P " + pageId + " 0 R\n");
        FormFieldWriter.writeFormFields(w, field);

        // The font dictionary goes at the object number held in the font table entry, so the font
        // references in the appearance resources resolve to it.
        w.startObject(fonts.entries[0].objectNumber);
        w.writeOperator("<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>\n");
        w.endObject();
        w.startObject(pageId);
        w.writeOperator("<</Type/Page/Parent " + pagesId + " 0 R/MediaBox[0 0 612 792]/Annots[" + field.objectId + " 0 R]>>\n");
        w.endObject();
        w.startObject(pagesId);
        w.writeOperator("<</Type/Pages/Kids[" + pageId + " 0 R]/Count 1>>\n");
        w.endObject();
        // The catalog's AcroForm lists the field object, which is how getAcroForm().getField finds
        // the field by name.
        w.startObject(catalogId);
        w.writeOperator("<</Type/Catalog/Pages " + pagesId + " 0 R/AcroForm<</Fields[" + field.objectId + " 0 R]>>>>\n");
        w.endObject();
        // The catalog is the trailer's root, and PDDocument.load parses the whole byte array, so a
        // malformed object makes the test fail at this point.
        w.writeTrailer(catalogId, 0);
        return PDDocument.load(w.toArray());
    }

    /**
     * Applies the style every single-widget test shares: font Helvetica at size 10, a border, the
     * field name, and the rectangle from (100,700) to (300,720), which is 200 points wide.
     */
    private static FieldAppearance style(ContentStreamWriter w, FieldAppearance field, String name)
    {
        field.setFontName("Helvetica");
        field.setFont(null);
        field.setFontSize(10);
        field.setTextColor(e.a(0, 0, 0));
        field.setBackgroundColor(e.a(255, 255, 255));
        field.setBorderColor(e.a(0, 0, 255));
        field.setBordered(true);
        field.setRectangle(new FieldRectangle(100, 700, 300, 720), FieldStyle.DEFAULT);
        field.setFieldName(name);
        return field;
    }

    @Test
    void textFieldIsReadBackWithItsValueAndAppearance() throws Exception
    {
        try (PDDocument doc = write((w, annotation) -> {
            // A max length of 20 is passed to createText and is read back as MaxLen. The value
            // holds parentheses so that the appearance stream has to escape them.
            FieldAppearance field = style(w, FieldAppearance.createText(w, false, false, 20), "name");
            field.setValue("Jane (Doe)");
            annotation.widgets.addItem(field);
        }))
        {
            PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
            PDTextField field = (PDTextField) form.getField("name");
            assertEquals("Jane (Doe)", field.getValueAsString());
            assertEquals(20, field.getMaxLen());

            PDAnnotationWidget widget = field.getWidgets().get(0);
            assertEquals(200f, widget.getRectangle().getWidth(), 0.01f);
            String appearance = new String(widget.getNormalAppearanceStream().getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(appearance.contains("/F1 10 Tf"), appearance);
            // Inside the PDF string literal the parentheses appear with a backslash before each;
            // the doubled backslashes here are Java escaping.
            assertTrue(appearance.contains("(Jane \\(Doe\\)) Tj"), appearance);
            // the font the appearance selects is in the appearance's resources
            assertTrue(widget.getNormalAppearanceStream().getResources().getFont(COSName.getPDFName("F1")) != null);
        }
    }

    @Test
    void checkBoxHasOnAndOffAppearancesAndShowsItsState() throws Exception
    {
        try (PDDocument doc = write((w, annotation) -> {
            FieldAppearance box = style(w, FieldAppearance.createCheckBox(w), "agree");
            box.setChecked(true);
            annotation.widgets.addItem(box);
        }))
        {
            PDCheckBox box = (PDCheckBox) doc.getDocumentCatalog().getAcroForm().getField("agree");
            // The check box's on state is named On, and after setChecked(true) the widget's
            // current appearance state is On as well.
            assertEquals("On", box.getOnValue());
            List<PDAnnotation> annotations = doc.getPage(0).getAnnotations();
            PDAnnotationWidget widget = (PDAnnotationWidget) annotations.get(0);
            assertEquals("On", widget.getAppearanceState().getName());
            // The normal appearance is a sub-dictionary keyed by state name, and it must hold both
            // an On and an Off stream.
            String on = new String(widget.getAppearance().getNormalAppearance().getSubDictionary().get(COSName.getPDFName("On"))
                    .getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            String off = new String(widget.getAppearance().getNormalAppearance().getSubDictionary().get(COSName.Off)
                    .getContentStream().toByteArray(), StandardCharsets.ISO_8859_1);
            // the check mark is drawn in the on state only
            assertTrue(on.contains(" l S"), on);
            assertTrue(!off.contains(" l S"), off);
        }
    }

    @Test
    void radioGroupWritesItsButtonsAsKidsWithOnlyTheCheckedOneOn() throws Exception
    {
        try (PDDocument doc = write((w, annotation) -> {
            aspose.pdf.FormField model = new aspose.pdf.FormField();
            // Index 1 selects the second button. The loop marks each item checked only when its
            // index equals this one, so exactly one button is on.
            model.setRadioButtonCheckedIndex(1);
            FieldAppearance group = FieldAppearance.createRadioGroup(w, true);
            group.setFieldName("choice");
            for (int i = 0; i < 2; i++)
            {
                aspose.pdf.RadioButton button = new aspose.pdf.RadioButton();
                // The first value grows by 30 per button (100, then 130), and the second widget's
                // rectangle is later expected to start at x 130.
                button.c(100f + 30 * i);
                button.d(600f);
                button.e(12f);
                button.f(12f);
                FieldAppearance item = FieldAppearance.createRadioItem(w, model, button);
                item.checked = i == model.getRadioButtonCheckedIndex();
                group.addKid(item);
            }
            group.setFontName("Helvetica");
            group.setFont(null);
            // The group goes in first and then each of its kids, and the two reserved ids match
            // the two kids.
            annotation.widgets.addItem(group);
            for (int i = 0; i < group.getKids().size(); i++)
                annotation.widgets.addItem(group.getKids().get_Item(i));
            annotation.widgetIds = new int[] { w.nextObjectId(), w.nextObjectId() };
        }))
        {
            PDRadioButton radio = (PDRadioButton) doc.getDocumentCatalog().getAcroForm().getField("choice");
            List<PDAnnotationWidget> widgets = radio.getWidgets();
            assertEquals(2, widgets.size());
            // Only the checked button shows an on state. Its state name here is On2, while the
            // unchecked button is Off.
            assertEquals("Off", widgets.get(0).getAppearanceState().getName());
            assertEquals("On2", widgets.get(1).getAppearanceState().getName());
            assertEquals(130f, widgets.get(1).getRectangle().getLowerLeftX(), 0.01f);
        }
    }
}
