/*
 * Base for PDF pattern objects that are also output streams. Each owns a resource mapper and a j
 * writer aimed at itself, so content drawn for the pattern lands in its own stream. if__6 writes
 * /Type and the subclass's /PatternType, and for__5 writes the pattern /Matrix from the subclass's
 * try_() combined with the page matrix captured at construction. do__11 chooses by brush type: 1
 * and 2 become y, 3 and 4 are drawn into a bitmap that becomes a new s brush passed to
 * page.for_().do__6, and any other type throws.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p7cce53cf;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.al;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.as;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.am;
import com.aspose.slides.pbdb106a0.p390e9825.an;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ar;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.at;

import java.util.Iterator;

public abstract class n extends at
{
    protected ar try_;
    protected j byte_;

    private final com.aspose.slides.pbdb106a0.pa2137a2a.l baseMatrix;

    public n(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q page)
    {
        super(page);
        // try_ is assigned before the j is built, since j keeps the reference it receives; for_ is
        // inherited from at.
        this.try_ = new ar(page);
        this.byte_ = new j(for_, try_, this);
        // The base matrix is read once here, and for__5 combines it into each later /Matrix.
        this.baseMatrix = this.for_.else_().if__6().if__2().int_();
    }

    public void if__6(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y writer)
    {
        writer.for__2("/Type", "/Pattern");
        // new_() comes from the subclass; m returns 2, the shading pattern type.
        writer.do__17("/PatternType", new_());
    }

	public static n do__11(com.aspose.slides.pbdb106a0.pa2137a2a.b brush, com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q page)
	{
		switch (brush.if__2())
		{
            case 1:
				return new y(page, (com.aspose.slides.pbdb106a0.pa2137a2a.h)brush);

            case 2:
				return new y(page, (com.aspose.slides.pbdb106a0.pa2137a2a.s)brush);

            case 3:
			{
				// Limit on bitmap area in pixels: 262144.
				final int MAX_RES_AREA = 1024 * 256;
				com.aspose.slides.pbdb106a0.pa2137a2a.k textureBrush = (com.aspose.slides.pbdb106a0.pa2137a2a.k)brush;

                RectangleF oldTexRect = textureBrush.try_().this_();
                RectangleF newTexRect = new RectangleF();                

				com.aspose.slides.pbdb106a0.pa2137a2a.l texMat = textureBrush.this_();

				float scale;

				// Example: a 1024 by 512 rectangle has area 524288, so Math.sqrt receives 0.5.
				if (oldTexRect.else_() * oldTexRect.for__2() > MAX_RES_AREA)
				{
					// down-scale
					scale = (float)Math.sqrt((float)MAX_RES_AREA / oldTexRect.else_() / oldTexRect.for__2());
                    // Position is floored and size is ceiled, so the bitmap covers the whole
                    // scaled rectangle. For 1024 by 512 the scale is about 0.7071, giving 725 by
                    // 363.
                    newTexRect = new RectangleF(
												(float)msMath.floor(oldTexRect.goto_() * scale),
												(float)msMath.floor(oldTexRect.long_() * scale),
												(float)msMath.ceiling(oldTexRect.else_() * scale),
												(float)msMath.ceiling(oldTexRect.for__2() * scale));
				}
				else
				{
					// Small textures keep scale 1 and are only rounded outward to whole pixels.
					scale = 1.0f;
					newTexRect = new RectangleF(
												(float)msMath.floor(oldTexRect.goto_()),
												(float)msMath.floor(oldTexRect.long_()),
												(float)msMath.ceiling(oldTexRect.else_()),
												(float)msMath.ceiling(oldTexRect.for__2()));
				}

				// The brush rectangle is replaced while drawing; it is set back, together with
				// texMat, just before returning.
				textureBrush.do__7(newTexRect.this_());

                com.aspose.slides.pbdb106a0.p883e881b.a_2 b = new com.aspose.slides.pbdb106a0.p883e881b.a_2(
									(int)newTexRect.else_(), 
									(int)newTexRect.for__2());
				// Nested finally blocks dispose ms, im, g and b in reverse order of creation, also
				// when the return leaves or an exception is thrown. No break follows this case,
				// because every path returns or throws.
				try
				{
					com.aspose.slides.pbdb106a0.p883e881b.l g = new com.aspose.slides.pbdb106a0.p883e881b.l(b);
					try
					{                        
                        al im = (al)com.aspose.slides.pbdb106a0.p883e881b.b.do__2(textureBrush);
                        try
                        {                            
							MemoryStream ms = new MemoryStream();
							try
							{
								com.aspose.slides.pbdb106a0.pa2137a2a.l newTexMat = com.aspose.slides.pbdb106a0.p883e881b.m.do__3(im.void_());

								im.for__2(new ao());

								// Fills the whole bitmap from its origin with the converted brush.
								g.try_().fillRectangle(im, 0, 0, b.if__2(), b.for_());
                                b.do__10(ms, 5);

								byte[] buffer = ms.goto_();
								com.aspose.slides.pbdb106a0.pa2137a2a.s str = new com.aspose.slides.pbdb106a0.pa2137a2a.s(buffer);

								// Three steps, each with final argument 1: shift by the new
								// rectangle's origin, scale by 1 / scale, then shift by the
								// negated old origin. Example: a scale of 0.5 gives a factor of 2.
								newTexMat.if__3(
									newTexRect.goto_(), 
									newTexRect.long_(),
									1);
								newTexMat.do__9(1f / scale, 1f / scale, 1);
								newTexMat.if__3(
									-oldTexRect.goto_(), 
									-oldTexRect.long_(), 
									1);

								str.do__3(newTexMat);
								textureBrush.do__3(texMat);
								textureBrush.do__7(oldTexRect.this_());

								// The returned pattern is the one page.for_().do__6 gives for the
								// new s brush.
								return page.for_().do__6(str);
							}
							finally
							{
								if (ms != null)
								{
									ms.dispose();
								}
							}
                        }
                        finally
                        {
                            if (im != null)
                            {
                                im.dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (g != null)
                        {
                            g.dispose();
                        }
                    }
				}
				finally
				{
					if (b != null)
					{
						b.dispose();
					}
				}
			}
            case 4:
			{
				// The gradient bounds come from every figure point of the brush path, collected
				// the same way as in m.
				com.aspose.slides.pbdb106a0.pa2137a2a.m gradBrush = (com.aspose.slides.pbdb106a0.pa2137a2a.m)brush;
                // x1 and y1 start at the lowest float, so the far edge follows the points alone.
                float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;

                for (int i = 0; i < gradBrush.try_().byte_(); i++)
                {
                    ag subgrroup = gradBrush.try_().do__8(i);
                    am subpath = (am)com.aspose.ms.lang.Operators.as(subgrroup, am.class);
                    if (null != subpath)
                    {
                        for (int j = 0; j < subpath.byte_(); j++)
                        {
                            ag subgrroup2 = subpath.do__8(j);
                            an fig = (an)com.aspose.ms.lang.Operators.as(subgrroup2, an.class);

                            if (null != fig)
                            {                                    
                                Iterator points = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(fig.do__5());
                                while (points.hasNext())
                                {
                                    PointF point = (PointF)points.next();

                                    if (point.if__4() < x0)
                                        x0 = point.if__4();

                                    if (point.if__4() > x1)
                                        x1 = point.if__4();

                                    if (point.for_() < y0)
                                        y0 = point.for_();

                                    if (point.for_() > y1)
                                        y1 = point.for_();
                                }
                            }
                        }
                    }
                }

				// Without any points the bounds are empty.
				if (x0 > x1 || y0 > y1)
				{
					x0 = x1 = y0 = y1 = 0;
				}

				// Truncation drops fractions: x from 2.5 to 10.2 gives a width of 7.
				int width = (int)(x1 - x0);
				int height = (int)(y1 - y0); 

                com.aspose.slides.pbdb106a0.p883e881b.a_2 b = new com.aspose.slides.pbdb106a0.p883e881b.a_2(width, height);
				try
				{
					com.aspose.slides.pbdb106a0.p883e881b.l g = new com.aspose.slides.pbdb106a0.p883e881b.l(b);
					try
					{                        
                        as im = (as)com.aspose.slides.pbdb106a0.p883e881b.b.do__2(gradBrush);
                        try
                        {                            
							MemoryStream ms = new MemoryStream();
							try
							{
								com.aspose.slides.pbdb106a0.pa2137a2a.l mat = com.aspose.slides.pbdb106a0.p883e881b.m.do__3(im.break_());

								im.for__2(new ao());

								// Same drawing and encoding steps as the texture case, on a bitmap
								// of the truncated bounds size filled from 0, 0.
								g.try_().fillRectangle(im, 0, 0, b.if__2(), b.for_());
                                b.do__10(ms, 5);

								byte[] buffer = ms.goto_();
								com.aspose.slides.pbdb106a0.pa2137a2a.s str = new com.aspose.slides.pbdb106a0.pa2137a2a.s(buffer);
								str.do__3(mat);
								
								return page.for_().do__6(str);
							}
							finally
							{
								if (ms != null)
								{
									ms.dispose();
								}
							}
                        }
                        finally
                        {
                            if (im != null)
                            {
                                im.dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (g != null)
                        {
                            g.dispose();
                        }
                    }
				}
				finally
				{
					if (b != null)
					{
						b.dispose();
					}
				}
			}
            
            default:
                // Brush types outside 1 to 4 land here.
                throw new UnsupportedOperationException("Unsupported brush type.");
        }
	}

    protected void for__5(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y writer)
    {
        com.aspose.slides.pbdb106a0.pa2137a2a.l mat;

        // Without a subclass matrix, the pattern gets the uniform scale m00 on both axes and no
        // shift; otherwise the subclass matrix is combined with baseMatrix through do__11 with
        // order argument 1.
        if (try_() == null)
        {
            float m00 = (float)com.aspose.slides.pbdb106a0.m.new_(1.0);
            mat = new com.aspose.slides.pbdb106a0.pa2137a2a.l(m00, 0, 0, m00, 0, 0);
        }
        else
        {
            mat = try_().int_();
            mat.do__11(baseMatrix, 1);
        }

        writer.do__19("/Matrix", mat);
    }

    protected abstract int new_();
    protected abstract com.aspose.slides.pbdb106a0.pa2137a2a.l try_();
	
	public int long_()
    {
        return 2;
    }
}
