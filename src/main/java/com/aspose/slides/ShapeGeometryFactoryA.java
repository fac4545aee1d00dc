/*
 * Builds a new PresetGeometry for one preset shape on each call, entirely from literal tables. The
 * tables are one adjust value, fourteen named guides, four three-value path entries, one path
 * definition, one command list and two closing points. Nothing is cached, so each caller gets its
 * own object tree.
 */
package com.aspose.slides;

class ShapeGeometryFactoryA
{

	/**
	 * The returned object may be changed freely without affecting later calls.
	 */
	public static PresetGeometry createDefinition()
	{
		return new PresetGeometry(
			new AdjustValueEx[]{							
					new AdjustValueEx("adj", 25000) //0
			},

			new ShapeGuide[]{				

  			    new ShapeGuide("maxAdj", (byte)0,50000,-27273042329602L,-27273042329604L,false), //0
				new ShapeGuide("a", (byte)11,0,27273042316901L,-27273042329612L,false),  //1
				new ShapeGuide("x1", (byte)0,-27273042329604L,-27273042329613L,200000,false),  //2
				new ShapeGuide("x2", (byte)0,-27273042329604L,-27273042329613L,100000,false),  //3

				new ShapeGuide("x3", (byte)1,-27273042329610L,0L,-27273042329615L,false), //4

				new ShapeGuide("x4", (byte)1,-27273042329610L,0L,-27273042329614L,false),  //5
				new ShapeGuide("il", (byte)0,-27273042329621L,-27273042329613L,-27273042329612L,false),  //6
				new ShapeGuide("it", (byte)0,-27273042329622L,-27273042329613L,-27273042329612L,false),  //7
				new ShapeGuide("ir", (byte)1,-27273042329610L,0L,-27273042329618L,false), //8

				new ShapeGuide("wd3", (byte)0,-27273042329602L,1L,3L,true), //9
				new ShapeGuide("hd3", (byte)0,-27273042329603L,1L,3L,true), //10
				new ShapeGuide("3cd4", (byte)0,-27273042329601L,3L,4L,true), //11
				new ShapeGuide("cd2", (byte)0,-27273042329601L,1L,2L,true), //12
				new ShapeGuide("cd4", (byte)0,-27273042329601L,1L,4L,true) //13
			},

			new GeometryPath[]{				
				 new GeometryPath(-27273042329606L,-27273042329609L,-27273042329623L), //0
				 
				 new GeometryPath(-27273042329614L,-27273042329607L,-27273042329624L), //1
				 
				 new GeometryPath(-27273042329606L,-27273042329611L,-27273042329625L), //2
				 
				 new GeometryPath(-27273042329617L,-27273042329607L, 0L)
			},

			new PathDefinition[]{				
				new PathDefinition(false,27273042316901L,0L,-27273042329612L,Long.MAX_VALUE,Long.MAX_VALUE,
				                                                      Long.MAX_VALUE,-27273042329615L,-27273042329609L)
			},

			new PathCommandList[]{				
				 new PathCommandList(
							new byte[] {1,2,2,2,0},

							new long[]{ -27273042329608L, -27273042329611L,
								-27273042329615L, -27273042329609L,
								-27273042329616L, -27273042329609L,
								-27273042329610L,-27273042329611L
							},  0,0,(byte)1,true,true
				 )

			},

			new GeometryPoint(-27273042329618L,-27273042329619L),
			new GeometryPoint(-27273042329620L,-27273042329611L)
			);
	}
}
