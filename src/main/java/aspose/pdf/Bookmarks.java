package aspose.pdf;

/**
 * List of Bookmark objects.
 */
public class Bookmarks extends com.aspose.ms.System.Collections.Generic.List<Bookmark>
{
    /** Inserts item at index. */
    public void insert(int index, Bookmark item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
