package aspose.pdf;

/**
 * LinkAction of the document object model.
 */
public class LinkAction
{
    private int destinationType;

    public int getDestinationType()
    {
        return destinationType;
    }

    public void setDestinationType(int value)
    {
        destinationType = value;
    }

    private String fileName;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String value)
    {
        fileName = value;
    }

    private int linkActionType;

    public int getLinkActionType()
    {
        return linkActionType;
    }

    public void setLinkActionType(int value)
    {
        linkActionType = value;
    }

    private String linkFile;

    public String getLinkFile()
    {
        return linkFile;
    }

    public void setLinkFile(String value)
    {
        linkFile = value;
    }

    private int linkPageNumber;

    public int getLinkPageNumber()
    {
        return linkPageNumber;
    }

    public void setLinkPageNumber(int value)
    {
        linkPageNumber = value;
    }

    private String menuItems;

    /** The viewer menu items the link runs, as the model's space-separated names. */
    public String getMenuItems()
    {
        return menuItems;
    }

    public void setMenuItems(String value)
    {
        menuItems = value;
    }

    private boolean linkToNewWindow;

    public boolean isLinkToNewWindow()
    {
        return linkToNewWindow;
    }

    public void isLinkToNewWindow(boolean value)
    {
        linkToNewWindow = value;
    }

    /** 0 a file, 1 a page or paragraph, 2 a PDF file, 3 a web address; 4 (the default) no link. */
    private int linkType = 4;

    public int getLinkType()
    {
        return linkType;
    }

    public void setLinkType(int value)
    {
        linkType = value;
    }

    private String targetID;

    public String getTargetID()
    {
        return targetID;
    }

    public void setTargetID(String value)
    {
        targetID = value;
    }

    private String url;

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String value)
    {
        url = value;
    }

    private String webUrl;

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl(String value)
    {
        webUrl = value;
    }

    /** The actions the link runs after its own (menu item numbers, further link actions); null for none. */
    public com.aspose.ms.System.a.a_2 a;
}
