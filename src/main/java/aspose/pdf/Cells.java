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

    private Row row;

    /** Sets the row these cells belong to. */
    public void a(Row value)
    {
        row = value;
    }

    /** Adds a new cell (of the row these cells belong to) at the end and returns it. */
    public Cell add()
    {
        Cell cell = row != null ? new Cell(row) : new Cell();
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
