package aspose.pdf;

/**
 * List of Segment objects.
 */
public class Segments extends com.aspose.ms.System.Collections.Generic.List<Segment>
{
    /** Inserts item at index. */
    public void insert(int index, Segment item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
