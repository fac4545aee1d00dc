package aspose.pdf;

/**
 * Row of the document object model.
 */
public class Row implements Cloneable
{
    public Row()
    {
    }

    /** A row of parentTable. */
    public Row(Table parentTable)
    {
        this.parentTable = parentTable;
    }


    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    private BorderInfo border = new BorderInfo();

    public BorderInfo getBorder()
    {
        return border;
    }

    public void setBorder(BorderInfo value)
    {
        border = value;
        b = true;
    }

    private boolean broken;

    public boolean isBroken()
    {
        return broken;
    }

    public void isBroken(boolean value)
    {
        broken = value;
    }

    private Cells cells = new Cells();

    {
        cells.a(this);
    }

    public Cells getCells()
    {
        return cells;
    }

    public void setCells(Cells value)
    {
        cells = value;
        if (value != null)
            value.a(this);
    }

    private BorderInfo defaultCellBorder = new BorderInfo();

    public BorderInfo getDefaultCellBorder()
    {
        return defaultCellBorder;
    }

    public void setDefaultCellBorder(BorderInfo value)
    {
        defaultCellBorder = value;
        d_3 = true;
    }

    private TextInfo defaultCellTextInfo = new TextInfo();

    public TextInfo getDefaultCellTextInfo()
    {
        return defaultCellTextInfo;
    }

    public void setDefaultCellTextInfo(TextInfo value)
    {
        defaultCellTextInfo = value;
    }

    private MarginInfo defaultRowCellPadding = new MarginInfo();

    public MarginInfo getDefaultRowCellPadding()
    {
        return defaultRowCellPadding;
    }

    private boolean disabled;

    public boolean isDisabled()
    {
        return disabled;
    }

    public void isDisabled(boolean value)
    {
        disabled = value;
    }

    private float fixedRowHeight;

    public float getFixedRowHeight()
    {
        return fixedRowHeight;
    }

    public void setFixedRowHeight(float value)
    {
        fixedRowHeight = value;
    }

    private float height;

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    private String iD;

    public String getID()
    {
        return iD;
    }

    public void setID(String value)
    {
        iD = value;
    }

    private boolean inNewPage;

    public boolean isInNewPage()
    {
        return inNewPage;
    }

    public void isInNewPage(boolean value)
    {
        inNewPage = value;
    }

    private Table parentTable;

    public Table getParentTable()
    {
        return parentTable;
    }

    private int verticalAlignment;

    public int getVerticalAlignment()
    {
        return verticalAlignment;
    }

    public void setVerticalAlignment(int value)
    {
        verticalAlignment = value;
        verticalAlignmentGiven = true;
    }

    /** Cells of rows above that span down into this row. */
    public Cells spanningCells;

    // ---- the layout's names ----

    /** The table of the row. */
    public Table f()
    {
        return parentTable;
    }

    public void a(Table value)
    {
        parentTable = value;
    }

    /** The laid-out height. */
    public float c()
    {
        return height;
    }

    public void a(float value)
    {
        height = value;
    }

    private float left;

    /** The left of the laid-out row, from the table's left. */
    public float d()
    {
        return left;
    }

    public void b(float value)
    {
        left = value;
    }

    private float top;

    /** The top of the laid-out row. */
    public float e()
    {
        return top;
    }

    public void c(float value)
    {
        top = value;
    }

    /** The row's own border wins over its cells' thinner borders. */
    public boolean b;

    /** The table's offset has been applied to the row (laying the table out again does not shift it twice). */
    public boolean g;

    /** A copy of the row's own settings (border, defaults) with no cells. */
    public Object deepClone()
    {
        Row clone;
        try
        {
            clone = (Row) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        if (border != null)
            clone.border = (BorderInfo) border.deepClone();
        if (defaultCellBorder != null)
            clone.defaultCellBorder = (BorderInfo) defaultCellBorder.deepClone();
        if (defaultCellTextInfo != null)
            clone.defaultCellTextInfo = (TextInfo) defaultCellTextInfo.deepClone();
        if (defaultRowCellPadding != null)
            clone.defaultRowCellPadding = (MarginInfo) defaultRowCellPadding.deepClone();
        clone.cells = new Cells();
        return clone;
    }

    /** {@link #deepClone()} with copies of the cells, each owned by the copy. */
    public Object completeClone()
    {
        Row clone = (Row) deepClone();
        for (int i = 0; i < cells.size(); i++)
        {
            Cell cell = (Cell) cells.get_Item(i).completeClone();
            cell.a(clone);
            clone.cells.add(cell);
        }
        return clone;
    }

    /** Cells taken out of the row while column placeholders stood in for them; put back after the split. */
    public Cells f;

    /** The row's default cell border was given (not inherited from the table). */
    public boolean d_3;

    private boolean verticalAlignmentGiven;

    /** The row's vertical alignment was given, so the table's does not replace it. */
    public boolean i()
    {
        return verticalAlignmentGiven;
    }

    /** {@link #isDisabled} under the column-width fitting's name: a disabled row is not measured. */
    public boolean a()
    {
        return disabled;
    }

    /** The height the row keeps when its table is split: the fixed height, or else the laid-out one. */
    public float a(Pdf pdf)
    {
        return fixedRowHeight > 0f ? fixedRowHeight : height;
    }

    /** The row's index in its table (the cell matrix sets it). */
    public int a;

    private boolean keptWithNext;

    /** The row stays on the page with the row below it (a split moves it on with that row). */
    public boolean j()
    {
        return keptWithNext;
    }
}
