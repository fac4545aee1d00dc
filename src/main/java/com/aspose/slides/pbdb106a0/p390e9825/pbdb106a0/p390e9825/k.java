/*
 * Maps path coordinates onto a target size and hands a shared context to other objects to build
 * paths and results. do__3 must run first: it picks the target width and height, falls back to the
 * native size, rejects sizes of zero or below, and derives the per-axis scale factors that do__4
 * and do__5 apply to every coordinate. do__7 changes the context only for the span of one call.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p390e9825;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.slides.pbdb106a0.p390e9825.al;
import com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p883e881b.v;
import com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pf4dd765c.pbdb106a0.ae;
import com.aspose.slides.pbdb106a0.pa2137a2a.n;

public class k implements m
{
	/**
	 * Stores the collaborators only; scaleX and scaleY stay 0 until do__3 runs.
	 */
	public k(double nativeWidth, double nativeHeight, v pathFactory, com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.h source, com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e context, com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p2cbca448.l geometry)
	{
		this.nativeWidth = nativeWidth;
		this.nativeHeight = nativeHeight;
		this.factory = pathFactory;
		this.source = source;
		this.context = context;
		this.geometry = geometry;
	}

	private double width;

	private double height;

	// A value of -1 selects the native size.
	public void do__3(double width, double height)
	{
		this.width = (width != -1) ? width : this.nativeWidth;
		this.height = (height != -1) ? height : this.nativeHeight;
		// The check runs after the fallback, so an explicit 0 or a negative size other than -1
		// fails, and -1 also fails when the native size is not positive.
		if (int_() <= 0)
		{
			throw new com.aspose.ms.System.ArgumentOutOfRangeException("pathWidth");
		}
		if (new_() <= 0)
		{
			throw new com.aspose.ms.System.ArgumentOutOfRangeException("pathHeight");
		}
		// Scale is native over target: native 200 by 100 with do__3(400, -1) gives width 400,
		// height 100, scaleX 0.5 and scaleY 1.
		this.scaleX = if__2() / int_();
		this.scaleY = for_() / new_();
		do__8(PointF.Empty.Clone());
	}

	public PointF do__4(i p)
	{
		return new PointF((float)do__5(p.do__2(), true), (float)do__5(p.if__2(), false));
	}

	public double do__5(b location, boolean horizontal)
	{
		// The location resolves itself against the geometry from byte_, then the axis scale is
		// applied and the product rounded, so a horizontal 300 with scaleX 0.5 gives 150.
		double coord = location.do__2(byte_());
		double scale = horizontal ? scaleX : scaleY;
		return msMath.round(coord * scale);
	}

	public n do__6()
	{
		n path = factory.do__3(case_());
		if (char_())
		{
			path.do__3(2);
		}
		return path;
	}

	public com.aspose.slides.pbdb106a0.pa2137a2a.b do__7(ae startFrame, al mode)
	{
		ae oldStartFrame = case_().int_();
		al oldMode = case_().byte_();

		try
		{
			// Both values are overwritten before source reads the context and restored in finally,
			// so the caller's start frame and mode return even when source throws.
			case_().do__3(startFrame);
			case_().do__6(mode);

			return source.do__3(case_());
		}
		finally
		{
			case_().do__3(oldStartFrame);
			case_().do__6(oldMode);
		}
	}

	private double nativeHeight;

	public double if__2()
	{
		return nativeWidth;
	}

	public double for_()
	{
		return nativeHeight;
	}

	private double nativeWidth;

	private double scaleX;

	private double scaleY;

	public double int_()
	{
		return width;
	}

	public double new_()
	{
		return height;
	}

	private PointF matrix = PointF.Empty.Clone();

	public PointF try_()
	{
		return matrix;
	}

	public void do__8(PointF matrix)
	{
		matrix.do__7(this.matrix);
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e context;

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.h source;

	private v factory;

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p2cbca448.l geometry;

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p2cbca448.l byte_()
	{
		return geometry;
	}

	public com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e case_()
	{
		return context;
	}

	private boolean flag;

	public boolean char_()
	{
		return flag;
	}

	public void do__2(boolean value)
	{
		flag = value;
	}
}
