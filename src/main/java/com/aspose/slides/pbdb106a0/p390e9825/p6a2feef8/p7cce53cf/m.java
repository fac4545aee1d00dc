/*
 * A pattern whose paint is a shading built from a gradient brush, using pattern type 2. The
 * constructor turns the brush into a colour ramp t and wraps it in a function u with two inputs
 * and three outputs. if__6 writes the pattern dictionary with an inline /Shading of type 1, whose
 * /Matrix comes from the bounds of every figure point in the brush path, then the pattern /Matrix
 * through for__5. do__3 writes this object and then the function object it names.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p7cce53cf;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.am;
import com.aspose.slides.pbdb106a0.p390e9825.an;

public class m extends n
{
    private static final String SHADING_KEY = "/Shading";

    private com.aspose.slides.pbdb106a0.pa2137a2a.m brush;
    private a_2 colorRamp;
    private g shading;

    public m(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q page, com.aspose.slides.pbdb106a0.pa2137a2a.m brush)
    {
        super(page);

        if (null == brush)
        {
            throw new com.aspose.ms.System.ArgumentNullException("brush");
        }

        this.brush = brush;
        // colorRamp must be assigned before createShading runs, because createShading reads it.
        this.colorRamp = new t(this.brush.for_(), this.brush.try_(), brush.byte_().int__2());
        
		this.shading = createShading();
    }	

    @Override
    public void if__6(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y writer) 
	{
        super.if__6(writer);

        // The /Shading entry's own dictionary is written between case_() and char_().
        writer.do__3(SHADING_KEY);
        writer.case_();
        writer.do__17("/ShadingType", 1);
        writer.for__2("/ColorSpace", StringExtensions.do__53(new String[] {"/", c.if__2().try_()}));

        com.aspose.slides.pbdb106a0.pa2137a2a.l matrix = new com.aspose.slides.pbdb106a0.pa2137a2a.l();
        // If the brush path holds no figures, getBounds returns an empty rectangle and the matrix
        // is built from that.
        RectangleF bounds = getBounds(collectPoints());        
		RectangleF box = bounds.this_();
        matrix.if__4(box.new_(), box.char_());
        matrix.do__10(box.else_(), box.for__2());
        writer.do__12("/Matrix", matrix.if__2());
        writer.for__2("/Function", shading.char_());
        
		writer.char_();

        for__5(writer);
    }
	
	public void do__3(com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y writer) 
	{
        writer.do__28(this);
        writer.case_();
        this.if__6(writer);
        writer.char_();
        writer.if__7();

        // Written after this object, because /Function only names it through shading.char_().
        shading.do__3(writer);
    }

    /**
     * Written as /PatternType by n.if__6.
     */
    protected int new_()
    {
        return 2;
    }

    protected com.aspose.slides.pbdb106a0.pa2137a2a.l try_()
    {
        return brush.this_();
    }

    private g createShading()
    {
        // The four domain values are one 0 to 1 pair for each of the 2 inputs, and the six range
        // values are one pair for each of the 3 outputs, so the counts and arrays must change
        // together. The samples come from colorRamp.do__2().
        u function = new u(
            for_, 
            2, 
            3, 
            new float[] {0, 1, 0, 1},
            new float[] {0, 1, 0, 1, 0, 1});

        function.new__2(colorRamp.do__2());        
		return function;
    }

    private static RectangleF getBounds(PointF[] points)
    {
        // Null or empty input gives an empty rectangle instead of the unbounded start values.
        if (null == points || 0 == com.aspose.ms.System.Array.boxing(points).new__2())
        {
            return new RectangleF();
        }

        // Example: points (1, 5) and (4, 2) give left 1, top 2, width 3 and height 3; a single
        // point gives zero width and height.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;

        for (int i = 0; i < com.aspose.ms.System.Array.boxing(points).new__2(); i++)
        {
            if (left > points[i].if__4()) 
                left = points[i].if__4();

            if (top > points[i].for_())
                top = points[i].for_();

            if (right < points[i].if__4())
                right = points[i].if__4();

            if (bottom < points[i].for_())
                bottom = points[i].for_();
        }

        return new RectangleF(left, top, right - left, bottom - top);
    }

    private PointF[] collectPoints()
    {
        ArrayList points = new ArrayList();

        // Only am children of the brush path, and only an children within them, add points; other
        // entries are skipped and point order is kept.
        for (int i = 0; i < brush.try_().byte_(); i++)
        {
            ag data = brush.try_().do__8(i);
            am subpath = (am)com.aspose.ms.lang.Operators.as(data, am.class);
            if (null != subpath)
            {
                for (int j = 0; j < subpath.byte_(); j++)
                {
                    ag subject = subpath.do__8(j);
                    an figure = (an)com.aspose.ms.lang.Operators.as(subject, an.class);
                    if (null != figure)
                    {                        
                        points.addRange(figure.do__5());
                    }
                }
            }
        }
              
        return (PointF[])com.aspose.ms.System.Array.unboxing(points.toArray(com.aspose.ms.lang.Operators.typeOf(PointF.class)));
    }
}
