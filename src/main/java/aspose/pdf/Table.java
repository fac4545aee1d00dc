package aspose.pdf;

/**
 * Table of the document object model.
 */
public class Table extends Paragraph
{

    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    private Text breakText;

    public Text getBreakText()
    {
        return breakText;
    }

    public void setBreakText(Text value)
    {
        breakText = value;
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

    /** 2 (Customized, the given column widths) unless set: 0 fits the columns to the content, 1 to the room. */
    private int columnAdjustment = 2;

    public int getColumnAdjustment()
    {
        return columnAdjustment;
    }

    public void setColumnAdjustment(int value)
    {
        columnAdjustment = value;
    }

    private String columnWidths;

    public String getColumnWidths()
    {
        return columnWidths;
    }

    public void setColumnWidths(String value)
    {
        columnWidths = value;
        // lengths go to the column widths at once; percentages are resolved when the room is known
        if (value != null && value.indexOf('%') < 0 && value.trim().length() > 0)
        {
            String[] parts = value.trim().split("\\s+");
            for (int i = 0; i < parts.length; i++)
                columnWidthList.set(i + 1, aspose.pdf.xml.DocumentBase.a(parts[i]));
            columnWidthList.setCount(parts.length);
        }
    }

    private BorderInfo defaultCellBorder = new BorderInfo();

    public BorderInfo getDefaultCellBorder()
    {
        return defaultCellBorder;
    }

    /** The table's own border: the cells at its edges take it. */
    @Override
    public void setBorder(BorderInfo value)
    {
        super.setBorder(value);
        L = true;
    }

    public void setDefaultCellBorder(BorderInfo value)
    {
        defaultCellBorder = value;
        N = true;
    }

    private MarginInfo defaultCellPadding = new MarginInfo();

    public MarginInfo getDefaultCellPadding()
    {
        return defaultCellPadding;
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

    private boolean firstRowRepeated;

    public boolean isFirstRowRepeated()
    {
        return firstRowRepeated;
    }

    public void isFirstRowRepeated(boolean value)
    {
        firstRowRepeated = value;
    }

    /** -1 unless given: the width then comes from the columns. */
    private float fixedWidth = -1f;

    public float getFixedWidth()
    {
        return fixedWidth;
    }

    private Cell parentCell;

    public Cell getParentCell()
    {
        return parentCell;
    }

    public void setParentCell(Cell value)
    {
        parentCell = value;
    }

    private TextInfo repeatingRowStyle = new TextInfo();

    public TextInfo getRepeatingRowStyle()
    {
        return repeatingRowStyle;
    }

    private int repeatingRows;

    public int getRepeatingRows()
    {
        return repeatingRows;
    }

    public void setRepeatingRows(int value)
    {
        repeatingRows = value;
    }

    private boolean rowBroken;

    public boolean isRowBroken()
    {
        return rowBroken;
    }

    public void isRowBroken(boolean value)
    {
        rowBroken = value;
    }

    private Rows rows = new Rows();

    {
        rows.a(this);
    }

    public Rows getRows()
    {
        return rows;
    }

    public void setRows(Rows value)
    {
        rows = value;
        if (value != null)
            value.a(this);
    }

    private int verticalAlignment;

    public int getVerticalAlignment()
    {
        return verticalAlignment;
    }

    public void setVerticalAlignment(int value)
    {
        verticalAlignment = value;
    }

    private boolean verticalBroken;

    public boolean isVerticalBroken()
    {
        return verticalBroken;
    }

    public void isVerticalBroken(boolean value)
    {
        verticalBroken = value;
    }

    private boolean verticalBrokenInSamePage;

    public boolean isVerticalBrokenInSamePage()
    {
        return verticalBrokenInSamePage;
    }

    public void isVerticalBrokenInSamePage(boolean value)
    {
        verticalBrokenInSamePage = value;
    }

    private boolean wordWrapped;

    public boolean isWordWrapped()
    {
        return wordWrapped;
    }

    public void isWordWrapped(boolean value)
    {
        wordWrapped = value;
    }

    private boolean singleHeaderShown;

    public void isSingleHeaderShown(boolean value)
    {
        singleHeaderShown = value;
    }

    private String defaultColumnWidth;

    public void setDefaultColumnWidth(String value)
    {
        defaultColumnWidth = value;
    }

    private boolean emptyRowAtBottomShown;

    public void isEmptyRowAtBottomShown(boolean value)
    {
        emptyRowAtBottomShown = value;
    }

    /** Paragraphs of the cells given a z-order, collected while the table is laid out. */
    public Paragraphs zIndexParagraphs;
    /** Cells whose content is turned, drawn after the others. */
    public Cells rotatedCells;
    /** How deep the table sits in other tables' cells (0 for a table of a section). */
    public int nestingDepth;
    public boolean hasRowSpans;
    public boolean ignoreFixedHeight;
    /** 1 when the border is one rounded rectangle. */
    public int CornerStyle;
    /** True for a table inside a cell. */
    public boolean nested;

    /** One place of the table's grid: the row (1-based; 0 for none) and the index of the cell covering it. */
    public static final class tableMatrix
    {
        public int a;
        public int b;
    }

    /** The grid of the table, rows by columns, built by the layout. */
    public tableMatrix[][] c;
    /** The number of rows the grid was built for. */
    public int F;
    /** The first grid row of this part of a split table. */
    public int d_4;
    private int columnCount;

    /** The number of columns. */
    public int h()
    {
        return columnCount;
    }

    public void e(int count)
    {
        columnCount = count;
    }

    private internal.ColumnWidthList columnWidthList = new internal.ColumnWidthList();

    /** The laid-out column widths. */
    public internal.ColumnWidthList b()
    {
        return columnWidthList;
    }

    public void a(internal.ColumnWidthList value)
    {
        columnWidthList = value;
    }

    private internal.ColumnWidthList columnSpacing = new internal.ColumnWidthList();

    /** The extra room of each column that its spanning cells add. */
    public internal.ColumnWidthList d()
    {
        return columnSpacing;
    }

    private int itemType;

    /** The kind of report item the table was made from (0 table, 6 image, 7 chart …). */
    public void a(int value)
    {
        itemType = value;
    }

    /** The floating box the table is laid out in (null when none). */
    public FloatingBox R;

    /** The column widths have been fitted (the fit runs once a table). */
    public boolean V;

    /** A cell spans rows (set when the cell matrix is built). */
    public boolean O;

    /** A copy of the table's own settings (defaults, column widths, margin record) with no rows. */
    public Object deepClone()
    {
        Table clone = (Table) copyParagraph();
        if (defaultCellBorder != null)
            clone.defaultCellBorder = (BorderInfo) defaultCellBorder.deepClone();
        if (defaultCellPadding != null)
            clone.defaultCellPadding = (MarginInfo) defaultCellPadding.deepClone();
        if (defaultCellTextInfo != null)
            clone.defaultCellTextInfo = (TextInfo) defaultCellTextInfo.deepClone();
        clone.rows = new Rows();
        clone.rows.a(clone);
        return clone;
    }

    /** {@link #deepClone()} with copies of the rows, each owned by the copy. */
    public Object completeClone()
    {
        Table clone = (Table) deepClone();
        for (int i = 0; i < rows.size(); i++)
        {
            Row row = (Row) rows.get_Item(i).completeClone();
            row.a(clone);
            for (int j = 0; j < row.getCells().size(); j++)
                row.getCells().get_Item(j).a(clone);
            clone.rows.add(row);
        }
        return clone;
    }

    /** The table this one continues (the part before a page or column break); null for a first part. */
    public Table J;

    private Table headerTable;

    /** The copy of the repeating rows drawn again at the top of each following part. */
    public Table i()
    {
        return headerTable;
    }

    public void a(Table value)
    {
        headerTable = value;
    }

    /** The table's own border was given (cells at its edges take it). */
    public boolean L;

    /** The table's default cell border was given (not inherited). */
    public boolean N;

    /** Column-width fitting has run (the cell matrix is built). */
    public boolean W;

    /** The table is placed in a floating box (R holds the box). */
    public boolean S;

    /** The table was made from a canvas. */
    public boolean U;

    /** The table's width was fitted to its content once. */
    public boolean a;

    /** Placement relative to the reference table D(): t_2 offsets from its top/left, u from its position on the page. */
    public boolean t_2;

    public boolean u;

    /** Offsets from the reference table (-1: not given): r top, s bottom, p_3 left, q right; l and m the left and top of u. */
    public float r = -1f;

    public float s = -1f;

    public float p_3 = -1f;

    public float q = -1f;

    public float l = -1f;

    public float m = -1f;

    private Table referenceTable;

    /** The table this one is placed relative to (null: the page margins). */
    public Table D()
    {
        return referenceTable;
    }

    /** The cells of the table's rows that span rows, laid out after the rows. */
    public Cells P;

    /** Per column (from 1): the column's width was given. */
    public boolean[] Q;

    private boolean fixedRowHeightContentClip;

    /** Text that does not fit a row of fixed height is cut off. */
    public boolean isFixedRowHeightContentClip()
    {
        return fixedRowHeightContentClip;
    }

    public void isFixedRowHeightContentClip(boolean value)
    {
        fixedRowHeightContentClip = value;
    }

    private internal.ColumnWidthList columnOverlap = new internal.ColumnWidthList();

    /** Per column (from 1): the room a span ending there gives back (its inner border share). */
    public internal.ColumnWidthList e()
    {
        return columnOverlap;
    }

    /** The header or footer the table is in (null in a section or cell). */
    public HeaderFooter C()
    {
        return getHeaderFooter();
    }

    /** The number of the part of a table split over pages (0 for the first part). */
    public int b;

    /** The leader lines drawn with the table's text (shared by the parts of a split table). */
    public internal.LeaderCollection G;

    private boolean placedByContainer;

    /** The table's place is given by its container (a cell or a floating box), not by the page flow. */
    public boolean l()
    {
        return placedByContainer;
    }

    public void l(boolean value)
    {
        placedByContainer = value;
    }

    private boolean continuation;

    /** The table is the part after a break, waiting in the floating paragraphs. */
    public void e(boolean value)
    {
        continuation = value;
    }

    private boolean inlineOnly;

    /** The table is laid out only inside another paragraph's line (not as a block of the flow). */
    public boolean k()
    {
        return inlineOnly;
    }

    private boolean brokenAtRight;

    /** The table was split into a left and a right part (this being the right part). */
    public void k(boolean value)
    {
        brokenAtRight = value;
    }

    private boolean keptAsIs;

    /** The table is kept as it is (not laid out again). */
    public boolean m()
    {
        return keptAsIs;
    }

    private boolean rowHeightsFixed;

    /** The row heights were fixed once (the parts of a split table keep them). */
    public boolean A()
    {
        return rowHeightsFixed;
    }

    /** The table's width was fitted to its content (see {@link #a}). */
    public boolean a()
    {
        return a;
    }

    /** The header table {@link #i()} is drawn before the table (the table is a later part). */
    public boolean B()
    {
        return b > 0;
    }

    private boolean rowBrokenSet;

    /** Rows may break over pages (taken from isRowBroken once read). */
    public void i(boolean value)
    {
        rowBrokenSet = value;
    }

    private boolean hasEndNotes;

    /** The table holds end notes laid out at its end. */
    public void h(boolean value)
    {
        hasEndNotes = value;
    }

    /** The box the table's drawing is clipped to (no clip while its width or height is 0). */
    public static final class ClipBox
    {
        float left;
        float width;
        float height;

        public float d()
        {
            return left;
        }

        public float i()
        {
            return width;
        }

        public float c()
        {
            return height;
        }
    }

    public ClipBox k = new ClipBox();

    private String backgroundImageFile;
    private int backgroundImageFileType;

    /** The file of the image drawn behind the table (null for none). */
    public String E()
    {
        return backgroundImageFile;
    }

    public void setBackgroundImageFile(String value)
    {
        backgroundImageFile = value;
    }

    /** The file type of {@link #E()}. */
    public int F()
    {
        return backgroundImageFileType;
    }

    public void setBackgroundImageType(int value)
    {
        backgroundImageFileType = value;
    }

    /** The widest natural width of the cells of column col (0-based) that span one column. */
    public float getMaxColumnWidth(Pdf pdf, int col)
    {
        float width = 0f;
        for (Row row : rows)
            for (Cell cell : row.getCells())
                if (cell.e() == col && cell.getColumnsSpan() <= 1 && cell.h > width)
                    width = cell.h;
        return width;
    }

    /** The widest fitted width of the cells of column col (0-based) that span one column. */
    public float getMinColumnWidth(Pdf pdf, int col)
    {
        float width = 0f;
        for (Row row : rows)
            for (Cell cell : row.getCells())
                if (cell.e() == col && cell.getColumnsSpan() <= 1 && cell.getFitWidth() > width)
                    width = cell.getFitWidth();
        return width;
    }

    /** Sets the laid-out width of column col (0-based). */
    public void setColumnWidth(int col, float width)
    {
        columnWidthList.set(col + 1, width);
    }

    /** The laid-out height: the sum of the row heights and the table's top and bottom margins. */
    public float getHeight(Pdf pdf)
    {
        float height = 0f;
        for (Row row : rows)
            height += row.c();
        if (getMargin() != null)
            height += getMargin().getTop() + getMargin().getBottom();
        return height;
    }

    /** Set while the table's cell texts are laid out for measuring: segments keep no x of their own. */
    public boolean T;

    public void d(boolean value)
    {
        inlineOnly = value;
    }
}
