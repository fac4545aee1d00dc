/*
 * Computes layout values for table cells and applies them by changing the passed Cell itself: its
 * padding, border, the side values kept in a(), and the fields h, a, c and e. Four neighbour
 * finders share one lookup scheme through the table's grid array c, offset by d_4.
 * getRequiredHeight and applyInheritedFormatting both use those neighbours to set each side of a()
 * to half a border line width. applyInheritedFormatting then adds a() into the padding and sets c
 * to true. Width measures walk Text segments, longest words or whole runs, and rotateCellText
 * calls rotateCellDimensions with inverse true before it moves any segment.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.Graph;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Table;
import aspose.pdf.Text;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * The class is final and has no fields, so every routine here works only on the Pdf, Table, Row
 * and Cell objects passed in.
 */
public final class TableCellLayout
{
    /**
     * Starts at the given cell and keeps following j().f().o() while that chain yields a cell. The
     * loop therefore ends at the last cell in the chain, and the method returns the f() table of
     * that cell. For a cell where the first o() is null, the body never runs and the result is
     * simply cell.j().f().
     */
    public static Table getOuterTable(final Cell cell) {
        Cell cell2 = cell;
        for (Cell cell3 = cell2.j().f().o(); cell3 != null; cell3 = cell3.j().f().o()) {
            cell2 = cell3;
        }
        return cell2.j().f();
    }
    
    /**
     * Looks one column before the cell's e() value. For example, e() of 3 gives column 2, and e()
     * of 0 gives -1, which returns null.
     */
    private static Cell findLeftCell(final Table table, final Cell cell, final int rowOffset) {
        final int gridColumn = cell.e() - 1;
        if (gridColumn < 0) {
            return null;
        }
        // Grid entries are read as c[grid row][column]. Field a is turned into an index into
        // getRows() by subtracting the a stored at grid row d_4 in the same column, and field b is
        // the index into that row's cells. For example, a values of 7 and 5 give row 2.
        if (table.c != null) {
            final int rowPos = table.c[rowOffset + table.d_4][gridColumn].a - table.c[table.d_4][gridColumn].a;
            final int cellPos = table.c[rowOffset + table.d_4][gridColumn].b;
            // Any index that falls outside the real rows or cells yields null instead of an
            // out-of-range access. A null grid also yields null, so callers must treat null as "no
            // neighbour".
            if (rowPos < 0 || rowPos >= table.getRows().size() || cellPos < 0 || cellPos >= table.getRows().get_Item(rowPos).getCells().size()) {
                return null;
            }
            return table.getRows().get_Item(rowPos).getCells().get_Item(cellPos);
        }
        return null;
    }
    
    /**
     * The column checked is the first one past the cell's span. For example, e() of 1 with a span
     * of 2 looks at column 3, and a column at or beyond table.h() means there is no right
     * neighbour.
     */
    private static Cell findRightCell(final Table table, final Cell cell, final int rowOffset) {
        final int gridColumn = cell.e() + cell.getColumnsSpan();
        if (gridColumn >= table.h()) {
            return null;
        }
        if (table.c != null) {
            final int rowPos = table.c[rowOffset + table.d_4][gridColumn].a - table.c[table.d_4][gridColumn].a;
            final int cellPos = table.c[rowOffset + table.d_4][gridColumn].b;
            if (rowPos < 0 || rowPos >= table.getRows().size() || cellPos < 0 || cellPos >= table.getRows().get_Item(rowPos).getCells().size()) {
                return null;
            }
            return table.getRows().get_Item(rowPos).getCells().get_Item(cellPos);
        }
        return null;
    }
    
    /**
     * Uses the grid row just before rowOffset + d_4 and the cell's own e() column. A rowOffset of
     * 0 or less lands before d_4 and returns null.
     */
    private static Cell findTopCell(final Table table, final Cell cell, final int rowOffset) {
        final int gridRow = rowOffset + table.d_4 - 1;
        if (gridRow < table.d_4) {
            return null;
        }
        if (table.c != null) {
            final int cellPos = table.c[gridRow][cell.e()].b;
            final int rowPos = table.c[gridRow][cell.e()].a - table.c[table.d_4][cell.e()].a;
            if (rowPos < 0 || rowPos >= table.getRows().size() || cellPos < 0 || cellPos >= table.getRows().get_Item(rowPos).getCells().size()) {
                return null;
            }
            return table.getRows().get_Item(rowPos).getCells().get_Item(cellPos);
        }
        return null;
    }
    
    /**
     * Uses the grid row after rowOffset + d_4 and returns null once that row reaches table.F. As
     * in the top lookup, only the cell's first column e() is checked, not every column it spans.
     */
    private static Cell findBottomCell(final Table table, final Cell cell, final int rowOffset) {
        final int gridRow = rowOffset + table.d_4 + 1;
        if (gridRow >= table.F) {
            return null;
        }
        if (table.c != null) {
            final int cellPos = table.c[gridRow][cell.e()].b;
            final int rowPos = table.c[gridRow][cell.e()].a - table.c[table.d_4][cell.e()].a;
            if (rowPos < 0 || rowPos >= table.getRows().size() || cellPos < 0 || cellPos >= table.getRows().get_Item(rowPos).getCells().size()) {
                return null;
            }
            return table.getRows().get_Item(rowPos).getCells().get_Item(cellPos);
        }
        return null;
    }
    
    /**
     * Moves the cell's paragraphs downward in place by lowering their r() value, and leaves
     * paragraphs whose y flag is set where they are. A null or empty paragraph list leaves
     * everything untouched.
     */
    static void applyVerticalAlignment(final Cell cell) {
        if (cell == null || cell.getParagraphs() == null || cell.getParagraphs().size() <= 0) {
            return;
        }
        // For alignment 0, paragraphs are shifted by the cell's h() value when it exceeds 1e-5. No
        // free-space calculation is done in this case.
        if (cell.getVerticalAlignment() == 0) {
            final float h = cell.h();
            if (h > 1.0E-5f) {
                for (final Paragraph paragraph : (Iterable<Paragraph>) cell.getParagraphs()) {
                    if (!paragraph.y) {
                        paragraph.d(paragraph.r() - h);
                    }
                }
            }
            return;
        }
        // Single-row, unrotated cells first take j().c() through d(). This happens before g() is
        // read below, so the free space is measured against that value.
        if (cell.getRowSpan() == 1 && cell.getVerticalTextRotationAngle() == 0) {
            cell.d(cell.j().c());
        }
        final int size = cell.getParagraphs().size();
        // Content height is the drop from the first paragraph's r() to the last one's, plus the
        // last paragraph's t(). For example, r() values of 100 and 60 with t() of 12 give 52.
        final float contentHeight = -cell.getParagraphs().get_Item(size - 1).r() + cell.getParagraphs().get_Item(0).r() + cell.getParagraphs().get_Item(size - 1).t();
        // The free space is g() minus the content and the top and bottom padding. For example, g()
        // of 80 with padding 4 and 4 and content 52 gives 20. If there is no free space, or a
        // negative value, nothing moves.
        float offset = cell.g() - contentHeight - cell.getPadding().getTop() - cell.getPadding().getBottom();
        if (offset <= 0.0f) {
            return;
        }
        // Centered content only moves by half of the free space
        if (cell.getVerticalAlignment() == 1) {
            offset /= 2.0f;
        }
        // Any alignment value other than 0 and 1 shifts the paragraphs by the full free space.
        // With the numbers above, that is 20 rather than the 10 used for centred content.
        for (final Paragraph paragraph2 : (Iterable<Paragraph>) cell.getParagraphs()) {
            if (!paragraph2.y) {
                paragraph2.d(paragraph2.r() - offset);
            }
        }
    }
    
    /**
     * Returns the width of the longest single word over all Text paragraphs, which serves as the
     * narrowest width that avoids splitting a word. Paragraphs that are not Text count as 0, and a
     * cell with no Text returns 0.
     */
    static float measureMinWidth(final Pdf pdf, final Cell cell) {
        float max = 0.0f;
        final char[] separators = { ' ', '\n', '\t' };
        for (final Paragraph paragraph : (Iterable<Paragraph>) cell.getParagraphs()) {
            float widest = 0.0f;
            if (paragraph instanceof Text) {
                final Text text = (Text)((Text)paragraph).completeClone();
                // The scratch segment is created once per paragraph and only takes a word longer
                // than the one it already holds. Its content therefore grows to the longest word
                // found so far across all segments of that paragraph.
                final Segment segment = new Segment("");
                widest = 0.0f;
                for (final Segment segment2 : (Iterable<Segment>) text.getSegments()) {
                    // Inline paragraphs and empty or null contents are skipped entirely, so they
                    // never change the width.
                    if (segment2.getInlineParagraph() != null || segment2.getContent() == null || segment2.getContent().length() == 0) {
                        continue;
                    }
                    // The scratch segment takes the current segment's text info before it is
                    // measured. A long word kept from an earlier segment is therefore measured
                    // with the font of the segment being processed now.
                    segment.setTextInfo(segment2.getTextInfo());
                    // The "#$TAB" marker becomes a tab and "#$UNICODE(36)" becomes "$". This
                    // happens before splitting, so tabs act as separators and each "$" counts as
                    // one character.
                    final String s = StringExtensions.replace(StringExtensions.replace(segment2.getContent(), "#$TAB", "\t"), "#$UNICODE(36)", "$");
                    final String trimStart = StringExtensions.trimStart(s);
                    String leading = "";
                    // The leading characters cut off by StringExtensions.trimStart are glued back onto the first word,
                    // so indentation counts toward that word's width.
                    if (s.length() > trimStart.length()) {
                        leading = StringExtensions.substring(s, 0, s.length() - trimStart.length());
                    }
                    final String[] words = StringExtensions.split(trimStart, separators);
                    for (int i = 0; i < h_2.a((Object)words).e(); ++i) {
                        String word = words[i];
                        if (i == 0) {
                            word = StringExtensions.concat(new String[] { leading, word });
                        }
                        // Words are compared by character count, not by measured width. A shorter
                        // word set in a larger font never replaces a longer one.
                        if (word.length() > segment.getContent().length()) {
                            segment.setContent(word);
                        }
                    }
                    widest = msMath.max(widest, TextMeasurer.getSegmentWidth(pdf, segment));
                }
            }
            if (widest > max) {
                max = widest;
            }
        }
        return max;
    }
    
    /**
     * Returns the widest Text paragraph measured as one unbroken line. This is its first-line
     * indent plus the width of segments 0 through the last, as computed by TextPainter on a clone.
     * Paragraphs that are not Text are ignored, so such a cell returns 0.
     */
    static float measureNaturalWidth(final Pdf pdf, final Cell cell) {
        float width = 0.0f;
        final Iterator iterator = cell.getParagraphs().iterator();
        while (iterator.hasNext()) {
            final Paragraph paragraph = (Paragraph) iterator.next();
            if (paragraph instanceof Text) {
                final Text text = (Text)((Text)paragraph).completeClone();
                width = msMath.max(width, text.getFirstLineIndent() + TextPainter.getSegmentsWidth(text, 0, text.getSegments().size() - 1, pdf));
            }
        }
        return width;
    }
    
    /**
     * Computes the width a cell would like without wrapping. Each Text paragraph counts its whole
     * run of segments plus its margins and z(). Tables add the sum of their column maxima. Cell
     * padding is added once at the end.
     */
    static float measurePreferredWidth(final Pdf pdf, final Cell cell) {
        float width = 0.0f;
        final char[] array = { ' ', '\n', '\t' };
        for (int i = 0; i < cell.getParagraphs().size(); ++i) {
            final Paragraph paragraph = cell.getParagraphs().get_Item(i);
            float htmlWidth = 0.0f;
            float textWidth = 0.0f;
            if (paragraph instanceof Text) {
                final Text text = (Text)((Text)paragraph).completeClone();
                // HTML text is not measured from its raw segments. The recursive call returns a
                // width that already includes the clone's padding, and the margins and z() of this
                // text are added to it below.
                if (text.isHtmlTagSupported()) {
                    // Measure the paragraphs produced from the HTML text in a scratch copy of the cell
                    final Cell cell2 = (Cell)cell.deepClone();
                    final Text text2 = (Text)text.completeClone();
                    cell2.getParagraphs().clear();
                    cell2.getParagraphs().add(text2);
                    TextPlacer.placeHtmlText(pdf, cell.i().n(), cell2, text2, null, 2);
                    // Removing the Text at index 0 leaves only the paragraphs placed after it for
                    // the recursive measure, so the source text is not counted alongside its
                    // placed form.
                    cell2.getParagraphs().removeAt(0);
                    htmlWidth = measurePreferredWidth(pdf, cell2);
                }
                else {
                    final Segment segment = new Segment("");
                    textWidth = 0.0f;
                    for (final Segment segment2 : (Iterable<Segment>) text.getSegments()) {
                        final float segmentWidth;
                        // Inline paragraphs and empty segments are measured as they are. Text
                        // segments are measured without leading whitespace and with "#$TAB" turned
                        // into a tab, plus 1.0 each. For example, three text segments of 20 sum to
                        // 63.
                        if (segment2.getInlineParagraph() != null || segment2.getContent() == null || segment2.getContent().length() == 0) {
                            segmentWidth = TextMeasurer.getSegmentWidth(pdf, segment2);
                        }
                        else {
                            segment.setTextInfo(segment2.getTextInfo());
                            segment.setContent(StringExtensions.trimStart(StringExtensions.replace(segment2.getContent(), "#$TAB", "\t")));
                            segmentWidth = TextMeasurer.getSegmentWidth(pdf, segment) + 1.0f;
                        }
                        textWidth += segmentWidth;
                    }
                    if (paragraph instanceof Heading) {
                        textWidth += Operators.as(paragraph, Heading.class).getLabelWidth();
                    }
                }
                // This line runs for both the HTML and plain branches. For HTML text, textWidth is
                // 0 here, so only the margins and z() are added to htmlWidth.
                textWidth = textWidth + (text.getMargin().getLeft() + text.getMargin().getRight()) + text.z();
            }
            else if (paragraph instanceof Table) {
                final Table table = Operators.as(paragraph, Table.class);
                for (int j = 0; j < table.h(); ++j) {
                    // Table widths are added straight into width for every column h() reports, and
                    // a table paragraph contributes 0 to total. Each table therefore raises the
                    // running width instead of competing in the maximum.
                    width += ((Table)paragraph).getMaxColumnWidth(pdf, j);
                }
            }
            final float total = htmlWidth + textWidth;
            if (width < total) {
                width = total;
            }
        }
        // Padding is added only when some content was measured, so an empty cell reports 0 rather
        // than its padding alone. For example, paragraphs of 80 and 120 with padding 5 and 5 give
        // 130.
        if (width > 0.0f) {
            width += (cell.getPadding().getLeft() + cell.getPadding().getRight());
        }
        return width;
    }
    
    /**
     * Returns the height the cell's content needs: the paragraph heights wrapped to the inner
     * width, plus top and bottom padding and the border share held in a(). As side effects it may
     * widen the cell through c() and it rewrites all four sides of a().
     */
    public static float getRequiredHeight(final Pdf pdf, final Cell cell) {
        if (cell.getParagraphs() == null || cell.getParagraphs().size() == 0) {
            return 0.0f;
        }
        float contentHeight = 0.0f;
        // Derive the cell width from percentage column widths when no width is set
        if (cell.f() == 0.0f && cell.i().getFixedWidth() <= 0.0f && cell.i().getColumnWidths() != null) {
            if (StringExtensions.indexOf(cell.i().getColumnWidths(), '%') != -1) {
                final String[] widths = StringExtensions.split(cell.i().getColumnWidths(), '%');
                final float[] fractions = new float[h_2.a((Object)widths).e()];
                for (int i = 0; i < h_2.a((Object)widths).e(); ++i) {
                    if (!"".equals(widths[i]) && new com.aspose.ms.System.Text.RegularExpressions.Regex("(^-{0,1}[0-9]{1,}$)|(^-{0,1}[0-9]{0,}.{0,1}[0-9]{0,}$)").isMatch(widths[i])) {
                        fractions[i] = Convert.toSingle(widths[i]) / 100.0f;
                    }
                }
                // Adds one share of the page width inside its left and right margins per spanned
                // column. For example, widths "30%70%" with e() of 1 and a span of 1, on a
                // 600-wide page with margins of 50 and 50, add 0.7 × 500 = 350. Columns beyond the
                // list add nothing.
                for (int j = cell.e(); j < cell.e() + cell.getColumnsSpan(); ++j) {
                    if (j < h_2.a((Object)widths).e()) {
                        cell.c(cell.f() + fractions[j] * (pdf.getPageSetup().getPageWidth() - pdf.getPageSetup().getMargin().getLeft() - pdf.getPageSetup().getMargin().getRight()));
                    }
                }
            }
        }
        float innerWidth = cell.f();
        if (cell.getPadding() != null) {
            innerWidth = innerWidth - cell.getPadding().getLeft() - cell.getPadding().getRight();
        }
        // A cell with no width left after its padding returns 0 instead of wrapping text into a
        // zero or negative width.
        if (innerWidth <= 0.0f) {
            return 0.0f;
        }
        // When the cell holds exactly one Text with one segment whose content equals one of these
        // three literal strings, its height is taken as the text's font size instead of running
        // the paragraph flow.
        if (cell.getParagraphs().size() == 1 && cell.getParagraphs().get_Item(0) != null && cell.getParagraphs().get_Item(0) instanceof Text && ((Text)cell.getParagraphs().get_Item(0)).getSegments() != null && ((Text)cell.getParagraphs().get_Item(0)).getSegments().size() == 1 && ((Text)cell.getParagraphs().get_Item(0)).getSegments().get_Item(0) != null && ((Text)cell.getParagraphs().get_Item(0)).getSegments().get_Item(0).getContent() != null && (StringExtensions.equals(((Text)cell.getParagraphs().get_Item(0)).getSegments().get_Item(0).getContent(), "$p  /$P  ") || StringExtensions.equals(((Text)cell.getParagraphs().get_Item(0)).getSegments().get_Item(0).getContent(), "$p  ") || StringExtensions.equals(((Text)cell.getParagraphs().get_Item(0)).getSegments().get_Item(0).getContent(), "$P  "))) {
            contentHeight = ((Text)cell.getParagraphs().get_Item(0)).getTextInfo().getFontSize();
        }
        else {
            final Iterator<Paragraph> iterator = cell.getParagraphs().iterator();
            while (iterator.hasNext()) {
                final Paragraph paragraph = iterator.next();
                // Every paragraph is wrapped at innerWidth, and its own top and bottom margins are
                // added to its height.
                contentHeight += TextFlowHelper.getParagraphHeight(pdf, paragraph, innerWidth) + paragraph.getMargin().getBottom() + paragraph.getMargin().getTop();
            }
        }
        float top = cell.getPadding().getTop();
        float bottom = cell.getPadding().getBottom();
        final Table table = cell.j().f();
        final Row row = cell.j();
        final Cell cell2 = cell;
        // Each side below follows the same rule. a() first takes half of the cell's own border
        // line width on that side. It is then raised to half the facing border of the neighbouring
        // cell, or, at the table edge, to half the row's or table's border on that side, whichever
        // is larger.
        if (cell2.getBorder() != null && cell2.getBorder().getLeft() != null) {
            cell2.a().setLeft(cell2.getBorder().getLeft().getLineWidth() / 2.0f);
        }
        // Neighbours are looked up with rowOffset 0, so the grid rows used are d_4 itself and the
        // rows next to it.
        final Cell cell3 = findLeftCell(table, cell2, 0);
        if (cell3 != null) {
            // Example: with a left border of width 1 on this cell and a right border of width 3 on
            // the left neighbour, a().getLeft() ends at 1.5 rather than 0.5.
            if (cell3.getBorder() != null && cell3.getBorder().getRight() != null && cell3.getBorder().getRight().getLineWidth() / 2.0f > cell2.a().getLeft()) {
                cell2.a().setLeft(cell3.getBorder().getRight().getLineWidth() / 2.0f);
            }
        }
        else {
            if (row.getBorder() != null && row.getBorder().getLeft() != null && row.getBorder().getLeft().getLineWidth() / 2.0f > cell2.a().getLeft()) {
                cell2.a().setLeft(row.getBorder().getLeft().getLineWidth() / 2.0f);
            }
            if (table.getBorder() != null && table.getBorder().getLeft() != null && table.getBorder().getLeft().getLineWidth() / 2.0f > cell2.a().getLeft()) {
                cell2.a().setLeft(table.getBorder().getLeft().getLineWidth() / 2.0f);
            }
        }
        if (cell2.getBorder() != null && cell2.getBorder().getRight() != null) {
            cell2.a().setRight(cell2.getBorder().getRight().getLineWidth() / 2.0f);
        }
        final Cell cell4 = findRightCell(table, cell2, 0);
        if (cell4 != null) {
            if (cell4.getBorder() != null && cell4.getBorder().getLeft() != null && cell4.getBorder().getLeft().getLineWidth() / 2.0f > cell2.a().getRight()) {
                cell2.a().setRight(cell4.getBorder().getLeft().getLineWidth() / 2.0f);
            }
        }
        else {
            if (row.getBorder() != null && row.getBorder().getRight() != null && row.getBorder().getRight().getLineWidth() / 2.0f > cell2.a().getRight()) {
                cell2.a().setRight(row.getBorder().getRight().getLineWidth() / 2.0f);
            }
            if (table.getBorder() != null && table.getBorder().getRight() != null && table.getBorder().getRight().getLineWidth() / 2.0f > cell2.a().getRight()) {
                cell2.a().setRight(table.getBorder().getRight().getLineWidth() / 2.0f);
            }
        }
        if (cell2.getBorder() != null && cell2.getBorder().getTop() != null) {
            cell2.a().setTop(cell2.getBorder().getTop().getLineWidth() / 2.0f);
        }
        final Cell cell5 = findTopCell(table, cell2, 0);
        if (cell5 != null) {
            if (cell5.getBorder() != null && cell5.getBorder().getBottom() != null && cell5.getBorder().getBottom().getLineWidth() / 2.0f > cell2.a().getTop()) {
                cell2.a().setTop(cell5.getBorder().getBottom().getLineWidth() / 2.0f);
            }
            // Besides the cell above, the previous row's bottom border may raise the top share.
            // The first row has no previous row and skips this check.
            final Row row2 = ((table.getRows().indexOf(row) <= 0) ? null : table.getRows().get_Item(table.getRows().indexOf(row) - 1));
            if (row2 != null && row2.getBorder() != null && row2.getBorder().getBottom() != null && row2.getBorder().getBottom().getLineWidth() / 2.0f > cell2.a().getTop()) {
                cell2.a().setTop(row2.getBorder().getBottom().getLineWidth() / 2.0f);
            }
        }
        else {
            if (row.getBorder() != null && row.getBorder().getTop() != null && row.getBorder().getTop().getLineWidth() / 2.0f > cell2.a().getTop()) {
                cell2.a().setTop(row.getBorder().getTop().getLineWidth() / 2.0f);
            }
            if (table.getBorder() != null && table.getBorder().getTop() != null && table.getBorder().getTop().getLineWidth() / 2.0f > cell2.a().getTop()) {
                cell2.a().setTop(table.getBorder().getTop().getLineWidth() / 2.0f);
            }
        }
        if (cell2.getBorder() != null && cell2.getBorder().getBottom() != null) {
            cell2.a().setBottom(cell2.getBorder().getBottom().getLineWidth() / 2.0f);
        }
        final Cell cell6 = findBottomCell(table, cell2, 0);
        if (cell6 != null) {
            if (cell6.getBorder() != null && cell6.getBorder().getTop() != null && cell6.getBorder().getTop().getLineWidth() / 2.0f > cell2.a().getBottom()) {
                cell2.a().setBottom(cell6.getBorder().getTop().getLineWidth() / 2.0f);
            }
            // The next row's top border may raise the bottom share. For the last row in getRows()
            // this check is skipped.
            final Row row3 = ((table.getRows().indexOf(row) == table.getRows().size() - 1) ? null : table.getRows().get_Item(table.getRows().indexOf(row) + 1));
            if (row3 != null && row3.getBorder() != null && row3.getBorder().getTop() != null && row3.getBorder().getTop().getLineWidth() / 2.0f > cell2.a().getBottom()) {
                cell2.a().setBottom(row3.getBorder().getTop().getLineWidth() / 2.0f);
            }
        }
        else {
            if (row.getBorder() != null && row.getBorder().getBottom() != null && row.getBorder().getBottom().getLineWidth() / 2.0f > cell2.a().getBottom()) {
                cell2.a().setBottom(cell2.j().getBorder().getBottom().getLineWidth() / 2.0f);
            }
            if (table.getBorder() != null && table.getBorder().getBottom() != null && table.getBorder().getBottom().getLineWidth() / 2.0f > cell2.a().getBottom()) {
                cell2.a().setBottom(table.getBorder().getBottom().getLineWidth() / 2.0f);
            }
        }
        // When the padding on a side is larger than the border width, that width is taken out of
        // the padding term. The half width in a() is then added on top of what remains.
        if (cell.getBorder() != null) {
            if (cell.getBorder().getTop() != null && cell.getPadding().getTop() > cell.getBorder().getTop().getLineWidth()) {
                top -= cell.getBorder().getTop().getLineWidth();
            }
            if (cell.getBorder().getBottom() != null && cell.getPadding().getBottom() > cell.getBorder().getBottom().getLineWidth()) {
                bottom -= cell.getBorder().getBottom().getLineWidth();
            }
        }
        // Example: content 40 with top and bottom padding of 5, borders of width 1, and no thicker
        // neighbours gives top 4 + 0.5 and bottom 4 + 0.5, for a total of 49.
        return contentHeight + (top + cell.a().getTop() + (bottom + cell.a().getBottom()));
    }
    
    /**
     * Prepares a cell for layout. It inherits the row background and gives an empty cell
     * placeholder text. It settles a minimum content width in h and resolves each border against
     * neighbours, row and table. Finally it folds half of each border width into the padding and
     * sets c to true, so padding grows again on each call.
     */
    static void applyInheritedFormatting(final Pdf pdf, final Table table, final Row row, final Cell cell) {
        if (cell.getBackgroundColor() == null && row.getBackgroundColor() != null) {
            cell.setBackgroundColor(Operators.as(row.getBackgroundColor().b(), Color.class));
        }
        // An empty cell gets a tiny placeholder text so that it still has content
        if (cell.getParagraphs() == null || cell.getParagraphs().size() == 0) {
            if (cell.getParagraphs() == null) {
                cell.setParagraphs(new Paragraphs());
            }
            final Text text = new Text();
            text.setSegments(new Segments());
            final Segment segment = new Segment(text);
            segment.setContent("");
            segment.getTextInfo().setFontSize(0.1f);
            text.getSegments().add(segment);
            cell.getParagraphs().a(text);
        }
        final ContentWriter contentWriter = pdf.r();
        final Cell cell2 = cell;
        float measureTextWithFont;
        // Cells wider than 50 get h of 0 here. For cells of 50 or less, h is the width of "w" in
        // the font of one chosen segment.
        if (cell2.f() > 50.0f) {
            measureTextWithFont = 0.0f;
        }
        else {
            measureTextWithFont = 0.0f;
            Segment segment2 = null;
            for (final Paragraph paragraph : (Iterable<Paragraph>) cell2.getParagraphs()) {
                if (paragraph instanceof Text) {
                    for (final Segment segment3 : (Iterable<Segment>) ((Text)paragraph).getSegments()) {
                        // The first non-empty text segment is chosen first. A later segment
                        // replaces it only when its font size is at least as large and it is bold
                        // or italic, or strictly larger. For example, 10 plain followed by 10 bold
                        // picks the bold one, but 12 followed by 10 bold keeps the 12.
                        if (segment3.getInlineParagraph() == null && segment3.getContent() != null && segment3.getContent().length() != 0 && (segment2 == null || (segment2.getTextInfo().getFontSize() <= segment3.getTextInfo().getFontSize() && (segment3.getTextInfo().isTrueTypeFontBold() || segment3.getTextInfo().isTrueTypeFontItalic() || segment2.getTextInfo().getFontSize() != segment3.getTextInfo().getFontSize())))) {
                            segment2 = segment3;
                        }
                    }
                }
            }
            if (segment2 != null) {
                measureTextWithFont = TextDecorator.measureTextWithFont(contentWriter, "w", segment2.getTextInfo());
            }
        }
        cell.h = measureTextWithFont;
        final Cell cell3 = cell;
        final Pdf pdf2 = pdf;
        float h;
        // If the "w" measure gave a positive h, it is used as the minimum width. Otherwise cells
        // wider than 100 use 0. All other cells, including those of 50 or less with no measurable
        // segment, use the longest-word width and store it back in h.
        if (cell3.h > 0.0f) {
            h = cell3.h;
        }
        else if (cell3.f() > 100.0f) {
            h = 0.0f;
        }
        else {
            float h2 = 0.0f;
            final char[] array = { ' ', '\n', '\t' };
            for (final Paragraph paragraph2 : (Iterable<Paragraph>) cell3.getParagraphs()) {
                float widest = 0.0f;
                if (paragraph2 instanceof Text) {
                    final Text text2 = (Text)((Text)paragraph2).completeClone();
                    final Segment segment4 = new Segment("");
                    widest = 0.0f;
                    for (final Segment segment5 : (Iterable<Segment>) text2.getSegments()) {
                        if (segment5.getInlineParagraph() != null || segment5.getContent() == null || segment5.getContent().length() == 0) {
                            continue;
                        }
                        segment4.setTextInfo(segment5.getTextInfo());
                        // Only "#$TAB" is replaced here; "#$UNICODE(36)" is left as it stands.
                        // Leading whitespace is joined onto the first word, and the longest word
                        // by characters is measured per segment, as in measureMinWidth.
                        final String s = StringExtensions.replace(segment5.getContent(), "#$TAB", "\t");
                        final String trimStart = StringExtensions.trimStart(s);
                        String leading = "";
                        if (s.length() > trimStart.length()) {
                            leading = StringExtensions.substring(s, 0, s.length() - trimStart.length());
                        }
                        final String[] words = StringExtensions.split(trimStart, array);
                        for (int i = 0; i < h_2.a((Object)words).e(); ++i) {
                            String word = words[i];
                            if (i == 0) {
                                word = StringExtensions.concat(new String[] { leading, word });
                            }
                            if (word.length() > segment4.getContent().length()) {
                                segment4.setContent(word);
                            }
                        }
                        final float segmentWidth = TextMeasurer.getSegmentWidth(pdf2, segment4);
                        if (segmentWidth > widest) {
                            widest = segmentWidth;
                        }
                    }
                }
                if (widest > h2) {
                    h2 = widest;
                }
            }
            h = h2;
            cell3.h = h;
        }
        final float minWidth = h;
        // The row's position in the table's rows is the rowOffset for all four lookups, so the
        // grid row used is that index plus d_4.
        final int index = table.getRows().indexOf(row);
        Row row2 = row;
        final Cell cell4 = cell;
        final Table table2 = table;
        // The row that decides the row-level border rules is always the one returned by the cell's
        // j(), even when the row passed in differs.
        if (row2 != cell4.j()) {
            row2 = cell4.j();
        }
        final Cell leftCell = findLeftCell(table2, cell4, index);
        final Cell topCell = findTopCell(table2, cell4, index);
        final Cell rightCell = findRightCell(table2, cell4, index);
        final Cell bottomCell = findBottomCell(table2, cell4, index);
        // The flag a is saved before a missing border is replaced and then written back. This way
        // the branch below still sees the value from before setBorder.
        final boolean hasOwnBorder = cell4.a;
        if (cell4.getBorder() == null) {
            cell4.setBorder(new BorderInfo());
            cell4.a = hasOwnBorder;
        }
        if (cell4.a) {
            // The cell's left border replaces the left neighbour's right border only when that
            // border is thinner, and when the neighbour's rows lie within this cell's row range.
            // The cell's left border must also have a non-zero b() or the neighbour's a flag be
            // false. Only the left and top neighbours are changed in this branch.
            if (leftCell != null && leftCell.getBorder() != null && cell4.getBorder().getLeft() != null && leftCell.getBorder().getRight() != null && (cell4.getBorder().getLeft().b() != 0 || !leftCell.a) && leftCell.j().a >= cell4.j().a && leftCell.j().a + leftCell.getRowSpan() <= cell4.j().a + cell4.getRowSpan() && leftCell.getBorder().getRight().getLineWidth() < cell4.getBorder().getLeft().getLineWidth()) {
                leftCell.getBorder().setRight(cell4.getBorder().getLeft());
            }
            // At the table's left edge, L must be set and both borders present. The table's border
            // then wins if it is thicker. Otherwise the row's border is used when the row's b flag
            // is set and that border is thicker still.
            if (leftCell == null && (cell4.getBorder() == null || cell4.getBorder().getLeft() == null || cell4.getBorder().getLeft().b() != 0) && table2.L && table2.getBorder() != null && cell4.getBorder() != null && table2.getBorder().getLeft() != null && cell4.getBorder().getLeft() != null) {
                if (cell4.getBorder().getLeft().getLineWidth() < table2.getBorder().getLeft().getLineWidth()) {
                    cell4.getBorder().setLeft(table2.getBorder().getLeft());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getLeft() != null && cell4.getBorder().getLeft().getLineWidth() < row2.getBorder().getLeft().getLineWidth()) {
                    cell4.getBorder().setLeft(row2.getBorder().getLeft());
                }
            }
            if (rightCell == null && (cell4.getBorder() == null || cell4.getBorder().getRight() == null || cell4.getBorder().getRight().b() != 0) && table2.L && table2.getBorder() != null && cell4.getBorder() != null && table2.getBorder().getRight() != null && cell4.getBorder().getRight() != null) {
                if (cell4.getBorder().getRight().getLineWidth() < table2.getBorder().getRight().getLineWidth()) {
                    cell4.getBorder().setRight(table2.getBorder().getRight());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getRight() != null && cell4.getBorder().getRight().getLineWidth() < row2.getBorder().getRight().getLineWidth()) {
                    cell4.getBorder().setRight(row2.getBorder().getRight());
                }
            }
            // The top neighbour receives this cell's top border under the same rules, except that
            // the neighbour's columns must lie within this cell's column span.
            if (topCell != null && topCell.getBorder() != null && cell4.getBorder().getTop() != null && topCell.getBorder().getBottom() != null && (cell4.getBorder().getTop().b() != 0 || !topCell.a) && topCell.e() >= cell4.e() && topCell.e() + topCell.getColumnsSpan() <= cell4.e() + cell4.getColumnsSpan() && topCell.getBorder().getBottom().getLineWidth() < cell4.getBorder().getTop().getLineWidth()) {
                topCell.getBorder().setBottom(cell4.getBorder().getTop());
            }
            if (topCell == null && (cell4.getBorder() == null || cell4.getBorder().getTop() == null || cell4.getBorder().getTop().b() != 0) && table2.L && table2.getBorder() != null && cell4.getBorder() != null && table2.getBorder().getTop() != null && cell4.getBorder().getTop() != null) {
                if (cell4.getBorder().getTop().getLineWidth() < table2.getBorder().getTop().getLineWidth()) {
                    cell4.getBorder().setTop(table2.getBorder().getTop());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getTop() != null && cell4.getBorder().getTop().getLineWidth() < row2.getBorder().getTop().getLineWidth()) {
                    cell4.getBorder().setTop(row2.getBorder().getTop());
                }
            }
            if (bottomCell == null && (cell4.getBorder() == null || cell4.getBorder().getBottom() == null || cell4.getBorder().getBottom().b() != 0) && table2.L && table2.getBorder() != null && cell4.getBorder() != null && table2.getBorder().getBottom() != null && cell4.getBorder().getBottom() != null) {
                if (cell4.getBorder().getBottom().getLineWidth() < table2.getBorder().getBottom().getLineWidth()) {
                    cell4.getBorder().setBottom(table2.getBorder().getBottom());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getBottom() != null && cell4.getBorder().getBottom().getLineWidth() < row2.getBorder().getBottom().getLineWidth()) {
                    cell4.getBorder().setBottom(row2.getBorder().getBottom());
                }
            }
        }
        else {
            // Without its own border, the cell takes a deep copy of the table's default border
            // when N is set, and then of the row's default when d_3 is set. The row default
            // therefore overrides the table's, and a is set to false after each copy.
            if (table2.N && table2.getDefaultCellBorder() != null) {
                cell4.setBorder(Operators.as(table2.getDefaultCellBorder().deepClone(), BorderInfo.class));
                cell4.a = false;
            }
            if (row2.d_3 && row2.getDefaultCellBorder() != null) {
                cell4.setBorder(Operators.as(row2.getDefaultCellBorder().deepClone(), BorderInfo.class));
                cell4.a = false;
            }
            if (topCell == null) {
                if (table2.L && table2.getBorder() != null && table2.getBorder().getTop() != null) {
                    cell4.getBorder().setTop(table2.getBorder().getTop());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getTop() != null) {
                    cell4.getBorder().setTop(row2.getBorder().getTop());
                }
            }
            else if (topCell != null && topCell.getBorder() != null && !topCell.a && row2.b && row2.getBorder() != null && row2.getBorder().getTop() != null) {
                topCell.getBorder().setBottom(null);
                cell4.getBorder().setTop(row2.getBorder().getTop());
            }
            if (bottomCell == null) {
                if (table2.L && table2.getBorder() != null && table2.getBorder().getBottom() != null) {
                    cell4.getBorder().setBottom(table2.getBorder().getBottom());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getBottom() != null) {
                    cell4.getBorder().setBottom(row2.getBorder().getBottom());
                }
            }
            else if (row2.b && row2.getBorder() != null && row2.getBorder().getBottom() != null) {
                cell4.getBorder().setBottom(row2.getBorder().getBottom());
            }
            if (leftCell == null) {
                if (table2.L && table2.getBorder() != null && table2.getBorder().getLeft() != null) {
                    cell4.getBorder().setLeft(table2.getBorder().getLeft());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getLeft() != null) {
                    cell4.getBorder().setLeft(row2.getBorder().getLeft());
                }
            }
            if (rightCell == null) {
                if (table2.L && table2.getBorder() != null && table2.getBorder().getRight() != null) {
                    cell4.getBorder().setRight(table2.getBorder().getRight());
                }
                else if (row2.b && row2.getBorder() != null && row2.getBorder().getRight() != null) {
                    cell4.getBorder().setRight(row2.getBorder().getRight());
                }
            }
        }
        // The half widths are taken from the final borders. They feed the padding checks below and
        // are added into the padding at the end.
        if (cell4.getBorder() != null && cell4.getBorder().getLeft() != null) {
            cell4.a().setLeft(cell4.getBorder().getLeft().getLineWidth() / 2.0f);
        }
        if (cell4.getBorder() != null && cell4.getBorder().getRight() != null) {
            cell4.a().setRight(cell4.getBorder().getRight().getLineWidth() / 2.0f);
        }
        if (cell4.getBorder() != null && cell4.getBorder().getTop() != null) {
            cell4.a().setTop(cell4.getBorder().getTop().getLineWidth() / 2.0f);
        }
        if (cell4.getBorder() != null && cell4.getBorder().getBottom() != null) {
            cell4.a().setBottom(cell4.getBorder().getBottom().getLineWidth() / 2.0f);
        }
        if (cell.getPadding() != null) {
            // When the cell is wider than minWidth but its padding and border share leave less
            // than minWidth, right padding is dropped first and the check repeats for left. For
            // example, f() 60 with padding 5 and 5 and a() 1 and 1 leaves 48 for a minWidth of 50.
            // Dropping right padding gives 53, so the left padding stays.
            if (cell.f() > minWidth && cell.f() - cell.getPadding().getLeft() - cell.getPadding().getRight() - cell.a().getLeft() - cell.a().getRight() < minWidth) {
                cell.getPadding().setRight(0.0f);
            }
            if (cell.f() > minWidth && cell.f() - cell.getPadding().getLeft() - cell.getPadding().getRight() - cell.a().getLeft() - cell.a().getRight() < minWidth) {
                cell.getPadding().setLeft(0.0f);
            }
            // If the content room is still below h, the right padding is reset to the space left
            // after h, the left padding and both shares. When even that is negative but h fits
            // between the shares, all spare space moves to the left padding and the right padding
            // becomes 0.
            if (cell.f() - cell.getPadding().getLeft() - cell.getPadding().getRight() - cell.a().getLeft() - cell.a().getRight() < cell.h && cell.f() - cell.getPadding().getLeft() - cell.a().getLeft() - cell.h > 0.0f) {
                cell.getPadding().setRight(cell.f() - cell.getPadding().getLeft() - cell.a().getLeft() - cell.a().getRight() - cell.h);
            }
            if (cell.f() - cell.getPadding().getLeft() - cell.getPadding().getRight() - cell.a().getLeft() - cell.a().getRight() < cell.h && cell.f() - cell.getPadding().getLeft() - cell.a().getLeft() - cell.h < 0.0f && cell.f() - cell.a().getLeft() - cell.a().getRight() > cell.h) {
                cell.getPadding().setLeft(cell.f() - cell.h - cell.a().getLeft() - cell.a().getRight());
                cell.getPadding().setRight(0.0f);
            }
        }
        // The row's vertical alignment is copied only when the cell's g flag is false.
        if (!cell.g) {
            cell.setVerticalAlignment(row.getVerticalAlignment());
        }
        if (cell.getPadding() == null) {
            cell.setPadding(new MarginInfo());
        }
        // After this, the padding includes the border half widths. Code reading padding later must
        // not add a() again.
        cell.getPadding().setLeft(cell.getPadding().getLeft() + cell.a().getLeft());
        cell.getPadding().setRight(cell.getPadding().getRight() + cell.a().getRight());
        cell.getPadding().setTop(cell.getPadding().getTop() + cell.a().getTop());
        cell.getPadding().setBottom(cell.getPadding().getBottom() + cell.a().getBottom());
        cell.c = true;
    }
    
    /**
     * For cells with rotated text, swaps the cell's f() and g() values through c() and d() and
     * turns the padding a quarter turn. Angle 0 returns at once. Calls with inverse false and
     * inverse true turn the padding in opposite directions.
     */
    static void rotateCellDimensions(final Table table, final Cell cell, final boolean inverse) {
        if (cell.getVerticalTextRotationAngle() == 0) {
            return;
        }
        // On the forward pass, d() is first set to the sum of c() over every row the cell spans,
        // starting at the cell's row index. The swap below then moves that sum into the f() side.
        if (!inverse) {
            float height = 0.0f;
            for (int indexOf = table.getRows().indexOf(cell.j()), i = 0; i < cell.getRowSpan(); ++i) {
                height += table.getRows().get_Item(indexOf + i).c();
            }
            cell.d(height);
        }
        // Swap width and height
        final float f = cell.f();
        cell.c(cell.g());
        cell.d(f);
        if (cell.getPadding() == null) {
            return;
        }
        final float top = cell.getPadding().getTop();
        final float bottom = cell.getPadding().getBottom();
        final float left = cell.getPadding().getLeft();
        final float right = cell.getPadding().getRight();
        // Example: padding top 1, right 2, bottom 3, left 4 becomes top 4, right 1, bottom 2, left
        // 3. The second case maps that back, so angle 2 forward and angle 1 inverse undo angle 1
        // forward. Angles other than 1 and 2 leave the padding as it is.
        if ((cell.getVerticalTextRotationAngle() == 2 && !inverse) || (cell.getVerticalTextRotationAngle() == 1 && inverse)) {
            cell.getPadding().setTop(left);
            cell.getPadding().setRight(top);
            cell.getPadding().setBottom(right);
            cell.getPadding().setLeft(bottom);
            return;
        }
        if ((cell.getVerticalTextRotationAngle() == 1 && !inverse) || (cell.getVerticalTextRotationAngle() == 2 && inverse)) {
            cell.getPadding().setTop(right);
            cell.getPadding().setRight(bottom);
            cell.getPadding().setBottom(left);
            cell.getPadding().setLeft(top);
        }
    }
    
    /**
     * Turns each Text paragraph of a rotated cell by plus or minus 90 degrees and recomputes its
     * segment positions in the swapped frame. The e flag is set after the inverse dimension swap,
     * so later calls return at once.
     */
    static void rotateCellText(final Table table, final Cell cell) {
        if (cell.getVerticalTextRotationAngle() == 0 || cell.e) {
            return;
        }
        rotateCellDimensions(table, cell, true);
        cell.e = true;
        for (final Paragraph paragraph : (Iterable<Paragraph>) cell.getParagraphs()) {
            if (paragraph instanceof Text) {
                final Text text = (Text)paragraph;
                if (cell.getVerticalTextRotationAngle() == 2) {
                    text.setRotatingAngle(90.0f);
                }
                else {
                    text.setRotatingAngle(-90.0f);
                }
                for (final Segment segment : (Iterable<Segment>) text.getSegments()) {
                    // Example: r() 100, segment d() 10 and c() 12 give y = -(110 - 8.4) = -101.6
                    // for text. Image segments skip the 0.7 × c() term.
                    final float x = text.p() + segment.i();
                    float y;
                    if (segment.getInlineParagraph() instanceof Image) {
                        y = -(text.r() + segment.d());
                    }
                    else {
                        y = -(text.r() + segment.d() - segment.c() * 0.7f);
                    }
                    // For angle 2, y becomes the segment's d(), and b() is measured back from g().
                    // Other angles measure d() from f() minus y and use x less 0.7 of c().
                    if (cell.getVerticalTextRotationAngle() == 2) {
                        segment.d(y);
                        if (segment.getInlineParagraph() instanceof Image) {
                            segment.b(-(cell.g() - x - segment.c()));
                        }
                        else {
                            segment.b(-(cell.g() - x - segment.c()));
                        }
                    }
                    else {
                        segment.d(cell.f() - y);
                        segment.b(-(x - segment.c() * 0.7f));
                    }
                }
                // The text's own c() and d() are reset to 0 after its segments are moved.
                text.c(0.0f);
                text.d(0.0f);
            }
            else {
                if (paragraph instanceof Image) {
                    continue;
                }
                if (!(paragraph instanceof Graph)) {
                    continue;
                }
                Operators.as(paragraph, Graph.class);
            }
        }
    }
    
    static {
        // The instance is created only for its side effects
        new CultureInfo("");
    }
}
