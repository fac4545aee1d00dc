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

    /** Inserts {@code item} after {@code after} (at the end when {@code after} is not in the list). */
    public void insert(Segment after, Segment item)
    {
        int index = indexOf(after);
        if (index < 0)
            add(item);
        else
            insertItem(index + 1, item);
    }

    public int getCount()
    {
        return size();
    }
}
