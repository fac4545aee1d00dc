package com.aspose.slides;

/**
 * A bubble chart's series model: its bubble scale (c:bubbleScale val, a percentage). No group
 * reader makes one yet.
 */
class de extends ChartSeriesModel
{
	Scale try_;

	static class Scale
	{
		int do__2;
	}
}
