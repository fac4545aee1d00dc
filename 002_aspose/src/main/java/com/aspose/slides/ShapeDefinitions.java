package com.aspose.slides;

/**
 * Geometry definition built entirely from constant tables. It holds adjust values, named guides,
 * connection sites, aer entries and paths, followed by two aes pairs.
 */
class ShapeDefinitions {
/**
 * Builds a new aeq from freshly allocated arrays on every call and caches nothing, so one caller's
 * changes to a result never reach a later call.
 */
public static aeq do__2()
  {
    return new aeq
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
        new aey[] {
            new aey
 /* maxAdj2    */        (
                "maxAdj2", 
                (byte)0, 
                50000, 
                -27273042329602L, 
                -27273042329604L, 
                false
             ), 
            new aey
 /* a2         */        (
                "a2", 
                ( byte)11, 
                0, 
                27273042316902L, 
                -27273042329612L, 
                false
             ), 
            new aey
 /* a1         */        (
                "a1", 
                (byte)11, 
                0, 
                27273042316901L, 
                100000, 
                false
             ), 
            new aey
 /* th         */        (
                "th", 
                (byte)0, 
                -27273042329604L, 
                -27273042329614L, 
                100000, 
                false
             ), 
            new aey
 /* aw         */        (
                "aw", 
                (byte)0, 
                -27273042329604L, 
                -27273042329613L, 
                100000, 
                false
             ), 
            new aey
 /* q1         */        (
                "q1", 
                (byte)2, 
                -27273042329615L, 
                -27273042329616L, 
                4, 
                false
             ), 
            new aey
 /* wR         */        (
                "wR", 
                (byte)1, 
                -27273042329654L, 
                0, 
                -27273042329617L, 
                false
             ), 
            new aey
 /* q7         */        (
                "q7", 
                (byte)0,
                -27273042329618L, 
                2, 
                1, 
                false
             ), 
            new aey
 /* q8         */        (
                "q8", 
                ( byte)0,
                -27273042329619L, 
                -27273042329619L, 
                1, 
                false
             ), 
            new aey
 /* q9         */        (
                "q9", 
                ( byte)0,
                -27273042329615L, 
                -27273042329615L, 
                1, 
                false
             ), 
            new aey
 /* q10        */        (
                "q10", 
                (byte)1, 
                -27273042329620L, 
                0, 
                -27273042329621L, 
                false
             ), 
            new aey
 /* q11        */        (
                "q11", 
                (byte)14, 
                -27273042329622L, 
                0, 
                0, 
                false
             ), 
            new aey
 /* idy        */        (
                "idy", 
                (byte)0,
                -27273042329623L, 
                -27273042329603L, 
                -27273042329619L, 
                false
             ), 
            new aey
 /* maxAdj3    */        (
                "maxAdj3", 
                (byte)0, 
                100000, 
                -27273042329624L, 
                -27273042329604L, 
                false
             ), 
            new aey
 /* a3         */        (
                "a3", 
                (byte)11, 
                0, 
                27273042316903L, 
                -27273042329625L, 
                false
             ), 
            new aey
 /* ah         */        (
                "ah", 
                (byte)0,
                -27273042329604L, 
                27273042316903L, 
                100000, 
                false
             ), 
            new aey
 /* x3         */        (
                "x3", 
                (byte)1, 
                -27273042329618L, 
                -27273042329615L, 
                0, 
                false
             ), 
            new aey
 /* q2         */        (
                "q2", 
                (byte)0, 
                -27273042329603L, 
                -27273042329603L, 
                1, 
                false
             ), 
            new aey
 /* q3         */        (
                "q3", 
                (byte)0, 
                -27273042329627L, 
                -27273042329627L, 
                1, 
                false
             ), 
            new aey
 /* q4         */        (
                "q4", 
                (byte)1, 
                -27273042329629L, 
                0, 
                -27273042329630L, 
                false
             ), 
            new aey
 /* q5         */        (
                "q5", 
                (byte)14, 
                -27273042329631L, 
                0, 
                0, 
                false
             ), 
            new aey
 /* dx         */        (
                "dx", 
                (byte)0,
                -27273042329632L, 
                -27273042329618L, 
                -27273042329603L, 
                false
             ), 
            new aey
 /* x5         */        (
                "x5", 
                (byte)1, 
                -27273042329618L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new aey
 /* x7         */        (
                "x7", 
                (byte)1, 
                -27273042329628L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new aey
 /* q6         */        (
                "q6", 
                (byte)1, 
                -27273042329616L, 
                0, 
                -27273042329615L, 
                false
             ), 
            new aey
 /* dh         */        (
                "dh", 
                (byte)0,
                -27273042329636L, 
                1, 
                2, 
                false
             ), 
            new aey
 /* x4         */        (
                "x4", 
                (byte)1, 
                -27273042329634L, 
                0, 
                -27273042329637L, 
                false
             ), 
            new aey
 /* x8         */        (
                "x8", 
                (byte)1, 
                -27273042329635L, 
                -27273042329637L, 
                0, 
                false
             ), 
            new aey
 /* aw2        */        (
                "aw2", 
                (byte)0,
                -27273042329616L, 
                1, 
                2, 
                false
             ), 
            new aey
 /* x6         */        (
                "x6", 
                (byte)1, 
                -27273042329610L, 
                0, 
                -27273042329640L, 
                false
             ), 
            new aey
 /* y1         */        (
                "y1", 
                (byte)1, 
                -27273042329609L, 
                -27273042329627L, 
                0, 
                false
             ), 
            new aey
 /* swAng      */        (
                "swAng", 
                (byte)5, 
                -27273042329627L, 
                -27273042329633L, 
                0, 
                false
             ), 
            new aey
 /* mswAng     */        (
                "mswAng", 
                (byte)1, 
                0, 
                0, 
                -27273042329643L, 
                false
             ), 
            new aey
 /* iy         */        (
                "iy", 
                (byte)1, 
                -27273042329609L, 
                -27273042329624L, 
                0, 
                false
             ), 
            new aey
 /* ix         */        (
                "ix", 
                (byte)2, 
                -27273042329618L, 
                -27273042329628L, 
                2, 
                false
             ), 
            new aey
 /* q12        */        (
                "q12", 
                (byte)0, 
                -27273042329615L, 
                1, 
                2, 
                false
             ), 
            new aey
 /* dang2      */        (
                "dang2", 
                (byte)5, 
                -27273042329624L, 
                -27273042329647L, 
                0, 
                false
             ), 
            new aey
 /* swAng2     */        (
                "swAng2", 
                (byte)1, 
                -27273042329648L, 
                0, 
                -27273042329643L, 
                false
             ), 
            new aey
 /* mswAng2    */        (
                "mswAng2", 
                (byte)1, 
                0, 
                0, 
                -27273042329649L, 
                false
             ), 
            new aey
 /* stAng3     */        (
                "stAng3", 
                (byte)1, 
                -27273042329655L, 
                0, 
                -27273042329643L, 
                false
             ), 
            new aey
 /* swAng3     */        (
                "swAng3", 
                (byte)1, 
                -27273042329643L, 
                -27273042329648L, 
                0, 
                false
             ), 
            new aey
 /* stAng2     */        (
                "stAng2", 
                (byte)1, 
                -27273042329655L, 
                0, 
                -27273042329648L, 
                false
             ), 
            new aey
 /* wd2        */        (
                "wd2", 
                (byte)0,
                -27273042329602L, 
                1, 
                2, 
                true
             ), 
            new aey
 /* cd4        */        (
                "cd4", 
                (byte)0,
                -27273042329601L, 
                1, 
                4, 
                true
             ), 
            new aey
 /* 3cd4       */        (
                "3cd4", 
                (byte)0,
                -27273042329601L, 
                3, 
                4, 
                true
             ), 
            new aey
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
        new aev[] {
            new aev
 /* 0          */        (
                -27273042329641L, 
                -27273042329609L, 
                -27273042329656L
             ), 
            new aev
 /* 1          */        (
                -27273042329638L, 
                -27273042329642L, 
                -27273042329656L
             ), 
            new aev
 /* 2          */        (
                -27273042329647L, 
                -27273042329609L, 
                -27273042329656L
             ), 
            new aev
 /* 3          */        (
                -27273042329646L, 
                -27273042329611L, 
                -27273042329655L
             ), 
            new aev
 /* 4          */        (
                -27273042329639L, 
                -27273042329642L, 
                0
             )
         }, 
        new aer[] {
            new aer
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
            new aer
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
            new aer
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
        new awg[] {
            new awg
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
            new awg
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
            new awg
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
        new aes
        (
            -27273042329608L, 
            -27273042329609L
         ), 
        new aes
        (
            -27273042329610L, 
            -27273042329611L
         )
     );
  }
}
