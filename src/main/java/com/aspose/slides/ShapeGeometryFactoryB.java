/*
 * Returns a freshly built PresetGeometry for another preset shape, laid out like
 * ShapeGeometryFactoryA's. It has an adjust default of 50000, eight guides, six three-value path
 * entries and a shorter command list.
 */
package com.aspose.slides;

class ShapeGeometryFactoryB
{

	public static PresetGeometry createDefinition()
	{
		return new PresetGeometry(
			new AdjustValueEx[]{							
					new AdjustValueEx("adj", 50000) //0
			},
			new ShapeGuide[]{				

				new ShapeGuide("a", (byte)11,0,27273042316901L,100000,false),  //0
				new ShapeGuide("x1", (byte)0,-27273042329602L,-27273042329612L,200000,false),  //1
				new ShapeGuide("x2", (byte)0,-27273042329602L,-27273042329612L,100000,false),  //2

				new ShapeGuide("x3", (byte)1,-27273042329613L,-27273042329616L,0,false), //3

				new ShapeGuide("wd2", (byte)0,-27273042329602L,1L,2L,true), //4

				new ShapeGuide("3cd4", (byte)0,-27273042329601L,3L,4L,true), //5
				new ShapeGuide("cd2", (byte)0,-27273042329601L,1L,2L,true), //6
				new ShapeGuide("cd4", (byte)0,-27273042329601L,1L,4L,true) //7
			},
			new GeometryPath[]{				
				
				 new GeometryPath(-27273042329614L,-27273042329609L,-27273042329617L), //0
				 
				 new GeometryPath(-27273042329613L,-27273042329607L,-27273042329618L), //1
				 
				 new GeometryPath(-27273042329608L,-27273042329611L,-27273042329619L), //2
				 
				 new GeometryPath(-27273042329614L,-27273042329611L,-27273042329619L), //3
				 
				 new GeometryPath(-27273042329610L,-27273042329611L,-27273042329619L), //4
				 
				 new GeometryPath(-27273042329615L,-27273042329607L, 0L) 
			},

			new PathDefinition[]{				
				new PathDefinition(false,27273042316901L,0L,100000,Long.MAX_VALUE,Long.MAX_VALUE,
				                                                      Long.MAX_VALUE,-27273042329614L,-27273042329609L)
			},

			new PathCommandList[]{				
				 new PathCommandList(
							new byte[] {1,2,2,0},

							new long[]{ -27273042329608L, -27273042329611L,
								-27273042329614L, -27273042329609L,
								-27273042329610L, -27273042329611L 
							},  0,0,(byte)1,true,true
				 )

			},

			new GeometryPoint(-27273042329613L,-27273042329607L),
			new GeometryPoint(-27273042329615L,-27273042329611L)
			);
	}

}
