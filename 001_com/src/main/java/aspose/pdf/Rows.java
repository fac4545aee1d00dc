package aspose.pdf;

/**
 * List of Row objects.
 */
public class Rows extends com.aspose.ms.System.Collections.Generic.List<Row>
{
    /** Inserts item at index. */
    public void insert(int index, Row item)
    {
        insertItem(index, item);
    }

    private Table table;

    /** Sets the table these rows belong to. */
    public void a(Table value)
    {
        table = value;
    }

    /** Adds row at the end. */
    public void a(Row row)
    {
        add(row);
    }

    public int getCount()
    {
        return size();
    }
}
