/*
 * Holds a single factory method that assembles one fixed PresetGeometry from literal adjust
 * values, guides, paths and points.
 */
package com.aspose.slides;

class PresetGeometryA 
{
    /**
     * Builds one preset shape: a single adjust value "adj" with default 25000, then the guides,
     * the GeometryPath entries, one PathDefinition entry, one path and two GeometryPoint values, in the order PresetGeometry takes them.
     */
    public static PresetGeometry create()
    {
        // All arguments are constants, and each call builds an equal but separate geometry. There
        // are fourteen ShapeGuide entries, each with a name, a byte code, three long operands and
        // a flag; only the last five have the flag set to true. The four GeometryPath entries take
        // three longs each. The PathDefinition passes Long.MAX_VALUE in three slots. The single
        // PathCommandList pairs five command bytes with eight long operands, followed by two
        // zeros, a byte and two true flags.
        PresetGeometry g = new PresetGeometry(new AdjustValueEx[] {
            new AdjustValueEx("adj", 25000)}, new ShapeGuide[] {
            new ShapeGuide("maxAdj", (byte) 0, 50000, -27273042329602L, -27273042329604L, false),
            new ShapeGuide("a", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
            new ShapeGuide("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000L, false),
            new ShapeGuide("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
            new ShapeGuide("x3", (byte) 1, -27273042329610L, 0L, -27273042329615L, false),
            new ShapeGuide("x4", (byte) 1, -27273042329610L, 0L, -27273042329614L, false),
            new ShapeGuide("il", (byte) 0, -27273042329621L, -27273042329613L, -27273042329612L, false),
            new ShapeGuide("it", (byte) 0, -27273042329622L, -27273042329613L, -27273042329612L, false),
            new ShapeGuide("ir", (byte) 1, -27273042329610L, 0L, -27273042329618L, false),
            new ShapeGuide("wd3", (byte) 0, -27273042329602L, 1L, 3L, true),
            new ShapeGuide("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
            new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new GeometryPath[] {
            new GeometryPath(-27273042329606L, -27273042329609L, -27273042329623L),
            new GeometryPath(-27273042329614L, -27273042329607L, -27273042329624L),
            new GeometryPath(-27273042329606L, -27273042329611L, -27273042329625L),
            new GeometryPath(-27273042329617L, -27273042329607L, 0L)}, new PathDefinition[] {
            new PathDefinition(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)}, new PathCommandList[] {
            new PathCommandList(new byte[] {
                (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0}, new long[] {
                -27273042329608L, -27273042329611L, -27273042329615L, -27273042329609L, -27273042329616L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new GeometryPoint(-27273042329618L, -27273042329619L), new GeometryPoint(-27273042329620L, -27273042329611L));
        // Nothing here keeps a reference to the returned geometry; the caller owns it.
        return g;
    }

}
