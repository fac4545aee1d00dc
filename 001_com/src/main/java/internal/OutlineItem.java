package internal;

/** One outline (bookmark) item as the writer keeps it: its object number, its place in the tree and its title. */
final class OutlineItem
{
    int objectId;
    /** Indexes into the catalog's outline entries (0: the root). */
    int parentIndex;
    int firstIndex;
    int lastIndex;
    /** The object numbers of the neighbours (0: none). */
    int prevId;
    int nextId;
    /** Visible descendants; written negative when the item is closed. */
    int count;
    boolean open;
    String title;
    /** The top of the destination on its page. */
    float top;
}
