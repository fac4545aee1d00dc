/*
 * Describes a preset shape as seven parts and moves its adjust values to and from XML.
 * readAdjustValues turns an avLst element's gd children into AdjustValueEx objects, and
 * writeAdjustValues writes them back in the same "val N" form. A value such as 105146 is therefore
 * written as "val 105146", which readAdjustValues parses back to 105146L under the same name.
 * create builds one complete definition from literal values and passes every array straight to the
 * constructor. Any array field may be null, as create shows by passing null for adjustHandles.
 */
package com.aspose.slides;

/**
 * A preset shape geometry: adjust values, guides, connection sites, adjust handles, paths and the
 * two corners of its text rectangle. create() builds one fixed shape definition, new on each call,
 * from constants only.
 */
class PresetGeometry
{
    /**
     * All seven fields are final and set once in the constructor. The arrays are the caller's own
     * objects, so changing an element through either reference changes it for both.
     */
    final AdjustValueEx[] adjustValues;
    final ShapeGuide[] guides;
    final GeometryPath[] connectionSites;
    final PathDefinition[] adjustHandles;
    final PathCommandList[] paths;
    final GeometryPoint textRectTopLeft;
    final GeometryPoint textRectBottomRight;

    PresetGeometry(AdjustValueEx[] adjustValues, ShapeGuide[] guides, GeometryPath[] connectionSites,
            PathDefinition[] adjustHandles, PathCommandList[] paths, GeometryPoint textRectTopLeft,
            GeometryPoint textRectBottomRight)
    {
        this.adjustValues = adjustValues;
        this.guides = guides;
        this.connectionSites = connectionSites;
        this.adjustHandles = adjustHandles;
        this.paths = paths;
        this.textRectTopLeft = textRectTopLeft;
        this.textRectBottomRight = textRectBottomRight;
    }

    /**
     * Reads the adjust values of a preset element from its avLst child: one per gd child whose
     * formula is "val N". Returns null when there is no avLst. The dictionary slot is left as given.
     */
    static AdjustValueEx[] readAdjustValues(XmlElement preset, Object defaults, Object[] dictionary)
    {
        // avLst is looked up in the preset's namespace. With no avLst the method returns null, but
        // an avLst with no gd children yields an empty array instead.
        XmlElement avLst = preset.findChild("avLst", preset.getNamespaceURI());
        if (avLst == null)
        {
            return null;
        }
        // gd children are looked up with the preset's namespace, not avLst's own. Every one of
        // them must hold a val formula, because the array has a slot for each.
        XmlElement[] guides = avLst.findChildren("gd", preset.getNamespaceURI());
        AdjustValueEx[] values = new AdjustValueEx[guides.length];
        for (int i = 0; i < guides.length; i++)
        {
            // Example: fmla "  val  105146 " trims to "val  105146" and passes the prefix test.
            // substring(4).trim() then leaves "105146", which is parsed to 105146L.
            String formula = guides[i].getStringAttribute("fmla", "", "").trim();
            if (!formula.startsWith("val "))
            {
                // A single bad gd stops the whole read, so no partial array is returned.
                throw new IllegalArgumentException("Adjust value formula is not \"val N\": " + formula);
            }
            // If the text after the prefix is not a whole long, such as "val 1.5", Long.parseLong
            // throws NumberFormatException.
            values[i] = new AdjustValueEx(guides[i].getStringAttribute("name", "", ""), Long.parseLong(formula.substring(4).trim()));
        }
        return values;
    }

    /**
     * Writes the adjust values as gd children ("val N" formulas) of a new avLst child.
     */
    static void writeAdjustValues(XmlElement preset, AdjustValueEx[] values)
    {
        // A new avLst is appended on every call, so writing twice to one preset gives two avLst
        // children. An empty values array still writes an empty avLst.
        XmlElement avLst = preset.appendElement("avLst", preset.getNamespaceURI());
        // A null values array throws NullPointerException in this loop, after avLst has already
        // been appended.
        for (AdjustValueEx value : values)
        {
            XmlElement gd = avLst.appendElement("gd", preset.getNamespaceURI());
            gd.setStringAttribute("name", "", value.name);
            // String concatenation writes the long in decimal, for example "val 105146", which is
            // the exact form readAdjustValues accepts.
            gd.setStringAttribute("fmla", "", "val " + value.value);
        }
    }

    /**
     * Each call builds new arrays, so a caller may change the returned instance without affecting
     * later calls.
     */
    public static PresetGeometry create()
    {
        // The parts are one adjust value, 18 guides, 10 connection sites, no adjust handles, and
        // one path of 11 command bytes with 20 long values. Read as 10 pairs, the path values each
        // match the first two values of one connection site. Both text-rectangle corners also
        // match connection sites, namely the eighth and the third.
        return new PresetGeometry
            (
                new AdjustValueEx[] {new AdjustValueEx("vf", 105146L)}, 
                new ShapeGuide[]
                {
                    new ShapeGuide("shd2", (byte)0, -27273042329625L, 27273042316901L, 100000L, false),
                    new ShapeGuide("dx1", (byte)7, -27273042329626L, 2160000L, 0L, false),
                    new ShapeGuide("dx2", (byte)7, -27273042329626L, 4320000L, 0L, false),
                    new ShapeGuide("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
                    new ShapeGuide("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
                    new ShapeGuide("x3", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
                    new ShapeGuide("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
                    new ShapeGuide("dy1", (byte)13, -27273042329612L, 4320000L, 0L, false),
                    new ShapeGuide("dy2", (byte)13, -27273042329612L, 2160000L, 0L, false),
                    new ShapeGuide("y1", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
                    new ShapeGuide("y2", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
                    new ShapeGuide("y3", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
                    new ShapeGuide("y4", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
                    new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                    new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                    new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                    new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
                }, 
                new GeometryPath[]
                {
                    new GeometryPath(-27273042329618L, -27273042329622L, 0L),
                    new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                    new GeometryPath(-27273042329618L, -27273042329623L, 0L),
                    new GeometryPath(-27273042329617L, -27273042329624L, -27273042329627L),
                    new GeometryPath(-27273042329616L, -27273042329624L, -27273042329627L),
                    new GeometryPath(-27273042329615L, -27273042329623L, -27273042329628L),
                    new GeometryPath(-27273042329608L, -27273042329607L, -27273042329628L),
                    new GeometryPath(-27273042329615L, -27273042329622L, -27273042329628L),
                    new GeometryPath(-27273042329616L, -27273042329621L, -27273042329629L),
                    new GeometryPath(-27273042329617L, -27273042329621L, -27273042329629L)
                }, 
                null,
                new PathCommandList[]
                {
                    new PathCommandList
                    (
                        new byte[] 
                        {
                            1,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            0
                        }, 
                        new long[] 
                        {
                            -27273042329608L,
                            -27273042329607L,
                            -27273042329615L,
                            -27273042329622L,
                            -27273042329616L,
                            -27273042329621L,
                            -27273042329617L,
                            -27273042329621L,
                            -27273042329618L,
                            -27273042329622L,
                            -27273042329610L,
                            -27273042329607L,
                            -27273042329618L,
                            -27273042329623L,
                            -27273042329617L,
                            -27273042329624L,
                            -27273042329616L,
                            -27273042329624L,
                            -27273042329615L,
                            -27273042329623L
                        }, 
                        0L, 
                        0L, 
                        (byte)1, 
                        true, 
                        true
                    )
                },
                new GeometryPoint(-27273042329615L, -27273042329622L), new GeometryPoint(-27273042329618L, -27273042329623L)
            );
    }
}
