/*
 * Captures a line's full appearance (fill, width, dash, cap, style, alignment, join, miter limit
 * and both arrowheads) as a comparable snapshot of a LineFormatEx resolved against a slide and
 * offset. copyFrom takes every style value from the source, while update merges only the values
 * the source defines, so a caller can start from a base format and layer overrides on top. The
 * fill lives in a LineFillFormatDataEx that is merged or replaced depending on its type, and
 * equals compares the captured values.
 */
package com.aspose.slides;

public class LineFormatDataEx implements aje {

	// fill description
	private LineFillFormatDataEx fillFormat;

	/**
	 * These defaults hold until copyFrom or update supplies values, and update keeps them wherever
	 * the source reports -1 or NotDefined.
	 */
	private double width = 0.75;
	private byte dashStyle = 0;
	private float[] customDashPattern = null;
	private byte capStyle = 2;
	private byte style = LineStyleEx.Single;
	private byte alignment = 0;
	private byte joinStyle = LineJoinStyleEx.Miter;
	private float miterLimit = 10.0f;
	private byte beginArrowheadStyle = 0;
	private byte endArrowheadStyle = 0;
	private byte beginArrowheadWidth = 1;
	private byte endArrowheadWidth = 1;
	private byte beginArrowheadLength = 1;
	private byte endArrowheadLength = 1;

	LineFormatDataEx()
	{
		this.fillFormat = new LineFillFormatDataEx();
	}
	
	LineFormatDataEx(LineFormatEx format, BaseSlideEx slide, jj offset)
	{
		this();
		this.copyFrom(format, slide, offset);
	}

	/// copy state of specified object
	void  copyFrom(LineFormatEx format, BaseSlideEx slide, jj offset)
	{
		// A null source resets only the fill; width, dash and the other members keep their
		// previous values.
		if (format == null)
		{
			this.fillFormat = new LineFillFormatDataEx();
			return;
		}

		// The fill goes through update, so fill members the source leaves undefined keep what this
		// instance already held, unlike the unconditional assignments below.
		this.fillFormat.update(format.getFillFormat(), slide, offset);

		this.dashStyle = format.getDashStyle() ;
		this.width = format.getWidth() ;
		this.capStyle = format.getCapStyle() ;
		this.style = format.getStyle() ;
		this.alignment = format.getAlignment() ;
		this.joinStyle = format.getJoinStyle() ;
		this.miterLimit = format.getMiterLimit() ;
		this.beginArrowheadStyle = format.getBeginArrowheadStyle() ;
		this.endArrowheadStyle = format.getEndArrowheadStyle() ;
		this.beginArrowheadWidth = format.getBeginArrowheadWidth() ;
		this.endArrowheadWidth = format.getEndArrowheadWidth() ;
		this.beginArrowheadLength = format.getBeginArrowheadLength() ;
		this.endArrowheadLength = format.getEndArrowheadLength() ;
	}

	/// update format
	/// copies only defined values
	void update(LineFormatEx format, BaseSlideEx slide, jj offset)
	{
		if (format == null)
			return;

		// An undefined source fill leaves the current fill alone. For example, a current fill of
		// type 1 (solid) and a source of type 2 (gradient) build a fresh LineFillFormatDataEx and
		// drop the old color, while matching types merge member by member instead.
		if (format.getFillFormat().getFillType() != -1)
		{
			// update fill only if it has the same type
			if (this.fillFormat.getFillType() == format.getFillFormat().getFillType())
				this.fillFormat.update(format.getFillFormat(), slide, offset);
			else
				this.fillFormat = new LineFillFormatDataEx(format.getFillFormat(), slide, offset);	// replace
		}

		if (format.getDashStyle() != -1)
			this.dashStyle = format.getDashStyle() ;

		// Width and miter limit have no -1 marker, so DoubleExtensions.for_ and
		// SingleExtensions.for_ decide whether the source value is skipped.
		if (!com.aspose.ms.System.DoubleExtensions.for_(format.getWidth()))
			this.width = format.getWidth();

		if (format.getCapStyle() != -1)
			this.capStyle = format.getCapStyle();

		if (format.getStyle() != LineStyleEx.NotDefined)
			this.style = format.getStyle();

		if (format.getAlignment() != -1)
			this.alignment = format.getAlignment();

		if (format.getJoinStyle() != LineJoinStyleEx.NotDefined)
			this.joinStyle = format.getJoinStyle();

		if (!com.aspose.ms.System.SingleExtensions.for_(format.getMiterLimit()))
			this.miterLimit = format.getMiterLimit();

		if (format.getBeginArrowheadStyle() != -1)
			this.beginArrowheadStyle = format.getBeginArrowheadStyle();

		if (format.getEndArrowheadStyle() != -1)
			this.endArrowheadStyle = format.getEndArrowheadStyle();

		if (format.getBeginArrowheadWidth() != -1)
			this.beginArrowheadWidth = format.getBeginArrowheadWidth();

		if (format.getEndArrowheadWidth() != -1)
			this.endArrowheadWidth = format.getEndArrowheadWidth();

        if (format.getBeginArrowheadLength() != -1 )
			this.beginArrowheadLength = format.getBeginArrowheadLength() ;

		if (format.getEndArrowheadLength() != -1)
			this.endArrowheadLength = format.getEndArrowheadLength();
	}

	public boolean equals(Object obj)
	{
        // Any object that is not a LineFormatDataEx, including null, gives false; otherwise the
        // typed overload below does the comparison.
        if (obj instanceof LineFormatDataEx)
        {
            return  this.equals((LineFormatDataEx)obj);
        }
        else
            return false;
	}

	/// compares with another instance
	public boolean equals(LineFormatDataEx format)
	{
		if (format == null)
			return false;

		// Width goes through arq.do__3 and miter limit through arq.sameFloat rather than ==. Dash
		// style and the custom dash pattern take no part in equality.
		return this.fillFormat.equals(format.fillFormat)
			&& arq.do__3(this.width, format.width)
			&& this.alignment == format.alignment
			&& this.style == format.style
			&& this.joinStyle == format.joinStyle
			&& this.capStyle == format.capStyle
			&& arq.sameFloat(this.miterLimit, format.miterLimit)
			&& this.getBeginArrowheadStyle() == format.getBeginArrowheadStyle()
			&& this.getBeginArrowheadLength() == format.getBeginArrowheadLength()
			&& this.getBeginArrowheadWidth() == format.getBeginArrowheadWidth()
			&& this.getEndArrowheadStyle() == format.getEndArrowheadStyle()
			&& this.getEndArrowheadLength() == format.getEndArrowheadLength()
			&& this.getEndArrowheadWidth() == format.getEndArrowheadWidth();
	}

	public LineFillFormatDataEx getFillFormat()
	{
		return this.fillFormat;
	}

	public double getWidth()
	{
		return this.width;
	}

	public byte getDashStyle()
	{
		return this.dashStyle;
	}

	/**
	 * The stored array itself is returned, so changes a caller makes to it show up in this
	 * instance.
	 */
	public float[] getCustomDashPattern()
	{
		return this.customDashPattern;
	}

	public byte getCapStyle()
	{
		return this.capStyle;
	}

	public byte getStyle()
	{
		return this.style;
	}

	public byte getAlignment()
	{
		return this.alignment;
	}

	public byte getJoinStyle()
	{
		return this.joinStyle;
	}

	public float getMiterLimit()
	{
		return this.miterLimit;
	}

	public byte getBeginArrowheadStyle()
	{
		return this.beginArrowheadStyle;
	}

	public byte getEndArrowheadStyle()
	{
		return this.endArrowheadStyle;
	}

	public byte getBeginArrowheadWidth()
	{
		return this.beginArrowheadWidth;
	}

	public byte getEndArrowheadWidth()
	{
		return this.endArrowheadWidth;
	}

	public byte getBeginArrowheadLength()
	{
		return this.beginArrowheadLength;
	}

	public byte getEndArrowheadLength()
	{
		return this.endArrowheadLength;
	}

	public int hashCode()
	{
		// A constant hash stays consistent with equals, which compares width and miter limit
		// through arq helpers rather than as exact values.
		return 23456;
	}
}
