package aspose.pdf;

/**
 * List of Section objects.
 */
public class Sections extends com.aspose.ms.System.Collections.Generic.List<Section>
{
    /** Inserts item at index. */
    public void insert(int index, Section item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
