package aspose.pdf;

/**
 * List of Shape objects.
 */
public class Shapes extends com.aspose.ms.System.Collections.Generic.List<Shape>
{
    /** Inserts item at index. */
    public void insert(int index, Shape item)
    {
        insertItem(index, item);
    }

    /** Inserts item at index. */
    public void addItem(int index, Shape item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }
}
