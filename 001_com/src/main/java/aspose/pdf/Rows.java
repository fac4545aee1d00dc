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

    public int getCount()
    {
        return size();
    }
}
