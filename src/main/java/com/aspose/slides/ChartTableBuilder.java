/*
 * Copies four values from table.int_() into the name, displayName, styleName and id fields, but
 * only when table.int_() is non-null. updateTable writes name back through do__34. When range is
 * set, it first rebuilds name and the tableColumns element in the spreadsheetml main namespace
 * from worksheet cells read through worksheet.for_().
 */
package com.aspose.slides;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pa2137a2a.pbdb106a0.pafdec700.pbdb106a0.e;

class ChartTableBuilder
{
    private ChartDataWorksheet worksheet;
    btu table;
    String name;
    String displayName;
    String styleName;
    long   id;
    /**
     * Four unsigned 32-bit bounds held in longs: range[1] with range[0] picks the first cell of
     * the name, range[3] with range[2] picks the second, and the column loop steps do__4's second
     * argument from range[0] to range[2].
     */
    long[] range;

    ChartTableBuilder(ChartDataWorksheet worksheet, btu table)
    {
        this.worksheet = worksheet;
        this.table = table;
        if (this.table.int_() != null)
        {
            this.name = this.table.int_().if__23();
            this.displayName = this.table.int_().else__2();
            this.styleName = this.table.int_().goto__2();
            this.id = this.table.int_().be_();
        }
    }

    void updateTable()
    {
        if (this.range != null)
        {
            // The name is the for_() text of those two cells joined by a colon.
            this.name = StringExtensions.do__53(new String[] { this.worksheet.for_().do__4((int) (this.range[1] & 0xffffffffL), (int) (this.range[0] & 0xffffffffL)).for_(), ":", this.worksheet.for_().do__4((int) (this.range[3] & 0xffffffffL), (int) (this.range[2] & 0xffffffffL)).for_() });

            XmlElement tableColumns = this.table.int_().byte__3("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            if (tableColumns == null)
                tableColumns = this.table.int_().do__3("tableColumns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

            // The element is reset before columns are appended, so each call rebuilds the list
            // only from the current range.
            tableColumns.setPrefix("");
            tableColumns.removeAllAttributes();
            tableColumns.removeAll();

            int index = 1;

            // Masking with 0xffffffffL compares the bounds as unsigned; range[0]=2 and range[2]=4
            // visit three cells, which get ids 1, 2 and 3 and a count of 3.
            for (long x = this.range[0]; (x & 0xffffffffL) <= (this.range[2] & 0xffffffffL); x++)
            {
                ChartDataCell cell = this.worksheet.for_()
                                                   .do__4((int)(this.range[1] & 0xffffffffL), (int)(x & 0xffffffffL));
                // Column names must be non-empty and single-line
                if ("".equals(StringExtensions.for_(cell.new_())))
                    cell.do__5(" ");

                cell.do__5(e.do__7(cell.new_(), "[\n\r\t]", " "));
                XmlElement column = tableColumns.do__3("tableColumn", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                column.break_("name", cell.new_());
                column.break_("id", Int32Extensions.toString(index++));
                column.setPrefix("");
            }

            tableColumns.break_("count", Int32Extensions.toString(index - 1));
        }

        // table.int_() must be non-null here; with no range, only the stored name is written back.
        this.table.int_().do__34(this.name);
    }
}
