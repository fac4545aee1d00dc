package internal;

import aspose.pdf.RectData;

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
}
