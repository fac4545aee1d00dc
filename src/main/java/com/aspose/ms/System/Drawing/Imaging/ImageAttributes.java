/*
 * Holds image colour adjustments, kept separately for each colour-adjust type: colour matrices,
 * threshold, gamma, colour keys, output channel, profile file name, remap tables and a clamp flag,
 * plus one wrap mode and colour for the whole object. Most setters and clearers reach their
 * settings through getAttribute, which creates a type's set on first use as a copy of the default
 * set. A type therefore inherits the default values present at that moment, and later changes to
 * the default do not reach it. getAdjustedPalette reads a type's settings and rewrites an indexed
 * palette in place, applying colour keys, then gamma, then threshold.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.WrapMode;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;

public final class ImageAttributes implements ICloneable, IDisposable
{
    /**
     * One set of adjustment values for a single colour-adjust type; threshSet and channelSet
     * record whether a threshold or output channel was given, since the float and int fields alone
     * cannot tell an unset value from zero.
     */
    public final class ImageAttribute
    {
        public ColorMatrix clrMatrix;
        public int clrMatrixFlag;
        public ColorMatrix gMatrix;
        public float thresh;
        public boolean threshSet = false;
        public float gamma;
        public int clrChannelFlags;
        public boolean channelSet = false;
        public String clrProfileFilename;
        public Color clrLow = new Color();
        public Color clrHigh = new Color();
        public ColorMap[] clrMap;
        public boolean bClamp;
        public ColorPalette clrPalette;
        public boolean bNoOp;


        /**
         * Copies every field, but matrices, the remap array, the palette and the profile name stay
         * shared with this instance by reference, while the two key colours are written into the
         * copy's own Color objects through CloneTo.
         */
        public ImageAttribute Clone()
        {
            ImageAttribute imgAttr = new ImageAttribute();

            imgAttr.clrMatrix = this.clrMatrix;
            imgAttr.clrMatrixFlag = this.clrMatrixFlag;

            imgAttr.gMatrix = this.gMatrix;

            imgAttr.thresh = this.thresh;
            imgAttr.threshSet = this.threshSet;

            imgAttr.gamma = this.gamma;

            imgAttr.clrChannelFlags = this.clrChannelFlags;
            imgAttr.channelSet = this.channelSet;

            imgAttr.clrProfileFilename = this.clrProfileFilename;

            this.clrLow.CloneTo(imgAttr.clrLow);
            this.clrHigh.CloneTo(imgAttr.clrHigh);

            imgAttr.clrMap = this.clrMap;
            imgAttr.bClamp = this.bClamp;

            imgAttr.clrPalette = this.clrPalette;
            imgAttr.bNoOp = this.bNoOp;

            return imgAttr;
        }
    }

    /**
     * Per-type settings, each null until first requested through getAttribute; def also serves as
     * the template from which the other sets are created.
     */
    private ImageAttribute def;
    private ImageAttribute bitmap;
    private ImageAttribute brush;
    private ImageAttribute pen;
    private ImageAttribute text;

    /**
     * Stays Clamp until setWrapMode is called; isWrapModeSet tells callers whether that has
     * happened.
     */
    public int wrapMode = WrapMode.Clamp;
    private boolean isWrapModeSet = false;
    /**
     * Null until setWrapMode first runs; after that it is overwritten in place.
     */
    public Color color;

    public void dispose() { }

    /**
     * Copies each per-type set through ImageAttribute.Clone and keeps null for types never
     * requested, so the new object gets its own sets but still shares their matrices, remap tables
     * and palettes.
     */
    public Object deepClone()
    {
        ImageAttributes imgAttr = new ImageAttributes();

        imgAttr.def = this.def != null ? this.def.Clone() : null;
        imgAttr.bitmap = this.bitmap != null ? this.bitmap.Clone() : null;
        imgAttr.brush = this.brush != null ? this.brush.Clone() : null;
        imgAttr.pen = this.pen != null ? this.pen.Clone() : null;
        imgAttr.text = this.text != null ? this.text.Clone() : null;

        imgAttr.color = this.color != null ? this.color.Clone() : null;
        imgAttr.wrapMode = this.wrapMode;
        imgAttr.isWrapModeSet = this.isWrapModeSet;

        return imgAttr;
    }

    /**
     * Returns the stored set for a type, creating it when missing; an unknown type gives null, so
     * setters that dereference the result throw NullPointerException for it.
     */
    public ImageAttribute getAttribute(int type)
    {
        // Without a stored default, a blank set is the template, so the first request for any type
        // starts from the fields' initial values.
        ImageAttribute defaultA = this.def != null ? this.def : new ImageAttribute();
        switch (type)
        {
            case ColorAdjustType.Default:
                // Each Default request replaces def with a fresh copy of itself. Earlier writes
                // survive because the copy carries them, but a reference returned by an earlier
                // Default call is no longer the stored one.
                this.def = defaultA.Clone();
                return (this.def);
            case ColorAdjustType.Bitmap:
                // The type's set is created once, copying def as it is now. For example,
                // setGamma(2.0f) followed by a Bitmap request gives Bitmap a gamma of 2.0, and a
                // later setGamma(3.0f) still leaves Bitmap at 2.0.
                if (this.bitmap == null)
                {
                    this.bitmap = defaultA.Clone();
                }
                return (this.bitmap);
            case ColorAdjustType.Brush:
                if (this.brush == null)
                {
                    this.brush = defaultA.Clone();
                }
                return (this.brush);
            case ColorAdjustType.Pen:
                if (this.pen == null)
                {
                    this.pen = defaultA.Clone();
                }
                return (this.pen);
            case ColorAdjustType.Text:
                if (this.text == null)
                {
                    this.text = defaultA.Clone();
                }
                return (this.text);
            default:
                return null;
        }
    }

    /**
     * Looks up the stored set without creating one, giving null for a type never requested or an
     * unknown type.
     */
    private ImageAttribute getNullAttribute(int type)
    {
        switch (type)
        {
            case ColorAdjustType.Default:
                return this.def;
            case ColorAdjustType.Bitmap:
                return this.bitmap;
            case ColorAdjustType.Brush:
                return this.brush;
            case ColorAdjustType.Pen:
                return this.pen;
            case ColorAdjustType.Text:
                return this.text;
            default:
                return null;
        }
    }

    /**
     * Like getAttribute, but a missing non-default set is returned as a fresh copy of the default
     * and is not stored, so changes to it are lost after the call; the Default case still replaces
     * def as getAttribute does.
     */
    ImageAttribute getPureAttribute(int type)
    {
        ImageAttribute defaultA = this.def != null ? this.def : new ImageAttribute();
        switch (type)
        {
            case ColorAdjustType.Default:
                this.def = defaultA.Clone();
                return (this.def);
            case ColorAdjustType.Bitmap:
                return this.bitmap == null ? defaultA.Clone() : this.bitmap;
            case ColorAdjustType.Brush:
                return this.brush == null ? defaultA.Clone() : this.brush;
            case ColorAdjustType.Pen:
                return this.pen == null ? defaultA.Clone() : this.pen;
            case ColorAdjustType.Text:
                return this.text == null ? defaultA.Clone() : this.text;
            default:
                return null;
        }
    }

    public void setColorMatrix(ColorMatrix newColorMatrix)
    {
        setColorMatrix(newColorMatrix, ColorMatrixFlag.Default, ColorAdjustType.Default);
    }

    public void setColorMatrix(ColorMatrix newColorMatrix, int flags)
    {
        setColorMatrix(newColorMatrix, flags, ColorAdjustType.Default);
    }

    public void setColorMatrix(ColorMatrix newColorMatrix, int mode, int type)
    {
        // With type Default, each getAttribute call replaces def with a copy, and the second copy
        // carries the matrix written through the first, so both fields end up on the stored set.
        getAttribute(type).clrMatrix = newColorMatrix;
        getAttribute(type).clrMatrixFlag = mode;
    }

    public void clearColorMatrix()
    {
        clearColorMatrix(ColorAdjustType.Default);
    }

    public void clearColorMatrix(int type)
    {
        // The matrix is replaced by a newly constructed ColorMatrix rather than null; the flag and
        // the gMatrix field are left as they were.
        ColorMatrix cm = new ColorMatrix();
        getAttribute(type).clrMatrix = cm;
    }

    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix gMatrix)
    {
        setColorMatrices(newColorMatrix, gMatrix, ColorMatrixFlag.Default, ColorAdjustType.Default);
    }


    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix gMatrix, int flags)
    {
        setColorMatrices(newColorMatrix, gMatrix, flags, ColorAdjustType.Default);
    }

    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix gMatrix, int mode, int type)
    {
        getAttribute(type).clrMatrix = newColorMatrix;
        getAttribute(type).gMatrix = gMatrix;
        getAttribute(type).clrMatrixFlag = mode;
    }

    public void setThreshold(float thresh)
    {
        setThreshold(thresh, ColorAdjustType.Default);
    }

    public void setThreshold(float thresh, int type)
    {
        ImageAttribute ia = getAttribute(type);
        ia.thresh = thresh;
        // threshSet marks the value as active; applyThresholdValue does nothing without it.
        ia.threshSet = true;
    }

    public void clearThreshold()
    {
        clearThreshold(ColorAdjustType.Default);
    }

    public void clearThreshold(int type)
    {
        ImageAttribute ia = getAttribute(type);
        // Resets the value to 1.0 and clears threshSet, so getAdjustedPalette skips thresholding
        // for this type.
        ia.thresh = 1.0f;
        ia.threshSet = false;
    }

    public void setGamma(float gamma)
    {
        setGamma(gamma, ColorAdjustType.Default);
    }

    public void setGamma(float gamma, int type)
    {
        // Zero and negative gammas are rejected before any set is created or changed.
        if (gamma <= 0.0f)
        {
            throw new ArgumentException();
        }
        else
        {
            ImageAttribute ia = getAttribute(type);
            ia.gamma = gamma;
        }
    }

    public void clearGamma()
    {
        clearGamma(ColorAdjustType.Default);
    }

    public void clearGamma(int type)
    {
        // Goes through getAttribute, so a type that was never requested gets its own stored set
        // and the reset is kept.
        ImageAttribute ia = getAttribute(type);
        ia.gamma = 1.0f;
    }

    public void setNoOp()
    {
        setNoOp(ColorAdjustType.Default);
    }

    public void setNoOp(int type)
    {
        getAttribute(type).bNoOp = true;
    }

    public void clearNoOp()
    {
        clearNoOp(ColorAdjustType.Default);
    }

    public void clearNoOp(int type)
    {
        getAttribute(type).bNoOp = false;
    }

    public void setColorKey(Color clrLow, Color clrHigh)
    {
        setColorKey(clrLow.Clone(), clrHigh.Clone(), ColorAdjustType.Default);
    }

    public void setColorKey(Color clrLow, Color clrHigh, int type)
    {
        // Each of R, G and B must satisfy low <= high, compared as unsigned bytes through & 0xff,
        // and alpha is not checked. For example, low R 200 with high R 100 throws, while two equal
        // colours are accepted and match only palette entries with exactly that RGB.
        if ((clrLow.getR() & 0xff) > (clrHigh.getR() & 0xff) ||
                (clrLow.getG() & 0xff) > (clrHigh.getG() & 0xff) ||
                (clrLow.getB() & 0xff) > (clrHigh.getB() & 0xff))
        {
            throw new ArgumentException();
        }
        else
        {
            clrLow.CloneTo(getAttribute(type).clrLow);
            clrHigh.CloneTo(getAttribute(type).clrHigh);
        }
    }

    public void clearColorKey()
    {
        clearColorKey(ColorAdjustType.Default);
    }

    public void clearColorKey(int type)
    {
        // The color keys are left unchanged.
    }

    public void setOutputChannel(int flags)
    {
        setOutputChannel(flags, ColorAdjustType.Default);
    }

    public void setOutputChannel(int flags, int type)
    {
        // Flag values outside 0 to 3, and the Count and Any types, throw ArgumentException before
        // any set is created or changed.
        if (flags != 0
                && flags != 1
                && flags != 2
                && flags != 3)
        {
            throw new ArgumentException();
        }
        if (type == ColorAdjustType.Count || type == ColorAdjustType.Any)
        {
            throw new ArgumentException();
        }
        getAttribute(type).clrChannelFlags = flags;
        getAttribute(type).channelSet = true;
    }

    public void clearOutputChannel()
    {
        clearOutputChannel(ColorAdjustType.Default);
    }

    public void clearOutputChannel(int type)
    {
        if (type == ColorAdjustType.Count || type == ColorAdjustType.Any)
        {
            throw new ArgumentException();
        }
        // Clearing sets the flags to 0 and channelSet to false, so a stored 0 differs from a
        // cleared channel only by channelSet.
        getAttribute(type).clrChannelFlags = 0;
        getAttribute(type).channelSet = false;
    }

    public void setOutputChannelColorProfile(String clrProfileFilename)
    {
        setOutputChannelColorProfile(clrProfileFilename, ColorAdjustType.Default);
    }

    public void setOutputChannelColorProfile(String clrProfileFilename, int type)
    {
        getAttribute(type).clrProfileFilename = clrProfileFilename;
    }

    public void clearOutputChannelColorProfile()
    {
        clearOutputChannelColorProfile(ColorAdjustType.Default);
    }

    public void clearOutputChannelColorProfile(int type)
    {
        getAttribute(type).clrProfileFilename = null;
    }

    public void setRemapTable(ColorMap[] map)
    {
        setRemapTable(map, ColorAdjustType.Default);
    }

    public void setRemapTable(ColorMap[] map, int type)
    {
        getAttribute(type).clrMap = map;
    }

    public void clearRemapTable()
    {
        clearRemapTable(ColorAdjustType.Default);
    }

    public void clearRemapTable(int type)
    {
        getAttribute(type).clrMap = null;
    }

    public void setBrushRemapTable(ColorMap[] map)
    {
        setRemapTable(map, ColorAdjustType.Brush);
    }

    public void clearBrushRemapTable()
    {
        clearRemapTable(ColorAdjustType.Brush);
    }

    public boolean isWrapModeSet()
    {
        return isWrapModeSet;
    }

    public void setWrapMode(int mode)
    {
        // A new Color becomes the wrap colour, and clamping is turned off.
        setWrapMode(mode, new Color(), false);
    }

    public void setWrapMode(int mode, Color clr)
    {
        setWrapMode(mode, clr.Clone(), false);
    }

    public void setWrapMode(int mode, Color clr, boolean bClamp)
    {
        // Wrap mode and colour are kept on this object for all types, while bClamp goes only to
        // the default set, so types whose sets already exist keep their old bClamp.
        isWrapModeSet = true;
        this.wrapMode = mode;
        // The first call clones the colour into a new field value; later calls copy into that same
        // Color object, so a reference taken earlier from the public color field sees the change.
        if (this.color == null)
        {
            this.color = clr.Clone();
        }
        else
        {
            clr.CloneTo(this.color);
        }

        getAttribute(ColorAdjustType.Default).bClamp = bClamp;
    }

    // Get the adjusted palette of a Bitmap for the specified adjustment type.
    public void getAdjustedPalette(ColorPalette palette, int type)
    {
        // Only indexed palettes are accepted, and the type must name a concrete target, since Any,
        // Default and Count are rejected.
        if (palette.indexed() == false)
        {
            throw new ArgumentException();
        }
        if (type == ColorAdjustType.Any || type == ColorAdjustType.Default || type == ColorAdjustType.Count)
        {
            throw new ArgumentException();
        }

        // The palette is attached through getPureAttribute, so for a type never requested the set
        // used here is a temporary copy of the default and is not kept. The steps then edit the
        // caller's palette entries in place: colour keys first, so keyed entries turn transparent,
        // then gamma and threshold, which both keep each entry's alpha.
        ImageAttribute ia = getPureAttribute(type);
        ia.clrPalette = palette;

        applyColorKeys(ia);
        applyGammaValue(ia);
        applyThresholdValue(ia);
    }

    private void applyColorKeys(ImageAttribute ia)
    {
        // A colour key needs both bounds; if either is empty, the palette is left unchanged.
        if (ia.clrLow.isEmpty() || ia.clrHigh.isEmpty())
        {
            return;
        }

        for (int i = 0; i < ia.clrPalette.getEntries().length; i++)
        {
            Color c = ia.clrPalette.getEntries()[i];
            // An entry is keyed when each of R, G and B lies in its inclusive range. With low
            // (10,10,10) and high (20,20,20), entry (15,12,20) becomes alpha 0 with the same RGB,
            // while (21,12,20) is left alone.
            if ((c.getB() & 0xff) >= (ia.clrLow.getB() & 0xff) && (c.getB() & 0xff) <= (ia.clrHigh.getB() & 0xff) &&
                    (c.getG() & 0xff) >= (ia.clrLow.getG() & 0xff) && (c.getG() & 0xff) <= (ia.clrHigh.getG() & 0xff) &&
                    (c.getR() & 0xff) >= (ia.clrLow.getR() & 0xff) && (c.getR() & 0xff) <= (ia.clrHigh.getR() & 0xff))
            {
                ia.clrPalette.setEntry(i, Color.fromArgb(0 /*transparent*/, (c.getR() & 0xff), (c.getG() & 0xff),
                        (c.getB() & 0xff)));
            }
        }
    }

    private void applyGammaValue(ImageAttribute ia)
    {
        // A fresh set has gamma 0 because the field starts unset, and 1.0 is what clearGamma
        // stores; both skip the loop, so only a value from setGamma other than 1.0 changes the
        // palette, with each channel mapped by GraphicsUtils.calcGammaCorrection.
        if (ia.gamma == 1.0f || ia.gamma <= 0.0f)
        {
            return;
        }

        for (int i = 0; i < ia.clrPalette.getEntries().length; i++)
        {
            Color c = ia.clrPalette.getEntries()[i];
            ia.clrPalette.setEntry(i, Color.fromArgb((c.getA() & 0xff), GraphicsUtils.calcGammaCorrection(c.getR(), ia.gamma),
                    GraphicsUtils.calcGammaCorrection(c.getG(), ia.gamma),
                    GraphicsUtils.calcGammaCorrection(c.getB(), ia.gamma)));
        }
    }


    private void applyThresholdValue(ImageAttribute ia)
    {
        if (ia.threshSet == false)
        {
            return;
        }

        // The threshold is folded into the range 0 to 1. A negative whole number such as -2 gives
        // 0 with aboveZero set; any other negative takes the complement of its fraction, so -0.25
        // gives 0.75; a value above 1 keeps only its fraction, so 2.5 gives 0.5 and 3.0 gives 0.
        float t = ia.thresh;
        float abst = Math.abs(t);
        float part = abst - (int) abst;
        boolean aboveZero = false;

        if (t < 0.0f)
        {
            if (part == 0.0f)
            {
                t = 0.0f;
                aboveZero = true;
            }
            else
            {
                t = 1.0f - part;
            }
        }

        if (t > 1.0f)
        {
            if (part == 1.0f)
            {
                t = 1.0f;
            }
            else
            {
                t = part;
            }
        }

        // Below 1 the cut-off scales by 256, while exactly 1 scales by 255, so t 0.5 gives 128 and
        // t 1.0 gives 255.
        float ti = t < 1.0f ? t * 256.0f : t * 255.0f;

        for (int i = 0; i < ia.clrPalette.getEntries().length; i++)
        {
            Color c = ia.clrPalette.getEntries()[i];
            int r = c.getR() & 0xff;
            int g = c.getG() & 0xff;
            int b = c.getB() & 0xff;

            // Each channel becomes 0 or 255 and alpha is kept: with cut-off 128, 127 gives 0 and
            // 128 gives 255. A channel of exactly 1 always gives 255, and with aboveZero the
            // cut-off is 0, so every nonzero channel gives 255 and zeros stay 0.
            ia.clrPalette.setEntry(i, Color.fromArgb((c.getA() & 0xff),
                    r == 0 && aboveZero ? 0 : (r == 1 ? 255 : (r < ti ? 0 : 255)),
                    g == 0 && aboveZero ? 0 : (g == 1 ? 255 : (g < ti ? 0 : 255)),
                    b == 0 && aboveZero ? 0 : (b == 1 ? 255 : (b < ti ? 0 : 255))));
        }
    }
}
