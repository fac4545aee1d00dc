/*
 * Wraps one Rectangle shape of a Table as a cell and keeps the table's shared maps of border lines
 * in step with it. updateBorders files the cell's four sides as Line shapes. Vertical lines go
 * into table.final_, keyed by edge x and then by start y. Horizontal lines go into table.const_,
 * keyed by start x and then by y. Lines that overlap are split at cell corners. The getBorder
 * methods read those maps back and pick every piece that starts inside the cell's side, so they
 * only give results after updateBorders has run. Grid positions come from looking up the cell's
 * edges in table.catch_ and table.break_.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.SortedList;

import java.awt.Point;

/**
* <p>Represents table cell.</p>
*/
public class Cell
{
    /**
     * Adds a Line shape between the two points through table.getShapes().do__7. The arguments are
     * the x and y coordinates taken from the rectangle, not column or row indices.
     */
    private Line createLine(int col, int row, int col2, int row2)
    {
        Line line = table.getShapes().do__7(new com.aspose.ms.System.Drawing.Point(col, row), new com.aspose.ms.System.Drawing.Point(col2, row2));
        // Edits the new line's property set: entries 324 and 383 are dropped and an xw is stored
        // under key 511. The same Line is returned for the caller to file in a border list.
        xp lineProps = line.long_().char_().if__2();
        lineProps.removeItem(Integer.valueOf(324));
        lineProps.removeItem(Integer.valueOf(383));
        lineProps.set_Item(Integer.valueOf(511), new xw(511, false, 655360L));
        line.long_().long_().case__2(true);
        return line;
    }
    
    /**
     * Adds this cell's edge at x to table.final_, whose lists sit under key Integer.valueOf(x) and hold
     * vertical lines keyed by their start y. An existing line that overlaps the span y..y+h is
     * split at y and y+h instead of being duplicated, so every piece starts on a cell corner. The
     * getBorder methods depend on this when they pick lines by their start.
     */
    private void updateVerticalBorder(int x)
    {
        // The code reads import_ as the cell's top y and public_ as its height, the same accessors
        // it uses on Line below.
        int y = rectangle.import_();
        int h = rectangle.public_();
        SortedList yBorders = (SortedList)table.final_.get_Item(Integer.valueOf(x));
        // First edge at this x: create the inner list and store one line covering the whole side,
        // since there is nothing to split.
        if (yBorders == null)
        {
            yBorders = new SortedList();
            table.final_.set_Item(Integer.valueOf(x), yBorders);
            yBorders.set_Item(Integer.valueOf(y), createLine(x, y, x, y+h));
        }
        else
        {
            // Overlaps are gathered into a separate list first, so the splitting loop below can
            // insert new pieces into yBorders without changing the list it is walking.
            SortedList intersections = new SortedList();
            IDictionaryEnumerator enumerator = yBorders.iterator();
            while (enumerator.hasNext())
            {
                Line line = (Line)enumerator.getValue();
                int y1 = line.import_();
                int h1 = line.public_();
                // An identical span already exists, as when a neighbouring cell of the same height
                // shares this side, so nothing is added at all.
                if (y1 == y && h1 == h)
                    return;
                // Catches a line that starts above the cell and reaches past its top. The next
                // test catches lines that start within y..y+h.
                if (y1 < y && (y1 + h1) > y)
                    intersections.set_Item(Integer.valueOf(y1), line);
                if (y1 >= y && y1 < (y + h))
                    intersections.set_Item(Integer.valueOf(y1), line);
            }
            // No overlap: the side goes in as one new line keyed by its top.
            if (intersections.size() == 0)
            {
                yBorders.set_Item(Integer.valueOf(y), createLine(x, y, x, y+h));
            }
            else
            {
                IDictionaryEnumerator intersectionEnumerator = intersections.iterator();
                while (intersectionEnumerator.hasNext())
                {
                    Line line = (Line)intersectionEnumerator.getValue();
                    int y1 = line.import_();
                    int h1 = line.public_();
                    if (y1 < y)
                    {
                        Line line1 = table.do__25(line);
                        int dy = y - y1;
                        line.else_(dy);
                        line1.case_(line1.import_() + dy);
                        line1.else_(line1.public_() - dy);
                        yBorders.set_Item(Integer.valueOf(y), line1);
                        line = line1;
                        y1 = line.import_();
                        h1 = line.public_();
                    }
                    // Split at the cell's bottom. Continuing the example, the piece 40..100 ends
                    // past 70, so it is cut to height 30. A new piece 70..100 is stored under key
                    // 70, leaving lines starting at 0, 40 and 70.
                    if ((y1+h1) > (y+h))
                    {
                        Line line1 = table.do__25(line);
                        int dy = (y+h) - y1;
                        line.else_(dy);
                        line1.case_(line1.import_() + dy);
                        line1.else_(line1.public_() - dy);
                        yBorders.set_Item(Integer.valueOf(y+h), line1);
                    }
                }
            }
        }
    }
    
    /**
     * Returns the inner list filed under key x in c, creating and storing an empty one when it is
     * absent, so callers can insert without a null check.
     */
    private SortedList getOrCreateList(SortedList c, int x)
    {
        SortedList list = (SortedList)c.get_Item(Integer.valueOf(x));
        if (list == null)
        {
            list = new SortedList();
            c.set_Item(Integer.valueOf(x), list); 
        }
        return list;
    }
    
    /**
     * Horizontal counterpart of updateVerticalBorder for the edge at y. Because table.const_
     * groups lines by start x, the lines on row y are spread over all inner lists, so every list
     * is probed at key y. Split pieces are filed under their own new start x, which keeps each
     * outer key equal to the start of the lines it holds.
     */
    private void updateHorizontalBorder(int y)
    {
        int x = rectangle.double_();
        int width = rectangle.native_();
        SortedList c = table.const_;
        SortedList intersections = new SortedList();
        IDictionaryEnumerator enumerator = c.iterator();
        while (enumerator.hasNext())
        {
            SortedList yBorders = (SortedList)enumerator.getValue();
            Line lineIntersection = (Line)yBorders.get_Item(Integer.valueOf(y));
            if (lineIntersection != null)
            {
                int x1 = lineIntersection.double_();
                int w1 = lineIntersection.native_();
                // The same span is already present, so the edge is shared and nothing changes.
                if (x1 == x && w1 == width)
                    return;
                if (x1 < x && (x1 + w1) > x)
                    intersections.set_Item(Integer.valueOf(x1), lineIntersection);
                if (x1 >= x && x1 < (x + width))
                    intersections.set_Item(Integer.valueOf(x1), lineIntersection);
            }
        }
        if (intersections.size() == 0)
        {
             // No overlap: the whole edge x..x+width goes in as one line under its start x.
             SortedList list = getOrCreateList(c, x);
             list.set_Item(Integer.valueOf(y), createLine(x, y, x+width, y));
        }
        else
        {
            IDictionaryEnumerator intersectionEnumerator = intersections.iterator();
            while (intersectionEnumerator.hasNext())
            {
                Line line = (Line)intersectionEnumerator.getValue();
                int x1 = line.double_();
                int w1 = line.native_();
                if (x1 < x)
                {
                    Line line1 = table.do__25(line);
                    int dx = x - x1;
                    line.char_(dx);
                    line1.byte_(line1.double_() + dx);
                    line1.char_(line1.native_() - dx);
                    
                    SortedList list = getOrCreateList(c, x);
                    list.set_Item(Integer.valueOf(y), line1);
                    
                    line = line1;
                    x1 = line.double_();
                    w1 = line.native_();
                }
                if ((x1+w1) > (x+width))
                {
                    Line line1 = table.do__25(line);
                    int dx = (x+width) - x1;
                    line.char_(dx);
                    line1.byte_(line1.double_() + dx);
                    line1.char_(line1.native_() - dx);
            
                    SortedList list = getOrCreateList(c, x+width);
                    list.set_Item(Integer.valueOf(y), line1);
                }
            } 
        }
    }
    
    /**
     * Registers all four sides: left at x, right at x+width, top at y and bottom at y+h. The sides
     * are read from the rectangle at call time, so this must run after the rectangle has its final
     * position and size. The getBorder methods see only what these calls stored.
     */
    void updateBorders()
    {
        int x = rectangle.double_();
        int y = rectangle.import_();
        int h = rectangle.public_();
        int width = rectangle.native_();
        updateVerticalBorder(x);
        updateVerticalBorder(x+width);
        updateHorizontalBorder(y);
        updateHorizontalBorder(y+h);
    }
    
    /**
     * Owner table. Its final_ and const_ maps of border lines are shared with the table and are
     * changed by updateBorders.
     */
    Table table;
    /**
     * Shape behind the cell. Its position and size drive every border and index lookup, and the
     * text frame and fill are taken from it.
     */
    Rectangle rectangle;
    
    /**
     * Sets rectangle.do__3 and stores the references. The border maps are not touched here, so
     * updateBorders has to be called separately.
     */
    Cell(Table table, Rectangle rectangle)
    {
        this.table = table;
        this.rectangle = rectangle;
        rectangle.do__3 = true;
    }
    
    /**
	             * <p>Returns the table cell belongs to.</p>
	             *
	             * @return The table cell belongs to.
	             */
    public Table getTable()
    {
        return this.table;
    }
    
    /**
	             * <p>Returns TextFrame related to current cell.</p>
	             *
	             * @return Current cell text frame.
	             */
    public TextFrame getTextFrame()
    {
        return rectangle.getTextFrame();
    }
    
    /**
	             * <p>Returns fill format.</p>
	             *
	             * @return Fill format.
	             */
    public FillFormat getFillFormat()
    {
        return rectangle.getFillFormat();
    }
    
    /**
	             * <p>Returns top cell border.</p>
	             *
	             * @return Top cell border.
	             */
    public CellBorder getBorderTop()
    {
        // Scans every start-x list in table.const_ for a line at key y and keeps those starting in
        // x..x+width-1. Because lines are split at cell corners, an edge shared with narrower
        // cells gives several pieces. For example, with pieces starting at x 0 and 50 and a cell
        // x=0, width=100, both are returned. When nothing matches, CellBorder receives an empty
        // list.
        int x = rectangle.double_();
        int y = rectangle.import_();
        int width = rectangle.native_();
        ArrayList lines = new ArrayList();
        IDictionaryEnumerator enumerator = table.const_.iterator();
        while (enumerator.hasNext())
        {
            SortedList yBorders = (SortedList)enumerator.getValue();
            Line line = (Line)yBorders.get_Item(Integer.valueOf(y));
            if (line != null)
            {
                int x1 = line.double_();
                if (x1 < x || x1 >= (x + width))
                    continue;
                
                lines.addItem(line);
            } 
        }
        return new CellBorder(lines);
    }
    
    /**
	             * <p>Returns bottom cell border.</p>
	             *
	             * @return Bottom cell border.
	             */
    public CellBorder getBorderBottom()
    {
        // Same selection as getBorderTop, but on the bottom edge at key y+h.
        int x = rectangle.double_();
        int y = rectangle.import_();
        int width = rectangle.native_();
        int h = rectangle.public_();
        ArrayList lines = new ArrayList();
        IDictionaryEnumerator enumerator = table.const_.iterator();
        while (enumerator.hasNext())
        {
            SortedList yBorders = (SortedList)enumerator.getValue();
            Line line = (Line)yBorders.get_Item(Integer.valueOf(y+h));
            if (line != null)
            {
                int x1 = line.double_();
                if (x1 < x || x1 >= (x + width))
                    continue;
                
                lines.addItem(line);
            } 
        }
        return new CellBorder(lines);
    }
    
    /**
	             * <p>Returns left cell border.</p>
	             *
	             * @return Left cell border.
	             */
    public CellBorder getBorderLeft()
    {
        // Takes the list for this x from table.final_ and keeps every piece whose start y lies in
        // y..y+h-1. The list is used without a null check, so an edge must already have been filed
        // at x by updateBorders.
        int x = rectangle.double_();
        int y = rectangle.import_();
        int h = rectangle.public_();
        ArrayList lines = new ArrayList();
        SortedList yBorders = (SortedList)table.final_.get_Item(Integer.valueOf(x));
        IDictionaryEnumerator enumerator = yBorders.iterator();
        while (enumerator.hasNext())
        {
            Line line = (Line)enumerator.getValue();
            int y1 = line.import_();
            if (y1 < y || y1 >= (y + h))
                continue;
            
            lines.addItem(line);
        }
        return new CellBorder(lines);
    }
    
    /**
	             * <p>Returns right cell border.</p>
	             *
	             * @return Right cell border.
	             */
    public CellBorder getBorderRight()
    {
        // Same as getBorderLeft for the right edge at x+width, which likewise needs a list filed
        // under that x.
        int x = rectangle.double_();
        int y = rectangle.import_();
        int width = rectangle.native_();
        int h = rectangle.public_();
        ArrayList lines = new ArrayList();
        SortedList yBorders = (SortedList)table.final_.get_Item(Integer.valueOf(x+width));
        IDictionaryEnumerator enumerator = yBorders.iterator();
        while (enumerator.hasNext())
        {
            Line line = (Line)enumerator.getValue();
            int y1 = line.import_();
            if (y1 < y || y1 >= (y + h))
                continue;
            
            lines.addItem(line);
        }
        return new CellBorder(lines);
    }
    
    /**
	             * <p>Returns cell width.</p>
	             *
	             * @return Cell width.
	             */
    public int getWidth()
    {
        // Read from the rectangle at call time, independently of the border maps.
        return rectangle.native_();
    }
    
    /**
	             * <p>Returns cell height.</p>
	             *
	             * @return Cell height.
	             */
    public int getHeight()
    {
        return rectangle.public_();
    }
    
    com.aspose.ms.System.Drawing.Point getTopLeftCellIndex()
    {
        int x = rectangle.double_();
        int y = rectangle.import_();
        // The index of the left edge's x among the keys of table.catch_ is the column, and the
        // index of the top edge's y among the keys of table.break_ is the row.
        int col = table.catch_.indexOfKey(Integer.valueOf(x));
        int row = table.break_.indexOfKey(Integer.valueOf(y));
        return new com.aspose.ms.System.Drawing.Point(col, row);
    }
    
    /**
	             * <p>Returns cell position: top left cell.</p>
	             *
	             * @return Top left cell in the table.
	             */
    public Point getTopLeftCell()
    {
        // new__2 turns the index pair into a java.awt.Point, with the column in x and the row in
        // y.
        return getTopLeftCellIndex().new__2();
    }
    
    com.aspose.ms.System.Drawing.Point getBottomRightCellIndex()
    {
        // Uses the far edges: the key x+width is the first position past the cell, so one less
        // gives the last column the cell covers. Example: column keys 0, 50 and 100 and a cell
        // with x=50, width=50 give index 2, and so column 1.
        int x = rectangle.double_() + rectangle.native_();
        int y = rectangle.import_() + rectangle.public_();
        int col = table.catch_.indexOfKey(Integer.valueOf(x)) - 1;
        int row = table.break_.indexOfKey(Integer.valueOf(y)) - 1;
        // A result below zero, reached when indexOfKey returns 0 or less, falls back to the last
        // column of table.catch_. The row check below does the same with table.break_.
        if (col < 0)
            col = table.catch_.size() - 1;
        if (row < 0)
            row = table.break_.size() - 1;
        return new com.aspose.ms.System.Drawing.Point(col, row);
    }
    
    /**
	             * <p>Returns cell position: bottom right cell.</p>
	             *
	             * @return Bottom right cell in the table.
	             */
    public Point getBottomRightCell()
    {
        return getBottomRightCellIndex().new__2();
    }
}
