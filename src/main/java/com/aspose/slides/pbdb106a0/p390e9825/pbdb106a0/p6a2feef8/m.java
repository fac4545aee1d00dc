/*
 * Re-renders an image from a list of fill properties. do__2 does nothing on a null or empty list;
 * otherwise collect sorts the items into four instance slots, applyPoints passes two points to the
 * image when the transform slot is filled, and applyImage redraws the image with a brush type and
 * center taken from the slots. The slots are reset at the start of each collect, so the apply
 * steps must follow it in the same call.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.p6a2feef8;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.pbdb106a0.pa5e0ff62.ac;
import com.aspose.slides.pbdb106a0.pa5e0ff62.w;
import com.aspose.slides.pbdb106a0.v;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

public class m implements u
{
	public void do__2(com.aspose.slides.pbdb106a0.pa2137a2a.s image, com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e context, ArrayList fillProperties)
	{
		if (isEmpty(fillProperties))
		{
			return;
		}

		collect(context, fillProperties);

		applyPoints(image);
		applyImage(image);
	}

	private static boolean isEmpty(ArrayList fillProperties)
	{
		return fillProperties == null || fillProperties.size() == 0;
	}

	private void collect(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e context, ArrayList fillProperties)
	{
		this.context = context;
		this.gradient = null;
		this.solid = null;
		this.focus = null;
		this.transform = null;

		// Each item is tried against h, o, q and k in that order and lands only in the first type
		// it matches; a later item of the same type overwrites an earlier one.
		Iterator enumerator = x.for_(fillProperties);

		while (enumerator.hasNext())
		{
			t property = (t) enumerator.next();

			// The Class is looked up once and cached in a static field for later items and calls.
			h next = (h) com.aspose.ms.lang.Operators.as(property, (gradientType == null ? (gradientType = new h[0].getClass().getComponentType()) : gradientType));

			if (next != null)
			{
				gradient = next;
				continue;
			}

			o solidNext = (o) com.aspose.ms.lang.Operators.as(property, (solidType == null ? (solidType = new o[0].getClass().getComponentType()) : solidType));

			if (solidNext != null)
			{
				solid = solidNext;
				continue;
			}

			q focusNext = (q) com.aspose.ms.lang.Operators.as(property, (focusType == null ? (focusType = new q[0].getClass().getComponentType()) : focusType));

			if (focusNext != null)
			{
				focus = focusNext;
				continue;
			}

			k transformNext = (k) com.aspose.ms.lang.Operators.as(property, (transformType == null ? (transformType = new k[0].getClass().getComponentType()) : transformType));

			if (transformNext != null)
			{
				transform = transformNext;
			}
		}
	}

	static Class transformType;

	static Class solidType;

	static Class focusType;

	static Class gradientType;

	private void applyPoints(com.aspose.slides.pbdb106a0.pa2137a2a.s image)
	{
		if (transform == null)
		{
			return;
		}

		image.do__7(new com.aspose.slides.pbdb106a0.pa2137a2a.e[] {
			toPoint(transform.do__2()),
			toPoint(transform.if__2())
		}
		);
	}

	private com.aspose.slides.pbdb106a0.pa2137a2a.e toPoint(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pf4dd765c.i locate)
	{
		return locate.do__3(context.for_(), context.int_());
	}

	private void applyImage(com.aspose.slides.pbdb106a0.pa2137a2a.s image)
	{
		// The format is taken from the image before any change, and encode writes the new data in
		// that format.
		int format = ac.do__2(image.for_());
		com.aspose.slides.pbdb106a0.p883e881b.a_2 alg = null;
		try
		{
			// The a_2 is built while the points from applyPoints are still set on the image; they
			// are cleared right after. alg is disposed in finally, also when encoding throws.
			alg = new com.aspose.slides.pbdb106a0.p883e881b.a_2(image);
			image.do__7(null);
			alg.do__19(createFillSettings());
			image.do__5(encode(alg, format));
		}
		finally
		{
			if (alg != null)
			{
				alg.dispose();
			}
		}
	}

	private static byte[] encode(com.aspose.slides.pbdb106a0.p883e881b.a_2 alg, int format)
	{
		MemoryStream stream = null;
		try
		{
			stream = new MemoryStream();
			alg.do__10(stream, format);
			return v.if__4(stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	private w createFillSettings()
	{
		int type = getBrushType();
		float x = getCenterX();
		float y = getCenterY();
		return new w(type, x, y);
	}

	private int getBrushType()
	{
		if (gradient != null)
		{
			// Gradient outranks solid: with both present the type is 2, with neither it is 0.
			return 2;
		}
		if (solid != null)
		{
			return 1;
		}
		return 0;
	}

	private float getCenterX()
	{
		if (focus == null)
		{
			// Without a focus property the center defaults to the middle, 0.5.
			return 0.5f;
		}

		return normalize(focus.do__2());
	}

	private float getCenterY()
	{
		if (focus == null)
		{
			return 0.5f;
		}

		return normalize(focus.if__2());
	}

	// Maps a value from [-1, 1] to [0, 1].
	private static float normalize(com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa2137a2a.f focus)
	{
		// Example: 0.2 gives 0.6 and -1 gives 0; values outside the range are not clamped, so 3
		// gives 2.
		double x = focus.if__2();
		return ((float) x + 1.0f) / 2.0f;
	}

	private com.aspose.slides.pbdb106a0.p390e9825.pbdb106a0.pa5e0ff62.e context;

	private h gradient;

	private o solid;

	private q focus;

	private k transform;
}
