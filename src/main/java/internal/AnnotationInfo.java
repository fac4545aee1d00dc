package internal;

import aspose.pdf.RectData;
import aspose.pdf.TextInfo;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.d.p;

/** An annotation of the page being written; the page keeps them as a chain. */
class AnnotationInfo
{
    AnnotationInfo next;

    AnnotationInfo getNext()
    {
        return next;
    }

    /** The annotation kind (5 file attachment, 6 a field with widgets, 13-15 circle/square/line notes …). */
    int type;

    int getType()
    {
        return type;
    }

    /** The object number (0 until reserved). */
    int objectId;

    int getObjectId()
    {
        return objectId;
    }

    void setObjectId(int value)
    {
        objectId = value;
    }

    /** The object number of its popup. */
    int popupId;

    int getPopupId()
    {
        return popupId;
    }

    /** The object numbers of the further widgets of a field. */
    int[] widgetIds;

    RectData bounds;

    RectData popupRect;

    RectData getPopupRect()
    {
        return popupRect;
    }

    boolean open;

    boolean isOpen()
    {
        return open;
    }

    /** Border and colour; these defaults need no entries in the file. */
    int borderStyle = 3;
    float borderWidth = 1.0F;
    float dashLength = 3.0F;
    float gapLength = 3.0F;
    float colorRed;
    float colorGreen;
    float colorBlue;

    /** Where a link goes: the page index and how it is shown (0 with left/top, 1 fit …). */
    static final class Destination
    {
        int page;
        int type;

        int getPage()
        {
            return page;
        }

        int getType()
        {
            return type;
        }
    }

    /** A fixed size (the attachment icon's width and height). */
    static final class Dimensions
    {
        float FixedWidth;
        float FixedHeight;
    }

    RectData getRect()
    {
        return bounds;
    }

    /** The model note the annotation was made from (a LineAnnot, CircleNote, SquareNote …). */
    Object note;

    Object getNote()
    {
        return note;
    }

    TextInfo textInfo;

    TextInfo getTextInfo()
    {
        return textInfo;
    }

    Destination destination = new Destination();

    Destination getDestination()
    {
        return destination;
    }

    /** The left and top of the destination view, -1 when not given. */
    float destLeft = -1.0F;
    float destTop = -1.0F;

    float getDestLeft()
    {
        return destLeft;
    }

    float getDestTop()
    {
        return destTop;
    }

    String contents;

    String getContents()
    {
        return contents;
    }

    String title;

    String getTitle()
    {
        return title;
    }

    /** The link's file, URL or script, or the attached file's path. */
    String target;

    String getTarget()
    {
        return target;
    }

    void setTarget(String value)
    {
        target = value;
    }

    boolean newWindow;

    boolean isNewWindow()
    {
        return newWindow;
    }

    int iconIndex;

    int getIconIndex()
    {
        return iconIndex;
    }

    String mimeType;

    String getMimeType()
    {
        return mimeType;
    }

    /** The attached file's data when it is not read from {@code target}. */
    p fileStream;

    p getFileStream()
    {
        return fileStream;
    }

    /** The object number of the embedded file stream. */
    int fileId;

    int getFileId()
    {
        return fileId;
    }

    void setFileId(int value)
    {
        fileId = value;
    }

    Dimensions dimensions = new Dimensions();

    /** The actions run after this one. */
    a_2 nextActions;

    /** The widgets of a field. */
    a_2 widgets = new a_2();

    a_2 getWidgets()
    {
        return widgets;
    }

    /** The popup of a note (null when it has none). */
    Object popup;
}
