/*
 * Builds a repeating hatch pattern as a small bitmap tile and wraps it in an AWT TexturePaint so
 * the brush can fill shapes. The style number selects one row of cellSpecs (tile width, tile
 * height, line width) and one branch of render's switch. Most branches fill the tile in one colour
 * and then draw lines, dots or shapes in the other. render is the only producer of tiles, and
 * toPaint and getNativeObject call it afresh each time; a null tile falls back to a plain
 * foreground paint. The drawing code gets its Graphics through createGraphics and clears the tile
 * with fillTile before drawing.
 */
package com.aspose.ms.System.Drawing.Painting;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Enum;

import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;

/**
 * The brush does not change after construction: style and both colour references are final, and
 * each tile is derived from them on demand rather than cached.
 */
public final class HatchBrush extends Brush
{
	/**
	 * Indexes cellSpecs and picks the case label in render. A value outside 0 to 52 makes the
	 * first cellSpecs lookup throw ArrayIndexOutOfBoundsException.
	 */
	private final int style;
	/**
	 * Colour of the pattern strokes in most styles. Styles 13, 14 to 17 and 46 use it as the tile
	 * background instead.
	 */
	private final Color foreColor;
	/**
	 * Tile background in most styles. Styles 11, 13, 44 and 47 also use it for the holes or gaps
	 * cut into the pattern.
	 */
	private final Color backColor;

	/**
	 * A null colour argument fails with NullPointerException at copyTo. The brush stores freshly
	 * constructed Color objects filled through copyTo, not the argument references.
	 */
	public HatchBrush(int hatchStyle, Color color, Color color2)
	{
		this.foreColor = new Color();
		this.backColor = new Color();
		this.style = hatchStyle;
		color.copyTo(this.foreColor);
		color2.copyTo(this.backColor);
	}

	/**
	 * Returns the stored instance itself, not a copy.
	 */
	public final Color getForeColor()
	{
		return foreColor;
	}

	/**
	 * The constructor fills its own new Color objects from these arguments, so the clone shares no
	 * Color instance with this brush.
	 */
	@Override
	public final Object deepClone()
	{
		return new HatchBrush(style, foreColor.copy(), backColor.copy());
	}

	/**
	 * Delegates to toPaint, so each call renders a new tile bitmap.
	 */
	@Override
	public final Paint getNativeObject()
	{
		return toPaint();
	}

	public final Paint toPaint()
	{
		// The tile from render() repeats from the origin; a style with no tile paints the
		// foreground colour alone.
		Image tile = render();
		// render only returns a Bitmap or null, so the cast holds. The anchor uses the bitmap's
		// whole-pixel size, so fractional specs repeat at the truncated size: style 48, specced
		// 4.2 by 4.2, repeats every 4 pixels.
		return tile == null ? foreColor.toPaint() : new TexturePaint(Bitmap.toJava((Bitmap) tile), new Rectangle2D.Float(0, 0, tile.getWidth(), tile.getHeight()));
	}

	// Per hatch style: tile width, tile height and line width.
	private static final double[][] cellSpecs = { { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 4.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 4.000000d, 2.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 2.000000d, 2.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 4.000000d, 2.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 8.000000d, 4.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 8.000000d, 8.000000d, 2.000000d }, { 8.000000d, 8.000000d, 2.000000d }, { 4.8999999999999995d, 4.8999999999999995d, 1.000000d }, { 4.8999999999999995d, 4.8999999999999995d, 1.000000d }, { 2.000000d, 2.000000d, 1.000000d }, { 2.000000d, 2.000000d, 1.000000d }, { 4.200000d, 4.200000d, 2.000000d }, { 4.200000d, 4.200000d, 2.000000d }, { 4.000000d, 8.000000d, 1.000000d }, { 4.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 4.000000d, 1.000000d }, { 8.000000d, 4.500000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 9.000000d, 9.000000d, 1.000000d }, { 4.200000d, 4.200000d, 1.000000d }, { 4.000000d, 4.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d }, { 8.000000d, 8.000000d, 1.000000d } };

	/**
	 * Wraps Graphics.create and sets antialiasing off when flag is false and on when it is true.
	 * Only styles 2, 3 and 5 pass true. A caller that gets null back treats its style as not
	 * rendered.
	 */
	private static Graphics createGraphics(Image image, boolean flag)
	{
		Graphics graphics = Graphics.create(image);
		if (!flag)
		{
			graphics.getGraphics().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
		else
		{
			graphics.getGraphics().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		return graphics;
	}

	/**
	 * Fills from (-1, -1) with size width+1 by height+1, so the fill starts one pixel outside the
	 * top and left edges and reaches the far edges. For an 8 by 8 tile it covers -1 to 8 on both
	 * axes, leaving no edge row or column uncovered. Callers pass the integer tile size, which
	 * truncates fractional specs such as 4.9 to 4.
	 */
	private static void fillTile(Graphics graphics, Color color, int width, int height)
	{
		graphics.fillRect(new SolidBrush(color), -1, -1, (width + 1), (height + 1));
	}

	/**
	 * The three getters read one cellSpecs row by style and narrow the double to float. They run
	 * before any drawing, so a style outside 0 to 52 throws here.
	 */
	private static float getCellWidth(HatchBrush hatchBrush)
	{
		return (float) cellSpecs[hatchBrush.style][0];
	}

	private static float getCellHeight(HatchBrush hatchBrush)
	{
		return (float) cellSpecs[hatchBrush.style][1];
	}

	/**
	 * Used as the pen width in the line styles. In styles 0, 1 and 24 to 29 it also places the
	 * single line, at x or y equal to scale minus 1.
	 */
	private static float getCellScale(HatchBrush hatchBrush)
	{
		return (float) cellSpecs[hatchBrush.style][2];
	}

	/**
	 * Draws styles 10, 13, 44 and 51. It clears the tile, then draws two corner-to-corner
	 * diagonals that form an X spanning cellWidth on both axes, so the height column is ignored.
	 * Style 13 swaps the roles: it clears in the foreground colour and draws the X in the
	 * background colour. It returns false only when no Graphics could be created, and render then
	 * discards the image.
	 */
	private static boolean drawStyle(Image image, HatchBrush hatchBrush)
	{
		float cellWidth = getCellWidth(hatchBrush);
		float cellScale = getCellScale(hatchBrush);
		Graphics graphics;
		if ((graphics = createGraphics(image, false)) == null)
		{
			return false;
		}

		Pen pen;
		if (hatchBrush.style == 13)
		{
			fillTile(graphics, hatchBrush.foreColor, (int)cellWidth, (int)cellWidth);
			pen = new Pen(hatchBrush.backColor, cellScale);
		}
		else
		{
			fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
			pen = new Pen(hatchBrush.foreColor, cellScale);
		}
		graphics.drawLine(pen, 0.0f, 0.0f, cellWidth + 0.0f, cellWidth + 0.0f);
		graphics.drawLine(pen, cellWidth + 0.0f, 0.0f, 0.0f, cellWidth + 0.0f);

		// Style 44 then draws background-coloured vertical lines at odd x. For cellWidth 8 these
		// fall at x = 1, 3, 5 and 7, breaking the X into alternate columns.
		if (hatchBrush.style == 44)
		{
			pen = new Pen(hatchBrush.backColor, cellScale);
			for (float i = 1.0f; i <= cellWidth; i += 2.0f)
			{
				graphics.drawLine(pen, i, 0.0f, i, cellWidth);
			}
		}
		graphics.dispose();
		return true;
	}

	/**
	 * Allocates a bitmap of the truncated cell size and lets the switch paint it for this brush's
	 * style. A branch sets flag to true once it has drawn, or to false when no Graphics is
	 * available. On false the bitmap is disposed and null is returned, which toPaint turns into a
	 * solid foreground paint. A new bitmap is created on every call and handed to the caller.
	 */
	public final Image render()
	{
		HatchBrush hatchBrush;
		float cellWidth;
		float cellHeight;
		boolean flag;
		if ((hatchBrush = this) == null)
		{
			throw new ArgumentException();
		}
		cellWidth = getCellWidth(hatchBrush);
		cellHeight = getCellHeight(hatchBrush);

		// Sizes are truncated, not rounded. Specs of 4.9 and 4.2 give 4 by 4 bitmaps, and 8 by 4.5
		// gives 8 by 4, while the branches keep drawing with the fractional float sizes.
		Image image = new Bitmap((int)cellWidth, (int)cellHeight, 2498570);

		// Many branches reuse cellWidth for the height because their spec rows are square, and
		// several reread width, height and scale, which gives the same values as before the
		// switch.
		switch (hatchBrush.style)
		{
			case 2: // '\002'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, true)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						float cellScale;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						graphics.drawLine(new Pen(hatchBrush.foreColor, cellScale), -1.0f, (int)(cellWidth / 2.0d) - 1, (int)(cellWidth / 2.0d), cellWidth);
						graphics.drawLine(new Pen(hatchBrush.foreColor, cellScale), (int)(cellWidth / 2.0d) - 1, -1.0f, cellWidth, (int)(cellWidth / 2.0d));
						graphics.dispose();
					}
				}
				break;

			case 3: // '\003'
				{
					Graphics graphics;
					double cellScale;
					if ((graphics = createGraphics(image, true)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						graphics.drawLine(new Pen(hatchBrush.foreColor, (float)cellScale), (int)(cellWidth / 2.0d) + 1, -1.0f, -1.0f, (int)(cellWidth / 2.0d) + 1);
						graphics.drawLine(new Pen(hatchBrush.foreColor, (float)cellScale), cellWidth + 1.0f, (int)(cellWidth / 2.0d) - 1, (int)(cellWidth / 2.0f) - 1, cellWidth + 1.0f);
						graphics.dispose();
					}
				}
				break;

			// Styles 4, 43 and 48 draw a plus through the tile centre, without antialiasing. Width
			// 8 puts both lines at 4.0, and style 48 (4.2) puts them at 2.1 on a 4 by 4 bitmap.
			// Only style 43 gets the dash pattern {1, 1}.
			case 4: // '\004'
			case 43: // '+'
			case 48: // '0'

				{
					double cellScale;
					float[] dash;
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						dash = new float[] {1.0f, 1.0f };
						Pen pen = new Pen(hatchBrush.foreColor, (float)cellScale);
						if (hatchBrush.style == 43)
						{
							pen.setDashPattern(dash);
						}
						graphics.drawLine(pen, 0.0f, (float)((double)cellWidth / 2D + 0.0D), cellWidth + 0.0f, (float)((double)cellWidth / 2D + 0.0D));
						graphics.drawLine(pen, (float)((double)cellWidth / 2D + 0.0D), 0.0f, (float)((double)cellWidth / 2D + 0.0D), cellWidth + 0.0f);
						graphics.dispose();
					}
				}
				break;

			case 5: // '\005'
				{
					Graphics graphics;
					float cellScale;
					if ((graphics = createGraphics(image, true)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						Pen pen = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen, 0.0f, 0.0f, cellWidth, cellWidth);
						// When the truncated width is even, the second diagonal starts at
						// cellWidth - 1. For width 8 it runs from (7, 0) to (0, 7), while the
						// first runs from (0, 0) to (8, 8). An odd width would use the full width.
						graphics.drawLine(pen, (int)cellWidth % 2 != 0 ? cellWidth : cellWidth - 1.0f, 0.0f, 0.0f, (int)cellWidth % 2 != 0 ? cellWidth : cellWidth - 1.0f);
						graphics.dispose();
					}
				}
				break;

			// Same geometry as style 2, but without antialiasing. Style 18 is 4 by 4 with a 1-wide
			// pen, giving (-1, 1) to (2, 4) and (1, -1) to (4, 2). Style 22 is 8 by 8 with a
			// 2-wide pen.
			case 18: // '\022'
			case 22: // '\026'
				{
					Graphics graphics;
					float cellScale;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						Pen pen = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen, -1.0f, (float)((double)cellWidth / 2D + 0.0D) - 1.0f, (float)((double)cellWidth / 2D + 0.0D), cellWidth + 0.0f);
						graphics.drawLine(pen, (float)((double)cellWidth / 2D + 0.0D) - 1.0f, -1.0f, cellWidth + 0.0f, (float)((double)cellWidth / 2D + 0.0D));
						graphics.dispose();
					}
				}
				break;

			// Mirror of styles 18 and 22 with slope -1. For style 19 (4 by 4) the lines are (3,
			// -1) to (0, 2) and (5, 1) to (2, 4).
			case 19: // '\023'
			case 23: // '\027'
				{
					Graphics graphics;
					float cellScale;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						cellScale = getCellScale(hatchBrush);
						Pen pen = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen, (float)((double)cellWidth / 2D + 0.0D) + 1.0f, -1.0f, 0.0f, (float)((double)cellWidth / 2D + 0.0D));
						graphics.drawLine(pen, cellWidth + 0.0f + 1.0f, (float)((double)cellWidth / 2D + 0.0D) - 1.0f, (float)((double)cellWidth / 2D + 0.0D), cellWidth + 0.0f);
						// Of the two styles here, only style 23 has scale 2, so only it adds two
						// 1-wide lines shifted one pixel. For width 8 these are (6, -1) to (0, 5)
						// and (10, 3) to (4, 9).
						if (cellScale == 2D)
						{
							pen = new Pen(hatchBrush.foreColor, 1.0f);
							graphics.drawLine(pen, (float)((double)cellWidth / 2D + 0.0D) + 1.0f + 1.0f, -1.0f, 0.0f, (float)((double)cellWidth / 2D + 0.0D) + 1.0f);
							graphics.drawLine(pen, cellWidth + 0.0f + 1.0f + 1.0f, (float)((double)cellWidth / 2D + 0.0D) - 1.0f, (float)((double)cellWidth / 2D + 0.0D) + 1.0f - 1.0f, cellWidth + 0.0f + 1.0f);
						}
						graphics.dispose();
					}
				}
				break;

			// Draws one horizontal line across the tile at y = scale - 1. Style 0 (8 by 8, scale
			// 1), style 25 (4 by 4 bitmap) and style 27 (2 by 2) get it at y = 0. Style 29 (4 by
			// 4, pen 2) gets it at y = 1. The Debug line only reports the style number and its
			// HatchStyle name.
			case 0: // '\0'
			case 25: // '\031'
			case 27: // '\033'
			case 29: // '\035'
				{
					Debug.writeLine((new StringBuilder()).append("style=").append(hatchBrush.style).append(":").append(Enum.getName(HatchStyle.class, hatchBrush.style)).toString());
					Bitmap bitmap = (Bitmap)image;
					float cellScale;
					{
						cellWidth = getCellWidth(hatchBrush);
						cellScale = getCellScale(hatchBrush);
					}
					Graphics graphics;
					if ((graphics = createGraphics(bitmap, false)) == null)
					{
						flag = false;
					}
					else
					{
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						graphics.drawLine(new Pen(hatchBrush.foreColor, cellScale), 0.0f, cellScale - 1.0f, cellWidth, cellScale - 1.0f);
						graphics.dispose();
						flag = true;
					}
				}
				break;

			// Vertical counterpart of the previous case: one line from top to bottom at x = scale
			// - 1. That gives x = 0 for styles 1, 24 and 26, and x = 1 with a 2-wide pen for style
			// 28.
			case 1: // '\001'
			case 24: // '\030'
			case 26: // '\032'
			case 28: // '\034'
				{
					Debug.writeLine((new StringBuilder()).append("style=").append(hatchBrush.style).append(":").append(Enum.getName(HatchStyle.class, hatchBrush.style)).toString());
					Bitmap bitmap1 = (Bitmap)image;
					float cellScale1;
					{
						cellWidth = getCellWidth(hatchBrush);
						cellScale1 = getCellScale(hatchBrush);
					}
					Graphics graphics1;
					if ((graphics1 = createGraphics(bitmap1, false)) == null)
					{
						flag = false;
					}
					else
					{
						fillTile(graphics1, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						graphics1.drawLine(new Pen(hatchBrush.foreColor, cellScale1), cellScale1 - 1.0f, 0.0f, cellScale1 - 1.0f, cellWidth + 0.0f);
						graphics1.dispose();
						flag = true;
					}
				}
				break;

			// Style 36 has an 8 by 4 cell and uses width and height separately. The first line
			// runs from (0, 0) to (4, 4) and the second from (7, 0) to (4, 3), meeting near the
			// bottom centre.
			case 36: // '$'
				{
					Graphics graphics;
					float cellHeight1;
					float cellScale;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						cellHeight1 = getCellHeight(hatchBrush);
						cellScale = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight1);
						Pen pen = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen, 0.0f, 0.0f, cellHeight1 + 0.0f, cellHeight1 + 0.0f);
						graphics.drawLine(pen, cellWidth - 1.0f + 0.0f, 0.0f, cellHeight1, cellHeight1 + 0.0f - 1.0f);
						graphics.dispose();
					}
				}
				break;

			// Style 51 has no body of its own and falls through to the shared drawStyle call with
			// 13, 44 and 10.
			case 51: // '3'

			case 13: // '\r'
			case 44: // ','
			case 10: // '\n'
				flag = drawStyle(image, hatchBrush);
				break;

			// Style 12 is a 2 by 2 checker. The rectangles (0, 0, 1, 1) and (1, 1, 2, 2) put the
			// foreground on the diagonal pixels; the second rectangle's extra size lies beyond the
			// bitmap.
			case 12: // '\f'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						SolidBrush fillBrush = new SolidBrush(hatchBrush.foreColor);
						GraphicsPath path = new GraphicsPath();
						{
							path.addRectangle(0.0f, 0.0f, cellWidth / 2.0f, cellWidth / 2.0f);
							path.addRectangle(cellWidth / 2.0f, cellWidth / 2.0f, cellWidth, cellWidth);
						}
						graphics.fillPath(fillBrush, path);
						graphics.dispose();
					}
				}
				break;

			// Style 11 layers three fills on its 8 by 8 tile. First comes the background, then the
			// whole tile painted with a style-12 HatchBrush in the same colours, then four
			// background-coloured half-discs on the edge midpoints. cellFrac is their radius: for
			// width 8 it is sqrt(640 / 628.3185...) ≈ 1.01.
			case 11: // '\013'
				{
					Graphics graphics;
					float cellWidth1 = getCellWidth(hatchBrush);
					float cellFrac = (float)Math.sqrt((10d * (double)cellWidth1 * (double)cellWidth1) / 628.3185307179587d);
					new Bitmap(2, 2);
					graphics = createGraphics(image, false);

					fillTile(graphics, hatchBrush.backColor, (int)cellWidth1, (int)cellWidth1);
					graphics.fillRectangle(new HatchBrush(12, hatchBrush.foreColor, hatchBrush.backColor), 0.0f, 0.0f, cellWidth1, cellWidth1);

					new GraphicsPath();
					SolidBrush fillBrush = new SolidBrush(hatchBrush.backColor);
					{
						GraphicsPath path2 = new GraphicsPath();
						GraphicsPath path1 = new GraphicsPath();
						GraphicsPath path3 = new GraphicsPath();
						GraphicsPath path = new GraphicsPath();

						{
							// For width 8 the four pies are centred at (0, 4), (4, 0), (4, 8) and
							// (8, 4). Each sweeps 180 degrees, starting at -90, 0, -180 and 90
							// degrees respectively. The Math.toDegrees calls only convert those
							// radian constants.
							path2.addPie(0.0f - cellFrac, cellWidth1 / 2.0f - cellFrac, cellFrac * 2.0f, cellFrac * 2.0f, (float)Math.toDegrees(-Math.PI / 2), (float)Math.toDegrees(Math.PI));
							graphics.fillPath(fillBrush, path2);

						}

						{
							path3.addPie(cellWidth1 / 2.0f - cellFrac, 0 - cellFrac, cellFrac * 2.0f, cellFrac * 2.0f, (float)Math.toDegrees(0), (float)Math.toDegrees(Math.PI));
							graphics.fillPath(fillBrush, path3);
						}
						{
							path1.addPie(cellWidth1 / 2.0f - cellFrac, cellWidth1 - cellFrac, cellFrac * 2.0f, cellFrac * 2.0f, (float)Math.toDegrees(-Math.PI), (float)Math.toDegrees(Math.PI));
							graphics.fillPath(fillBrush, path1);
						}

						{
							path.addPie(cellWidth1 - cellFrac, cellWidth1 / 2.0f - cellFrac, cellFrac * 2.0f, cellFrac * 2.0f, (float)Math.toDegrees(Math.PI / 2), (float)Math.toDegrees(Math.PI));
							graphics.fillPath(fillBrush, path);
						}

					}
					graphics.dispose();
					flag = true;
				}
				break;

			// Styles 6 to 9 put foreground dots on the background, and styles 14 to 17 reverse the
			// colours. Both draw 1 by 1 squares at the edge midpoints. For the 8 by 8 style 6 they
			// sit at (0, 4), (4, 0), (4, 8) and (8, 4); style 9 (4 by 2) uses (0, 1), (2, 0), (2,
			// 2) and (4, 1).
			case 6: // '\006'
			case 7: // '\007'
			case 8: // '\b'
			case 9: // '\t'
			case 14: // '\016'
			case 15: // '\017'
			case 16: // '\020'
			case 17: // '\021'
				{
					Graphics graphics;
					float cellWidth1;
					float cellHeight1;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth1 = getCellWidth(hatchBrush);
						cellHeight1 = getCellHeight(hatchBrush);
						SolidBrush fillBrush;
						switch (hatchBrush.style)
						{
							case 6:
							case 7:
							case 8:
							case 9:
								fillTile(graphics, hatchBrush.backColor, (int)cellWidth1, (int)cellHeight1);
								fillBrush = new SolidBrush(hatchBrush.foreColor);
								break;

							default:
								fillTile(graphics, hatchBrush.foreColor, (int)cellWidth1, (int)cellHeight1);
								fillBrush = new SolidBrush(hatchBrush.backColor);
								break;
						}
						GraphicsPath path4 = new GraphicsPath();
						{
							path4.addRectangle(0.0f, cellHeight1 / 2.0f, 1.0f, 1.0f);
							path4.addRectangle(cellWidth1 / 2.0f, 0.0f, 1.0f, 1.0f);
							path4.addRectangle(cellWidth1 / 2.0f, cellHeight1, 1.0f, 1.0f);
							path4.addRectangle(cellWidth1, cellHeight1 / 2.0f, 1.0f, 1.0f);
						}
						graphics.fillPath(fillBrush, path4);
						graphics.dispose();
					}
				}
				break;

			// Style 46 uses a 4 by 4 tile filled in the foreground. It then adds the background
			// bars (0, 1, 2 by 1) and (2, 3, 2 by 1), offset from each other by half a tile in
			// both directions.
			case 46: // '.'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						fillTile(graphics, hatchBrush.foreColor, (int)cellWidth, (int)cellWidth);
						SolidBrush fillBrush = new SolidBrush(hatchBrush.backColor);
						GraphicsPath path7 = new GraphicsPath();
						{
							path7.addRectangle(0.0f, cellWidth / 4.0f, cellWidth / 2.0f, cellWidth / 4.0f);
							path7.addRectangle(cellWidth / 2.0f, 3.0f * (cellWidth / 4.0f), cellWidth / 2.0f, cellWidth / 4.0f);
						}
						graphics.fillPath(fillBrush, path7);
						graphics.dispose();
					}
				}
				break;

			// Style 34 scatters eight 1 by 1 dots on its 8 by 8 tile, one per row and column: (0,
			// 0), (1, 2), (3, 4), (2, 6), (4, 1), (6, 3), (7, 5) and (5, 7). Style 35 uses
			// 1.5-sized dots and nudges several of them. Its first dot moves to (-1, 5), and (4,
			// 1) becomes (5, -1).
			case 35: // '#'
			case 34: // '"'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						float cellHeight1 = 1.0f;
						if (hatchBrush.style == 35)
						{
							cellHeight1 = 1.5f;
						}
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						SolidBrush fillBrush = new SolidBrush(hatchBrush.foreColor);
						GraphicsPath path5 = new GraphicsPath();
						{
							if (hatchBrush.style == 35)
							{
								path5.addRectangle(-cellWidth / 8.0f, 5.0f * (cellWidth / 8.0f), cellHeight1, cellHeight1);
							}
							else
							{
								path5.addRectangle(0.0f, 0.0f, cellHeight1, cellHeight1);
							}
							path5.addRectangle(cellWidth / 8.0f, (cellWidth / 4.0f) - (hatchBrush.style == 35 ? 1 : 0), cellHeight1, cellHeight1);
							path5.addRectangle(3.0f * (cellWidth / 8.0f), cellWidth / 2.0f - (hatchBrush.style == 35 ? 1 : 0), cellHeight1, cellHeight1);
							path5.addRectangle(cellWidth / 4.0f, 3.0f * (cellWidth / 4.0f), cellHeight1, cellHeight1);
							path5.addRectangle((cellWidth / 2.0f) + (hatchBrush.style == 35 ? 1 : 0), (cellWidth / 8.0f) - (hatchBrush.style == 35 ? 2 : 0), cellHeight1, cellHeight1);
							path5.addRectangle(3.0f * (cellWidth / 4.0f), (3.0f * (cellWidth / 8.0f)) - (hatchBrush.style == 35 ? 1 : 0), cellHeight1, cellHeight1);
							path5.addRectangle(7.0f * (cellWidth / 8.0f), 5.0f * (cellWidth / 8.0f), cellHeight1, cellHeight1);
							path5.addRectangle(5.0f * (cellWidth / 8.0f), 7.0f * (cellWidth / 8.0f), cellHeight1, cellHeight1);
						}
						graphics.fillPath(fillBrush, path5);
						graphics.dispose();
					}
				}
				break;

			// The spec is 4 wide and 8 high, but the line uses cellWidth on both axes. Style 30
			// draws (0, 0) to (4, 4) and style 31 draws (4, 0) to (0, 4), so the lower half of the
			// 4 by 8 tile keeps only the background.
			case 30: // '\036'
			case 31: // '\037'
				{
					Graphics graphics;
					float cellHeight1;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						{
							cellWidth = getCellWidth(hatchBrush);
							cellHeight = getCellHeight(hatchBrush);
							cellHeight1 = getCellScale(hatchBrush);
						}
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellHeight1);
						if (hatchBrush.style == 31)
						{
							graphics.drawLine(pen1, cellWidth + 0.0f, 0.0f, 0.0f, cellWidth + 0.0f);
						}
						else
						{
							graphics.drawLine(pen1, 0.0f, 0.0f, cellWidth, cellWidth);
						}
						graphics.dispose();
					}
				}
				break;

			// Style 32 draws two short horizontal dashes on its 8 by 8 tile: (0, 2) to (3, 2) and
			// (4, 6) to (8, 6). They are offset from each other by half a tile each way.
			case 32: // ' '
				{
					Graphics graphics;
					float cellHeight2;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						{
							cellWidth = getCellWidth(hatchBrush);
							cellHeight = getCellHeight(hatchBrush);
							cellHeight2 = getCellScale(hatchBrush);
						}
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellHeight2);
						graphics.drawLine(pen1, 0.0f, 2.0f, 3.0f, 2.0f);
						graphics.drawLine(pen1, cellWidth - 4.0f + 0.0f, cellHeight - 2.0f + 0.0f, cellWidth, cellHeight - 2.0f + 0.0f);
						graphics.dispose();
					}
				}
				break;

			// Vertical counterpart of style 32: (2, 0) to (2, 3) and (6, 4) to (6, 8).
			case 33: // '!'
				{
					Graphics graphics;
					float cellHeight2;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						{
							cellWidth = getCellWidth(hatchBrush);
							cellHeight = getCellHeight(hatchBrush);
							cellHeight2 = getCellScale(hatchBrush);
						}
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellHeight2);
						graphics.drawLine(pen1, 2.0f, 0.0f, 2.0f, 3.0f);
						graphics.drawLine(pen1, cellWidth - 2.0f + 0.0f, cellHeight - 4.0f + 0.0f, cellWidth - 2.0f + 0.0f, cellHeight);
						graphics.dispose();
					}
				}
				break;

			// Style 37's spec is 8 by 4.5, so the bitmap is 8 by 4 while the points use 4.5 before
			// truncation. The polylines run (1, 1), (2, 3), (4, 2) and then (4, 2), (6, 1), (7,
			// 2), a zigzag across the tile.
			case 37: // '%'
				{
					float d = 1.0f;
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						{
							cellWidth = getCellWidth(hatchBrush);
							cellHeight = getCellHeight(hatchBrush);
							d = getCellScale(hatchBrush);
						}
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight);
						Pen pen1 = new Pen(hatchBrush.foreColor, d);
						graphics.drawPolyline(pen1, new Point[] { new Point(1, 1), new Point((int)(0.0f + (cellWidth / 4.0f)), (int)((cellHeight + 0.0f) - 1.0f)), new Point((int)(0.0f + (cellWidth / 2.0f)), (int)(0.0f + (cellHeight / 2.0f))) });
						graphics.drawPolyline(pen1, new Point[] { new Point((int)(0.0f + (cellWidth / 2.0f)), (int)(0.0f + (cellHeight / 2.0f))), new Point((int)(0.0f + (3.0f * (cellWidth / 4.0f))), 1), new Point((int)(0.0f + (cellWidth - 1.0f)), (int)((0.0f + (cellHeight - 1.0f)) - 1.0f)) });
						graphics.dispose();
					}
				}
				break;

			// Style 40 draws six segments on its 8 by 8 tile with the one-element dash pattern
			// {0.5}. They are (0, 4)-(4, 0), (4, 0)-(8, 4), (6, 2)-(0, 8), (0, 0)-(2, 2), (2,
			// 6)-(4, 8) and (8, 8)-(4, 4).
			case 40: // '('
				{
					float as[] = { 0.5f };
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						float d = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						Pen pen1 = new Pen(hatchBrush.foreColor, d);
						pen1.setDashPattern(as);
						graphics.drawLine(pen1, 0.0f, (0.0f + (cellWidth / 2.0f)), (0.0f + (cellWidth / 2.0f)), 0.0f);
						graphics.drawLine(pen1, (0.0f + (cellWidth / 2.0f)), 0.0f, cellWidth + 0.0f, (0.0f + (cellWidth / 2.0f)));
						graphics.drawLine(pen1, (0.0f + (3.0f * (cellWidth / 4.0f))), (0.0f + (cellWidth / 4.0f)), 0.0f, cellWidth + 0.0f);
						graphics.drawLine(pen1, 0.0f, 0.0f, (0.0f + (cellWidth / 4.0f)), (0.0f + (cellWidth / 4.0f)));
						graphics.drawLine(pen1, (0.0f + (cellWidth / 4.0f)), (0.0f + (3.0f * (cellWidth / 4.0f))), (0.0f + (cellWidth / 2.0f)), cellWidth + 0.0f);
						graphics.drawLine(pen1, cellWidth + 0.0f, cellWidth + 0.0f, (0.0f + (cellWidth / 2.0f)), (0.0f + (cellWidth / 2.0f)));
						graphics.dispose();
					}
				}
				break;

			// On its 8 by 8 tile, style 39 draws the full top edge, the left edge down to y = 4, a
			// full-width line at y = 4 and a vertical from (4, 4) to (4, 8). Adjacent rows are
			// therefore offset by half a tile.
			case 39: // '\''
				{
					Graphics graphics;
					float cellScale;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						cellScale = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen1, cellWidth + 0.0f, 0.0f, 0.0f, 0.0f);
						graphics.drawLine(pen1, 0.0f, 0.0f, 0.0f, (0.0f + (cellWidth / 2.0f)));
						graphics.drawLine(pen1, 0.0f, (0.0f + (cellWidth / 2.0f)), cellWidth + 0.0f, (0.0f + (cellWidth / 2.0f)));
						graphics.drawLine(pen1, (0.0f + (cellWidth / 2.0f)), (0.0f + (cellWidth / 2.0f)), (0.0f + (cellWidth / 2.0f)), cellWidth + 0.0f);
						graphics.dispose();
					}
				}
				break;

			// Style 41 splits its 8 by 8 tile into three areas. The top half is filled with a
			// style-12 HatchBrush (the 2 by 2 checker), the bottom-left quadrant with solid
			// foreground, and the bottom-right quadrant with background.
			case 41: // ')'
				{
					Bitmap bitmap2 = new Bitmap(2, 2);
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						bitmap2.dispose();
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						HatchBrush fillBrush = new HatchBrush(12, hatchBrush.foreColor, hatchBrush.backColor);
						{
							GraphicsPath path6 = new GraphicsPath();
							path6.addRectangle(0.0f, 0.0f, cellWidth, cellWidth / 2.0f);
							graphics.fillPath(fillBrush, path6);
						}
						{
							SolidBrush fillBrush1 = new SolidBrush(hatchBrush.foreColor);
							GraphicsPath path8 = new GraphicsPath();
							path8.addRectangle(0.0f, cellWidth / 2.0f, cellWidth / 2.0f, cellWidth / 2.0f);
							graphics.fillPath(fillBrush1, path8);
						}
						{
							SolidBrush fillBrush2 = new SolidBrush(hatchBrush.backColor);
							GraphicsPath path9 = new GraphicsPath();
							path9.addRectangle(cellWidth / 2.0f, cellWidth / 2.0f, cellWidth / 2.0f, cellWidth / 2.0f);
							graphics.fillPath(fillBrush2, path9);
						}
						graphics.dispose();
						bitmap2.dispose();
					}
				}
				break;

			// Style 42 places six single pixels on its 8 by 8 tile, with f1 = 1. They form a
			// three-pixel chevron at (1, 1), (2, 2), (1, 3) and its mirror at (6, 7), (5, 6), (6,
			// 5). The pen is used only for its colour.
			case 42: // '*'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						float cellScale = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellScale);
						float f1 = 0.0f + (cellWidth / 8.0f);
						float f3 = f1;
						{
							GraphicsPath path10 = new GraphicsPath();
							{
								path10.addRectangle(f3, f3, 1.0f, 1.0f);
								path10.addRectangle(f3 + 1.0f, f3 + 1.0f, 1.0f, 1.0f);
								path10.addRectangle(f3, f3 + 2.0f, 1.0f, 1.0f);
								path10.addRectangle(f3 + 5.0f, f1 + 6.0f, 1.0f, 1.0f);
								path10.addRectangle(f3 + 5.0f - 1.0f, (f1 + 6.0f) - 1.0f, 1.0f, 1.0f);
								path10.addRectangle(f3 + 5.0f, (f1 + 6.0f) - 2.0f, 1.0f, 1.0f);
							}
							graphics.fillPath(new SolidBrush(pen1.getColor()), path10);
						}
						graphics.dispose();
					}
				}
				break;

			// Style 45 draws on its 8 by 8 tile with a pen whose dash pattern is {1}. It draws a
			// line (0, 0)-(2, 2), a polyline (2, 2), (3, 3), (5, 2) and a line (6, 1)-(7, 0), then
			// an arc.
			case 45: // '-'
				{
					float as1[] = { 1.0f };
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						float cellScale = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellScale);
						pen1.setDashPattern(as1);
						graphics.drawLine(pen1, 0.0f, 0.0f, (0.0f + (cellWidth / 4.0f)), (0.0f + (cellWidth / 4.0f)));
						graphics.drawPolyline(pen1, new PointF[] { new PointF((0.0f + (cellWidth / 4.0f)), (0.0f + (cellWidth / 4.0f))), new PointF(((0.0f + (cellWidth / 2.0f)) - 1.0f), (0.0f + (cellWidth / 2.0f)) - 1.0f), new PointF(((0.0f + (3.0f * (cellWidth / 4.0f))) - 1.0f), (0.0f + (cellWidth / 4.0f))) });
						graphics.drawLine(pen1, (0.0f + (3.0f * (cellWidth / 4.0f))), ((0.0f + (cellWidth / 4.0f)) - 1.0f), ((0.0f + cellWidth) - 1.0f), 0.0f);
						// cellScale is reused here as sqrt(2), so the arc radius is round(1.414 ×
						// 4) = 6. The arc's 12 by 12 box sits at (-5, 2), and it is drawn from -45
						// degrees with a 45-degree sweep.
						cellScale = (float)Math.sqrt(2D);
						float cellHeight1 = Math.round(cellScale * (cellWidth / 2.0f));
						graphics.drawArcPen(pen1, (-cellHeight1 + 1.0f), ((int)(0.0f + cellWidth) - cellHeight1), cellHeight1 * 2.0f, cellHeight1 * 2.0f, -45F, 45F);
						graphics.dispose();
					}
				}
				break;

			// Style 47 is 9 by 9, so f3 = 9 / 4 + 0.5 = 2.75 and round = Math.round(4.5) = 5. A 5
			// by 5 foreground disc is drawn into bitmap2 without antialiasing. It is then stamped
			// at the four edge midpoints, offset by f3: (-2.75, 1.75), (1.75, -2.75), (6.25, 1.75)
			// and (1.75, 6.25).
			case 47: // '/'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						float cellScale = getCellScale(hatchBrush);
						float f3 = (cellWidth / 4.0f) + 0.5f;
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						int round = Math.round(cellWidth / 2.0f);
						Bitmap bitmap2 = new Bitmap(round, round);
						{
							GraphicsPath path11 = new GraphicsPath();
							path11.addEllipse(0, 0, round, round);
							SolidBrush fillBrush = new SolidBrush(hatchBrush.foreColor);
							{
								Graphics graphics2 = Graphics.create(bitmap2);
								{
									graphics2.getGraphics().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
									graphics2.fillPath(fillBrush, path11);
									graphics2.dispose();
								}
							}
						}
						float f5 = cellWidth / 2.0f;
						graphics.drawImage(bitmap2, -f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, -f3);
						graphics.drawImage(bitmap2, cellWidth - f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, cellWidth - f3);
						// rotateFlip changes bitmap2 in place. The second and third sets of stamps
						// therefore draw the disc after each change, at the same four positions.
						// The codes 6 and 4 are passed straight to Bitmap.
						bitmap2.rotateFlip(6);
						graphics.drawImage(bitmap2, -f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, -f3);
						graphics.drawImage(bitmap2, cellWidth - f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, cellWidth - f3);
						bitmap2.rotateFlip(4);
						graphics.drawImage(bitmap2, -f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, -f3);
						graphics.drawImage(bitmap2, cellWidth - f3, f5 - f3);
						graphics.drawImage(bitmap2, f5 - f3, cellWidth - f3);
						// Two short background-coloured strokes close the pattern. For width 9
						// they run from (8, 3.125) to (6.625, 3.125) and from (2.8125, 6.625) to
						// (4.1875, 6.625).
						Pen pen1 = new Pen(hatchBrush.backColor, cellScale);
						graphics.drawLine(pen1, cellWidth - 1.0f, f5 - (f3 / 2.0f), (0.0f + (cellWidth - (f3 / 2.0f))) - 1.0f, f5 - (f3 / 2.0f));
						graphics.drawLine(pen1, f5 - (f3 / 4.0f) - 1.0f, cellWidth - (f3 / 2.0f) - 1.0f, f5 + (f3 / 4.0f) - 1.0f, cellWidth - (f3 / 2.0f) - 1.0f);
						graphics.dispose();
					}
				}
				break;

			// A checker of quadrants: the top-left quadrant is filled in the foreground, and so is
			// a full-tile-sized rectangle from the centre, which the bitmap edge limits to the
			// bottom-right quadrant. Style 49 is 4 by 4 and style 50 is 8 by 8.
			case 49: // '1'
			case 50: // '2'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						graphics.fillRectangle(new SolidBrush(hatchBrush.foreColor), 0.0f, 0.0f, cellWidth / 2.0f, cellWidth / 2.0f);
						graphics.fillRectangle(new SolidBrush(hatchBrush.foreColor), cellWidth / 2.0f, cellWidth / 2.0f, cellWidth, cellWidth);
						graphics.dispose();
					}
				}
				break;

			// Style 52 fills two triangles on its 8 by 8 tile, pointing at each other across the
			// centre. The left one is (-0.5, 0.5), (3.5, 4), (0, 8) and the right one is (8, 0.5),
			// (4.5, 4), (8, 8). closeFigure joins each last point back to the first.
			case 52: // '4'
				{
					Graphics graphics;
					float cellHeight3;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						cellHeight3 = getCellHeight(hatchBrush);

						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellHeight3);
						SolidBrush fillBrush = new SolidBrush(hatchBrush.foreColor);
						GraphicsPath path12 = new GraphicsPath();
						{
							path12.addLine(-0.5f, 0.5f, (cellWidth / 2.0f) - 0.5f, (0.0f + (cellHeight3 / 2.0f)));
							path12.addLine((cellWidth / 2.0f) - 0.5f, 0.0f + (cellHeight3 / 2.0f), 0.0f, cellHeight3);
							path12.closeFigure();
						}
						graphics.fillPath(fillBrush, path12);
						{

							// A fresh path keeps the second fill from repainting the first
							// triangle.
							path12 = new GraphicsPath();
							path12.addLine(cellWidth, 0.5f, (cellWidth / 2.0f) + 0.5f, (cellHeight3 / 2.0f));
							path12.addLine((cellWidth / 2.0f) + 0.5f, (cellHeight3 / 2.0f), cellWidth, cellHeight3);
							path12.closeFigure();
						}
						graphics.fillPath(fillBrush, path12);
						graphics.dispose();
					}
				}
				break;

			// On its 8 by 8 tile, style 38 draws a full anti-diagonal (0, 7)-(7, 0) and a half
			// diagonal from the centre (4, 4) to (8, 8).
			case 38: // '&'
				{
					Graphics graphics;
					float cellScale;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						cellScale = getCellScale(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);
						Pen pen1 = new Pen(hatchBrush.foreColor, cellScale);
						graphics.drawLine(pen1, 0.0f, (cellWidth + 0.0f) - 1.0f, (cellWidth + 0.0f) - 1.0f, 0.0f);
						graphics.drawLine(pen1, 0.0f + (cellWidth / 2.0f), 0.0f + (cellWidth / 2.0f), cellWidth + 0.0f, cellWidth + 0.0f);
						graphics.dispose();
					}
				}
				break;

			// Both build a 4 by 4 pattern from runs one pixel high. Style 20 has two-pixel runs
			// stepping down-right at (0, 0), (1, 1) and (2, 2), plus single pixels (0, 3) and (3,
			// 3). Style 21 has runs at (1, 3), (2, 2) and (0, 0), plus single pixels (3, 1) and
			// (0, 1).
			case 20: // '\024'
			case 21: // '\025'
				{
					Graphics graphics;
					if ((graphics = createGraphics(image, false)) == null)
					{
						flag = false;
					}
					else
					{
						flag = true;
						cellWidth = getCellWidth(hatchBrush);
						fillTile(graphics, hatchBrush.backColor, (int)cellWidth, (int)cellWidth);

						SolidBrush fillBrush = new SolidBrush(hatchBrush.foreColor);
						GraphicsPath path13 = new GraphicsPath();
						{
							if (hatchBrush.style == 20)
							{
								path13.addRectangle(0.0f, 0.0f, 2.0f, 1.0f);
								path13.addRectangle(1.0f, 1.0f, 2.0f, 1.0f);
								path13.addRectangle(2.0f, 2.0f, 2.0f, 1.0f);
								path13.addRectangle(0.0f, 3.0f, 1.0f, 1.0f);
								path13.addRectangle(3.0f, 3.0f, 1.0f, 1.0f);
							}
							else
							{
								path13.addRectangle(1.0f, 3.0f, 2.0f, 1.0f);
								path13.addRectangle(2.0f, 2.0f, 2.0f, 1.0f);
								path13.addRectangle(3.0f, 1.0f, 1.0f, 1.0f);
								path13.addRectangle(0.0f, 1.0f, 1.0f, 1.0f);
								path13.addRectangle(0.0f, 0.0f, 2.0f, 1.0f);
							}
						}
						graphics.fillPath(fillBrush, path13);
						graphics.dispose();
					}
				}
				break;

			// Taken for a style with no case: the tile is discarded and toPaint falls back to the
			// solid foreground.
			default:
				flag = false;
				break;
		}
		
		// Disposing on failure means the caller gets either a tile whose branch reported success
		// or null, never a bitmap left undrawn.
		if (!flag)
		{
			image.dispose();
			return null;
		}
		else
		{
			return image;
		}
	}

}
