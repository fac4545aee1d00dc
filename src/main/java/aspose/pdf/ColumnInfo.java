package aspose.pdf;

/**
 * ColumnInfo of the document object model.
 */
public class ColumnInfo
{

    private int columnCount = 1;

    public int getColumnCount()
    {
        return columnCount;
    }

    private String columnSpacing;

    public String getColumnSpacing()
    {
        return columnSpacing;
    }

    public void setColumnSpacing(String value)
    {
        columnSpacing = value;
    }

    private String columnWidths;

    public String getColumnWidths()
    {
        return columnWidths;
    }

    public void setColumnWidths(String value)
    {
        columnWidths = value;
    }

    public void setColumnCount(int value)
    {
        columnCount = value;
    }

    private int currentColumn;

    /** The column the layout is filling (from 0). */
    public int a()
    {
        return currentColumn;
    }

    public void a(int value)
    {
        currentColumn = value;
    }

    /** The laid-out width of each column. */
    public float[] a;

    /** The laid-out left of each column. */
    public float[] c;
}
