/*
 * Lays out and draws a paragraph made of text segments. layoutTextBlock walks the segments once:
 * it selects fonts, resolves tabs and fields, and either adds a segment to the current line or
 * hands it to layoutLine, which splits it through splitSegment, closes the line, aligns it and
 * records decorations. Line state (first index, height, first-line flag, placement flag) passes
 * between the two in one-element arrays. Several paths insert placeholder segments and step the
 * index back to retry a segment on a new line. renderText later reads the stored positions, widths
 * and rectangle chains to emit text, inline objects, links and borders.
 */
package internal;

import aspose.pdf.Annotation;
import aspose.pdf.Attachment;
import aspose.pdf.Cell;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Rectangle;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.TabStop;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Char;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.q;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Renders text segments and paragraphs onto a PDF content stream and performs
 * word wrapping, line-width measuring, and text-stream layout. This is an
 * internal engine class — not part of the public API.
 */
final class TextPainter {

    static {
        new CultureInfo("");
        new CultureInfo("", false).getNumberFormat();
    }

    /**
     * Lays out the segments of a paragraph one after another, moving the
     * cursor with each segment and flowing into the next column when the
     * cursor has moved down.
     *
     * @param pdf the owning {@link Pdf} instance
     * @param section the current layout {@link Section}
     * @param table the enclosing table
     * @param text the parent {@link Text} structure
     * @param cursor the layout cursor
     */
    static void layoutSegments(Pdf pdf, Section section, Table table,
                               Text text, PositionCursor cursor) {
        // Returns without touching the cursor for a null paragraph, a null segment list or an
        // empty one, so callers need not check first.
        if (text == null || text.getSegments() == null
                || text.getSegments().size() == 0) {
            return;
        }
        // x and baseY are the fixed origin for every segment: each iteration repositions the
        // cursor from them rather than from where the previous segment left it, so d() and i() act
        // as offsets from the paragraph start.
        float x = cursor.x;
        float baseY = cursor.getY();
        // prevCursorY holds the lowest cursor Y reached so far; it only decreases, which lets the
        // column-flow test below see a fresh downward move caused by the current segment.
        float prevCursorY = cursor.getY();

        for (int i = 0, n = text.getSegments().size(); i < n; i++) {
            Segment segment = text.getSegments().get_Item(i);
            // The parent link v is set before layout so code reached through ColumnLayout can find
            // the paragraph from the segment.
            segment.v = text;
            if (segment.getFootNote() != null) {
                segment.getFootNote().a = false;
            }
            ColumnLayout.layoutSegment(pdf, section, table, text, segment, cursor);
            // The cursor goes to baseY plus d() and x plus i(); with baseY 700 and d() -14 the
            // cursor ends at Y 686 whatever the segment did to it.
            cursor.moveY(baseY + segment.d());
            cursor.setX(x + segment.i());
            // Column flow needs a non-empty collection f on pdf, a drop of more than 0.1 below the
            // lowest Y seen before this segment, and more than 0.1 left above the bottom. A clone
            // anchored at x goes to ColumnLayout.flowColumn so the live cursor is not moved by it,
            // and the returned value is applied as a height above the bottom edge.
            if (pdf.f.size() > 0 && prevCursorY - cursor.getY() > 0.1f
                    && cursor.getY() - cursor.getBottom() > 0.1f) {
                PositionCursor cloned = DocumentBase.a(cursor);
                cloned.x = x;
                float y = ColumnLayout.flowColumn(pdf, section, cloned);
                cursor.setY(cursor.getBottom() + y);
            }
            /* No room left above the bottom edge */
            if (cursor.getY() - cursor.getBottom() <= 0.1f) {
                // Returning here skips the remaining segments and the final repositioning after
                // the loop, so the cursor stays where this segment left it.
                return;
            }
            if (prevCursorY > cursor.getY()) {
                prevCursorY = cursor.getY();
            }
        }
        // After the last segment the cursor drops to baseY minus t() and the bottom margin, and X
        // returns to the start: baseY 700, t() 40 and margin 6 give Y 654.
        cursor.moveY(baseY - text.t() - text.getMargin().getBottom());
        cursor.setX(x);
    }

    /**
     * Full-block text layout. This is the primary text layout entry point,
     * handling segment iteration, word wrapping, line breaking, cursor
     * management, tab stops, page-number fields and decorations.
     *
     * @param pdf the owning {@link Pdf} instance
     * @param section the current layout {@link Section}
     * @param table the enclosing table
     * @param row the current row
     * @param cell the current cell
     * @param text the {@link Text} paragraph to lay out
     * @param cursor the layout cursor
     * @param anchorType anchor alignment constant
     * @param hasAnchor when false, each segment gets the current line bottom
     */
    static void layoutTextBlock(Pdf pdf, Section section, Table table,
                                Row row, Cell cell, Text text,
                                PositionCursor cursor,
                                int anchorType, boolean hasAnchor) {
        // A null paragraph or an empty segment list lays out nothing, creates no page and leaves
        // the cursor as it was.
        if (text == null || text.getSegments() == null
                || text.getSegments().size() == 0) {
            return;
        }
        // writer is the ContentWriter from pdf.r(); font, spacing and leading set on it here also
        // drive the break measurements in layoutLine, which receives it.
        ContentWriter writer = pdf.r();

        /* Largest font descent among the segments */
        float lineHeight;
        {
            ContentWriter w = pdf.r();
            float descent = 0.0f;
            // Every segment gets its parent link v before anything reads it. The descent from
            // getDescent is negated and scaled by font size, so a descent of -0.2 at size 12 gives
            // 2.4; the largest such value becomes lineHeight, half of which later offsets leader
            // and underline lines.
            Iterator it = text.getSegments().iterator();
            while (it.hasNext()) {
                Segment s = (Segment) it.next();
                s.v = text;
                // specialFontUsed is set on the writer when pdf.b returns true for the segment's
                // TextInfo, and the font-adjust key is set before getFontIndex so the index
                // matches the one found when drawing.
                if (pdf.b(s.getTextInfo())) {
                    w.specialFontUsed = true;
                }
                if (pdf.isAutoFontAdjusted()) {
                    w.fontAdjustKey = s.k();
                }
                int idx = w.getFontIndex(s.getTextInfo());
                if (-w.getDescent(idx) * s.getTextInfo().getFontSize() > descent) {
                    descent = -w.getDescent(idx) * s.getTextInfo().getFontSize();
                }
            }
            lineHeight = descent;
        }
        // lineMaxHeight carries the tallest item of the current line between iterations; the
        // closing passes and layoutLine overwrite it through a one-element array.
        float lineMaxHeight = 0.0f;

        /* Largest font size among the plain text segments */
        float maxFontSize;
        {
            // Inline paragraphs are skipped, so maxFontSize reflects text only; with segments of
            // size 10 and 14 plus an image it is 14, and with only inline paragraphs it stays 0.
            // It is passed to the TextMeasurer height methods for inline items.
            float maxSize = 0.0f;
            for (int i = 0; i < text.getSegments().size(); i++) {
                Segment s = text.getSegments().get_Item(i);
                if (s.getInlineParagraph() == null) {
                    maxSize = msMath.max(s.getTextInfo().getFontSize(), maxSize);
                }
            }
            maxFontSize = maxSize;
        }

        // A page context on pdf, when present, is copied to the writer before any segment is
        // measured or drawn.
        if (pdf.q() != null) {
            writer.pageContext = pdf.q();
        }
        int segmentCount = text.getSegments().size();
        boolean isFirstLine = true;
        // startX records where this paragraph's lines begin, before the first-line indent moves
        // the cursor.
        cursor.startX = cursor.x;
        // pdf.e_3 keeps the smallest start X seen: it is replaced when larger than the cursor X or
        // within 0.1 of zero, so 72 followed by a paragraph at 54 leaves 54.
        if (pdf.e_3 > cursor.x
                || msMath.abs(pdf.e_3) < 0.1f) {
            pdf.e_3 = cursor.x;
        }
        // lineStartX is where every closed line puts the cursor back; firstLineStartX, taken after
        // the indent, anchors the cloned cursor used for column flow.
        float lineStartX = cursor.x;
        cursor.x += text.getFirstLineIndent();
        float firstLineStartX = cursor.x;
        // baseX turns absolute cursor X into the offsets stored through d(...). It starts at the
        // paragraph's p() and, inside a cell, adds each enclosing cell's b() plus its row's d()
        // and table's p(), walking outward through j().f().o() until a cell with flag i set adds
        // only its b() and stops, or no enclosing cell remains.
        float baseX = text.p();
        for (Cell c = cell; c != null; c = c.j().f().o()) {
            if (c.i) {
                baseX += c.b();
                break;
            }
            baseX += c.b() + c.j().d()
                    + c.j().f().p();
        }
        // tabAdvance holds the advance of the most recent tab; every non-tab segment resets it to
        // 0.
        float tabAdvance = -1f;
        int lineStart = 0;
        // normalizedStartX is the left edge minus the paragraph's left margin, truncated to four
        // decimals by the int cast: 12.345678 becomes 12.3456. Tab stop positions are measured
        // from it.
        float normalizedStartX = (int) ((cursor.getLeft()
                - text.getMargin().getLeft()) * 10000f) / 10000.0f;
        text.e(cursor.getWidth());
        // A Heading with d_5 set stores in c the sum of the cursor width, the left edge and its
        // own b.
        if (text instanceof Heading && ((Heading) text).d_5) {
            ((Heading) text).c = cursor.getWidth()
                    + cursor.getLeft() + ((Heading) text).b;
        }
        // With a top text border, C.b grows by the border's line width, and by 1 more when its b()
        // is 2; the cursor then drops by C.b and lineBottomY starts at -C.b, so the first line
        // begins below the border.
        if (text.C.d != null
                && text.C.d.getTop() != null) {
            text.C.b += text.getTextInfo()
                    .getTextBorder().getTop().getLineWidth();
            if (text.C.d.getTop().b() == 2) {
                text.C.b += 1f;
            }
        }
        cursor.moveY(cursor.getY() - text.C.b);
        float lineBottomY = -text.C.b;
        // -1000 means no font has been selected yet; it forces selection for the first segment
        // with content and is also passed to layoutLine for break measurement.
        int fontIndex = -1000;
        boolean needsPlacement = false;
        // A page is created up front only when pdf.k() is null, positioning type is 0 and
        // anchorType is none of 1, 2 and 3. resources is then the last page, whose number feeds
        // page-number fields and is stored on each segment.
        if (pdf.k() == null
                && text.getPositioningType() == 0
                && anchorType != 1
                && anchorType != 3
                && anchorType != 2) {
            PageBuilder.createPage(pdf, section, cursor);
        }
        ResourceRegistry resources = PageBuilder.getLastPage(pdf);
        // startY is compared with the cursor after every segment to decide whether to flow into
        // the next column.
        float startY = cursor.getY();
        // End notes are processed only when both l() and m() are false; when l() is true the
        // paragraph's d flag is set instead.
        if (!text.l() && !text.m()) {
            EndNoteUtil.processEndNotes(pdf, section, table, text,
                    cursor);
        }
        if (text.l()) {
            text.d(true);
        }
        // The loop bound is refreshed whenever segments are inserted or removed, since
        // placeholders, split tails and trailing spaces go into the same list this loop walks.
        for (int i = 0; i < segmentCount; i++) {
            Segment segment = text.getSegments().get_Item(i);
            String segContent = segment.getContent();

            /* Line-overflow placement */
            if (!text.l()
                    && !text.m()
                    && cursor.getY() > cursor.getBottom()
                            + text.C.e - 0.01f) {
                // ColumnLayout places the segment only while the cursor is above the bottom plus
                // C.e, with 0.01 of tolerance.
                ColumnLayout.layoutSegment(pdf, section, table, text,
                        segment, cursor);
            }
            /* A lone tab is drawn as a space */
            if ("\t".equals(segContent) && segmentCount == 1) {
                segContent = " ";
                segment.setContent(" ");
            }
            /* A trailing tab gets an empty segment after it */
            if ("\t".equals(segContent) && i == segmentCount - 1) {
                // The empty segment gives the trailing tab a successor; after segmentCount is
                // refreshed the tab passes the i != segmentCount - 1 test below, which the tab
                // code needs because it reads the segment after the tab.
                Segment ph = TextMeasurer.createSegment("");
                text.getSegments().add(ph);
                segmentCount = text.getSegments().size();
            }
            if (segContent != null
                    && StringExtensions.indexOf(segContent, '\u2003') >= 0) {
                // Content containing U+2003 gets a fixed font name on its TextInfo before the font
                // index is looked up below.
                segment.getTextInfo()
                        .setFontName("Arial Unicode MS");
            }

            if (!hasAnchor) {
                segment.b(lineBottomY);
            }

            /* Select the segment's font unless it continues the previous run */
            if (segment.getContent() != null
                    && !"\t".equals(segment.getContent())
                    && !"".equals(segment.getContent())
                    && (i <= 0 || fontIndex == -1000 || !segment.q)) {
                // Tabs and empty strings never change the font. A segment with q set, as split
                // tails and placeholders have, keeps the font already chosen, so a wrapped
                // remainder continues with its head's font.
                if (pdf.isAutoFontAdjusted()) {
                    writer.fontAdjustKey = segment.k();
                }
                fontIndex = writer.getFontIndex(segment.getTextInfo());
                writer.selectFont(fontIndex,
                        segment.getTextInfo().getFontSize(),
                        false);
                // Character spacing is not set for paragraph alignment 4 and word spacing not for
                // alignment 3; the justification passes below write character and word spacing to
                // segment TextInfo themselves.
                if (text.getTextInfo().getAlignment() != 4) {
                    writer.setCharSpace(segment.getTextInfo().getCharSpace());
                }
                writer.setRenderingMode(segment.getTextInfo().getRenderingMode());
                if (text.getTextInfo().getAlignment() != 3) {
                    writer.setWordSpace(segment.getTextInfo().getWordSpace());
                }
                // Leading is font size plus the paragraph's line spacing, clamped at zero: size 10
                // with spacing -12 gives -2, stored as 0. The top of the writer's state stack then
                // applies the new settings.
                writer.setLeading(segment.getTextInfo().getFontSize() + text.getTextInfo().getLineSpacing());
                if (writer.getLeading() <= 0.0f) {
                    writer.setLeading(0.0f);
                }
                writer.getStateStack().items[writer.getStateStack().top].apply();
            }

            /* Soft line-break: move the group to a new line if it does not fit */
            if (segment.r_2 >= 0) {
                float segWidth = measureSegments(
                        text, i, i + segment.r_2 + 1, pdf);
                segment.r_2 = -1;
                // The group moves to a new line when its width exceeds the space left by more than
                // 0.5, positioning type is 0, and the cursor is away from the line's start: left
                // plus first-line indent on the first line, the left edge after that. A group too
                // wide even at the start stays where it is.
                if (segWidth > cursor.getWidth()
                        + cursor.getLeft() - cursor.x
                                + 0.5f
                        && text.getPositioningType() == 0
                        && (isFirstLine
                                && msMath.abs(cursor.getLeft()
                                        + text.getFirstLineIndent()
                                        - cursor.x) > 0.5f
                                || !isFirstLine && cursor.x != cursor.getLeft())) {
                    // The placeholder has m set, so at index i it takes the not-fits path and
                    // closes the current line; i-- makes the loop revisit index i, now the
                    // placeholder, and the original segment follows on a fresh line.
                    Segment ph = new Segment("");
                    ph.q = true;
                    ph.getTextInfo().setFontSize(0.1f);
                    ph.m = true;
                    ph.f = true;
                    text.getSegments().insert(i, ph);
                    segmentCount = text.getSegments().size();
                    i--;
                    continue;
                }
            }

            if ("\t".equals(segContent)
                    && i != segmentCount - 1) {
                /* Tab-stop navigation */
                TabStop activeStop = null;
                if (text.getTabStops() != null
                        && text.getTabStops().size() > 0) {
                    Iterator stops = text.getTabStops().iterator();
                    while (stops.hasNext()) {
                        TabStop ts = (TabStop) stops.next();
                        // The first stop in list order whose absolute position, stop plus
                        // normalizedStartX, lies more than 0.1 right of the cursor is chosen. With
                        // normalizedStartX 20, cursor 95 and stops 50, 80 and 120, stop 80 gives
                        // 100 and is taken. The second test repeats the comparison with 1e-05
                        // tolerance.
                        if (cursor.x + 0.1f < ts.getPosition() + normalizedStartX
                                && !(cursor.x
                                        - ts.getPosition()
                                        - normalizedStartX > -1e-05f)) {
                            activeStop = ts;
                            break;
                        }
                    }
                }
                float tabStartX = cursor.x;
                // The tab's start is recorded relative to baseX before the cursor moves, so
                // leaders and backgrounds start at the tab's left end.
                segment.d(cursor.x - baseX);
                if (activeStop != null) {
                    // distanceToStop is how far the stop lies right of the cursor; remainingWidth
                    // is the room from the stop to the right edge of the text area.
                    float distanceToStop =
                            activeStop.getPosition()
                                    + normalizedStartX
                                    - cursor.x;
                    float remainingWidth =
                            cursor.getWidth()
                                    + text.getMargin()
                                            .getLeft()
                                    - activeStop
                                            .getPosition();
                    // text.Y takes the stop's alignment type. tabAdvance starts as the full
                    // distance, which is kept for alignment values other than 1, 2 and 3.
                    text.Y = activeStop.getAlignmentType();
                    int alignment = activeStop
                            .getAlignmentType();
                    tabAdvance = distanceToStop;
                    boolean tabWrapped = false;
                    if (alignment == 1) {
                        /* centered on the stop */
                        float segWidth =
                                TextMeasurer
                                        .measureSegmentsWidth(pdf, text, i);
                        // Half the text width is tested on each side of the stop. When both halves
                        // fit the advance is distance minus half: distance 50, width 40 give 30.
                        // If the left half would cross the cursor the advance is 0. If only the
                        // right half overflows, the text is pulled left to end at the margin:
                        // distance 50, room 10, width 40 give 20. tabWrapped is set when it
                        // overflows both ways.
                        if (segWidth / 2f <= distanceToStop
                                && remainingWidth >= segWidth / 2f) {
                            tabAdvance =
                                    distanceToStop - segWidth / 2f;
                        } else if (segWidth / 2f > distanceToStop
                                && segWidth - distanceToStop <= remainingWidth) {
                            tabAdvance = 0f;
                        } else if (segWidth / 2f > distanceToStop
                                && segWidth - distanceToStop > remainingWidth) {
                            tabAdvance = 0f;
                        } else if (segWidth / 2f > remainingWidth
                                && segWidth - remainingWidth <= distanceToStop) {
                            tabAdvance =
                                    distanceToStop + remainingWidth - segWidth;
                        } else if (segWidth / 2f > remainingWidth
                                && segWidth - remainingWidth > distanceToStop) {
                            tabWrapped = true;
                            tabAdvance = 0f;
                        }
                    } else if (alignment == 2) {
                        /* ending at the stop */
                        float segWidth =
                                TextMeasurer
                                        .measureSegmentsWidth(pdf, text, i);
                        // The text ends at the stop: width 30 and distance 50 give an advance of
                        // 20. Wider text starts at the cursor with no advance, and tabWrapped is
                        // set when its part past the stop exceeds remainingWidth.
                        if (segWidth <= distanceToStop) {
                            tabAdvance =
                                    distanceToStop - segWidth;
                        } else if (segWidth - distanceToStop <= remainingWidth) {
                            tabAdvance = 0f;
                        } else if (segWidth - distanceToStop > remainingWidth) {
                            tabWrapped = true;
                            tabAdvance = 0f;
                        }
                    } else if (alignment == 3) {
                        // Alignment 3 uses the same arithmetic as alignment 2 but takes its width
                        // from measureNumericWidth.
                        float segWidth =
                                TextMeasurer
                                        .measureNumericWidth(pdf, text, i);
                        if (segWidth <= distanceToStop) {
                            tabAdvance =
                                    distanceToStop - segWidth;
                        } else if (segWidth - distanceToStop <= remainingWidth) {
                            tabAdvance = 0f;
                        } else if (segWidth - distanceToStop > remainingWidth) {
                            tabWrapped = true;
                            tabAdvance = 0f;
                        }
                    }
                    // The resolved advance is stored through c(...) and the stop's leader type in
                    // p, which the closing passes read to add a leader line unless p is 3.
                    segment.c(tabAdvance);
                    segment.p = activeStop.getLeaderType();
                    /* table cell overflow: drop the rest of the paragraph */
                    if (cell != null
                            && cursor.x + tabAdvance > cursor.getWidth()
                                    + normalizedStartX
                                    + text.getMargin().getLeft()) {
                        // Every segment from the tab onward is removed. With none left the method
                        // returns without closing a line; otherwise a near-invisible space with q
                        // set is appended and i is set so the loop increment lands on it, making
                        // it the last segment that closes the line.
                        for (int j = text.getSegments().size() - 1;
                                j >= i; j--) {
                            text.getSegments().removeAt(j);
                        }
                        if (text.getSegments().size() == 0) {
                            return;
                        }
                        Segment ph = new Segment(" ");
                        ph.q = true;
                        ph.getTextInfo().setFontSize(0.1f);
                        text.getSegments().add(ph);
                        i = text.getSegments().size() - 2;
                    }
                    /* wrap when the following word cannot fit after the stop */
                    if (cell == null && tabWrapped) {
                        // Outside cells, an overflowing tab tests the next segment's first word,
                        // split on space and tab, or an inline paragraph's width, against the same
                        // stop rules. If it still cannot fit, a placeholder before the tab and i--
                        // retry the tab on a new line.
                        Segment next =
                                text.getSegments().get_Item(i + 1);
                        float nextWidth;
                        if (next.getInlineParagraph() == null) {
                            char[] separators = { ' ', '\t' };
                            String[] words = StringExtensions.split(next.getContent(), separators);
                            nextWidth = TextDecorator.measureTextWithFont(pdf.r(), words[0],
                                    next.getTextInfo());
                        } else {
                            nextWidth =
                                    TextMeasurer
                                            .getSegmentWidth(pdf, next);
                        }
                        boolean doPageWrap = false;
                        if (activeStop.getAlignmentType() == 1) {
                            if (nextWidth / 2f > remainingWidth
                                    && nextWidth - remainingWidth > distanceToStop) {
                                doPageWrap = true;
                            }
                        } else if (nextWidth - distanceToStop > remainingWidth) {
                            doPageWrap = true;
                        }
                        if (doPageWrap) {
                            insertPlaceholderSegment(text, i);
                            segmentCount =
                                    text.getSegments().size();
                            i--;
                            continue;
                        }
                    }
                } else {
                    // Without a matching stop, Y is cleared and the default tab interval from
                    // getTabStopPosition is used when it is non-zero; with an interval of 0
                    // tabAdvance keeps its earlier value.
                    text.Y = 0;
                    float tabStopPosition;
                    if ((tabStopPosition = pdf.getTabStopPosition()) != 0f) {
                        Segment next =
                                text.getSegments().get_Item(i + 1);
                        // A following segment with neither content nor inline paragraph gets empty
                        // content so the split has a string; only its first word, measured on a
                        // complete clone, decides whether the tab fits.
                        if (next.getContent() == null
                                && next.getInlineParagraph() == null) {
                            next.setContent("");
                        }
                        char[] separators = { ' ', '\t' };
                        String[] words = StringExtensions.split(next.getContent(), separators);
                        Segment firstWord = Operators.as(next.completeClone(), Segment.class);
                        firstWord.setContent(words[0]);
                        float firstWordWidth = TextMeasurer.getSegmentWidth(pdf, firstWord);
                        /* first default tab position after the cursor */
                        int tabIndex = -10;
                        if (cursor.x > 0.0f) {
                            tabIndex = 0;
                        }
                        for (; tabIndex * tabStopPosition <= cursor.x - normalizedStartX + 0.01f; tabIndex++) {
                        }
                        float nextTabX = tabIndex * tabStopPosition;
                        float spaceAfterTab = cursor.getWidth()
                                + text.getMargin().getLeft() - nextTabX;
                        // The move to a new line happens only when the first word does not fit
                        // after nextTabX yet the word plus one interval fits the area width, and
                        // the cursor is away from the left edge. Otherwise the tab advances to
                        // nextTabX: cursor 60, start 20, nextTabX 72 give 72 + 20 - 60 = 32.
                        if (!(spaceAfterTab >= firstWordWidth)
                                && (!(spaceAfterTab < firstWordWidth)
                                        || !(cursor.getWidth() < firstWordWidth + tabStopPosition))) {
                            if (cursor.x != cursor.getLeft()) {
                                insertPlaceholderSegment(text, i);
                                segmentCount =
                                        text.getSegments().size();
                                i--;
                                continue;
                            }
                        } else {
                            tabAdvance = nextTabX + normalizedStartX - cursor.x;
                        }
                    }
                    segment.c(tabAdvance);
                }
                cursor.x += tabAdvance;
                // c(...) is set again to the distance actually moved from tabStartX, equal to
                // tabAdvance, and the closing passes use the tab's width for leaders and
                // backgrounds.
                segment.c(cursor.x - tabStartX);
            } else {
                // Resetting here keeps a tab's advance from carrying past the segment that follows
                // it.
                tabAdvance = 0f;
                if (segment.getInlineParagraph() == null) {
                    /* Regular text segment */
                    Segment prev = i > 0
                            ? text.getSegments().get_Item(i - 1) : null;
                    // Values layoutLine must update are wrapped in one-element arrays and copied
                    // back into the locals after either branch.
                    boolean[] firstLineRef = { isFirstLine };
                    float[] tabAdvanceRef = { 0.0f };
                    int[] lineStartRef = { lineStart };
                    float[] lineMaxHeightRef = { lineMaxHeight };
                    boolean[] needsPlacementRef = { needsPlacement };
                    int nextIndex = i + 1;
                    String sectionPageText = "";
                    String pageText = "";

                    // In a table with T set no space is added between segments; a segment whose
                    // i() is -1 gets d(0) instead.
                    if (table != null && table.T) {
                        if (segment.i() == -1.0f) {
                            segment.d(0.0f);
                        }
                    } else {
                        /* a space between segments of different link kinds */
                        ContentWriter w = pdf.r();
                        // One space in this segment's font is added only when the previous segment
                        // is not more than 0.1 above this one by d() and exactly one of the two
                        // has link type 4. Two segments on the same side of that test are placed
                        // side by side.
                        float spaceWidth;
                        if (prev == null) {
                            spaceWidth = 0.0f;
                        } else if (prev.d()
                                - segment.d() > 0.1f) {
                            spaceWidth = 0.0f;
                        } else if ((segment.getHyperlink().getLinkType()
                                != 4)
                                ^ (prev.getHyperlink()
                                        .getLinkType()
                                        != 4)) {
                            spaceWidth = TextDecorator.measureTextWithFont(w, " ", segment.getTextInfo());
                        } else {
                            spaceWidth = 0.0f;
                        }
                        cursor.x += spaceWidth;
                        segment.d(cursor.x - baseX);
                    }

                    /* Fields: page numbers, section page numbers, dates */
                    if (segment.f && !text.ab) {
                        // When g() is true and text.y() is false the last page's number is
                        // formatted, as roman numerals when isRoman, capitalised when isCapRoman,
                        // otherwise with the pdf's page-number format.
                        if (segment.g()
                                && !text.y()) {
                            if ("".equals(pageText)) {
                                if (segment.getTextInfo().isRoman()) {
                                    pageText =
                                            PageBuilder
                                                    .formatPageNumber(resources.getPageNumber(),
                                                            segment.getTextInfo()
                                                                    .isCapRoman());
                                } else {
                                    pageText =
                                            NumberFormatter
                                                    .format(resources.getPageNumber(),
                                                            pdf.getPageNumberFormat());
                                }
                            }
                            segment.setContent(pageText);
                            segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
                        } else if (segment.h
                                && !text.y()) {
                            // The section number is the page number minus section.f plus one: page
                            // 7 in a section whose f is 5 shows 3.
                            if ("".equals(sectionPageText)) {
                                if (segment.getTextInfo().isRoman()) {
                                    sectionPageText =
                                            PageBuilder
                                                    .formatPageNumber(resources.getPageNumber()
                                                            - section.f + 1,
                                                            segment.getTextInfo()
                                                                    .isCapRoman());
                                } else {
                                    sectionPageText =
                                            NumberFormatter
                                                    .format(resources.getPageNumber()
                                                            - section.f + 1,
                                                            pdf.getPageNumberFormat());
                                }
                            }
                            segment.setContent(sectionPageText);
                            segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
                        } else if (segment.l) {
                            // A segment with l set becomes one space, measured with its own font.
                            segment.setContent(" ");
                            segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
                        } else if (!"".equals(segment
                                .getContent())) {
                            // Other non-empty field content is kept, but unless m is set its width
                            // is measured on the sample 888, so the slot fits any three-digit
                            // number.
                            if (!segment.m) {
                                /* reserve room for a three-digit number */
                                String savedContent =
                                        segment.getContent();
                                segment.setContent("888");
                                segment.c(TextMeasurer
                                        .getSegmentWidth(pdf, segment));
                                // Restoring the content after measuring means only the stored
                                // width comes from the sample text.
                                segment.setContent(savedContent);
                            }
                        } else {
                            // Empty field content is filled from q.a with the value from
                            // q.h().r(), the segment's date format and pdf.b_3, then measured.
                            segment.setContent(q.a(
                                    q.h().r(),
                                    segment.getDateFormat(), pdf.b_3));
                            segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
                        }
                    } else {
                        segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
                    }

                    float newLineBottomY;
                    // A segment fits when h() plus the leading width is at most the space left
                    // minus 1: width 400, left 50 and cursor 300 allow 149. A segment with m set
                    // fails this test, so it always reaches layoutLine.
                    if (!segment.m
                            && segment.h()
                                    + TextPlacer.getLeadingWidth(text)
                                    <= cursor.getWidth()
                                            + cursor.getLeft()
                                            - cursor.x - 1f) {
                        /* ---- the segment fits on the current line ---- */
                        boolean firstLine = firstLineRef[0];
                        // runStart is the first segment of the current line; bottomY starts at the
                        // running lineBottomY and drops only if this segment closes the line.
                        int runStart = lineStartRef[0];
                        float bottomY = lineBottomY;
                        cursor.x += segment.h();
                        tabAdvanceRef[0] = 0.0f;

                        /* the last segment closes the line */
                        if (i == text.getSegments().size() - 1) {
                            int lastTabIndex = 0;
                            // Closing resets X to lineStartX and walks the line for its tallest
                            // item and width. Text counts font size plus positive line spacing,
                            // and a whitespace-only last segment adds no width, so trailing blanks
                            // do not skew alignment.
                            cursor.x = lineStartX;
                            float lineWidth = 0f;
                            String lineText = "";
                            lineMaxHeightRef[0] = 0f;

                            for (int k = runStart; k <= i; ++k) {
                                Segment ws = text.getSegments().get_Item(k);
                                float itemHeight;
                                if (ws.getInlineParagraph() == null) {
                                    itemHeight = ws.getTextInfo().getFontSize()
                                            + (text.getTextInfo().getLineSpacing() > 0f
                                                    ? text.getTextInfo().getLineSpacing() : 0f);
                                    if (k != i || ws.getContent() == null
                                            || StringExtensions.trim(ws.getContent()).length() != 0) {
                                        lineWidth += ws.h();
                                    }
                                } else {
                                    // Inline items in a cell with vertical text rotation take
                                    // their height from getImageLineHeight instead of
                                    // getSegmentHeight; their width is the inline paragraph's s().
                                    if (cell != null
                                            && cell.getVerticalTextRotationAngle() != 0) {
                                        itemHeight = TextMeasurer.getImageLineHeight(pdf, ws, maxFontSize);
                                    } else {
                                        itemHeight = TextMeasurer.getSegmentHeight(pdf, ws, maxFontSize);
                                    }
                                    lineWidth += ws.getInlineParagraph().s();
                                }
                                if (itemHeight > lineMaxHeightRef[0]) {
                                    lineMaxHeightRef[0] = itemHeight;
                                }
                                // a() is called with the running maximum, so earlier segments of
                                // the line receive a value no larger than later ones.
                                ws.a(lineMaxHeightRef[0]);
                                lineText = StringExtensions.concat(lineText, ws.getContent());
                                // needsPlacement is set when any segment of the line has j, i, g
                                // or k set, or has g() or h set while text.y() is true; placeBlock
                                // then positions the run and the decoration pass is skipped.
                                if (!needsPlacementRef[0]
                                        && (ws.j || ws.i
                                                || ws.g || ws.k
                                                || (ws.g() || ws.h)
                                                        && text.y())) {
                                    needsPlacementRef[0] = true;
                                }
                            }
                            if (needsPlacementRef[0] && !text.ab) {
                                TextPlacer.placeBlock(pdf, section, table, row, cell, text,
                                        runStart, i, cursor);
                            }
                            // alignSegment runs for every segment of the line with its final
                            // height, after any block placement.
                            for (int k = runStart; k <= i; ++k) {
                                TextPlacer.alignSegment(text, text.getSegments().get_Item(k),
                                        lineMaxHeightRef[0], false);
                            }
                            // The cursor drops by the line height and bottomY by C.e; L takes C.e
                            // on the first line, and M takes C.e on the last, where C.c is also
                            // subtracted.
                            cursor.moveY(cursor.getY() - lineMaxHeightRef[0]);
                            cursor.getY();
                            bottomY -= text.C.e;
                            if (firstLine) {
                                text.L = text.C.e;
                            }
                            if (i == text.getSegments().size() - 1) {
                                text.M = text.C.e;
                                bottomY -= text.C.c;
                            }
                            if (text.getTextInfo().getAlignment() != 0
                                    && text.getTextInfo().getAlignment() != 3) {
                                float alignOffset;
                                if (firstLine) {
                                    alignOffset = cursor.getWidth()
                                            - text.getFirstLineIndent()
                                            - lineWidth;
                                } else {
                                    alignOffset = cursor.getWidth()
                                            - lineWidth;
                                }
                                for (int j = runStart; j <= i; ++j) {
                                    Segment seg = text.getSegments().get_Item(j);
                                    if (text.getTextInfo()
                                            .getAlignment() == 2) {
                                        // Alignment 2 adds the full offset to every segment, so
                                        // the line ends at the right edge.
                                        seg.d(seg.i() + alignOffset);
                                    } else {
                                        // Values other than 1 and 2 spread the text after the last
                                        // tab with character spacing instead of shifting it.
                                        if (text.getTextInfo().getAlignment() != 1) {
                                            /* justify by character spacing after the last tab */
                                            String trimmed = StringExtensions.trimEnd(StringExtensions.substring(
                                                            lineText,
                                                            StringExtensions.lastIndexOf(lineText,
                                                                    '\t') + 1),
                                                            new char[0]);
                                            // charCount is the length of the text after the last
                                            // tab with trailing whitespace trimmed, only when i is
                                            // the last segment; "justify me evenly now" gives 21.
                                            // Spacing is leftover width over charCount minus 1:
                                            // 400 minus 360 over 20 gives 2. One character or
                                            // fewer changes nothing.
                                            int charCount = 0;
                                            if (i == text.getSegments().size() - 1) {
                                                charCount = trimmed.length();
                                            }
                                            // The backward walk stops at the first tab and records
                                            // its index, so text before it keeps its spacing; each
                                            // segment after it gets the new spacing and is
                                            // re-measured.
                                            for (int k = i; k >= runStart; --k) {
                                                Segment ks = text.getSegments().get_Item(k);
                                                if (ks.getContent() != null
                                                        && "\t".equals(ks.getContent())) {
                                                    lastTabIndex = k;
                                                    break;
                                                }
                                                if (charCount > 1) {
                                                    if (firstLine) {
                                                        ks
                                                                .getTextInfo()
                                                                .setCharSpace((cursor
                                                                        .getWidth()
                                                                        - text
                                                                                .getFirstLineIndent()
                                                                        - lineWidth)
                                                                        / (charCount
                                                                                - 1));
                                                    } else {
                                                        ks
                                                                .getTextInfo()
                                                                .setCharSpace((cursor
                                                                        .getWidth()
                                                                        - lineWidth)
                                                                        / (charCount
                                                                                - 1));
                                                    }
                                                }
                                                // With text.W set, a segment that has a caret but no
                                                // space gets zero word spacing.
                                                if (ks
                                                        .getContent() != null
                                                        && StringExtensions.indexOf(ks.getContent(), " ") < 0
                                                        && StringExtensions.indexOf(ks.getContent(), "^") >= 0
                                                        && text.W) {
                                                    ks
                                                            .getTextInfo()
                                                            .setWordSpace(0.0f);
                                                }
                                                ks.c(TextMeasurer.getSegmentWidth(pdf, ks));
                                            }
                                            // After re-measuring, each segment after both the tab
                                            // and runStart is placed right behind its predecessor:
                                            // its i() plus h() for text, or plus s() for an inline
                                            // paragraph.
                                            for (int k = msMath.max(lastTabIndex + 1, runStart + 1);
                                                    k <= i; ++k) {
                                                Segment ks = text.getSegments().get_Item(k);
                                                Segment prev0 = text.getSegments().get_Item(k - 1);
                                                if (prev0.getInlineParagraph() == null) {
                                                    ks.d(prev0.i()
                                                            + prev0.h());
                                                } else {
                                                    ks
                                                            .d(prev0.i()
                                                                    + prev0.getInlineParagraph()
                                                                            .s());
                                                }
                                            }
                                            // The break leaves the alignment loop, so no segment
                                            // gets the alignOffset shift once character spacing
                                            // has been applied.
                                            break;
                                        }
                                        // Alignment 1 adds half the offset, centering the line:
                                        // offset 40 moves every segment 20.
                                        seg.d(seg.i() + alignOffset / 2f);
                                    }
                                }
                            } else if (text.getTextInfo().getAlignment() != 3
                                    && text.getTextInfo().getAlignment() != 4) {
                                /* left alignment: positions stay as measured */
                            }
                            // Decorations are recorded only when no block placement happened. Tabs
                            // get leader lines, an optional background and an underline; other
                            // segments get a rectangle whatever their colour.
                            for (int k = runStart; k <= i && !needsPlacementRef[0]; ++k) {
                                Segment seg = text.getSegments().get_Item(k);
                                if (seg
                                        .getContent() != null
                                        && "\t".equals(seg.getContent())) {
                                    /* tab leader line */
                                    if (seg.p != 3) {
                                        // The LeaderCollection is created on first use; each
                                        // addLine returns a TextLineSpec whose style and end
                                        // points are filled in.
                                        if (text.G == null) {
                                            text.G = new LeaderCollection();
                                        }
                                        TextLineSpec line = text.G.addLine();
                                        line.style = seg.p;
                                        line.startX =
                                                seg.i();
                                        // The line's Y is d() plus half of lineHeight minus c():
                                        // d() -14, lineHeight 2.4 and c() 0 give -12.8.
                                        line.startY =
                                                seg.d()
                                                        + lineHeight / 2f - seg.c();
                                        line.endX =
                                                seg.i() + seg.h();
                                        line.endY =
                                                seg.d()
                                                        + lineHeight / 2f - seg.c();
                                    }
                                    /* segment background */
                                    if (text.getTextInfo()
                                            .getBackgroundColor() != null
                                            || seg.getTextInfo().getBackgroundColor() != null) {
                                        DecorationRect dr = new DecorationRect();
                                        // Rectangles form a linked chain through next; new ones go
                                        // at the tail so earlier ones survive, and renderText
                                        // walks the same chain for backgrounds, links and borders.
                                        if (seg.e() == null) {
                                            seg.a(dr);
                                        } else {
                                            DecorationRect last1;
                                            for (last1 = seg.e(); last1.next != null; last1 = last1.next) {
                                            }
                                            last1.next = dr;
                                        }
                                        dr.width =
                                                seg.h();
                                        dr.x =
                                                seg.i();
                                        dr.y =
                                                seg.d()
                                                        - seg.c();
                                        // The rectangle's height is C.e, the same value passed to
                                        // a().
                                        seg.a(text.C.e);
                                        dr.height =
                                                text.C.e;
                                    }
                                    /* underline */
                                    if (seg
                                            .getTextInfo().isUnderline()) {
                                        if (text.G == null) {
                                            text.G = new LeaderCollection();
                                        }
                                        TextLineSpec line = text.G.addLine();
                                        line.style = 3;
                                        // The underline extends 2 past each end of the tab: a tab
                                        // from 100 to 172 yields a line from 98 to 174, drawn with
                                        // style 3.
                                        line.startX =
                                                seg.i()
                                                        - 2.0f;
                                        line.startY =
                                                seg.d()
                                                        + lineHeight / 2f - seg.c();
                                        line.endX =
                                                seg.i()
                                                        + seg.h() + 2.0f;
                                        line.endY =
                                                seg.d()
                                                        + lineHeight / 2f - seg.c();
                                    }
                                } else {
                                    /* segment background (non-tab) */
                                    DecorationRect dr = new DecorationRect();
                                    // Non-tab segments get a rectangle even without a background
                                    // colour; renderText fills it only when a colour is set, but
                                    // uses it for link areas and borders as well.
                                    if (seg.e() == null) {
                                        seg.a(dr);
                                    } else {
                                        DecorationRect last2;
                                        for (last2 = seg.e(); last2.next != null; last2 = last2.next) {
                                        }
                                        last2.next = dr;
                                    }
                                    seg.a(text.C.e);
                                    dr.height =
                                            text.C.e;
                                    dr.width = seg.h();
                                    dr.x = seg.i();
                                    dr.y =
                                            seg.d()
                                                    - seg.c();
                                }
                            }
                        }
                        // newLineBottomY equals the running bottom unless this segment closed the
                        // line.
                        newLineBottomY = bottomY;
                    } else {
                        /* ---- the segment does not fit: wrap it ---- */
                        newLineBottomY = layoutLine(text, pdf, writer, maxFontSize, cursor, cell, section,
                                table, i, segment, lineBottomY, fontIndex, firstLineRef, lineStartX,
                                lineStartRef, lineMaxHeightRef, needsPlacementRef, row, lineHeight, -1,
                                nextIndex);
                    }
                    // Copying back lets the next iteration see the updated line start, first-line
                    // flag, line height and placement flag.
                    lineBottomY = newLineBottomY;
                    isFirstLine = firstLineRef[0];
                    tabAdvance = tabAdvanceRef[0];
                    lineStart = lineStartRef[0];
                    lineMaxHeight = lineMaxHeightRef[0];
                    needsPlacement = needsPlacementRef[0];

                    /* clip the text of a fixed-height row */
                    if (cell != null) {
                        // textHeight is the negated bottom plus font size and line spacing: bottom
                        // -48, size 12, spacing 2 give 62. When the row clips content and this
                        // reaches its fixed height, later segments are emptied but kept, so
                        // indices stay valid.
                        float textHeight = -lineBottomY + text.getTextInfo().getFontSize()
                                + text.getTextInfo().getLineSpacing();
                        if (cell.i().isFixedRowHeightContentClip()
                                && cell.j().getFixedRowHeight() > 0.0f
                                && textHeight >= cell.j().getFixedRowHeight()) {
                            for (int k = i + 1; k < text.getSegments().size(); k++) {
                                text.getSegments().get_Item(k).setContent("");
                            }
                        }
                    }
                } else {
                    /* inline paragraph */
                    segment.d(cursor.x - baseX);
                    // Form fields are laid out against the cursor first; the width stored through
                    // c(...) is capped at the area width by getLimitedSegmentWidth.
                    if (segment.getInlineParagraph() instanceof FormField) {
                        FormFieldLayout.layoutField(pdf,
                                Operators.as(segment.getInlineParagraph(), FormField.class),
                                section, cursor);
                    }
                    segment.c(TextMeasurer
                            .getLimitedSegmentWidth(pdf, segment, cursor.getWidth()));
                    // An inline item may overshoot the space left by up to 1; anything wider is
                    // pushed to the next line by a placeholder, with i-- retrying it.
                    float maxLineWidth = cursor.getWidth()
                            + cursor.getLeft()
                            - cursor.x + 1f;
                    if (!(segment.h() <= maxLineWidth)) {
                        /* Doesn't fit — insert placeholder and retry */
                        insertPlaceholderSegment(text, i);
                        segmentCount = text.getSegments().size();
                        i--;
                        continue;
                    }
                    // The run from lineStart to here is scanned for its tallest item and placement
                    // flags; unlike the closing pass, text counts only font size without line
                    // spacing, and g alone does not trigger placement.
                    boolean runNeedsPlacement = needsPlacement;
                    float runHeight = lineMaxHeight;
                    for (int k = lineStart; k <= i; k++) {
                        Segment ks = text.getSegments().get_Item(k);
                        float itemHeight;
                        if (ks.getInlineParagraph() == null) {
                            itemHeight = ks.getTextInfo().getFontSize();
                        } else {
                            itemHeight = TextMeasurer.getSegmentHeight(pdf, ks, maxFontSize);
                        }
                        runHeight = msMath.max(itemHeight, runHeight);
                        if (!runNeedsPlacement
                                && (ks.j || ks.i
                                        || ks.k
                                        || (ks.g() || ks.h)
                                                && text.y())) {
                            runNeedsPlacement = true;
                        }
                    }
                    needsPlacement = runNeedsPlacement;
                    if (needsPlacement && !text.ab) {
                        TextPlacer.placeBlock(pdf, section, table, row, cell, text, lineStart, i, cursor);
                    }
                    // The line offset is the cursor's distance from the left edge; layoutParagraph
                    // then lays out the inline paragraph with the run height and lineHeight.
                    cursor.setLineOffset(cursor.x - cursor.getLeft());
                    TextMeasurer.layoutParagraph(pdf, section, null, table, row, cell,
                            segment.getInlineParagraph(), cursor, runHeight, lineHeight, text);
                    // A final inline item gets a tiny trailing space segment after it;
                    // segmentCount is refreshed below, so the loop reaches that segment.
                    if (i == segmentCount - 1) {
                        Segment endSeg = new Segment(" ");
                        endSeg.getTextInfo().setFontSize(0.1f);
                        text.getSegments().add(endSeg);
                    }
                    float inlineWidth;
                    Paragraph inlineParagraph = segment.getInlineParagraph();
                    // Annotations of type 7 take no width, tables advance by s(), and other inline
                    // items by getSegmentWidth. lineMaxHeight is reset to zero afterwards.
                    if (inlineParagraph != null
                            && inlineParagraph instanceof Annotation
                            && ((Annotation) inlineParagraph).getAnnotationType() == 7) {
                        inlineWidth = 0f;
                    } else {
                        Paragraph inlineParagraph1 = segment.getInlineParagraph();
                        if (inlineParagraph1 != null
                                && inlineParagraph1 instanceof Table) {
                            inlineWidth = segment.getInlineParagraph().s();
                        } else {
                            inlineWidth = TextMeasurer.getSegmentWidth(pdf, segment);
                        }
                    }
                    cursor.x += inlineWidth;
                    lineMaxHeight = 0.0f;
                }
            }

            // Each segment stores the last page's number in e and lineHeight in its field c, which
            // renderText adds to the text's vertical position.
            if (resources != null) {
                segment.e = resources.getPageNumber();
            }
            segment.c = lineHeight;
            segmentCount = text.getSegments().size();

            /* flow into the next column once the cursor moved down */
            if ((table == null || table != null && !table.l())
                    && !text.l()) {
                if (pdf.f.size() > 0
                        && startY - cursor.getY() > 0.1f
                        && cursor.getY() - cursor.getBottom() > 0.1f) {
                    PositionCursor cloned = DocumentBase.a(cursor);
                    cloned.x = firstLineStartX;
                    pdf.d_3 = section.getPageInfo().getMargin().getBottom();
                    float newY =
                            ColumnLayout.flowColumn(pdf, section, cloned);
                    cursor.setY(cursor.getBottom() + newY);
                } else if (startY > cursor.getY()) {
                    cursor.getY();
                }
            }
        }

        // C.e becomes the total height, -lineBottomY, minus C.b and C.c: bottom -80, C.b 2 and C.c
        // 4 give 74. f receives -lineBottomY unless the paragraph is a Heading whose t() is not
        // -1.
        text.C.e =
                -lineBottomY - (text.C.b + text.C.c);
        if (!(text instanceof Heading) || text.t() == -1.0f) {
            text.f(-lineBottomY);
        }
    }

    /** {@link #measureSegments} under the cell measurer's name. */
    static float getSegmentsWidth(Text para, int startIndex, int endIndex, Pdf pdf) {
        return measureSegments(para, startIndex, endIndex, pdf);
    }

    /**
     * Sums the width of every segment between <code>startIndex</code> and
     * <code>endIndex</code> inclusive.
     *
     * @param para the {@link Text} paragraph containing the segments
     * @param startIndex first segment index
     * @param endIndex last segment index
     * @param pdf the owning {@link Pdf} instance
     * @return the combined width in points
     */
    static float measureSegments(Text para, int startIndex,
                                 int endIndex, Pdf pdf) {
        float total = 0.0f;
        int idx = startIndex;
        // The loop stops at the list end as well as endIndex, so an endIndex past the last segment
        // sums what exists and a startIndex above endIndex returns 0. Widths 30, 12 and 40 with
        // indices 0 to 1 give 42.
        while (idx < para.getSegments().size()
                && idx <= endIndex) {
            Segment seg = para.getSegments().get_Item(idx);
            total += TextMeasurer.getSegmentWidth(pdf, seg);
            ++idx;
        }
        return total;
    }

    /**
     * Inserts a zero-width placeholder segment at the given index in the
     * paragraph's segment list.
     *
     * @param para the {@link Text} paragraph
     * @param index the insertion index
     */
    private static void insertPlaceholderSegment(Text para, int index) {
        // The empty segment has zero width and size 0.1. q keeps the previous font, m sends it
        // down layoutTextBlock's not-fits path so it closes the current line, and f also sends it
        // through the field handling.
        Segment ph = new Segment("");
        ph.c(0.0f);
        ph.q = true;
        ph.getTextInfo().setFontSize(0.1f);
        ph.m = true;
        ph.f = true;
        para.getSegments().insert(index, ph);
    }

    /**
     * Wraps the segment that overflows the current line, then closes the
     * line: measures its height, aligns its segments and records tab
     * leaders, backgrounds and underlines.
     *
     * @param para the {@link Text} paragraph
     * @param pdf the owning {@link Pdf} instance
     * @param writer the {@link ContentWriter}
     * @param maxFontSize the largest font size of the paragraph
     * @param cursor the layout cursor
     * @param cell the current cell
     * @param section the current {@link Section}
     * @param table the enclosing table
     * @param segIndex index of the overflowing segment
     * @param segment the overflowing {@link Segment}
     * @param lineBottomY the line bottom before this line
     * @param fontIndex the selected font
     * @param firstLine in/out: whether this is the first line
     * @param lineStartX the line start X position
     * @param lineStart in/out: index of the first segment of the line
     * @param lineMaxHeight out: the line height
     * @param needsPlacement in/out: whether the line holds field segments
     * @param row the current row
     * @param lineHeight the largest font descent, used for leader lines
     * @param mode -1 to record decorations and start the next line
     * @param segmentNumber one-based number of the wrapped segment
     * @return the new line bottom
     */
    private static float layoutLine(Text para, Pdf pdf,
            ContentWriter writer, float maxFontSize,
            PositionCursor cursor, Cell cell, Section section,
            Table table, int segIndex, Segment segment,
            float lineBottomY, int fontIndex, boolean[] firstLine,
            float lineStartX, int[] lineStart, float[] lineMaxHeight,
            boolean[] needsPlacement, Row row, float lineHeight,
            int mode, int segmentNumber) {

        // A segment with m set is never split; its content and width are cleared, leaving a
        // zero-width segment that just closes the line.
        if (!segment.m) {
            // When the cursor is away from lineStartX, only the part that fits the space left on
            // the line stays in this segment.
            if (cursor.x != lineStartX) {
                // Split the segment at the position that fits the rest of
                // the line, by hyphenation or by word wrap.
                if (pdf.isAutoHyphenated()
                        && section.isAutoHyphenated()
                        && para.isAutoHyphenated()
                        && segment.isAutoHyphenated()
                        && segment.b()
                        && (pdf.b() < pdf.getConsecutiveHyphensLimits()
                                || pdf.getConsecutiveHyphensLimits() <= 0)) {
                    // Hyphenation needs every level from pdf to segment enabled, b() true, and
                    // pdf.b() below the consecutive-hyphens limit or a limit of 0 or less; after
                    // splitSegmentAtWidth the value from pdf.b() is raised by one through pdf.a.
                    TextMeasurer.splitSegmentAtWidth(pdf, false, writer,
                            cursor.getWidth() + cursor.getLeft()
                                    - cursor.x,
                            para, segment, pdf.c(),
                            pdf.getHyphenationZoneWidth(),
                            segment.f);
                    pdf.a(pdf.b() + 1);
                } else {
                    // Without hyphenation the value is reset to 0 once it reaches the limit, so a
                    // later segment may hyphenate again.
                    if (pdf.b()
                            >= pdf.getConsecutiveHyphensLimits()) {
                        pdf.a(0);
                    }
                    int[] flagOut = { 0 };
                    String content = segment.getContent();
                    float availableWidth = cursor.getWidth()
                            + cursor.getLeft() - cursor.x;
                    // findBreakIndex returns how many characters fit in the space left minus the
                    // leading width, and a flag through flagOut; a positive count, or zero with
                    // flag 1, splits the segment there.
                    int fitCount = TextMeasurer.findBreakIndex(writer,
                            content, availableWidth - TextPlacer.getLeadingWidth(para),
                            cursor.getWidth(), fontIndex,
                            segment.getTextInfo().getFontSize(),
                            segment.f, flagOut);
                    int hyphenFlag = flagOut[0];
                    if (fitCount > 0
                            || fitCount == 0 && hyphenFlag == 1) {
                        splitSegment(segment, para, fitCount, segmentNumber);
                    } else {
                        // When nothing fits, the content is replaced by fitLeadingWord's result
                        // and findBreakIndex runs again on it, splitting only for a positive
                        // count.
                        String fitted = TextMeasurer.fitLeadingWord(
                                writer, segment.getContent(),
                                cursor.getWidth() + cursor.getLeft()
                                        - cursor.x,
                                fontIndex,
                                segment.getTextInfo().getFontSize(),
                                segment.f);
                        segment.setContent(fitted);
                        flagOut[0] = hyphenFlag;
                        int innerFitCount = TextMeasurer.findBreakIndex(
                                writer, segment.getContent(),
                                cursor.getWidth() + cursor.getLeft()
                                        - cursor.x - TextPlacer.getLeadingWidth(para),
                                cursor.getWidth(), fontIndex,
                                segment.getTextInfo().getFontSize(),
                                segment.f, flagOut);
                        if (innerFitCount > 0) {
                            splitSegment(segment, para, innerFitCount, segmentNumber);
                        }
                    }
                }
            } else if (pdf.isAutoHyphenated()
                    && section.isAutoHyphenated()
                    && para.isAutoHyphenated()
                    && segment.isAutoHyphenated()
                    && segment.b()
                    && (pdf.b() < pdf.getConsecutiveHyphensLimits()
                            || pdf.getConsecutiveHyphensLimits() <= 0)) {
                // Segment starts at the line margin.
                TextMeasurer.splitSegmentAtWidth(pdf, true, writer,
                        cursor.getWidth(), para, segment, pdf.c(),
                        pdf.getHyphenationZoneWidth(),
                        segment.f);
                pdf.a(pdf.b() + 1);
            } else {
                // Without hyphenation the value is reset to 0 once it reaches the limit, as in the
                // branch above.
                if (pdf.b()
                        >= pdf.getConsecutiveHyphensLimits()) {
                    pdf.a(0);
                }
                float leadingW = TextPlacer.getLeadingWidth(para);
                int[] flagOut = { 0 };
                int fitCount = TextMeasurer.findBreakIndex(writer,
                        segment.getContent(),
                        cursor.getWidth() + cursor.getLeft() - cursor.x - leadingW,
                        cursor.getWidth(), fontIndex,
                        segment.getTextInfo().getFontSize(),
                        segment.f, flagOut);
                int hyphenFlag = flagOut[0];
                // A positive count splits unless it equals the length minus one: "word " of length
                // 5 with count 4 stays whole. With no fit, fitTextLines reshapes the content
                // before one more attempt.
                if (fitCount > 0) {
                    if (segment.getContent().length()
                            != fitCount + 1) {
                        splitSegment(segment, para, fitCount, segmentNumber);
                    }
                } else {
                    String fitted = TextMeasurer.fitTextLines(
                            writer, segment.getContent(),
                            cursor.getWidth() + cursor.getLeft()
                                    - cursor.x,
                            fontIndex,
                            segment.getTextInfo().getFontSize(),
                            segment.f);
                    segment.setContent(fitted);
                    flagOut[0] = hyphenFlag;
                    int innerFitCount = TextMeasurer.findBreakIndex(
                            writer, segment.getContent(),
                            cursor.getWidth() + cursor.getLeft()
                                    - cursor.x - TextPlacer.getLeadingWidth(para),
                            cursor.getWidth(), fontIndex,
                            segment.getTextInfo().getFontSize(),
                            segment.f, flagOut);
                    if (innerFitCount > 0) {
                        splitSegment(segment, para, innerFitCount, segmentNumber);
                    }
                }
            }
            // The width is re-measured after splitting, so the line sums below use the shortened
            // head.
            segment.c(TextMeasurer.getSegmentWidth(pdf, segment));
        } else {
            segment.setContent("");
            segment.c(0.0f);
        }

        /* measure height and width of the line */
        int segCount = para.getSegments().size();
        // The line from lineStart[0] to segIndex is measured as in layoutTextBlock's closing pass:
        // text counts positive line spacing, inline items use getSegmentHeight and s(), and a
        // whitespace-only last segment adds no width.
        cursor.x = lineStartX;
        float lineWidth = 0.0f;
        String lineText = "";
        lineMaxHeight[0] = 0.0f;
        for (int k = lineStart[0]; k <= segIndex; ++k) {
            Segment s = para.getSegments().get_Item(k);
            float itemH;
            if (s.getInlineParagraph() == null) {
                itemH = s.getTextInfo().getFontSize()
                        + (para.getTextInfo()
                                .getLineSpacing() > 0.0f
                                ? para.getTextInfo()
                                        .getLineSpacing()
                                : 0.0f);
                if (k != segIndex
                        || s.getContent() == null
                        || StringExtensions.trim(s.getContent())
                                .length() != 0) {
                    lineWidth += s.h();
                }
            } else {
                itemH = TextMeasurer.getSegmentHeight(pdf, s, maxFontSize);
                lineWidth += s.getInlineParagraph().s();
            }
            if (itemH > lineMaxHeight[0]) {
                lineMaxHeight[0] = itemH;
            }
            s.a(lineMaxHeight[0]);
            lineText = StringExtensions.concat(lineText, s.getContent());
            if (!needsPlacement[0]
                    && (s.j
                            || s.i
                            || s.k
                            || (s.g()
                                    || s.h)
                                    && para
                                            .y())) {
                needsPlacement[0] = true;
            }
        }
        // Block placement runs as in the closing pass when a segment of the line carries one of
        // the placement flags and text.ab is clear.
        if (needsPlacement[0]
                && !para.ab) {
            TextPlacer.placeBlock(pdf, section, table, row, cell, para,
                    lineStart[0], segIndex, cursor);
        }

        for (int k = lineStart[0]; k <= segIndex; ++k) {
            TextPlacer.alignSegment(para, para.getSegments().get_Item(k), lineMaxHeight[0],
                    false);
        }
        // The cursor drops by the line height and the bottom by C.e.
        cursor.moveY(cursor.getY() - lineMaxHeight[0]);
        cursor.getY();
        float newBottomY = lineBottomY - para.C.e;
        if (firstLine[0]) {
            para.L = para.C.e;
        }
        // segCount was read after the split, so a segment whose tail was appended is no longer
        // last; only a true last segment sets M and subtracts C.c: bottom -20, C.e 14, C.c 4 give
        // -38.
        if (segIndex == segCount - 1) {
            para.M = para.C.e;
            newBottomY -= para.C.c;
        }
        int lastTabIndex = 0;

        /* block alignment */
        if (para.getTextInfo().getAlignment() != 0) {
            float spaceWidth;
            if (firstLine[0]) {
                spaceWidth = cursor.getWidth()
                        - para.getFirstLineIndent()
                        - lineWidth;
            } else {
                spaceWidth = cursor.getWidth() - lineWidth;
            }
            for (int j = lineStart[0]; j <= segIndex; ++j) {
                Segment seg = para.getSegments().get_Item(j);
                if (para.getTextInfo().getAlignment() == 2) {
                    if (seg.getInlineParagraph() == null) {
                        seg.d(seg.i()
                                + spaceWidth);
                    } else {
                        seg
                                .getInlineParagraph()
                                .c(seg
                                        .getInlineParagraph().p()
                                        + spaceWidth);
                    }
                } else {
                    if (para.getTextInfo().getAlignment() != 1) {
                        /* justify by word spacing after the last tab */
                        int wordCount = h_2.a((Object) StringExtensions.split(StringExtensions.trimEnd(StringExtensions.substring(lineText,
                                                StringExtensions.lastIndexOf(lineText,
                                                        '\t') + 1),
                                                new char[0]),
                                        ' ')).e();
                        // The backward walk stops at the first tab and records its index; each
                        // segment after it gets the word spacing, and caret words without spaces
                        // get zero when para.W is set, before re-measuring.
                        for (int k = segIndex; k >= lineStart[0]; --k) {
                            Segment ks = para.getSegments().get_Item(k);
                            if (ks.getContent() != null
                                    && "\t".equals(ks.getContent())) {
                                lastTabIndex = k;
                                break;
                            }
                            if (wordCount > 1) {
                                if (firstLine[0]) {
                                    ks
                                            .getTextInfo()
                                            .setWordSpace((cursor
                                                    .getWidth()
                                                    - para
                                                            .getFirstLineIndent()
                                                    - lineWidth)
                                                    / (wordCount
                                                            - 1));
                                } else {
                                    ks.getTextInfo()
                                            .setWordSpace((cursor
                                                    .getWidth()
                                                    - lineWidth)
                                                    / (wordCount
                                                            - 1));
                                }
                            }
                            if (ks.getContent() != null
                                    && StringExtensions.indexOf(ks.getContent(), " ") < 0
                                    && StringExtensions.indexOf(ks.getContent(), "^") >= 0
                                    && para.W) {
                                ks.getTextInfo().setWordSpace(0.0f);
                            }
                            ks.c(TextMeasurer.getSegmentWidth(pdf, ks));
                        }
                        // Segments after the tab are chained again behind their predecessors so
                        // the new widths do not leave gaps or overlaps.
                        for (int k = msMath.max(lastTabIndex + 1, lineStart[0] + 1);
                                k <= segIndex; ++k) {
                            Segment ks = para.getSegments().get_Item(k);
                            Segment prevSeg = para.getSegments()
                                    .get_Item(k - 1);
                            if (prevSeg.getInlineParagraph() == null) {
                                ks.d(prevSeg.i()
                                        + prevSeg.h());
                            } else {
                                ks.d(
                                        prevSeg.i() + prevSeg
                                                .getInlineParagraph().s());
                            }
                        }
                        // The break leaves the alignment loop once word spacing is applied, so no
                        // segment also gets an offset shift.
                        break;
                    }
                    // Alignment 1 shifts by half the leftover space, centering the line; inline
                    // items move both the paragraph and the segment.
                    if (seg.getInlineParagraph() == null) {
                        seg.d(seg.i()
                                + spaceWidth / 2f);
                    } else {
                        seg
                                .getInlineParagraph()
                                .c(seg
                                        .getInlineParagraph().p()
                                        + spaceWidth / 2f);
                        seg.d(seg.i()
                                + spaceWidth / 2f);
                    }
                }
            }
        }

        /* post-alignment decorations */
        if (mode == -1) {
            cursor.getY();
            for (int j = lineStart[0]; j <= segIndex
                    && !needsPlacement[0]; ++j) {
                Segment ts = para.getSegments().get_Item(j);
                if (ts
                        .getContent() != null
                        && "\t".equals(ts.getContent())) {
                    /* tab leader line */
                    if (ts.p != 3) {
                        if (para.G == null) {
                            para.G = new LeaderCollection();
                        }
                        TextLineSpec line = para.G.addLine();
                        line.style = ts.p;
                        line.startX =
                                ts.i();
                        // The leader Y uses the same terms as layoutTextBlock's closing pass: d()
                        // minus c() plus half of lineHeight.
                        line.startY =
                                ts.d()
                                        - ts.c() + lineHeight / 2f;
                        line.endX =
                                ts
                                        .i()
                                        + ts.h();
                        line.endY =
                                ts
                                        .d()
                                        - ts.c() + lineHeight / 2f;
                    }
                    /* segment background */
                    if (para.getTextInfo()
                            .getBackgroundColor() != null
                            || ts.getTextInfo().getBackgroundColor() != null) {
                        DecorationRect dr = new DecorationRect();
                        if (ts.e() == null) {
                            ts.a(dr);
                        } else {
                            DecorationRect last1;
                            for (last1 = ts.e(); last1.next != null; last1 = last1.next) {
                            }
                            last1.next = dr;
                        }
                        dr.width =
                                ts.h();
                        dr.x =
                                ts.i();
                        dr.y =
                                ts.d()
                                        - ts.c();
                        // The background rectangle takes C.e as its height, also passed to a(),
                        // and is appended at the tail of the chain.
                        ts.a(para.C.e);
                        dr.height =
                                para.C.e;
                    }
                    /* underline */
                    if (ts
                            .getTextInfo().isUnderline()) {
                        if (para.G == null) {
                            para.G = new LeaderCollection();
                        }
                        TextLineSpec line = para.G.addLine();
                        line.style = 3;
                        // The underline reaches 2 past each end of the tab and uses style 3, the
                        // leader type that draws no leader line.
                        line.startX =
                                ts.i()
                                        - 2.0f;
                        line.startY =
                                ts.d()
                                        - ts.c() + lineHeight / 2f;
                        line.endX =
                                ts.i()
                                        + ts.h() + 2.0f;
                        line.endY =
                                ts.d()
                                        - ts.c() + lineHeight / 2f;
                    }
                } else {
                    /* segment background (non-tab) */
                    DecorationRect dr = new DecorationRect();
                    // Non-tab segments get a rectangle whatever their colour, used later for
                    // backgrounds, link areas and borders.
                    if (ts.e() == null) {
                        ts.a(dr);
                    } else {
                        DecorationRect last2;
                        for (last2 = ts.e(); last2.next != null; last2 = last2.next) {
                        }
                        last2.next = dr;
                    }
                    ts.a(para.C.e);
                    dr.height =
                            para.C.e;
                    dr.width = ts.h();
                    dr.x = ts.i();
                    dr.y =
                            ts.d()
                                    - ts.c();
                }
            }
            // The next line starts after the wrapped segment; its tail, inserted right after it,
            // becomes the first segment of that line.
            lineStart[0] = segIndex + 1;
        }
        // firstLine is cleared for every mode, so only the first closed line subtracts the
        // first-line indent during alignment.
        firstLine[0] = false;
        return newBottomY;
    }

    /**
     * Splits a segment at the given character index, inserting a new
     * segment for the remainder. Also moves footnotes and endnotes to the
     * new segment and trims the spaces at the split.
     *
     * @param segment the {@link Segment} to split
     * @param para the {@link Text} paragraph containing the segment
     * @param charIndex the character index at which to split
     * @param segmentNumber one-based number of the split segment, checked
     *        against the paragraph's wrap-line limit
     */
    private static void splitSegment(Segment segment, Text para,
                                     int charIndex,
                                     int segmentNumber) {
        // The tail is a complete clone and keeps the formatting and link settings; foot and end
        // notes move to the tail, leaving the head without them.
        Segment tail = (Segment) segment.completeClone();
        if (segment.getFootNote() != null) {
            tail.setFootNote(segment.getFootNote());
            segment.setFootNote(null);
        }
        if (segment.getEndNote() != null) {
            tail.setEndNote(segment.getEndNote());
            segment.setEndNote(null);
        }
        // With "hello world" and charIndex 6, the tail is "world" and the head "hello "; the head
        // ends with a space, so trimEnd is applied. Trimming of either part happens only for a
        // positive index.
        String tailContent = StringExtensions.substring(
                segment.getContent(),
                charIndex,
                segment.getContent().length() - charIndex);
        tail.setContent(tailContent);
        segment.setContent(
                StringExtensions.substring(segment.getContent(),
                        0, charIndex));
        if (charIndex > 0
                && StringExtensions.endsWith(segment.getContent(), " ")) {
            segment.setContent(
                    StringExtensions.trimEnd(segment.getContent(),
                            new char[0]));
        }
        if (charIndex > 0
                && StringExtensions.startsWith(tail.getContent(), " ")) {
            tail.setContent(
                    StringExtensions.trimStart(tail.getContent(),
                            new char[0]));
        }
        // q on the tail keeps the font already selected when layoutTextBlock reaches it.
        tail.q = true;
        // The tail goes right after the segment: appended when the segment is last, otherwise
        // inserted through insert with the segment as its position.
        int segIdx = para.getSegments()
                .indexOf(segment);
        if (segIdx == para.getSegments().size() - 1) {
            para.getSegments().add(tail);
        } else {
            para.getSegments().insert(segment, tail);
        }
        // When a wrap-line limit is set and segmentNumber has reached it, the final segment of the
        // list is removed: limit 3 with segmentNumber 3 drops it.
        if (para.getWrapLines() > 0
                && segmentNumber >= para.getWrapLines()
                && para.getSegments().size() > 0) {
            para.getSegments().removeAt(
                    para.getSegments().size() - 1);
        }
    }

    /**
     * Renders every segment of a paragraph onto the PDF content stream,
     * handling fonts, colors, inline paragraphs, hyperlinks and borders.
     */
    static void renderText(ContentWriter writer, Pdf pdf,
                           Text text, ResourceRegistry registry) {
        // maxHeight is the tallest item: text by font size, inline items by getSegmentHeight. An
        // inline segment reuses the last text size in the first pass, so maxFontSize is the
        // largest text size. Each segment's leading later grows by maxHeight minus its own size.
        float maxHeight = 0f;
        {
            float fontSize = 0f;
            float maxFontSize = 0f;
            Iterator it = text.getSegments().iterator();
            while (it.hasNext()) {
                Segment s = (Segment) it.next();
                if (s.getInlineParagraph() == null) {
                    fontSize = s.getTextInfo().getFontSize();
                }
                if (fontSize > maxFontSize) {
                    maxFontSize = fontSize;
                }
            }
            Iterator it2 = text.getSegments().iterator();
            while (it2.hasNext()) {
                Segment s = (Segment) it2.next();
                float itemHeight;
                if (s.getInlineParagraph() != null) {
                    itemHeight = TextMeasurer.getSegmentHeight(pdf, s, maxFontSize);
                } else {
                    itemHeight = s.getTextInfo().getFontSize();
                }
                if (itemHeight > maxHeight) {
                    maxHeight = itemHeight;
                }
            }
        }
        /* segments left in the current run */
        int runCount = 1;
        registry.getPageNumber();
        // A positive FixedHeight clips drawing to a rectangle at p(), s() wide, from r() down by
        // FixedHeight: r() 700 and height 100 give a bottom of 600. The clip is cleared when the
        // method ends.
        if (text.FixedHeight > 0) {
            writer.clipRectangle = new Rectangle();
            writer.clipRectangle.setLeft(text.p());
            writer.clipRectangle.setBottom(text.r()
                    - text.FixedHeight);
            writer.clipRectangle.setWidth(text.s());
            writer.clipRectangle.setHeight(text.FixedHeight);
        }
        // Text rise returns to the starting value for each segment; g() lowers it and f() raises
        // it by font size over 3.5, so size 14 gives 4, and f() wins when both are set.
        float textRise = writer.getTextRise();
        for (Segment segment : (Iterable<Segment>) text.getSegments()) {
            writer.setTextRise(textRise);
            if (segment.getTextInfo().g()) {
                writer.setTextRise(-(segment.getTextInfo().getFontSize()
                        / 3.5f));
            }
            if (segment.getTextInfo().f()) {
                writer.setTextRise(segment.getTextInfo().getFontSize()
                        / 3.5f);
            }
            writer.rightToLeft = segment.getTextInfo()
                    .isRightToLeft();
            String segText = segment.getContent();

            // d_3 above 1 starts a run of that many segments; endOfRun stays false until the
            // counter, lowered after each segment that is drawn, is back at 1.
            if (segment.d_3 > 1
                    && runCount == 1) {
                runCount = segment.d_3;
                writer.endOfRun = false;
            }
            if (runCount == 1) {
                writer.endOfRun = true;
            }
            if (text.getSegments()
                    .indexOf(segment) == 0
                    && text.getFirstLineIndent() > 0) {
                text.getFirstLineIndent();
            }
            // Segments with neither content nor inline paragraph draw nothing; tabs stop after
            // their background below.
            if (segText == null
                    && segment.getInlineParagraph() == null) {
                continue;
            }
            // The stack depth is saved so restoreState can undo the colour, font and line width
            // changes made for this segment.
            int stateDepth = writer.getStateStack().top;
            if (segment.getTextInfo().getBackgroundColor() != null) {
                // Each rectangle of the chain is filled and stroked in the background colour with
                // line width 0.1, offset by the paragraph's p() and r().
                for (DecorationRect dr = segment.e(); dr != null; dr = dr.next) {
                    float[] rect = new float[] {
                            dr.x + text.p(),
                            dr.y + text.r(), dr.width,
                            dr.height
                    };
                    ColorParser.applyColor(writer,
                            segment.getTextInfo().getBackgroundColor(), "both");
                    writer.setLineWidth(0.1f);
                    writer.drawRectangle(rect);
                    writer.endPath();
                }
            }
            if ("\t".equals(segText)
                    && segment.getInlineParagraph() == null) {
                continue;
            }
            writer.setRenderingMode(segment.getTextInfo().getRenderingMode());
            writer.continueText = false;
            if (pdf.isAutoFontAdjusted()) {
                writer.fontAdjustKey = segment.k();
            }
            writer.setFont(writer.getFontIndex(segment.getTextInfo()),
                    segment.getTextInfo().getFontSize());
            if (segment.getTextInfo().getStrokeWidth() > 0) {
                writer.setLineWidth(segment.getTextInfo().getStrokeWidth());
            }
            // When getColor().a(c()) is true the colour serves fill and stroke; otherwise fill
            // uses getColor, stroke uses c() when present, and without c() the rendering mode is
            // reset to 0 before it is applied again.
            if (segment.getTextInfo().getColor()
                    .a(segment.getTextInfo().c())) {
                ColorParser.applyColor(writer,
                        segment.getTextInfo().getColor(), "both");
            } else {
                ColorParser.applyColor(writer,
                        segment.getTextInfo().getColor(), "fill");
                if (segment.getTextInfo().c() != null) {
                    ColorParser.applyColor(writer,
                            segment.getTextInfo().c(), "stroke");
                } else {
                    segment.getTextInfo().setRenderingMode(0);
                }
            }
            writer.setRenderingMode(segment.getTextInfo().getRenderingMode());
            writer.setCharSpace(segment.getTextInfo().getCharSpace());
            writer.setOverline(segment.getTextInfo().isOverline());
            writer.setStrikeOut(segment.getTextInfo().isStrikeOut());
            writer.setUnderline(segment.getTextInfo().isUnderline());
            writer.setUnderlineOffset(segment.getTextInfo().getUnderlineOffset());
            writer.setOverlineOffset(segment.getTextInfo().getOverlineOffset());
            writer.setWordSpace(segment.getTextInfo().getWordSpace());
            // Non-zero line spacing sets leading to size plus spacing; then maxHeight minus the
            // size is added: size 10, spacing 2 and maxHeight 18 give 12 + 8 = 20.
            if (text.getTextInfo().getLineSpacing() != 0) {
                writer.setLeading(text.getTextInfo().getLineSpacing()
                        + segment.getTextInfo().getFontSize());
            }
            writer.setLeading(writer.getLeading()
                    + (maxHeight - segment
                            .getTextInfo().getFontSize()));
            // Every segment is shifted right by the leading width, the same allowance
            // layoutTextBlock adds to segment widths when fitting lines.
            float leadingW = TextPlacer.getLeadingWidth(text);

            /* replace digits with the culture's digit symbols */
            if (segment.f
                    && pdf.getDigitSubstitution()) {
                msStringBuilder sb = new msStringBuilder();
                for (int i = 0; i < segText.length(); i++) {
                    char c = segText.charAt(i);
                    if (Char.isDigit(c)) {
                        String digits = DigitSymbols.getDigits(pdf.b_3.getName());
                        sb.append(digits.charAt(
                                Int32Extensions.parse(StringExtensions.fromChar(c, 1))));
                    } else {
                        sb.append(c);
                    }
                }
                segText = sb.toString();
            }
            // Angles in [60, 120) or [-120, -60) set the field c to 0, removing that offset from
            // the text's vertical position.
            if (text.getRotatingAngle() >= 60
                    && text.getRotatingAngle() < 120
                    || text.getRotatingAngle() >= -120
                            && text.getRotatingAngle() < -60) {
                segment.c = 0;
            }
            // Text is drawn at p() + i() + leading width horizontally and r() + d() - c() + c
            // vertically; baseline text also adds u.c.
            if (segment.getTextInfo().isBaseline()) {
                writer.showText(segment.getTextInfo(), segText,
                        text.p()
                                + segment.i() + leadingW,
                        text.r()
                                + segment.d() - segment.c()
                                + segment.u.c + segment.c,
                        0);
            } else {
                writer.showText(segment.getTextInfo(), segText,
                        text.p()
                                + segment.i() + leadingW,
                        text.r()
                                + segment.d() - segment.c()
                                + segment.c,
                        0);
            }
            // Inline graphs, form fields, attachments, images and tables are positioned at the
            // text origin, Y through d() and X through c(), then drawn by their writers; graphs
            // and images get z-index 0 and tables add t() to their Y.
            if (segment.getInlineParagraph() != null) {
                Paragraph inlineParagraph = segment
                        .getInlineParagraph();
                if (inlineParagraph instanceof Graph) {
                    Graph graph = (Graph) inlineParagraph;
                    graph.setZIndex(0);
                    graph
                            .d(text.r()
                                    + segment.d()
                                    - segment.c());
                    graph
                            .c(text.p() + segment.i());
                    GraphWriter
                            .writeGraph(pdf, writer, (Graph) inlineParagraph);
                } else if (inlineParagraph instanceof FormField) {
                    FormField field = (FormField) inlineParagraph;
                    field
                            .d(text.r()
                                    + segment.d()
                                    - segment.c());
                    field
                            .c(text.p() + segment.i());
                    FormFieldBuilder.writeFormField(writer, field);
                } else if (inlineParagraph instanceof Attachment) {
                    Attachment attachment = (Attachment) inlineParagraph;
                    attachment.d(text.r()
                            + segment.d()
                            - segment.c());
                    attachment.c(text.p() + segment.i());
                    AttachmentXmlLoader
                            .drawAttachment(writer, attachment);
                } else if (inlineParagraph instanceof Image) {
                    Image image = (Image) inlineParagraph;
                    image.setZIndex(0);
                    image.d(text.r()
                            + segment.d()
                            - segment.c());
                    image.c(text.p()
                            + segment.i());
                    ImageElements
                            .drawImage(pdf, writer, image);
                } else if (inlineParagraph instanceof Table) {
                    Table table = (Table) inlineParagraph;
                    table
                            .d(text.r()
                                    + segment.d()
                                    - segment.c());
                    table.c(text.p()
                            + segment.i());
                    table.d(table.r() + table.t());
                    TableReader.drawTable(writer,
                            pdf, table, registry);
                }
            }
            if (runCount > 1) {
                --runCount;
            }
            // Link type other than 4 adds an annotation per rectangle, as x1, y1, x2, y2 offset by
            // p() and r(): a rectangle at 10, -20 sized 50 by 12 with p() 72 and r() 700 gives 82,
            // 680, 132, 692.
            if (segment
                    .getHyperlink().getLinkType()
                    != 4) {
                DecorationRect dr2 = segment
                        .e();
                writer.setLinkBorderWidth(0);
                for (; dr2 != null; dr2 = dr2.next) {
                    float[] rc = new float[4];
                    rc[0] = dr2.x + text.p();
                    rc[1] = dr2.y + text.r();
                    rc[2] = dr2.x + text.p()
                            + dr2.width;
                    rc[3] = dr2.y + text.r()
                            + dr2.height;
                    switch (segment.getHyperlink()
                            .getLinkType()) {
                        case 0: {
                            // Type 0 adds a file link for a non-empty file name, and throws when
                            // the writer's conformance is 1 or 2.
                            if (writer.conformance != 1
                                    && writer.conformance != 2) {
                                if (!StringExtensions.isNullOrEmpty(segment
                                        .getHyperlink().getLinkFile())) {
                                    writer
                                            .addFileLink(rc,
                                                    segment
                                                            .getHyperlink().getLinkFile(),
                                                    segment
                                                            .getHyperlink().a);
                                }
                                break;
                            }
                            throw new Exception(
                                    "PdfConformance.PdfA does not support the use of HyperlinkType.File.");
                        }
                        case 1: {
                            // Type 1 throws when pdf.f() is non-null. The target ID is resolved
                            // through pdf.b; the page comes from the paragraph's v() or, for
                            // cells, from each enclosing table's v().
                            if (pdf.f() != null) {
                                throw new IllegalStateException(
                                        "Hyperlink to paragraph is not supported in direct-to-file mode.");
                            }
                            int targetPageNumber = -1;
                            if (segment
                                    .getHyperlink().getTargetID() != null) {
                                Paragraph paragraph = null;
                                Object target;
                                if ((target = pdf
                                        .b(segment
                                                .getHyperlink()
                                                .getTargetID()))
                                                != null) {
                                    Cell targetCell = null;
                                    float numX = 0;
                                    float numY = 0;
                                    // For a cell target the walk outward sums each cell's b() and
                                    // c() with its row's d() and e() and its table's p() and r(),
                                    // stopping after a cell with flag i set; the link then adds
                                    // targetCell.g() to Y.
                                    if (target instanceof Cell) {
                                        Cell cell3 = Operators.as(target, Cell.class);
                                        Cell firstCell = cell3;
                                        for (; cell3 != null;
                                                cell3 = cell3.j().f()
                                                        .o()) {
                                            if (cell3.i) {
                                                numX += cell3.b();
                                                numY += cell3.c();
                                                break;
                                            }
                                            numX += cell3.b()
                                                    + cell3.j().d()
                                                    + cell3.j().f()
                                                            .p();
                                            numY += cell3.c()
                                                    + cell3.j().e()
                                                    + cell3.j().f()
                                                            .r();
                                            targetPageNumber = cell3.j()
                                                    .f().v();
                                        }
                                        targetCell = firstCell;
                                    } else {
                                        // A segment target is replaced by its parent paragraph;
                                        // inside a cell its own p() and r() are added to the
                                        // summed cell offsets, otherwise they are the whole
                                        // position.
                                        paragraph = target instanceof Segment
                                                ? ((Segment) target).v
                                                : Operators.as(target, Paragraph.class);
                                        targetPageNumber = paragraph.v();
                                        if (paragraph.o()
                                                != null) {
                                            for (Cell c3 = paragraph
                                                    .o();
                                                    c3 != null;
                                                    c3 = c3.j()
                                                            .f()
                                                            .o()) {
                                                if (c3.i) {
                                                    numX += c3.b();
                                                    numY += c3.c();
                                                    break;
                                                }
                                                numX += c3.b()
                                                        + c3.j()
                                                                .d()
                                                        + c3.j()
                                                                .f()
                                                                .p();
                                                numY += c3.c()
                                                        + c3.j()
                                                                .e()
                                                        + c3.j()
                                                                .f()
                                                                .r();
                                                targetPageNumber = c3
                                                        .j()
                                                        .f().v();
                                            }
                                            numX += paragraph.p();
                                            numY += paragraph.r();
                                        } else {
                                            numX = paragraph.p();
                                            numY = paragraph.r();
                                        }
                                    }
                                    if (targetCell != null) {
                                        writer
                                                .addLocalLink(rc,
                                                        targetPageNumber,
                                                        segment
                                                                .getHyperlink()
                                                                .getDestinationType(),
                                                        numX,
                                                        numY
                                                                + targetCell.g(),
                                                        segment
                                                                .getHyperlink().a);
                                        break;
                                    }
                                    // Images and graphs add their t() to the destination Y; other
                                    // paragraphs use the position as summed.
                                    if (!(paragraph instanceof Image)
                                            && !(paragraph instanceof Graph)) {
                                        writer
                                                .addLocalLink(rc,
                                                        targetPageNumber,
                                                        segment
                                                                .getHyperlink()
                                                                .getDestinationType(),
                                                        numX,
                                                        numY,
                                                        segment
                                                                .getHyperlink().a);
                                        break;
                                    }
                                    writer
                                            .addLocalLink(rc,
                                                    targetPageNumber,
                                                    segment
                                                            .getHyperlink()
                                                            .getDestinationType(),
                                                    numX,
                                                    numY
                                                            + paragraph.t(),
                                                    segment
                                                            .getHyperlink().a);
                                }
                                break;
                            }
                            // Without a target ID, a positive link page number links to that page
                            // at X 0 and Y 10000.
                            if (segment.getHyperlink()
                                    .getLinkPageNumber() > 0) {
                                writer
                                        .addLocalLink(rc, segment
                                                .getHyperlink()
                                                .getLinkPageNumber(),
                                                segment
                                                        .getHyperlink()
                                                        .getDestinationType(),
                                                0, 10000, segment
                                                        .getHyperlink().a);
                            }
                            break;
                        }
                        case 2: {
                            // Type 2 adds a remote link with the file, page number, destination
                            // type and new-window flag when the file name is non-empty.
                            if (!StringExtensions.isNullOrEmpty(segment
                                    .getHyperlink().getLinkFile())) {
                                writer
                                        .addRemoteLink(rc, segment
                                                .getHyperlink()
                                                .getLinkFile(), segment
                                                .getHyperlink()
                                                .getLinkPageNumber(),
                                                segment
                                                        .getHyperlink()
                                                        .getDestinationType(),
                                                segment
                                                        .getHyperlink().a,
                                                segment
                                                        .getHyperlink()
                                                        .isLinkToNewWindow());
                            }
                            break;
                        }
                        case 3: {
                            // Type 3 adds a URI link for a non-empty URL; any other type adds
                            // nothing.
                            if (!StringExtensions.isNullOrEmpty(segment
                                    .getHyperlink().getUrl())) {
                                writer
                                        .addUriLink(rc, segment
                                                .getHyperlink().getUrl(), segment
                                                .getHyperlink().a);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            if (segment.getTextInfo().getTextBorder() != null) {
                for (DecorationRect dr2 = segment.e(); dr2 != null; dr2 = dr2.next) {
                    // Each rectangle is outlined grown by 0.05 on every side: x 10 and width 50 at
                    // p() 72 give left 81.95 and right 132.05.
                    float left = dr2.x + text.p() - 0.05f;
                    float right = left + dr2.width + 0.1f;
                    float bottom = dr2.y + text.r() - 0.05f;
                    float top = bottom + dr2.height + 0.1f;
                    boolean drawn = false;
                    // Uniform borders try drawBorderSides first; drawBorderLines draws when that
                    // returns false or the border is not uniform.
                    if (BorderRenderer.isUniformBorder(segment.getTextInfo()
                            .getTextBorder())) {
                        drawn = BorderRenderer.drawBorderSides(writer, segment.getTextInfo().getTextBorder(),
                                left, top, right, bottom, 2);
                    }
                    if (!drawn) {
                        BorderRenderer.drawBorderLines(writer, segment.getTextInfo().getTextBorder(),
                                left, top, right, bottom, 2);
                    }
                }
            }
            // The state stack is unwound to its depth before this segment, so its settings do not
            // reach the next one.
            writer.restoreState(stateDepth);
        }
        // Clearing the clip keeps it from applying to later paragraphs drawn with this writer.
        writer.clipRectangle = null;
    }
}
