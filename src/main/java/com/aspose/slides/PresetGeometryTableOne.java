/*
 * Builds one fixed PresetGeometry from literal data: no adjust values, 24 named shape guides, four
 * geometry paths, a null argument, four path command lists and two geometry points. Every call
 * allocates fresh arrays, so two calls never share them. The same large negative long literals
 * recur across guides, paths, command values and points, so a literal changed in one place stops
 * matching its other uses.
 */
package com.aspose.slides;

/**
 * Holds no state; all of its output comes from the static createGeometry, so nothing needs to be
 * constructed or initialized first. The method is public but the class is package-private, so only
 * code in the same package can reach it.
 */
class PresetGeometryTableOne
{
    /**
     * Guides tagged 0 pair one negative literal with two small positive numbers, such as dx2 with
     * 3 and 8; guides tagged 1 carry two negative literals and a 0L in either the second or the
     * third operand slot. Only cd4, cd2 and 3cd4 set the final flag to true, and they share one
     * first operand with the pairs (1, 4), (1, 2) and (3, 4). Guide names skip numbers, so g10 and
     * g12 are absent.
     */
    public static PresetGeometry createGeometry()
    {
        // Of the four paths, the first ends in 0L and the others in -27273042329633,
        // -27273042329634 and -27273042329635, which also occur in the command values. The command
        // lists end with (1, false, false), (4, false, false), (0, true, false) and (0, true,
        // true). The second and third lists have identical arrays; the first list is the last
        // list's five commands and eight values followed by that shared block of 14 commands and
        // 38 values. The plain literals 0, -5400000, -10800000 and 21600000 sit among the values,
        // and both points reuse literals that open the last list.
        return new PresetGeometry(
            new AdjustValueEx[0],
            new ShapeGuide[] {
                new ShapeGuide("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                new ShapeGuide("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                new ShapeGuide("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                new ShapeGuide("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
                new ShapeGuide("g14", (byte) 0, -27273042329615L, 1L, 7L, false),
                new ShapeGuide("g15", (byte) 0, -27273042329615L, 3L, 14L, false),
                new ShapeGuide("g16", (byte) 0, -27273042329615L, 2L, 7L, false),
                new ShapeGuide("g19", (byte) 0, -27273042329615L, 3L, 7L, false),
                new ShapeGuide("g20", (byte) 0, -27273042329615L, 4L, 7L, false),
                new ShapeGuide("g21", (byte) 0, -27273042329615L, 17L, 28L, false),
                new ShapeGuide("g23", (byte) 0, -27273042329615L, 21L, 28L, false),
                new ShapeGuide("g24", (byte) 0, -27273042329615L, 11L, 14L, false),
                new ShapeGuide("g27", (byte) 1, -27273042329613L, -27273042329618L, 0L, false),
                new ShapeGuide("g29", (byte) 1, -27273042329613L, -27273042329621L, 0L, false),
                new ShapeGuide("g30", (byte) 1, -27273042329613L, -27273042329622L, 0L, false),
                new ShapeGuide("g31", (byte) 1, -27273042329613L, -27273042329623L, 0L, false),
                new ShapeGuide("g33", (byte) 1, -27273042329614L, -27273042329617L, 0L, false),
                new ShapeGuide("g36", (byte) 1, -27273042329614L, -27273042329619L, 0L, false),
                new ShapeGuide("g37", (byte) 1, -27273042329614L, -27273042329620L, 0L, false),
                new ShapeGuide("g41", (byte) 0, -27273042329615L, 1L, 14L, false),
                new ShapeGuide("g42", (byte) 0, -27273042329615L, 3L, 28L, false),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
            },
            new GeometryPath[] {
                new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329633L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329634L),
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329635L)
            },
            null,
            new PathCommandList[] {
                new PathCommandList(new byte[] {
                        (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0, (byte) 1, (byte) 3, (byte) 3, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3, (byte) 0, (byte) 1, (byte) 3, (byte) 0
                    }, new long[] {
                        -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329628L, -27273042329624L, -27273042329618L, -27273042329618L, -27273042329634L, -27273042329634L, -27273042329616L, -27273042329617L, 0L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329635L, -5400000L, -27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L, -27273042329629L, -27273042329625L, -27273042329616L, -27273042329617L, -27273042329634L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329633L, -5400000L, -27273042329616L, -27273042329616L, 0L, -10800000L, -27273042329606L, -27273042329627L, -27273042329632L, -27273042329632L, -27273042329635L, 21600000L
                    }, 0L, 0L, (byte)  1, false, false),
                new PathCommandList(new byte[] {
                        (byte) 1, (byte) 3, (byte) 3, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3, (byte) 0, (byte) 1, (byte) 3, (byte) 0
                    }, new long[] {
                        -27273042329628L, -27273042329624L, -27273042329618L, -27273042329618L, -27273042329634L, -27273042329634L, -27273042329616L, -27273042329617L, 0L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329635L, -5400000L, -27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L, -27273042329629L, -27273042329625L, -27273042329616L, -27273042329617L, -27273042329634L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329633L, -5400000L, -27273042329616L, -27273042329616L, 0L, -10800000L, -27273042329606L, -27273042329627L, -27273042329632L, -27273042329632L, -27273042329635L, 21600000L
                    }, 0L, 0L, (byte) 4, false, false),
                new PathCommandList(new byte[] {
                        (byte) 1, (byte) 3, (byte) 3, (byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 3, (byte) 3, (byte) 0, (byte) 1, (byte) 3, (byte) 0
                    }, new long[] {
                        -27273042329628L, -27273042329624L, -27273042329618L, -27273042329618L, -27273042329634L, -27273042329634L, -27273042329616L, -27273042329617L, 0L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329635L, -5400000L, -27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L, -27273042329629L, -27273042329625L, -27273042329616L, -27273042329617L, -27273042329634L, -27273042329633L, -27273042329631L, -27273042329632L, -27273042329633L, -5400000L, -27273042329616L, -27273042329616L, 0L, -10800000L, -27273042329606L, -27273042329627L, -27273042329632L, -27273042329632L, -27273042329635L, 21600000L
                    }, 0L, 0L, (byte) 0, true, false),
                new PathCommandList(new byte[] {
                        (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0
                    }, new long[] {
                        -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
                    }, 0L, 0L, (byte) 0, true, true)
            },
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );
    }
}
