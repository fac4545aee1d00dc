/*
 * Holds the settings of an attachment or note that sits in the paragraph flow: the attached file
 * by name, type or stream, its icon type and colour, and a note's heading, content, icon, open
 * state and window position. Each member is a plain field with an accessor pair and no checks, so
 * setters store null, zero or negative values as given. Fields left unset read as null, 0 or
 * false, except the border style.
 */
package aspose.pdf;

/**
 * A file attachment or note placed in the paragraph flow.
 */
public class Attachment extends Paragraph
{
    private String attachedFileName;

    public String getAttachedFileName()
    {
        return attachedFileName;
    }

    public void setAttachedFileName(String value)
    {
        attachedFileName = value;
    }

    private String attachedFileType;

    public String getAttachedFileType()
    {
        return attachedFileType;
    }

    public void setAttachedFileType(String value)
    {
        attachedFileType = value;
    }

    private int attachmentType;

    public int getAttachmentType()
    {
        return attachmentType;
    }

    public void setAttachmentType(int value)
    {
        attachmentType = value;
    }

    /**
     * Each attachment starts with its own GraphInfo, so editing one attachment's border style
     * leaves the others alone; setBorderStyle swaps the object in, null included.
     */
    private GraphInfo borderStyle = new GraphInfo();

    public GraphInfo getBorderStyle()
    {
        return borderStyle;
    }

    public void setBorderStyle(GraphInfo value)
    {
        borderStyle = value;
    }

    private int fileIconType;

    public int getFileIconType()
    {
        return fileIconType;
    }

    public void setFileIconType(int value)
    {
        fileIconType = value;
    }

    private Color iconColor;

    public Color getIconColor()
    {
        return iconColor;
    }

    public void setIconColor(Color value)
    {
        iconColor = value;
    }

    private String noteContent;

    public String getNoteContent()
    {
        return noteContent;
    }

    public void setNoteContent(String value)
    {
        noteContent = value;
    }

    private String noteHeading;

    public String getNoteHeading()
    {
        return noteHeading;
    }

    public void setNoteHeading(String value)
    {
        noteHeading = value;
    }

    private int noteIconType;

    public int getNoteIconType()
    {
        return noteIconType;
    }

    public void setNoteIconType(int value)
    {
        noteIconType = value;
    }

    private boolean noteOpen;

    public boolean isNoteOpen()
    {
        return noteOpen;
    }

    /**
     * This setter has the same name as the getter and differs only by its boolean parameter.
     */
    public void isNoteOpen(boolean value)
    {
        noteOpen = value;
    }

    private RectangleArea noteWindowPosition;

    public RectangleArea getNoteWindowPosition()
    {
        return noteWindowPosition;
    }

    public void setNoteWindowPosition(RectangleArea value)
    {
        noteWindowPosition = value;
    }

    private int noteWindowPositioningType;

    public int getNoteWindowPositioningType()
    {
        return noteWindowPositioningType;
    }

    public void setNoteWindowPositioningType(int value)
    {
        noteWindowPositioningType = value;
    }

    private com.aspose.ms.System.d.p attachedStream;

    /** The attached file's data when it is given as a stream (then the file name and type may be left out). */
    public com.aspose.ms.System.d.p a()
    {
        // Returns the stored stream object itself, or null when none is held.
        return attachedStream;
    }
}
