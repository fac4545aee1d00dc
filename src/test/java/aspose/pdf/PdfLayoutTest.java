package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Where the generator lays its pages out: text at the margin and line under line, text measured and
 * wrapped, tables as grids with their borders, headers and footers on every page. Positions are read
 * from the content stream (the x, y of each text's Tm, the m/l of each stroked line): the text-state
 * operators are blank, so readers place the glyphs themselves at size 0.
 */
class PdfLayoutTest
{
    @TempDir
    Path dir;

    /** What a page shows: each string with its x, y, and each line x1, y1, x2, y2 with its stroke colour r, g, b. */
    private static final class Content
    {
        final List<String> strings = new ArrayList<>();
        final List<float[]> places = new ArrayList<>();
        final List<float[]> lines = new ArrayList<>();

        float[] place(String string)
        {
            int index = strings.indexOf(string);
            assertTrue(index >= 0, string + " not in " + strings);
            return places.get(index);
        }
    }

    private static Content content(PDPage page) throws Exception
    {
        PDFStreamParser parser = new PDFStreamParser(page);
        parser.parse();
        Content content = new Content();
        List<Float> operands = new ArrayList<>();
        float[] at = new float[2];
        float[] moveTo = new float[2];
        float[] stroke = new float[3];
        for (Object token : parser.getTokens())
        {
            if (token instanceof COSNumber)
                operands.add(((COSNumber) token).floatValue());
            else if (token instanceof COSString)
                content.strings.add(((COSString) token).getString());
            else if (token instanceof Operator)
            {
                String name = ((Operator) token).getName();
                int n = operands.size();
                if (name.equals("Tm"))
                    at = new float[] { operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("Tj"))
                    content.places.add(at);
                else if (name.equals("RG"))
                    stroke = new float[] { operands.get(n - 3), operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("m"))
                    moveTo = new float[] { operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("l"))
                    content.lines.add(new float[] { moveTo[0], moveTo[1], operands.get(n - 2), operands.get(n - 1), stroke[0], stroke[1], stroke[2] });
                operands.clear();
            }
        }
        return content;
    }

    private static Text text(Section section, String content, String font, float size)
    {
        Text text = new Text();
        Segment segment = new Segment(text);
        segment.setContent(content);
        segment.getTextInfo().setFontName(font);
        segment.getTextInfo().setFontSize(size);
        text.getSegments().add(segment);
        section.getParagraphs().add(text);
        return text;
    }

    private PDDocument save(Pdf pdf) throws Exception
    {
        File file = dir.resolve("layout.pdf").toFile();
        pdf.save(file.getPath());
        return PDDocument.load(file);
    }

    /** Jobs 1 and 2: each text starts at the section's left margin (the first line indented), each one below the one before. */
    @Test
    void textStartsAtTheMarginBelowTheTextBefore() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        section.getPageInfo().getMargin().setLeft(50);
        text(section, "Bold heading", "Helvetica-Bold", 16);
        text(section, "Italic body", "Times-Italic", 11).setFirstLineIndent(20);
        try (PDDocument document = save(pdf))
        {
            Content page = content(document.getPage(0));
            float[] heading = page.place("Bold heading");
            float[] body = page.place("Italic body");
            assertEquals(50, heading[0], 0.01);
            assertEquals(70, body[0], 0.01);
            float top = section.getPageInfo().getPageHeight() - section.getPageInfo().getMargin().getTop();
            assertTrue(heading[1] < top - 10 && heading[1] > top - 16, "heading at " + heading[1]);
            assertTrue(body[1] < heading[1] - 10 && body[1] > heading[1] - 16, "body at " + body[1]);
        }
    }

    /** Job 3: a text is measured with its font's widths, so it wraps where the next word no longer fits. */
    @Test
    void textWrapsAtItsMeasuredWidth() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        String words = "The quick brown fox jumps over the lazy dog and keeps on running through the field";
        text(section, words, "Helvetica", 12);
        float room = 150;
        section.getPageInfo().getMargin().setRight(section.getPageInfo().getPageWidth() - 90 - room);
        try (PDDocument document = save(pdf))
        {
            Content page = content(document.getPage(0));
            List<String> lines = new ArrayList<>(page.strings.subList(0, page.strings.indexOf(page.strings.stream()
                    .filter(s -> s.startsWith("Evaluation")).findFirst().get())));
            assertTrue(lines.size() > 2, lines.toString());
            assertEquals(words, String.join(" ", lines).replaceAll("\\s+", " ").trim());
            String[] all = words.split(" ");
            int next = 0;
            for (int i = 0; i < lines.size(); i++)
            {
                String line = lines.get(i).trim();
                next += line.split(" ").length;
                float width = PDType1Font.HELVETICA.getStringWidth(line) * 12 / 1000f;
                assertTrue(width <= room + 1, line + " is " + width + " wide");
                if (next < all.length)
                    assertTrue(PDType1Font.HELVETICA.getStringWidth(line + " " + all[next]) * 12 / 1000f > room - 1, line);
                assertEquals(90, page.places.get(i)[0], 0.01);
            }
        }
    }
}
