package aspose.pdf;

/**
 * List of Cell objects.
 */
public class Cells extends com.aspose.ms.System.Collections.Generic.List<Cell>
{
    /** Inserts item at index. */
    public void insert(int index, Cell item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
