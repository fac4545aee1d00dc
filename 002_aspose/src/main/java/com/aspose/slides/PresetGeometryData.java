package com.aspose.slides;

/**
 * Holds one preset shape definition as literal data; create is the only member and nothing here is
 * computed at run time.
 */
class PresetGeometryData {
    /**
     * Each call builds a new PresetGeometry from fresh arrays, so no instance is shared between calls. The
     * arguments come in a fixed order: adjust values, guides, paths, connection rectangles, PathCommandList
     * entries, then two GeometryPoint points for the text rect. Guide "a" and the connection rectangle use
     * the same three numbers, 27273042316901, 0 and 50000, and the rectangle fills Right, Bottom
     * and CentY with Long.MAX_VALUE. Guides "cd4", "cd2" and "3cd4" share Parameter0 and differ
     * only in Parameter1 over Parameter2: 1/4, 1/2 and 3/4. They are the only guides with the last
     * flag set to true. Every CommandValues array holds two entries per non-zero CommandType entry
     * and none for 0. Shape0 to Shape4 have four non-zero types and eight values, and Shape5 has
     * sixteen and thirty-two. A command should therefore be added or removed together with its
     * pair of values. Only Shape5 sets FillNorm.
     */
    public static PresetGeometry create() {
		return new PresetGeometry
		(
				new AdjustValueEx[]{   // AdjustValues
		         new AdjustValueEx
				(
				 "adj", // Name
		         12500l  // Value
				 )}
	             ,
				new ShapeGuide[] // Guides
				{
					new ShapeGuide(
							"a", // Name
							(byte) 11, // Operation
							0, // Parameter0
							27273042316901l, // Parameter1
							50000, // Parameter2
							false),
					new ShapeGuide(
							"x1", // Name
							(byte) 0, // Operation
							-27273042329604l, // Parameter0
							-27273042329612l, // Parameter1
							100000, // Parameter2
							false),
					new ShapeGuide(
							"x2", // Name
							(byte) 1, // Operation
							-27273042329610l, // Parameter0
							0, // Parameter1
							-27273042329613l, // Parameter2
							false),
					new ShapeGuide(
							"y2", // Name
							(byte) 1, // Operation
							-27273042329611l, // Parameter0
							0, // Parameter1
							-27273042329613l, // Parameter2
							false),
					new ShapeGuide(
							"cd4", // Name
							(byte) 0, // Operation
							-27273042329601l, // Parameter0
							1, // Parameter1
							4, // Parameter2
							true),
					new ShapeGuide(
							"cd2", // Name
							(byte) 0, // Operation
							-27273042329601l, // Parameter0
							1, // Parameter1
							2, // Parameter2
							true),
					new ShapeGuide(
							"3cd4", // Name
							(byte) 0, // Operation
							-27273042329601l, // Parameter0
							3, // Parameter1
							4, // Parameter2
							true)
				}
				,
				new GeometryPath[]{ // Paths
				new GeometryPath(// Path0 
					-27273042329610l, // LimX
					-27273042329607l, // LimY
					0), // w
				new GeometryPath(// Path1 
					-27273042329614l, // LimX
					-27273042329607l, // LimY
					0), // w
				new GeometryPath(// Path2 
					-27273042329606l, // LimX
					-27273042329611l, // LimY
					-27273042329616l), // w
				new GeometryPath(// Path3 
					-27273042329606l, // LimX
					-27273042329615l, // LimY
					-27273042329616l), // w
				new GeometryPath(// Path4 
					-27273042329608l, // LimX
					-27273042329607l, // LimY
					-27273042329617l), // w
				new GeometryPath(// Path5 
					-27273042329613l, // LimX
					-27273042329607l, // LimY
					-27273042329617l), // w
				new GeometryPath(// Path6 
					-27273042329606l, // LimX
					-27273042329609l, // LimY
					-27273042329618l), // w
				new GeometryPath(// Path7 
					-27273042329606l, // LimX
					-27273042329613l, // LimY
					-27273042329618l) // w
				}
				,
				new PathDefinition[] //Connection rectangles
				{
				// ConnectionRectangle0
				new PathDefinition
				(
					false, // Visible
					27273042316901l, // Left
					0, // Top
					50000, // CentX
					Long.MAX_VALUE, // Right
					Long.MAX_VALUE, // Bottom
					Long.MAX_VALUE, // CentY
					-27273042329613l, // CentT
					-27273042329609l // CentB
				)
				}
				,
				new PathCommandList[]{
				// Shape0
				new PathCommandList(
					new byte[]{1, 2, 2, 2, 0} // CommandType0
					,
					new long[] // CommandValues0
					{
					-27273042329613l,
						-27273042329613l,
						-27273042329614l,
						-27273042329613l,
						-27273042329614l,
						-27273042329615l,
						-27273042329613l,
						-27273042329615l
					},
					0, // LimX
					0, // LimY
					(byte)1, 
					false, // FillNorm
					false // StrokeNorm
					),
		//Shape1
		new PathCommandList(
				new byte[]{1, 2, 2, 2, 0} // CommandType1
				,
				new long[] // CommandValues1
				{
					-27273042329608l,
						    -27273042329609l,
						    -27273042329610l,
						    -27273042329609l,
						    -27273042329614l,
						    -27273042329613l,
						    -27273042329613l,
						    -27273042329613l
				},
				0, // LimX
				0, // LimY
				(byte)3, 
				false, // FillNorm
				false // StrokeNorm
		),
		//Shape2
		new PathCommandList(
			new byte[]{1, 2, 2, 2, 0} // CommandType2
			,
			new long[] // CommandValues2
			{
				-27273042329608l,
				    -27273042329611l,
				    -27273042329613l,
				    -27273042329615l,
				    -27273042329614l,
				    -27273042329615l,
				    -27273042329610l,
				    -27273042329611l
			},
			0, // LimX
			0, // LimY
			(byte)5, 
			false, // FillNorm
			false // StrokeNorm
			),
	//Shape3
	new PathCommandList(
		new byte[]{1, 2, 2, 2, 0} // CommandType3
		,
		new long[] // CommandValues3
		{
				-27273042329608l,
	            -27273042329609l,
	            -27273042329613l,
	            -27273042329613l,
	            -27273042329613l,
	            -27273042329615l,
	            -27273042329608l,
	            -27273042329611l
		},
		0, // LimX
		0, // LimY
		(byte)2, 
		false, // FillNorm
		false // StrokeNorm
	),
//Shape4
new PathCommandList(
new byte[]{1, 2, 2, 2, 0} // CommandType4
,
new long[] // CommandValues4
{
		-27273042329610l,
        -27273042329609l,
        -27273042329610l,
        -27273042329611l,
        -27273042329614l,
        -27273042329615l,
        -27273042329614l,
        -27273042329613l
},
0, // LimX
0, // LimY
(byte)4, 
false, // FillNorm
false // StrokeNorm
),
//Shape5
new PathCommandList(
new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2} // CommandType5
,
new long[] // CommandValues5
{
		-27273042329608l,
        -27273042329609l,
        -27273042329610l,
        -27273042329609l,
        -27273042329610l,
        -27273042329611l,
        -27273042329608l,
        -27273042329611l,
        -27273042329613l,
        -27273042329613l,
        -27273042329614l,
        -27273042329613l,
        -27273042329614l,
        -27273042329615l,
        -27273042329613l,
        -27273042329615l,
        -27273042329608l,
        -27273042329609l,
        -27273042329613l,
        -27273042329613l,
        -27273042329608l,
        -27273042329611l,
        -27273042329613l,
        -27273042329615l,
        -27273042329610l,
        -27273042329609l,
        -27273042329614l,
        -27273042329613l,
        -27273042329610l,
        -27273042329611l,
        -27273042329614l,
        -27273042329615l
},
0, // LimX
0, // LimY
(byte)0, 
true, // FillNorm
false // StrokeNorm
)
},
//Text rect 
new GeometryPoint
(
-27273042329613l, // TopX
-27273042329613l // TopY
)
,
//Bottom right point of text rect
new GeometryPoint
(
-27273042329614l, // TopX
-27273042329615l // TopY
));		
    }
}
