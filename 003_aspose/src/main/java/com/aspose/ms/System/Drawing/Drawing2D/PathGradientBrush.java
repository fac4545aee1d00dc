/*
 * Approximates a path gradient by painting it into an offscreen bitmap and using that bitmap as a
 * repeating shader. The constructor flattens the path and averages its points to get the center.
 * applyTo calls createNativeObject on every use, which walks each edge between consecutive points,
 * including the edge back to the first point, and fills the triangle that edge forms with the
 * center. With at most one surround color, each triangle gets a linear gradient from the center
 * color toward the edge. With several surround colors, each pixel's color is computed one at a
 * time. A transform set with setTransform becomes the shader's local matrix.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Shader;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SolidBrush;

public class PathGradientBrush extends Brush
{
	private GraphicsPath path;
	/**
	 * Starts at the origin and first holds the sum of the path points; the constructor then
	 * divides it by the point count. An empty path gives 0/0 and so a NaN center.
	 */
	private PointF centerPoint = new PointF();
	private Color centerColor;
	private Color[] surroundColors;

	public PathGradientBrush(GraphicsPath path)
	{
		this.path = path;

		centerColor = Color.getWhite();
		// The default of one white surround color sends createNativeObject into the single-color
		// branch until setSurroundColors is called.
		surroundColors = new Color[] { centerColor };

		// The path is flattened before its points are read, so the average is taken over the
		// points the path holds after flattening.
		this.path.flatten();

		int count = this.path._getPointCount();
		PointF[] pathPoints = this.path.getPathPoints();

		for (int j = 0; j < count; j++)
		{
			centerPoint.setX(centerPoint.getX() + pathPoints[j].getX());
			centerPoint.setY(centerPoint.getY() + pathPoints[j].getY());
		}

		// Example: the points (0,0), (10,0), (10,10), (0,10) sum to (20,20), which gives the
		// center (5,5).
		centerPoint.setX(centerPoint.getX() / (float)count);
		centerPoint.setY(centerPoint.getY() / (float)count);
	}

	public void setTransform(Matrix value)
	{
		// The clone is kept in _matrix so createNativeObject can put it on every shader it builds
		// later; the next line only updates the shader already on the paint.
		this._matrix = value.deepClone();
		getNativeObject().getShader().setLocalMatrix(this._matrix.toAndroid());
	}

	public void setCenterColor(Color value)
	{
		// The setters only store values; they take effect at the next applyTo, which rebuilds the
		// bitmap.
		centerColor = value;
	}

	public void setSurroundColors(Color[] value)
	{
		this.surroundColors = value;
	}

	public GraphicsPath getGraphicsPath()
	{
		return this.path;
	}

	/**
	 * Fills the path through pointA, center and pointB with a linear gradient. The gradient runs
	 * from the center, in centerColor, to the foot of the perpendicular dropped from the center
	 * onto the line AB, in surroundColor. Color is therefore constant along lines parallel to that
	 * edge.
	 */
	public void setGradientToBitmap(com.aspose.ms.System.Drawing.Graphics g, PointF center, PointF pointA, PointF pointB, Color centerColor, Color surroundColor)
    {
        // create the path
        GraphicsPath path = new GraphicsPath();
        path.addLine(pointA.Clone(), center.Clone());
        path.addLine(center.Clone(), pointB.Clone());

        // foot of the perpendicular from the center to the line through pointA and pointB
        PointF a = pointA;
        PointF b = pointB;
        PointF m = center;
        PointF s;

        if (b.getX() == a.getX()) //line vertical
        {
            // For a vertical edge, the foot has the edge's x and the center's y.
            s = new PointF(b.getX(), m.getY());
        }
        else if (b.getY() == a.getY()) // horizontal
        {
            s = new PointF(m.getX(), a.getY());
        }
        else
        {
            // The general case intersects the edge line y=kx+l with the perpendicular through the
            // center, whose slope is -1/k. Example: A(0,0), B(4,4) and center (0,4) give k=1, l=0,
            // k_rect=-1, l_rect=4, hence xS=(0-4)/(-2)=2, yS=2, so the foot is (2,2).
            float k = (a.getY() - b.getY()) / (a.getX() - b.getX()); // line slope
            float l = b.getY() - k * b.getX(); // line constant

            float k_rect = -1 / k; // perpendicular's slope

            float l_rect = m.getY() - k_rect * m.getX();  // perpendicular's constant

            float xS = (l - l_rect) / (k_rect - k); // solve for x
            float yS = k_rect * xS + l_rect; // solve for y
                
            s = new PointF(xS, yS);
        }

        PointF startPoint = s;
        PointF endPoint = center;
        // a gradient between equal points has no direction
        if (endPoint.equals(startPoint)) return;
        // The end point is passed as the brush's start, so centerColor sits at the center and
        // surroundColor at the foot.
        g.fillPath(new LinearGradientBrush(endPoint, startPoint, centerColor, surroundColor), path);
    }

	public void createNativeObject()
	{
        // The bitmap spans from the origin to the path's right and bottom bounds, so bitmap pixels
        // share the path's coordinates; any fractional part of the bounds is truncated.
        int minX = (int) path.getBounds().getRight();;
        int minY = (int) path.getBounds().getBottom();;

        Bitmap out = new Bitmap(minX, minY);
        com.aspose.ms.System.Drawing.Graphics g = com.aspose.ms.System.Drawing.Graphics.fromImage(out);

        PointF[] pathPoints = path.getPathPoints();
        // Advances once per edge and stops at the last color, so any edges beyond the color count
        // reuse the last surround color.
        int centerIndex = 0; // a counter to go through surroundcolors
        int pointCount = path._getPointCount();

        for (int i = 0; i < pointCount; i++)
        {
            if (surroundColors.length <= 1)
            {
                //whether we're on last item in array, and we need to make a connection with the first
                int surroundIndex = i >= pointCount - 1 ? 0 : i + 1;

                setGradientToBitmap(g, centerPoint, pathPoints[i].Clone(), pathPoints[surroundIndex], centerColor, surroundColors[centerIndex]);
                //prevent going out of array
                if (centerIndex < surroundColors.length - 1)
                {
                    centerIndex++;
                }
            }
            else
            {
                // when there are more surround colors we have to think about blending them
                int nextColorIndex = centerIndex + 1;
                int surroundIndex = i + 1;
                // On the last edge, both indexes wrap to 0: the edge returns to the first point
                // and blends toward the first surround color.
                if (i >= pointCount - 1)
                {
                    nextColorIndex = 0;
                    surroundIndex = 0;
                }
                else if (centerIndex >= surroundColors.length - 1)
                {
                    //prevent going outside of array
                    nextColorIndex = surroundColors.length - 1;
                }

                Color colorA = surroundColors[centerIndex];
                Color colorB = surroundColors[nextColorIndex];
                PointF pointA = pathPoints[i].Clone();
                PointF pointB = pathPoints[surroundIndex];
                // A 256-entry ramp from the center color to colorA, indexed by distance along the
                // edge from the center to pointA.
                int[] centerGradient = interpolateColors(centerColor, colorA, 256);

                // triangle between the center and the edge from pointA to pointB
                GraphicsPath myPath = new GraphicsPath();
                myPath.addLine(centerPoint, pointA);
                myPath.addLine(pointA, pointB);
                RectangleF bounds = myPath.getBounds();

                // Scans every integer pixel of the triangle's bounding box. A pixel is kept only
                // if the Region built from the triangle, clipped to those integer bounds, contains
                // it.
                for (int x = (int)bounds.getX(); x < bounds.getX() + bounds.getWidth(); x++)
                {
                    for (int y = (int)bounds.getY(); y < bounds.getY() + bounds.getHeight(); y++)
                    {
                        Region region = new Region();
                        region.setPath(myPath.toAndroid(), new Region((int)bounds.getLeft(), (int)bounds.getTop(), (int)bounds.getRight(), (int)bounds.getBottom()));
                        if (region.contains(x, y))
                        {
                            float px = x;
                            float py = y;
                            float cx = centerPoint.getX();
                            float cy = centerPoint.getY();

                            // In center-relative coordinates, the code finds q, the point where
                            // the line from pointB through the pixel meets the edge from the
                            // center to pointA. Example: center (0,0), A(10,10), B(0,10) and pixel
                            // (4,6) give edgeSlope 1, pointSlope -1 and intercept 10, so q=(5,5).
                            float edgeX = pointA.getX() - cx; // vector along first edge
                            float edgeY = pointA.getY() - cy;
                            float otherX = pointB.getX() - cx; // vector along second edge
                            float otherY = pointB.getY() - cy;
                            float relX = px - cx; // given point relative to the center
                            float relY = py - cy;
                            float fromBX = relX - otherX; // given point relative to pointB
                            float fromBY = relY - otherY;

                            float edgeSlope = edgeY / edgeX;
                            float pointSlope = fromBY / fromBX;

                            float qx = relX;
                            float qy = relY;
                            // When the pixel is directly above or below pointB, the pixel line is
                            // vertical: q takes the pixel's x on the edge line, or falls back to
                            // pointB if the edge is vertical too.
                            if (fromBX == 0.0F && edgeX != 0.0F)
                            {
                                qx = relX;
                                qy = edgeSlope * relX;
                            }
                            else if (fromBX == 0.0F && edgeX == 0.0F)
                            {
                                qx = otherX;
                                qy = otherY;
                            }

                            float intercept = relY - pointSlope * relX; // line through the point with the slope from pointB

                            if (fromBX != 0.0F)
                            {
                                if (edgeSlope != 0.0F)
                                {
                                    qy = intercept / (1.0F - pointSlope / edgeSlope);
                                    qx = qy / edgeSlope;
                                }
                                else if (pointSlope != 0.0F)
                                {
                                    qy = -1.0F * intercept * edgeSlope / pointSlope / (1.0F - edgeSlope / pointSlope);
                                    qx = (qy - intercept) / pointSlope;
                                }
                            }

                            // the point projected from pointB onto the first edge
                            PointF q = new PointF(qx + cx, qy + cy);

                            float caX = pointA.getX() - centerPoint.getX();
                            float caY = pointA.getY() - centerPoint.getY();
                            float cqX = q.getX() - centerPoint.getX();
                            float cqY = q.getY() - centerPoint.getY();
                            float bqX = q.getX() - pointB.getX();
                            float bqY = q.getY() - pointB.getY();
                            float bpX = px - pointB.getX();
                            float bpY = py - pointB.getY();

                            float cALen = (float)Math.pow(caY * caY + caX * caX, 0.5);
                            float cqLen = (float)Math.pow(cqY * cqY + cqX * cqX, 0.5);
                            float bqLen = (float)Math.pow(bqY * bqY + bqX * bqX, 0.5);
                            float bpLen = (float)Math.pow(bpY * bpY + bpX * bpX, 0.5);

                            // color on the first edge at the projected point
                            Color edgeColor;
                            // A projection past pointA along the edge takes colorB directly.
                            if (cqLen > cALen)
                            {
                                edgeColor = colorB;
                            }
                            else
                            {
                                // A NaN distance fails both comparisons and throws, as does any
                                // distance outside 0 to |CA| beyond a small tolerance.
                                if (!(cqLen >= -1e-05) || !(cqLen <= cALen + 1e-05F) || centerGradient == null || centerGradient.length <= 0)
                                {
                                    throw new ArgumentException("error: gradient.length=" + centerGradient.length
                                            + ", space=" + cALen + ", posInSpace=" + cqLen);
                                }
                                // Maps the fraction of |CA| to a ramp index; in the example above,
                                // 7.07/14.14 of 255 gives index 127.
                                int index = (int)(cqLen * (centerGradient.length - 1) / cALen);
                                if (index < 0 || index >= centerGradient.length)
                                {
                                    throw new ArgumentException("error: gradient.length=" + centerGradient.length
                                            + ", index=" + index);
                                }
                                edgeColor = Color.fromArgb(centerGradient[index]);
                            }

                            // blend from pointB's color towards the edge color
                            int[] pixelGradient = interpolateColors(colorB, edgeColor, 256);
                            // Pixels farther from pointB than q are clamped so they get the full
                            // edge color.
                            if (bpLen > bqLen || bpLen < 0.0F)
                            {
                                bpLen = bqLen;
                            }
                            // The ratio runs from 0 at pointB, which gives colorB, to 1 at q,
                            // which gives the edge color. In the example, bp=5.66 and bq=7.07 give
                            // 0.8, which selects index 204.
                            float scale = bpLen / bqLen;
                            int lastIndex = pixelGradient.length - 1;
                            float position = scale < 1.0F ? scale : 1.0F;
                            Color color = Color.fromArgb(pixelGradient[(int)(position * lastIndex)]);

                            GraphicsPath p_ = new GraphicsPath();
                            // Each pixel is painted as a 1×1 ellipse at its integer coordinates.
                            p_.addEllipse(x, y, 1.0F, 1.0F);
                            g.fillPath(new SolidBrush(color), p_);
                        }
                    }
                }

                //prevent going out of array
                if (centerIndex < surroundColors.length - 1)
                {
                    centerIndex++;
                }
            }
        }
        
		// REPEAT tiles the bitmap beyond its bounds. SRC_ATOP draws the brush only where the
		// destination already has coverage.
		BitmapShader shader = new BitmapShader(out.toAndroid(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		if (this._matrix != null)
		{
			shader.setLocalMatrix(this._matrix.toAndroid());
		}
		getNativeObject().setShader(shader);
		getNativeObject().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
	}

	@Override
	public void applyTo(Paint p)
	{
		// The bitmap is rebuilt on every apply, so setter changes are always reflected; Paint.set
		// copies the native paint's settings into p.
		createNativeObject();
		p.set(getNativeObject());
	}
	
	private static int[] interpolateColors(Color colorA, Color colorB, int minSize)
    {
        // The ramp always has 256 entries. Each channel is linearly interpolated at ratio
        // step/256, so the last entry stops at 255/256 of the way: an alpha from 0 to 255 gives
        // 127 at entry 128 and 254 at entry 255.
        int[] gradient = new int[256];
        float step = 0.0f;
        while ((int)step < 256)
        {
			float ratio = step / 256.0f;
            gradient[(int)step] |= (((int)(((colorA.getA() & 0xFF) + ((colorB.getA() & 0xFF) - (colorA.getA() & 0xFF)) * ratio)) & 0xFF) << 24);
            gradient[(int)step] |= (((int)(((colorA.getR() & 0xFF) + ((colorB.getR() & 0xFF) - (colorA.getR() & 0xFF)) * ratio)) & 0xFF) << 16);
            gradient[(int)step] |= (((int)(((colorA.getG() & 0xFF) + ((colorB.getG() & 0xFF) - (colorA.getG() & 0xFF)) * ratio)) & 0xFF) << 8);
            gradient[(int)step] |= (((int)(((colorA.getB() & 0xFF) + ((colorB.getB() & 0xFF) - (colorA.getB() & 0xFF)) * ratio)) & 0xFF));
            step++;
        }
        return gradient;
    }
}
