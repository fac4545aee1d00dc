/*
 * Assembles one fixed preset shape as a PresetGeometry. It has no adjust values, eleven shape
 * guides, four geometry paths, and one path command list of 24 coordinate pairs in a 21600 by
 * 21600 space. It ends with two geometry points. Every call builds new arrays and objects from the
 * same literals, so no two results share them.
 */
package com.aspose.slides;

class PresetGeometryBuilder {
    /**
     * Takes no input and returns a freshly built geometry; changing one result does not affect
     * later calls.
     */
    public static PresetGeometry buildPresetGeometry(){

        // The x guides pair a numerator with 21600, and each numerator reappears as a path x
        // coordinate. For example, x24 uses 14522, the x of the second point (14522, 0), about
        // 0.67 of the width. The y guides match y coordinates the same way, such as y18 with 13290
        // in (21600, 13290). The last three guides hold 3/4, 1/2 and 1/4 with their final flag
        // set. The command bytes start with 1 and end with 0.
        PresetGeometry pg = new PresetGeometry (
                new AdjustValueEx[]{},
                new ShapeGuide[]{
                        new ShapeGuide("x5",(byte)0,-27273042329602L,4627L,21600L,false),
                        new ShapeGuide("x12",(byte)0,-27273042329602L,8485L,21600L,false),
                        new ShapeGuide("x21",(byte)0,-27273042329602L,16702L,21600L,false),
                        new ShapeGuide("x24",(byte)0,-27273042329602L,14522L,21600L,false),
                        new ShapeGuide("y3",(byte)0,-27273042329603L,6320L,21600L,false),
                        new ShapeGuide("y6",(byte)0,-27273042329603L,8615L,21600L,false),
                        new ShapeGuide("y9",(byte)0,-27273042329603L,13937L,21600L,false),
                        new ShapeGuide("y18",(byte)0,-27273042329603L,13290L,21600L,false),
                        new ShapeGuide("3cd4",(byte)0,-27273042329601L,3L,4L,true),
                        new ShapeGuide("cd2",(byte)0,-27273042329601L,1L,2L,true),
                        new ShapeGuide("cd4",(byte)0,-27273042329601L,1L,4L,true)
                },
                new GeometryPath[]{
                        new GeometryPath(-27273042329615L,-27273042329609L,-27273042329620L),
                        new GeometryPath(-27273042329608L,-27273042329617L,-27273042329621L),
                        new GeometryPath(-27273042329613L,-27273042329611L,-27273042329622L),
                        new GeometryPath(-27273042329610L,-27273042329619L,0L)
                },
                null,
                new PathCommandList[]{
                        new PathCommandList(
                                new byte[]{1,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,0}
                                ,new long[]{
                                10800L,5800L,
                                14522L,0L,
                                14155L,5325L,
                                18380L,4457L,
                                16702L,7315L,
                                21097L,8137L,
                                17607L,10475L,
                                21600L,13290L,
                                16837L,12942L,
                                18145L,18095L,
                                14020L,14457L,
                                13247L,19737L,
                                10532L,14935L,
                                8485L,21600L,
                                7715L,15627L,
                                4762L,17617L,
                                5667L,13937L,
                                135L,14587L,
                                3722L,11775L,
                                0L,8615L,
                                4627L,7617L,
                                370L,2295L,
                                7312L,6320L,
                                8352L,2295L
                        },21600L,21600L,(byte)1,true,true)
                },
                new GeometryPoint(-27273042329612L,-27273042329616L),
                new GeometryPoint(-27273042329614L,-27273042329618L)
        );

        return pg;
    }

}
