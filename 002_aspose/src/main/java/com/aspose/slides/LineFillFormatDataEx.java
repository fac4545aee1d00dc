/*
 * Holds a line fill's type, solid color, gradient, pattern and rotate-with-shape flag as values
 * taken from a LineFillFormatEx for a given slide and offset. The constructors start from defaults
 * and call update, which overwrites only what the source defines, so several sources can be
 * layered onto one instance.
 */
package com.aspose.slides;

import java.awt.Color;

public class LineFillFormatDataEx implements ais {

	/// fill type
	byte fillType = -1;

	/// solid fill description
	com.aspose.ms.System.Drawing.Color solidFill = new com.aspose.ms.System.Drawing.Color();

	/// gradient description
	GradientFormatDataEx gradientFormat = new GradientFormatDataEx();

	/// pattern description
	PatternFormatDataEx patternFormat = new PatternFormatDataEx();

	// whether the fill rotates with the shape
	boolean rotateWithShape = false;

	LineFillFormatDataEx(){}

	// make a copy with brushes having content in the format's slide
	LineFillFormatDataEx(LineFillFormatEx format)
	{
		this();
		// With no explicit slide, the format's own slide is used and the offset is zero in all
		// three components.
		this.update(format, format.getSlide(), new jj(0.0F, 0.0F, 0.0F));
	}

	LineFillFormatDataEx(LineFillFormatEx format,BaseSlideEx slide, jj offset)
	{
		this();
		this.update(format, slide, offset);
	}

	/// copy state of specified object
	void  copyFrom(LineFillFormatEx format,BaseSlideEx slide, jj offset)
	{

		if (format == null)
			return;

		if (format.do__2 != -1)
			this.fillType = format.do__2;

		if (format.if__2 != null)
			format.if__2.for__2(slide, offset).do__12(this.solidFill);

		if (format.int_ != null)
			this.gradientFormat = new GradientFormatDataEx(format.int_, slide, offset);

		if (format.new_ != null)
			this.patternFormat = new PatternFormatDataEx(format.new_, slide, offset);

		if (format.try_ != -1)
			this.rotateWithShape = format.try_ == 1 ;
	}
	/// update format
	/// copies only defined values
	void update(LineFillFormatEx format, BaseSlideEx slide, jj offset)
	{
		if (format == null)
			return;

		// A -1 code or a null reference in the source means undefined, and the current value is
		// kept.
		if (format.do__2 != -1)
			this.fillType = format.do__2;

		// The existing solidFill instance is handed to do__12 and kept rather than reassigned,
		// whereas gradient and pattern below are replaced by new objects built for the slide and
		// offset.
		if (format.if__2 != null)
			format.if__2.for__2(slide, offset).do__12(this.solidFill);

		if (format.int_ != null)
			this.gradientFormat = new GradientFormatDataEx(format.int_, slide, offset);

		if (format.new_ != null)
			this.patternFormat = new PatternFormatDataEx(format.new_, slide, offset);

		// Any defined value other than 1 clears the flag; for example, try_ = 0 gives false.
		if (format.try_ != -1)
			this.rotateWithShape = format.try_ == 1;
	}

	public byte getFillType() 
	{
		return this.fillType;
	}

	com.aspose.ms.System.Drawing.Color  getSolidFill()
	{
		return this.solidFill;
	}

	public Color getSolidFillColor() 
	{
		return this.getSolidFill().bg();
	}

	public GradientFormatDataEx getGradientFormat() 
	{
		return this.gradientFormat;
	}

	public PatternFormatDataEx getPatternFormat() 
	{
		return this.patternFormat;
	}

	public boolean getRotateWithShape()
	{
		return this.rotateWithShape ;
	}

	public boolean equals(Object obj)
	{
        LineFillFormatDataEx f = (obj instanceof LineFillFormatDataEx)?(LineFillFormatDataEx)obj:null;
		if (f == null)
			return false;

		if (this.fillType != f.fillType)
			return false;

		// Only members of the active type are compared: rotateWithShape counts for gradient and
		// pattern but not solid, and two matching -1 or unknown types fall to the default branch
		// and compare equal whatever else they hold.
		switch (this.fillType)
		{
			case 1:{ // solid
				return com.aspose.ms.System.Drawing.Color.do__10(this.solidFill, f.solidFill);
			}case 2:{ // gradient
				return this.gradientFormat.equals(f.gradientFormat) && this.rotateWithShape == f.rotateWithShape ;
            }case 3:{ // pattern
				return this.patternFormat.equals(f.patternFormat) && this.rotateWithShape == f.rotateWithShape;
            }default:{
				return true;
            }
		}
	}

	public int hashCode()
	{
		// A constant hash keeps every pair that equals accepts in the same bucket, since equals
		// ignores members outside the active fill type.
		return 23453;
	}

}
