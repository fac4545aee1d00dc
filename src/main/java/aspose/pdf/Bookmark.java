package aspose.pdf;

/**
 * Bookmark of the document object model.
 */
public class Bookmark
{
    private Bookmarks childBookmarks = new Bookmarks();

    public Bookmarks getChildBookmarks()
    {
        return childBookmarks;
    }

    public void setChildBookmarks(Bookmarks value)
    {
        childBookmarks = value;
    }

    private boolean expanded;

    public boolean isExpanded()
    {
        return expanded;
    }

    public void isExpanded(boolean value)
    {
        expanded = value;
    }

    private String linkParagraphID;

    public String getLinkParagraphID()
    {
        return linkParagraphID;
    }

    public void setLinkParagraphID(String value)
    {
        linkParagraphID = value;
    }

    private int pageNumber;

    public int getPageNumber()
    {
        return pageNumber;
    }

    public void setPageNumber(int value)
    {
        pageNumber = value;
    }

    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    private float yPosition;

    public float getYPosition()
    {
        return yPosition;
    }

    public void setYPosition(float value)
    {
        yPosition = value;
    }

    /** The actions the bookmark runs (link actions and the numbers of viewer menu items, in the order read); null when none. */
    public com.aspose.ms.System.a.a_2 a;

    /** Adds an action run when the bookmark is chosen. */
    public void addLinkAction(LinkAction action)
    {
        if (a == null)
            a = new com.aspose.ms.System.a.a_2();
        a.add(action);
    }
}
