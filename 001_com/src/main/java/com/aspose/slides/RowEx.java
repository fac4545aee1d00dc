package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathHelper;

/**
*Represents a row in table.
*
*/
public final class RowEx extends CellExCollection {
    /**
    *Constructor of RowEx.
    *
    *@param table table to which this row belongs to
    *
    */
    RowEx(TableEx table) {
        super(table);
    }

    /**
    *Constructor of RowEx.
    *
    *@param table table to which this row belongs to
    *@param offsetY Y offset of row
    *@param minimalHeight minimal height of row
    *
    */
    RowEx(TableEx table, double offsetY, double minimalHeight) {
        super(table);
        this.offset = offsetY;
        setMinimalHeight(minimalHeight);
    }

    double getOffsetXOfCell(int cellIndex) {
        return getCell(cellIndex).getOffsetX();
    }

    /**
    *Gets actual row height in points.
    *
    *
    *@return Actual row height in points.
    */
    public double getHeight() {

        // The layout is brought up to date first, so the offsets read below are current. The
        // height is the next row's top in column 0 minus this row's top; for example, with offsets
        // 100 and 130 the height is 30.
        this.table.updateLayout();
        ColumnEx column = (ColumnEx)this.table.getColumns().items.get_Item(0);
        return column.getOffsetYOfCell(column.findRowIndex(this.offset) + 1) - this.offset;
    }

    private double minimalHeight;

    /**
    *Gets minimal row height in points.
    *
    *
    *@return Minimal row height in points.
    */
    public double getMinimalHeight() {
        return minimalHeight;
    }

    /**
    *Sets minimal row height in points.
    *
    *@param value New minimal row height in points.
    */
    public void setMinimalHeight(double value) {
        // Values below 2, infinities and NaN all store 0. For example, 1.5 becomes 0, while 2 is
        // kept.
        if ((value >= 2) && (!DoubleUtil.isInfinity(value))) {
            this.minimalHeight = value;
        } else {
            this.minimalHeight = 0;
        }

        // The table layout is marked stale, so the next getHeight recomputes it.
        this.table.invalidateLayout();
    }

    // Default minimal height of row.
    static final double defaultMinimalHeight = 9.2;

    /**
    *Changes height of row which follows the current changed row.
    *
    *@param offsetDelta The new height of this row.
    */
    void shiftSubsequentColumns(double offsetDelta) {
        ColumnEx column = (ColumnEx)table.getColumns().items.get_Item(0);

        int index = column.findRowIndex(this.offset);
        double heightDelta = column.getOffsetYOfCell(index + 1) - this.offset - offsetDelta;

        // Height differences smaller than 2/25400 (about 0.0000787) are treated as no change, and
        // the following rows are not moved.
        if (MathHelper.absDouble(heightDelta) < ((double)2 / 25400)) {
            return;
        }

        int last = table.getRows().getCount() + 1;
        for (int i = index + 1; i < last; i++) {
            ((RowEx)table.getRows().items.get_Item(i)).offset +=
                    heightDelta;
        }
    }

    /**
    *Returns index of column to which belongs cell with given offset.
    *
    *@param offsetX X offset of need cell.
    *@return zero base column index of cell with given offset
    */
    int findColumnIndex(double offsetX) {
        // Binary search over cell X offsets for the first cell whose offset is not less than
        // offsetX. Returns -1 when no such cell is found.
        int begin = 0;
        int end = size() + 1;

        while (begin < end) {
            int middle = (begin + end) / 2;
            double offset = ((CellEx)cells.get_Item(middle)).getOffsetX();
            if (offset < offsetX) {
                begin = middle + 1;
            } else {
                end = middle;
            }
        }

        if (begin > size()) {
            return -1;
        }
        double refCellOffset = ((CellEx)cells.get_Item(begin)).getOffsetX();
        if (refCellOffset >= offsetX) {
            return begin;
        }

        return -1;
    }

    /**
    *Returns end column of the cell which covers given column.
    *
    *@param columnIndex Index of start column.
    *@return One based column index of end column (start column index + merged columns count)
    */
    int getEndColumn(int columnIndex) {
        CellEx targetCell = getCell(columnIndex);
        if (targetCell.getMergeStartCell() != null) {
            // The cell continues a merged cell, so count from the merged cell's start.
            targetCell = targetCell.getMergeStartCell();
            columnIndex = findColumnIndex(targetCell.getOffsetX());
        }
        // The result is one based, being the start column plus the column span. For example, start
        // column 2 with a span of 3 gives 5.
        return columnIndex + targetCell.getColSpan();
    }

    /**
    *Split row into two at given height. This row gets given height.
    *
    *@param height New actual size of this row.
    */
    void splitRow(double height) {
        // The height is snapped to a multiple of 1/12700, rounding halves to even. For example,
        // 10.00004 * 12700 = 127000.508, which rounds to 127001, giving a height of about
        // 10.0000787.
        double roundedX = MathHelper.roundToEvenDouble(12700 * height);
        height = roundedX / 12700;

        ColumnEx column = table.getColumns().get_Item(0);
        int index = column.findRowIndex(this.offset);

        // The new row receives the remainder of the old minimal height. This line must run before
        // minimalHeight is overwritten, because it reads the old value.
        table.insertRow(index + 1, this.minimalHeight - height);

        RowEx newRow = column.getCell(index + 1).getRow();
        newRow.offset = this.offset + height;
        minimalHeight = height;

        // Every cell of this row continues into the new row, so its row-span grows.
        for (int k = 0; k < size(); k++) {
            CellEx cell = getCell(k);

            CellEx newCell = null;
            if (cell.getMergeStartCell() == null) {
                // Cell without merge: extend its own row-span.
                newCell = cell;
                newCell.rowSpan += 1;
            } else {
                // Merged cell: extend the start cell once, at the start cell's column.
                newCell = cell.getMergeStartCell();
                if (findColumnIndex(newCell.getOffsetX()) == k) {
                    newCell.rowSpan += 1;
                }
            }

            // The cell of the new row continues this cell.
            newRow.getCell(k).mergeStartCell = newCell;
        }
    }
}
