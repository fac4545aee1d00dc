/*
 * Supplies one fixed geometry definition as a PresetGeometry built only from literal tables, with
 * no input and no state kept between calls. The single static method, do__2, passes the
 * constructor its arguments in one order: adjust values, named guides, connection sites,
 * PathDefinition entries, path command lists and then two GeometryPoint values. All of these are
 * allocated inside the call, so each call gets its own objects. Changing the geometry means
 * editing these literals and keeping each array's length in step with the entries that go with it.
 */
package com.aspose.slides;

/**
 * Geometry definition built entirely from constant tables. It holds adjust values, named guides,
 * connection sites, PathDefinition entries and paths, followed by two GeometryPoint pairs.
 */
class ShapeDefinitions {
/**
 * Builds a new PresetGeometry from freshly allocated arrays on every call and caches nothing, so one caller's
 * changes to a result never reach a later call.
 */
public static PresetGeometry do__2()
  {
    // The arguments follow the constructor's fixed order, so a table cannot be moved without
    // breaking the build. There are three adjust values: adj1 and adj3 start at 25000 and adj2 at
    // 50000. There are 46 named guides, and only the last four (wd2, cd4, 3cd4, cd2) pass true as
    // their final flag. There are five connection sites, three PathDefinition entries, each with
    // one run of three Long.MAX_VALUE slots, and three command lists. These lists hold 7, 5 and 11
    // command bytes and 16, 12 and 30 longs. Only the third list passes true for its first flag.
    return new PresetGeometry
    (
        new AdjustValueEx[] {
            new AdjustValueEx
            (
                "adj1", 25000
            ), 
            new AdjustValueEx
            (
                "adj2", 50000
            ), 
            new AdjustValueEx
            (
                "adj3", 25000
            )
         }, 
 /* Geometry   */
        new ShapeGuide[] {
            new ShapeGuide
 /* maxAdj2    */        (
                "maxAdj2", 
                (byte)0, 
                50000, 
                -27273042329602L, 
                -27273042329604L, 
                false
             ), 
            new ShapeGuide
 /* a2         */        (
                "a2", 
                ( byte)11, 
                0, 
                27273042316902L, 
                -27273042329612L, 
                false
             ), 
            new ShapeGuide
 /* a1         */        (
                "a1", 
                (byte)11, 
                0, 
                27273042316901L, 
                100000, 
                false
             ), 
            new ShapeGuide
 /* th         */        (
                "th", 
                (byte)0, 
                -27273042329604L, 
                -27273042329614L, 
                100000, 
                false
             ), 
            new ShapeGuide
 /* aw         */        (
                "aw", 
                (byte)0, 
                -27273042329604L, 
                -27273042329613L, 
                100000, 
                false
             ), 
            new ShapeGuide
 /* q1         */        (
                "q1", 
                (byte)2, 
                -27273042329615L, 
                -27273042329616L, 
                4, 
                false
             ), 
            new ShapeGuide
 /* wR         */        (
                "wR", 
                (byte)1, 
                -27273042329654L, 
                0, 
                -27273042329617L, 
                false
             ), 
            new ShapeGuide
 /* q7         */        (
                "q7", 
                (byte)0,
                -27273042329618L, 
                2, 
                1, 
                false
             ), 
            new ShapeGuide
 /* q8         */        (
                "q8", 
                ( byte)0,
                -27273042329619L, 
                -27273042329619L, 
                1, 
                false
             ), 
            new ShapeGuide
 /* q9         */        (
                "q9", 
                ( byte)0,
                -27273042329615L, 
                -27273042329615L, 
                1, 
                false
             ), 
            new ShapeGuide
 /* q10        */        (
                "q10", 
                (byte)1, 
                -27273042329620L, 
                0, 
                -27273042329621L, 
                false
             ), 
            new ShapeGuide
 /* q11        */        (
                "q11", 
                (byte)14, 
                -27273042329622L, 
                0, 
                0, 
                false
             ), 
            new ShapeGuide
 /* idy        */        (
                "idy", 
                (byte)0,
                -27273042329623L, 
                -27273042329603L, 
                -27273042329619L, 
                false
             ), 
            new ShapeGuide
 /* maxAdj3    */        (
                "maxAdj3", 
                (byte)0, 
                100000, 
                -27273042329624L, 
                -27273042329604L, 
                false
             ), 
            new ShapeGuide
 /* a3         */        (
                "a3", 
                (byte)11, 
                0, 
                27273042316903L, 
                -27273042329625L, 
                false
             ), 
            new ShapeGuide
 /* ah         */        (
                "ah", 
                (byte)0,
                -27273042329604L, 
                27273042316903L, 
                100000, 
                false
             ), 
            new ShapeGuide
 /* x3         */        (
                "x3", 
                (byte)1, 
                -27273042329618L, 
                -27273042329615L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* q2         */        (
                "q2", 
                (byte)0, 
                -27273042329603L, 
                -27273042329603L, 
                1, 
                false
             ), 
            new ShapeGuide
 /* q3         */        (
                "q3", 
                (byte)0, 
                -27273042329627L, 
                -27273042329627L, 
                1, 
                false
             ), 
            new ShapeGuide
 /* q4         */        (
                "q4", 
                (byte)1, 
                -27273042329629L, 
                0, 
                -27273042329630L, 
                false
             ), 
            new ShapeGuide
 /* q5         */        (
                "q5", 
                (byte)14, 
                -27273042329631L, 
                0, 
                0, 
                false
             ), 
            new ShapeGuide
 /* dx         */        (
                "dx", 
                (byte)0,
                -27273042329632L, 
                -27273042329618L, 
                -27273042329603L, 
                false
             ), 
            new ShapeGuide
 /* x5         */        (
                "x5", 
                (byte)1, 
                -27273042329618L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* x7         */        (
                "x7", 
                (byte)1, 
                -27273042329628L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* q6         */        (
                "q6", 
                (byte)1, 
                -27273042329616L, 
                0, 
                -27273042329615L, 
                false
             ), 
            new ShapeGuide
 /* dh         */        (
                "dh", 
                (byte)0,
                -27273042329636L, 
                1, 
                2, 
                false
             ), 
            new ShapeGuide
 /* x4         */        (
                "x4", 
                (byte)1, 
                -27273042329634L, 
                0, 
                -27273042329637L, 
                false
             ), 
            new ShapeGuide
 /* x8         */        (
                "x8", 
                (byte)1, 
                -27273042329635L, 
                -27273042329637L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* aw2        */        (
                "aw2", 
                (byte)0,
                -27273042329616L, 
                1, 
                2, 
                false
             ), 
            new ShapeGuide
 /* x6         */        (
                "x6", 
                (byte)1, 
                -27273042329610L, 
                0, 
                -27273042329640L, 
                false
             ), 
            new ShapeGuide
 /* y1         */        (
                "y1", 
                (byte)1, 
                -27273042329609L, 
                -27273042329627L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* swAng      */        (
                "swAng", 
                (byte)5, 
                -27273042329627L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* mswAng     */        (
                "mswAng", 
                (byte)1, 
                0, 
                0, 
                -27273042329643L, 
                false
             ), 
            new ShapeGuide
 /* iy         */        (
                "iy", 
                (byte)1, 
                -27273042329609L, 
                -27273042329624L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* ix         */        (
                "ix", 
                (byte)2, 
                -27273042329618L, 
                -27273042329628L, 
                2, 
                false
             ), 
            new ShapeGuide
 /* q12        */        (
                "q12", 
                (byte)0, 
                -27273042329615L, 
                1, 
                2, 
                false
             ), 
            new ShapeGuide
 /* dang2      */        (
                "dang2", 
                (byte)5, 
                -27273042329624L, 
                -27273042329647L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* swAng2     */        (
                "swAng2", 
                (byte)1, 
                -27273042329648L, 
                0, 
                -27273042329643L, 
                false
             ), 
            new ShapeGuide
 /* mswAng2    */        (
                "mswAng2", 
                (byte)1, 
                0, 
                0, 
                -27273042329649L, 
                false
             ), 
            new ShapeGuide
 /* stAng3     */        (
                "stAng3", 
                (byte)1, 
                -27273042329655L, 
                0, 
                -27273042329643L, 
                false
             ), 
            new ShapeGuide
 /* swAng3     */        (
                "swAng3", 
                (byte)1, 
                -27273042329643L, 
                -27273042329648L, 
                0, 
                false
             ), 
            new ShapeGuide
 /* stAng2     */        (
                "stAng2", 
                (byte)1, 
                -27273042329655L, 
                0, 
                -27273042329648L, 
                false
             ), 
            new ShapeGuide
 /* wd2        */        (
                "wd2", 
                (byte)0,
                -27273042329602L, 
                1, 
                2, 
                true
             ), 
            new ShapeGuide
 /* cd4        */        (
                "cd4", 
                (byte)0,
                -27273042329601L, 
                1, 
                4, 
                true
             ), 
            new ShapeGuide
 /* 3cd4       */        (
                "3cd4", 
                (byte)0,
                -27273042329601L, 
                3, 
                4, 
                true
             ), 
            new ShapeGuide
 /* cd2        */        (
                "cd2", 
                (byte)0,
                -27273042329601L, 
                1, 
                2, 
                true
             )
         }, 
 /* Connection Sites */
        new GeometryPath[] {
            new GeometryPath
 /* 0          */        (
                -27273042329641L, 
                -27273042329609L, 
                -27273042329656L
             ), 
            new GeometryPath
 /* 1          */        (
                -27273042329638L, 
                -27273042329642L, 
                -27273042329656L
             ), 
            new GeometryPath
 /* 2          */        (
                -27273042329647L, 
                -27273042329609L, 
                -27273042329656L
             ), 
            new GeometryPath
 /* 3          */        (
                -27273042329646L, 
                -27273042329611L, 
                -27273042329655L
             ), 
            new GeometryPath
 /* 4          */        (
                -27273042329639L, 
                -27273042329642L, 
                0
             )
         }, 
        new PathDefinition[] {
            new PathDefinition
            (
                false, 
                27273042316901L, 
                0, 
                -27273042329613L, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                -27273042329635L, 
                -27273042329642L
             ), 
            new PathDefinition
            (
                false, 
                27273042316902L, 
                0, 
                -27273042329612L, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                -27273042329638L, 
                -27273042329609L
             ), 
            new PathDefinition
            (
                false, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                Long.MAX_VALUE, 
                27273042316903L, 
                0, 
                -27273042329625L, 
                -27273042329610L, 
                -27273042329642L
             )
         }, 
 /* Path       */
        new PathCommandList[] {
            new PathCommandList
            (
                new byte[] {
                    (byte)1, 
                    (byte)2, 
                    (byte)2, 
                    (byte)3, 
                    (byte)3, 
                    (byte)2, 
                    (byte)0
                 }, 
                new long[] {
                    -27273042329641L, 
                    -27273042329609L, 
                    -27273042329639L, 
                    -27273042329642L, 
                    -27273042329635L, 
                    -27273042329642L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329651L, 
                    -27273042329652L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329653L, 
                    -27273042329649L, 
                    -27273042329638L, 
                    -27273042329642L
                 }, 
                0, 
                0, 
                ( byte)1, 
                false, 
                false
             ), 
            new PathCommandList
            (
                new byte[] {
                    (byte)1, 
                    (byte)3, 
                    (byte)2, 
                    (byte)3, 
                    (byte)0
                 }, 
                new long[] {
                    -27273042329618L, 
                    -27273042329611L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329655L, 
                    -27273042329655L, 
                    -27273042329615L, 
                    -27273042329609L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329657L, 
                    -5400000
                 }, 
                0, 
                0, 
                ( byte)5, 
                false, 
                false
             ), 
            new PathCommandList
            (
                new byte[] {
                    (byte)1, 
                    (byte)3, 
                    (byte)2, 
                    (byte)2, 
                    (byte)2, 
                    (byte)2, 
                    (byte)3, 
                    (byte)2, 
                    (byte)3, 
                    (byte)2, 
                    (byte)3
                 }, 
                new long[] {
                    -27273042329646L, 
                    -27273042329645L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329653L, 
                    -27273042329649L, 
                    -27273042329638L, 
                    -27273042329642L, 
                    -27273042329641L, 
                    -27273042329609L, 
                    -27273042329639L, 
                    -27273042329642L, 
                    -27273042329635L, 
                    -27273042329642L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329651L, 
                    -27273042329643L, 
                    -27273042329618L, 
                    -27273042329611L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329655L, 
                    -27273042329655L, 
                    -27273042329615L, 
                    -27273042329609L, 
                    -27273042329618L, 
                    -27273042329603L, 
                    -27273042329657L, 
                    -5400000
                 }, 
                0, 
                0, 
                ( byte)0, 
                true, 
                false
             )
         }, 
        new GeometryPoint
        (
            -27273042329608L, 
            -27273042329609L
         ), 
        new GeometryPoint
        (
            -27273042329610L, 
            -27273042329611L
         )
     );
  }
}
