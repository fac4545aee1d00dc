/*
 * Pairs text with a size, a style and font objects that a factory builds from it, and scans
 * strings for characters the typeface can or cannot draw. Only the six-argument constructor sets
 * resolved, so objects from the subfont constructor make both scans return at once and make new_
 * return null. The two scans share one character map and stop on opposite tests, so alternating
 * calls split a string into runs.
 */
package com.aspose.slides;

/*package*/ class ads
{
    private String text;

    public ads(adu factory, String text, float size, int style)
    {
        // Passes kind 1 and variant 0, the same values the field initializers give.
        this(factory, text, 1, 0, size, style);
    }

    public ads(adu factory, java.lang.String text, int kind, int variant,
                    float size, int style)
    {
        // Null becomes empty, so the factory calls below and if__3 get an empty string instead of
        // null.
        if (text == null)
            text = "";
        this.size = size;
        this.style = style;
        this.kind = kind;
        this.variant = variant;
        this.fontData = factory.if__2(text, size, style);
        // The typeface is requested at four thirds of size, so a size of 12 asks for 16.
        this.typeface = factory.do__4(text, size * 4F / 3F, style);
        this.resolved = factory.do__3(text, style) != null;
        this.text = text;
        this.factory = factory;
    }

    public ads(adu factory, java.lang.String text, float size, int style, int subfont)
    {
        this.size = size;
        this.style = style;
        this.fontData = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s(text, size, style, subfont);
        this.typeface = factory.do__4(text, size * 4F / 3F, style);
        this.text = this.fontData.for_().do__3();
        this.factory = factory;
    }

    // Returns the index of the first character in the range that the typeface cannot render.
    public int do__2(java.lang.String s, int from, int maxLength)
    {
        if (!resolved)
            return from;
        // from + maxLength must not exceed s.length(), or charAt throws
        // StringIndexOutOfBoundsException. With from 0, maxLength 3 and only the third character
        // unmapped, the loop returns 2; if all three map, it returns 3.
        int end = from + maxLength;
        if (typeface == null)
            return from;
        com.aspose.slides.pbdb106a0.p9f36407e.ah cmap = typeface.do__3().try_();
        for (int ich = from; ich < end; ich++)
        {
            char ch = s.charAt(ich);
            // Characters up to '\037' (31) are skipped as if mapped, so control characters never
            // end a run.
            if ((ch <= '\037') || (cmap.do__2(ch) != null))
                continue;
            return ich;
        }
        return end;
    }

    // Returns the index of the first character in the range that the typeface can render.
    public int if__2(java.lang.String s, int from, int maxLength)
    {
        if (!resolved)
            return from + maxLength;
        int end = from + maxLength;
        if (typeface == null)
            return from + maxLength;
        com.aspose.slides.pbdb106a0.p9f36407e.ah cmap = typeface.do__3().try_();
        for (int ich = from; ich < end; ich++)
        {
            char ch = s.charAt(ich);
            if ((ch <= '\037') || (cmap.do__2(ch) == null))
                continue;
            return ich;
        }
        return end;
    }

    public String[] do__3(char character, int from, int charactersCount, byte[] glyphBuffer)
    {
        return factory.do__5(character, from, charactersCount, glyphBuffer);
    }

    public com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s do__4()
    {
        return fontData;
    }

    public String if__3()
    {
        return text;
    }

    public int for_()
    {
        return kind;
    }

    public int int_()
    {
        return variant;
    }

    public byte[] new_()
    {
        return resolved ? this.typeface.do__3().switch_() : null;
    }

    public float try_()
    {
        return size;
    }

    public int byte_()
    {
        return style;
    }

    public boolean case_()
    {
        return resolved;
    }

    public float char_()
    {
        // Throws PptException unless fontData reports 3 from break_().
        if (this.fontData.break_() != 3)
        {
            throw new PptException("Only Point graphics units are supported.");
        }
        return this.size;
    }

    private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s fontData;
    private com.aspose.slides.pbdb106a0.pa2137a2a.f typeface;
    private int kind = 1;
    private int variant = 0;
    private float size;
    private int style;
    private boolean resolved;
    private adu factory;
}
