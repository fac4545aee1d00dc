package aspose.pdf;

/**
 * The list level formats of a list section, one a level (level 1 is item 0).
 */
public class ListFormatArray
{
    private final java.util.ArrayList<ListLevelFormat> levels = new java.util.ArrayList<ListLevelFormat>();

    /** The number of levels. */
    public int getLength()
    {
        return levels.size();
    }

    /** Adds a level with the default format. */
    public void a()
    {
        levels.add(new ListLevelFormat());
    }

    public ListLevelFormat get_Item(int index)
    {
        return levels.get(index);
    }
}
