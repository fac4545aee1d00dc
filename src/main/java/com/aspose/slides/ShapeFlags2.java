/*
 * Mutable holder for per-shape ids, flags and colors; each of its twelve fields has a
 * package-private getter and setter that store values without any checks.
 */
package com.aspose.slides;

class ShapeFlags2
{
    private int id;

    /**
     * Defaults to -2, while the other short ids, bitmapIndex and lineColor default to -1; id,
     * flagsValue and fillColor start at 0 and both booleans at false.
     */
    private short groupId = -2;

    private short layoutId = -1;

    private short textId = -1;

    private short nextId = -1;

    private boolean hasBackground;

    private int flagsValue;

    private int bitmapIndex = -1;

    private int fillColor;

    private int lineColor = -1;

    private short dropShadowId = -1;

    private boolean deleted;

    int getId()
    {
        return id;
    }

    void setId(int id)
    {
        this.id = id;
    }

    short getGroupId()
    {
        return groupId;
    }

    /**
     * The short setters take a short, so a caller holding an int must cast it, and values outside
     * -32768 to 32767 wrap.
     */
    void setGroupId(short groupId)
    {
        this.groupId = groupId;
    }

    short getLayoutId()
    {
        return layoutId;
    }

    void setLayoutId(short layoutId)
    {
        this.layoutId = layoutId;
    }

    short getTextId()
    {
        return textId;
    }

    void setTextId(short textId)
    {
        this.textId = textId;
    }

    short getNextId()
    {
        return nextId;
    }

    void setNextId(short nextId)
    {
        this.nextId = nextId;
    }

    boolean isDeleted()
    {
        return deleted;
    }

    void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    boolean hasBackground()
    {
        return hasBackground;
    }

    void setHasBackground(boolean hasBackground)
    {
        this.hasBackground = hasBackground;
    }


    /**
     * flagsValue is kept as one int; no bits are read or set in this class.
     */
    int getFlagsValue()
    {
        return flagsValue;
    }

    void setFlagsValue(int flagsValue)
    {
        this.flagsValue = flagsValue;
    }

    int getBitmapIndex()
    {
        return bitmapIndex;
    }

    void setBitmapIndex(int bitmapIndex)
    {
        this.bitmapIndex = bitmapIndex;
    }

    int getFillColor()
    {
        return fillColor;
    }

    void setFillColor(int fillColor)
    {
        this.fillColor = fillColor;
    }

    int getLineColor()
    {
        return lineColor;
    }

    void setLineColor(int lineColor)
    {
        this.lineColor = lineColor;
    }

    short getDropShadowId()
    {
        return dropShadowId;
    }

    void setDropShadowId(short dropShadowId)
    {
        this.dropShadowId = dropShadowId;
    }

}
