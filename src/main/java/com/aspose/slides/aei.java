package com.aspose.slides;

/*package*/ class aei
{
    public static PresetGeometry do__2()
    {
        // This shape has no adjust values. It passes null where aeb passes its GeometryPath and PathDefinition arrays,
        // so code reading this result must accept null there. Of the thirty-four guides, only the
        // last three (wd2, hd4, cd2) set the final flag to true. t1 and t2 share the operand
        // 480000 but differ in type, 7 and 13. The same 7/13 pairing repeats for ct1/st1, dx1/dy1,
        // ct3/st3 and dx3/dy3. rw3 and rh3 take a quarter of their operand, while 2da and cd use
        // the pair 2 and 1. The path has eight command bytes and eighteen values. Its last value,
        // -21600000, is a literal rather than one of the reference codes used elsewhere.
        return new PresetGeometry(new AdjustValueEx[0], new ShapeGuide[] { 
            new ShapeGuide("d", (byte)0, -27273042329604L, 1L, 20L, false), 
            new ShapeGuide("rw2", (byte)1, -27273042329643L, 0, -27273042329612L, false), 
            new ShapeGuide("rh2", (byte)1, -27273042329644L, 0, -27273042329612L, false), 
            new ShapeGuide("t1", (byte)7, -27273042329643L, 480000L, 0, false), 
            new ShapeGuide("t2", (byte)13, -27273042329644L, 480000L, 0, false), 
            new ShapeGuide("da", (byte)5, -27273042329615L, -27273042329616L, 0, false), 
            new ShapeGuide("2da", (byte)0, -27273042329617L, 2L, 1L, false), 
            new ShapeGuide("stAng1", (byte)1, -27273042329645L, 0, -27273042329617L, false), 
            new ShapeGuide("swAng1", (byte)1, -27273042329645L, -27273042329618L, 0, false), 
            new ShapeGuide("swAng3", (byte)1, -27273042329645L, 0, -27273042329618L, false), 
            new ShapeGuide("rw3", (byte)0, -27273042329643L, 1L, 4L, false), 
            new ShapeGuide("rh3", (byte)0, -27273042329644L, 1L, 4L, false), 
            new ShapeGuide("ct1", (byte)7, -27273042329644L, -27273042329619L, 0, false), 
            new ShapeGuide("st1", (byte)13, -27273042329643L, -27273042329619L, 0, false), 
            new ShapeGuide("m1", (byte)10, -27273042329624L, -27273042329625L, 0, false), 
            new ShapeGuide("n1", (byte)0, -27273042329643L, -27273042329644L, -27273042329626L, false), 
            new ShapeGuide("dx1", (byte)7, -27273042329627L, -27273042329619L, 0, false), 
            new ShapeGuide("dy1", (byte)13, -27273042329627L, -27273042329619L, 0, false), 
            new ShapeGuide("x1", (byte)1, -27273042329606L, -27273042329628L, 0, false), 
            new ShapeGuide("y1", (byte)1, -27273042329644L, -27273042329629L, 0, false), 
            new ShapeGuide("ct3", (byte)7, -27273042329623L, -27273042329617L, 0, false), 
            new ShapeGuide("st3", (byte)13, -27273042329622L, -27273042329617L, 0, false), 
            new ShapeGuide("m3", (byte)10, -27273042329632L, -27273042329633L, 0, false), 
            new ShapeGuide("n3", (byte)0, -27273042329622L, -27273042329623L, -27273042329634L, false), 
            new ShapeGuide("dx3", (byte)7, -27273042329635L, -27273042329617L, 0, false), 
            new ShapeGuide("dy3", (byte)13, -27273042329635L, -27273042329617L, 0, false), 
            new ShapeGuide("x3", (byte)1, -27273042329606L, -27273042329636L, 0, false), 
            new ShapeGuide("vc3", (byte)1, -27273042329611L, 0, -27273042329623L, false), 
            new ShapeGuide("y2", (byte)1, -27273042329639L, -27273042329637L, 0, false), 
            new ShapeGuide("x2", (byte)1, -27273042329643L, 0, -27273042329613L, false), 
            new ShapeGuide("cd", (byte)0, -27273042329645L, 2L, 1L, false), 
            new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true), 
            new ShapeGuide("hd4", (byte)0, -27273042329603L, 1L, 4L, true), 
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
        }, null, null, new PathCommandList[] { 
            new PathCommandList(new byte[] { 1, 3, 2, 3, 0, 1, 3, 0 }, new long[] { -27273042329630L, -27273042329631L, -27273042329643L, -27273042329644L, -27273042329619L, 
                -27273042329620L, -27273042329638L, -27273042329640L, -27273042329622L, -27273042329623L, -27273042329617L, -27273042329621L, -27273042329641L, -27273042329644L, -27273042329613L, 
                -27273042329614L, -27273042329645L, -21600000L
            }, 0, 0, (byte)1, true, true)
        }, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
