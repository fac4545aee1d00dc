/*
 * Checks page geometry in saved PDFs. Each test builds a Pdf model, either by hand or through
 * bindXML, and saves it with PdfSaveTest.save into its own temporary directory. It then passes a
 * page to content, which replays the page's content-stream operators in order and records where
 * each string is shown and which lines are stroked. The assertions compare those coordinates with
 * margins, indents, column widths, font metrics and page bands. Content.place finds a string by
 * its exact text, so tests use distinct strings or index places directly where position in the
 * stream matters.
 */
package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static aspose.pdf.PdfSaveTest.save;
import static aspose.pdf.PdfSaveTest.text;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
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
    /**
     * JUnit gives each test a fresh directory, and save always writes out.pdf into it, so tests
     * never see each other's files.
     */
    @TempDir
    Path dir;

    /** What a page shows: each string with its x, y, and each line x1, y1, x2, y2 with its stroke colour r, g, b and its width. */
    private static final class Content
    {
        /**
         * The strings and places lists are parallel: index i of places belongs to strings[i] only
         * while every string token in the stream is shown by one Tj.
         */
        final List<String> strings = new ArrayList<>();
        final List<float[]> places = new ArrayList<>();
        /**
         * Each entry is float[8]; tests read l[4] as red, l[6] as blue and l[7] as stroke width.
         */
        final List<float[]> lines = new ArrayList<>();

        /**
         * indexOf returns the first match, so a repeated string always resolves to its first
         * occurrence; a missing one fails the test and prints every string found.
         */
        float[] place(String string)
        {
            int index = strings.indexOf(string);
            assertTrue(index >= 0, string + " not in " + strings);
            return places.get(index);
        }
    }

    /**
     * Numbers pile up as operands until an operator consumes them, which follows PDF's postfix
     * syntax. Locals track the graphics state that matters here: the text position from the last
     * Tm, the stroke colour from the last RG, the width from the last w and the current point from
     * the last m.
     */
    private static Content content(PDPage page) throws Exception
    {
        PDFStreamParser parser = new PDFStreamParser(page);
        parser.parse();
        Content content = new Content();
        List<Float> operands = new ArrayList<>();
        // A Tj before any Tm is recorded at the origin.
        float[] at = new float[2];
        float[] moveTo = new float[2];
        float[] stroke = new float[3];
        // Starts at 1, PDF's default line width, so lines stroked before any w still get a width.
        float width = 1;
        for (Object token : parser.getTokens())
        {
            if (token instanceof COSNumber)
                operands.add(((COSNumber) token).floatValue());
            else if (token instanceof COSString)
                content.strings.add(((COSString) token).getString());
            else if (token instanceof Operator)
            {
                String name = ((Operator) token).getName();
                // The last n - k operands are the operator's own arguments. For Tm only the final
                // two (the translation) are kept: "1 0 0 1 90 700 Tm" gives at = {90, 700}.
                int n = operands.size();
                if (name.equals("Tm"))
                    at = new float[] { operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("Tj"))
                    content.places.add(at);
                else if (name.equals("RG"))
                    stroke = new float[] { operands.get(n - 3), operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("w"))
                    width = operands.get(n - 1);
                else if (name.equals("m"))
                    moveTo = new float[] { operands.get(n - 2), operands.get(n - 1) };
                else if (name.equals("l"))
                    content.lines.add(new float[] { moveTo[0], moveTo[1], operands.get(n - 2), operands.get(n - 1), stroke[0], stroke[1], stroke[2], width });
                // Cleared after every operator, handled or not (BT, Tf, re, S and so on), so
                // leftover numbers never reach the next operator.
                operands.clear();
            }
        }
        return content;
    }

    /** Each text starts at the section's left margin (the first line indented), each one below the one before. */
    @Test
    void textStartsAtTheMarginBelowTheTextBefore() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        section.getPageInfo().getMargin().setLeft(50);
        text(section, "Bold heading", "Helvetica-Bold", 16);
        text(section, "Italic body", "Times-Italic", 11).setFirstLineIndent(20);
        try (PDDocument document = save(pdf, dir))
        {
            Content page = content(document.getPage(0));
            float[] heading = page.place("Bold heading");
            float[] body = page.place("Italic body");
            // The heading's x is exactly the left margin, 50; the body adds its first-line indent,
            // 50 + 20 = 70.
            assertEquals(50, heading[0], 0.01);
            assertEquals(70, body[0], 0.01);
            // Top of the content area; the 16pt heading's baseline must fall between 10 and 16
            // points below it.
            float top = section.getPageInfo().getPageHeight() - section.getPageInfo().getMargin().getTop();
            assertTrue(heading[1] < top - 10 && heading[1] > top - 16, "heading at " + heading[1]);
            // The next text's baseline must step down by 10 to 16 points from the heading's.
            assertTrue(body[1] < heading[1] - 10 && body[1] > heading[1] - 16, "body at " + body[1]);
        }
    }

    /** Segments of two sizes in one text share each line's baseline, and the wrapped line goes below them. */
    @Test
    void mixedSizesShareTheBaseline() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        // text returns the Text holding the 16pt bold segment, so a second, smaller segment can be
        // appended to the same paragraph.
        Text text = text(section, "Bold start ", "Helvetica-Bold", 16);
        Segment italic = new Segment(text);
        italic.setContent("then italic small words following on the same line and more words to wrap it around");
        italic.getTextInfo().setFontName("Times-Italic");
        italic.getTextInfo().setFontSize(11);
        text.getSegments().add(italic);
        try (PDDocument document = save(pdf, dir))
        {
            Content page = content(document.getPage(0));
            float bold = page.place("Bold start ")[1];
            // places[1] is taken as the first line's part of the italic segment and places[2] as
            // its wrapped continuation, so both must follow the bold string directly in the
            // stream.
            assertEquals(bold, page.places.get(1)[1], 0.01);
            assertTrue(page.places.get(2)[1] < bold - 10, "second line at " + page.places.get(2)[1]);
        }
    }

    /** A text is measured with its font's widths, so it wraps where the next word no longer fits. */
    @Test
    void textWrapsAtItsMeasuredWidth() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        String words = "The quick brown fox jumps over the lazy dog and keeps on running through the field";
        text(section, words, "Helvetica", 12);
        float room = 150;
        // The right margin is set so that 150 points remain after the left margin of 90 that the x
        // assertions expect. For example, a page 600 wide gets a right margin of 360, and 600 - 90
        // - 360 = 150.
        section.getPageInfo().getMargin().setRight(section.getPageInfo().getPageWidth() - 90 - room);
        try (PDDocument document = save(pdf, dir))
        {
            Content page = content(document.getPage(0));
            // The wrapped lines are every string before the first one starting with "Evaluation",
            // so the notice must come after the body in the stream.
            List<String> lines = new ArrayList<>(page.strings.subList(0, page.strings.indexOf(page.strings.stream()
                    .filter(s -> s.startsWith("Evaluation")).findFirst().get())));
            assertTrue(lines.size() > 2, lines.toString());
            // Joining the lines back must give the text word for word, so wrapping neither drops
            // nor repeats a word.
            assertEquals(words, String.join(" ", lines).replaceAll("\\s+", " ").trim());
            String[] all = words.split(" ");
            int next = 0;
            for (int i = 0; i < lines.size(); i++)
            {
                String line = lines.get(i).trim();
                // next counts the words used so far, so all[next] is the first word of the
                // following line.
                next += line.split(" ").length;
                // AFM widths are in thousandths of an em, so ×12/1000 gives points at 12pt: 5000
                // units becomes 60 points.
                float width = PDType1Font.HELVETICA.getStringWidth(line) * 12 / 1000f;
                assertTrue(width <= room + 1, line + " is " + width + " wide");
                // With one point of slack each way, each line fits and the next word would not,
                // which means the wrap is greedy.
                if (next < all.length)
                    assertTrue(PDType1Font.HELVETICA.getStringWidth(line + " " + all[next]) * 12 / 1000f > room - 1, line);
                assertEquals(90, page.places.get(i)[0], 0.01);
            }
        }
    }

    /** A table's cells sit in its rows and columns, each drawn with the default cell border, and the table in its own border. */
    @Test
    void tableCellsSitInAGridWithTheirBorders() throws Exception
    {
        // Builds two rows of three cells whose text is the row letter plus the column index: A0 to
        // A2, then B0 to B2.
        StringBuilder rows = new StringBuilder();
        for (String row : new String[] { "A", "B" })
        {
            rows.append("<Row>");
            for (int column = 0; column < 3; column++)
                rows.append("<Cell><Text><Segment>").append(row).append(column).append("</Segment></Text></Cell>");
            rows.append("</Row>");
        }
        // Column widths 100, 120 and 140, starting at the left margin of 90, put the column edges
        // at 90, 190, 310 and 450.
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section>"
                + "<Table ColumnWidths='100 120 140'><Border><All LineWidth='2' Color='Blue'/></Border>"
                + "<DefaultCellBorder><All LineWidth='1' Color='Red'/></DefaultCellBorder>" + rows + "</Table>"
                + "<Text><Segment>After</Segment></Text></Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        try (PDDocument document = save(pdf, dir))
        {
            Content page = content(document.getPage(0));
            float[] a0 = page.place("A0");
            float[] b0 = page.place("B0");
            for (int column = 1; column < 3; column++)
            {
                float[] a = page.place("A" + column);
                float[] b = page.place("B" + column);
                // Cells of one row share a baseline, and cells of one column share an x.
                assertEquals(a0[1], a[1], 0.01);
                assertEquals(b0[1], b[1], 0.01);
                assertEquals(a[0], b[0], 0.01);
            }
            // Cell text starts at its column's left edge, within one point.
            assertEquals(190, page.place("A1")[0], 1);
            assertEquals(310, page.place("A2")[0], 1);
            assertTrue(b0[1] < a0[1] - 10, "row B at " + b0[1]);
            assertTrue(page.place("After")[1] < b0[1] - 10);
            // the columns' edges: red between the cells, blue around the table, beside each row's text
            for (float[] row : new float[][] { a0, b0 })
                for (float x : new float[] { 90, 190, 310, 450 })
                {
                    // Outer edges (90 and 450) must be blue, (0, ?, 1), and inner edges red, (1,
                    // ?, 0); green is not checked. Each vertical line must span the row's
                    // baseline.
                    float blue = x == 90 || x == 450 ? 1 : 0;
                    assertTrue(page.lines.stream().anyMatch(l -> l[0] == x && l[2] == x && l[4] == 1 - blue && l[6] == blue
                            && Math.min(l[1], l[3]) < row[1] && Math.max(l[1], l[3]) > row[1]), "line at " + x + " beside " + row[1]);
                }
            // A horizontal red line must lie between the two rows' baselines and cross x = 140,
            // which is inside the first column (90 to 190).
            assertTrue(page.lines.stream().anyMatch(l -> l[1] == l[3] && l[1] < a0[1] && l[1] > b0[1] && l[4] == 1
                    && Math.min(l[0], l[2]) < 140 && Math.max(l[0], l[2]) > 140), "red line between the rows");
        }
    }

    /** The section's header and footer are laid out on each of its pages, above and below its text. */
    @Test
    void headerAndFooterOnEveryPage() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        // 80 lines of 12pt overflow one page; the test expects exactly two.
        for (int i = 0; i < 80; i++)
            text(section, "Line " + i, "Helvetica", 12);
        for (String content : new String[] { "Page header", "Page footer" })
        {
            HeaderFooter headerFooter = new HeaderFooter();
            Text text = new Text();
            Segment segment = new Segment(text);
            segment.setContent(content);
            text.getSegments().add(segment);
            headerFooter.getParagraphs().add(text);
            if (content.endsWith("header"))
            {
                // One HeaderFooter is used for both odd and even pages, so every page takes its
                // header from it; the same holds for the footer below.
                section.setOddHeader(headerFooter);
                section.setEvenHeader(headerFooter);
            }
            else
            {
                section.setOddFooter(headerFooter);
                section.setEvenFooter(headerFooter);
            }
        }
        try (PDDocument document = save(pdf, dir))
        {
            assertEquals(2, document.getNumberOfPages());
            for (PDPage pdfPage : document.getPages())
            {
                Content page = content(pdfPage);
                float[] header = page.place("Page header");
                float[] footer = page.place("Page footer");
                // Exactly one header per page, never repeated.
                assertEquals(1, page.strings.stream().filter("Page header"::equals).count());
                assertEquals(90, header[0], 0.01);
                assertEquals(90, footer[0], 0.01);
                // The header must sit above 770 and the footer between 0 and 72, and every body
                // line must lie strictly between those bands.
                assertTrue(header[1] > 770, "header at " + header[1]);
                assertTrue(footer[1] < 72 && footer[1] > 0, "footer at " + footer[1]);
                for (int i = 0; i < page.strings.size(); i++)
                    if (page.strings.get(i).startsWith("Line "))
                        assertTrue(page.places.get(i)[1] < 770 && page.places.get(i)[1] > 72, page.strings.get(i));
            }
        }
    }

    /** Underline, strike-out and overline are stroked as thick as the font's underline thickness (Helvetica's 50/1000 em). */
    @Test
    void decorationsTakeTheFontsUnderlineThickness() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        // get_Item(0) is the only segment text created, so the decoration applies to the whole
        // string.
        text(section, "Underlined", "Helvetica", 12).getSegments().get_Item(0).getTextInfo().isUnderline(true);
        text(section, "Struck out", "Helvetica", 12).getSegments().get_Item(0).getTextInfo().isStrikeOut(true);
        text(section, "Overlined", "Helvetica", 12).getSegments().get_Item(0).getTextInfo().isOverline(true);
        try (PDDocument document = save(pdf, dir))
        {
            Content page = content(document.getPage(0));
            for (String decorated : new String[] { "Underlined", "Struck out", "Overlined" })
            {
                float y = page.place(decorated)[1];
                // A horizontal line starting at the margin (90) within 10 points of the baseline,
                // stroked 12 × 50 / 1000 = 0.6 thick.
                assertTrue(page.lines.stream().anyMatch(l -> l[0] == 90 && l[1] == l[3] && Math.abs(l[1] - y) < 10 && Math.abs(l[7] - 0.6) < 0.01),
                        decorated + " has no line 0.6 thick");
            }
        }
    }

    /** A fully justified last line of one character has no gap to spread, so it keeps its character spacing. */
    @Test
    void justifiedSingleCharacterKeepsItsSpacing() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        Text text = text(section, "A", "Helvetica", 12);
        text.getTextInfo().setAlignment(4);
        try (PDDocument document = save(pdf, dir))
        {
            // The model's character spacing is read back after saving and must still be 0, and the
            // letter stays at the margin, 90.
            assertEquals(0f, text.getSegments().get_Item(0).getTextInfo().getCharSpace());
            assertEquals(90, content(document.getPage(0)).place("A")[0], 0.01);
        }
    }
}
