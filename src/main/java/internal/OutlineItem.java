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
    /** The page the item goes to and how it is shown (0 XYZ with top, 1 Fit, 2 FitH, 3 FitV, 4 FitB). */
    AnnotationInfo.Destination destination = new AnnotationInfo.Destination();
    /** The actions run after going to the page (the bookmark's actions). */
    com.aspose.ms.System.a.a_2 nextActions;
}
