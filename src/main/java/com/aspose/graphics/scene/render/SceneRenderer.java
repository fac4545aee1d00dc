/*
 * Paints a scene tree onto a copy of the graphics' native Graphics2D, recursing through groups.
 * Each group, path and glyph run draws on its own derived graphics, so its transform and clip stay
 * local to its subtree. Paths are turned into AWT shapes through PathRecorder and then filled and
 * stroked. Images and texture brushes are decoded from their encoded bytes with ImageIO on every
 * draw.
 */
package com.aspose.graphics.scene.render;

import com.aspose.graphics.scene.PathShape;
import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.graphics.paint.SolidColorBrush;
import com.aspose.graphics.paint.TextureBrush;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.h.scene.CanvasInfo;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.ImageInfo2;
import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;
import com.aspose.ms.System.Drawing.ImageGraphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

/**
 * Draws a page scene on a graphics: groups with their transforms and clips, paths filled with
 * solid or image brushes and stroked, glyph runs and images.
 */
public class SceneRenderer
{
	public void render(CanvasGroup scene, ImageGraphics graphics)
	{
		// Working on a copy means the caller's graphics keeps its own transform, clip and colour
		// after rendering.
		Graphics2D g = (Graphics2D) graphics.getGraphics().getNativeObject().create();
		try
		{
			draw(scene, g);
		}
		finally
		{
			g.dispose();
		}
	}

	private void draw(Object node, Graphics2D g)
	{
		if (node instanceof CanvasGroup)
		{
			Graphics2D inner = (Graphics2D) g.create();
			try
			{
				// Transform and clip are applied only when the group is also a CanvasInfo. The
				// clip comes after the transform, so it is read in the group's transformed
				// coordinates.
				if (node instanceof CanvasInfo)
				{
					CanvasInfo canvas = (CanvasInfo) node;
					if (canvas.getTransform() != null)
						inner.transform(toAwt(canvas.getTransform()));
					if (canvas.getClip() != null)
						inner.clip(toShape(canvas.getClip()));
				}
				for (Object child : ((CanvasGroup) node).getChildren())
					draw(child, inner);
			}
			finally
			{
				inner.dispose();
			}
		}
		else if (node instanceof PathInfo)
			drawPath((PathInfo) node, g);
		else if (node instanceof GlyphRun)
		{
			GlyphRun run = (GlyphRun) node;
			// The run's transform goes on a copy so that sibling nodes are unaffected; the text is
			// drawn at its origin with the run's colour and font.
			Graphics2D t = (Graphics2D) g.create();
			if (run.getTransform() != null)
				t.transform(toAwt(run.getTransform()));
			t.setColor(toAwt(run.getColor()));
			t.setFont(run.getFont().toAwtFont());
			t.drawString(run.getText(), run.getOrigin().getX(), run.getOrigin().getY());
			t.dispose();
		}
		else if (node instanceof ImageInfo2)
		{
			ImageInfo2 image = (ImageInfo2) node;
			// The image is scaled to its size rounded to whole pixels, and data that cannot be
			// decoded skips the image without an error.
			BufferedImage bitmap = decode(image.getData());
			if (bitmap != null)
				g.drawImage(bitmap, Math.round(image.getLocation().getX()), Math.round(image.getLocation().getY()),
						Math.round(image.getSize().getWidth()), Math.round(image.getSize().getHeight()), null);
		}
	}

	private void drawPath(PathInfo path, Graphics2D g)
	{
		Graphics2D t = (Graphics2D) g.create();
		try
		{
			if (path.getTransform() != null)
				t.transform(toAwt(path.getTransform()));
			// The path's own clip is applied after its transform, so it is in path coordinates and
			// intersects any clip inherited from groups.
			if (path instanceof PathShape && ((PathShape) path).getClip() != null)
				t.clip(toShape(((PathShape) path).getClip()));
			Shape shape = toShape(path);
			BrushValue brush = path.getBrush();
			// A solid colour may come from the base solid brush or from the scene's
			// SolidColorBrush; any other brush that is not a texture goes straight to the stroke
			// step without a fill.
			if (brush instanceof SolidBrushValue || brush instanceof SolidColorBrush)
			{
				t.setColor(toAwt(brush instanceof SolidBrushValue ? ((SolidBrushValue) brush).getColor() : ((SolidColorBrush) brush).getColor()));
				t.fill(shape);
			}
			else if (brush instanceof TextureBrush)
			{
				BufferedImage texture = decode(((TextureBrush) brush).getImageData());
				if (texture != null)
				{
					Graphics2D f = (Graphics2D) t.create();
					// The texture is drawn once at the origin of the brush's transformed space and
					// clipped to the shape; the clip is set before the brush transform, so it
					// stays in path space.
					f.clip(shape);
					if (((TextureBrush) brush).getTransform() != null)
						f.transform(toAwt(((TextureBrush) brush).getTransform()));
					f.drawImage(texture, 0, 0, null);
					f.dispose();
				}
			}
			// Stroking comes after filling, so the outline is drawn over the fill.
			PenValue pen = path.getPen();
			if (pen != null)
			{
				t.setColor(toAwt(pen.getColor()));
				// Only the pen width is carried over, so BasicStroke's default square caps and
				// miter joins apply.
				t.setStroke(new BasicStroke(pen.getWidth()));
				t.draw(shape);
			}
		}
		finally
		{
			t.dispose();
		}
	}

	private static BufferedImage decode(byte[] data)
	{
		try
		{
			// Null data gives null, and so do bytes that ImageIO cannot recognise (read returns
			// null) or a read that throws an IOException.
			return data == null ? null : javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
		}
		catch (java.io.IOException e)
		{
			return null;
		}
	}

	static Shape toShape(PathInfo path)
	{
		PathRecorder recorder = new PathRecorder();
		for (PathBuilder figure : path.getFigures())
			recorder.addFigure(figure);
		// Fill mode 0 maps to even-odd and any other value to non-zero, the same split that
		// PathShape.renderTo makes.
		Path2D.Float shape = new Path2D.Float(recorder.path.getNativeObject());
		shape.setWindingRule(path.getFillMode() == 0 ? Path2D.WIND_EVEN_ODD : Path2D.WIND_NON_ZERO);
		return shape;
	}

	private static AffineTransform toAwt(Matrix2 m)
	{
		float[] e = m.getElements();
		// The six elements are passed in AffineTransform's constructor order: m00, m10, m01, m11,
		// m02, m12.
		return new AffineTransform(e[0], e[1], e[2], e[3], e[4], e[5]);
	}

	private static Color toAwt(ColorValue c)
	{
		// With hasAlpha true, the top byte of the ARGB int is used as alpha instead of being
		// forced opaque.
		return new Color(c.getArgb(), true);
	}
}
