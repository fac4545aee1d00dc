package com.aspose.h.f.recording;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The device context a WMF plays on: the picture (device), the current drawing state, the
 * current point and text position, the object table and the saved states.
 */
public final class MetafileContext
{
	final PageSource device;
	FontMetrics2 fontMetrics = new FontMetrics2();
	PointF textPosition = new PointF();
	PointF currentPoint = new PointF();
	final List<Object> objects = new ArrayList<Object>();
	private final Deque<FontMetrics2> saved = new ArrayDeque<FontMetrics2>();
	private SizeF viewportSize = new SizeF();

	public MetafileContext(PageSource device)
	{
		this.device = device;
	}

	void setViewportSize(SizeF size)
	{
		viewportSize = size;
	}

	SizeF getViewportSize()
	{
		return viewportSize;
	}

	void updateTextPosition(PointF position)
	{
		position.copyTo(textPosition);
	}

	void moveTo(PointF point)
	{
		currentPoint = point.copy();
		textPosition = point.copy();
	}

	void save()
	{
		saved.push(fontMetrics.copy());
	}

	void restore()
	{
		if (!saved.isEmpty())
			fontMetrics = saved.pop();
	}

	/**
	 * Puts an object in the first free slot of the table, as GDI does.
	 */
	void addObject(Object value)
	{
		int free = objects.indexOf(null);
		if (free < 0)
			objects.add(value);
		else
			objects.set(free, value);
	}

	/**
	 * WMF polygon fill mode (1 ALTERNATE, 2 WINDING) to the scene's (0 even-odd, 1 non-zero).
	 */
	static int toFontFlags(int polyFillMode)
	{
		return polyFillMode == 2 ? 1 : 0;
	}
}
