package com.aspose.slides.xps.writer;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.core.callout.pdf.PdfFontRegistry;
import com.aspose.g.FontBase;
import com.aspose.slides.console.packaging.EmbeddedPart;
import com.aspose.slides.export.support.FontObfuscator;
import com.aspose.slides.export.support.PathDataWriter;
import com.aspose.slides.export.typography.GlyphSubsetter;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.util.drawing.TextureMap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Writes one page of the scene as an XPS FixedPage: groups as Canvas elements (transform, clip),
 * painted paths as Path elements, text runs as Glyphs over the font file of their family (an
 * obfuscated font part of the package holding the glyphs the pages show), pictures as Paths filled with an ImageBrush (an image part). The scene's
 * points become the page's 1/96-inch units through the transform of the outer Canvas.
 */
public class FixedPageWriter extends ElementVisitor
{
	private static final String NAMESPACE = "http://schemas.microsoft.com/xps/2005/06";

	private final Map<String, byte[]> parts;
	private final Set<String> resources = new LinkedHashSet<String>();
	private final StringBuilder xml = new StringBuilder();
	private final String language;
	// The fonts of the package: each font file's part name, and the glyphs its pages show.
	private final Map<String, String> fontNames = new java.util.HashMap<String, String>();
	private final Map<String, GlyphSubsetter> fontSubsets = new java.util.LinkedHashMap<String, GlyphSubsetter>();

	/**
	 * parts: the package's parts by name, shared by the pages; the fonts and pictures a page
	 * uses are added to it once.
	 */
	public FixedPageWriter(Map<String, byte[]> parts, String language)
	{
		this.parts = parts;
		this.language = language;
	}

	/** The FixedPage markup of the page. */
	public String write(ShapeNode page)
	{
		xml.setLength(0);
		resources.clear();
		xml.append("<FixedPage xmlns=\"").append(NAMESPACE).append("\" Width=\"").append(number(page.getWidth() * 4 / 3))
				.append("\" Height=\"").append(number(page.getHeight() * 4 / 3)).append("\" xml:lang=\"").append(escape(language))
				.append("\">");
		xml.append("<Canvas RenderTransform=\"1.33333,0,0,1.33333,0,0\">");
		page.accept(this);
		xml.append("</Canvas></FixedPage>");
		return xml.toString();
	}

	/** The parts (fonts, pictures) the last page written uses. */
	public Set<String> getResources()
	{
		return resources;
	}

	public void do__5(ShapeNode2 node)
	{
		xml.append("<Canvas");
		writeTransform(node.getContent());
		if (node.getStyle() != null)
		{
			xml.append(" Clip=\"").append(new PathDataWriter().serialize(node.getStyle())).append('"');
		}
		xml.append('>');
	}

	public void if__4(ShapeNode2 node)
	{
		xml.append("</Canvas>");
	}

	public void beginGroup(GeometryList list)
	{
		if (list.isEmpty())
		{
			return;
		}
		xml.append("<Path Data=\"").append(new PathDataWriter().serialize(list)).append('"');
		writeTransform(list.getTransform());
		if (list.getClip() != null)
		{
			xml.append(" Clip=\"").append(new PathDataWriter().serialize(list.getClip())).append('"');
		}
		String fill = color(list.getFill());
		if (fill != null)
		{
			xml.append(" Fill=\"").append(fill).append('"');
		}
		Pen pen = list.getStroke();
		if (pen != null && color(pen.getBrush()) != null)
		{
			xml.append(" Stroke=\"").append(color(pen.getBrush())).append("\" StrokeThickness=\"").append(number(pen.getWidth()))
					.append('"');
		}
		xml.append("/>");
	}

	public void do__6(StyledTextRun run)
	{
		String text = run.getText();
		if (text.length() == 0)
		{
			return;
		}
		String font = fontPart(run.getFont().getName(), run.getFont().getStyle() & 3, text);
		xml.append("<Glyphs OriginX=\"").append(number(run.getPosition().getX())).append("\" OriginY=\"")
				.append(number(run.getPosition().getY())).append("\" FontRenderingEmSize=\"").append(number(run.getFont().getSize()))
				.append("\" FontUri=\"").append(font).append("\" Fill=\"").append(color(run.getFillColor()))
				// A string that starts with "{" is escaped with "{}", as the markup would read it as a
				// markup extension.
				.append("\" UnicodeString=\"").append(escape(text.startsWith("{") ? "{}" + text : text)).append("\"/>");
	}

	public void do__10(ImageElement image)
	{
		BufferedImage[] decoded = new BufferedImage[1];
		String part = imagePart(image, decoded);
		if (part == null)
		{
			return;
		}
		BufferedImage picture = decoded[0];
		float x = image.getOrigin().getX();
		float y = image.getOrigin().getY();
		float w = image.getSizeRecord().getWidth();
		float h = image.getSizeRecord().getHeight();
		xml.append("<Path Data=\"M ").append(number(x)).append(',').append(number(y)).append(" L ").append(number(x + w)).append(',')
				.append(number(y)).append(' ').append(number(x + w)).append(',').append(number(y + h)).append(' ').append(number(x))
				.append(',').append(number(y + h)).append(" Z\"><Path.Fill><ImageBrush ImageSource=\"").append(part)
				.append("\" Viewbox=\"0,0,").append(picture.getWidth()).append(',').append(picture.getHeight())
				.append("\" ViewboxUnits=\"Absolute\" Viewport=\"").append(number(x)).append(',').append(number(y)).append(',')
				.append(number(w)).append(',').append(number(h)).append("\" ViewportUnits=\"Absolute\" TileMode=\"None\"/></Path.Fill></Path>");
	}

	/**
	 * The picture's part: JPEG and PNG pictures as they are, other raster pictures as PNG;
	 * metafiles (and bytes no reader decodes) are left out, null. picture[0]: the decoded picture.
	 */
	private String imagePart(ImageElement image, BufferedImage[] picture)
	{
		int type = image.getImageType();
		if (type == 1 || type == 2)
		{
			return null;
		}
		byte[] data = image.getImageData();
		String extension = type == 4 ? "jpg" : "png";
		picture[0] = read(data);
		if (type != 4 && type != 5)
		{
			if (picture[0] == null)
			{
				return null;
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			try
			{
				ImageIO.write(picture[0], "png", png);
			}
			catch (IOException e)
			{
				return null;
			}
			data = png.toByteArray();
		}
		String name = "/Resources/Images/" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "_" + data.length + "." + extension;
		if (!parts.containsKey(name))
		{
			parts.put(name, data);
		}
		resources.add(name);
		return name;
	}

	private static BufferedImage read(byte[] data)
	{
		try
		{
			return ImageIO.read(new ByteArrayInputStream(data));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * The font part of the family and style: the TrueType file the system draws them with, under
	 * a GUID name (the key it is obfuscated with); the text's characters join its subset.
	 */
	private String fontPart(String family, int style, String text)
	{
		String path = PdfFontRegistry.findFontFile(family, style);
		String name = fontNames.get(path);
		if (name == null)
		{
			name = "/Resources/Fonts/" + java.util.UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + ".odttf";
			try
			{
				fontSubsets.put(name, new GlyphSubsetter(FontBase.loadFont(0, Files.readAllBytes(Paths.get(path))), false, false));
			}
			catch (IOException e)
			{
				throw new IllegalStateException("The font file " + path + " cannot be read.", e);
			}
			fontNames.put(path, name);
		}
		GlyphSubsetter subset = fontSubsets.get(name);
		for (int i = 0; i < text.length(); i++)
		{
			subset.addChar(text.charAt(i));
		}
		resources.add(name);
		return name;
	}

	/**
	 * Adds the font parts to the package: each font's subset of the glyphs its pages show,
	 * obfuscated with the GUID of its name. Called once the last page is written.
	 */
	public void writeFonts()
	{
		for (Map.Entry<String, GlyphSubsetter> font : fontSubsets.entrySet())
		{
			EmbeddedPart part = FontObfuscator.embedObfuscatedFont(font.getValue(), font.getKey());
			parts.put(part.getUri(), part.getStream().toArray());
		}
	}

	private void writeTransform(TextureMap matrix)
	{
		if (matrix != null)
		{
			xml.append(" RenderTransform=\"").append(number(matrix.getScaleX())).append(',').append(number(matrix.getShearY())).append(',')
					.append(number(matrix.getShearX())).append(',').append(number(matrix.getScaleY())).append(',')
					.append(number(matrix.getTranslateX())).append(',').append(number(matrix.getTranslateY())).append('"');
		}
	}

	/** The brush's colour as #AARRGGBB; null for a brush that is not a solid colour. */
	private static String color(Brush brush)
	{
		return brush instanceof SolidBrush ? color(((SolidBrush) brush).getColor()) : null;
	}

	private static String color(Color color)
	{
		return String.format("#%02X%02X%02X%02X", color.getA(), color.getR(), color.getG(), color.getB());
	}

	private static String number(float value)
	{
		String text = String.format(Locale.ROOT, "%.3f", value);
		text = text.replaceAll("0+$", "");
		return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
