package aspose.pdf;

/**
 * List of JavaScript objects.
 */
public class JavaScripts extends com.aspose.ms.System.Collections.Generic.List<JavaScript>
{
    /** Inserts item at index. */
    public void insert(int index, JavaScript item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
