/*
 * Writes PDF graphics-state and painting operators into one content stream: a pen's stroke
 * settings, a brush's colour and a placed image. do__2 first sets the stroke colour through do__4,
 * then pen.for_(), cap and join, and for dashed pens the dash pattern. Pattern brushes and images
 * are registered through the shared resource mapper and then named in the stream. Operators appear
 * in the order the calls are made.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p7cce53cf;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ar;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.at;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ba;

public class j
{
    /**
     * All output goes to this stream, either directly or as the last argument of page.else_()
     * calls; n passes itself here, so a pattern's content is written into that pattern.
     */
    private final com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q page;
    private final at stream;
    private final ar resourceMapper;

    public j(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q page, ar resourceMapper, at stream)
    {
        this.page = page;
        this.resourceMapper = resourceMapper;
        this.stream = stream;
    }

    /// <summary>
    /// Writes stroke of the specified pen onto the page.
    /// </summary>
    public void do__2(com.aspose.slides.pbdb106a0.pa2137a2a.n pen) 
	{
        do__4(pen.byte_(), true);
        
		// pen.for_() is also the dash scale in scaleDashArray, where values below 1 count as 1.
		page.else_().for_(pen.for_(), stream);
		
		int lineCap = getLineCap(pen);

        // The cap goes through if__5; for a dashed pen with cap 0, the miter flag goes through
        // if__5 again below.
        page.else_().if__5(lineCap, stream);
		
		int lineJoin = getLineJoin(pen);

        page.else_().for__2(lineJoin, stream);
        // getLineJoin maps join 3 to 0, so join 3 is the only case that also writes pen.case_()
        // through int_.
        if (pen.try_() == 3)
        {
            page.else_().int_(pen.case_(), stream);
        }

        // Style 0 is the NO_DASH case in getDashArray, so no d operator is written for it.
        if (pen.goto_() != 0)
        {
            int miterFlag = 0;
            if (lineCap == 0)
            {
                miterFlag = getMiterFlag(pen);
                page.else_().if__5(miterFlag, stream);
            }

            // The adjust-by-one step runs when the cap is non-zero or the flag is set; with both 0
            // the pattern is only scaled.
            float[] dash = getDashArray(pen, lineCap != 0 || miterFlag != 0);
            writeDashArray(dash, pen.char_(), stream);
        }
    }

	/**
	 * Writes the PDF d operator: the dash array, a space, the phase formatted by ba.if__6, then d.
	 */
	private static void writeDashArray(float[] array, float start, at stream)
	{
        stream.do__8(array);
        stream.do__4(" ");
        stream.do__4(ba.if__6(start));
        stream.do__4(" d ");
	}

	/// <summary>
	/// Writes brush color onto the page.
	/// </summary>
	public void do__4(com.aspose.slides.pbdb106a0.pa2137a2a.b brush, boolean stroke)
	{
		// Type 0 is cast to r and written as a colour; any other type is registered as a pattern
		// resource and named, with SCN for stroking and scn for filling.
		switch (brush.if__2())
		{
		    case 0:
                writeSolidColor((com.aspose.slides.pbdb106a0.pa2137a2a.r)brush, stroke);
			    break;
            default:
                n pattern = resourceMapper.do__6(brush);
				page.else_().do__5(c.new_(), stroke, stream);
                stream.for__3("/{0} {1}", pattern.goto_(), stroke? "SCN" : "scn");
				break;
		}
	}

    private void writeSolidColor(com.aspose.slides.pbdb106a0.pa2137a2a.r solidBrush, boolean stroke)
    {
		com.aspose.slides.pbdb106a0.pa2137a2a.e color = solidBrush.for_();
		// When page.goto_() holds and the colour's if__2() is below 255, the colour is combined
		// through e.do__6 with a colour of four 255 components before it is written.
		if (page.goto_() && solidBrush.for_().if__2() < 255)
		{
			color = com.aspose.slides.pbdb106a0.pa2137a2a.e.do__6(
						color, 
						new com.aspose.slides.pbdb106a0.pa2137a2a.e(
							255,
							255,
							255, 
							255));
		}

		page.else_().do__6(color, stroke, stream);
	}

    public void do__6(byte[] data, com.aspose.slides.pbdb106a0.pa5e0ff62.x proportions, RectangleF bounds,
            com.aspose.slides.pbdb106a0.pa5e0ff62.o format, boolean topDown) 
	{
		// The do__3 call here and the if__2 call at the end enclose the matrix and the Do, so any
		// new drawing step for the image belongs between them.
		page.else_().do__3(stream);
        com.aspose.slides.pbdb106a0.pa2137a2a.l matrix;
        // Maps the image's unit square onto bounds, and topDown flips it. Example: else_() 100,
        // for__2() 50, goto_() 10, long_() 20 give (100, 0, 0, -50, 10, 70), so unit y 0 lands at
        // 70 and y 1 at 20; otherwise the result is (100, 0, 0, 50, 10, 20).
        if (topDown)
		{
            matrix = new com.aspose.slides.pbdb106a0.pa2137a2a.l(bounds.else_(), 0, 0, -bounds.for__2(), bounds.goto_(), bounds.long_() + bounds.for__2());
		}
		else
		{
            matrix = new com.aspose.slides.pbdb106a0.pa2137a2a.l(bounds.else_(), 0, 0, bounds.for__2(), bounds.goto_(), bounds.long_());
		}
        page.else_().do__4(matrix, stream);

        com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p2cbca448.a_2 image = resourceMapper.do__8(data, proportions, format);
		
		stream.for__2("/{0} Do", image.goto_());

		page.else_().if__2(stream);
	}

	/**
	 * int_() takes priority: 1 or 2 gives 2 or 1 without reading new_(); otherwise new_() is
	 * mapped the same way, and any other value gives 0. Example: int_() 0 and new_() 1 give 2.
	 */
	private static int getLineCap(com.aspose.slides.pbdb106a0.pa2137a2a.n pen)
	{
		switch (pen.int_())
		{
		    case 1:
			    return 2;
		    case 2:
			    return 1;
		}

		switch (pen.new_())
		{
		    case 1:
			    return 2;
		    case 2:
			    return 1;
		    default:
			    return 0;
		}
	}

	/**
	 * Swaps 1 and 2 and sends every other value, including 3, to 0.
	 */
	private static int getLineJoin(com.aspose.slides.pbdb106a0.pa2137a2a.n pen)
	{
		switch (pen.try_())
		{
		    case 1:
			    return 2;
		    case 2:
			    return 1;
		    default:
			    return 0;
		}
	}

	private static int getMiterFlag(com.aspose.slides.pbdb106a0.pa2137a2a.n pen)
	{
		switch (pen.else_())
		{
		    case 2:
			    return 1;
		}

		return 0;
	}

	/**
	 * These are shared templates; getDashArray clones the chosen array before scaling, so neither
	 * these nor the pen's long_() array are changed.
	 */
	private static final float[] NO_DASH = new float[0];  
	private static final float[] DASH_3_1 = new float[] { 3, 1 };
	private static final float[] DASH_1_1 = new float[] { 1, 1 };
	private static final float[] DASH_DOT = new float[] { 3, 1, 1, 1 };
	private static final float[] DASH_DOT_DOT = new float[] { 3, 1, 1, 1, 1, 1 };

	private static float[] getDashArray(com.aspose.slides.pbdb106a0.pa2137a2a.n pen, boolean levelWidthToZero)
	{
		// Throwables leave through rethrow unchanged, including InvalidOperationException for an unknown style.
		try
		{
		float[] result;
		switch (pen.goto_())
		{
            case 0:
			result = NO_DASH;
			break;
            case 1:
			result = DASH_3_1;
			break;
            case 2:
			result = DASH_1_1;
			break;
            case 3:
			result = DASH_DOT;
			break;
            case 4:
			result = DASH_DOT_DOT;
			break;
            case 5:
			result = pen.long_();
			break;
            
            default:
                throw new InvalidOperationException("Unknown dash style.");
        }

		float[] array = result.clone();
		scaleDashArray(pen, array, levelWidthToZero);

		return array;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}	

	/**
	 * When levelWidthToZero is set, entries where v.do__6(i) holds grow by 1 and the others shrink
	 * by 1. All entries are then multiplied by msMath.max(pen.for_(), 1). Example: entry 3 with a
	 * factor of 2 becomes 8 or 4.
	 */
	private static void scaleDashArray(com.aspose.slides.pbdb106a0.pa2137a2a.n pen, float[] array, boolean levelWidthToZero)
	{
		float scale = msMath.max(pen.for_(), 1);
		
		for (int i = 0; i < com.aspose.ms.System.Array.boxing(array).new__2(); i++)
		{
			if (com.aspose.slides.pbdb106a0.v.do__6(i))
			{
				float v = array[i];
				if (levelWidthToZero)
				{
					v += 1;
				}

				array[i] = v * scale;
			}
			else
			{
				float v = array[i];
				if (levelWidthToZero)
				{
					v -= 1;
				}

				array[i] = v * scale;
			}
		}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased, so the cast does nothing at run time and the throwable leaves unchanged;
		// the RuntimeException return type lets callers write throw rethrow(x).
		throw (T) thrown;
	}
}
