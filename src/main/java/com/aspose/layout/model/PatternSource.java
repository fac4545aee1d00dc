/*
 * Holds one paragraph's layout values behind plain getters and setters. A paragraph built from
 * another starts with a copy of that one's spacing, margin, indent and alignment values but gets
 * its own empty run list. Because the values are primitives, later setter calls on either
 * paragraph leave the other unchanged.
 */
package com.aspose.layout.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A paragraph of the layout model: spacing, margins, indent, alignment and its text runs
 * ({@link ScaledPathContext}). A paragraph made from another keeps that one's settings and refers
 * to it in {@link #paragraph}.
 */
public class PatternSource
{
    public final PatternSource paragraph;
    /**
     * Each paragraph owns its own list. getItems returns this live list, so callers add runs to it
     * directly.
     */
    private final ArrayList items = new ArrayList();
    private float spaceAfter;
    private float spaceBefore;
    private float rightMargin;
    private float leftMargin;
    private float textIndent;
    private float topMargin;
    private int alignment;

    public PatternSource()
    {
        paragraph = null;
    }

    /**
     * A null source acts like the no-argument constructor: every value stays 0 and paragraph is
     * null.
     */
    public PatternSource(PatternSource paragraph)
    {
        this.paragraph = paragraph;
        if (paragraph != null)
        {
            spaceAfter = paragraph.spaceAfter;
            spaceBefore = paragraph.spaceBefore;
            rightMargin = paragraph.rightMargin;
            leftMargin = paragraph.leftMargin;
            textIndent = paragraph.textIndent;
            topMargin = paragraph.topMargin;
            alignment = paragraph.alignment;
        }
    }

    public ArrayList getItems()
    {
        return items;
    }

    public float getSpaceAfter()
    {
        return spaceAfter;
    }

    public void setSpaceAfter(float value)
    {
        spaceAfter = value;
    }

    public float getSpaceBefore()
    {
        return spaceBefore;
    }

    public void setSpaceBefore(float value)
    {
        spaceBefore = value;
    }

    public float getRightMargin()
    {
        return rightMargin;
    }

    public void setRightMargin(float value)
    {
        rightMargin = value;
    }

    public float getLeftMargin()
    {
        return leftMargin;
    }

    public void setLeftMargin(float value)
    {
        leftMargin = value;
    }

    public float getTextIndent()
    {
        return textIndent;
    }

    public void setTextIndent(float value)
    {
        textIndent = value;
    }

    public float getTopMargin()
    {
        return topMargin;
    }

    public void setTopMargin(float value)
    {
        topMargin = value;
    }

    public int getAlignment()
    {
        return alignment;
    }

    /**
     * The alignment code is stored as given, with no range check.
     */
    public void setAlignment(int value)
    {
        alignment = value;
    }
}
