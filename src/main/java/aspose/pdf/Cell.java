package aspose.pdf;

/**
 * Cell of the document object model.
 */
public class Cell implements Cloneable
{
    public Cell()
    {
    }

    /** A cell of row. */
    public Cell(Row row)
    {
        this.row = row;
        this.table = row.getParentTable();
    }

    private int alignment;

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    private int backgroundAlignment;

    public int getBackgroundAlignment()
    {
        return backgroundAlignment;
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

    private String backgroundImageFile;

    public String getBackgroundImageFile()
    {
        return backgroundImageFile;
    }

    public void setBackgroundImageFile(String value)
    {
        backgroundImageFile = value;
    }

    private int backgroundImageType;

    public int getBackgroundImageType()
    {
        return backgroundImageType;
    }

    public void setBackgroundImageType(int value)
    {
        backgroundImageType = value;
    }

    private Shape backgroundShape;

    public Shape getBackgroundShape()
    {
        return backgroundShape;
    }

    private BorderInfo border = new BorderInfo();

    public BorderInfo getBorder()
    {
        return border;
    }

    public void setBorder(BorderInfo value)
    {
        border = value;
        a = true;
    }

    private int columnsSpan = 1;

    public int getColumnsSpan()
    {
        return columnsSpan;
    }

    public void setColumnsSpan(int value)
    {
        columnsSpan = value;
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

    private float fitWidth;

    public float getFitWidth()
    {
        return fitWidth;
    }

    public void setFitWidth(float value)
    {
        fitWidth = value;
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

    /** How the cell takes part in the layout. */
    public static final class LayoutInfo
    {
        /** The cell is not drawn (its background, border and paragraphs are skipped). */
        public boolean hidden;
    }

    private LayoutInfo layoutInfo = new LayoutInfo();

    public LayoutInfo getLayoutInfo()
    {
        return layoutInfo;
    }

    private float leftPosition;

    public float getLeftPosition()
    {
        return leftPosition;
    }

    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private MarginInfo padding = new MarginInfo();

    public MarginInfo getPadding()
    {
        return padding;
    }

    public void setPadding(MarginInfo value)
    {
        padding = value;
    }

    private Paragraphs paragraphs = new Paragraphs();

    public Paragraphs getParagraphs()
    {
        return paragraphs;
    }

    public void setParagraphs(Paragraphs value)
    {
        paragraphs = value;
    }

    private Row row;

    public Row getRow()
    {
        return row;
    }

    public void setRow(Row value)
    {
        row = value;
    }

    private int rowSpan = 1;

    public int getRowSpan()
    {
        return rowSpan;
    }

    public void setRowSpan(int value)
    {
        rowSpan = value;
    }

    private Table table;

    public Table getTable()
    {
        return table;
    }

    public void setTable(Table value)
    {
        table = value;
    }

    private float topPosition;

    public float getTopPosition()
    {
        return topPosition;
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

    private int verticalTextRotationAngle;

    public int getVerticalTextRotationAngle()
    {
        return verticalTextRotationAngle;
    }

    public void setVerticalTextRotationAngle(int value)
    {
        verticalTextRotationAngle = value;
    }

    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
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

    /** The cell's content is turned. */
    public boolean rotated;
    /** The cell's alignment applies even to paragraphs that have their own. */
    public boolean forceAlignment;

    // ---- the layout's names ----

    /** The table of the cell. */
    public Table i()
    {
        return table;
    }

    /** The row of the cell. */
    public Row j()
    {
        return row;
    }

    /** The left of the laid-out cell. */
    public float b()
    {
        return leftPosition;
    }

    public void a(float value)
    {
        leftPosition = value;
    }

    /** The top of the laid-out cell. */
    public float c()
    {
        return topPosition;
    }

    public void b(float value)
    {
        topPosition = value;
    }

    /** The laid-out width. */
    public float f()
    {
        return width;
    }

    public void c(float value)
    {
        width = value;
    }

    /** The laid-out height. */
    public float g()
    {
        return height;
    }

    public void d(float value)
    {
        height = value;
    }

    /** The grid column the cell starts in (the cell matrix sets it). */
    public int d_3;

    /** {@code d_3} under the layout's name. */
    public int e()
    {
        return d_3;
    }

    /** Sets the grid column (the cell matrix's name). */
    public void b(int value)
    {
        d_3 = value;
    }

    private float contentShift;

    /** How far the content is moved down by the vertical alignment. */
    public float h()
    {
        return contentShift;
    }

    public void e(float value)
    {
        contentShift = value;
    }

    private MarginInfo borderMargin = new MarginInfo();

    /** The room the borders take on each side (half their line widths). */
    public MarginInfo a()
    {
        return borderMargin;
    }

    /** The natural (unwrapped) width of the content. */
    public float h;

    public void a(Table value)
    {
        table = value;
    }

    public void a(Row value)
    {
        row = value;
    }

    private boolean placeholder;

    /** Marks the cell as a placeholder the layout removes. */
    public void b(boolean value)
    {
        placeholder = value;
    }

    /** The cell's own border was set (it is not taken from the row or table). */
    public boolean a;

    /** The row offset has been applied to the cell (drawing it again does not shift it twice). */
    public boolean i;

    /** A copy of the cell's own settings (border, margins, padding, text info) with no paragraphs. */
    public Object deepClone()
    {
        Cell clone;
        try
        {
            clone = (Cell) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        if (border != null)
            clone.border = (BorderInfo) border.deepClone();
        if (defaultCellTextInfo != null)
            clone.defaultCellTextInfo = (TextInfo) defaultCellTextInfo.deepClone();
        if (margin != null)
            clone.margin = (MarginInfo) margin.deepClone();
        if (padding != null)
            clone.padding = (MarginInfo) padding.deepClone();
        if (borderMargin != null)
            clone.borderMargin = (MarginInfo) borderMargin.deepClone();
        clone.paragraphs = new Paragraphs();
        return clone;
    }

    /** {@link #deepClone()} with the paragraphs too (texts copied, other paragraphs shared). */
    public Object completeClone()
    {
        Cell clone = (Cell) deepClone();
        if (paragraphs == null)
        {
            clone.paragraphs = null;
            return clone;
        }
        for (int i = 0; i < paragraphs.size(); i++)
        {
            Paragraph p = paragraphs.get_Item(i);
            clone.paragraphs.add(p instanceof Text ? (Paragraph) ((Text) p).completeClone() : p);
        }
        return clone;
    }

    /** The cell's padding already holds its half-border shares (applied once). */
    public boolean c;

    /** The cell's text was turned for its vertical rotation angle (done once). */
    public boolean e;

    /** The cell's vertical alignment was given, so the row's does not replace it. */
    public boolean g;

    /** The cell's position in its row (from 1; cells before it that span columns count once). */
    public int d()
    {
        return j() == null ? 1 : j().getCells().indexOf(this) + 1;
    }

    private boolean excludedFromFit;

    /** The cell is left out when column widths are fitted to the content. */
    public boolean l()
    {
        return excludedFromFit;
    }

    private boolean alignedOnFirstLine;

    /** Top-aligned cells of the row line up their first baselines. */
    public boolean k()
    {
        return alignedOnFirstLine;
    }

    /** The distance from the cell's top to the baseline of its first line. */
    public float a(internal.ContentWriter writer)
    {
        float top = getPadding() == null ? 0f : getPadding().getTop();
        if (getParagraphs() == null || getParagraphs().size() == 0)
            return top;
        Paragraph first = getParagraphs().get_Item(0);
        if (first.getMargin() != null)
            top += first.getMargin().getTop();
        if (first instanceof Text && ((Text) first).getSegments() != null && ((Text) first).getSegments().size() != 0)
        {
            TextInfo info = ((Text) first).getSegments().get_Item(0).getTextInfo();
            top += info.getFontSize() * (1f + writer.getDescent(writer.getFontIndex(info)));
        }
        return top;
    }
}
