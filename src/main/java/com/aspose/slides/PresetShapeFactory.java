/*
 * Assembles one PresetGeometry from constant tables passed straight to its constructor. These are
 * two named adjustment defaults, nineteen named shape guides, four GeometryPath entries, two
 * PathDefinition entries, one PathCommandList and two GeometryPoint values. Nothing is computed
 * here: each call returns a new geometry built from the same literals, so changing a value means
 * editing these tables in place. Operands are either small literals or the long values that recur
 * across tables, and matching values tie entries together, so a value changed in one table must be
 * checked wherever it appears.
 */
package com.aspose.slides;

/**
 * a1 and a2 share code 11, and each carries a large positive operand, 27273042316901 for a1 and
 * 27273042316902 for a2, that reappears in the PathDefinition tables.
 */
class PresetShapeFactory {
    /**
     * Both adjustments start at 33333, which is 0x8235 in hex.
     */
    public static PresetGeometry create() {
        // Guides appear in this fixed order. 0x186a0 is 100000 and is used by maxAdj2, x1, maxAdj1
        // and y1. The final boolean is true only for cd4, cd2 and 3cd4.
        return new PresetGeometry(new AdjustValueEx[]{
                new AdjustValueEx("adj1", 33333L),
                new AdjustValueEx("adj2", 0x8235)}, new ShapeGuide[]{
                // maxAdj2, a2, x1, g1, g2, maxAdj1, a1, y1, dx2, x2, dy2, y2, cx1, cy1, cx2, cy2, cd4, cd2, 3cd4
                new ShapeGuide("maxAdj2", (byte) 0, 0x186a0, -27273042329602L, -27273042329604L, false),
                new ShapeGuide("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
                new ShapeGuide("x1", (byte) 0, -27273042329604L, -27273042329613L, 0x186a0, false),
                new ShapeGuide("g1", (byte) 0, -27273042329603L, -27273042329614L, -27273042329602L, false),
                new ShapeGuide("g2", (byte) 1, -27273042329603L, 0, -27273042329615L, false),
                new ShapeGuide("maxAdj1", (byte) 0, 0x186a0, -27273042329616L, -27273042329604L, false),
                new ShapeGuide("a1", (byte) 11, 0, 27273042316901L, -27273042329617L, false),
                new ShapeGuide("y1", (byte) 0, -27273042329604L, -27273042329618L, 0x186a0, false),
                new ShapeGuide("dx2", (byte) 0, -27273042329619L, -27273042329602L, -27273042329603L, false),
                new ShapeGuide("x2", (byte) 1, -27273042329610L, 0, -27273042329620L, false),
                new ShapeGuide("dy2", (byte) 0, -27273042329614L, -27273042329603L, -27273042329602L, false),
                new ShapeGuide("y2", (byte) 1, -27273042329611L, 0, -27273042329622L, false),
                new ShapeGuide("cx1", (byte) 0, -27273042329614L, 1, 2, false),
                new ShapeGuide("cy1", (byte) 2, -27273042329623L, -27273042329611L, 2, false),
                new ShapeGuide("cx2", (byte) 2, -27273042329621L, -27273042329610L, 2, false),
                new ShapeGuide("cy2", (byte) 0, -27273042329619L, 1, 2, false),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true)},
                new GeometryPath[]{
                        // path
                        new GeometryPath(-27273042329626L, -27273042329627L, 0),
                        new GeometryPath(-27273042329624L, -27273042329625L, -27273042329628L),
                        new GeometryPath(-27273042329608L, -27273042329607L, -27273042329629L),
                        new GeometryPath(-27273042329606L, -27273042329609L, -27273042329630L)},
                new PathDefinition[]{
                        new PathDefinition(false, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 27273042316901L, 0, -27273042329617L, -27273042329608L, -27273042329619L),
                        new PathDefinition(false, 27273042316902L, 0, -27273042329612L, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329614L, -27273042329609L)},
                new PathCommandList[]{
                        new PathCommandList(
                                // command
                                new byte[]{1, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329621L, -27273042329619L, -27273042329614L, -27273042329619L, -27273042329614L, -27273042329623L, -27273042329608L, -27273042329611L},
                                0, 0, (byte) 1, true, true)},
                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
