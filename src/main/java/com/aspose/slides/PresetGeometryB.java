/*
 * Builds one preset shape geometry from literal tables and keeps no state. Each call gives an
 * independent PresetGeometry. The path definition's bounds 0 and 100000 match those of guide a,
 * and the default of adj, 50000, lies between them. The guides, path entries, the single command
 * list and the two closing points are all passed to the PresetGeometry constructor at once.
 */
package com.aspose.slides;

/**
 * The class has no fields, and create is its only member, so nothing is shared between calls.
 */
class PresetGeometryB 
{
    /**
     * Same layout as PresetGeometryA, with default adj 50000, eight guides, six GeometryPath entries, one
     * PathDefinition entry and one path.
     */
    public static PresetGeometry create()
    {
        // In the path, the 1 command and each 2 command have two values in the long array and 0
        // has none: three such commands, so six values.
        PresetGeometry g = new PresetGeometry(new AdjustValueEx[] {
            new AdjustValueEx("adj", 50000)}, new ShapeGuide[] {
            new ShapeGuide("a", (byte) 11, 0, 27273042316901L, 100000L, false),
            new ShapeGuide("x1", (byte) 0, -27273042329602L, -27273042329612L, 200000L, false),
            new ShapeGuide("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
            new ShapeGuide("x3", (byte) 1, -27273042329613L, -27273042329616L, 0L, false),
            new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new GeometryPath[] {
            new GeometryPath(-27273042329614L, -27273042329609L, -27273042329617L),
            new GeometryPath(-27273042329613L, -27273042329607L, -27273042329618L),
            new GeometryPath(-27273042329608L, -27273042329611L, -27273042329619L),
            new GeometryPath(-27273042329614L, -27273042329611L, -27273042329619L),
            new GeometryPath(-27273042329610L, -27273042329611L, -27273042329619L),
            new GeometryPath(-27273042329615L, -27273042329607L, 0L)}, new PathDefinition[] {
            new PathDefinition(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)}, new PathCommandList[] {
            new PathCommandList(new byte[] {
                (byte) 1, (byte) 2, (byte) 2, (byte) 0}, new long[] {
                -27273042329608L, -27273042329611L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new GeometryPoint(-27273042329613L, -27273042329607L), new GeometryPoint(-27273042329615L, -27273042329611L));
        // Nothing else keeps a reference to g, so the caller owns the returned geometry and all
        // the arrays inside it.
        return g;
    }

}
