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

    /** Adds cell at the end. */
    public void append(Cell cell)
    {
        add(cell);
    }

    /** Adds a new cell at the end and returns it. */
    public Cell add()
    {
        Cell cell = new Cell();
        add(cell);
        return cell;
    }

    public int getCount()
    {
        return size();
    }

    /** Inserts item after cell (at the end when cell is not in the list). */
    public void insert(Cell cell, Cell item)
    {
        int index = indexOf(cell);
        if (index < 0)
            add(item);
        else
            insertItem(index + 1, item);
    }
}
