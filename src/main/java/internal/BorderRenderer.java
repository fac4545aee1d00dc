/*
 * Reads border settings, strokes borders, sizes table columns from cell content, and places tables
 * on pages, cutting them by rows across pages or by columns across the width. Borders are read
 * from an XML reader into BorderInfo sides and drawn through ContentWriter, as one path when the
 * sides match and otherwise side by side. buildCellMatrix fills the grid table.c, where each slot
 * names its owning row plus one (a) and that row's cell index (b); layoutColumnWidths,
 * splitRowsAtPage, placeTable and applyBorderJoin all read this grid. Tables split off by rows
 * share one grid and use d_4 as their row offset into it. layoutColumnWidths returns at once while
 * the flag V it sets at its end is on; computeColumnFit checks the same flag and clears it on
 * nested tables it resets. This class indexes table.b() from 1, and the two border drawers set
 * zero-width sides to null on the caller's BorderInfo.
 */
package internal;

import aspose.pdf.Attachment;
import aspose.pdf.BorderInfo;
import aspose.pdf.Canvas;
import aspose.pdf.Cell;
import aspose.pdf.Cells;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.GraphInfo;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Rows;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Handles border drawing, table geometry, column sizing and table placement.
 */
public final class BorderRenderer {

    /**
     * One shared instance is passed to every StringExtensions.compare call in this class.
     */
    private static CultureInfo emptyText = new CultureInfo("");

    /**
     * Assigns fit widths to the cells of a table from its column widths and
     * widens columns where spanned cells need more room.
     *
     * @param table target table.
     */
    public static void fitCellWidths(Table table) {
        float tableWidth = 0;
        // With a ColumnWidths string, each cell's fit width becomes the sum of the table.b()
        // entries it spans. Positions are 1-based: the cell's list index, plus the extra columns
        // taken by earlier spanning cells in the row, plus one. Example: in a row with spans 2 and
        // 1, the first cell sits at position 1 and sums entries 1 and 2; the mapping then grows by
        // 1, so the second cell sits at 1 + 1 + 1 = 3.
        if (table.getColumnWidths() != null) {
            for (Row textRow : (Iterable<Row>) table.getRows()) {
                int cellColMapping = 0;
                for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                    tableWidth = 0;
                    int col = textRow.getCells().indexOf(cell) + cellColMapping + 1;
                    // If any step in this block raises ArgumentOutOfRangeException, it is rethrown
                    // as IllegalStateException. The message reports a row with more cells than
                    // columns and has the cell ID appended, or nothing when the ID is null.
                    try {
                        for (int h = 0; h < cell.getColumnsSpan(); h++)
                            tableWidth += table.b().get(col + h);
                        cell.setFitWidth(tableWidth);
                        if (cell.getColumnsSpan() > 1)
                            cellColMapping += cell.getColumnsSpan() - 1;
                    } catch (ArgumentOutOfRangeException oor) {
                        throw new IllegalStateException(
                                StringExtensions.concat(new String[]{"Cells number in a row is larger than the columns number of the table.",
                                        (cell.getID() == null ? "" : cell.getID())}));
                    }
                }
            }
        }

        // Without a ColumnWidths string, each single-span cell widens its column entry to its own
        // fit width. Spanning cells only advance the mapping here; the next pass handles them. A
        // column flagged in table.Q keeps its entry even when a cell is wider.
        if (table.getColumnWidths() == null)
            for (Row textRow : (Iterable<Row>) table.getRows()) {
                int cellColMapping = 0;
                for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                    if (cell.getColumnsSpan() > 1) {
                        cellColMapping += cell.getColumnsSpan() - 1;
                        continue;
                    }
                    int currentCol = cell.d() + cellColMapping;
                    // The table.d() entry at this position is reset to 0 for every single-span
                    // cell before the comparison. The spanning pass below adds these entries into
                    // its spanned sums.
                    table.d().set(currentCol, 0f);
                    float cellWidth = cell.getFitWidth();
                    if (currentCol > table.h())
                        table.e(currentCol);
                    if (cellWidth > table.b().get(currentCol)
                            && !table.Q[currentCol]) {
                        table.b().set(currentCol, cellWidth);
                    }
                }
            }

        // These locals carry values across every row of the spanning pass. cellWidth is the width
        // the cell needs, addedWidth is the width its columns already give, and startWidth is the
        // new width of the last spanned column.
        float cellWidth = 0;
        float addedWidth = 0;
        float startWidth = 0;
        int currentCol = 0;
        if (table.getColumnWidths() == null) {
            for (Row textRow : (Iterable<Row>) table.getRows())
                for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                    if (cell.getColumnsSpan() <= 1)
                        continue;
                    cellWidth = cell.getFitWidth();
                    currentCol = cell.d();
                    if (table.getColumnWidths() == null) {
                        // The span is clamped so the cell does not run past table.h(). Example: a
                        // cell at position 3 with span 4, in a table whose h() is 4, gets span 4 -
                        // 3 + 1 = 2. The clamp is written back to the cell, so its span stays
                        // reduced afterwards.
                        if (table.h() < currentCol + cell.getColumnsSpan() - 1) {
                            cell.setColumnsSpan(table.h() - currentCol + 1);
                        }
                    } else if (table.b().count < currentCol + cell.getColumnsSpan() - 1) {
                        cell.setColumnsSpan(table.b().count - currentCol + 1);
                    }

                    // The width a spanning cell already gets is the sum of table.b() and table.d()
                    // over its columns, minus table.e() at its last column.
                    addedWidth = table.b().get(currentCol) + table.d().get(currentCol);

                    for (int col = 1; col < cell.getColumnsSpan(); col++)
                        addedWidth += table.b().get(currentCol + col) + table.d().get(currentCol + col);

                    addedWidth -= table.e().get(currentCol + cell.getColumnsSpan() - 1);
                    // If the spanned columns are wide enough, the cell's fit width is raised to
                    // their full width. Otherwise the whole shortfall goes to the last spanned
                    // column. Example: columns of 40 and 30 with zero d() and e() entries give 70,
                    // so a cell needing 100 widens the second column to 30 + (100 - 70) = 60.
                    if (cellWidth <= addedWidth) {
                        cell.setFitWidth(addedWidth);
                    } else {
                        startWidth =
                                table.b().get(currentCol + cell.getColumnsSpan() - 1) +
                                        (cellWidth - addedWidth);
                        table.b().set(currentCol + cell.getColumnsSpan() - 1, startWidth);
                    }
                }
        }

        // Every cell then gets its width through cell.c, walking positions from 1 in list order. A
        // single-span cell takes its column's b() entry. A spanning cell also adds the b() and d()
        // entries of its further columns and subtracts e() at its last one, and h skips past the
        // spanned columns. Positions come only from list order, so slots held by cells of earlier
        // rows are not skipped.
        int h = 0;
        for (Row textRow : (Iterable<Row>) table.getRows()) {
            h = 1;
            for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                cell.c(table.b().get(h));
                if (cell.getColumnsSpan() > 1) {
                    cell.c(cell.f() + table.d().get(h));
                    for (int mm = 1; mm < cell.getColumnsSpan(); mm++) {
                        cell.c(cell.f() + (table.b().get(h + mm) + table.d().get(h + mm)));
                    }
                    cell.c(cell.f() - table.e().get(h + cell.getColumnsSpan() - 1));
                    h += (cell.getColumnsSpan() - 1);
                }
                h++;
            }
        }

        // table.O is set by buildCellMatrix when any cell spans more than one row. In that case
        // each row is walked again, starting from its first cell's e() plus one instead of from 1.
        // Only b() entries are summed in this pass; d() and e() are not added.
        if (table.O) {
            for (Row textRow : (Iterable<Row>) table.getRows()) {
                Iterator it2 = textRow.getCells().iterator();
                if (!it2.hasNext())
                    continue;
                Cell cell = (Cell) it2.next();
                int col = cell.e();
                currentCol = col + 1;
                cell.c(table.b().get(currentCol));
                int mm = 1;
                if (cell.getColumnsSpan() > 1)
                    for (int mm2 = 1; mm2 < cell.getColumnsSpan(); mm2++) {
                        currentCol++;
                        cell.c(cell.f() + table.b().get(currentCol));
                    }

                // The remaining cells of the row take consecutive positions after the first cell's
                // last column. mm counts how many positions past currentCol are used, growing by
                // one per extra spanned column. Example: a first cell at position 2 with span 2
                // ends at 3; the next cell takes 4 and, if it spans 2, also adds 5.
                for (int cs = textRow.getCells().indexOf(cell) + 1; cs < textRow.getCells().size(); cs++) {
                    textRow.getCells().get_Item(cs).c(table.b().get(currentCol + mm));
                    if (textRow.getCells().get_Item(cs).getColumnsSpan() > 1) {
                        for (int cs2 = 1; cs2 < textRow.getCells().get_Item(cs).getColumnsSpan(); cs2++) {
                            mm++;
                            textRow.getCells().get_Item(cs).c(textRow.getCells().get_Item(cs).f() +
                                    table.b().get(currentCol + mm));
                        }
                    }
                    mm++;
                }
            }
        }
    }

    /** {@link #parseBorder} under the image reader's name. */
    static void readBorder(BorderInfo border, com.aspose.ms.System.Xml.ly reader) {
        parseBorder(border, reader);
    }

    /**
     * Draws a border around left, top, right, bottom: as one path when its sides are alike and
     * {@link #drawBorderSides} manages it, else side by side.
     */
    static void drawBorder(ContentWriter contentWriter, BorderInfo border, float left, float top, float right, float bottom, int drawOption) {
        boolean drawn = false;
        if (isUniformBorder(border)) {
            drawn = drawBorderSides(contentWriter, border, left, top, right, bottom, drawOption);
        }
        // drawBorderSides returns false for layouts it does not join into one path, such as two
        // opposite sides, and each side is then drawn alone. It may already have removed
        // zero-width sides from the border, so the side-by-side drawing sees those sides as
        // absent.
        if (!drawn) {
            drawBorderLines(contentWriter, border, left, top, right, bottom, drawOption);
        }
    }

    /**
     * Fills the sides of border from the child elements of the current element. Each child's name,
     * taken from reader.u() and compared without regard to case, picks the side. Left, Right, Top
     * and Bottom each get a fresh GraphInfo. All and Box install one shared GraphInfo on all four
     * sides, so a change to it shows on every side; a later Left then replaces only the left side.
     * Unknown child names are ignored.
     */
    static void parseBorder(BorderInfo border, com.aspose.ms.System.Xml.ly reader) {
        // When reader.s() is true, nothing is read and the border keeps its existing sides.
        if (reader.s()) /* IsEmptyElement */
            return;
        // The loop ends when reader.j() returns false, so input that stops early leaves the sides
        // read so far in place.
        while (reader.j()) {
            // A reader.x() value of 8 is passed over. A value of 15 together with one of the six
            // border element names ends the loop. A value of 1 dispatches on the side name. Any
            // other value, or 15 with another name, just continues.
            if (reader.x() == 8)
                continue;
            else if (reader.x() == 15 &&
                    (StringExtensions.compare(reader.u(), "Border", true, emptyText) == 0 ||
                            StringExtensions.compare(reader.u(), "DefaultCellBorder", true, emptyText) == 0 ||
                            StringExtensions.compare(reader.u(), "PageBorder", true, emptyText) == 0 ||
                            StringExtensions.compare(reader.u(), "TextBorder", true, emptyText) == 0 ||
                            StringExtensions.compare(reader.u(), "GraphBorder", true, emptyText) == 0 ||
                            StringExtensions.compare(reader.u(), "ImageBorder", true, emptyText) == 0)) {
                break;
            }
            else if (reader.x() == 1) {
                if (StringExtensions.compare(reader.u(), "Left", true, emptyText) == 0) {
                    border.setLeft(new GraphInfo());
                    // parseBorderLine reads forward to the next node whose x() is 15, so the
                    // child's closing node is consumed there and does not end this loop.
                    parseBorderLine(border.getLeft(), reader);
                } else if (StringExtensions.compare(reader.u(), "Right", true, emptyText) == 0) {
                    border.setRight(new GraphInfo());
                    parseBorderLine(border.getRight(), reader);
                } else if (StringExtensions.compare(reader.u(), "Top", true, emptyText) == 0) {
                    border.setTop(new GraphInfo());
                    parseBorderLine(border.getTop(), reader);
                } else if (StringExtensions.compare(reader.u(), "Bottom", true, emptyText) == 0) {
                    border.setBottom(new GraphInfo());
                    parseBorderLine(border.getBottom(), reader);
                } else if (StringExtensions.compare(reader.u(), "All", true, emptyText) == 0) {
                    border.setLeft(new GraphInfo());
                    border.setRight(border.getLeft());
                    border.setBottom(border.getLeft());
                    border.setTop(border.getLeft());
                    parseBorderLine(border.getLeft(), reader);
                } else if (StringExtensions.compare(reader.u(), "Box", true, emptyText) == 0) {
                    border.setLeft(new GraphInfo());
                    border.setRight(border.getLeft());
                    border.setBottom(border.getLeft());
                    border.setTop(border.getLeft());
                    parseBorderLine(border.getLeft(), reader);
                }
            }
        }
    }

    /**
     * Applies the attributes of the current element to line and then skips the element's content.
     * Attributes are visited with reader.h() for the first and reader.i() for each next one, read
     * as name u() and value C(). Numbers go through the en-US number format, so a dot is the
     * decimal separator whatever the default culture. LineCapMode is the exception: it is read by
     * Convert.toInt32 with no format. Unknown names, xmlns included, change nothing.
     */
    private static void parseBorderLine(GraphInfo line, com.aspose.ms.System.Xml.ly reader) {
        char[] seps = new char[]{' '};
        NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();

        for (boolean isFirstAttr = reader.h();
             isFirstAttr;
             isFirstAttr = reader.i()) {
            String attrName = reader.u();
            String attrValue;
            // Attributes with a null value, or one that StringExtensions.trim turns empty, are skipped and leave
            // the earlier setting in place.
            if ((attrValue = reader.C()) == null ||
                    StringExtensions.trim(attrValue).length() == 0)
                continue;

            // Color is passed to ColorParser.parseColor together with the line's current Color
            // object instead of being set through a setter.
            if (StringExtensions.compare(attrName, "Color", true, emptyText) == 0)
                ColorParser.parseColor(line.getColor(), attrValue);
            else if (StringExtensions.compare(attrName, "LineWidth", true, emptyText) == 0) {
                line.setLineWidth((float) Convert.toDouble(attrValue, numberFormat));
            } else if (StringExtensions.compare(attrName, "Dash", true, emptyText) == 0) {
                // Dash holds two numbers split on single spaces, with the black length first, as
                // in "3 2". A single number sets both.
                String[] dashes = StringExtensions.split(attrValue, seps);
                line.setDashLengthInBlack((float) Convert.toDouble(dashes[0], numberFormat));
                line.setDashLengthInWhite((float) Convert.toDouble(dashes[dashes.length > 1 ? 1 : 0], numberFormat));
            } else if (StringExtensions.compare(attrName, "PolyDash", true, emptyText) == 0) {
                // PolyDash replaces any earlier pattern with a new DashPattern that holds one
                // entry per space-separated token, in order. Example: "3 2 1" gives entries 3, 2
                // and 1 at positions 0 to 2.
                String[] dashes = StringExtensions.split(attrValue, seps);
                line.a(new DashPattern());
                line.a().setLength(h_2.a((Object) dashes).e());
                for (int i = 0; i < h_2.a((Object) dashes).e(); i++) {
                    line.a().set(i, (float) Convert.toDouble(dashes[i], numberFormat));
                }
            } else if (StringExtensions.compare(attrName, "LineCapMode", true, emptyText) == 0) {
                line.setLineCapMode(Convert.toInt32(attrValue));
            } else if (StringExtensions.compare(attrName, "xmlns", true, emptyText) == 0) {
                // ignored
            } else if (StringExtensions.compare(attrName, "BorderStyle", true, emptyText) == 0) {
                // BorderStyle Double calls line.a(2). None calls line.a(0) and also zeroes the
                // width; drawBorderSides and drawBorderLines later drop a zero-width side. Any
                // other BorderStyle value changes nothing.
                if (StringExtensions.compare(attrValue, "Double", true, emptyText) == 0) {
                    line.a(2);
                } else if (StringExtensions.compare(attrValue, "None", true, emptyText) == 0) {
                    line.a(0);
                    line.setLineWidth(0f);
                }
            }
        }
        // After the attributes, reader.d() is called. If reader.s() then reports a non-empty
        // element, nodes are read up to the first one whose x() is 15, whatever its name.
        reader.d();

        if (!reader.s()) /* IsEmptyElement */ {
            while (reader.j()) {
                if (reader.x() == 8)
                    continue;
                else if (reader.x() == 15) /* EndElement */ {
                    break;
                }
            }
        }
    }

    /**
     * Returns true when every present side matches the first present side among left, right and
     * top. The match covers width, color (through ColorParser.colorsEqual), both dash lengths and
     * b(). Absent sides are not compared, so a border with one side, or none, counts as uniform.
     * Bottom is only compared, never taken as the reference.
     */
    static boolean isUniformBorder(BorderInfo border) {
        boolean same = true;
        float w = (float) 0;
        Color clr = null;
        int bstyle = 1;
        float dash1 = 0f;
        float dash2 = 0f;

        if (border.getLeft() != null) {
            w = border.getLeft().getLineWidth();
            clr = border.getLeft().getColor();
            dash1 = border.getLeft().getDashLengthInBlack();
            dash2 = border.getLeft().getDashLengthInWhite();
            bstyle = border.getLeft().b();
        }

        if (border.getRight() != null) {
            // clr also marks whether a reference exists yet: while it is null, the next present
            // side becomes the reference instead of being compared. So a left side with a null
            // color is replaced as reference by the right side.
            if (clr == null) {
                w = border.getRight().getLineWidth();
                clr = border.getRight().getColor();
                dash1 = border.getRight().getDashLengthInBlack();
                dash2 = border.getRight().getDashLengthInWhite();
                bstyle = border.getRight().b();
            } else {
                // Example: a left width of 1 and a right width of 2 fail the width check and set
                // same to false. The remaining checks only ever clear it, so a later match cannot
                // set it back.
                if (w != border.getRight().getLineWidth())
                    same = false;
                if (!ColorParser.colorsEqual(border.getRight().getColor(), clr))
                    same = false;
                if (!(dash1 == border.getRight().getDashLengthInBlack())) {
                    same = false;
                }
                if (!(dash2 == border.getRight().getDashLengthInWhite()))
                    same = false;
                if (!(bstyle == border.getRight().b()))
                    same = false;
            }
        }

        if (border.getTop() != null) {
            if (clr == null) {
                w = border.getTop().getLineWidth();
                clr = border.getTop().getColor();
                dash1 = border.getTop().getDashLengthInBlack();
                dash2 = border.getTop().getDashLengthInWhite();
                bstyle = border.getTop().b();
            } else {
                if (!(w == border.getTop().getLineWidth()))
                    same = false;
                if (!ColorParser.colorsEqual(border.getTop().getColor(), clr))
                    same = false;
                if (!(dash1 == border.getTop().getDashLengthInBlack())) {
                    same = false;
                }
                if (!(dash2 == border.getTop().getDashLengthInWhite()))
                    same = false;
                if (!(bstyle == border.getTop().b()))
                    same = false;
            }
        }

        if (border.getBottom() != null) {
            if (clr != null) {
                if (!(w == border.getBottom().getLineWidth()))
                    same = false;
                if (!ColorParser.colorsEqual(border.getBottom().getColor(), clr))
                    same = false;
                if (!(dash1 == border.getBottom().getDashLengthInBlack()))
                    same = false;
                if (!(dash2 == border.getBottom().getDashLengthInWhite()))
                    same = false;
                if (!(bstyle == border.getBottom().b()))
                    same = false;
            }
        }

        return same;
    }

    /**
     * Draws the borders as one connected path where possible.
     *
     * @param contentWriter PDF content writer
     * @param border        border settings to render
     * @param left          left x coordinate
     * @param top           top y coordinate
     * @param right         right x coordinate
     * @param bottom        bottom y coordinate
     * @param drawOption    the draw option
     * @return true if the borders were drawn as one path; false otherwise
     */
    static boolean drawBorderSides(ContentWriter contentWriter,
                                   BorderInfo border, float left, float top, float right, float bottom,
                                   int drawOption) {
        int bSides = 0;
        // lineWidth ends up holding the width of the last side examined, in the order left, top,
        // right, bottom, including a side that is then removed for being zero. The double-line gap
        // below uses that value.
        float lineWidth = 0f;

        //Check border width
        if (border.getLeft() != null) {
            // A zero-width side is set to null on the caller's BorderInfo, so the removal lasts
            // beyond this call.
            lineWidth = border.getLeft().getLineWidth();
            if (lineWidth == 0f)
                border.setLeft(null);
        }
        if (border.getTop() != null) {
            lineWidth = border.getTop().getLineWidth();
            if (lineWidth == 0f)
                border.setTop(null);
        }
        if (border.getRight() != null) {
            lineWidth = border.getRight().getLineWidth();
            if (lineWidth == 0f)
                border.setRight(null);
        }
        if (border.getBottom() != null) {
            lineWidth = border.getBottom().getLineWidth();
            if (lineWidth == 0f)
                border.setBottom(null);
        }

        //Prepare double line borders
        float sep = lineWidth + 1f;
        // sep is the gap to the second line of a double border: the width plus one, negated for
        // drawOption 1. Example: width 2 gives sep 3 and sep2 6, so the outer rectangle starts 3
        // left of and 3 below the inner one and is 6 wider and 6 taller.
        if (drawOption == 1)
            sep = -sep;
        float sep2 = sep * 2f;

        // The number of present sides picks the shape. Zero draws nothing and reports success,
        // four draws a rectangle, three an open path, and two a corner when the sides meet. One
        // side falls through to false.
        if (border.getLeft() != null)
            bSides++;
        if (border.getRight() != null)
            bSides++;
        if (border.getTop() != null)
            bSides++;
        if (border.getBottom() != null)
            bSides++;

        //Draw nothing
        if (bSides == 0)
            return true;

        // With all four sides, the stroke width, dash and color come from the bottom side alone,
        // while the double-line test reads the left side. drawBorder calls this only after
        // isUniformBorder. The rectangle is given left and bottom, with width right - left and
        // height top - bottom.
        if (bSides == 4) /* one rectangle */ {
            contentWriter.setLineWidth(border.getBottom().getLineWidth());
            applyLineStyle(contentWriter, border.getBottom());
            ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
            if (border.getLeft().b() == 2) /* double line */ {
                contentWriter.rectangle(new float[]{left, bottom, right - left, top - bottom});
                // A second rectangle is added only when drawOption is not 0. Both rectangles go
                // into the same path and are stroked together.
                if (drawOption != 0)
                    contentWriter.rectangle(new float[]{left - sep, bottom - sep,
                            right - left + sep2, top - bottom + sep2});
            } else {
                contentWriter.rectangle(new float[]{left, bottom, right - left, top - bottom});
            }
            // The dash is reset to 0, 0 after every stroke so that a dash set by applyLineStyle
            // does not carry over to later drawing.
            contentWriter.stroke();
            contentWriter.setDash(0f, 0f);
            return true;
        } else if (bSides == 3) {
            // With three sides, the path starts at one end of the missing side and runs around the
            // other three. Example: with left missing, it goes from top-left across the top, down
            // the right, and back along the bottom to bottom-left. Width, dash and color come from
            // the bottom side in the first three cases, and from the left when the bottom is
            // missing.
            if (border.getLeft() == null) {
                contentWriter.setLineWidth(border.getBottom().getLineWidth());
                applyLineStyle(contentWriter, border.getBottom());
                ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
                contentWriter.moveTo(left, top);
                contentWriter.lineTo(right, top);
                contentWriter.lineTo(right, bottom);
                contentWriter.lineTo(left, bottom);
                // The second line of a double border is drawn only for a non-zero drawOption. The
                // right side is tested here and in the next case, the top side in the last two.
                // The second line follows the same route moved out by sep.
                if (border.getRight().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(left, top + sep);
                    contentWriter.lineTo(right + sep, top + sep);
                    contentWriter.lineTo(right + sep, bottom - sep);
                    contentWriter.lineTo(left, bottom - sep);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getTop() == null) {
                contentWriter.setLineWidth(border.getBottom().getLineWidth());
                applyLineStyle(contentWriter, border.getBottom());
                ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
                contentWriter.moveTo(right, top);
                contentWriter.lineTo(right, bottom);
                contentWriter.lineTo(left, bottom);
                contentWriter.lineTo(left, top);
                if (border.getRight().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(right + sep, top);
                    contentWriter.lineTo(right + sep, bottom - sep);
                    contentWriter.lineTo(left - sep, bottom - sep);
                    contentWriter.lineTo(left - sep, top);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getRight() == null) {
                contentWriter.setLineWidth(border.getBottom().getLineWidth());
                applyLineStyle(contentWriter, border.getBottom());
                ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
                contentWriter.moveTo(right, bottom);
                contentWriter.lineTo(left, bottom);
                contentWriter.lineTo(left, top);
                contentWriter.lineTo(right, top);
                if (border.getTop().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(right, bottom - sep);
                    contentWriter.lineTo(left - sep, bottom - sep);
                    contentWriter.lineTo(left - sep, top + sep);
                    contentWriter.lineTo(right, top + sep);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getBottom() == null) {
                contentWriter.setLineWidth(border.getLeft().getLineWidth());
                applyLineStyle(contentWriter, border.getLeft());
                ColorParser.applyColor(contentWriter, border.getLeft().getColor(), "stroke");
                contentWriter.moveTo(left, bottom);
                contentWriter.lineTo(left, top);
                contentWriter.lineTo(right, top);
                contentWriter.lineTo(right, bottom);
                if (border.getTop().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(left - sep, bottom);
                    contentWriter.lineTo(left - sep, top + sep);
                    contentWriter.lineTo(right + sep, top + sep);
                    contentWriter.lineTo(right + sep, bottom);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            }
            return false;
        } else if (bSides == 2) {
            // With two sides, only adjacent pairs form a corner path. Left with right, or top with
            // bottom, matches no branch and returns false, so drawBorderLines draws them.
            if (border.getLeft() != null && border.getTop() != null) {
                contentWriter.setLineWidth(border.getLeft().getLineWidth());
                applyLineStyle(contentWriter, border.getLeft());
                ColorParser.applyColor(contentWriter, border.getLeft().getColor(), "stroke");
                contentWriter.moveTo(left, bottom);
                contentWriter.lineTo(left, top);
                contentWriter.lineTo(right, top);
                if (border.getLeft().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(left - sep, bottom);
                    contentWriter.lineTo(left - sep, top + sep);
                    contentWriter.lineTo(right, top + sep);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getTop() != null && border.getRight() != null) {
                contentWriter.setLineWidth(border.getTop().getLineWidth());
                applyLineStyle(contentWriter, border.getTop());
                ColorParser.applyColor(contentWriter, border.getTop().getColor(), "stroke");
                contentWriter.moveTo(left, top);
                contentWriter.lineTo(right, top);
                contentWriter.lineTo(right, bottom);
                if (border.getTop().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(left, top + sep);
                    contentWriter.lineTo(right + sep, top + sep);
                    contentWriter.lineTo(right + sep, bottom);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getRight() != null && border.getBottom() != null) {
                contentWriter.setLineWidth(border.getRight().getLineWidth());
                applyLineStyle(contentWriter, border.getRight());
                ColorParser.applyColor(contentWriter, border.getRight().getColor(), "stroke");
                contentWriter.moveTo(right, top);
                contentWriter.lineTo(right, bottom);
                contentWriter.lineTo(left, bottom);
                if (border.getRight().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(right + sep, top);
                    contentWriter.lineTo(right + sep, bottom - sep);
                    contentWriter.lineTo(left, bottom - sep);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            } else if (border.getBottom() != null && border.getLeft() != null) {
                contentWriter.setLineWidth(border.getBottom().getLineWidth());
                applyLineStyle(contentWriter, border.getBottom());
                ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
                contentWriter.moveTo(right, bottom);
                contentWriter.lineTo(left, bottom);
                contentWriter.lineTo(left, top);
                if (border.getLeft().b() == 2 && drawOption != 0) {
                    contentWriter.moveTo(right, bottom - sep);
                    contentWriter.lineTo(left - sep, bottom - sep);
                    contentWriter.lineTo(left - sep, top);
                }
                contentWriter.stroke();
                contentWriter.setDash(0f, 0f);
                return true;
            }
            return false;
        }
        // A single remaining side also returns false and is drawn by drawBorderLines.
        return false;
    }

    /**
     * Draws the four borders separately.
     *
     * @param contentWriter PDF content writer
     * @param border        border settings to render
     * @param left          left x coordinate
     * @param top           top y coordinate
     * @param right         right x coordinate
     * @param bottom        bottom y coordinate
     * @param drawOption    the draw option
     */
    static void drawBorderLines(ContentWriter contentWriter,
                                BorderInfo border, float left, float top, float right, float bottom,
                                int drawOption) {
        // Half line widths used to join the corners
        float boffs_l = (float) 0;
        // An offset is half a line's width and applies only to widths above 1. Vertical sides are
        // shortened by half the top and bottom widths, while horizontal sides are lengthened by
        // half the left and right widths, so the horizontal lines cover the corners. Example: a
        // top width of 4 makes the left and right lines start 2 below top.
        float boffs_r = (float) 0;
        float boffs_a = (float) 0;
        float boffs_b = (float) 0;

        float sep = (float) 0;

        //Check border width
        if (border.getLeft() != null) {
            // Offsets are taken before zero-width sides are set to null on the caller's
            // BorderInfo; a zero width never produces an offset.
            if (border.getLeft().getLineWidth() > 1f)
                boffs_l = border.getLeft().getLineWidth() / 2;
            if (border.getLeft().getLineWidth() == 0f)
                border.setLeft(null);
        }
        if (border.getTop() != null) {
            if (border.getTop().getLineWidth() > 1f)
                boffs_a = border.getTop().getLineWidth() / 2;
            if (border.getTop().getLineWidth() == 0f)
                border.setTop(null);
        }
        if (border.getRight() != null) {
            if (border.getRight().getLineWidth() > 1f)
                boffs_r = border.getRight().getLineWidth() / 2;
            if (border.getRight().getLineWidth() == 0f)
                border.setRight(null);
        }
        if (border.getBottom() != null) {
            if (border.getBottom().getLineWidth() > 1f)
                boffs_b = border.getBottom().getLineWidth() / 2;
            if (border.getBottom().getLineWidth() == 0f)
                border.setBottom(null);
        }

        // Each present side is stroked as its own path with its own width, dash and color, in the
        // order left, right, top, bottom, and the dash is reset after each.
        if (border.getLeft() != null) {
            contentWriter.setLineWidth(border.getLeft().getLineWidth());
            applyLineStyle(contentWriter, border.getLeft());
            ColorParser.applyColor(contentWriter, border.getLeft().getColor(), "stroke");
            contentWriter.moveTo(left, top - boffs_a);
            contentWriter.lineTo(left, bottom + boffs_b);
            if (border.getLeft().b() == 2 && drawOption != 0) {
                sep = border.getLeft().getLineWidth() + 1f;
                if (drawOption == 1 || drawOption == 3)
                    sep = -sep;
                contentWriter.moveTo(left - sep, top + boffs_a);
                contentWriter.lineTo(left - sep, bottom - boffs_b);
            }
            contentWriter.stroke();
            contentWriter.setDash(0f, 0f);
        }
        if (border.getRight() != null) {
            contentWriter.setLineWidth(border.getRight().getLineWidth());
            applyLineStyle(contentWriter, border.getRight());
            ColorParser.applyColor(contentWriter, border.getRight().getColor(), "stroke");
            contentWriter.moveTo(right, top - boffs_a);
            contentWriter.lineTo(right, bottom + boffs_b);
            // The second right line goes right by width + 1 whatever the drawOption.
            if (border.getRight().b() == 2 && drawOption != 0) {
                sep = border.getRight().getLineWidth() + 1f;
                contentWriter.moveTo(right + sep, top + boffs_a);
                contentWriter.lineTo(right + sep, bottom - boffs_b);
            }
            contentWriter.stroke();
            contentWriter.setDash(0f, 0f);
        }
        if (border.getTop() != null) {
            contentWriter.setLineWidth(border.getTop().getLineWidth());
            applyLineStyle(contentWriter, border.getTop());
            ColorParser.applyColor(contentWriter, border.getTop().getColor(), "stroke");
            contentWriter.moveTo(left - boffs_l, top);
            contentWriter.lineTo(right + boffs_r, top);
            // The second top line goes up by width + 1, or down for drawOption 1 or 3.
            if (border.getTop().b() == 2 && drawOption != 0) {
                sep = border.getTop().getLineWidth() + 1f;
                if (drawOption == 1 || drawOption == 3)
                    sep = -sep;
                contentWriter.moveTo(left - boffs_l, top + sep);
                contentWriter.lineTo(right + boffs_r, top + sep);
            }
            contentWriter.stroke();
            contentWriter.setDash(0f, 0f);
        }
        if (border.getBottom() != null) {
            contentWriter.setLineWidth(border.getBottom().getLineWidth());
            applyLineStyle(contentWriter, border.getBottom());
            ColorParser.applyColor(contentWriter, border.getBottom().getColor(), "stroke");
            contentWriter.moveTo(left - boffs_l, bottom);
            contentWriter.lineTo(right + boffs_r, bottom);
            // The second bottom line goes down by width + 1 and is flipped only for drawOption 3.
            // So drawOption 1 keeps it outside while flipping the left and top lines.
            if (border.getBottom().b() == 2 && drawOption != 0) {
                sep = border.getBottom().getLineWidth() + 1f;
                if (drawOption == 3)
                    sep = -sep;
                contentWriter.moveTo(left - boffs_l, bottom - sep);
                contentWriter.lineTo(right + boffs_r, bottom - sep);
            }
            contentWriter.stroke();
            contentWriter.setDash(0f, 0f);
        }
    }

    /**
     * Sets the dash on pdfBuilder from graphInfo before a stroke. A simple dash is set only when
     * both lengths are non-zero, so a line with one zero length draws solid. A non-null
     * graphInfo.a() is applied afterwards through setDashPattern.
     */
    private static void applyLineStyle(ContentWriter pdfBuilder, GraphInfo graphInfo) {
        if (graphInfo.getDashLengthInBlack() != 0 &&
                graphInfo.getDashLengthInWhite() != 0)
            pdfBuilder.setDash(
                    graphInfo.getDashLengthInBlack(),
                    graphInfo.getDashLengthInWhite());
        if (graphInfo.a() != null)
            pdfBuilder.setDashPattern(graphInfo.a());
    }

    /**
     * Calculates the width of a table: its fixed width if set, else the sum of its column widths.
     */
    public static float getTableWidth(Table table) {
        float tableWidth;
        if (table.getFixedWidth() > 0f)
            return table.getFixedWidth();
        tableWidth = 0f;
        // Entries 1 to h() are summed and entry 0 is not read. A fixed width of 0 or less falls
        // through to this sum. Example: entries 50 and 70 with h() of 2 give 120.
        for (int col = 1; col <= table.h(); col++) {
            tableWidth += table.b().get(col);
        }
        return tableWidth;
    }

    /**
     * Locate a cell at a particular row / col location, accounting for colspans
     * and rowspans on other cells.
     *
     * @param table   The table
     * @param row     The row (0-based)
     * @param col     The column (0-based)
     * @param refresh Causes recalculation of the cell locations
     * @return The cell
     */
    public static Cell findCellAt(Table table, int row, int col, boolean refresh) {
        if (table != null && table.getRows() != null && table.getRows().size() > 0) {
            // The grid is built once and W is set; later calls reuse the d_3 values stored on the
            // cells unless refresh is true. A table whose rows or spans change needs refresh for
            // the lookup to match.
            if (!table.W || refresh) {
                table.W = true;

                if (table != null && table.getRows() != null) {
                    int nrows = table.getRows().size();
                    if (nrows > 0) {
                        int ncols = 0;
                        // With a ColumnWidths string, the column count is table.b().count.
                        // Otherwise it is the largest sum of column spans over all rows.
                        if (table.getColumnWidths() != null) {
                            ncols = table.b().count;
                        } else {
                            for (Row textRow : (Iterable<Row>) table.getRows()) {
                                int colSpanSum = 0;
                                for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                                    colSpanSum += cell.getColumnsSpan();
                                }
                                if (colSpanSum > ncols)
                                    ncols = colSpanSum;
                            }
                        }

                        // Init the int array
                        int[][] grid = new int[nrows][];
                        for (int r = 0; r < nrows; r++)
                            grid[r] = new int[ncols];

                        for (int r = 0; r < nrows; r++)
                            for (int col1 = 0; col1 < ncols; col1++)
                                grid[r][col1] = 0;

                        // Mark the grid positions covered by each cell
                        for (int r = 0; r < nrows; r++) {
                            // Each cell takes the first column at or after col1 that no earlier
                            // cell covers, stores that column in d_3, and marks the rectangle its
                            // row and column spans cover, clipped to the grid. Example: row 0
                            // holds A with row span 2 and then B. In row 1, column 0 is covered by
                            // A, so the first cell C gets d_3 = 1.
                            Row textRow = table.getRows().get_Item(r);
                            int col1 = 0;
                            for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                                // col1 is not advanced after a cell is placed; the next cell finds
                                // that column marked and moves past it. Once col1 reaches ncols,
                                // the remaining cells of the row are not placed and keep any
                                // earlier d_3.
                                if (col1 >= ncols) {
                                    break;
                                }
                                // If every column from col1 on is covered, col1 ends at ncols. The
                                // cell's d_3 then becomes ncols, which no lookup matches, and the
                                // bound check below stops it from marking anything.
                                while (grid[r][col1] == 1 && ++col1 < ncols) {
                                }

                                cell.d_3 = col1;

                                for (int rowspan = r; rowspan <= r + cell.getRowSpan() - 1 && rowspan < nrows; rowspan++) {
                                    for (int colspan = col1; colspan <= col1 + cell.getColumnsSpan() - 1; colspan++) {
                                        if (colspan < ncols) {
                                            grid[rowspan][colspan] = 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Now find the cell!
            for (Cell cell : (Iterable<Cell>) table.getRows().get_Item(row).getCells()) {
                // Only cells listed in the requested row are searched. A position covered by a
                // row-spanning cell from an earlier row, or past the last column, therefore gives
                // null.
                if (cell.d_3 == col) {
                    return cell;
                }
            }
            return null;
        } else {
            // A null table, or one without rows, also gives null.
            return null;
        }
    }

    /**
     * Brings a table's paging flags into a consistent state before it is placed. The steps run in
     * order and a later one can undo an earlier one: a non-null o() sets the table broken again
     * after the single-row check has cleared it.
     */
    static void adjustTableForPage(Section section, Table table, int currentPage) {
        // A table whose repeating-row count equals its row count has that count reset to 0. The
        // first-row-repeated rule below may set it back to 1.
        if (table != null && table.getRows() != null && table.getRepeatingRows() == table.getRows().size()) // every row is repeating
        {
            table.setRepeatingRows(0);
        }

        // On page index 0 or 1, a table with a non-zero alignment loses its left margin.
        if ((currentPage == 0 || currentPage == 1) && table.getAlignment() != 0) {
            table.getMargin().setLeft(0);
        }

        // A one-row table stays broken only when both table.isRowBroken() and the row's own
        // isBroken() are true.
        if (table.getRows() != null && table.getRows().size() == 1 && table.isBroken()) {
            // if table has only one row then table is broken if its row is broken
            if (!table.isRowBroken() || !table.getRows().get_Item(0).isBroken()) {
                table.isBroken(false);
            }
        }

        if (table.o() != null && !table.isBroken()) {
            table.isBroken(true);
        }

        // The repeating-row count and the first-row-repeated flag are kept in step. A positive
        // count sets the flag, and a set flag with a zero count makes the count 1.
        if (table.getRepeatingRows() > 0 && !table.isFirstRowRepeated()) {
            table.isFirstRowRepeated(true);
        }

        // If FirstRowRepeated is true then at least one row repeats
        if (table.isFirstRowRepeated() && table.getRepeatingRows() == 0) {
            table.setRepeatingRows(1);
        }

        // table.b(section) is called only when both C() and o() are null.
        if (table.C() == null && table.o() == null) {
            table.b(section);
        }
        // When U is set, the paragraphs of the first cell of the first row are processed. Each
        // FloatingBox is tied to this table through b = true and w = table, gets vertical
        // positioning 2, and copies the table's keep-with-next flag; every other paragraph is
        // disabled. The table must have at least one row with one cell here.
        if (table.U) {
            for (Paragraph paragraph : (Iterable<Paragraph>) table.getRows().get_Item(0).getCells().get_Item(0).getParagraphs()) {
                if ((paragraph instanceof FloatingBox)) {
                    FloatingBox floatingBox = Operators.as(paragraph, FloatingBox.class);
                    floatingBox.b = true;
                    floatingBox.w = table;
                    floatingBox.setBoxVerticalPositioning(2);
                    floatingBox.isKeptWithNext(table.isKeptWithNext());
                } else {
                    paragraph.isDisabled(true);
                }
            }
        }
    }

    /**
     * Returns two totals gathered along a chain that starts at table.o() and moves to cell.i().o()
     * at each step until it meets null. Slot 0 adds i().p(), j().d() and b() of each cell on the
     * chain; slot 1 adds i().r(), j().e() and c(). A table whose o() is null gives 0 and 0.
     */
    static float[] measureCellPadding(Table table) {
        float[] padding = new float[2];
        Cell cell = table.o();
        while (cell != null) {
            padding[0] += cell.i().p() +
                    cell.j().d() +
                    cell.b();
            padding[1] += cell.i().r() +
                    cell.j().e() +
                    cell.c();
            cell = cell.i().o();
        }

        return padding;
    }

    /**
     * Builds the grid table.c, sized rows by columns, in which each slot names the cell covering
     * it: a holds the owner's row index plus one and b its index in that row, and a of 0 marks a
     * slot no cell has claimed. Cells are placed left to right in the first unclaimed slot of
     * their row and claim the rectangle given by their spans, clipped to the grid. Example: A (row
     * span 2) and B in row 0, C in row 1: A claims [0][0] and [1][0], B [0][1], and C takes [1][1]
     * with a = 2.
     */
    public static void buildCellMatrix(Table table) {
        // A null table, or one with no rows, is left untouched.
        if (table == null || table.getRows().size() <= 0)
            return;
        // The column count given to table.e is the sum of the first row's column spans: spans 2, 1
        // and 1 give 4. Later rows with more columns are clipped to this count. An empty first row
        // still gets one column.
        table.e(0);
        for (int colCount = 0;
             colCount < table.getRows().get_Item(0).getCells().size();
             colCount++) {
            table.e(table.h() + table.getRows().get_Item(0).getCells().get_Item(colCount).getColumnsSpan());
        }
        if (table.h() == 0)
            table.e(1);
        // table.b() gets its count set to this column count before any widths are computed.
        table.b().setCount(table.h());
        int colSpanned = 0;
        int rowSpanned = 0;
        //Construct table matrix
        int rows = table.getRows().size();
        int cols = table.h();
        table.c = new Table.tableMatrix[rows][cols];
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                table.c[i][j] = new Table.tableMatrix();

        int ncelli = 0;
        // F records the row count. Tables split off by rows copy it and derive their offset d_4
        // from it.
        table.F = rows;
        for (int i = 0; i < rows; i++) {
            ncelli = 0;
            Row row1 = table.getRows().get_Item(i);
            Cell cell;
            for (int iCell = 0; iCell < row1.getCells().size(); iCell++) {
                cell = row1.getCells().get_Item(iCell);
                // Any cell spanning more than one row sets table.O, which fitCellWidths checks
                // before its row-span pass.
                if (cell.getRowSpan() > 1)
                    table.O = true;
                // ncelli is not reset between the cells of one row, so each cell searches on from
                // where the previous one was placed. A cell that finds no free slot before cols
                // gets no cell.b call and no slot.
                while (ncelli < cols) {
                    if (table.c[i][ncelli].a > 0) {
                        ncelli++;
                        continue;
                    }
                    cell.b(ncelli);
                    rowSpanned = cell.getRowSpan();
                    colSpanned = cell.getColumnsSpan();
                    // The owner row is stored plus one so that 0 can mean unclaimed. Readers
                    // subtract one, and split-off tables also subtract d_4.
                    table.c[i][ncelli].a = i + 1;
                    table.c[i][ncelli].b = iCell;
                    if (rowSpanned > 1 || colSpanned > 1) {
                        for (int k = 0; k < cell.getRowSpan() && i + k < rows; k++) {
                            for (int l = 0; l < cell.getColumnsSpan() && ncelli + l < cols; l++) {
                                table.c[i + k][ncelli + l].a = i + 1;
                                table.c[i + k][ncelli + l].b = iCell;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Computes the table's column entries and every cell's width, returning at once while V is set
     * and setting V at the end. After buildCellMatrix, the branch depends on the column adjustment
     * and fixed width. Adjustment 0 sizes columns from content, and other adjustments except 2
     * fill the available width. Adjustment 2, or a fixed width, applies the given widths, as
     * percentages of the available width or through distributeColumnWidths. The last passes give
     * each cell a fit width and extra room for cells that must not wrap.
     */
    static void layoutColumnWidths(Pdf pdf, Section section, HeaderFooter headerFooter, Table table, int placement) {
        if (table.V)
            return;
        // The matrix is rebuilt on every run, so the cell positions read below match the current
        // rows.
        buildCellMatrix(table);
        if (table.getColumnAdjustment() != 2 && !(table.getFixedWidth() > 0f)) {
            if (table.getColumnAdjustment() == 0) {
                if (placement != 3 && placement != 2) {
                    if (placement == 1) {
                        section.getPageInfo().getPageWidth();
                        section.getPageInfo().getMargin().getLeft();
                        section.getPageInfo().getMargin().getRight();
                        headerFooter.getMargin().getLeft();
                        headerFooter.getMargin().getRight();
                        table.getMargin().getLeft();
                        table.getMargin().getRight();
                    } else if (table.s() == -1f) {
                        section.getPageInfo().getPageWidth();
                        section.getPageInfo().getMargin().getLeft();
                        section.getPageInfo().getMargin().getRight();
                        table.getMargin().getLeft();
                        table.getMargin().getRight();
                    } else {
                        table.s();
                    }
                } else {
                    for (int col = 0; col < table.o().getColumnsSpan(); col++) {
                        table.o().i().b().get(table.o().e() + col + 1);
                    }
                    table.getMargin().getLeft();
                    table.getMargin().getRight();
                    table.o().getPadding().getLeft();
                    table.o().getPadding().getRight();
                }
                // Every cell's natural width from TableCellLayout.measureNaturalWidth is kept in
                // cell.h for the column pass that follows.
                for (Row textRow : (Iterable<Row>) table.getRows()) {
                    for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                        cell.h = TableCellLayout.measureNaturalWidth(pdf, cell);
                    }
                }
                // Each column takes the widest cell that starts in it
                for (int col = 0; col < table.h(); col++) {
                    // A row counts for this column only where its cell starts: at column 0, or
                    // where the slot's owner differs from the slot on its left. The column takes
                    // the largest cell.h seen so far down the rows, and a cell smaller than that
                    // running maximum is raised to it; cells seen before a larger one keep their
                    // value. Example: widths of 30, 50 and 40 down one column give the column 50;
                    // the third cell becomes 50 and the first stays 30.
                    float colWidth = 0f;
                    for (int r = 0; r < table.getRows().size(); r++) {
                        if (col <= 0 || table.c[r][col].a != table.c[r][col - 1].a
                                || table.c[r][col].b != table.c[r][col - 1].b) {
                            int ownerRow = table.c[r][col].a - 1;
                            int ownerCell = table.c[r][col].b;
                            // An owner of -1 comes from a slot whose a is 0, meaning no cell
                            // claimed it, and the slot is skipped.
                            if (ownerRow >= 0) {
                                Cell cell = table.getRows().get_Item(ownerRow).getCells().get_Item(ownerCell);
                                if (colWidth < cell.h) {
                                    colWidth = cell.h;
                                } else {
                                    cell.h = colWidth;
                                }
                            }
                        }
                    }
                    // The column's width is stored at column + 1 in table.b().
                    table.b().set(col + 1, colWidth);
                }
            } else {
                float availWidth;
                if (placement != 3 && placement != 2) {
                    if (placement != 3 && placement != 2) {
                        if (placement == 1) {
                            // For placement 1, the available width is the page width less the
                            // section's left and right margins, the header or footer's margins,
                            // and the table's margins. Other placements except 2 and 3 leave out
                            // the header or footer. Example: a page of 600 with section margins of
                            // 50 and 50 and table margins of 10 and 10 gives 480.
                            availWidth = section.getPageInfo().getPageWidth() - section.getPageInfo().getMargin().getLeft()
                                    - section.getPageInfo().getMargin().getRight() - headerFooter.getMargin().getLeft()
                                    - headerFooter.getMargin().getRight() - table.getMargin().getLeft()
                                    - table.getMargin().getRight();
                        } else {
                            availWidth = section.getPageInfo().getPageWidth() - section.getPageInfo().getMargin().getLeft()
                                    - section.getPageInfo().getMargin().getRight() - table.getMargin().getLeft()
                                    - table.getMargin().getRight();
                        }
                    } else {
                        float ownerWidth;
                        if (table.o().j().f().b().get(table.o().e()) > table.o().f()) {
                            ownerWidth = table.o().i().b().get(table.o().e());
                        } else {
                            ownerWidth = table.o().f();
                        }
                        availWidth = ownerWidth - table.getMargin().getLeft() - table.getMargin().getRight()
                                - table.o().getPadding().getLeft() - table.o().getPadding().getRight();
                    }
                } else {
                    // For placement 2 or 3, the available width comes from table.o(). It is the
                    // sum of o().i().b() entries across o()'s column span, starting at o().e() +
                    // 1, less the table's margins and o()'s left and right padding.
                    float spanWidth = 0f;
                    for (int col = 0; col < table.o().getColumnsSpan(); col++) {
                        spanWidth += table.o().i().b().get(table.o().e() + col + 1);
                    }
                    availWidth = spanWidth - table.getMargin().getLeft() - table.getMargin().getRight()
                            - table.o().getPadding().getLeft() - table.o().getPadding().getRight();
                }
                // Without a ColumnWidths string, and with entry 1 still 0, the available width is
                // split equally: 480 over 4 columns gives 120 each.
                if (table.getColumnWidths() == null && table.b().get(1) == 0f) {
                    float equalWidth = availWidth / table.h();
                    for (int col = 1; col <= table.h(); col++) {
                        table.b().set(col, equalWidth);
                    }
                } else {
                    // Otherwise the existing entries are all scaled by one factor so their sum
                    // equals the available width: 100 and 200 filling 480 scale by 1.6 to 160 and
                    // 320.
                    float totalWidth = 0f;
                    for (int col = 1; col <= table.h(); col++) {
                        totalWidth += table.b().get(col);
                    }
                    float scale = availWidth / totalWidth;
                    for (int col = 1; col <= table.h(); col++) {
                        table.b().set(col, table.b().get(col) * scale);
                    }
                }
            }
        } else {
            // A ColumnWidths string containing '%' is split on spaces and tabs. Each token goes
            // through DocumentBase.a together with the available width, and the results fill a new
            // ColumnWidthList from position 1, which table.a installs.
            if (table.getColumnWidths() != null && -1 < StringExtensions.indexOf(table.getColumnWidths(), '%')) {
                String columnWidths = table.getColumnWidths();
                ColumnWidthList widths = new ColumnWidthList();
                String[] parts = StringExtensions.split(columnWidths, ' ', '\t');
                // Runs of separators produce empty tokens, such as between two spaces. They are
                // counted and dropped so that token k lines up with column k + 1.
                int emptyParts = 0;
                for (int k = 0; k < h_2.a((Object) parts).e(); k++) {
                    if (parts[k].length() == 0) {
                        emptyParts++;
                    }
                }
                if (emptyParts > 0) {
                    String[] nonEmpty = new String[h_2.a((Object) parts).e() - emptyParts];
                    int next = 0;
                    for (int k = 0; k < h_2.a((Object) parts).e(); k++) {
                        if (parts[k].length() > 0) {
                            nonEmpty[next] = parts[k];
                            next++;
                        }
                    }
                    parts = nonEmpty;
                }
                int partCount;
                // When no tokens are left, the list is installed with no entries set.
                if ((partCount = h_2.a((Object) parts).e()) > 0) {
                    widths.setCount(partCount);
                    float spanWidth = 0f;
                    float availWidth;
                    if (placement != 3 && placement != 2) {
                        if (placement != 3 && placement != 2) {
                            if (placement == 1) {
                                availWidth = section.getPageInfo().getPageWidth()
                                        - section.getPageInfo().getMargin().getLeft()
                                        - section.getPageInfo().getMargin().getRight() - headerFooter.getMargin().getLeft()
                                        - headerFooter.getMargin().getRight() - table.getMargin().getLeft()
                                        - table.getMargin().getRight();
                            } else {
                                availWidth = section.getPageInfo().getPageWidth()
                                        - section.getPageInfo().getMargin().getLeft()
                                        - section.getPageInfo().getMargin().getRight() - table.getMargin().getLeft()
                                        - table.getMargin().getRight();
                            }
                        } else {
                            float ownerWidth;
                            if (table.o().j().f().b().get(table.o().e()) > table.o().f()) {
                                ownerWidth = table.o().i().b().get(table.o().e());
                            } else {
                                ownerWidth = table.o().f();
                            }
                            availWidth = ownerWidth - table.getMargin().getLeft() - table.getMargin().getRight()
                                    - table.o().getPadding().getLeft() - table.o().getPadding().getRight();
                        }
                    } else {
                        for (int col = 0; col < table.o().getColumnsSpan(); col++) {
                            spanWidth += table.o().i().b().get(table.o().e() + col + 1);
                        }
                        availWidth = spanWidth - table.getMargin().getLeft() - table.getMargin().getRight()
                                - table.o().getPadding().getLeft() - table.o().getPadding().getRight();
                    }
                    // table.a is set to true only when at least one token exists.
                    table.a = true;
                    for (int k = 0; k < partCount; k++) {
                        widths.set(k + 1, DocumentBase.a(availWidth, parts[k]));
                    }
                }
                table.a(widths);
            } else {
                // Without a '%', the widths come from distributeColumnWidths.
                distributeColumnWidths(table);
            }
            // When this HTML option is on, columns narrower than their content's minimum width
            // take width from other columns. Measurements are indexed by a cell's position in its
            // row list, sized by the first row, and skip rows whose a() is true. For each index
            // the code keeps the largest preferred width and minimum width, both plus horizontal
            // padding, and the largest current width from cell.f(). A
            // com.aspose.ms.System.Exception raised inside stops the adjustment and leaves the
            // widths as far as it got.
            if (pdf.getHtmlInfo().getTryEnlargePredefinedTableColumnWidthsToAvoidWordBreaking()) {
                try {
                    int size;
                    // Tables whose first row holds one cell or fewer are left alone.
                    if (table.getRows().size() != 0 && (size = table.getRows().get_Item(0).getCells().size()) > 1) {
                        float[] minWidths = new float[size];
                        float[] preferredWidths = new float[size];
                        float[] actualWidths = new float[size];
                        for (int r = 0; r < table.getRows().size(); r++) {
                            Row textRow = table.getRows().get_Item(r);
                            if (!textRow.a()) {
                                for (int k = 0; k < textRow.getCells().size(); k++) {
                                    Cell cell = textRow.getCells().get_Item(k);
                                    float padding = cell.getPadding().getRight() + cell.getPadding().getLeft();
                                    preferredWidths[k] = msMath.max(preferredWidths[k], padding + TableCellLayout.measurePreferredWidth(pdf, cell));
                                    minWidths[k] = msMath.max(minWidths[k], padding + TableCellLayout.measureMinWidth(pdf, cell));
                                    actualWidths[k] = msMath.max(actualWidths[k], cell.f());
                                }
                            }
                        }
                        // Widen columns that are too narrow at the cost of the column with most slack
                        for (int col = 0; col < size; col++) {
                            // A column short of its minimum needs the shortfall plus 1: an actual
                            // width of 40 with a minimum of 55 needs 16. The donor is first the
                            // column with most room above its preferred width. If that room is not
                            // more than the need, the column with most room above its minimum is
                            // tried, and if neither has more, the column stays as it is.
                            if (actualWidths[col] < minWidths[col]) {
                                float needed = minWidths[col] - actualWidths[col] + 1f;
                                int[] donor = {0};
                                float[] slack = {0f};
                                findMaxDifference(actualWidths, preferredWidths, donor, slack);
                                int donorCol = donor[0];
                                float donorSlack;
                                if ((donorSlack = slack[0]) > needed) {
                                    shiftColumnWidth(table, donorCol, col, needed, actualWidths);
                                } else {
                                    donor[0] = donorCol;
                                    slack[0] = donorSlack;
                                    findMaxDifference(actualWidths, minWidths, donor, slack);
                                    int minDonorCol = donor[0];
                                    if (slack[0] > needed) {
                                        shiftColumnWidth(table, minDonorCol, col, needed, actualWidths);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        for (int col = 0; col < table.b().count; col++) {
            table.b().get(col + 1);
        }
        // extraWidths maps a cell's index in its row to the largest extra width any non-wrapping
        // cell at that index needs: its natural width less the entries of its other spanned
        // columns.
        Hashtable extraWidths = new Hashtable();
        for (int r = 0; r < table.getRows().size(); r++) {
            Row textRow = table.getRows().get_Item(r);
            for (int k = 0; k < textRow.getCells().size(); k++) {
                Cell cell = textRow.getCells().get_Item(k);
                float cellWidth = 0f;
                for (int s = 0; s < cell.getColumnsSpan(); s++) {
                    // A cell's width is the sum of the entries from e() + 1 to e() + span.
                    // Example: with e() of 2 and a span of 2, entries 4 and 3 are added.
                    cellWidth += table.b().get(cell.e() + cell.getColumnsSpan() - s);
                }
                // A cell that gets no width sets the entry at e() + 1 to 0.
                if (cellWidth > 0f) {
                    cell.setFitWidth(cellWidth);
                } else {
                    table.b().set(cell.e() + 1, 0f);
                }
                // Only cells whose f() is not positive take the computed width through cell.c; a
                // width set earlier is kept.
                if (cell.f() <= 0f) {
                    cell.c(cellWidth);
                }
                // A table that does not wrap words turns wrapping off on every cell, so every cell
                // is then checked below.
                if (!table.isWordWrapped()) {
                    cell.isWordWrapped(false);
                }
                float naturalWidth;
                // A non-wrapping cell whose natural width exceeds f() records its natural width
                // minus the entries of its further spanned columns. Those columns are located from
                // d_3, the position findCellAt stores.
                if (!cell.isWordWrapped() && (naturalWidth = TableCellLayout.measureNaturalWidth(pdf, cell)) > cell.f()) {
                    float spannedWidth = 0f;
                    if (cell.getColumnsSpan() > 1) {
                        for (int s = cell.d_3 + 1; s < cell.d_3 + cell.getColumnsSpan(); s++) {
                            spannedWidth += table.b().get(s + 1);
                        }
                    }
                    if (extraWidths.containsKey(k)) {
                        if ((Float) extraWidths.get_Item(k) < naturalWidth - spannedWidth) {
                            extraWidths.set_Item(k, naturalWidth - spannedWidth);
                        }
                    } else {
                        extraWidths.addItem(k, naturalWidth - spannedWidth);
                    }
                }
            }
        }
        // In every row, the cell at each recorded index has the table.b() entry at index + 1
        // replaced by the recorded width. A row with fewer cells uses its last cell instead.
        // Example: an entry of 50 and a recorded 80 widen the cell by 30, and a key of 3 in a row
        // of two cells applies to cell 1.
        for (int r = 0; r < table.getRows().size(); r++) {
            Row textRow = table.getRows().get_Item(r);
            Iterator keys = extraWidths.getKeys().iterator();
            while (keys.hasNext()) {
                int key;
                int k;
                for (k = key = (Integer) keys.next(); k >= textRow.getCells().size(); k--) {
                }
                Cell cell = textRow.getCells().get_Item(k);
                cell.c(cell.f() - table.b().get(key + 1));
                cell.c(cell.f() + ((Float) extraWidths.get_Item(Integer.valueOf(key))).floatValue());
            }
        }
        // While V is set, both this method and computeColumnFit return at once.
        table.V = true;
    }

    /**
     * Finds the index where widths[i] - limits[i] is largest, over the length of limits, and
     * returns the index and difference through the one-element arrays. The search starts from a
     * very negative value, so any real difference replaces it; on a tie the first index stays.
     * Example: widths 100 and 60 against limits 70 and 50 give index 0 with 30.
     */
    private static void findMaxDifference(float[] widths, float[] limits, int[] index, float[] difference) {
        index[0] = 0;
        difference[0] = -1E07F;
        for (int i = 0; i < h_2.a(limits).e(); i++) {
            float diff;
            if ((diff = widths[i] - limits[i]) > difference[0]) {
                index[0] = i;
                difference[0] = diff;
            }
        }
    }

    /**
     * Moves amount of width from column fromCol to column toCol, both 0-based. Each cell with a
     * positive f() grows by amount if it covers toCol and shrinks if it covers fromCol, so a cell
     * covering both keeps its width. The local widths array and the table.b() entries at column +
     * 1 are then adjusted the same way.
     */
    private static void shiftColumnWidth(Table table, int fromCol, int toCol, float amount, float[] widths) {
        for (int r = 0; r < table.getRows().size(); r++) {
            Row textRow = table.getRows().get_Item(r);
            for (int k = 0; k < textRow.getCells().size(); k++) {
                Cell cell;
                if ((cell = textRow.getCells().get_Item(k)).f() > 0f) {
                    // Coverage comes from cellCoversColumn, which places a cell by summing the
                    // earlier spans in its own row only.
                    if (cellCoversColumn(k, toCol, textRow)) {
                        cell.c(cell.f() + amount);
                    }
                    if (cellCoversColumn(k, fromCol, textRow)) {
                        cell.c(cell.f() - amount);
                    }
                }
            }
        }
        widths[fromCol] -= amount;
        widths[toCol] += amount;
        table.b().set(toCol + 1, table.b().get(toCol + 1) + amount);
        table.b().set(fromCol + 1, table.b().get(fromCol + 1) - amount);
    }

    /**
     * A cell's first column is the sum of the spans of the cells before it in the row. Example:
     * spans 1, 2 and 1 put cell 1 on columns 1 to 2, so column 2 is covered and column 3 is not.
     */
    private static boolean cellCoversColumn(int cellIndex, int col, Row row) {
        int startCol = 0;
        for (int k = 0; k < cellIndex; k++) {
            startCol += row.getCells().get_Item(k).getColumnsSpan();
        }
        int endCol = startCol + (row.getCells().get_Item(cellIndex).getColumnsSpan() - 1);
        return col >= startCol && col <= endCol;
    }

    /**
     * Applies the b() entries to the cells when the table has no ColumnWidths string; when it has
     * one, nothing changes. Each single-span cell first widens its column entry at e() + 1 to its
     * fit width, unless table.Q flags that column. It then takes that entry as its width through
     * cell.c.
     */
    public static void distributeColumnWidths(Table table) {
        // The total of entries 1 to count is taken before any entry is widened below, so the
        // proportional share uses the earlier total.
        float sumColumnsConfig = 0;
        for (int i = 0; i < table.b().count; i++)
            sumColumnsConfig += table.b().get(i + 1);

        if (table.getColumnWidths() == null) {
            //Update cells widths
            for (int row = 0; row < table.getRows().size(); row++) {
                Row textRow = table.getRows().get_Item(row);

                for (int cell = 0; cell < textRow.getCells().size(); cell++) {
                    Cell textCell = textRow.getCells().get_Item(cell);
                    if (textCell.getColumnsSpan() > 1)
                        continue;
                    if (textCell.getFitWidth() > table.b().get(textCell.e() + 1) &&
                            !table.Q[textCell.e() + 1]) {
                        table.b().set(textCell.e() + 1, textCell.getFitWidth());
                    }
                    // When o() is non-null with a positive f() and the fixed width is -1, each
                    // cell is scaled by o().f() over that total. Example: an entry of 100, a total
                    // of 400 and an o().f() of 300 give 75.
                    if ((table.o() != null) &&
                            (table.o().f() > 0) &&
                            (table.getFixedWidth() == -1)) {
                        textCell.c(table.b().get(textCell.e() + 1) *
                                table.o().f() /
                                sumColumnsConfig);
                    } else {
                        textCell.c(table.b().get(textCell.e() + 1));
                    }
                }
            }
        }
    }

    /**
     * Places the table on the last page of pdf, or arranges for it to go elsewhere, and reports
     * the outcome in tableResult[0]. A table that is absolutely placed, or that fits, is added to
     * the page's paragraphs. A table that must start on a new page is returned in a
     * PlacementResult built with the eight-argument constructor. Otherwise splitRowsAtPage cuts
     * it, and the rest becomes a new table with repeating header rows. The empty PlacementResult
     * is set on every other exit.
     */
    static void placeTable(Pdf pdf, Section section,
                           Table table, PositionCursor layoutCursor,
                           PositionCursor initialLinePos, boolean placeFloats,
                           PlacementResult[] tableResult) {
        // A page is created first when pdf.k() is null, so that PageBuilder.getLastPage has a page
        // to return.
        if (pdf.k() == null) {
            PageBuilder.createPage(pdf, section, layoutCursor);
        }

        ResourceRegistry pageLayout = PageBuilder.getLastPage(pdf);

        // renBreakText is true when the table asks for an odd page and the current page number is
        // even; it forces the new-page path below.
        boolean renBreakText = table.isOnOddPage() && (pageLayout.getPageNumber() % 2 == 0);
        // The page number and page index are stored on the table before any placement decision.
        table.b(pageLayout.getPageNumber());
        table.c(pageLayout.index);

        if (pageLayout.getParagraphs() == null)
            pageLayout.setParagraphs(new Paragraphs());

        // A row with isInNewPage set anywhere in the table rules out direct placement and forces a
        // split, even when the table would fit.
        boolean newpageRows = false;
        for (Row row : (Iterable<Row>) table.getRows()) {
            if (row.isInNewPage()) {
                newpageRows = true;
                break;
            }
        }

        // check table position
        if (!renBreakText && (table.S || table.getPositioningType() != 0) && !newpageRows) {
            // Tables with S set, or with a non-zero positioning type, are added as they are. The
            // cursor goes back to the initial line position, so they do not move the flow on.
            pageLayout.getParagraphs().add(table);
            layoutCursor.setX(initialLinePos.getX());
            layoutCursor.setY(initialLinePos.getY());
        } else if (table.getPositioningType() == 0 && !table.S) {
            // pageLimit is table.r() less the cursor's bottom, and the whole table fits when
            // pageLimit is at least t() less C.c. Example: r() of 700 and a bottom of 72 give 628,
            // which is enough for a t() of 500 with C.c of 0. The cursor then moves to initial Y -
            // 500 - bottom margin.
            float pageLimit = table.r() - layoutCursor.getBottom();
            if (!renBreakText && pageLimit >= (table.t() - table.C.c) && !newpageRows) {
                // The whole table fits; move the line position below it
                layoutCursor.setY(initialLinePos.getY() -
                        table.t() - table.getMargin().getBottom());
                layoutCursor.setX(initialLinePos.getX());
                pageLayout.getParagraphs().add(table);
            } else {
                boolean shouldPlaceOnNewPage = false;

                boolean isParagraphFirst = (table.isFirstParagraph() || table.isFirstParagraphInColumn());

                // The table goes to a new page when it is not first in its page or column, no odd
                // page is being forced, and one of three holds: it is kept together, it is not
                // broken, or its first row cannot be split and that row's c() plus C.b exceeds
                // pageLimit. The first row cannot be split when the table or the row is not
                // broken. && binds tighter than ||, so the first-row test is one alternative.
                if (!isParagraphFirst && !renBreakText &&
                        (table.isKeptTogether() || !table.isBroken() ||
                                (!table.isRowBroken() || !table.getRows().get_Item(0).isBroken()) &&
                                        table.getRows().get_Item(0).c() + table.C.b > pageLimit))
                    shouldPlaceOnNewPage = true;

                // The table has to start on a new page, unless it is already the first paragraph there
                if ((shouldPlaceOnNewPage || renBreakText) && !table.l()) {
                    // Unless table.l() is set, the table is flagged first on a new page or column
                    // and returned as it is with retry. The odd-page case uses isFirstParagraph
                    // and the other case isFirstParagraphInColumn.
                    if (renBreakText)
                        table.isFirstParagraph(true);
                    else
                        table.isFirstParagraphInColumn(true);
                    table.A = true;

                    // C.b is taken out of t() and added to each row through c(e() + C.b). C.b and
                    // the table's top margin are then set to 0.
                    table.f(table.t() - table.C.b);

                    for (Row row : (Iterable<Row>) table.getRows()) {
                        row.c(row.e() + table.C.b);
                    }

                    MarginInfo margin = table.getMargin();
                    table.C.b = 0f;
                    margin.setTop(0f);

                    tableResult[0] = new PlacementResult(true, pdf,
                            section, null, table,
                            layoutCursor, 0, false);
                    return;
                } else {
                    // Rows don't fit anymore
                    Table newTable = splitRowsAtPage(pdf, section,
                            table, pageLimit, new float[]{0}, newpageRows);

                    // G is carried over to the split-off part.
                    if (table != null && newTable != null) {
                        newTable.G = table.G;
                    }

                    // The part kept on this page is added only if it still has rows;
                    // splitRowsAtPage can empty it when the whole table moves on.
                    if (table != null && table.getRows().size() > 0) {
                        pageLayout.getParagraphs().add(table);
                    }

                    // The break text is placed at x p() and at y r() - t() less its own height,
                    // measured against the page width less the page margins, and is added after
                    // the table.
                    if (table.getBreakText() != null) {
                        table.getBreakText().c(table.p());
                        table.getBreakText().d(table.r() - table.t() -
                                table.getBreakText().getTextHeight(pdf, pdf.getPageSetup().getPageWidth() - pdf.getPageSetup().getMargin().getLeft() - pdf.getPageSetup().getMargin().getRight()));
                        pageLayout.getParagraphs().add(table.getBreakText());
                    }

                    // A null remainder means no split happened.
                    if (newTable == null) {
                        tableResult[0] = new PlacementResult();
                        return;
                    } else if (newTable.getRows().size() > 0) {
                        // The remainder starts a column and has l set, so the new-page path above
                        // is skipped for it.
                        newTable.isFirstParagraphInColumn(true);

                        newTable.l(true);
                        if (table == null ||
                                table.J == null ||
                                table.J.i() == null) {
                            // Build the header of repeating rows for the following pages
                            if (table != null &&
                                    table.getRepeatingRows() > 0 &&
                                    table.i() == null &&
                                    table.getRepeatingRows() < table.getRows().size()) {
                                // A header table is built once, when the table has repeating rows,
                                // fewer of them than its rows, and no i() yet. A deep clone has
                                // its rows replaced by complete clones of the repeating rows, each
                                // styled with the repeating row style when one is set. The clone's
                                // t() is built up from their c().
                                table.a(Operators.as(table.deepClone(), Table.class));
                                table.i().f(0f);
                                table.i().setRows(new Rows());
                                for (int i = 0; i < table.getRepeatingRows(); i++) {
                                    table.i().getRows().add(Operators.as(table.getRows().get_Item(i).completeClone(), Row.class));

                                    if (table.getRepeatingRowStyle() != null) {
                                        for (Cell c : (Iterable<Cell>) table.i().getRows().get_Item(table.i().getRows().size() - 1).getCells()) {
                                            c.setDefaultCellTextInfo(table.getRepeatingRowStyle());
                                        }
                                    }
                                    table.i().f(table.i().t() + table.getRows().get_Item(i).c());
                                }

                                int lastRepeating = table.getRepeatingRows() - 1;
                                int matrixRow = lastRepeating + table.d_4;
                                for (int col = 0; col < table.h(); col++) {
                                    if (lastRepeating == 0 && col < table.getRows().get_Item(lastRepeating).getCells().size()
                                            || lastRepeating > 0 && (col + 1 <= table.h() - 1
                                            && (table.c[matrixRow][col].a != table.c[matrixRow][col + 1].a
                                            || table.c[matrixRow][col].b != table.c[matrixRow][col + 1].b)
                                            || col == table.h() - 1 && col - 1 >= 0 || table.h() == 1)) {
                                        int srcRow;
                                        int srcCol;
                                        if (lastRepeating == 0) {
                                            srcRow = lastRepeating;
                                            srcCol = col;
                                        } else {
                                            if ((srcRow = table.c[matrixRow][col].a - table.d_4 - 1) < 0) {
                                                srcRow = 0;
                                            }
                                            srcCol = table.c[matrixRow][col].b;
                                        }
                                        table.i().getRows().get_Item(srcRow).getCells().get_Item(srcCol);
                                    }
                                }

                                // When J is set, the header is passed on to J through J.a.
                                if (table.J != null) {
                                    table.J.a(table.i());
                                }
                            }

                            // The remainder takes its header from table.i() when J is null, and
                            // from J.i() otherwise.
                            if (table != null) {
                                if (table.J == null) {
                                    newTable.a(table.i());
                                } else {
                                    newTable.a(table.J.i());
                                }
                            }
                        } else {
                            newTable.a(table.J.i());
                        }

                        // The header's d() is set to the page height less the section's top margin
                        // and C.b. It is then lowered by a header height chosen by section.e_3:
                        // the odd header's a when e_3 is even, the even header's a otherwise, or 0
                        // when that header is null.
                        if (newTable.i() != null) {
                            newTable.i()
                                    .d(section.getPageInfo().getPageHeight() -
                                            section.getPageInfo().getMargin().getTop() - table.C.b);

                            float headHeight = 0f;
                            if (section.e_3 % 2 == 0) {
                                if (section.getOddHeader() != null)
                                    headHeight = section.getOddHeader().a;
                            } else {
                                if (section.getEvenHeader() != null)
                                    headHeight = section.getEvenHeader().a;
                            }

                            newTable.i().d(newTable.i().r() - headHeight);
                        }

                        // z and A are set on the remainder before it is returned or queued.
                        newTable.z = true;
                        newTable.A = true;

                        // Unless table.l() is set, the remainder is returned for placement with
                        // retry. Otherwise pdf.h is cleared, and the remainder gets e(true) and
                        // table.k() through d. It also stops being first in its column and is
                        // inserted into pdf.f relative to table.
                        if (!table.l()) {
                            tableResult[0] = new PlacementResult(true, pdf, section, null, newTable, layoutCursor, 0, false);
                            return;
                        } else {
                            pdf.h = false;
                            newTable.e(true);
                            newTable.d(table.k());
                            newTable.isFirstParagraphInColumn(false);

                            pdf.f.insert(table, newTable);
                        }
                    }
                }
            }
        }
        // This point is reached after direct placement, after a fitting placement, and after a
        // split whose table had l() set. FooterPositioner.place runs on the page and table before
        // the empty result is set.
        FooterPositioner.place(null, pageLayout, table);

        tableResult[0] = new PlacementResult();
    }

    /**
     * Cuts a table that is too wide into a left table and a right table, but only when the table
     * is vertically broken and placementState is 0. The left part gets the leading columns that
     * fit the cursor's width and the right part gets the rest. Both parts replace the original in
     * the section's paragraphs, and tableOut[0] becomes the left part.
     */
    static void splitVerticalTable(Pdf pdf, Section section, Table[] tableOut,
                                   PositionCursor layoutCursor, int placementState) {
        if (tableOut[0].isVerticalBroken() && placementState == 0) {
            float addedWidth = 0f;
            // The width to fill is the cursor width less its left and right margins and the
            // table's left margin.
            float maxWidth = layoutCursor.getWidth() -
                    layoutCursor.getMargin().getLeft() -
                    layoutCursor.getMargin().getRight() -
                    tableOut[0].getMargin().getLeft();

            int breakAt = 0;
            // A table with no column entries is left as it is.
            if (tableOut[0].b().count == 0) {
                // Nothing to do here
                return;
            }

            // The break is the first column, from the second on, at which the running sum exceeds
            // maxWidth by more than 0.001, so the first column always stays in the left part.
            // Example: columns of 200 each and a maxWidth of 450 give 400 after column 2 and 600
            // after column 3, so breakAt is 3.
            for (int col = 1; col <= tableOut[0].b().count; col++) {
                addedWidth += tableOut[0].b().get(col);
                if ((addedWidth > (maxWidth + 0.001)) && col > 1) {
                    breakAt = col;
                    break;
                }
            }

            // Fix the row heights
            if (!tableOut[0].A()) {
                // Unless A() is true, every row's height is fixed to row.a(pdf) before the break
                // test, so this happens even when no split follows.
                for (int i = 0; i < tableOut[0].getRows().size(); i++) {
                    tableOut[0].getRows().get_Item(i).setFixedRowHeight(tableOut[0].getRows().get_Item(i).a(pdf));
                }
            }

            if (breakAt != 0) {
                // We must break
                Table ltab = (Table) tableOut[0].deepClone();
                Table rtab = (Table) tableOut[0].deepClone();

                // The right part gets a new list. Columns from breakAt on are copied into it from
                // position 1. For each one, the left part's entry at that column is set to 0 and
                // its count lowered by one, until the count reaches 0.
                rtab.a(new ColumnWidthList());

                for (int col = breakAt; col <= tableOut[0].b().count; col++) {
                    rtab.b().set(col - breakAt + 1, tableOut[0].b().get(col));
                    rtab.b().setCount(rtab.b().count + 1);
                    ltab.b().set(col, 0);
                    if (ltab.b().count == 0)
                        break;
                    ltab.b().setCount(ltab.b().count - 1);
                }

                String ws = "";
                // Each part gets its column count from its list and a ColumnWidths string of its
                // entries, each in en-US number format followed by a space.
                ltab.e(ltab.b().count);
                for (int j = 1; j <= ltab.h(); j++) {
                    ws = StringExtensions.concat(new String[]{ws, HtmlWeb.toString(ltab.b().get(j), new CultureInfo("en-US", false).getNumberFormat()), " "});
                }
                ltab.setColumnWidths(ws);

                ws = "";

                rtab.e(rtab.b().count);
                for (int j = 1; j <= rtab.h(); j++) {
                    ws = StringExtensions.concat(new String[]{ws, HtmlWeb.toString(rtab.b().get(j), new CultureInfo("en-US", false).getNumberFormat()), " "});
                }
                rtab.setColumnWidths(ws);
                rtab.e(rtab.b().count);

                // Copy / Split the rows
                for (Row prow : (Iterable<Row>) tableOut[0].getRows()) {
                    // Each source row is deep-cloned into both parts, and the source row's cells
                    // are then shared out between the two clones.
                    Row leftRow = Operators.as(prow.deepClone(), Row.class);
                    ltab.getRows().add(leftRow);

                    Row rightRow = Operators.as(prow.deepClone(), Row.class);
                    rtab.getRows().add(rightRow);

                    // The right part stays vertically broken, so the entry check of this method
                    // would accept it again; the left part does not.
                    rtab.isVerticalBroken(true);
                    rtab.k(true);
                    ltab.isVerticalBroken(false);
                    ltab.k(true);

                    for (Cell cell : (Iterable<Cell>) prow.getCells()) {
                        // Does the cell fit?
                        if (cell.e() + cell.getColumnsSpan() - 1 < breakAt - 1) {
                            // Columns are compared 0-based here: with breakAt 3 the boundary
                            // column is 2. Cells ending before the boundary move to the left part,
                            // cells starting before it and reaching it are split in two, and the
                            // rest move to the right part. Moved cells are re-pointed at their new
                            // table and row.
                            leftRow.getCells().add(cell);
                            cell.a(ltab);
                            cell.a(leftRow);
                        } else if (cell.e() < breakAt - 1 && cell.e() + cell.getColumnsSpan() - 1 >= breakAt - 1) {
                            // nrightPercell counts the columns before the boundary and becomes the
                            // left clone's span; nleftPercell becomes the right clone's span.
                            // Content stays in the clone with more columns, or in the left one on
                            // a tie. Example: a cell at column 1 spanning 3 with boundary 2 gives
                            // spans 1 and 2, and only the right clone keeps its paragraphs.
                            int npercell = cell.getColumnsSpan();
                            int nrightPercell = breakAt - 1 - cell.e();
                            int nleftPercell = npercell - nrightPercell;

                            Cell leftCell = Operators.as(cell.completeClone(), Cell.class);

                            leftCell.setColumnsSpan(nrightPercell);
                            if (nrightPercell < nleftPercell) {
                                leftCell.setParagraphs(null);
                            }
                            leftRow.getCells().add(leftCell);
                            leftCell.a(ltab);
                            leftCell.a(leftRow);

                            Cell rightCell = Operators.as(cell.completeClone(), Cell.class);
                            rightCell.setColumnsSpan(nleftPercell);
                            if (nrightPercell >= nleftPercell) {
                                rightCell.setParagraphs(null);
                            }
                            rightRow.getCells().add(rightCell);
                            rightCell.a(rtab);
                            rightCell.a(rightRow);
                        } else {
                            rightRow.getCells().add(cell);
                            cell.a(rtab);
                            cell.a(rightRow);
                        }
                    }
                }

                // Only the left part has its matrix rebuilt and its widths laid out here; the
                // right part's layout does not happen in this method.
                buildCellMatrix(ltab);

                layoutColumnWidths(pdf, section, null, ltab, placementState);

                // The right part is flagged as a first paragraph, unless the table breaks
                // vertically on the same page; in that case it gets a top margin of 12 instead.
                if (!tableOut[0].isVerticalBrokenInSamePage()) {
                    rtab.isFirstParagraph(true);
                } else {
                    rtab.getMargin().setTop(12);
                }

                // The left part is inserted relative to the original, the right part relative to
                // the left, and the original is then removed.
                section.getParagraphs().insert(tableOut[0], ltab);
                section.getParagraphs().insert(ltab, rtab);
                section.getParagraphs().remove(tableOut[0]);
                tableOut[0] = ltab;
            }
        }
    }

    /**
     * Estimates the width a table needs. For each column, counted from the first row's spans, it
     * takes the widest estimate among the cells at that index in every row and adds these up. Text
     * uses its longest word plus paragraph margins, the row's default cell padding (or else the
     * table's), and 1.01. A nested table uses getTableWidth plus margins when its widths are
     * fixed, and this method recursively otherwise. An image uses its fixed width, or its a plus
     * margins when its c is set.
     */
    private static float measureTableWidth(Pdf pdf, Table tableToMeasure) {
        float colWidths = 0f;

        int avSize = 0;
        for (Cell col : (Iterable<Cell>) tableToMeasure.getRows().get_Item(0).getCells())
            avSize += col.getColumnsSpan();

        pdf.r();

        for (int col = 0; col < avSize; col++) {
            float maxFitColWidth = 0f;
            float estWidth = 0f;

            for (Row textRow : (Iterable<Row>) tableToMeasure.getRows()) {
                // Cells are taken by list index, so rows with fewer cells than the index add
                // nothing to this column.
                if (textRow.getCells().size() > col) {
                    textRow.getCells().get_Item(col);

                    // The paragraphs of the row's cell at this index are measured
                    for (Paragraph paragraph : (Iterable<Paragraph>) textRow.getCells().get_Item(col).getParagraphs()) {
                        // Consider text content widths
                        if (paragraph instanceof Text) {
                            for (Segment segment : (Iterable<Segment>) Operators.as(paragraph, Text.class).getSegments()) {
                                float longestWordWidth = TextDecorator.measureLongestWord(pdf.r(),
                                        segment.getContent(), segment.getTextInfo());

                                if (textRow.getDefaultRowCellPadding() != null) {
                                    // Example: a longest word of 40, no paragraph margins and
                                    // padding of 2 on each side give 40 + 4 + 1.01 = 45.01.
                                    estWidth = longestWordWidth +
                                            paragraph.getMargin().getLeft() +
                                            paragraph.getMargin().getRight() +
                                            textRow.getDefaultRowCellPadding().getLeft() +
                                            textRow.getDefaultRowCellPadding().getRight() +
                                            (1.01f);
                                } else {
                                    estWidth = longestWordWidth +
                                            paragraph.getMargin().getLeft() +
                                            paragraph.getMargin().getRight() +
                                            tableToMeasure.getDefaultCellPadding().getLeft() +
                                            tableToMeasure.getDefaultCellPadding().getRight() +
                                            (1.01f);
                                }

                                if (estWidth > maxFitColWidth) {
                                    maxFitColWidth = estWidth;
                                }
                            }
                        } else if (paragraph instanceof Table) {
                            Table nTab = Operators.as(paragraph, Table.class);

                            // A nested table with a ColumnWidths string and adjustment 2 uses its
                            // stored widths; any other nested table is measured by recursion, one
                            // level per nesting depth.
                            if (nTab.getColumnWidths() != null && nTab.getColumnAdjustment() == 2) {
                                estWidth = getTableWidth(nTab) + nTab.getMargin().getLeft() + nTab.getMargin().getRight();
                            } else
                                estWidth = measureTableWidth(pdf, nTab);
                        } else if (paragraph instanceof Image) {
                            Image paraImg = Operators.as(paragraph, Image.class);

                            if (paraImg.getImageInfo().getFixWidth() > 0) {
                                estWidth = paraImg.getImageInfo().getFixWidth();
                            } else if (paraImg.c) {
                                estWidth = paraImg.a + paragraph.getMargin().getLeft() + paragraph.getMargin().getRight();
                            }
                        }

                        if (estWidth > maxFitColWidth)
                            maxFitColWidth = estWidth;
                    }
                }
            }
            // Each column contributes its widest estimate, so a table whose columns need 45 and 60
            // measures 105.
            colWidths += maxFitColWidth;
        }
        return colWidths;
    }

    /**
     * Multiplies colWidths in place by scaleF, writes the result to nTable as a ColumnWidths
     * string in en-US format with a space after each value, and sets adjustment 2. Every nested
     * table with adjustment 1, in any cell, is then given widths from computeColumnWidths and
     * scaled into the room its cell offers, recursing through deeper tables.
     */
    private static void scaleColumnWidths(Pdf pdf, Table nTable, float[] colWidths, float scaleF) {
        String ws = "";

        for (int col = 0; col < h_2.a(colWidths).e(); col++) {
            colWidths[col] *= scaleF;
        }

        for (int col = 0; col < h_2.a(colWidths).e(); col++) {
            ws = StringExtensions.concat(new String[]{ws, HtmlWeb.toString(colWidths[col], new CultureInfo("en-US", false).getNumberFormat()), " "});
        }
        nTable.setColumnWidths(ws);
        nTable.setColumnAdjustment(2);
        for (Row prow : (Iterable<Row>) nTable.getRows()) {
            for (Cell cell : (Iterable<Cell>) prow.getCells()) {
                for (Paragraph p : (Iterable<Paragraph>) cell.getParagraphs()) {
                    if (p instanceof Table && ((Table) p).getColumnAdjustment() == 1) {
                        Table tabParagraph = (Table) p;
                        float[] subColWidths = new float[tabParagraph.h()];

                        float totalWidth = 0;

                        int colIndex = prow.getCells().indexOf(cell);
                        int colSpan = cell.getColumnsSpan();

                        // The room is the sum of the scaled widths from the cell's list index
                        // across its span, less the cell's left and right padding. Example:
                        // columns of 100 and 50 with padding of 5 on each side leave 140, so
                        // measured widths of 60 and 80 keep a scale of 1.
                        for (int i5 = colIndex; i5 < (colIndex + colSpan); i5++) {
                            totalWidth += colWidths[i5];
                        }

                        // A nested table with no rows keeps an all-zero array sized by its h().
                        if (tabParagraph.getRows() != null && tabParagraph.getRows().size() != 0)
                            subColWidths = computeColumnWidths(pdf, tabParagraph, totalWidth);
                        float maxWidth = 0;
                        for (int i2 = 0; i2 < h_2.a(subColWidths).e(); i2++) {
                            maxWidth += subColWidths[i2];
                        }
                        // When the measured total is 0, scaleF keeps its current value: the factor
                        // used for this table or for the previous nested one.
                        if (maxWidth != 0) {
                            scaleF = (totalWidth - cell.getPadding().getLeft() - cell.getPadding().getRight()) / maxWidth;
                        }
                        scaleColumnWidths(pdf, tabParagraph, subColWidths, scaleF);
                    }
                }
            }
        }
    }

    /**
     * Measures content widths for the columns of nTable; no single estimate may exceed acAvSize.
     * Each spanning cell first gets placeholder cells inserted after it so that list indexes match
     * columns, and the width it needs is recorded as a triple in spaninf. Single-span cells feed
     * their column's maximum directly. The placeholders are then removed, and spanned columns too
     * narrow for their spanning cell are widened evenly.
     */
    private static float[] computeColumnWidths(Pdf pdf, Table nTable, float acAvSize) {
        // The column count is the sum of the first row's spans.
        int avSize = 0;
        for (Cell cell : (Iterable<Cell>) nTable.getRows().get_Item(0).getCells())
            avSize += cell.getColumnsSpan();

        float[] colWidths = new float[avSize];

        // Triples of (column, column span, width) for cells spanning several columns
        float[] spaninf = new float[nTable.getRows().size() * avSize * 3];
        // spaninf holds up to one triple per row and column: the start column, the span and the
        // width needed.
        int infCount = 0;
        int infIndex = 0;

        for (int col = 0; col < avSize; col++) {
            float maxColWidth = 0;

            for (Row textRow : (Iterable<Row>) nTable.getRows()) {
                if (textRow.getCells().size() > col) {
                    float spanEstWidth = 0;
                    float spanMaxWidth = 0;
                    float cellEstWidth = 0;
                    Cell cell = textRow.getCells().get_Item(col);

                    // Cells whose l() is true are skipped here, and cells with l() true are
                    // removed from every row at the end.
                    if (!cell.l()) {
                        if (cell.getColumnsSpan() > 1) {
                            // Placeholder cells keep the column indexes aligned
                            for (int w = 0; w < cell.getColumnsSpan() - 1; w++) {
                                // One placeholder per extra spanned column is inserted right after
                                // the spanning cell, so a cell at index 0 spanning 3 pushes the
                                // next real cell to index 3.
                                Cell emptyCell = new Cell();
                                emptyCell.b(true);
                                textRow.getCells().insert(col + w + 1, emptyCell);
                            }
                            for (Paragraph paragraph : (Iterable<Paragraph>) cell.getParagraphs()) {
                                // check if width set
                                if (cell.getFitWidth() != 0) {
                                    // A non-zero fit width wins: it becomes the needed width for
                                    // every paragraph of the cell, and a cell without paragraphs
                                    // records 0.
                                    spanMaxWidth = cell.getFitWidth();
                                    continue;
                                }
                                // Consider IMAGE content widths
                                if (paragraph instanceof Image) {
                                    // An image's width is its fixed width plus the line widths of
                                    // whichever border sides are present, plus its left and right
                                    // margins.
                                    Image image = Operators.as(paragraph, Image.class);
                                    if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() != null &&
                                            image.getImageInfo().getImageBorder().getRight() != null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                                image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() != null &&
                                            image.getImageInfo().getImageBorder().getRight() == null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() == null &&
                                            image.getImageInfo().getImageBorder().getRight() != null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() == null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    }
                                    // An estimate below acAvSize raises the maximum, and an
                                    // estimate above it caps the maximum at acAvSize.
                                    if (spanEstWidth > spanMaxWidth && spanEstWidth < acAvSize) {
                                        spanMaxWidth = spanEstWidth;
                                    } else if (spanEstWidth > spanMaxWidth && spanEstWidth > acAvSize) {
                                        spanMaxWidth = acAvSize;
                                    }
                                }

                                // Consider GRAPH content widths
                                if (paragraph instanceof Graph) {
                                    // A graph's width is its width times the X scaling rate, plus
                                    // the line widths of the border sides present and its margins.
                                    Graph graph = Operators.as(paragraph, Graph.class);
                                    if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                                graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() == null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() == null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() == null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    }
                                    if (spanEstWidth > spanMaxWidth && spanEstWidth < acAvSize) {
                                        spanMaxWidth = spanEstWidth;
                                    } else if (spanEstWidth > spanMaxWidth && spanEstWidth > acAvSize) {
                                        spanMaxWidth = acAvSize;
                                    }
                                }

                                // A text's width adds every segment's measured text, the fixed
                                // widths of inline images, the widths of inline graphs and, for a
                                // heading's first segment, its d() text and label width. After the
                                // last segment come the paragraph margins, the cell padding, 1.01
                                // and half of each side's cell border width. Example: segments of
                                // 30 and 20, padding of 2 on each side and borders of 1 give 50 +
                                // 4 + 1.01 + 1 = 56.01.
                                if (paragraph instanceof Text) {
                                    Text parast = Operators.as(paragraph, Text.class);
                                    int segmentCount = 0;

                                    for (Segment segment : (Iterable<Segment>) parast.getSegments()) {
                                        spanEstWidth += TextDecorator.measureTextWithFont(pdf.r(),
                                                segment.getContent(), segment.getTextInfo());

                                        if (segment.getInlineParagraph() instanceof Image) {
                                            Image inlineImage = (Image) segment.getInlineParagraph();
                                            if (inlineImage.getImageInfo().getFixWidth() != 0)
                                                spanEstWidth += inlineImage.getImageInfo().getFixWidth();
                                            else if (inlineImage.getImageInfo().getFile() != null) {
                                                boolean isFileOnLocalDrive = true;
                                                inlineImage.getImageInfo().setFile(StringExtensions.trim(inlineImage.getImageInfo().getFile()));

                                                if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 2), "\\\\"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 1, 1), ":"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 7 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 7), "http://"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 8 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 8), "https://"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 6 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 6), "ftp://"))
                                                    isFileOnLocalDrive = false;

                                                // Resolve the relative path against the document path
                                                if (isFileOnLocalDrive && pdf.x() != null) {
                                                    // Each leading ../ removes the last
                                                    // backslash-separated part of the pdf.x() string,
                                                    // together with that backslash, before the rest is
                                                    // appended after a backslash. Example: an x() ending
                                                    // in \dir\name with ../pic.png gives a path ending
                                                    // in \dir\pic.png.
                                                    String mainPath = pdf.x();
                                                    String imagePath = inlineImage.getImageInfo().getFile();
                                                    int imgIndex = pdf.x().length() - 1;
                                                    StringExtensions.trim(inlineImage.getImageInfo().getFile());
                                                    while (StringExtensions.equals(StringExtensions.substring(imagePath, 0, 3), "../")) {
                                                        while (pdf.x().charAt(imgIndex) != '\\') {
                                                            mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                        }
                                                        imagePath = StringExtensions.remove(imagePath, 0, 3);
                                                        mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                    }
                                                    inlineImage.getImageInfo().setFile(StringExtensions.concat(new String[]{mainPath, "\\", imagePath}));
                                                }
                                                if (HtmlWeb.exists(inlineImage.getImageInfo().getFile())) {
                                                    ImageUtil.loadImage(inlineImage.getImageInfo().getFile()).getWidth();
                                                }
                                            }
                                        }

                                        // Consider GRAPH content widths
                                        if (segment.getInlineParagraph() instanceof Graph) {
                                            spanEstWidth += ((Graph) segment.getInlineParagraph()).getGraphWidth();
                                        }

                                        if ((parast instanceof Heading) && parast.getSegments().indexOf(segment) == 0) {
                                            spanEstWidth = spanEstWidth + TextDecorator.measureTextWithFont(pdf.r(),
                                                    ((Heading) parast).d(), segment.getTextInfo()) + ((Heading) parast).getLabelWidth();
                                        }
                                        segmentCount++;

                                        if (segmentCount == parast.getSegments().size()) {
                                            spanEstWidth += paragraph.getMargin().getLeft() +
                                                    paragraph.getMargin().getRight() +
                                                    cell.getPadding().getLeft() +
                                                    cell.getPadding().getRight() +
                                                    (1.01f);
                                            if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                                spanEstWidth = spanEstWidth + cell.getBorder().getLeft().getLineWidth() / 2f
                                                        + cell.getBorder().getRight().getLineWidth() / 2f;
                                            }
                                        }
                                        // The running text width is compared with the maximum
                                        // after every segment, so a partly measured paragraph can
                                        // also raise it.
                                        if (spanEstWidth > spanMaxWidth && spanEstWidth < acAvSize) {
                                            spanMaxWidth = spanEstWidth;
                                            continue;
                                        }
                                        if (spanEstWidth > spanMaxWidth && spanEstWidth > acAvSize) {
                                            spanMaxWidth = acAvSize;
                                        }
                                    }
                                    continue;
                                }
                                if (paragraph instanceof Table) {
                                    // A nested table is measured with measureTableWidth plus its
                                    // margins.
                                    if ((spanEstWidth = measureTableWidth(pdf, Operators.as(paragraph, Table.class))
                                            + paragraph.getMargin().getLeft() + paragraph.getMargin().getRight()) > spanMaxWidth
                                            && spanEstWidth < acAvSize) {
                                        spanMaxWidth = spanEstWidth;
                                        continue;
                                    }
                                    if (spanEstWidth > spanMaxWidth && spanEstWidth > acAvSize) {
                                        spanMaxWidth = acAvSize;
                                    }
                                }
                            }
                            // The column, span and needed width are stored as the next triple, and
                            // this row then adds nothing to the column's single-cell maximum.
                            h_2.a(spaninf).c(Integer.valueOf(col), infIndex++);
                            h_2.a(spaninf).c(Integer.valueOf(cell.getColumnsSpan()), infIndex++);
                            h_2.a(spaninf).c(Float.valueOf(spanMaxWidth), infIndex++);
                            infCount += 3;
                            continue;
                        }
                        // For a single-span cell, each paragraph's estimate competes for the
                        // column maximum under the same cap. A non-zero fit width sets the maximum
                        // directly, even below a larger earlier value.
                        for (Paragraph par : (Iterable<Paragraph>) cell.getParagraphs()) {
                            // check if width set
                            if (cell.getFitWidth() != 0) {
                                maxColWidth = cell.getFitWidth();
                                cell.getFitWidth();
                                continue;
                            }
                            if (par instanceof Image) {
                                Image image = Operators.as(par, Image.class);
                                if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() != null &&
                                        image.getImageInfo().getImageBorder().getRight() != null) {
                                    cellEstWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                            image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() != null &&
                                        image.getImageInfo().getImageBorder().getRight() == null) {
                                    cellEstWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() == null &&
                                        image.getImageInfo().getImageBorder().getRight() != null) {
                                    cellEstWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() == null) {
                                    cellEstWidth = image.getImageInfo().getFixWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                }
                                if (cellEstWidth > maxColWidth && cellEstWidth < acAvSize) {
                                    maxColWidth = cellEstWidth;
                                } else if (cellEstWidth > maxColWidth && cellEstWidth > acAvSize) {
                                    maxColWidth = acAvSize;
                                }
                            }

                            // Consider GRAPH content widths
                            if (par instanceof Graph) {
                                Graph graph = Operators.as(par, Graph.class);
                                if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                    cellEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                            graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() == null) {
                                    cellEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() == null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                    cellEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() == null) {
                                    cellEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                }
                                if (cellEstWidth > maxColWidth && cellEstWidth < acAvSize) {
                                    maxColWidth = cellEstWidth;
                                } else if (cellEstWidth > maxColWidth && cellEstWidth > acAvSize) {
                                    maxColWidth = acAvSize;
                                }
                            }

                            if (par instanceof Text) {
                                Text parast = Operators.as(par, Text.class);
                                String paraText = null;
                                int segmentCount = 0;

                                for (Segment segment : (Iterable<Segment>) parast.getSegments()) {
                                    cellEstWidth += TextDecorator.measureTextWithFont(pdf.r(),
                                            segment.getContent(), segment.getTextInfo());

                                    // Consider IMAGE content widths
                                    if (segment.getInlineParagraph() instanceof Image) {
                                        Image inlineImage = (Image) segment.getInlineParagraph();
                                        if (inlineImage.getImageInfo().getFixWidth() != 0)
                                            cellEstWidth += inlineImage.getImageInfo().getFixWidth();
                                        else if (inlineImage.getImageInfo().getFile() != null) {
                                            boolean isFileOnLocalDrive = true;
                                            inlineImage.getImageInfo().setFile(StringExtensions.trim(inlineImage.getImageInfo().getFile()));

                                            if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 2), "\\\\"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 1, 1), ":"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 7 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 7), "http://"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 8 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 8), "https://"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 6 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 6), "ftp://"))
                                                isFileOnLocalDrive = false;

                                            if (isFileOnLocalDrive && pdf.x() != null) {
                                                String mainPath = pdf.x();
                                                String imagePath = inlineImage.getImageInfo().getFile();
                                                int imgIndex = pdf.x().length() - 1;
                                                StringExtensions.trim(inlineImage.getImageInfo().getFile());
                                                while (StringExtensions.equals(StringExtensions.substring(imagePath, 0, 3), "../")) {
                                                    while (pdf.x().charAt(imgIndex) != '\\') {
                                                        mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                    }
                                                    imagePath = StringExtensions.remove(imagePath, 0, 3);
                                                    mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                }
                                                inlineImage.getImageInfo().setFile(StringExtensions.concat(new String[]{mainPath, "\\", imagePath}));
                                            }
                                            if (HtmlWeb.exists(inlineImage.getImageInfo().getFile())) {
                                                cellEstWidth += ImageUtil.loadImage(inlineImage.getImageInfo().getFile()).getWidth();
                                            }
                                        }
                                    }

                                    // Consider GRAPH content widths
                                    if (segment.getInlineParagraph() instanceof Graph) {
                                        cellEstWidth += ((Graph) segment.getInlineParagraph()).getGraphWidth();
                                    }

                                    if ((parast instanceof Heading) && parast.getSegments().indexOf(segment) == 0) {
                                        cellEstWidth = cellEstWidth + TextDecorator.measureTextWithFont(pdf.r(),
                                                ((Heading) parast).d(), segment.getTextInfo()) + ((Heading) parast).getLabelWidth();
                                    }
                                    segmentCount++;

                                    paraText = StringExtensions.concat(paraText, segment.getContent());
                                    if (segmentCount == parast.getSegments().size()) {
                                        cellEstWidth += par.getMargin().getLeft() +
                                                par.getMargin().getRight() +
                                                cell.getPadding().getLeft() +
                                                cell.getPadding().getRight() +
                                                (1.01f);
                                        if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                            cellEstWidth = cellEstWidth + cell.getBorder().getLeft().getLineWidth() / 2f
                                                    + cell.getBorder().getRight().getLineWidth() / 2f;
                                        }
                                    }
                                    TextDecorator.measureLongestWord(pdf.r(), paraText, segment.getTextInfo());
                                    par.getMargin().getLeft();
                                    par.getMargin().getRight();
                                    cell.getPadding().getLeft();
                                    cell.getPadding().getRight();
                                    if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                        cell.getBorder().getLeft().getLineWidth();
                                        cell.getBorder().getRight().getLineWidth();
                                    }

                                    if (cellEstWidth > maxColWidth && cellEstWidth < acAvSize) {
                                        maxColWidth = cellEstWidth;
                                        continue;
                                    }
                                    if (cellEstWidth > maxColWidth && cellEstWidth > acAvSize) {
                                        maxColWidth = acAvSize;
                                    }
                                }
                                continue;
                            }
                            if (par instanceof Table) {
                                if ((cellEstWidth = measureTableWidth(pdf, Operators.as(par, Table.class))
                                        + par.getMargin().getLeft() + par.getMargin().getLeft()) > maxColWidth
                                        && cellEstWidth < acAvSize) {
                                    maxColWidth = cellEstWidth;
                                    continue;
                                }
                                if (cellEstWidth > maxColWidth && cellEstWidth > acAvSize) {
                                    maxColWidth = acAvSize;
                                }
                            }
                        }
                    }
                }
            }
            // The column gets the largest single-cell estimate over all rows.
            colWidths[col] = maxColWidth;
        }

        // Remove the placeholder cells
        for (Row prow : (Iterable<Row>) nTable.getRows()) {
            // Each removal steps the index back, so the cell that moves into that slot is checked
            // too.
            for (int w = 0; w < prow.getCells().size(); w++) {
                if (prow.getCells().get_Item(w).l()) {
                    prow.getCells().remove(prow.getCells().get_Item(w));
                    w--;
                }
            }
        }

        // Widen the columns below spanning cells that need more room
        for (int inf = 0; inf < infCount; inf += 3) {
            // Each spanning cell's columns, clamped to the array's end, are compared with the
            // width it needs. A shortfall is shared evenly, and every later triple whose span
            // covers a widened column has its need lowered by the same share. Example: two columns
            // of 40 under a need of 100 get 10 each, reaching 50 and 50; a later triple needing 90
            // over the first of them then needs 80.
            float spannedWidth = 0;
            int acCol = (int) spaninf[inf];
            int acColSpan = (int) spaninf[inf + 1];
            float acVal = spaninf[inf + 2];

            if (acColSpan + acCol > h_2.a(colWidths).e())
                acColSpan = h_2.a(colWidths).e() - acCol;
            for (int i = acCol; i < acColSpan + acCol; i++)
                spannedWidth += colWidths[i];

            if (spannedWidth < acVal) {
                float val2scale = (acVal - spannedWidth) / acColSpan;
                for (int i = acCol; i < acCol + acColSpan; i++) {
                    for (int x = inf + 3; x < infCount; x += 3) {
                        int cacol = (int) spaninf[x];
                        int cacolspan = (int) spaninf[x + 1];
                        if (i >= cacol && i <= cacol + cacolspan - 1) {
                            spaninf[x + 2] -= val2scale;
                        }
                    }
                    colWidths[i] += val2scale;
                }
            }
        }
        return colWidths;
    }

    /**
     * Splits a table at the row that no longer fits into the given height.
     *
     * @param pdf               the document
     * @param section           the section holding the table
     * @param table             the table to split; keeps the rows that fit
     * @param m_dHeight         the available height
     * @param totalRowHeight    receives the height of the rows kept in the table
     * @param checkRowOnNewPage whether rows forced onto a new page must be split off
     * @return the table with the remaining rows, or <c>null</c> if no split is needed
     */
    private static Table splitRowsAtPage(Pdf pdf, Section section,
                                         Table table, float m_dHeight, float[] totalRowHeight, boolean checkRowOnNewPage) {
        totalRowHeight[0] = 0;

        // The break text also has to fit, so its height, measured against the page width less the
        // page margins, is taken from the available height.
        if (table.getBreakText() != null)
            m_dHeight -= table.getBreakText().getTextHeight(pdf, pdf.getPageSetup().getPageWidth() - pdf.getPageSetup().getMargin().getLeft() - pdf.getPageSetup().getMargin().getRight());

        // No split happens when the table fits or the height is not positive, unless
        // checkRowOnNewPage asks for rows forced onto a new page to be split off.
        if ((table.t() <= m_dHeight || m_dHeight <= 0f) && !checkRowOnNewPage) {
            return null;
        }

        Row brokenRow = null;
        // Rows are subtracted in order until one overflows or is forced onto a new page. That
        // row's height is added back, so m_dHeight becomes the space left for it. Example: 300
        // available with rows of 100, 120 and 150 stops at the third row with 80 left.
        for (Row row : (Iterable<Row>) table.getRows()) {
            if ((m_dHeight -= row.c()) < 0 || row.isInNewPage()) {
                brokenRow = row;
                m_dHeight += row.c();
                break;
            }
        }

        int limitIndex = table.getRows().indexOf(brokenRow);
        int rowIx = limitIndex;

        // Move the split up to the first row of any cell spanning into the broken row
        for (int colIx = 0;
             colIx < h_2.a((Object) table.c, 2).e(1) && colIx < table.getRows().get_Item(limitIndex).getCells().size();
             colIx++) {
            // A cell reaching down into the broken row belongs to an earlier row. Matrix entry a
            // at the broken row's shared-matrix index, minus one, minus d_4, is that owner row
            // (clamped to row 0), so the split moves up to it: with a cell from row 1
            // reaching row 3, rowIx becomes 1. This only happens while rowIx is above zero.
            int ownerRow = table.c[limitIndex + table.d_4][colIx].a - table.d_4 - 1;
            if (ownerRow < rowIx && rowIx > 0)
                rowIx = ownerRow < 0 ? 0 : ownerRow;
        }

        // availX is the page's content height less the heights of pending paragraphs and of the
        // header table; tabHeadHeight is 0 when there is no header table.
        float pendingHeight = sumPendingHeights(pdf);
        float tabHeadHeight = table.i() == null ? 0f : table.i().t();
        float availX = section.getPageInfo().getPageHeight() -
                section.getPageInfo().getMargin().getTop() -
                section.getPageInfo().getMargin().getBottom() -
                pendingHeight -
                tabHeadHeight;

        // If the split would fall inside the repeating rows while no header exists and the table
        // fits availX, the table is not cut. Every row moves to a complete clone that shares the
        // matrix, and the original is left empty, so placeTable adds nothing for it.
        if (table.getRepeatingRows() > 0 &&
                rowIx < table.getRepeatingRows() &&
                table.i() == null &&
                table.t() < availX) {
            Table dummyTable = (Table) table.completeClone();
            // The parts of a split table share one matrix c. d_4 is the offset of a part's first
            // row within it and F the total row count, so each part's rows line up with their grid
            // rows.
            dummyTable.c = table.c;
            dummyTable.F = table.F;
            dummyTable.d_4 = table.d_4;

            while (table.getRows().size() > 0) {
                table.getRows().removeAt(0);
            }

            totalRowHeight[0] = table.t();
            return dummyTable;
        }

        // currRow is the row at the moved-up split, which may be above the row that overflowed.
        Row currRow = table.getRows().get_Item(rowIx);

        // Unless the table is kept with next, currentRow climbs from the split row while the row
        // above it has j() set. If it moved and stopped on a row other than the first, Rows.a is
        // called with splitRow and the rows of a deep clone, and that clone is returned as the
        // remainder.
        if (!table.isKeptWithNext() && rowIx > 0) {
            int currentRow = rowIx;
            Row splitRow;
            for (splitRow = table.getRows().get_Item(currentRow - 1);
                 splitRow != null && splitRow.j() && currentRow - 1 >= 0;
                 splitRow = table.getRows().get_Item(currentRow - 1), currentRow--) {
            }
            if (currentRow != rowIx && splitRow != null && splitRow != table.getRows().get_Item(0)) {
                Table dummyTable = (Table) table.deepClone();
                table.getRows().a(splitRow, dummyTable.getRows());
                // The clone's t() is rebuilt from its rows' c() values, and d_4 becomes F less the
                // clone's row count. Example: an F of 10 and a clone of 4 rows give a d_4 of 6, so
                // the clone's row 0 reads matrix row 6.
                dummyTable.f(dummyTable.getRows().get_Item(0).c());
                dummyTable.getRows().size();
                dummyTable.h();
                dummyTable.c = table.c;
                dummyTable.d_4 = table.F - dummyTable.getRows().size();
                dummyTable.F = table.F;
                dummyTable.getRows().get_Item(0).c(0);
                for (int i = 1; i < dummyTable.getRows().size(); i++) {
                    dummyTable.getRows().get_Item(i).c(dummyTable.getRows().get_Item(i - 1).e() - dummyTable.getRows().get_Item(i - 1).c());
                    dummyTable.f(dummyTable.t() + dummyTable.getRows().get_Item(i).c());
                }
                // The original's t() loses the clone's share, and applyBorderJoin sets the borders
                // on both sides of the cut.
                table.f(table.t() - dummyTable.t());
                applyBorderJoin(table, dummyTable);
                totalRowHeight[0] = table.t();
                return dummyTable;
            }
        }

        float resolveHeight = sumPendingHeights(pdf);
        // This height also leaves out the table's top and bottom margins. The vote below compares
        // row and paragraph heights with it.
        float endingSpaceFootHead = table.getMargin().getTop() + table.getMargin().getBottom();
        float pageContentHeight = section.getPageInfo().getPageHeight() -
                section.getPageInfo().getMargin().getTop() -
                section.getPageInfo().getMargin().getBottom() -
                resolveHeight -
                tabHeadHeight - endingSpaceFootHead;

        // Decide whether the content of the broken row is split or the row moves as a whole
        boolean splitRowContent = true;
        float heightRemaining = m_dHeight;
        // The content of the broken row is split unless one of three holds: the row is forced onto
        // a new page; it is not broken and fits pageContentHeight; or the first paragraph of a
        // single-row cell misses the space left but fits pageContentHeight. A broken row taller
        // than the space left is split at once. The first two tests do not depend on the cell, so
        // they decide at the first cell. Example: an unbroken row of 200 with a content height of
        // 650 moves whole.
        if (!currRow.isInNewPage()) {
            for (Cell ctemp : (Iterable<Cell>) currRow.getCells()) {
                if (!currRow.isBroken() && currRow.c() <= pageContentHeight) {
                    splitRowContent = false;
                    break;
                }

                if (currRow.isBroken() && currRow.c() > heightRemaining) {
                    splitRowContent = true;
                    break;
                }

                // Cells spanning several rows, or without paragraphs, do not vote.
                if (ctemp.getRowSpan() > 1 || ctemp.getParagraphs().size() == 0)
                    continue;

                Paragraph para = ctemp.getParagraphs().get_Item(0);

                if (para instanceof Text
                        && ((Text) para).L + ((Text) para).C.b > heightRemaining
                        && ((Text) para).L + ((Text) para).C.b <= pageContentHeight) {
                    splitRowContent = false;
                } else if (para instanceof Table
                        && ((Table) para).getRows().get_Item(0).c() + ((Table) para).C.b > heightRemaining
                        && ((Table) para).getRows().get_Item(0).c() + ((Table) para).C.b <= pageContentHeight) {
                    splitRowContent = false;
                } else if ((para instanceof Image || para instanceof Graph
                        || para instanceof Attachment || para instanceof FormField)
                        && para.getPositioningType() == 0 && para.t() > heightRemaining && para.t() <= pageContentHeight) {
                    splitRowContent = false;
                }

                if (!splitRowContent) {
                    break;
                }
            }
        } else {
            splitRowContent = false;
        }

        // remainingRow is a deep clone of the broken row with an empty cell list. It collects the
        // lower halves of cut cells and the cells that move whole.
        Row remainingRow = (Row) currRow.deepClone();
        remainingRow.setCells(new Cells());
        float remainHeight = 0;

        // rowsC is the broken row's row in the shared matrix.
        int rowsC = rowIx + table.d_4;
        float ownerTabHeightRemaining = 0f;

        for (int column = 0; column < table.h(); column++) {
            // Each cell touching the broken row is visited once. At rowIx 0 that means every list
            // index below the cell count. Otherwise it means each slot whose owner differs from
            // the slot on its right, plus the last column, plus any single-column table. A cell
            // from an earlier row is found through the matrix: owner row a - d_4 - 1, clamped to
            // 0, and cell index b.
            if (rowIx == 0 && column < table.getRows().get_Item(rowIx).getCells().size()
                    || rowIx > 0 && (column + 1 <= table.h() - 1 && (table.c[rowsC][column].a != table.c[rowsC][column + 1].a
                    || table.c[rowsC][column].b != table.c[rowsC][column + 1].b)
                    || column == table.h() - 1 && column - 1 >= 0 || table.h() == 1)) {
                // Transfer the cells
                int rowX;
                int startCellColumn;
                if (rowIx == 0) {
                    rowX = rowIx;
                    startCellColumn = column;
                } else {
                    if ((rowX = table.c[rowsC][column].a - table.d_4 - 1) < 0)
                        rowX = 0;
                    startCellColumn = table.c[rowsC][column].b;
                }
                Cell currCell = table.getRows().get_Item(rowX).getCells().get_Item(startCellColumn);

                // Without content splitting, cells that begin in the broken row move whole to
                // remainingRow, while cells from earlier rows are still cut with no space left in
                // this row.
                float cellAvail = m_dHeight;
                if (!splitRowContent) {
                    cellAvail = 0f;
                    if (rowIx == rowX) {
                        remainingRow.getCells().add(currCell);
                        continue;
                    }
                }

                // Height of the rows above that the cell spans
                float heightAbove = 0f;
                // A cell reaching down from an earlier row also has the heights of the rows above
                // it in this table. Example: rows of 40 and 50 above, with 30 left, give a
                // cellRemaining of 120.
                for (int r = rowX; r < rowIx; r++) {
                    heightAbove += table.getRows().get_Item(r).c();
                }
                float padActiv;
                float cellRemaining = padActiv = cellAvail + heightAbove;

                for (Paragraph cellPara : (Iterable<Paragraph>) currCell.getParagraphs()) {
                    boolean isFlowing = ((cellPara instanceof Text) || ((cellPara instanceof Table) && !((Table) cellPara).S)
                            || (cellPara instanceof Canvas) || (cellPara instanceof Image) || (cellPara instanceof Graph)
                            || (cellPara instanceof FormField) || (cellPara instanceof Attachment))
                            && cellPara.getPositioningType() == 0;
                    // Only in-flow paragraphs use up cellRemaining: the listed kinds with
                    // positioning type 0, and a table only when its S is not set. The first one
                    // that overflows is cut, and the rest of the cell moves with it.
                    if (!isFlowing || !((cellRemaining -= cellPara.t()) < 0f))
                        continue;

                    float[] alreadyKnown = {ownerTabHeightRemaining};
                    float cellPadding = currCell.getPadding().getTop() + currCell.getPadding().getBottom();
                    Paragraph newPar = null;
                    alreadyKnown[0] = 0f;

                    // A Text is split by TextLineMetrics.splitText at the space it had before it
                    // was subtracted, less the cell's vertical padding and its own vertical
                    // margins; the margins are ignored when the padding exceeds them. A nested
                    // Table is split by recursion, which reports its kept height in alreadyKnown.
                    // An Image, Graph, FormField or Attachment taller than m_dHeight moves whole;
                    // a shorter one leaves newPar null.
                    if (!(cellPara instanceof Image) && !(cellPara instanceof Graph)
                            && !(cellPara instanceof FormField) && !(cellPara instanceof Attachment)) {
                        if (cellPara instanceof Text) {
                            float tempSize = cellPara.getMargin().getTop() + cellPara.getMargin().getBottom();
                            if (cellPadding > tempSize) {
                                tempSize = 0f;
                            }
                            // Example: a text of height 100 with 60 left leaves cellRemaining at
                            // -40, so splitText gets -40 + 100 = 60 less padding and margins.
                            newPar = TextLineMetrics.splitText(pdf, section, Operators.as(cellPara, Text.class),
                                    cellRemaining + cellPara.t() - cellPadding - tempSize);
                        } else if (cellPara instanceof Table) {
                            newPar = splitRowsAtPage(pdf, section, (Table) cellPara, cellRemaining + cellPara.t(), alreadyKnown, false);
                        }
                    } else if (cellPara.t() > m_dHeight && cellPara.getPositioningType() == 0) {
                        newPar = cellPara;
                    }

                    ownerTabHeightRemaining = alreadyKnown[0];

                    // The cell is cloned for the remainder and its row span is divided at the
                    // split. Example: a cell from row 1 with span 4, cut at row 3, keeps 3 rows
                    // and its clone gets 4 - 2 = 2.
                    Cell newCell = (Cell) currCell.deepClone();
                    newCell.setRowSpan(newCell.getRowSpan() - (rowIx - rowX));
                    currCell.setRowSpan(rowIx - rowX + 1);
                    newCell.setParagraphs(new Paragraphs());

                    // The split paragraph's margin is replaced by the table's default cell padding
                    // object.
                    cellPara.setMargin(table.getDefaultCellPadding());

                    if (newPar != null) {
                        newCell.getParagraphs().add(newPar);
                    }

                    if (currCell.getParagraphs().indexOf(cellPara) < currCell.getParagraphs().size() - 1)
                        currCell.getParagraphs().a(currCell.getParagraphs().get_Item(currCell.getParagraphs().indexOf(cellPara) + 1),
                                newCell.getParagraphs());
                    else if (newPar == null)
                        currCell.getParagraphs().a(currCell.getParagraphs().get_Item(currCell.getParagraphs().indexOf(cellPara)),
                                newCell.getParagraphs());

                    // A paragraph that moves whole is removed from the original cell.
                    if (newPar == cellPara) {
                        currCell.getParagraphs().remove(cellPara);
                    }

                    float remHeight = 0;

                    // remHeight is the amount by which the moved paragraphs are shifted. For a
                    // split table it is the part left over. For a moved paragraph it is r() (plus
                    // t() for an image, graph, attachment or form field) when the new cell holds
                    // more than one paragraph. For a table moved whole it is r(). When it is
                    // non-zero, the split-off paragraph's d is set to 0 and each later one's is
                    // lowered by it.
                    if (newPar != null) {
                        if (newPar != cellPara || !(cellPara instanceof Table)) {
                            if (newPar != cellPara && (cellPara instanceof Table)) {
                                remHeight = cellPara.r() - cellPara.t();
                            } else if (newCell.getParagraphs().size() > 1) {
                                if ((newPar instanceof Image) || (newPar instanceof Graph) ||
                                        (newPar instanceof Attachment) || (newPar instanceof FormField)) {
                                    remHeight = newPar.r() + newPar.t();
                                } else {
                                    remHeight = newPar.r();
                                }
                            }
                        } else {
                            remHeight = newPar.r();
                        }
                    }

                    // reposition the moved paragraphs
                    if (remHeight != 0f) {
                        newPar.d(0);
                        for (int l2 = 1; l2 < newCell.getParagraphs().size(); l2++) {
                            Paragraph existingPar = newCell.getParagraphs().get_Item(l2);
                            existingPar.d(existingPar.r() - remHeight);
                        }
                    }

                    remainingRow.getCells().add(newCell);
                    newCell.a(remainingRow);
                    // This divides the height between the two cells. Without content splitting,
                    // the new cell gets g() less the rows above and the original keeps
                    // heightAbove. With splitting, the new cell gets the larger of g() - padActiv
                    // and the extent of its paragraphs, and the original keeps the rest. The new
                    // cell then adds the split paragraph's top margin and the original's bottom
                    // padding.
                    if (!splitRowContent) {
                        newCell.d(currCell.g() - heightAbove);
                        currCell.d(heightAbove);
                    } else {
                        if (newCell.getParagraphs().size() > 0) {
                            newCell.d(currCell.g() - padActiv > newCell.getParagraphs().get_Item(0).r()
                                    - newCell.getParagraphs().get_Item(newCell.getParagraphs().size() - 1).r()
                                    + newCell.getParagraphs().get_Item(newCell.getParagraphs().size() - 1).t()
                                    ? currCell.g() - padActiv
                                    : newCell.getParagraphs().get_Item(0).r()
                                    - newCell.getParagraphs().get_Item(newCell.getParagraphs().size() - 1).r()
                                    + newCell.getParagraphs().get_Item(newCell.getParagraphs().size() - 1).t());
                        } else {
                            newCell.d(currCell.g() - padActiv);
                        }
                        currCell.d(currCell.g() - newCell.g());

                        if (newPar != null)
                            newCell.d(newCell.g() + newPar.getMargin().getTop() + currCell.getPadding().getBottom());

                        // remainHeight keeps the largest part of a cut cell that stays in the
                        // broken row. The original is raised to a nested table's kept height when
                        // it is smaller, and set to 0 when it is below its own vertical padding.
                        if (currCell.g() - heightAbove > remainHeight)
                            remainHeight = currCell.g() - heightAbove;
                        if (currCell.g() < ownerTabHeightRemaining)
                            currCell.d(ownerTabHeightRemaining);

                        if (currCell.g() < currCell.getPadding().getTop() + currCell.getPadding().getBottom())
                            currCell.d(0f);
                    }
                    // Only the first overflowing paragraph of a cell is handled.
                    break;
                }

                // If no cell of the broken row has paragraphs, the columns still to come are
                // treated as not split.
                boolean allCellsEmpty = true;
                for (Cell rowCell : (Iterable<Cell>) currRow.getCells()) {
                    if (rowCell.getParagraphs().size() > 0) {
                        allCellsEmpty = false;
                        break;
                    }
                }
                if (allCellsEmpty) {
                    splitRowContent = false;
                }

                // A cell whose content fit, so that no paragraph was cut, still gets an empty
                // clone to carry the rest of its row span. Without splitting the heights divide as
                // above; with splitting the clone starts at height 0.
                if (cellRemaining >= 0) {
                    Cell newCell = (Cell) currCell.deepClone();

                    // transfer rowspan to the rest
                    newCell.setRowSpan(newCell.getRowSpan() - (rowIx - rowX));

                    // set the rowspan on the origin
                    currCell.setRowSpan(rowIx - rowX + 1);

                    newCell.setParagraphs(new Paragraphs());

                    remainingRow.getCells().add(newCell);
                    newCell.a(remainingRow);

                    if (!splitRowContent) {
                        newCell.d(currCell.g() - heightAbove);
                        currCell.d(heightAbove);
                        continue;
                    }
                    newCell.d(0f);
                    if (padActiv - heightAbove > remainHeight)
                        remainHeight = padActiv - heightAbove;
                }
            }
        }

        // With content splitting, the broken row is made at least as tall as the kept part of a
        // nested table.
        if (splitRowContent && currRow.c() < ownerTabHeightRemaining) {
            currRow.a(ownerTabHeightRemaining);
        }

        if (splitRowContent) {
            for (int i1 = 0; i1 < table.h(); i1++) {
                if ((rowIx == 0 && i1 < table.getRows().get_Item(rowIx).getCells().size()
                        || rowIx > 0 && (i1 + 1 <= table.h() - 1 && (table.c[rowsC][i1].a != table.c[rowsC][i1 + 1].a
                        || table.c[rowsC][i1].b != table.c[rowsC][i1 + 1].b)
                        || i1 == table.h() - 1 && i1 - 1 >= 0 || table.h() == 1)) && rowIx != 0) {
                    int ownerRow = table.c[rowsC][i1].a;
                    int rowOffset = table.d_4;
                    int ownerCell = table.c[rowsC][i1].b;
                }
            }
        }

        // remainingRow's height is rebuilt from its cells, and the row takes the largest value. A
        // cell spanning rows counts its g() less the heights of the further rows it spans; a
        // single-row cell counts its g(). Example: a clone of height 150 spanning 3 rows, over
        // later rows of 40 and 30, needs 80. Cells with paragraphs first have them shifted by
        // adjustCellParagraphs.
        if (splitRowContent) {
            remainingRow.a(0f);
        }

        for (Cell ccell : (Iterable<Cell>) remainingRow.getCells()) {
            if (ccell.getRowSpan() > 1) {
                if (ccell.getParagraphs().size() > 0) {
                    adjustCellParagraphs(ccell);
                }
                if (ccell.g() != (float) 0) {
                    float spannedHeight = ccell.g();
                    for (int i3 = rowIx + 1; i3 < rowIx + ccell.getRowSpan(); i3++) {
                        spannedHeight -= table.getRows().get_Item(i3).c();
                    }
                    if (remainingRow.c() < spannedHeight)
                        remainingRow.a(spannedHeight);
                }
            } else {
                if (ccell.getParagraphs().size() > 0) {
                    adjustCellParagraphs(ccell);
                }
                if (ccell.g() != (float) 0 && remainingRow.c() < ccell.g())
                    remainingRow.a(ccell.g());
            }
        }

        // Cells with no height, and all row-spanning cells, are then set to the row height plus
        // the heights of the further rows they span.
        for (Cell ccell : (Iterable<Cell>) remainingRow.getCells()) {
            if (ccell.g() != (float) 0 && ccell.getRowSpan() <= 1)
                continue;
            ccell.d(remainingRow.c());
            for (int i3 = rowIx + 1; i3 < rowIx + ccell.getRowSpan(); i3++) {
                ccell.d(ccell.g() + table.getRows().get_Item(i3).c());
            }
        }

        // Make the new table
        Table dummyTable = (Table) table.deepClone();

        // The remainder is a deep clone with its own clone of the break text and of the margin,
        // gets d(-1), and receives C through table.C.a(dummyTable.C).
        if (table.getBreakText() != null)
            dummyTable.setBreakText((Text) table.getBreakText().completeClone());

        dummyTable.d(-1);
        dummyTable.setMargin((MarginInfo) table.getMargin().deepClone());

        table.C.a(dummyTable.C);
        dummyTable.getRows().add(remainingRow);

        table.getRows().a(currRow, dummyTable.getRows());

        // Without content splitting, the broken row is removed from the original; with splitting,
        // it stays there holding the upper parts of its cells.
        if (!splitRowContent) {
            table.getRows().remove(currRow);
        }

        float oversizedRow = 0;

        // Repeating headers
        if (table.getRepeatingRows() > 0 && table.C() == null && table.b > 0) {
            // Repeating rows are copied to the front of the remainder when C() is null and the
            // field b is above 0. Inserting at index 0 from the last repeating row back keeps
            // their order: with two, row 1 goes in first and row 0 ahead of it. Their heights add
            // up in oversizedRow.
            for (int i = 0; i < table.getRepeatingRows(); i++) {
                Row orphanRow = Operators.as(table.getRows().get_Item(table.getRepeatingRows() - i - 1).completeClone(), Row.class);
                dummyTable.getRows().insert(0, orphanRow);
                oversizedRow += orphanRow.c();
            }
        }

        remainingRow.a(dummyTable);

        dummyTable.f(dummyTable.getRows().get_Item(0).c());
        dummyTable.getRows().size();
        dummyTable.h();
        dummyTable.c = table.c;
        // d_4 places the remainder at the end of the shared matrix: F less its row count.
        dummyTable.d_4 = table.F - dummyTable.getRows().size();
        dummyTable.F = table.F;
        dummyTable.getRows().get_Item(0).c(0);
        for (int i = 1; i < dummyTable.getRows().size(); i++) {
            dummyTable.getRows().get_Item(i).c(dummyTable.getRows().get_Item(i - 1).e() - dummyTable.getRows().get_Item(i - 1).c());
            dummyTable.f(dummyTable.t() + dummyTable.getRows().get_Item(i).c());
            dummyTable.getRows().get_Item(i).a(dummyTable);
        }

        table.f(table.t() - dummyTable.t() - table.getDefaultCellPadding().getTop() - table.getDefaultCellPadding().getBottom());

        table.f(table.t() + oversizedRow);

        if (table.t() < ownerTabHeightRemaining && ownerTabHeightRemaining != 0)
            table.f(ownerTabHeightRemaining);

        // Recompute the height of the rows left in the table
        table.f(0);

        // The kept table's height is rebuilt from scratch. Each row takes its fixed height when
        // one is set, and otherwise its tallest single-row cell, using f() for a cell with
        // vertical rotation angle 2 and g() for others. t() is the sum of the rows.
        for (Row textRow : (Iterable<Row>) table.getRows()) {
            textRow.c();
            float minHeight = 0;
            for (Cell cell : (Iterable<Cell>) textRow.getCells()) {
                float columnHeight;
                if (cell.getVerticalTextRotationAngle() == 2) {
                    columnHeight = cell.f();
                } else {
                    columnHeight = cell.g();
                }

                // Ignore multi-row cells
                if (cell.getRowSpan() == 1 && minHeight < columnHeight) {
                    minHeight = columnHeight;
                }
            }

            if (textRow.getFixedRowHeight() == (float) 0) {
                textRow.a(minHeight);
            } else {
                textRow.a(textRow.getFixedRowHeight());
            }

            table.f(table.t() + textRow.c());
        }

        // totalRowHeight reports the kept height, and applyBorderJoin sets the borders on both
        // sides of the cut.
        totalRowHeight[0] = table.t();

        applyBorderJoin(table, dummyTable);

        return dummyTable;
    }

    /**
     * Shifts all paragraphs of a cell by one offset. The offset is the first paragraph's r() (plus
     * its t() for an image, graph, attachment or form field), plus its top margin, the top of
     * j()'s default row cell padding, and the top of j().f()'s default cell padding, each when
     * present. Example: r() of 30, margin 2, row padding 3 and no table padding give 35, and every
     * paragraph's r() drops by 35. A cell whose first paragraph is a table, or another kind, is
     * not shifted.
     */
    private static void adjustCellParagraphs(Cell cell) {
        float operand = (float) 0;
        Paragraph existingPar = cell.getParagraphs().get_Item(0);

        if ((existingPar instanceof Image) || (existingPar instanceof Graph) || (existingPar instanceof Attachment) || (existingPar instanceof FormField)) {
            operand += existingPar.r() +
                    existingPar.t();
        } else {
            operand += existingPar.r();
        }

        operand += existingPar.getMargin().getTop();

        if (cell.j() != null &&
                cell.j().getDefaultRowCellPadding() != null) {
            operand += cell.j().getDefaultRowCellPadding().getTop();
        }

        if (cell.j() != null &&
                cell.j().f() != null &&
                cell.j().f().getDefaultCellPadding() != null) {
            operand += cell.j().f().getDefaultCellPadding().getTop();
        }
        if ((existingPar instanceof Image) || (existingPar instanceof Graph) ||
                (existingPar instanceof Attachment) || (existingPar instanceof FormField) ||
                (existingPar instanceof Text)) {

            for (Paragraph elem : (Iterable<Paragraph>) cell.getParagraphs()) {
                elem.d(elem.r() - operand);
            }
        }
    }

    /**
     * Sums t() over the pending paragraphs of the last page; with no page or no pending list it
     * returns 0.
     */
    private static float sumPendingHeights(Pdf pdf) {
        float tempSize = 0f;

        ResourceRegistry layout = PageBuilder.getLastPage(pdf);
        if (layout != null && layout.getPendingParagraphs() != null) {
            Iterator iterator = layout.getPendingParagraphs().iterator();
            while (iterator.hasNext()) {
                tempSize += ((Paragraph) iterator.next()).t();
            }
        }
        return tempSize;
    }

    /**
     * Sets the borders where a table was cut: the bottom border of each cell in the last row, and
     * the top border of each cell in the remainder's first row. The source is J's border when J is
     * set, and the table's own border otherwise. Nothing happens when either table is null or the
     * chosen source lacks L or a border.
     */
    private static void applyBorderJoin(Table table, Table dummyTable) {
        if (table == null ||
                dummyTable == null ||
                !(table.J != null || (table.L && table.getBorder() != null)) ||
                !(table.J == null || (table.J.L && table.J.getBorder() != null)))
            return;

        // Given the guard above, isFirstParam is true exactly when J is set.
        boolean isFirstParam = table.J != null && table.J.L && table.J.getBorder() != null;

        int rowsJoin = table.getRows().size() - 1;
        int rowsC = rowsJoin + table.d_4;

        // Bottom borders of the last row
        for (int find = 0; find < table.h(); find++) {
            // Last-row cells are visited with the same column rule as in splitRowsAtPage; cells
            // from earlier rows are resolved through the shared matrix with offset d_4. Every cell
            // found must have a non-null border.
            if ((rowsJoin == 0 && find < table.getRows().get_Item(rowsJoin).getCells().size()) ||
                    (rowsJoin > 0 && ((find + 1 <= table.h() - 1 && (table.c[rowsC][find].a != table.c[rowsC][find + 1].a || table.c[rowsC][find].b != table.c[rowsC][find + 1].b)) || (find == table.h() - 1 && (find - 1) >= 0) || table.h() == 1))) {
                int srcRow;
                int srcCol;

                if (rowsJoin == 0) {
                    srcRow = rowsJoin;
                    srcCol = find;
                } else {
                    srcRow = table.c[rowsC][find].a - table.d_4 - 1;
                    if (srcRow < 0)
                        srcRow = 0;
                    srcCol = table.c[rowsC][find].b;
                }
                Cell srcCell = table.getRows().get_Item(srcRow).getCells().get_Item(srcCol);
                if (!isFirstParam) {
                    srcCell.getBorder().setBottom(table.getBorder().getBottom());
                } else {
                    srcCell.getBorder().setBottom(table.J.getBorder().getBottom());
                }
            }
        }

        // Top borders of the first row of the new table
        if (dummyTable.getBorder() != null) {
            // Top borders are set only when the remainder has a border of its own and no header is
            // repeated: the table has no i(), or J has no repeating rows.
            Row dummyTableRow = dummyTable.getRows().get_Item(0);

            for (int find = 0; find < dummyTableRow.getCells().size(); find++) {
                if (!isFirstParam) {
                    if (table.i() == null)
                        dummyTableRow.getCells().get_Item(find).getBorder().setTop(table.getBorder().getTop());
                } else {
                    if (table.J.getRepeatingRows() == 0)
                        dummyTableRow.getCells().get_Item(find).getBorder().setTop(table.J.getBorder().getTop());
                }
            }
        }
    }

    /**
     * Lays out every cell in table.P through CellParser.layoutCell, passing each cell's j() with
     * it; a null or empty list does nothing.
     */
    static void placeCellFloats(Pdf pdf, Section section, Table table, PositionCursor tableCursor, int cellPlacement) {
        if (table.P != null && table.P.size() != 0) {
            for (Cell pcell : (Iterable<Cell>) table.P) {
                CellParser.layoutCell(pdf, section, table, pcell.j(), pcell, tableCursor, cellPlacement);
            }
        }
    }

    /**
     * Measures each column's needed width from cell content. It stores the result on the table as
     * a ColumnWidths string or scales it through scaleColumnWidths. It does nothing when V is set,
     * column entries already exist, the adjustment is 2, or there are no rows. The measuring
     * follows computeColumnWidths with maxWidth as the cap. Adjustment 0 only shrinks the result
     * to fit and adjustment 1 scales it to fill maxWidth; both end at adjustment 2 unless the
     * total is 0 for adjustment 1.
     */
    static void computeColumnFit(Pdf pdf, Table table, PositionCursor currentLinePos) {
        int avSize = 0;

        // Check if fit isn't already applied
        if (table.V)
            return;
        if (table.b().count > 0)
            return;
        if (table.getColumnAdjustment() == 2)
            return;
        if (table.getRows().size() <= 0)
            return;

        float maxWidth;
        // At top level, maxWidth is the cursor width less its margins and padding. With an owner
        // o(), it sums o()'s column entries across its span, starting one past the larger of
        // o().e() and o()'s index in its row list, then subtracts the table's margins and default
        // cell padding. Example: a start of 1 with span 2, over entries of 100 and 80, with
        // padding of 2 on each side gives 176.
        if (table.o() == null) {
            maxWidth = currentLinePos.getWidth() - currentLinePos.getMargin().getLeft() - currentLinePos.getMargin().getRight() -
                    currentLinePos.getPadding().getLeft() - currentLinePos.getPadding().getRight();
        } else {
            int start = table.o().e() > table.o().j().getCells().indexOf(table.o()) ? table.o().e()
                    : table.o().j().getCells().indexOf(table.o());
            if (table.o().getColumnsSpan() > 1) {
                float spanWidth = 0;
                for (int k = start + 1; k <= start + table.o().getColumnsSpan(); k++)
                    spanWidth += table.o().i().b().get(k);
                maxWidth = spanWidth - table.getMargin().getLeft() - table.getMargin().getRight() -
                        table.getDefaultCellPadding().getLeft() - table.getDefaultCellPadding().getRight();
            } else {
                maxWidth = table.o().i().b().get(start + 1) -
                        table.getMargin().getLeft() - table.getMargin().getRight() -
                        table.getDefaultCellPadding().getLeft() - table.getDefaultCellPadding().getRight();
            }
        }

        // The column count comes from the first row whose spans add up to more than 0.
        for (int r = 0; avSize == 0 && r < table.getRows().size(); r++) {
            for (Cell ccell : (Iterable<Cell>) table.getRows().get_Item(r).getCells()) {
                avSize += ccell.getColumnsSpan();
            }
        }

        float[] colWidths = new float[avSize];
        float[] paddedWidths = new float[avSize];
        float[] unsetColumnsWidth = new float[avSize];
        float tabEstWidth = 0f;

        // Triples of (column, column span, width) for cells spanning several columns
        float[] spaninf = new float[table.getRows().size() * avSize * 3];
        int infCount = 0;
        int infIndex = 0;

        // Insert the cells that belong to the rows from elsewhere
        for (Row textRow : (Iterable<Row>) table.getRows()) {
            // Cells in a row's f list get b(true) and are inserted into the row: at the front when
            // their e() is 0, otherwise next to the cell whose e() plus span equals their e(). A
            // cell with no match, or one in a row without cells, is not inserted.
            if (textRow.f != null && textRow.f.size() > 0) {
                for (int k8 = 0; k8 <= textRow.f.size() - 1; k8++) {
                    Cell currentCell = textRow.f.get_Item(k8);
                    currentCell.b(true);
                    for (int k9 = 0; k9 < textRow.getCells().size(); k9++) {
                        Cell textCell = textRow.getCells().get_Item(k9);
                        if (currentCell.e() == 0) {
                            textRow.getCells().insert(0, currentCell);
                            break;
                        }
                        if (currentCell.e() == textCell.e() + textCell.getColumnsSpan()) {
                            textRow.getCells().insert(textCell, currentCell);
                            break;
                        }
                    }
                }
            }
        }

        for (int col = 0; col < avSize; col++) {
            float colMaxWidth = 0f;
            float colMaxPadded = 0f;
            // maxAcSpan keeps the largest column count among nested tables in this column,
            // starting at 1.
            int maxAcSpan = 1;

            for (Row textRow : (Iterable<Row>) table.getRows()) {
                if (textRow.getCells().size() > col) {
                    float spanEstWidth = 0f;
                    float spanMaxWidth = 0f;
                    float estWidth = 0f;
                    Cell cell = textRow.getCells().get_Item(col);

                    if (!cell.l()) {
                        if (cell.getColumnsSpan() > 1) {
                            // Placeholder cells keep the column indexes aligned
                            for (int m = 0; m < cell.getColumnsSpan() - 1; m++) {
                                Cell emptyCell = new Cell();
                                emptyCell.b(true);
                                textRow.getCells().insert(col + m + 1, emptyCell);
                            }

                            for (Paragraph paragraph : (Iterable<Paragraph>) cell.getParagraphs()) {
                                // check if width set
                                if (cell.getFitWidth() != 0) {
                                    // As in computeColumnWidths, a non-zero fit width becomes the
                                    // spanning cell's need for each of its paragraphs.
                                    spanMaxWidth = cell.getFitWidth();
                                    continue;
                                }
                                // Consider IMAGE content widths
                                if (paragraph instanceof Image) {
                                    Image image = Operators.as(paragraph, Image.class);
                                    if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() != null &&
                                            image.getImageInfo().getImageBorder().getRight() != null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                                image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() != null &&
                                            image.getImageInfo().getImageBorder().getRight() == null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() != null &&
                                            image.getImageInfo().getImageBorder().getLeft() == null &&
                                            image.getImageInfo().getImageBorder().getRight() != null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    } else if (image.getImageInfo().getImageBorder() == null) {
                                        spanEstWidth = image.getImageInfo().getFixWidth() +
                                                image.getMargin().getRight() + image.getMargin().getLeft();
                                    }
                                    // Image and graph estimates are capped at maxWidth here, in
                                    // the way acAvSize caps them in computeColumnWidths.
                                    if (spanEstWidth > spanMaxWidth && spanEstWidth < maxWidth) {
                                        spanMaxWidth = spanEstWidth;
                                    } else if (spanEstWidth > spanMaxWidth && spanEstWidth > maxWidth) {
                                        spanMaxWidth = maxWidth;
                                    }
                                }

                                // Consider GRAPH content widths
                                if (paragraph instanceof Graph) {
                                    Graph graph = Operators.as(paragraph, Graph.class);
                                    if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                                graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() == null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                            graph.getGraphInfo().getGraphBorder().getLeft() == null &&
                                            graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    } else if (graph.getGraphInfo().getGraphBorder() == null) {
                                        spanEstWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                                graph.getMargin().getLeft() + graph.getMargin().getRight();
                                    }
                                    if (spanEstWidth > spanMaxWidth && spanEstWidth < maxWidth) {
                                        spanMaxWidth = spanEstWidth;
                                    } else if (spanEstWidth > spanMaxWidth && spanEstWidth > maxWidth) {
                                        spanMaxWidth = maxWidth;
                                    }
                                }

                                if (paragraph instanceof Text) {
                                    Text parast = Operators.as(paragraph, Text.class);
                                    int segmentCount = 0;

                                    for (Segment segment : (Iterable<Segment>) parast.getSegments()) {
                                        spanEstWidth += TextDecorator.measureTextWithFont(pdf.r(),
                                                segment.getContent(), segment.getTextInfo());

                                        if (segment.getInlineParagraph() instanceof Image) {
                                            Image inlineImage = (Image) segment.getInlineParagraph();
                                            if (inlineImage.getImageInfo().getFixWidth() != 0)
                                                spanEstWidth += inlineImage.getImageInfo().getFixWidth();
                                            else if (inlineImage.getImageInfo().getFile() != null) {
                                                boolean isFileOnLocalDrive = true;
                                                inlineImage.getImageInfo().setFile(StringExtensions.trim(inlineImage.getImageInfo().getFile()));

                                                if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 2), "\\\\"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 1, 1), ":"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 7 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 7), "http://"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 8 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 8), "https://"))
                                                    isFileOnLocalDrive = false;
                                                else if (inlineImage.getImageInfo().getFile().length() > 6 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 6), "ftp://"))
                                                    isFileOnLocalDrive = false;

                                                // Relative paths are resolved as in
                                                // computeColumnWidths: each leading ../ drops one
                                                // backslash-separated part from the end of the
                                                // pdf.x() string.
                                                if (isFileOnLocalDrive && pdf.x() != null) {
                                                    String mainPath = pdf.x();
                                                    String imagePath = inlineImage.getImageInfo().getFile();
                                                    int imgIndex = pdf.x().length() - 1;
                                                    StringExtensions.trim(inlineImage.getImageInfo().getFile());
                                                    while (StringExtensions.equals(StringExtensions.substring(imagePath, 0, 3), "../")) {
                                                        while (pdf.x().charAt(imgIndex) != '\\') {
                                                            mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                        }
                                                        imagePath = StringExtensions.remove(imagePath, 0, 3);
                                                        mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                    }
                                                    inlineImage.getImageInfo().setFile(StringExtensions.concat(new String[]{mainPath, "\\", imagePath}));
                                                }
                                                if (HtmlWeb.exists(inlineImage.getImageInfo().getFile())) {
                                                    ImageUtil.loadImage(inlineImage.getImageInfo().getFile()).getWidth();
                                                }
                                            }
                                        }

                                        // Consider GRAPH content widths
                                        if (segment.getInlineParagraph() instanceof Graph) {
                                            spanEstWidth += ((Graph) segment.getInlineParagraph()).getGraphWidth();
                                        }

                                        if ((parast instanceof Heading) && parast.getSegments().indexOf(segment) == 0) {
                                            spanEstWidth = spanEstWidth + TextDecorator.measureTextWithFont(pdf.r(),
                                                    ((Heading) parast).d(), segment.getTextInfo()) + ((Heading) parast).getLabelWidth();
                                        }
                                        segmentCount++;

                                        if (segmentCount == parast.getSegments().size()) {
                                            spanEstWidth += paragraph.getMargin().getLeft() +
                                                    paragraph.getMargin().getRight() +
                                                    cell.getPadding().getLeft() +
                                                    cell.getPadding().getRight() +
                                                    (1.01f);
                                            if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                                spanEstWidth = spanEstWidth + cell.getBorder().getLeft().getLineWidth() / 2f
                                                        + cell.getBorder().getRight().getLineWidth() / 2f;
                                            }
                                        }
                                        if (spanEstWidth > spanMaxWidth && spanEstWidth < maxWidth) {
                                            spanMaxWidth = spanEstWidth;
                                            continue;
                                        }
                                        if (spanEstWidth > spanMaxWidth && spanEstWidth > maxWidth) {
                                            spanMaxWidth = maxWidth;
                                        }
                                    }
                                    continue;
                                }
                                if (paragraph instanceof Table) {
                                    // A nested table with adjustment 2 and a ColumnWidths string
                                    // without '%' is reset to adjustment 0, with V cleared and an
                                    // empty ColumnWidths string. The V and adjustment checks
                                    // therefore no longer stop it from being measured again.
                                    Table pTab = Operators.as(paragraph, Table.class);
                                    if (pTab.getColumnWidths() != null && pTab.getColumnAdjustment() == 2
                                            && -1 >= StringExtensions.indexOf(pTab.getColumnWidths(), '%')) {
                                        pTab.setColumnAdjustment(0);
                                        pTab.V = false;
                                        pTab.setColumnWidths("");
                                    }
                                    int avls = 0;
                                    if (pTab.getRows().size() > 0) {
                                        for (Cell p : (Iterable<Cell>) pTab.getRows().get_Item(0).getCells()) {
                                            avls += p.getColumnsSpan();
                                        }
                                        if (avls > maxAcSpan)
                                            maxAcSpan = avls;

                                        if ((spanEstWidth = (tabEstWidth = measureTableWidth(pdf, pTab))
                                                + paragraph.getMargin().getLeft() + paragraph.getMargin().getLeft()) > spanMaxWidth)
                                            spanMaxWidth = spanEstWidth;
                                    }
                                }
                            }
                            // The triple is recorded, and this row adds nothing more to the
                            // column's maximum.
                            h_2.a(spaninf).c(Integer.valueOf(col), infIndex++);
                            h_2.a(spaninf).c(Integer.valueOf(cell.getColumnsSpan()), infIndex++);
                            h_2.a(spaninf).c(Float.valueOf(spanMaxWidth), infIndex++);
                            infCount += 3;
                            continue;
                        }

                        for (Paragraph par : (Iterable<Paragraph>) cell.getParagraphs()) {
                            // check if width set
                            if (cell.getFitWidth() != 0) {
                                // A non-zero fit width sets the column maximum directly, even
                                // below a larger earlier value, and also becomes the padded
                                // estimate.
                                colMaxWidth = cell.getFitWidth();
                                tabEstWidth = cell.getFitWidth();
                                continue;
                            }
                            if (par instanceof Image) {
                                Image image = Operators.as(par, Image.class);
                                if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() != null &&
                                        image.getImageInfo().getImageBorder().getRight() != null) {
                                    estWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                            image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() != null &&
                                        image.getImageInfo().getImageBorder().getRight() == null) {
                                    estWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getLeft().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() != null &&
                                        image.getImageInfo().getImageBorder().getLeft() == null &&
                                        image.getImageInfo().getImageBorder().getRight() != null) {
                                    estWidth = image.getImageInfo().getFixWidth() +
                                            image.getImageInfo().getImageBorder().getRight().getLineWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                } else if (image.getImageInfo().getImageBorder() == null) {
                                    estWidth = image.getImageInfo().getFixWidth() +
                                            image.getMargin().getRight() + image.getMargin().getLeft();
                                }
                                if (estWidth > colMaxWidth && estWidth < maxWidth) {
                                    colMaxWidth = estWidth;
                                } else if (estWidth > colMaxWidth && estWidth > maxWidth) {
                                    colMaxWidth = maxWidth;
                                }
                                // Image and graph widths also feed colMaxPadded through
                                // tabEstWidth.
                                tabEstWidth = estWidth;
                            }

                            // Consider GRAPH content widths
                            if (par instanceof Graph) {
                                Graph graph = Operators.as(par, Graph.class);
                                if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                    estWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                            graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() != null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() == null) {
                                    estWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() != null &&
                                        graph.getGraphInfo().getGraphBorder().getLeft() == null &&
                                        graph.getGraphInfo().getGraphBorder().getRight() != null) {
                                    estWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                } else if (graph.getGraphInfo().getGraphBorder() == null) {
                                    estWidth = graph.getGraphWidth() * graph.getGraphInfo().getScalingRateX() +
                                            graph.getMargin().getLeft() + graph.getMargin().getRight();
                                }
                                if (estWidth > colMaxWidth && estWidth < maxWidth) {
                                    colMaxWidth = estWidth;
                                } else if (estWidth > colMaxWidth && estWidth > maxWidth) {
                                    colMaxWidth = maxWidth;
                                }
                                tabEstWidth = estWidth;
                            }

                            if (par instanceof Text) {
                                Text parast = Operators.as(par, Text.class);
                                int segmentCount = 0;
                                // pText gathers the text of the segments so far, so the
                                // longest-word estimate below covers the whole paragraph up to
                                // each segment.
                                String pText = null;
                                for (Segment segment : (Iterable<Segment>) parast.getSegments()) {
                                    estWidth += TextDecorator.measureTextWithFont(pdf.r(),
                                            segment.getContent(), segment.getTextInfo());

                                    if (segment.getInlineParagraph() instanceof Image) {
                                        Image inlineImage = (Image) segment.getInlineParagraph();
                                        if (inlineImage.getImageInfo().getFixWidth() != 0)
                                            estWidth += inlineImage.getImageInfo().getFixWidth();
                                        else if (inlineImage.getImageInfo().getFile() != null) {
                                            boolean isFileOnLocalDrive = true;
                                            inlineImage.getImageInfo().setFile(StringExtensions.trim(inlineImage.getImageInfo().getFile()));

                                            if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 2), "\\\\"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 2 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 1, 1), ":"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 7 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 7), "http://"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 8 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 8), "https://"))
                                                isFileOnLocalDrive = false;
                                            else if (inlineImage.getImageInfo().getFile().length() > 6 && StringExtensions.equals(StringExtensions.substring(inlineImage.getImageInfo().getFile(), 0, 6), "ftp://"))
                                                isFileOnLocalDrive = false;

                                            if (isFileOnLocalDrive && pdf.x() != null) {
                                                String mainPath = pdf.x();
                                                String imagePath = inlineImage.getImageInfo().getFile();
                                                int imgIndex = pdf.x().length() - 1;
                                                StringExtensions.trim(inlineImage.getImageInfo().getFile());
                                                while (StringExtensions.equals(StringExtensions.substring(imagePath, 0, 3), "../")) {
                                                    while (pdf.x().charAt(imgIndex) != '\\') {
                                                        mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                    }
                                                    imagePath = StringExtensions.remove(imagePath, 0, 3);
                                                    mainPath = StringExtensions.remove(mainPath, imgIndex--, 1);
                                                }
                                                inlineImage.getImageInfo().setFile(StringExtensions.concat(new String[]{mainPath, "\\", imagePath}));
                                            }
                                            if (HtmlWeb.exists(inlineImage.getImageInfo().getFile())) {
                                                // Here the loaded image's width is added when the
                                                // file exists.
                                                estWidth += ImageUtil.loadImage(inlineImage.getImageInfo().getFile()).getWidth();
                                            }
                                        }
                                    }

                                    // Consider GRAPH content widths
                                    if (segment.getInlineParagraph() instanceof Graph) {
                                        estWidth += ((Graph) segment.getInlineParagraph()).getGraphWidth();
                                    }

                                    if ((parast instanceof Heading) && parast.getSegments().indexOf(segment) == 0) {
                                        estWidth = estWidth + TextDecorator.measureTextWithFont(pdf.r(),
                                                ((Heading) parast).d(), segment.getTextInfo()) + ((Heading) parast).getLabelWidth();
                                    }
                                    segmentCount++;

                                    pText = StringExtensions.concat(pText, segment.getContent());
                                    if (segmentCount == parast.getSegments().size()) {
                                        estWidth += par.getMargin().getLeft() +
                                                par.getMargin().getRight() +
                                                cell.getPadding().getLeft() +
                                                cell.getPadding().getRight() +
                                                (1.01f);
                                        if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                            estWidth = estWidth + cell.getBorder().getLeft().getLineWidth() / 2f
                                                    + cell.getBorder().getRight().getLineWidth() / 2f;
                                        }
                                    }
                                    // Width of the longest word of the text so far
                                    tabEstWidth = TextDecorator.measureLongestWord(pdf.r(),
                                            pText, segment.getTextInfo()) +
                                            par.getMargin().getLeft() +
                                            par.getMargin().getRight() +
                                            cell.getPadding().getLeft() +
                                            cell.getPadding().getRight() +
                                            (1.01f);
                                    // The longest-word estimate carries the same margins, padding,
                                    // 1.01 and half border widths as the full text width, and its
                                    // largest value is kept in colMaxPadded.
                                    if (cell.getBorder() != null && cell.getBorder().getLeft() != null && cell.getBorder().getRight() != null) {
                                        tabEstWidth = tabEstWidth + cell.getBorder().getLeft().getLineWidth() / 2f
                                                + cell.getBorder().getRight().getLineWidth() / 2f;
                                    }
                                    if (estWidth > colMaxWidth && estWidth < maxWidth) {
                                        colMaxWidth = estWidth;
                                    } else if (estWidth > colMaxWidth && estWidth > maxWidth) {
                                        colMaxWidth = maxWidth;
                                    }
                                    if (tabEstWidth > colMaxPadded) {
                                        colMaxPadded = tabEstWidth;
                                    }
                                }
                            } else if (par instanceof Table) {
                                Table pTab = Operators.as(par, Table.class);
                                if (pTab.getColumnWidths() != null && pTab.getColumnAdjustment() == 2
                                        && -1 >= StringExtensions.indexOf(pTab.getColumnWidths(), '%')) {
                                    pTab.setColumnAdjustment(0);
                                    pTab.V = false;
                                    pTab.setColumnWidths("");
                                }
                                int avls = 0;
                                if (pTab.getRows().size() > 0) {
                                    for (Cell p : (Iterable<Cell>) pTab.getRows().get_Item(0).getCells()) {
                                        avls += p.getColumnsSpan();
                                    }
                                    if (avls > maxAcSpan)
                                        maxAcSpan = avls;

                                    // A nested table counts measureTableWidth plus its left and
                                    // right margins against the column maximum, without the
                                    // maxWidth cap.
                                    if ((estWidth = (tabEstWidth = measureTableWidth(pdf, pTab))
                                            + par.getMargin().getLeft() + par.getMargin().getRight()) > colMaxWidth)
                                        colMaxWidth = estWidth;
                                }
                            }

                            if (tabEstWidth > colMaxPadded) {
                                colMaxPadded = tabEstWidth;
                            }
                        }
                    }
                }
            }
            // The column's result is its largest single-cell estimate; spanning cells are applied
            // after the placeholders are removed.
            colWidths[col] = colMaxWidth;
            paddedWidths[col] = colMaxPadded;
            unsetColumnsWidth[col] = maxAcSpan * 11;
        }

        // Remove the placeholder cells
        for (Row textRow : (Iterable<Row>) table.getRows()) {
            for (int k9 = 0; k9 < textRow.getCells().size(); k9++) {
                if (textRow.getCells().get_Item(k9).l()) {
                    textRow.getCells().remove(textRow.getCells().get_Item(k9));
                    k9--;
                }
            }
        }

        // Widen the columns below spanning cells that need more room
        for (int inf = 0; inf < infCount; inf += 3) {
            float spannedWidth = 0;
            int acCol = (int) spaninf[inf];
            int acColSpan = (int) spaninf[inf + 1];
            float acVal = spaninf[inf + 2];

            if (acColSpan + acCol > h_2.a(colWidths).e())
                acColSpan = h_2.a(colWidths).e() - acCol;
            for (int i = acCol; i < acColSpan + acCol; i++)
                spannedWidth += colWidths[i];

            // A spanning cell's shortfall is spread evenly as in computeColumnWidths, lowering the
            // need of later overlapping triples.
            if (spannedWidth < acVal) {
                float val2scale = (acVal - spannedWidth) / acColSpan;
                for (int i = acCol; i < acCol + acColSpan; i++) {
                    for (int x = inf + 3; x < infCount; x += 3) {
                        int cacol = (int) spaninf[x];
                        int cacolspan = (int) spaninf[x + 1];
                        if (i >= cacol && i <= cacol + cacolspan - 1) {
                            spaninf[x + 2] -= val2scale;
                        }
                    }
                    colWidths[i] += val2scale;
                }
            }
        }

        String ws = null;
        switch (table.getColumnAdjustment()) {
            // Adjustment 0 keeps the widths when they fit and otherwise scales them all down
            // together: 300 and 300 against a maxWidth of 480 scale by 0.8 to 240 each. They are
            // written in en-US format, each followed by a space, and the adjustment becomes 2, so
            // later calls return at once.
            case 0: {
                float currentWidth = 0f;
                for (int r2 = 0; r2 < avSize; r2++)
                    currentWidth += colWidths[r2];

                float scaleF;
                if (currentWidth > maxWidth)
                    scaleF = maxWidth / currentWidth;
                else
                    scaleF = 1f;
                for (int col = 0; col < avSize; col++) {
                    ws = StringExtensions.concat(new String[]{ws, HtmlWeb.toString(colWidths[col] * scaleF, new CultureInfo("en-US", false).getNumberFormat()), " "});
                }

                table.setColumnWidths(ws);
                table.setColumnAdjustment(2);
                return;
            }
            // Adjustment 1 scales the widths to fill maxWidth exactly, up or down, through
            // scaleColumnWidths, which also sets adjustment 2 and fits nested tables. A total of 0
            // leaves the table unchanged.
            case 1: {
                float currentWidth = 0f;
                for (int r2 = 0; r2 < avSize; r2++)
                    currentWidth += colWidths[r2];
                if (currentWidth != 0f) {
                    scaleColumnWidths(pdf, table, colWidths, maxWidth / currentWidth);
                    break;
                }
                return;
            }
            case 2:
                return;
            default:
                break;
        }
    }

    /**
     * Carries the outcome of placeTable back through a one-element array. The eight-argument form
     * sets retry to true and stores the pdf, section, table and cursor. The empty form leaves
     * retry and completed false and every reference null.
     */
    static final class PlacementResult {
        public boolean retry = false;
        public Pdf pdf = null;
        public Section section = null;
        public HeaderFooter headerFooter = null;
        public Table table = null;
        public PositionCursor cursor = null;
        public int placement;
        public boolean completed = false;

        public PlacementResult(boolean retry, Pdf pdf, Section section, HeaderFooter headerFooter, Table table,
                               PositionCursor cursor, int placement, boolean completed) {
            this.retry = true;
            this.pdf = pdf;
            this.section = section;
            this.headerFooter = null;
            this.table = table;
            this.cursor = cursor;
            this.placement = 0;
        }

        public PlacementResult() {
        }
    }

    /** True for a page border drawn with an art effect (pictures along its sides); the model's borders have none. */
    static boolean hasArtEffect(BorderInfo border) {
        return false;
    }

    /** Draws a page border with an art effect; false when it drew none (then the plain border is drawn). */
    static boolean drawArtBorder(ContentWriter writer, BorderInfo border, float left, float top, float right, float bottom, int drawOption) {
        return false;
    }
}
