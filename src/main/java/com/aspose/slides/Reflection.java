/*
 * Keeps reflection settings as plain fields whose initializers, load defaults and save defaults
 * all match, so an absent attribute and an untouched field mean the same value. draw renders the
 * shape path and the text body into a fresh bitmap through their rebuilt matrices and
 * shapeTransform. applyReflection then fades that bitmap row by row before it is painted below the
 * box at the set distance. getReadonly copies the current fields into a separate data object.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.cb;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.e;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.al;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.ao;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.as;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x;

/**
 * Reflection effect settings: read from and written to XmlElement attributes, and painted as a faded,
 * mirrored copy of a shape and its text.
 */
public class Reflection implements ail
{
    /**
     * -1 is both the value taken when no algn attribute is read and the default passed when
     * saving.
     */
    byte alignment = -1;
    double blurRadius;
    float direction;
    double distance;
    /**
     * Position values are percentages of bitmap height where fading starts and ends. Opacity
     * values are percentages of full alpha at those two points, as applyReflection uses them.
     */
    float startPosAlpha = 0;
    float endPosAlpha = 100;
    float fadeDirection = 90;
    float startReflectionOpacity = 100;
    float endReflectionOpacity = 0;
    float skewH;
    float skewV;
    boolean rotateShadowWithShape = true;
    float scaleH = 100;
    float scaleV = 100;

    /**
     * load and save both pass this list for algn, so changing its entries or their order changes
     * how alignment is both read and written.
     */
    private static final AttributeNameList ALIGNMENT_NAMES = new AttributeNameList(new String[] {
            "tl",
            "t",
            "tr",
            "l",
            "ctr",
            "r",
            "bl",
            "b",
            "br"
    });

    public Reflection()
    {

    }

    Reflection(XmlElement xaml)
    {
        load(xaml);
    }

    /**
     * Each read supplies the same default as the field initializer, so a missing attribute resets
     * the field rather than keeping an earlier value.
     */
    void load(XmlElement xaml)
    {
        blurRadius = xaml.do__21("blurRad", "", 0.0);
        direction = xaml.for__5("dir", "", 0f);
        distance = xaml.do__21("dist", "", 0.0);
        alignment = (byte)xaml.do__30(ALIGNMENT_NAMES, "algn", "", -1);
        startReflectionOpacity = xaml.byte__2("stA", "", 100f);
        endReflectionOpacity = xaml.byte__2("endA", "", 0f);
        startPosAlpha = xaml.byte__2("stPos", "", 0f);
        endPosAlpha = xaml.byte__2("endPos", "", 100f);
        fadeDirection = xaml.for__5("fadeDir", "", 90f);
        skewH = xaml.for__5("kx", "", 0f);
        skewV = xaml.for__5("ky", "", 0f);
        rotateShadowWithShape = xaml.do__19("rotWithShape", "", true);
        scaleH = xaml.byte__2("sx", "", 100f);
        scaleV = xaml.byte__2("sy", "", 100f);
    }

    /**
     * The last argument of each call mirrors the default that load uses for the same attribute.
     */
    void save(XmlElement xaml)
    {
        xaml.if__14("blurRad", "", blurRadius, 0.0);
        xaml.if__13("dir", "", direction, 0f);
        xaml.if__14("dist", "", distance, 0.0);
        xaml.do__31(Reflection.ALIGNMENT_NAMES, "algn", "", alignment, -1);
        xaml.int__5("stA", "", startReflectionOpacity, 100f);
        xaml.int__5("endA", "", endReflectionOpacity, 0f);
        xaml.int__5("stPos", "", startPosAlpha, 0f);
        xaml.int__5("endPos", "", endPosAlpha, 100f);
        xaml.if__13("fadeDir", "", fadeDirection, 90f);
        xaml.if__13("kx", "", skewH, 0f);
        xaml.if__13("ky", "", skewV, 0f);
        xaml.do__20("rotWithShape", "", rotateShadowWithShape, true);
        xaml.int__5("sx", "", scaleH, 100f);
        xaml.int__5("sy", "", scaleV, 100f);
    }

    void draw(ge g, x shapeTransform, aas baseShape, aow baseTextFrame, RectangleF box)
    {
        // boundsDelta, taken from the text frame, enlarges the bitmap in both dimensions; it stays
        // 0 when there is no text frame.
        int boundsDelta = 0;
        if (baseTextFrame != null)
        {
            boundsDelta = (int)baseTextFrame.if__4();
        }
        ao transform = new ao();
        // Scale percentages become factors: sx 100 gives 1, and sy -100 gives -1.
        transform.do__9(this.getScaleH() / 100f, this.getScaleV() / 100f);
        Bitmap targetMap = new Bitmap((int)box.else_() + boundsDelta, (int)box.for__2() + boundsDelta);
        y grx = y.do__4(targetMap);

        ao translate = new ao();
        // The translation built from box.goto_(), box.long_() and box.for__2() goes to
        // shapeTransform before the scale. That same shapeTransform is then used for both the path
        // and the text body.
        translate.for__2(-box.goto_(), -box.long_() - box.for__2());
        shapeTransform.if__14(translate);
        shapeTransform.if__14(transform);

        if (baseShape != null)
        {
            e resultPath = baseShape.switch_();
            // If resultPath is none of cb, al and as, a freshly built ao is used as matrix and
            // nothing is written back to the path.
            ao matrix = new ao();

            if (resultPath instanceof cb)
            {
                matrix = ((cb)resultPath).else_();
            }
            if (resultPath instanceof al)
            {
                matrix = ((al)resultPath).void_();
            }
            if (resultPath instanceof as)
            {
                matrix = ((as)resultPath).break_();
            }

            // The first four entries of the path's matrix are kept, the last two become 0 and
            // box.for__2(), and the scale is then combined in through if__3.
            ao flipTransform = new ao(matrix.do__2()[0], matrix.do__2()[1]
            , matrix.do__2()[2], matrix.do__2()[3], 0f, box.for__2());
            flipTransform.if__3(transform);

            // The rebuilt matrix is set back on whichever of the three path types resultPath is,
            // before the path is drawn.
            if (resultPath instanceof cb)
            {
                ((cb)resultPath).for__2(flipTransform);
            }

            if (resultPath instanceof al)
            {
                ((al)resultPath).for__2(flipTransform);
            }

            if (resultPath instanceof as)
            {
                ((as)resultPath).for__2(flipTransform);
            }

            grx.do__113(resultPath, shapeTransform);
        }

        if (baseTextFrame != null)
        {
            // The text body gets the same treatment as the path. Its own matrix keeps four
            // entries, takes 0 and box.for__2() as the last two, and is combined with the scale.
            ap body = baseTextFrame.const_();
            ao bodyTransform = body.class_();

            ao flipTransform = new ao(bodyTransform.do__2()[0], bodyTransform.do__2()[1]
            , bodyTransform.do__2()[2], bodyTransform.do__2()[3], 0f, box.for__2());
            flipTransform.if__3(transform);

            body.do__9(flipTransform);
            grx.do__72(body, shapeTransform); 
        }

        // Nothing is painted without a shape or a text frame. Otherwise the faded bitmap is drawn
        // at box.goto_(), and at box.if__3() moved by the reflection distance.
        if (baseShape != null || baseTextFrame != null)
        {
            g.do__8(this.applyReflection(targetMap, this), (int)box.goto_(),
                (int)(box.if__3() + this.getDistance()));
        }
    }

    /**
     * Works in place on targetMap and returns it. Each pixel's row gives a percentage of
     * targetMap.else_(). Rows between the start and end positions get an alpha interpolated from
     * the start to the end opacity. Rows past the end become fully transparent, and rows before
     * the start keep their alpha.
     */
    private Bitmap applyReflection(Bitmap targetMap, Reflection effectParameters)
    {
        float startRelAlpha = effectParameters.getStartReflectionOpacity();
        float endRelAlpha = effectParameters.getEndReflectionOpacity();
        float startRelPos = effectParameters.getStartPosAlpha();
        float endRelPos = effectParameters.getEndPosAlpha();
        float direction = effectParameters.getDirection();

        int currentIntAlpha = 0;
        float currentRelAlpha;

        for (int x = 0; x < targetMap.float_(); x++)
        {
            for (int y = 0; y < targetMap.else_(); y++)
            {
                // Rel sign value set to 0..100 percentage.
                currentRelAlpha = (float)y / targetMap.else_() * 100;

                Color px = targetMap.if__7(x, y).bf();

                if ((currentRelAlpha >= startRelPos) && (currentRelAlpha <= endRelPos))
                {
                    // Example with default settings, targetMap.else_() of 200 and y 50: position
                    // 25, then 100 + (0 - 100) * 25 / 100 = 75 percent. The pixel is written with
                    // (int)(255 * 75 / 100) = 191.
                    currentIntAlpha = (int)((startRelAlpha) + (endRelAlpha - startRelAlpha) *
                        (currentRelAlpha - startRelPos) / (endRelPos - startRelPos));

                    // Only pixels that are not fully transparent get the faded alpha.
                    if ((px.this_() & 0xff) > 0)
                    {
                        targetMap.setPixel(x, y, Color.do__7((int)(255f * currentIntAlpha / 100f), px.bf()).bf());
                    }
                }
                else if ((currentRelAlpha > endRelPos) && ((px.this_() & 0xff) > 0) )
                {
                    // Past endPos the alpha goes straight to 0, so with endPos 60 every row above
                    // 60 percent is invisible.
                    targetMap.setPixel(x, y, Color.do__7(0, px.bf()).bf());
                }
            }
        }

        return targetMap;
    }

    public float getStartPosAlpha()
    {
        return startPosAlpha;
    }

    /**
     * No range check is made: any float is stored and used as is by applyReflection.
     */
    public void setStartPosAlpha(float value)
    {
        startPosAlpha = value;
    }

    public float getEndPosAlpha()
    {
        return endPosAlpha;
    }

    public void setEndPosAlpha(float value)
    {
        endPosAlpha = value;
    }

    public float getFadeDirection()
    {
        return fadeDirection;
    }

    public void setFadeDirection(float value)
    {
        fadeDirection = value;
    }

    public float getStartReflectionOpacity()
    {
        return startReflectionOpacity;
    }

    public void setStartReflectionOpacity(float value)
    {
        startReflectionOpacity = value;
    }

    public float getEndReflectionOpacity()
    {
        return endReflectionOpacity;
    }

    public void setEndReflectionOpacity(float value)
    {
        endReflectionOpacity = value;
    }

    public double getBlurRadius()
    {
        return blurRadius;
    }

    public void setBlurRadius(double value)
    {
        blurRadius = value;
    }

    public float getDirection()
    {
        return direction;
    }

    public void setDirection(float value)
    {
        direction = value;
    }

    public double getDistance()
    {
        return distance;
    }

    public void setDistance(double value)
    {
        distance = value;
    }

    public byte getRectangleAlign()
    {
        return alignment;
    }

    public void setRectangleAlign(byte value)
    {
        alignment = value;
    }

    public float getSkewH()
    {
        return skewH;
    }

    public void setSkewH(float value)
    {
        skewH = value;
    }

    public float getSkewV()
    {
        return skewV;
    }

    public void setSkewV(float value)
    {
        skewV = value;
    }

    public boolean getRotateShadowWithShape()
    {
        return rotateShadowWithShape;
    }

    public void setRotateShadowWithShape(boolean value)
    {
        rotateShadowWithShape = value;
    }

    public float getScaleH()
    {
        return scaleH;
    }

    /**
     * Zero or negative values are stored as given; draw divides the value by 100 to get its scale
     * factor.
     */
    public void setScaleH(float value)
    {
        scaleH = value;
    }

    public float getScaleV()
    {
        return scaleV;
    }

    public void setScaleV(float value)
    {
        scaleV = value;
    }

    /**
     * Every field is a primitive passed by value, so later setter calls do not change the returned
     * object.
     */
    public EffectDataEx getReadonly(BaseSlideEx slide, jj helper)
    {
        return new ReflectionDataEx(alignment, blurRadius, direction,
        distance, startPosAlpha, endPosAlpha, fadeDirection,
        startReflectionOpacity, endReflectionOpacity, skewH,
        skewV, rotateShadowWithShape, scaleH, scaleV);
    }
}
