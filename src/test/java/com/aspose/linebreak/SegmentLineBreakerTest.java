package com.aspose.linebreak;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.engine.layout.pages.PageLayout;
import com.aspose.engine.layout.pages.PageRegion;
import com.aspose.engine.model.Document;
import com.aspose.layout.metrics.Spacing;
import com.aspose.ms.System.Collections.ArrayList;
import org.junit.jupiter.api.Test;

/** A paragraph of words, hyphenation points and a long word broken into lines. */
class SegmentLineBreakerTest {

    static final int CHAR = 10;
    static final int JUSTIFY = 70;

    /** Words as boxes (10 per character), spaces as glue, "-" inside a word as a flagged hyphen penalty. */
    static LineOutput paragraph(String text) {
        LineOutput out = new LineOutput();
        String[] words = text.split(" ");
        for (int w = 0; w < words.length; w++) {
            if (w > 0) {
                out.add(new Element(CHAR, CHAR, 4));
            }
            String[] parts = words[w].split("-");
            for (int p = 0; p < parts.length; p++) {
                if (p > 0) {
                    out.add(new PenaltyElement(5, 50, true, 9));
                }
                out.add(new ContentElement(parts[p].length() * CHAR));
            }
        }
        out.add(new PenaltyElement(0, Element.INFINITY, false, 9));
        out.add(new Element(0, 100000, 0));
        out.add(new PenaltyElement(0, -Element.INFINITY, false, 9));
        return out;
    }

    /** Natural width of the line from element first to the break at element end (glue at either edge dropped). */
    static int width(LineOutput out, int first, int end) {
        while (first < end && !out.getElement(first).isBox()) {
            first++;
        }
        int w = 0;
        for (int i = first; i < end; i++) {
            if (!out.getElement(i).isPenalty()) {
                w += out.getElement(i).getWidth();
            }
        }
        if (out.getElement(end).isPenalty()) {
            w += out.getElement(end).getWidth();
        }
        return w;
    }

    static final String TEXT = "lorem ipsum dolor ex-tra-or-di-nary sit supercalifragilisticexpialidocious amet consec-te-tur adi-pis-cing elit";

    @Test
    void paragraphBreaksAtSpacesAndHyphensAndTheLongWordOverflows() {
        LineOutput out = paragraph(TEXT);
        int[] overflow = {-1, 0};
        SegmentLineBreaker breaker = new SegmentLineBreaker(new ClipState("p"), null,
                (line, amount) -> { overflow[0] = line; overflow[1] = amount; },
                JUSTIFY, 135, new Spacing(0, 0, 0), false, false, false);
        int lines = breaker.breakLines(out, 200, 1.0, true);
        ArrayList result = breaker.getLines();
        assertEquals(lines, result.size());
        boolean hyphenated = false;
        int first = 0;
        int longLine = -1;
        for (int i = 0; i < result.size(); i++) {
            LineInfo.Item line = (LineInfo.Item) result.get_Item(i);
            Element end = out.getElement(line.lineNumber);
            // a line ends only at a space after a word or at a hyphenation point (or the paragraph's end)
            assertFalse(end.isBox(), "line " + i + " ends inside a word");
            assertTrue(end.isGlue() ? out.getElement(line.lineNumber - 1).isBox() : end.getPenalty() < Element.INFINITY);
            hyphenated |= end.isPenalty() && ((PenaltyElement) end).isFlagged();
            int w = width(out, first, line.lineNumber);
            if (w == "supercalifragilisticexpialidocious".length() * CHAR) {
                longLine = i;
            } else if (i < result.size() - 1) {
                // justified lines fit within their glue's shrink
                assertTrue(w <= 200 + 4 * 10, "line " + i + " is " + w + " wide");
                assertTrue(line.ratio >= -1, "line " + i + " ratio " + line.ratio);
            }
            first = line.lineNumber + 1;
        }
        assertTrue(hyphenated, "no line ends at a hyphen");
        // the long word stands alone on its line, which overflows by its excess width
        assertTrue(longLine >= 0, "the long word shares a line");
        assertEquals(longLine, overflow[0]);
        assertEquals("supercalifragilisticexpialidocious".length() * CHAR - 200, overflow[1]);
    }

    /** The widths of the lines text is broken into. */
    static String lineWidths(String text, int width, boolean strict) {
        LineOutput out = paragraph(text);
        SegmentLineBreaker breaker = new SegmentLineBreaker(new ClipState("p"), null, null,
                JUSTIFY, 135, new Spacing(0, 0, 0), strict, false, false);
        breaker.breakLines(out, width, 1.0, true);
        StringBuilder widths = new StringBuilder();
        int first = 0;
        for (int i = 0; i < breaker.getLines().size(); i++) {
            int end = ((LineInfo.Item) breaker.getLines().get_Item(i)).lineNumber;
            widths.append(i == 0 ? "" : " ").append(width(out, first, end));
            first = end + 1;
        }
        return widths.toString();
    }

    @Test
    void wordWiderThanTheLineOverflowsAloneAfterTheFullestLine() {
        String word = " pneumonoultramicroscopicsilicovolcanoconiosis from the dust of the mine";
        // the word alone overflows least; the line before it takes "had" at ratio -0.5 rather than
        // leaving it alone on a line; strict mode finds no wider line to recover into
        assertEquals("270 450 250", lineWidths("the doctor said the patient" + word, 260, false));
        assertEquals("310 450 250", lineWidths("the doctor said the patient had" + word, 300, false));
        assertEquals("310 450 250", assertTimeoutPreemptively(java.time.Duration.ofSeconds(10),
                () -> lineWidths("the doctor said the patient had" + word, 300, true)));
        // where every word fits, short lines are forced rather than one that overflows
        assertEquals("120 80 60 60", lineWidths("it be the is by an of doctor little", 110, false));
    }

    @Test
    void lineWidthsComeFromThePages() {
        // pages of two lines: the first page's lines are 200 long, the next pages' 120
        PageLayout layout = new PageLayout() {
            public int getFirstPageIndex() { return 1; }
            public boolean isComplete() { return false; }
            public String getPageTitle(int index) { return String.valueOf(index); }
            public PageRegion createRegion(int index, boolean first, boolean last, boolean empty) {
                return new PageRegion(2, index == 1 ? 200 : 120, 500, null);
            }
        };
        PageIndex pages = new PageIndex(new Document("doc"), layout);
        pages.reset(1, 0, false);
        assertEquals(200, pages.getLineWidth(1));
        assertEquals(120, pages.getLineWidth(2));
        assertTrue(pages.hasLineBreak(1));
        assertFalse(pages.hasLineBreak(2));

        LineOutput out = paragraph("lorem ipsum dolor sit amet consec-te-tur adi-pis-cing elit sed do eius-mod tem-por");
        SegmentLineBreaker breaker = new SegmentLineBreaker(new ClipState("p"), pages, null,
                JUSTIFY, 135, new Spacing(0, 0, 0), false, false, false);
        breaker.breakLines(out, 999, 1.0, true);
        ArrayList result = breaker.getLines();
        int first = 0;
        for (int i = 0; i < result.size() - 1; i++) {
            LineInfo.Item line = (LineInfo.Item) result.get_Item(i);
            int w = width(out, first, line.lineNumber);
            int available = i < 2 ? 200 : 120;
            assertTrue(w <= available + 40 && w > available - 60, "line " + i + " is " + w + " for " + available);
            first = line.lineNumber + 1;
        }
        assertTrue(result.size() >= 4);
    }

    @Test
    void segmentsArePlacedInOrderFromTheLineOfTheirAnchor() {
        // a note of 60 + 10 + 60 anchored in "cc"; it cannot go on one 100-wide line with its
        // anchor, so it is split at its glue and continues on the next line
        ArrayList note = new ArrayList();
        note.addItem(new ContentElement(60));
        note.addItem(new Element(10, 5, 2));
        note.addItem(new ContentElement(60));
        ArrayList notes = new ArrayList();
        notes.addItem(note);
        LineOutput out = new LineOutput();
        String[] words = "aa bbb cc dddd ee ff gggg hh".split(" ");
        int anchor = -1;
        for (int w = 0; w < words.length; w++) {
            if (w > 0) {
                out.add(new Element(CHAR, CHAR, 4));
            }
            if (w == 2) {
                anchor = out.size();
                out.add(new SegmentedElement(words[w].length() * CHAR, notes));
            } else {
                out.add(new ContentElement(words[w].length() * CHAR));
            }
        }
        out.add(new PenaltyElement(0, Element.INFINITY, false, 9));
        out.add(new Element(0, 100000, 0));
        out.add(new PenaltyElement(0, -Element.INFINITY, false, 9));
        SegmentLineBreaker breaker = new SegmentLineBreaker(new ClipState("p"), null, null,
                JUSTIFY, 135, new Spacing(10, 0, 0), false, false, false);
        breaker.breakLines(out, 100, 1.0, true);
        ArrayList lines = breaker.getLines();
        int placed = -1;
        for (int i = 0; i < lines.size(); i++) {
            LineInfo.Item line = (LineInfo.Item) lines.get_Item(i);
            if (line.lineNumber < anchor) {
                // nothing of the note before the line holding its anchor
                assertEquals(-1, line.lastItem);
            } else if (line.lastSegment == 0 && line.lastItem > placed) {
                // each line takes the note on from where the line before left it
                assertEquals(placed + 1, line.firstItem);
                placed = line.lastItem;
            }
        }
        assertEquals(2, placed);
        assertSame(note, breaker.getSegment(0));
    }

    @Test
    void noteLeftAfterTheLastLineGoesOnALineOfItsOwn() {
        // two notes of 40 anchored in the last word: the first fits on the anchor's line, the
        // second is left over and takes a line after it
        ArrayList notes = new ArrayList();
        for (int n = 0; n < 2; n++) {
            ArrayList note = new ArrayList();
            note.addItem(new ContentElement(40));
            notes.addItem(note);
        }
        LineOutput out = new LineOutput();
        String[] words = "aa bbb cc dddd".split(" ");
        for (int w = 0; w < words.length; w++) {
            if (w > 0) {
                out.add(new Element(CHAR, CHAR, 4));
            }
            out.add(w == 3 ? new SegmentedElement(40, notes) : new ContentElement(words[w].length() * CHAR));
        }
        out.add(new PenaltyElement(0, Element.INFINITY, false, 9));
        out.add(new Element(0, 100000, 0));
        out.add(new PenaltyElement(0, -Element.INFINITY, false, 9));
        SegmentLineBreaker breaker = new SegmentLineBreaker(new ClipState("p"), null, null,
                JUSTIFY, 135, new Spacing(10, 0, 0), false, false, false);
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> breaker.breakLines(out, 100, 1.0, true));
        ArrayList lines = breaker.getLines();
        assertEquals(3, lines.size());
        assertEquals(0, ((LineInfo.Item) lines.get_Item(1)).lastSegment);
        assertEquals(1, ((LineInfo.Item) lines.get_Item(2)).lastSegment);
    }
}
