/*
 * Builds a Pdf model from an XML string that holds a text paragraph and an Image element with a
 * Title, checks that the title reaches the image's info, then saves the model and inspects the
 * saved document with PDFBox. A small blank PNG is written to a JUnit temporary directory first,
 * because the XML's File attribute points at it by path.
 */
package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An image of the model's XML, with its title, in a whole saved document.
 */
class PdfXmlImageTest
{
    @TempDir
    Path dir;

    /** An Image element with a Title read from the model's XML, then saved. */
    @Test
    void readsAnImageWithItsTitleFromXml() throws Exception
    {
        File png = dir.resolve("b.png").toFile();
        // A plain 16 by 8 RGB image is enough, since only its presence in the saved page is
        // checked.
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section><Text><Segment>Before</Segment></Text>"
                + "<Image File='" + png.getPath() + "' Type='png'><Title>Picture title</Title></Image></Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // Index 1, because the Text paragraph comes first in the section and the image is the
        // second paragraph.
        Image image = (Image) pdf.getSections().get_Item(0).getParagraphs().get_Item(1);
        assertEquals("Picture title", image.getImageInfo().getTitle());

        try (PDDocument doc = PdfSaveTest.save(pdf, dir))
        {
            // An XObject name among the first page's resources shows that the image was embedded.
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext());
            // The title is looked for in the extracted text after runs of whitespace are collapsed
            // to one space, so line breaks around it don't matter.
            assertTrue(new org.apache.pdfbox.text.PDFTextStripper().getText(doc).replaceAll("\\s+", " ").contains("Picture title"));
        }
    }
}
