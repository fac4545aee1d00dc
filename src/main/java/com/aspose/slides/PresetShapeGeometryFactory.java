/*
 * Builds a new PresetGeometry on each call from fixed arrays: one adjust value, eleven named shape
 * guides, four geometry paths, one path definition, one path command list and two geometry points.
 */
package com.aspose.slides;

/**
 * Has no fields; create is its only member, and nothing is kept between calls.
 */
class PresetShapeGeometryFactory
{
    /**
     * Every argument is built here with new, so two calls never share these arrays or their
     * element objects.
     */
    public static PresetGeometry create() {
        // The adjust value adj starts at 50000, and of the guides only the last three, 3cd4, cd2
        // and cd4, pass true as their final argument. The command list has seven command bytes and
        // twelve long values, and passes 0 and 0 where the chart style factories pass 10 and 10.
        return new PresetGeometry(new AdjustValueEx[] {
                new AdjustValueEx("adj", 50000L) }, new ShapeGuide[] {
                new ShapeGuide("maxAdj", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
                new ShapeGuide("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
                new ShapeGuide("x3", (byte)0, -27273042329615L, 1L, 2L, false),
                new ShapeGuide("dx", (byte)1, -27273042329615L, 0L, -27273042329614L, false),
                new ShapeGuide("il", (byte)3, -27273042329617L, -27273042329614L, -27273042329608L, false),
                new ShapeGuide("ir", (byte)3, -27273042329617L, -27273042329615L, -27273042329610L, false),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, new GeometryPath[] {
                new GeometryPath(-27273042329616L, -27273042329609L, -27273042329620L),
                new GeometryPath(-27273042329614L, -27273042329607L, -27273042329621L),
                new GeometryPath(-27273042329616L, -27273042329611L, -27273042329622L),
                new GeometryPath(-27273042329610L, -27273042329607L, 0L) }, new PathDefinition[] {
                new PathDefinition(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE,
                        Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L) }, new PathCommandList[] {
                new PathCommandList(new byte[] {
                        1, 2, 2, 2, 2, 2, 0 }, new long[] {
                        -27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L,
                        -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L,
                        -27273042329614L, -27273042329607L }, 0L, 0L, (byte)1, true, true) }, new GeometryPoint(
                -27273042329618L, -27273042329609L), new GeometryPoint(-27273042329619L, -27273042329611L));
    }
}
