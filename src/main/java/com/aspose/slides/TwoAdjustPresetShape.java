/*
 * Builds a preset geometry description from literal tables: two adjust values, 15 named shape
 * guides, eight geometry paths, two path definitions, one path command list and two geometry
 * points, all passed by position to the PresetGeometry constructor.
 */
package com.aspose.slides;

/**
 * Stateless holder for the static factory below.
 */
class TwoAdjustPresetShape {
    /**
     * Every call allocates new arrays and objects instead of returning a shared instance.
     */
    public static PresetGeometry create() {
        // Both adjust values default to 50000. The last four guides, wd2, 3cd4, cd2 and cd4, are
        // the only ones whose final flag is true, and 3cd4, cd2 and cd4 carry the same arguments
        // as in FiveAdjustPresetShape. The first path definition sets its second to fourth
        // arguments and fills the fifth to seventh with Long.MAX_VALUE; the second does the
        // reverse. The command list has 11 byte codes ending in 0 and 20 long values passed
        // together to one PathCommandList, so change both arrays in step.
        return new PresetGeometry(new AdjustValueEx[] {
                new AdjustValueEx("adj1", 50000L), new AdjustValueEx("adj2", 50000L) }, new ShapeGuide[] {
                new ShapeGuide("maxAdj2", (byte) 0, 50000L, -27273042329603L, -27273042329604L, false),
                new ShapeGuide("a1", (byte) 11, 0L, 27273042316901L, 100000L, false),
                new ShapeGuide("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
                new ShapeGuide("y2", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                new ShapeGuide("y3", (byte) 1, -27273042329611L, 0L, -27273042329615L, false),
                new ShapeGuide("dx1", (byte) 0, -27273042329602L, -27273042329613L, 200000L, false),
                new ShapeGuide("x1", (byte) 1, -27273042329606L, 0L, -27273042329617L, false),
                new ShapeGuide("x2", (byte) 1, -27273042329606L, -27273042329617L, 0L, false),
                new ShapeGuide("dy1", (byte) 0, -27273042329618L, -27273042329615L, -27273042329623L, false),
                new ShapeGuide("y1", (byte) 1, -27273042329615L, 0L, -27273042329620L, false),
                new ShapeGuide("y4", (byte) 1, -27273042329616L, -27273042329620L, 0L, false),
                new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) }, new GeometryPath[] {
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329624L),
                new GeometryPath(-27273042329608L, -27273042329615L, -27273042329625L),
                new GeometryPath(-27273042329618L, -27273042329607L, -27273042329625L),
                new GeometryPath(-27273042329608L, -27273042329616L, -27273042329625L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329626L),
                new GeometryPath(-27273042329610L, -27273042329616L, 0L),
                new GeometryPath(-27273042329619L, -27273042329607L, 0L),
                new GeometryPath(-27273042329610L, -27273042329615L, 0L) }, new PathDefinition[] {
                new PathDefinition(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329618L, -27273042329616L),
                new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L,
                        -27273042329612L, -27273042329608L, -27273042329615L) },
                new PathCommandList[] {
                        new PathCommandList(new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                                new long[] { -27273042329608L, -27273042329615L, -27273042329606L, -27273042329609L,
                                        -27273042329610L, -27273042329615L, -27273042329619L, -27273042329615L,
                                        -27273042329619L, -27273042329616L, -27273042329610L, -27273042329616L,
                                        -27273042329606L, -27273042329611L, -27273042329608L, -27273042329616L,
                                        -27273042329618L, -27273042329616L, -27273042329618L, -27273042329615L }, 0L, 0L,
                                (byte) 1, true, true) },
                new GeometryPoint(-27273042329618L, -27273042329621L),
                new GeometryPoint(-27273042329619L, -27273042329622L));
    }
}
