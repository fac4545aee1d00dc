/*
 * A Node that receives drawRect and drawLine calls with integer coordinates.
 */
package com.aspose.bitstream;

public interface PrimitiveVisitor extends Node
{
	void drawRect(int x1, int y1, int x2, int y2);

	void drawLine(int x1, int y1, int x2);
}
