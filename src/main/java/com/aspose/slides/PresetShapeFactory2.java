/*
 * Builds one preset shape as a single PresetGeometry expression from six literal groups: three
 * named adjust values, 47 named shape guides, four geometry paths, three path definitions, three
 * path command lists and two geometry points. The class has no fields and needs no call order. Its
 * one declared method passes every literal straight to the PresetGeometry constructor. The shape
 * guides are split into two groups: the last four pass true as their final argument, and the other
 * 43 pass false.
 */
package com.aspose.slides;

/**
 * Builds one preset shape's geometry from fixed tables. Every call returns a new PresetGeometry
 * built from the same values.
 */
class PresetShapeFactory2 {
    /**
     * The third PathCommandList repeats the first list's 15 command bytes and 40 operands
     * unchanged. It then appends eight more commands, alternating 1 and 2, with 16 more operands.
     * Any edit to the first outline has to be copied into the third list, or the two will no
     * longer match. The lists also differ in their later arguments. The byte argument is 1, 5 and
     * 0 in that order, and only the third list passes true as its first flag. In each
     * PathDefinition, one triple of operands is filled in and the other triple is set to
     * Long.MAX_VALUE.
     */
    public static PresetGeometry createPresetGeometry() {
        // The three AdjustValueEx defaults are 25000, 50000 and 12500. Each PathDefinition repeats
        // the operands of one guide: the first uses a1's constant with 0 and 100000, the second
        // a2's with 25000 and 75000, and the third a3's three operands. When one of these guides
        // changes, its PathDefinition has to change with it.
        return new PresetGeometry(new AdjustValueEx[]{
                new AdjustValueEx("adj1", 25000L),
                new AdjustValueEx("adj2", 50000L),
                new AdjustValueEx("adj3", 12500L),
        }, new ShapeGuide[]{
                new ShapeGuide("a1", (byte) 11, 0L, 27273042316901L, 100000L, false),
                new ShapeGuide("a2", (byte) 11, 25000L, 27273042316902L, 75000L, false),
                new ShapeGuide("q10", (byte) 1, 100000L, 0L, -27273042329612L, false),
                new ShapeGuide("q11", (byte) 0, -27273042329614L, 1L, 2L, false),
                new ShapeGuide("q12", (byte) 1, -27273042329612L, 0L, -27273042329615L, false),
                new ShapeGuide("minAdj3", (byte) 8, 0L, -27273042329616L, 0L, false),
                new ShapeGuide("a3", (byte) 11, -27273042329617L, 27273042316903L, -27273042329612L, false),
                new ShapeGuide("dx2", (byte) 0, -27273042329602L, -27273042329613L, 200000L, false),
                new ShapeGuide("x2", (byte) 1, -27273042329606L, 0L, -27273042329619L, false),
                new ShapeGuide("x3", (byte) 1, -27273042329620L, -27273042329655L, 0L, false),
                new ShapeGuide("x4", (byte) 1, -27273042329610L, 0L, -27273042329621L, false),
                new ShapeGuide("x5", (byte) 1, -27273042329610L, 0L, -27273042329620L, false),
                new ShapeGuide("x6", (byte) 1, -27273042329610L, 0L, -27273042329655L, false),
                new ShapeGuide("dy1", (byte) 0, -27273042329603L, -27273042329618L, 100000L, false),
                new ShapeGuide("f1", (byte) 0, 4L, -27273042329625L, -27273042329602L, false),
                new ShapeGuide("q1", (byte) 0, -27273042329621L, -27273042329621L, -27273042329602L, false),
                new ShapeGuide("q2", (byte) 1, -27273042329621L, 0L, -27273042329627L, false),
                new ShapeGuide("y1", (byte) 0, -27273042329626L, -27273042329628L, 1L, false),
                new ShapeGuide("cx1", (byte) 0, -27273042329621L, 1L, 2L, false),
                new ShapeGuide("cy1", (byte) 0, -27273042329626L, -27273042329630L, 1L, false),
                new ShapeGuide("cx2", (byte) 1, -27273042329610L, 0L, -27273042329630L, false),
                new ShapeGuide("q1dup0", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                new ShapeGuide("dy3", (byte) 1, -27273042329633L, 0L, -27273042329625L, false),
                new ShapeGuide("q3", (byte) 0, -27273042329620L, -27273042329620L, -27273042329602L, false),
                new ShapeGuide("q4", (byte) 1, -27273042329620L, 0L, -27273042329635L, false),
                new ShapeGuide("q5", (byte) 0, -27273042329626L, -27273042329636L, 1L, false),
                new ShapeGuide("y3", (byte) 1, -27273042329637L, -27273042329634L, 0L, false),
                new ShapeGuide("q6", (byte) 1, -27273042329625L, -27273042329634L, -27273042329638L, false),
                new ShapeGuide("q7", (byte) 1, -27273042329639L, -27273042329625L, 0L, false),
                new ShapeGuide("cy3", (byte) 1, -27273042329640L, -27273042329634L, 0L, false),
                new ShapeGuide("rh", (byte) 1, -27273042329611L, 0L, -27273042329633L, false),
                new ShapeGuide("q8", (byte) 0, -27273042329625L, 14L, 16L, false),
                new ShapeGuide("y2", (byte) 2, -27273042329643L, -27273042329642L, 2L, false),
                new ShapeGuide("y5", (byte) 1, -27273042329637L, -27273042329642L, 0L, false),
                new ShapeGuide("y6", (byte) 1, -27273042329638L, -27273042329642L, 0L, false),
                new ShapeGuide("cx4", (byte) 0, -27273042329620L, 1L, 2L, false),
                new ShapeGuide("q9", (byte) 0, -27273042329626L, -27273042329647L, 1L, false),
                new ShapeGuide("cy4", (byte) 1, -27273042329648L, -27273042329642L, 0L, false),
                new ShapeGuide("cx5", (byte) 1, -27273042329610L, 0L, -27273042329647L, false),
                new ShapeGuide("cy6", (byte) 1, -27273042329641L, -27273042329642L, 0L, false),
                new ShapeGuide("y7", (byte) 1, -27273042329629L, -27273042329634L, 0L, false),
                new ShapeGuide("cy7", (byte) 1, -27273042329633L, -27273042329633L, -27273042329652L, false),
                new ShapeGuide("y8", (byte) 1, -27273042329611L, 0L, -27273042329625L, false),
                new ShapeGuide("wd8", (byte) 0, -27273042329602L, 1L, 8L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
        }, new GeometryPath[]{
                new GeometryPath(-27273042329606L, -27273042329633L, -27273042329656L),
                new GeometryPath(-27273042329655L, -27273042329644L, -27273042329657L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329658L),
                new GeometryPath(-27273042329624L, -27273042329644L, 0L),
        }, new PathDefinition[]{
                new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L,
                        -27273042329606L, -27273042329633L),
                new PathDefinition(false, 27273042316902L, 25000L, 75000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                        -27273042329620L, -27273042329611L),
                new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, -27273042329617L,
                        -27273042329612L, -27273042329608L, -27273042329654L),
        }, new PathCommandList[]{
                new PathCommandList(new byte[]{1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0}, new long[]{
                        -27273042329608L, -27273042329609L, -27273042329630L, -27273042329631L, -27273042329621L,
                        -27273042329629L, -27273042329620L, -27273042329638L, -27273042329606L, -27273042329641L,
                        -27273042329623L, -27273042329638L, -27273042329622L, -27273042329629L, -27273042329632L,
                        -27273042329631L, -27273042329610L, -27273042329609L, -27273042329624L, -27273042329644L,
                        -27273042329610L, -27273042329642L, -27273042329650L, -27273042329649L, -27273042329623L,
                        -27273042329645L, -27273042329623L, -27273042329646L, -27273042329606L, -27273042329651L,
                        -27273042329620L, -27273042329646L, -27273042329620L, -27273042329645L, -27273042329647L,
                        -27273042329649L, -27273042329608L, -27273042329642L, -27273042329655L, -27273042329644L,
                }, 0L, 0L, (byte) 1, false, false),
                new PathCommandList(new byte[]{1, 2, 2, 4, 2, 2, 4, 0}, new long[]{
                        -27273042329621L, -27273042329652L, -27273042329621L, -27273042329629L, -27273042329620L,
                        -27273042329638L, -27273042329606L, -27273042329641L, -27273042329623L, -27273042329638L,
                        -27273042329622L, -27273042329629L, -27273042329622L, -27273042329652L, -27273042329606L,
                        -27273042329653L, -27273042329621L, -27273042329652L,
                }, 0L, 0L, (byte) 5, false, false),
                new PathCommandList(new byte[]{1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2}, new long[]{
                        -27273042329608L, -27273042329609L, -27273042329630L, -27273042329631L, -27273042329621L,
                        -27273042329629L, -27273042329620L, -27273042329638L, -27273042329606L, -27273042329641L,
                        -27273042329623L, -27273042329638L, -27273042329622L, -27273042329629L, -27273042329632L,
                        -27273042329631L, -27273042329610L, -27273042329609L, -27273042329624L, -27273042329644L,
                        -27273042329610L, -27273042329642L, -27273042329650L, -27273042329649L, -27273042329623L,
                        -27273042329645L, -27273042329623L, -27273042329646L, -27273042329606L, -27273042329651L,
                        -27273042329620L, -27273042329646L, -27273042329620L, -27273042329645L, -27273042329647L,
                        -27273042329649L, -27273042329608L, -27273042329642L, -27273042329655L, -27273042329644L,
                        -27273042329620L, -27273042329645L, -27273042329620L, -27273042329638L, -27273042329623L,
                        -27273042329638L, -27273042329623L, -27273042329645L, -27273042329621L, -27273042329629L,
                        -27273042329621L, -27273042329652L, -27273042329622L, -27273042329652L, -27273042329622L,
                        -27273042329629L,
                }, 0L, 0L, (byte) 0, true, false),
        }, new GeometryPoint(-27273042329620L, -27273042329633L),
                new GeometryPoint(-27273042329623L, -27273042329646L));
    }
}
