/*
 * The command codes are 1, 5, 5 and 0, with fourteen coordinate values. The first pair equals the
 * first GeometryPath's first two operands.
 */
package com.aspose.slides;

/**
 * The guides dx1 and dx2 share their first operand and use the ratios 49/48 and 10/48. il, ir and
 * ib use the fractions 1/6, 5/6 and 2/3.
 */
class PresetShapeFactoryB {
    /**
     * Builds a second preset geometry, with no adjustment values, from fixed tables. There are
     * fourteen named guides, two GeometryPath entries, no PathDefinition table, one command list
     * and two points. Like PresetShapeFactory, it returns a fresh object of constant data on every
     * call and does no arithmetic of its own, so changes are made by editing the literals. Several
     * long operands recur between the guides, paths, commands and points.
     */
    public static PresetGeometry create() {
        // The final boolean is true only for hd3, hd4, 3cd4 and cd4. The PathDefinition slot gets
        // null, where PresetShapeFactory passes two entries.
        return new PresetGeometry(new AdjustValueEx[0], new ShapeGuide[]{
                // dx1, dx2, x1, x2, x3, x4, y1, il, ir, ib, hd3, hd4, 3cd4, cd4
                new ShapeGuide("dx1", (byte) 0, -27273042329602L, 49, 48, false),
                new ShapeGuide("dx2", (byte) 0, -27273042329602L, 10, 48, false),
                new ShapeGuide("x1", (byte) 1, -27273042329606L, 0, -27273042329612L, false),
                new ShapeGuide("x2", (byte) 1, -27273042329606L, 0, -27273042329613L, false),
                new ShapeGuide("x3", (byte) 1, -27273042329606L, -27273042329613L, 0, false),
                new ShapeGuide("x4", (byte) 1, -27273042329606L, -27273042329612L, 0, false),
                new ShapeGuide("y1", (byte) 1, -27273042329609L, 0, -27273042329622L, false),
                new ShapeGuide("il", (byte) 0, -27273042329602L, 1, 6, false),
                new ShapeGuide("ir", (byte) 0, -27273042329602L, 5, 6, false),
                new ShapeGuide("ib", (byte) 0, -27273042329603L, 2, 3, false),
                new ShapeGuide("hd3", (byte) 0, -27273042329603L, 1, 3, true),
                new ShapeGuide("hd4", (byte) 0, -27273042329603L, 1, 4, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true)},
                new GeometryPath[]{
                        // path
                        new GeometryPath(-27273042329606L, -27273042329623L, -27273042329624L),
                        new GeometryPath(-27273042329606L, -27273042329611L, -27273042329625L)},
                null,
                new PathCommandList[]{new PathCommandList(
                        // command
                        new byte[]{1, 5, 5, 0},
                        new long[]{-27273042329606L, -27273042329623L, -27273042329616L, -27273042329618L, -27273042329617L, -27273042329623L, -27273042329606L, -27273042329611L, -27273042329614L, -27273042329623L, -27273042329615L, -27273042329618L, -27273042329606L, -27273042329623L},
                        0, 0, (byte) 1, true, true)},
                new GeometryPoint(-27273042329619L, -27273042329623L),
                new GeometryPoint(-27273042329620L, -27273042329621L));
    }
}
