package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1's image and form field in a whole saved document: a section with a PNG image and a text
 * field, saved by the generator and read back with PDFBox.
 */
class PdfImageFieldSaveTest
{
    @TempDir
    Path dir;

    @Test
    void savesAnImageAndATextField() throws Exception
    {
        BufferedImage picture = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 8; y++)
                picture.setRGB(x, y, x < 8 ? 0xFF0000 : 0x0000FF);
        File png = dir.resolve("a.png").toFile();
        ImageIO.write(picture, "png", png);

        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        Text heading = new Text();
        Segment segment = new Segment(heading);
        segment.setContent("Picture and field");
        heading.getSegments().add(segment);
        section.getParagraphs().add(heading);
        Image image = new Image();
        image.getImageInfo().setFile(png.getPath());
        image.getImageInfo().setImageFileType(ImageFileType.Png);
        image.getImageInfo().setFixWidth(160);
        image.getImageInfo().setFixHeight(80);
        section.getParagraphs().add(image);

        FormField field = new FormField();
        field.setFormFieldType(4);
        field.setFieldName("name");
        field.setFieldValue("Jane Doe");
        field.setTextFontName("Helvetica");
        field.setTextFontSize(10);
        field.setFormWidth(150);
        field.setFormHeight(20);
        section.getParagraphs().add(field);

        File out = dir.resolve("out.pdf").toFile();
        pdf.save(out.getPath());

        try (PDDocument doc = PDDocument.load(out))
        {
            PDPage page = doc.getPage(0);
            PDImageXObject found = null;
            for (COSName name : page.getResources().getXObjectNames())
            {
                if (page.getResources().getXObject(name) instanceof PDImageXObject)
                    found = (PDImageXObject) page.getResources().getXObject(name);
            }
            assertTrue(found != null, "no image on the page");
            assertEquals(16, found.getWidth());
            assertEquals(0xFF0000, found.getImage().getRGB(2, 4) & 0xFFFFFF);

            PDAnnotation widget = null;
            for (PDAnnotation annotation : page.getAnnotations())
            {
                if ("Widget".equals(annotation.getSubtype()))
                    widget = annotation;
            }
            assertTrue(widget != null, "no field widget on the page");
            assertEquals("name", widget.getCOSObject().getString(COSName.T));
            assertEquals("Jane Doe", widget.getCOSObject().getString(COSName.V));
            assertEquals(150f, widget.getRectangle().getWidth(), 0.5f);
        }
    }

    /** Job 2's image: an Image element with a Title read from the model's XML, then saved. */
    @Test
    void readsAnImageWithItsTitleFromXml() throws Exception
    {
        File png = dir.resolve("b.png").toFile();
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section><Text><Segment>Before</Segment></Text>"
                + "<Image File='" + png.getPath() + "' Type='png'><Title>Picture title</Title></Image></Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Image image = (Image) pdf.getSections().get_Item(0).getParagraphs().get_Item(1);
        assertEquals("Picture title", image.getImageInfo().getTitle());

        File out = dir.resolve("xml.pdf").toFile();
        pdf.save(out.getPath());
        try (PDDocument doc = PDDocument.load(out))
        {
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext());
            assertTrue(new org.apache.pdfbox.text.PDFTextStripper().getText(doc).contains("Picture title"));
        }
    }
}
