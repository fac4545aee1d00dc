package aspose.pdf;

/**
 * List of Paragraph objects.
 */
public class Paragraphs extends com.aspose.ms.System.Collections.Generic.List<Paragraph>
{
    /** Adds paragraph at the end. */
    public void a(Paragraph paragraph)
    {
        add(paragraph);
    }

    /** Inserts paragraph at index. */
    public void a(int index, Paragraph paragraph)
    {
        insert(index, paragraph);
    }

    /** The paragraph whose ID is id, or null. */
    public Paragraph a(String id)
    {
        if (id == null)
            return null;
        for (int i = 0; i < size(); i++)
        {
            if (id.equals(get_Item(i).getID()))
                return get_Item(i);
        }
        return null;
    }

    /** The paragraph that follows paragraph in this list, or null. */
    public Paragraph b(Paragraph paragraph)
    {
        int i = indexOf(paragraph);
        return i >= 0 && i + 1 < size() ? get_Item(i + 1) : null;
    }

    /** Adds paragraph at the end. */
    public void append(Paragraph paragraph)
    {
        add(paragraph);
    }

    /** Inserts item at index. */
    public void insert(int index, Paragraph item)
    {
        insertItem(index, item);
    }

    public int getCount()
    {
        return size();
    }

    /** Inserts {@code item} after {@code after} (at the end when {@code after} is not in the list). */
    public void insert(Paragraph after, Paragraph item)
    {
        int index = indexOf(after);
        if (index < 0)
            add(item);
        else
            insert(index + 1, item);
    }

    /** Links each paragraph to the one after it (D; null for the last), as margin collapsing reads them. */
    public void b()
    {
        for (int i = 0; i < size(); i++)
            get_Item(i).D = i + 1 < size() ? get_Item(i + 1) : null;
    }

    /** Moves paragraph and the ones after it to the end of target, in their order. */
    public void a(Paragraph paragraph, Paragraphs target)
    {
        int index = indexOf(paragraph);
        if (index < 0)
            return;
        while (size() > index)
        {
            target.add(get_Item(index));
            removeAt(index);
        }
    }

    /** {@link #insert(Paragraph, Paragraph)} under the image layout's name: item goes after paragraph. */
    public void a(Paragraph paragraph, Paragraph item)
    {
        insert(paragraph, item);
    }
}
