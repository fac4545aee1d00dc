/*
 * Draws paths, images and text through the if__2 object inherited from ge, using the ratio of the
 * source bitmap's float_ and else_ values to the cx and cy extents. The constructor fixes both
 * scales before do__3 hands clip and scale values to if__2. do__14 builds a text path in runs and
 * draws shadow or dark and light copies before the text itself.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;

final class ajy extends ge
{

    private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai source;

    /**
     * 576 times source.float_() per unit of cx: float_ 1000 over cx 2000 gives 288, which do__3
     * divides by 576 to get 0.5.
     */
    private float scaleX;

    private float scaleY;

    private com.aspose.slides.pbdb106a0.pa2137a2a.l clipRegion;

    /**
     * break_ returns this same table, not a copy.
     */
    private Hashtable entries = new Hashtable();

    /**
     * The scales must be set before do__3, which reads them via int_ and new_; a zero cx or cy
     * gives infinity or NaN, not an exception.
     */
    public ajy(com.aspose.ms.System.Drawing.Bitmap source, float cx, float cy)
    {
        super(source);
        this.source = source;
        scaleX = (576F * source.float_()) / cx;
        scaleY = (576F * source.else_()) / cy;
        do__3(new com.aspose.slides.pbdb106a0.pa2137a2a.l());
    }

    public Hashtable break_()
    {
        return entries;
    }

    public float int_()
    {
        return scaleX;
    }

    public float new_()
    {
        return scaleY;
    }

    /**
     * Inverts the constructor formula, recovering cx truncated to int, so cx 2000.7 comes back as
     * 2000; byte_ does the same for cy.
     */
    public int try_()
    {
        return (int)((source.float_() * 576D) / (double)scaleX);
    }

    public int byte_()
    {
        return (int)((source.else_() * 576D) / (double)scaleY);
    }

    protected com.aspose.slides.pbdb106a0.pa2137a2a.l case_()
    {
        return clipRegion;
    }

    /**
     * A non-null clip keeps clip.new_(), passes boo.if__2 of clip.new_() to if__47, and calls
     * do__146 with scaleX/576 and scaleY/576; null passes an ao with those two ratios in its first
     * and fourth slots and zeros elsewhere.
     */
    protected void do__3(com.aspose.slides.pbdb106a0.pa2137a2a.l clip)
    {
        if(clip != null)
        {
            clipRegion = clip.new_();
            if__2.if__47(boo.if__2(clip.new_()));
            if__2.do__146(int_() / 576F, new_() / 576F, 1);
        } else
        {
            clipRegion = null;
            if__2.if__47(new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao(int_() / 576F, 0.0F, 0.0F, new_() / 576F, 0.0F, 0.0F));
        }
        for__3();
    }

    /**
     * The brush is applied before the pen, so the pen draws over it; finally disposes whatever was
     * obtained, even if drawing throws.
     */
    public void do__7(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path, aow lineStyle, aas fillStyle)
    {
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e brush = null;
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap pen = null;
        try
        {
            if(fillStyle != null && fillStyle.float_() != 0)
            {
                brush = fillStyle.switch_();
                if__2.do__113(brush, path);
            }
            if(lineStyle != null && lineStyle.char_())
            {
                pen = lineStyle.const_();
                if__2.do__72(pen, path);
            }
        }
        finally
        {
            if(brush != null)
                brush.dispose();
            if(pen != null)
                pen.dispose();
        }
    }

    /**
     * Two ah formats go straight to do__43; others are copied into a temporary Bitmap sized by
     * if__2 and for_ truncated to int (100.7 becomes 100), drawn, then disposed.
     */
    public void do__18(PPImage image, com.aspose.ms.System.Drawing.RectangleF start, com.aspose.ms.System.Drawing.RectangleF end, ake options)
    {
        if(image.getImageFormat() == com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.void_() || image.getImageFormat() == com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a.ah.try_())
        {
            if__2.do__43(image.getImage(), start.this_(), end.this_(), 2);
        } else
        {
            com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap(image.getImage(), (int)image.if__2(), (int)image.for_());
            if(options != null && com.aspose.ms.System.Drawing.Color.if__5(options.do__2(), com.aspose.ms.System.Drawing.Color.int_))
                bitmap.do__45(options.do__2().bf());
            if__2.do__43(bitmap, start.this_(), end.this_(), 2);
            bitmap.dispose();
        }
    }

    public void do__8(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai bitmap, int x, int y)
    {
        if__2.do__40(bitmap, x, y);
    }

    public void do__20(ImageEx image, com.aspose.ms.System.Drawing.RectangleF start, com.aspose.ms.System.Drawing.RectangleF end, ake options)
    {
        if__2.do__43(image.getImage(), start.this_(), end.this_(), 2);
    }

    public void do__14(String text, com.aspose.ms.System.Drawing.RectangleF position, bxj portion)
    {
        // Text wrapped in LEFT-TO-RIGHT OVERRIDE ... POP DIRECTIONAL FORMATTING is reversed
        if(text.length() > 2 && text.charAt(0) == '\u202D' && text.charAt(text.length() - 1) == '\u202C')
        {
            // For U+202D, A, B, U+202C, i=1 puts A in chars[3] and i=2 puts B in chars[2]; reading
            // from index 2 for length-2 chars gives BA.
            char chars[] = new char[text.length()];
            for(int i = 1; i < text.length() - 1; i++)
                chars[chars.length - i] = text.charAt(i);

            text = com.aspose.ms.System.StringExtensions.do__5(chars, 2, chars.length - 2);
        }
        ads style = portion.while_();
        int direction = style.byte_();
        float fontSize = portion.catch_();
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e brush;
        if(portion.for_() != null)
            brush = portion.for_().switch_();
        else
            brush = com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.f.aH();
        // Every later use of pen checks for null.
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap pen = null;
        if(portion.int_() != null)
            pen = portion.int_().const_();
        // The float cast keeps the ratio fractional even if both font values are integers.
        float descent = ((float)style.do__4().for_().for_(direction) / style.do__4().for_().try_(direction)) * style.do__4().do__7(if__2);
        // Subtracts descent plus fontSize times do__2 percent: fontSize 20 and do__2 30 subtract
        // descent + 6.
        position.int__3(position.long_() - (descent + (fontSize * portion.do__2()) / 100F));
        // This comes after the shift, so the shift uses the full size; 20 becomes 13.2.
        if(portion.do__2() != 0)
            fontSize *= 0.66F;
        com.aspose.ms.System.Drawing.PointF origin = position.try_().int__2();
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.t font = style.do__4().for_();
        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x target = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x(1);
        // Runs apply when class_ exceeds 0.005 in magnitude (0.01 does, 0.004 does not) or
        // SingleExtensions.for_ is false for import_.
        if(text.length() > 0 && (com.aspose.ms.System.msMath.abs(portion.class_()) > 0.0050000000000000001D || !com.aspose.ms.System.SingleExtensions.for_(portion.import_())))
        {
            // Text is added in runs, advancing the origin by the measured width of each run
            com.aspose.ms.System.Text.msStringBuilder sb = new com.aspose.ms.System.Text.msStringBuilder();
            int i = 0;
            int count = text.length();
            if(text.charAt(0) == '\u202D')
                i++;
            if(text.charAt(text.length() - 1) == '\u202C')
                count--;
            // The loop ends on the pass after i reaches count, when the last flush empties sb;
            // text made only of markers appends nothing and ends at once.
            do
            {
                // A run is flushed before each character failing gz.byte_: for A, b, c, D where
                // only b and c pass, the runs are Abc and D.
                if((i == count || !gz.byte_(text.charAt(i))) && sb.for_() > 0)
                {
                    String s = sb.toString();
                    sb.if__4(0, sb.for_());
                    target.do__44(s, font, direction, fontSize, origin.int__2(), int_);
                    origin.do__5(origin.if__4() + do__13(s, origin.int__2(), portion).if__3());
                }
                // Characters for which gz.try_ gives 4 stay in the run between two U+200D zero
                // width joiners.
                if(i < count)
                    if(gz.try_(text.charAt(i)) == 4)
                    {
                        sb.do__21('\u200D');
                        sb.do__21(text.charAt(i++));
                        sb.do__21('\u200D');
                    } else
                    {
                        sb.do__21(text.charAt(i++));
                    }
            } while(sb.for_() > 0);
        } else
        {
            // Single Wingdings characters are moved into the symbol private use area
            if(text.length() == 1 && text.charAt(0) < '\uF000' && font.do__3().equalsIgnoreCase("Wingdings"))
                text = String.valueOf((char)(text.charAt(0) + 61440));
            // 61440 is 0xF000, so a lone J (0x4A) in Wingdings became U+F04A above.
            target.do__44(text, font, direction, fontSize, origin.int__2(), int_);
        }
        // The shadow offset is catch_() times fontSize/15: component 2 at fontSize 30 moves 4.
        if(portion.goto_())
        {
            com.aspose.ms.System.Drawing.PointF offset = catch_().int__2();
            // Restored by if__47(m) so the text itself is drawn unshifted.
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao m = if__2.static_();
            if__2.int__8((offset.if__4() * fontSize) / 15F, (offset.for_() * fontSize) / 15F);
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e shadowBrush = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh(portion.try_().bf());
            // Only a bh brush whose case_().this_() low byte is nonzero gets the shadow fill.
            if((brush instanceof com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh) && (((com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh)brush).case_().this_() & 0xff) > 0)
                if__2.do__113(shadowBrush, target);
            if(pen != null)
            {
                // A clone takes the shadow brush so the original pen keeps its own.
                com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap shadowPen = (com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap)pen.deepClone();
                shadowPen.do__4(shadowBrush);
                if__2.do__72(shadowPen, target);
                shadowPen.dispose();
            }
            shadowBrush.dispose();
            if__2.if__47(m);
            if__2.do__113(brush, target);
            if(pen != null)
                if__2.do__72(pen, target);
        } else
        if(portion.long_())
        {
            // Darker copy offset one way, lighter copy the other, then the text itself
            com.aspose.ms.System.Drawing.PointF offset = catch_().int__2();
            com.aspose.ms.System.Drawing.Color origColor = portion.byte_().bf();
            // this_ is kept, and the other channels scale by 0.6 with rounding, so 200 becomes
            // 120.
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh darkBrush = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh(com.aspose.ms.System.Drawing.Color.do__6(origColor.this_() & 0xff, (int)((origColor.void_() & 0xff) * 0.59999999999999998D + 0.5D), (int)((origColor.break_() & 0xff) * 0.59999999999999998D + 0.5D), (int)((origColor.catch_() & 0xff) * 0.59999999999999998D + 0.5D)).bf());
            // The distance from 255 scales by 0.6: 200 is 55 away, 33.5 truncates to 33, giving
            // 222.
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh lightBrush = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh(com.aspose.ms.System.Drawing.Color.do__6(origColor.this_() & 0xff, 255 - (int)((255 - (origColor.void_() & 0xff)) * 0.59999999999999998D + 0.5D), 255 - (int)((255 - (origColor.break_() & 0xff)) * 0.59999999999999998D + 0.5D), 255 - (int)((255 - (origColor.catch_() & 0xff)) * 0.59999999999999998D + 0.5D)).bf());
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao m = if__2.static_();
            // The light copy goes against the offset and the dark copy along it, each by catch_()
            // times fontSize/60, with m restored between.
            if__2.int__8((-offset.if__4() * fontSize) / 60F, (-offset.for_() * fontSize) / 60F);
            if__2.do__113(lightBrush, target);
            if__2.if__47(m);
            if__2.int__8((offset.if__4() * fontSize) / 60F, (offset.for_() * fontSize) / 60F);
            if__2.do__113(darkBrush, target);
            if__2.if__47(m);
            if__2.do__113(brush, target);
            darkBrush.dispose();
            lightBrush.dispose();
        } else
        {
            if__2.do__113(brush, target);
            if(pen != null)
                if__2.do__72(pen, target);
        }
        // In shadow mode the true call to do__22 comes before the false one.
        if(portion.void_() != 0)
        {
            if(portion.goto_())
                do__22(position.this_(), descent, portion, true);
            do__22(position.this_(), descent, portion, false);
        }
        // These are disposed only after all drawing, and brush is disposed whichever way it was
        // obtained.
        target.dispose();
        brush.dispose();
        if(pen != null)
            pen.dispose();
    }
}
