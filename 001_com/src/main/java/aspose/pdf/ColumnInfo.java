package aspose.pdf;

/**
 * ColumnInfo of the document object model.
 */
public class ColumnInfo
{

    private int columnCount;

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
}
