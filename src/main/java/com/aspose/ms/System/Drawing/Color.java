package com.aspose.ms.System.Drawing;

/**
 * Holds one ARGB color as four separate int channels. Constructors and factories store the
 * channels exactly as given, with no clamping or range check, so callers must keep each channel in
 * 0..255. getRGB, toArgb, compareTo and isEmpty all assume that range when they pack the channels
 * into one int. Instances change only through CloneTo, which writes into its argument.
 */
public class Color implements Cloneable, Comparable {
    /**
     * The three-argument factory leaves alpha at its field default of 255, so this color and the
     * others built the same way are fully opaque. These static fields are initialized in textual
     * order before Empty, so none of them may refer to Empty.
     */
    private final static Color lightGray = fromArgb(192, 192, 192);
    private final static Color redColor = fromArgb(255, 0, 0);
    private final static Color greenColor = fromArgb(0, 128, 0);
    private final static Color blueColor = fromArgb(0, 0, 255);
    private final static Color white = fromArgb(255, 255, 255);
    private final static Color antiqueWhite = fromArgb(250, 235, 215);
    private final static Color transparent = fromArgb(0, 255, 255, 255);

    /**
     * The single-int factory unpacks a packed 0xAARRGGBB literal. Literals with a top byte of 0xff
     * are negative ints in Java, which is why that factory shifts alpha out unsigned. Here
     * 0xfff0f8ff gives A=255, R=0xf0=240, G=0xf8=248, B=0xff=255.
     */
    private final static Color aliceBlue = fromArgb(0xfff0f8ff);
    /**
     * Aqua and cyan share the same packed value but are two separate instances, so equals treats
     * them as equal while == does not. The same holds for fuchsia and magenta.
     */
    private final static Color aqua = fromArgb(0xff00ffff);
    private final static Color aquamarine = fromArgb(0xff7fffd4);
    private final static Color azure = fromArgb(0xfff0ffff);
    private final static Color beige = fromArgb(0xfff5f5dc);
    private final static Color bisque = fromArgb(0xffffe4c4);
    private final static Color blanchedAlmond = fromArgb(0xffffebcd);
    private final static Color blueViolet = fromArgb(0xff8a2be2);
    private final static Color brown = fromArgb(0xffa52a2a);
    private final static Color burlyWood = fromArgb(0xffdeb887);
    private final static Color cadetBlue = fromArgb(0xff5f9ea0);
    private final static Color chartreuse = fromArgb(0xff7fff00);
    private final static Color chocolate = fromArgb(0xffd2691e);
    private final static Color coral = fromArgb(0xffff7f50);
    private final static Color cornflowerBlue = fromArgb(0xff6495ed);
    private final static Color cornsilk = fromArgb(0xfffff8dc);
    private final static Color crimson = fromArgb(0xffdc143c);
    private final static Color cyan = fromArgb(0xff00ffff);
    private final static Color darkBlue = fromArgb(0xff00008b);
    private final static Color darkCyan = fromArgb(0xff008b8b);
    private final static Color darkGoldenrod = fromArgb(0xffb8860b);
    private final static Color darkGray = fromArgb(0xffa9a9a9);
    private final static Color darkGreen = fromArgb(0xff006400);
    private final static Color darkKhaki = fromArgb(0xffbdb76b);
    private final static Color darkMagenta = fromArgb(0xff8b008b);
    private final static Color darkOliveGreen = fromArgb(0xff556b2f);
    private final static Color darkOrange = fromArgb(0xffff8c00);
    private final static Color darkOrchid = fromArgb(0xff9932cc);
    private final static Color darkRed = fromArgb(0xff8b0000);
    private final static Color darkSalmon = fromArgb(0xffe9967a);
    private final static Color darkSeaGreen = fromArgb(0xff8fbc8f);
    private final static Color darkSlateBlue = fromArgb(0xff483d8b);
    private final static Color darkSlateGray = fromArgb(0xff2f4f4f);
    private final static Color darkTurquoise = fromArgb(0xff00ced1);
    private final static Color darkViolet = fromArgb(0xff9400d3);
    private final static Color deepPink = fromArgb(0xffff1493);
    private final static Color deepSkyBlue = fromArgb(0xff00bfff);
    private final static Color dimGray = fromArgb(0xff696969);
    private final static Color dodgerBlue = fromArgb(0xff1e90ff);
    private final static Color firebrick = fromArgb(0xffb22222);
    private final static Color floralWhite = fromArgb(0xfffffaf0);
    private final static Color forestGreen = fromArgb(0xff228b22);
    private final static Color fuchsia = fromArgb(0xffff00ff);
    private final static Color gainsboro = fromArgb(0xffdcdcdc);
    private final static Color ghostWhite = fromArgb(0xfff8f8ff);
    private final static Color gold = fromArgb(0xffffd700);
    private final static Color goldenrod = fromArgb(0xffdaa520);
    private final static Color gray = fromArgb(0xff808080);
    private final static Color greenYellow = fromArgb(0xffadff2f);
    private final static Color honeydew = fromArgb(0xfff0fff0);
    private final static Color hotPink = fromArgb(0xffff69b4);
    private final static Color indianRed = fromArgb(0xffcd5c5c);
    private final static Color indigo = fromArgb(0xff4b0082);
    private final static Color ivory = fromArgb(0xfffffff0);
    private final static Color khaki = fromArgb(0xfff0e68c);
    private final static Color lavender = fromArgb(0xffe6e6fa);
    private final static Color lavenderBlush = fromArgb(0xfffff0f5);
    private final static Color lawnGreen = fromArgb(0xff7cfc00);
    private final static Color lemonChiffon = fromArgb(0xfffffacd);
    private final static Color lightBlue = fromArgb(0xffadd8e6);
    private final static Color lightCoral = fromArgb(0xfff08080);
    private final static Color lightCyan = fromArgb(0xffe0ffff);
    private final static Color lightGoldenrodYellow = fromArgb(0xfffafad2);
    private final static Color lightGreen = fromArgb(0xff90ee90);
    private final static Color lightPink = fromArgb(0xffffb6c1);
    private final static Color lightSalmon = fromArgb(0xffffa07a);
    private final static Color lightSeaGreen = fromArgb(0xff20b2aa);
    private final static Color lightSkyBlue = fromArgb(0xff87cefa);
    private final static Color lightSlateGray = fromArgb(0xff778899);
    private final static Color lightSteelBlue = fromArgb(0xffb0c4de);
    private final static Color lightYellow = fromArgb(0xffffffe0);
    private final static Color lime = fromArgb(0xff00ff00);
    private final static Color limeGreen = fromArgb(0xff32cd32);
    private final static Color linen = fromArgb(0xfffaf0e6);
    private final static Color magenta = fromArgb(0xffff00ff);
    private final static Color maroon = fromArgb(0xff800000);
    private final static Color mediumAquamarine = fromArgb(0xff66cdaa);
    private final static Color mediumBlue = fromArgb(0xff0000cd);
    private final static Color mediumOrchid = fromArgb(0xffba55d3);
    private final static Color mediumPurple = fromArgb(0xff9370db);
    private final static Color mediumSeaGreen = fromArgb(0xff3cb371);
    private final static Color mediumSlateBlue = fromArgb(0xff7b68ee);
    private final static Color mediumSpringGreen = fromArgb(0xff00fa9a);
    private final static Color mediumTurquoise = fromArgb(0xff48d1cc);
    private final static Color mediumVioletRed = fromArgb(0xffc71585);
    private final static Color midnightBlue = fromArgb(0xff191970);
    private final static Color mintCream = fromArgb(0xfff5fffa);
    private final static Color mistyRose = fromArgb(0xffffe4e1);
    private final static Color moccasin = fromArgb(0xffffe4b5);
    private final static Color navajoWhite = fromArgb(0xffffdead);
    private final static Color navy = fromArgb(0xff000080);
    private final static Color oldLace = fromArgb(0xfffdf5e6);
    private final static Color olive = fromArgb(0xff808000);
    private final static Color oliveDrab = fromArgb(0xff6b8e23);
    private final static Color orange = fromArgb(0xffffa500);
    private final static Color orangeRed = fromArgb(0xffff4500);
    private final static Color orchid = fromArgb(0xffda70d6);
    private final static Color paleGoldenrod = fromArgb(0xffeee8aa);
    private final static Color paleGreen = fromArgb(0xff98fb98);
    private final static Color paleTurquoise = fromArgb(0xffafeeee);
    private final static Color paleVioletRed = fromArgb(0xffdb7093);
    private final static Color papayaWhip = fromArgb(0xffffefd5);
    private final static Color peachPuff = fromArgb(0xffffdab9);
    private final static Color peru = fromArgb(0xffcd853f);
    private final static Color pink = fromArgb(0xffffc0cb);
    private final static Color plum = fromArgb(0xffdda0dd);
    private final static Color powderBlue = fromArgb(0xffb0e0e6);
    private final static Color purple = fromArgb(0xff800080);
    private final static Color rosyBrown = fromArgb(0xffbc8f8f);
    private final static Color royalBlue = fromArgb(0xff4169e1);
    private final static Color saddleBrown = fromArgb(0xff8b4513);
    private final static Color salmon = fromArgb(0xfffa8072);
    private final static Color sandyBrown = fromArgb(0xfff4a460);
    private final static Color seaGreen = fromArgb(0xff2e8b57);
    private final static Color seaShell = fromArgb(0xfffff5ee);
    private final static Color sienna = fromArgb(0xffa0522d);
    private final static Color silver = fromArgb(0xffc0c0c0);
    private final static Color skyBlue = fromArgb(0xff87ceeb);
    private final static Color slateBlue = fromArgb(0xff6a5acd);
    private final static Color slateGray = fromArgb(0xff708090);
    private final static Color snow = fromArgb(0xfffffafa);
    private final static Color springGreen = fromArgb(0xff00ff7f);
    private final static Color steelBlue = fromArgb(0xff4682b4);
    private final static Color tan = fromArgb(0xffd2b48c);
    private final static Color teal = fromArgb(0xff008080);
    private final static Color thistle = fromArgb(0xffd8bfd8);
    private final static Color tomato = fromArgb(0xffff6347);
    private final static Color turquoise = fromArgb(0xff40e0d0);
    private final static Color violet = fromArgb(0xffee82ee);
    private final static Color wheat = fromArgb(0xfff5deb3);
    private final static Color whiteSmoke = fromArgb(0xfff5f5f5);
    private final static Color yellowGreen = fromArgb(0xff9acd32);
    private final static Color yellow = fromArgb(0xffffff00);


    /**
     * Defaults to fully opaque. The three-argument and no-argument constructors never touch it, so
     * only the four-argument forms can set another alpha.
     */
    private int alpha = 255;
    private int red;
    private int green;
    private int blue;
    /**
     * The KnownColor value of a named color, 0 for a color made from ARGB values.
     */
    private int knownColor;
    private String name;

    /**
     * Marks the shared named instances above with their known color and name.
     */
    static {
        tag(lightGray, KnownColor.LightGray, "LightGray");
        tag(redColor, KnownColor.Red, "Red");
        tag(greenColor, KnownColor.Green, "Green");
        tag(blueColor, KnownColor.Blue, "Blue");
        tag(white, KnownColor.White, "White");
        tag(antiqueWhite, KnownColor.AntiqueWhite, "AntiqueWhite");
        tag(transparent, KnownColor.Transparent, "Transparent");
        tag(aliceBlue, KnownColor.AliceBlue, "AliceBlue");
        tag(aqua, KnownColor.Aqua, "Aqua");
        tag(aquamarine, KnownColor.Aquamarine, "Aquamarine");
        tag(azure, KnownColor.Azure, "Azure");
        tag(beige, KnownColor.Beige, "Beige");
        tag(bisque, KnownColor.Bisque, "Bisque");
        tag(blanchedAlmond, KnownColor.BlanchedAlmond, "BlanchedAlmond");
        tag(blueViolet, KnownColor.BlueViolet, "BlueViolet");
        tag(brown, KnownColor.Brown, "Brown");
        tag(burlyWood, KnownColor.BurlyWood, "BurlyWood");
        tag(cadetBlue, KnownColor.CadetBlue, "CadetBlue");
        tag(chartreuse, KnownColor.Chartreuse, "Chartreuse");
        tag(chocolate, KnownColor.Chocolate, "Chocolate");
        tag(coral, KnownColor.Coral, "Coral");
        tag(cornflowerBlue, KnownColor.CornflowerBlue, "CornflowerBlue");
        tag(cornsilk, KnownColor.Cornsilk, "Cornsilk");
        tag(crimson, KnownColor.Crimson, "Crimson");
        tag(cyan, KnownColor.Cyan, "Cyan");
        tag(darkBlue, KnownColor.DarkBlue, "DarkBlue");
        tag(darkCyan, KnownColor.DarkCyan, "DarkCyan");
        tag(darkGoldenrod, KnownColor.DarkGoldenrod, "DarkGoldenrod");
        tag(darkGray, KnownColor.DarkGray, "DarkGray");
        tag(darkGreen, KnownColor.DarkGreen, "DarkGreen");
        tag(darkKhaki, KnownColor.DarkKhaki, "DarkKhaki");
        tag(darkMagenta, KnownColor.DarkMagenta, "DarkMagenta");
        tag(darkOliveGreen, KnownColor.DarkOliveGreen, "DarkOliveGreen");
        tag(darkOrange, KnownColor.DarkOrange, "DarkOrange");
        tag(darkOrchid, KnownColor.DarkOrchid, "DarkOrchid");
        tag(darkRed, KnownColor.DarkRed, "DarkRed");
        tag(darkSalmon, KnownColor.DarkSalmon, "DarkSalmon");
        tag(darkSeaGreen, KnownColor.DarkSeaGreen, "DarkSeaGreen");
        tag(darkSlateBlue, KnownColor.DarkSlateBlue, "DarkSlateBlue");
        tag(darkSlateGray, KnownColor.DarkSlateGray, "DarkSlateGray");
        tag(darkTurquoise, KnownColor.DarkTurquoise, "DarkTurquoise");
        tag(darkViolet, KnownColor.DarkViolet, "DarkViolet");
        tag(deepPink, KnownColor.DeepPink, "DeepPink");
        tag(deepSkyBlue, KnownColor.DeepSkyBlue, "DeepSkyBlue");
        tag(dimGray, KnownColor.DimGray, "DimGray");
        tag(dodgerBlue, KnownColor.DodgerBlue, "DodgerBlue");
        tag(firebrick, KnownColor.Firebrick, "Firebrick");
        tag(floralWhite, KnownColor.FloralWhite, "FloralWhite");
        tag(forestGreen, KnownColor.ForestGreen, "ForestGreen");
        tag(fuchsia, KnownColor.Fuchsia, "Fuchsia");
        tag(gainsboro, KnownColor.Gainsboro, "Gainsboro");
        tag(ghostWhite, KnownColor.GhostWhite, "GhostWhite");
        tag(gold, KnownColor.Gold, "Gold");
        tag(goldenrod, KnownColor.Goldenrod, "Goldenrod");
        tag(gray, KnownColor.Gray, "Gray");
        tag(greenYellow, KnownColor.GreenYellow, "GreenYellow");
        tag(honeydew, KnownColor.Honeydew, "Honeydew");
        tag(hotPink, KnownColor.HotPink, "HotPink");
        tag(indianRed, KnownColor.IndianRed, "IndianRed");
        tag(indigo, KnownColor.Indigo, "Indigo");
        tag(ivory, KnownColor.Ivory, "Ivory");
        tag(khaki, KnownColor.Khaki, "Khaki");
        tag(lavender, KnownColor.Lavender, "Lavender");
        tag(lavenderBlush, KnownColor.LavenderBlush, "LavenderBlush");
        tag(lawnGreen, KnownColor.LawnGreen, "LawnGreen");
        tag(lemonChiffon, KnownColor.LemonChiffon, "LemonChiffon");
        tag(lightBlue, KnownColor.LightBlue, "LightBlue");
        tag(lightCoral, KnownColor.LightCoral, "LightCoral");
        tag(lightCyan, KnownColor.LightCyan, "LightCyan");
        tag(lightGoldenrodYellow, KnownColor.LightGoldenrodYellow, "LightGoldenrodYellow");
        tag(lightGreen, KnownColor.LightGreen, "LightGreen");
        tag(lightPink, KnownColor.LightPink, "LightPink");
        tag(lightSalmon, KnownColor.LightSalmon, "LightSalmon");
        tag(lightSeaGreen, KnownColor.LightSeaGreen, "LightSeaGreen");
        tag(lightSkyBlue, KnownColor.LightSkyBlue, "LightSkyBlue");
        tag(lightSlateGray, KnownColor.LightSlateGray, "LightSlateGray");
        tag(lightSteelBlue, KnownColor.LightSteelBlue, "LightSteelBlue");
        tag(lightYellow, KnownColor.LightYellow, "LightYellow");
        tag(lime, KnownColor.Lime, "Lime");
        tag(limeGreen, KnownColor.LimeGreen, "LimeGreen");
        tag(linen, KnownColor.Linen, "Linen");
        tag(magenta, KnownColor.Magenta, "Magenta");
        tag(maroon, KnownColor.Maroon, "Maroon");
        tag(mediumAquamarine, KnownColor.MediumAquamarine, "MediumAquamarine");
        tag(mediumBlue, KnownColor.MediumBlue, "MediumBlue");
        tag(mediumOrchid, KnownColor.MediumOrchid, "MediumOrchid");
        tag(mediumPurple, KnownColor.MediumPurple, "MediumPurple");
        tag(mediumSeaGreen, KnownColor.MediumSeaGreen, "MediumSeaGreen");
        tag(mediumSlateBlue, KnownColor.MediumSlateBlue, "MediumSlateBlue");
        tag(mediumSpringGreen, KnownColor.MediumSpringGreen, "MediumSpringGreen");
        tag(mediumTurquoise, KnownColor.MediumTurquoise, "MediumTurquoise");
        tag(mediumVioletRed, KnownColor.MediumVioletRed, "MediumVioletRed");
        tag(midnightBlue, KnownColor.MidnightBlue, "MidnightBlue");
        tag(mintCream, KnownColor.MintCream, "MintCream");
        tag(mistyRose, KnownColor.MistyRose, "MistyRose");
        tag(moccasin, KnownColor.Moccasin, "Moccasin");
        tag(navajoWhite, KnownColor.NavajoWhite, "NavajoWhite");
        tag(navy, KnownColor.Navy, "Navy");
        tag(oldLace, KnownColor.OldLace, "OldLace");
        tag(olive, KnownColor.Olive, "Olive");
        tag(oliveDrab, KnownColor.OliveDrab, "OliveDrab");
        tag(orange, KnownColor.Orange, "Orange");
        tag(orangeRed, KnownColor.OrangeRed, "OrangeRed");
        tag(orchid, KnownColor.Orchid, "Orchid");
        tag(paleGoldenrod, KnownColor.PaleGoldenrod, "PaleGoldenrod");
        tag(paleGreen, KnownColor.PaleGreen, "PaleGreen");
        tag(paleTurquoise, KnownColor.PaleTurquoise, "PaleTurquoise");
        tag(paleVioletRed, KnownColor.PaleVioletRed, "PaleVioletRed");
        tag(papayaWhip, KnownColor.PapayaWhip, "PapayaWhip");
        tag(peachPuff, KnownColor.PeachPuff, "PeachPuff");
        tag(peru, KnownColor.Peru, "Peru");
        tag(pink, KnownColor.Pink, "Pink");
        tag(plum, KnownColor.Plum, "Plum");
        tag(powderBlue, KnownColor.PowderBlue, "PowderBlue");
        tag(purple, KnownColor.Purple, "Purple");
        tag(rosyBrown, KnownColor.RosyBrown, "RosyBrown");
        tag(royalBlue, KnownColor.RoyalBlue, "RoyalBlue");
        tag(saddleBrown, KnownColor.SaddleBrown, "SaddleBrown");
        tag(salmon, KnownColor.Salmon, "Salmon");
        tag(sandyBrown, KnownColor.SandyBrown, "SandyBrown");
        tag(seaGreen, KnownColor.SeaGreen, "SeaGreen");
        tag(seaShell, KnownColor.SeaShell, "SeaShell");
        tag(sienna, KnownColor.Sienna, "Sienna");
        tag(silver, KnownColor.Silver, "Silver");
        tag(skyBlue, KnownColor.SkyBlue, "SkyBlue");
        tag(slateBlue, KnownColor.SlateBlue, "SlateBlue");
        tag(slateGray, KnownColor.SlateGray, "SlateGray");
        tag(snow, KnownColor.Snow, "Snow");
        tag(springGreen, KnownColor.SpringGreen, "SpringGreen");
        tag(steelBlue, KnownColor.SteelBlue, "SteelBlue");
        tag(tan, KnownColor.Tan, "Tan");
        tag(teal, KnownColor.Teal, "Teal");
        tag(thistle, KnownColor.Thistle, "Thistle");
        tag(tomato, KnownColor.Tomato, "Tomato");
        tag(turquoise, KnownColor.Turquoise, "Turquoise");
        tag(violet, KnownColor.Violet, "Violet");
        tag(wheat, KnownColor.Wheat, "Wheat");
        tag(whiteSmoke, KnownColor.WhiteSmoke, "WhiteSmoke");
        tag(yellowGreen, KnownColor.YellowGreen, "YellowGreen");
        tag(yellow, KnownColor.Yellow, "Yellow");
    }

    private static void tag(Color c, int known, String colorName) {c.knownColor = known; c.name = colorName;}

    /**
     * All four channels are zero, so getRGB() is 0 and isEmpty() returns true. Any other color
     * built with (0, 0, 0, 0) is also empty and equal to this one, since both tests compare
     * channel values rather than identity. This instance is shared and must never be passed as a
     * CloneTo target.
     */
    public static final Color Empty = new Color(0, 0, 0, 0);

    /**
     * Returns the stored value unchanged; it lies in 0..255 only if the caller passed such a
     * value.
     */
    public int getR(){return red;}
    public int getG(){return green;}
    public int getB(){return blue;}
    public int getA(){return alpha;}

    /**
     * Always returns a new instance, with the arguments stored unchecked in A, R, G, B order.
     */
    public static Color fromArgb(int a, int r, int g, int b)
    {
        return new Color(a,r,g,b);
    }
    /**
     * Opaque form: alpha stays at 255.
     */
    public static Color fromArgb(int r, int g, int b)
    {
        return new Color(r,g,b);
    }
    /**
     * Unpacks 0xAARRGGBB. The unsigned shift >>> keeps alpha in 0..255 even when the top bit is
     * set; a signed >> would give a negative alpha, such as -1 for 0xff. The other channels are
     * masked to their low eight bits. Example: 0x80123456 yields A=128, R=18, G=52, B=86.
     */
    public static Color fromArgb(int a)
    {
        return new Color(a>>>24, 0xff & (a>>16), 0xff & (a>>8), 0xff & a);
    }
    /**
     * Keeps the red, green and blue of baseColor and replaces only alpha; baseColor itself is not
     * modified. A null baseColor throws NullPointerException on the field access.
     */
    public static Color fromArgb(int a, Color baseColor)
    {
        return new Color(a, baseColor.red, baseColor.green, baseColor.blue);
    }

    /**
     * Opaque form: alpha keeps its default of 255.
     */
    public Color(int r, int g, int b){red=r;green=g;blue=b;}
    public Color(int a, int r, int g, int b){alpha=a;red=r;green=g;blue=b;}
    /** The colour of a 32-bit ARGB value. */
    public Color(int argb){this((argb >> 24) & 0xFF, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);}


    /**
     * Copies all four channels into c, overwriting it in place, and leaves this object unchanged.
     * The named getters return shared static instances, so passing one of them as c changes that
     * color for every later caller.
     */
    public void CloneTo(Color c) {c.red=red;c.green=green;c.blue=blue;c.alpha=alpha;c.knownColor=knownColor;c.name=name;}
    /**
     * Returns a new instance on each call, unlike the named getters that hand out shared static
     * instances. The result is opaque because the three-argument constructor keeps alpha at 255.
     */
    public static Color getBlack(){Color c = new Color(0,0,0); tag(c, KnownColor.Black, "Black"); return c;}

    /**
     * Builds an independent copy through the four-argument constructor, so alpha is carried over
     * rather than reset to 255.
     */
    public Color Clone(){Color c = new Color(alpha,red,green,blue); c.knownColor = knownColor; c.name = name; return c;}
    public Color copy(){return Clone();}
    public void copyTo(Color c){CloneTo(c);}
    /**
     * Overrides Object.clone without calling super.clone, so copying does not rely on the
     * Cloneable marker. The result is always the Color built by Clone.
     */
    @Override
    public Color clone(){return Clone();}

    /**
     * Creates a new java.awt.Color on each call, carrying the same four channel values (that
     * constructor takes alpha last).
     */
    public java.awt.Color toJava(){return new java.awt.Color(red, green, blue, alpha);}
    /**
     * Reads the four channels through the source's getters; a null c throws NullPointerException.
     */
    public static Color fromJava(java.awt.Color c){return new Color(c.getAlpha(),c.getRed(),c.getGreen(),c.getBlue());}

    // Names the slides code calls these members by.
    public static final Color int_ = Empty;
    public int this_(){return getA();}
    public int void_(){return getR();}
    public int break_(){return getG();}
    public int catch_(){return getB();}
    public static Color do__6(int a, int r, int g, int b){return fromArgb(a, r, g, b);}
    public static Color do__7(int a, Color baseColor){return fromArgb(a, baseColor);}
    public static boolean if__5(Color c1, Color c2){return op_Equality(c1, c2);}
    public Color bf(){return Clone();}
    public void do__12(Color c){CloneTo(c);}
    public java.awt.Color bg(){return toJava();}
    public boolean long_(){return isEmpty();}

    /**
     * Yields opaque black: alpha is 255 from its default and the other channels are 0. It is
     * therefore neither empty nor equal to Empty.
     */
    public Color(){}

    /**
     * The named getters return shared static instances, not copies; callers that need a color they
     * can overwrite through CloneTo should Clone the result first.
     */
    public static Color getGray(){return gray;}

    public static Color getRed(){return redColor;}

    public static Color getGreen(){return greenColor;}

    public static Color getWhite(){return white;}

    public static Color getBlue(){return blueColor;}

    /**
     * Gets antique white color.
     *
     * @return the antique white
     */
    public static Color getAntiqueWhite(){return antiqueWhite;}

    /**
     * Gets a system-defined color that has the lighgray value (R=192, G=192, B=192).
     *
     * @return the light gray
     */
    public static Color getLightGray(){return lightGray; }

    /**
     * Gets a system-defined color that has the gainsboro value (R=220, G=220, B=220).
     *
     * @return the gainsboro
     */
    public static Color getGainsboro(){return gainsboro; }

    /**
     * Gets a system-defined color that has the fuchsia value (R=255, G=0, B=255).
     *
     * @return the fuchsia
     */
    public static Color getFuchsia(){return fuchsia; }

    /**
     * Gets a system-defined color that has the AliceBlue value (R=240, G=248, B=255).
     *
     * @return the alice blue
     */
    public static Color getAliceBlue(){return aliceBlue; }

    /**
     * Gets a system-defined color that has the Aquamarine value (R=127, G=255, B=212).
     *
     * @return the aquamarine
     */
    public static Color getAquamarine(){return aquamarine; }

    /**
     * Gets a system-defined color that has the Aqua value  (R=0, G=255, B=255).
     *
     * @return the aqua
     */
    public static Color getAqua(){return aqua; }

    /**
     * Gets a system-defined color that has the Azure value (R=240, G=255, B=255).
     *
     * @return the azure
     */
    public static Color getAzure(){return azure; }

    /**
     * Gets a system-defined color that has the Beige value (R=245, G=245, B=220).
     *
     * @return the beige
     */
    public static Color getBeige(){return beige; }

    /**
     * Gets a system-defined color that has the Bisque value (R=255, G=228, B=196).
     *
     * @return the bisque
     */
    public static Color getBisque(){return bisque; }

    /**
     * Gets a system-defined color that has the BlanchedAlmond value (R=255, G=235, B=205).
     *
     * @return the blanched almond
     */
    public static Color getBlanchedAlmond(){return blanchedAlmond; }

    /**
     * Gets a system-defined color that has the BlueViolet value (R=138, G=43, B=226).
     *
     * @return the blue violet
     */
    public static Color getBlueViolet(){return blueViolet; }

    /**
     * Gets a system-defined color that has the brown value (R=165, G=42, B=42).
     *
     * @return the brown
     */
    public static Color getBrown(){return brown; }

    /**
     * Gets a system-defined color that has the BurlyWood value (R=222, G=184, B=135).
     *
     * @return the burly wood
     */
    public static Color getBurlyWood(){return burlyWood; }

    /**
     * Gets a system-defined color that has the CadetBlue value (R=95, G=158, B=160).
     *
     * @return the cadet blue
     */
    public static Color getCadetBlue(){return cadetBlue; }

    /**
     * Gets a system-defined color that has the Cyan value (R=0, G=255, B=255).
     *
     * @return the cyan
     */
    public static Color getCyan(){return cyan; }

    /**
     * Gets a system-defined color that has the Chartreuse value (R=127, G=255, B=0).
     *
     * @return the chartreuse
     */
    public static Color getChartreuse(){return chartreuse; }

    /**
     * Gets a system-defined color that has the chocolate value (R=210, G=105, B=30).
     *
     * @return the chocolate
     */
    public static Color getChocolate(){return chocolate; }

    /**
     * Gets a system-defined color that has the Coral value (R=255, G=127, B=80).
     *
     * @return the coral
     */
    public static Color getCoral(){return coral; }

    /**
     * Gets a system-defined color that has the DarkBlue value (R=0, G=0, B=139).
     *
     * @return the dark blue
     */
    public static Color getDarkBlue(){return darkBlue; }

    /**
     * Gets a system-defined color that has the DarkCyan value (R=0, G=139, B=139).
     *
     * @return the dark cyan
     */
    public static Color getDarkCyan(){return darkCyan; }

    /**
     * Gets a system-defined color that has the CornflowerBlue value (R=100, G=149, B=237).
     *
     * @return the cornflower blue
     */
    public static Color getCornflowerBlue(){return cornflowerBlue; }

    /**
     * Gets a system-defined color that has the Cornsilk value (R=255, G=248, B=220).
     *
     * @return the cornsilk
     */
    public static Color getCornsilk(){return cornsilk; }

    /**
     * Gets a system-defined color that has the crimson value (R=220, G=20, B=60).
     *
     * @return the crimson
     */
    public static Color getCrimson(){return crimson; }

    /**
     * Gets a system-defined color that has the DarkGoldenrod value (R=184, G=134, B=11).
     *
     * @return the dark goldenrod
     */
    public static Color getDarkGoldenrod(){return darkGoldenrod; }

    /**
     * Gets a system-defined color that has the darkgray value (R=169, G=169, B=169).
     *
     * @return the dark gray
     */
    public static Color getDarkGray(){return darkGray; }

    /**
     * Gets a system-defined color that has the darkgreen value (R=0, G=100, B=0).
     *
     * @return the dark green
     */
    public static Color getDarkGreen(){return darkGreen; }

    /**
     * Gets a system-defined color that has the DarkKhaki value (R=189, G=183, B=107).
     *
     * @return the dark khaki
     */
    public static Color getDarkKhaki(){return darkKhaki; }

    /**
     * Gets a system-defined color that has the DarkMagenta value (R=139, G=0, B=139).
     *
     * @return the dark magenta
     */
    public static Color getDarkMagenta(){return darkMagenta; }

    /**
     * Gets a system-defined color that has the DarkOliveGreen value (R=85, G=107, B=47).
     *
     * @return the dark olive green
     */
    public static Color getDarkOliveGreen(){return darkOliveGreen; }

    /**
     * Gets a system-defined color that has the DarkOrange value (R=255, G=140, B=0).
     *
     * @return the dark orange
     */
    public static Color getDarkOrange(){return darkOrange; }

    /**
     * Gets a system-defined color that has the DarkOrchid value (R=153, G=50, B=204).
     *
     * @return the dark orchid
     */
    public static Color getDarkOrchid(){return darkOrchid; }

    /**
     * Gets a system-defined color that has the DarkRed value (R=139, G=0, B=0).
     *
     * @return the dark red
     */
    public static Color getDarkRed(){return darkRed; }

    /**
     * Gets a system-defined color that has the DarkSalmon value (R=233, G=150, B=122).
     *
     * @return the dark salmon
     */
    public static Color getDarkSalmon(){return darkSalmon;}

    /**
     * Gets a system-defined color that has the DarkSeaGreen value (R=143, G=188, B=143).
     *
     * @return the dark sea green
     */
    public static Color getDarkSeaGreen(){return darkSeaGreen; }

    /**
     * Gets a system-defined color that has the DarkSlateBlue value   (R=72, G=61, B=139).
     *
     * @return the dark slate blue
     */
    public static Color getDarkSlateBlue(){return darkSlateBlue; }

    /**
     * Gets a system-defined color that has the DarkSlateGray value (R=47, G=79, B=79).
     *
     * @return the dark slate gray
     */
    public static Color getDarkSlateGray(){return darkSlateGray; }

    /**
     * Gets a system-defined color that has the DarkTurquoise value (R=0, G=206, B=209).
     *
     * @return the dark turquoise
     */
    public static Color getDarkTurquoise(){return darkTurquoise;}

    /**
     * Gets a system-defined color that has the DarkViolet value (R=148, G=0, B=211).
     *
     * @return the dark violet
     */
    public static Color getDarkViolet(){return darkViolet; }

    /**
     * Gets a system-defined color that has the DeepPink value (R=255, G=20, B=147).
     *
     * @return the deep pink
     */
    public static Color getDeepPink(){return deepPink; }

    /**
     * Gets a system-defined color that has the DeepSkyBlue value   (R=0, G=191, B=255).
     *
     * @return the deep sky blue
     */
    public static Color getDeepSkyBlue(){return deepSkyBlue; }

    /**
     * Gets a system-defined color that has the DimGray value (R=105, G=105, B=105).
     *
     * @return the dim gray
     */
    public static Color getDimGray(){return dimGray; }

    /**
     * Gets a system-defined color that has the DodgerBlue value (R=30, G=144, B=255).
     *
     * @return the dodger blue
     */
    public static Color getDodgerBlue(){return dodgerBlue; }

    /**
     * Gets a system-defined color that has the firebrick value (R=178, G=34, B=34).
     *
     * @return the firebrick
     */
    public static Color getFirebrick(){return firebrick; }

    /**
     * Gets a system-defined color that has the FloralWhite value (R=255, G=250, B=240).
     *
     * @return the floral white
     */
    public static Color getFloralWhite(){return floralWhite; }

    /**
     * Gets a system-defined color that has the ForestGreen  value (R=34, G=139, B=34).
     *
     * @return the forest green
     */
    public static Color getForestGreen(){return forestGreen; }

    /**
     * Gets a system-defined color that has the GhostWhite value  (R=248, G=248, B=255).
     *
     * @return the ghost white
     */
    public static Color getGhostWhite(){return ghostWhite; }

    /**
     * Gets a system-defined color that has the Gold value (R=255, G=215, B=0).
     *
     * @return the gold
     */
    public static Color getGold(){return gold; }

    /**
     * Gets a system-defined color that has the Goldenrod value  (R=218, G=165, B=32).
     *
     * @return the goldenrod
     */
    public static Color getGoldenrod(){return goldenrod; }

    /**
     * Gets a system-defined color that has the GreenYellow value (R=173, G=255, B=47).
     *
     * @return the green yellow
     */
    public static Color getGreenYellow(){return greenYellow; }

    /**
     * Gets a system-defined color that has the  Honeydew value (R=240, G=255, B=240).
     *
     * @return the honeydew
     */
    public static Color getHoneydew(){return honeydew; }

    /**
     * Gets a system-defined color that has the HotPink value	 (R=255, G=105, B=180).
     *
     * @return the hot pink
     */
    public static Color getHotPink(){return hotPink; }

    /**
     * Gets a system-defined color that has the IndianRed value (R=205, G=92, B=92).
     *
     * @return the indian red
     */
    public static Color getIndianRed(){return indianRed; }

    /**
     * Gets a system-defined color that has the Indigo value (R=75, G=0, B=130).
     *
     * @return the indigo
     */
    public static Color getIndigo(){return indigo; }

    /**
     * Gets a system-defined color that has the Ivory value  (R=255, G=255, B=240).
     *
     * @return the ivory
     */
    public static Color getIvory(){return ivory; }

    /**
     * Gets a system-defined color that has the Khaki value (R=240, G=230, B=140).
     *
     * @return the khaki
     */
    public static Color getKhaki(){return khaki; }

    /**
     * Gets a system-defined color that has the Lavender value (R=230, G=230, B=250).
     *
     * @return the lavender
     */
    public static Color getLavender(){return lavender; }

    /**
     * Gets a system-defined color that has the LavenderBlush value (R=255, G=240, B=245).
     *
     * @return the lavender blush
     */
    public static Color getLavenderBlush(){return lavenderBlush; }

    /**
     * Gets a system-defined color that has the LawnGreen value (R=124, G=252, B=0).
     *
     * @return the lawn green
     */
    public static Color getLawnGreen(){return lawnGreen; }

    /**
     * Gets a system-defined color that has the LemonChiffon value (R=255, G=250, B=205).
     *
     * @return the lemon chiffon
     */
    public static Color getLemonChiffon(){return lemonChiffon; }

    /**
     * Gets a system-defined color that has the lightblue value	  (R=173, G=216, B=230).
     *
     * @return the light blue
     */
    public static Color getLightBlue(){return lightBlue; }

    /**
     * Gets a system-defined color that has the lightcoral value   (R=240, G=128, B=128).
     *
     * @return the light coral
     */
    public static Color getLightCoral(){return lightCoral; }

    /**
     * Gets a system-defined color that has the LightCyan value   (R=224, G=255, B=255).
     *
     * @return the light cyan
     */
    public static Color getLightCyan(){return lightCyan; }

    /**
     * Gets a system-defined color that has the LightGoldenrodYellow  (R=250, G=250, B=210).
     *
     * @return the light goldenrod yellow
     */
    public static Color getLightGoldenrodYellow(){return lightGoldenrodYellow; }

    /**
     * Gets a system-defined color that has the LightGreen value     (R=144, G=238, B=144).
     *
     * @return the light green
     */
    public static Color getLighGreen(){return lightGreen; }

    /**
     * Gets a system-defined color that has the LightPink value   (R=255, G=182, B=193).
     *
     * @return the light pink
     */
    public static Color getLightPink(){return lightPink; }

    /**
     * Gets a system-defined color that has the LightSalmon value   (R=255, G=160, B=122).
     *
     * @return the light salmon
     */
    public static Color getLightSalmon(){return lightSalmon; }

    /**
     * Gets a system-defined color that has the lightseagreen value   (R=32, G=178, B=170).
     *
     * @return the light sea green
     */
    public static Color getLightSeaGreen(){return lightSeaGreen; }

    /**
     * Gets a system-defined color that has the LightSkyBlue value   (R=135, G=206, B=250).
     *
     * @return the light sky blue
     */
    public static Color getLightSkyBlue(){return lightSkyBlue; }

    /**
     * Gets the color stored as LightSlateGray (R=247, G=120, B=137).
     *
     * @return the light slate gray
     */
    public static Color getLightSlateGray(){return lightSlateGray; }

    /**
     * Gets a system-defined color that has the lightsteelblue value   (R=176, G=196, B=222).
     *
     * @return the light steel blue
     */
    public static Color getLightSteelBlue(){return lightSteelBlue; }

    /**
     * Gets a system-defined color that has the LightYellow value  (R=255, G=255, B=224).
     *
     * @return the light yellow
     */
    public static Color getLightYellow(){return lightYellow; }

    /**
     * Gets a system-defined color that has the Lime value (R=0, G=255, B=0).
     *
     * @return the lime
     */
    public static Color getLime(){return lime; }

    /**
     * Gets a system-defined color that has the LimeGreen value (R=50, G=205, B=50).
     *
     * @return the lime green
     */
    public static Color getLimeGreen(){return limeGreen; }

    /**
     * Gets a system-defined color that has the linen value (R=250, G=240, B=230).
     *
     * @return the linen
     */
    public static Color getLinen(){return linen; }

    /**
     * Gets a system-defined color that has the lightgreen value  (R=144, G=238, B=144).
     *
     * @return the light green
     */
    public static Color getLightGreen(){return lightGreen; }

    /**
     * Gets a system-defined color that has the magenta value (R=255, G=0, B=255).
     *
     * @return the magenta
     */
    public static Color getMagenta(){return magenta; }

    /**
     * Gets a system-defined color that has the maroon value (R=128, G=0, B=0).
     *
     * @return the maroon
     */
    public static Color getMaroon(){return maroon; }

    /**
     * Gets a system-defined color that has the  MediumAquamarine value (R=102, G=205, B=170).
     *
     * @return the medium aquamarine
     */
    public static Color getMediumAquamarine(){return mediumAquamarine; }

    /**
     * Gets a system-defined color that has the mediumslateblue value  (R=123, G=104, B=238).
     *
     * @return the medium slate blue
     */
    public static Color getMediumSlate(){return mediumSlateBlue; }

    /**
     * Gets a system-defined color that has the MediumBlue value (R=0, G=0, B=205).
     *
     * @return the medium blue
     */
    public static Color getMediumBlue(){return mediumBlue; }

    /**
     * Gets a system-defined color that has the mediumslateblue value  (R=123, G=104, B=238).
     *
     * @return the medium slate blue
     */
    public static Color getMediumSlateBlue(){return mediumSlateBlue; }

    /**
     * Gets a system-defined color that has the MediumOrchid value (R=186, G=85, B=211).
     *
     * @return the medium orchid
     */
    public static Color getMediumOrchid(){return mediumOrchid; }

    /**
     * Gets a system-defined color that has the MediumPurple value  (R=147, G=112, B=219).
     *
     * @return the medium purple
     */
    public static Color getMediumPurple(){return mediumPurple; }

    /**
     * Gets a system-defined color that has the MediumSeaGreen value   (R=60, G=179, B=113).
     *
     * @return the medium sea green
     */
    public static Color getMediumSeaGreen(){return mediumSeaGreen; }

    /**
     * Gets a system-defined color that has the mediumspringgreen value  (R=0, G=250, B=154).
     *
     * @return the medium spring green
     */
    public static Color getMediumSpringGreen(){return mediumSpringGreen; }

    /**
     * Gets a system-defined color that has the MediumTurquoise value    (R=72, G=209, B=204).
     *
     * @return the medium turquoise
     */
    public static Color getMediumTurquoise(){return mediumTurquoise; }

    /**
     * Gets a system-defined color that has the MediumVioletRed value   (R=199, G=21, B=133).
     *
     * @return the medium violet red
     */
    public static Color getMediumVioletRed(){return mediumVioletRed; }

    /**
     * Gets a system-defined color that has the MidnightBlue value   (R=25, G=25, B=112).
     *
     * @return the midnight blue
     */
    public static Color getMidnightBlue(){return midnightBlue; }

    /**
     * Gets a system-defined color that has the Mintcream  value (R=245, G=255, B=250).
     *
     * @return the mint cream
     */
    public static Color getMintCream(){return mintCream; }

    /**
     * Gets a system-defined color that has the MistyRose value  (R=255, G=228, B=225).
     *
     * @return the misty rose
     */
    public static Color getMistyRose(){return mistyRose; }

    /**
     * Gets a system-defined color that has the Moccasin value   (R=255, G=228, B=181).
     *
     * @return the moccasin
     */
    public static Color getMoccasin(){return moccasin; }

    /**
     * Gets a system-defined color that has the NavajoWhite value   (R=255, G=222, B=173).
     *
     * @return the navajo white
     */
    public static Color getNavajoWhite(){return navajoWhite; }

    /**
     * Gets a system-defined color that has the Navy value (R=0, G=0, B=128).
     *
     * @return the navy
     */
    public static Color getNavy(){return navy; }

    /**
     * Gets a system-defined color that has the OldLace value (R=253, G=245, B=230).
     *
     * @return the old lace
     */
    public static Color getOldLace(){return oldLace; }

    /**
     * Gets a system-defined color that has the Olive value (R=128, G=128, B=0).
     *
     * @return the olive
     */
    public static Color getOlive(){return olive; }

    /**
     * Gets a system-defined color that has the OliveDrab value (R=107, G=142, B=35).
     *
     * @return the olive drab
     */
    public static Color getOliveDrab(){return oliveDrab; }

    /**
     * Gets a system-defined color that has the Orange value (R=255, G=165, B=0).
     *
     * @return the orange
     */
    public static Color getOrange(){return orange; }

    /**
     * Gets a system-defined color that has the OrangeRed value  (R=255, G=69, B=0).
     *
     * @return the orange red
     */
    public static Color getOrangeRed(){return orangeRed; }

    /**
     * Gets a system-defined color that has the Orchid value (R=218, G=112, B=214).
     *
     * @return the orchid
     */
    public static Color getOrchid(){return orchid; }

    /**
     * Gets a system-defined color that has the PaleGoldenrod value  (R=238, G=232, B=170).
     *
     * @return the pale goldenrod
     */
    public static Color getPaleGoldenrod(){return paleGoldenrod; }

    /**
     * Gets a system-defined color that has the PaleGreen value (R=152, G=251, B=152).
     *
     * @return the pale green
     */
    public static Color getPaleGreen(){return paleGreen; }

    /**
     * Gets a system-defined color that has the PaleTurquoise value  (R=175, G=238, B=238).
     *
     * @return the pale turquoise
     */
    public static Color getPaleTurquoise(){return paleTurquoise; }

    /**
     * Gets a system-defined color that has the PaleVioletRed value  (R=219, G=112, B=147).
     *
     * @return the pale violet red
     */
    public static Color getPaleVioletRed(){return paleVioletRed; }

    /**
     * Gets a system-defined color that has the PapayaWhip value  (R=255, G=239, B=213).
     *
     * @return the papaya whip
     */
    public static Color getPapayaWhip(){return papayaWhip; }

    /**
     * Gets a system-defined color that has the PeachPuff value (R=255, G=218, B=185).
     *
     * @return the peach puff
     */
    public static Color getPeachPuff(){return peachPuff; }

    /**
     * Gets a system-defined color that has the Peru value (R=205, G=133, B=63).
     *
     * @return the peru
     */
    public static Color getPeru(){return peru; }

    /**
     * Gets a system-defined color that has the pink value  (R=255, G=192, B=203).
     *
     * @return the pink
     */
    public static Color getPink(){return pink; }

    /**
     * Gets a system-defined color that has the Plum value (R=221, G=160, B=221).
     *
     * @return the plum
     */
    public static Color getPlum(){return plum; }

    /**
     * Gets a system-defined color that has the PowderBlue  (R=176, G=224, B=230).
     *
     * @return the powder blue
     */
    public static Color getPowderBlue(){return powderBlue; }

    /**
     * Gets a system-defined color that has the purple  (R=128, G=0, B=128).
     *
     * @return the purple
     */
    public static Color getPurple(){return purple; }

    /**
     * Gets a system-defined color that has the RosyBrown value (R=188, G=143, B=143).
     *
     * @return the rosy brown
     */
    public static Color getRosyBrown(){return rosyBrown; }

    /**
     * Gets a system-defined color that has the RoyalBlue value (R=65, G=105, B=225).
     *
     * @return the royal blue
     */
    public static Color getRoyalBlue(){return royalBlue; }

    /**
     * Gets a system-defined color that has the SaddleBrown value (R=139, G=69, B=19).
     *
     * @return the saddle brown
     */
    public static Color getSaddleBrown(){return saddleBrown; }

    /**
     * Gets a system-defined color that has the salmon value (R=250, G=128, B=114).
     *
     * @return the salmon
     */
    public static Color getSalmon(){return salmon; }

    /**
     * Gets a system-defined color that has the SandyBrown value (R=244, G=164, B=96).
     *
     * @return the sandy brown
     */
    public static Color getSandyBrown(){return sandyBrown; }

    /**
     * Gets a system-defined color that has the SeaGreen value (R=46, G=139, B=87).
     *
     * @return the sea green
     */
    public static Color getSeaGreen(){return seaGreen; }

    /**
     * Gets a system-defined color that has the seashell value  (R=255, G=245, B=238).
     *
     * @return the sea shell
     */
    public static Color getSeaShell(){return seaShell; }

    /**
     * Gets a system-defined color that has the sienna value (R=160, G=82, B=45).
     *
     * @return the sienna
     */
    public static Color getSienna(){return sienna; }

    /**
     * Gets a system-defined color that has the silver value (R=192, G=192, B=192).
     *
     * @return the silver
     */
    public static Color getSilver(){return silver; }

    /**
     * Gets a system-defined color that has the skyblue value (R=135, G=206, B=235).
     *
     * @return the sky blue
     */
    public static Color getSkyBlue(){return skyBlue; }

    /**
     * Gets a system-defined color that has the SlateBlue value (R=106, G=90, B=205).
     *
     * @return the slate blue
     */
    public static Color getSlateBlue(){return slateBlue; }

    /**
     * Gets a system-defined color that has the SlateGray value  (R=112, G=128, B=144).
     *
     * @return the slate gray
     */
    public static Color getSlateGray(){return slateGray; }

    /**
     * Gets a system-defined color that has the snow value (R=255, G=250, B=250).
     *
     * @return the snow
     */
    public static Color getSnow(){return snow; }

    /**
     * Gets a system-defined color that has the SpringGreen value  (R=0, G=255, B=127).
     *
     * @return the spring green
     */
    public static Color getSpringGreen(){return springGreen; }

    /**
     * Gets a system-defined color that has the SteelBlue value  (R=70, G=130, B=180).
     *
     * @return the steel blue
     */
    public static Color getSteelBlue(){return steelBlue; }

    /**
     * Gets a system-defined color that has the tan value (R=210, G=180, B=140).
     *
     * @return the tan
     */
    public static Color getTan(){return tan; }

    /**
     * Gets a system-defined color that has the Teal value (R=0, G=128, B=128).
     *
     * @return the teal
     */
    public static Color getTeal(){return teal; }

    /**
     * Gets a system-defined color that has the thistle value (R=216, G=191, B=216).
     *
     * @return the thistle
     */
    public static Color getThistle(){return thistle; }

    /**
     * Gets a system-defined color that has the Tomato value  (R=255, G=99, B=71).
     *
     * @return the tomato
     */
    public static Color getTomato(){return tomato; }

    /**
     * Gets a system-defined color that has the Turquoise value  (R=64, G=224, B=208).
     *
     * @return the turquoise
     */
    public static Color getTurquoise(){return turquoise;  }

    /**
     * Gets a system-defined color that has the violet value  (R=238, G=130, B=238).
     *
     * @return the violet
     */
    public static Color getViolet(){return violet; }

    /**
     * Gets a system-defined color that has the wheat value  (R=245, G=222, B=179).
     *
     * @return the wheat
     */
    public static Color getWheat(){return wheat; }

    /**
     * Gets a system-defined color that has the WhiteSmoke  (R=245, G=245, B=245).
     *
     * @return the white smoke
     */
    public static Color getWhiteSmoke(){return whiteSmoke; }

    /**
     * Gets a system-defined color that has the yellowgreen value  (R=154, G=205, B=50).
     *
     * @return the yellow green
     */
    public static Color getYellowGreen(){return yellowGreen; }

    /**
     * Gets a system-defined color that has the yellow value  (R=255, G=255, B=0).
     *
     * @return the yellow
     */
    public static Color getYellow(){return yellow; }

    /**
     * Value of the Color structure in integer.
     *
     * @return the.NET platform frameworks Argb value of this Color structure.
     */
    public int getRGB() { return (alpha<<24) | (red<<16) | (green<<8) | blue; }
    /**
     * Orders colors by the signed packed value from getRGB, in descending order: it returns 1 when
     * obj packs to the larger int. Any alpha of 128 or more sets the sign bit, so opaque colors
     * pack to negative values. Opaque white is 0xffffffff = -1 and opaque black is 0xff000000 =
     * -16777216, so black.compareTo(white) is 1 and black sorts after white.
     */
    @Override
    public int compareTo(final Object obj)
    {
        // obj is cast without a type check, so a non-Color argument throws ClassCastException and
        // a null argument throws NullPointerException.
        if (((Color)obj).getRGB() > getRGB()) return 1;
        if (((Color)obj).getRGB() < getRGB()) return -1;
       return 0;
    }

    /**
     * This property return true, if Color is empty, else return false.
     *
     * @return bool
     */
    public boolean isEmpty(){
        // True exactly when the packed value is zero, which for in-range channels means all four
        // channels, alpha included, are 0. Opaque black packs to 0xff000000 and so is not empty.
        if (this.getRGB() == 0) return true;
        return false;
    }


    /** Gets the transparent color (A=0, R=255, G=255, B=255).
     *
     * @return
     */
    public static Color getTransparent(){return transparent;}

    /**
     * Gets an integer value representation of the C# platform frameworks 32-bit ARGB value of this Color structure
     *
     * @return An integer representation of the * value of Color.
     */
    public int toArgb() { return getRGB(); }

    /** The 32-bit ARGB value as an unsigned number (0..0xFFFFFFFF). */
    public long getValue() { return toArgb() & 0xFFFFFFFFL; }

    /** Conversion C# platform frameworks Color object to Java platform frameworks Color
     *
     * @return
     */
    /** The standard text colour (black). */
    public static Color getStandard(){return getBlack();}

    /** The java.awt colour of this value. */
    public java.awt.Color toNative(){return getNativeObject();}
    /** The java.awt colour of this value (the slides' Notes calls it so). */
    public java.awt.Color getColor(){return getNativeObject();}

    public java.awt.Color getNativeObject()
    {
        // Performs the same conversion as toJava, reading through the getters, and builds a new
        // object on each call.
        return new java.awt.Color(this.getR(),this.getG(),this.getB(),this.getA());
    }

    public int toAndroid()
    {
        // android.graphics.Color.argb packs the channels as (alpha << 24) | (red << 16) | (green
        // << 8) | blue, so for in-range channels the result equals toArgb().
        return android.graphics.Color.argb(alpha,red, green, blue);
    }

    public static boolean op_Inequality(Color c1, Color c2)
    {
        if((c1.red==c2.red)&&(c1.green==c2.green)&&(c1.blue==c2.blue)&&(c1.alpha==c2.alpha)) return false;
        return true;
    }

    public static boolean equals(Color c1, Color c2)
    {
        return !op_Inequality(c1, c2);
    }

    public boolean isKnownColor(){return knownColor != 0;}

    public boolean isNamedColor(){return knownColor != 0 || name != null;}

    /**
     * The user-interface colors of KnownColor: 1 to 26 and 168 to 174.
     */
    public boolean isSystemColor(){return (knownColor >= 1 && knownColor <= 26) || (knownColor >= 168 && knownColor <= 174);}

    public int toKnownColor(){return knownColor;}

    /**
     * The color's name for a named color; otherwise the ARGB value in lower-case hex ("0" for an
     * all-zero color).
     */
    public String getName()
    {
        if (name != null) return name;
        return Integer.toHexString(getRGB());
    }

    public static boolean op_Equality(Color c1, Color c2)
    {
        return !op_Inequality(c1, c2);
    }

    public static java.awt.Color toJava(Color c){return c.toJava();}

    public java.awt.Paint toPaint(){return toJava();}


    /**
     * Combines the same four fields that equals compares, so equal colors always hash equally.
     * Example for opaque black: (31 + 255) * 31 * 31 * 31 = 8520226. The fields are mixed in the
     * order alpha, blue, green, red; reordering them changes the hash values but not their
     * agreement with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + alpha;
        result = prime * result + blue;
        result = prime * result + green;
        result = prime * result + red;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match rather than instanceof, so an instance of any subclass is
        // never equal to a plain Color, and equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        // Compares channel values only, so two distinct instances with the same A, R, G and B are
        // equal.
        Color other = (Color) obj;
        if (alpha != other.alpha)
            return false;
        if (blue != other.blue)
            return false;
        if (green != other.green)
            return false;
        if (red != other.red)
            return false;
        return true;
    }

    // The same members under the names some of 001's slides callers use.
    public static final Color EMPTY = Empty;
    public static boolean isEqual(Color c1, Color c2) { return op_Equality(c1, c2); }
}
