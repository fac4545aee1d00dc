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

    /** Adds a new row (of the table these rows belong to) at the end and returns it. */
    public Row add()
    {
        Row row = table != null ? new Row(table) : new Row();
        add(row);
        return row;
    }

    public int getCount()
    {
        return size();
    }

    /** Moves the rows after row (to the end of the list) to the end of target, in their order. */
    public void a(Row row, Rows target)
    {
        int index = indexOf(row);
        if (index < 0)
            return;
        while (size() > index + 1)
        {
            target.add(get_Item(index + 1));
            removeAt(index + 1);
        }
    }
}
