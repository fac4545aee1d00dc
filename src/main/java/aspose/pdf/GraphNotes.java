package aspose.pdf;

/**
 * List of GraphNote objects.
 */
public class GraphNotes extends com.aspose.ms.System.Collections.Generic.List<GraphNote>
{
    /** Inserts item at index. */
    public void insert(int index, GraphNote item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
