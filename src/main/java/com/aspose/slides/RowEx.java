/*
 * Represents one table row as a cell collection whose vertical position is the inherited field
 * if__2, with its height read from the first column's row boundaries. shiftColumns moves later
 * rows and findIndex locates a cell by its offsetX. resize changes this row's height and links the
 * next row's cells back to this row's cells.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.msMath;

public final class RowEx extends CellExCollection
{
    private double minimalHeight;
    static final double DEFAULT_MINIMAL_HEIGHT = 9.2;

    RowEx(TableEx table)
    {
        super(table);
    }

    RowEx(TableEx table, double offset, double size)
    {
        super(table);
        this.if__2 = offset;
        setMinimalHeight(size);
    }

    double columnOffset(int pos)
    {
        return do__2(pos).getOffsetX();
    }

    public double getHeight()
    {
        do__2.do__6();
        ColumnEx col = (ColumnEx) do__2.getColumns().do__2.get_Item(0);
        // Height is the next boundary after this row's offset minus that offset; for example,
        // offset 40 and next boundary 58 give 18.
        return col.for_(col.do__3(this.if__2) + 1) - this.if__2;
    }

    public double getMinimalHeight()
    {
        return minimalHeight;
    }

    public void setMinimalHeight(double value)
    {
        // Values under 2, and values flagged by DoubleExtensions.if__4, are stored as 0 rather
        // than rejected. The table's void_() runs in every case.
        if (value >= 2 && !DoubleExtensions.if__4(value))
        {
            minimalHeight = value;
        }
        else
        {
            minimalHeight = 0;
        }
        do__2.void_();
    }

    void shiftColumns(double start)
    {
        ColumnEx col = (ColumnEx) do__2.getColumns().do__2.get_Item(0);
        int pos = col.do__3(this.if__2);
        double dy = col.for_(pos + 1) - this.if__2 - start;
        // The tolerance equals 1/12700, the rounding step in resize, so a shift smaller than one
        // step leaves every row in place.
        if (msMath.abs(dy) < 0.00007874015748031496062992125984252)
        {
            return;
        }
        int length = do__2.getRows().getCount() + 1;
        // Rows after pos, up to index getCount(), each move by the same dy.
        for (int i = (pos + 1); i < length; i++)
        {
            ((RowEx) do__2.getRows().do__2.get_Item(i)).if__2 += dy;
        }
    }

    int findIndex(double value)
    {
        int left = 0;
        // This is a lower-bound binary search on offsetX. For offsets 0, 10 and 20, value 10 gives
        // 1 and 15 gives 2; -1 is returned when no cell is at or past value.
        int right = size() + 1;
        int middle;
        while (left < right) {
            middle = (left + right) / 2;
            if (((CellEx) for_.get_Item(middle)).getOffsetX() < value)
            {
                left = middle + 1;
            }
            else
            {
                right = middle;
            }
        }
        return left <= size() && ((CellEx) for_.get_Item(left)).getOffsetX() >= value ? left : -1;
    }

    int getColumnEnd(int column)
    {
        CellEx cell = do__2(column);
        // A merged cell's end is measured from its owning cell's column. An owner at column 1 with
        // colSpan 2 therefore gives 3 for every cell it covers.
        if (cell.try_() != null) {
            cell = cell.try_();
            column = findIndex(cell.getOffsetX());
        }
        return column + cell.getColSpan();
    }

    // the names the table cell code calls these by
    int do__3(double value) { return findIndex(value); }
    int if__2(int column) { return getColumnEnd(column); }
    void for__2(double size) { resize(size); }

    void resize(double size)
    {
        // Rounds to steps of 1/12700: 10.00001 becomes 127000.127, rounds to 127000 and comes back
        // as 10.0.
        double rounded = msMath.round(size * 12700.0) / 12700.0;
        ColumnEx col = (ColumnEx) do__2.getColumns().get_Item(0);
        int index = col.do__3(this.if__2);
        // This uses minimalHeight before it is overwritten below, so the old height minus the new
        // one is passed; moving the assignment above this call would pass 0.
        do__2.do__17((index + 1), (minimalHeight - rounded));
        RowEx nextRow = col.do__2(index + 1).byte_();
        // The new row starts where this row, of its new height, ends.
        nextRow.if__2 = this.if__2 + rounded;
        minimalHeight = rounded;
        int len = size();
        // Each cell in the next row is linked to this cell, or to its owner. For merged cells, the
        // owner's rowSpan grows once, at the owner's column.
        for (int i = 0; i < len; i++)
        {
            CellEx cell = do__2(i);
            CellEx add = null;
            if (cell.try_() == null)
            {
                add = cell;
                add.rowSpan++;
            }
            else
            {
                add = cell.try_();
                if (findIndex(add.getOffsetX()) == i)
                {
                    add.rowSpan++;
                }
            }
            nextRow.do__2(i).mergedInto = add;
        }
    }
}
