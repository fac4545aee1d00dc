/*
 * Writes each fill call as Java source that can replay it. Every call appends a method fillPath_N
 * to one file in a fixed directory. The method holds the graphics settings that differ from their
 * defaults, the clip, the brush and the path. A texture brush image is also saved as its own PNG
 * file.
 */
package com.aspose.ms.core.System.Drawing.pathrender;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.InterpolationMode;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.PixelOffsetMode;
import com.aspose.ms.System.Drawing.Drawing2D.SmoothingMode;
import com.aspose.ms.System.Drawing.Drawing2D.WrapMode;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.RasterGraphics;

import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

class DebugFillPath {

  /**
   * Numbers the generated methods and texture files, and is shared by all calls in the process.
   */
  private static int cnt = 0;
  /**
   * When true, the first call in the process deletes the earlier output, so the file then holds
   * only this run's calls.
   */
  private static boolean overrideOutputFile = false;
  private static String outputDir = "d:/tmp/_debug-fill-path/";
  private static String outputFilePath = outputDir + "fillPath-debug.java";

  public static void debugFillPath(
          Graphics g,
          Brush brush,
          GraphicsPath path
  ) {
    final File outDir = new File(outputDir);
    if (!outDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      outDir.mkdirs();
    }

    if (cnt == 0 && overrideOutputFile) {
      final File outFile = new File(outputFilePath);
      //noinspection ResultOfMethodCallIgnored
      outFile.delete();
    }

    // On the 21st call only, an empty line is printed to standard error.
    if (cnt == 20) {
      System.err.println("");
    }

    final StringBuilder sb = new StringBuilder();
    // The cast requires g to be a RasterGraphics, and any other type throws ClassCastException.
    RasterGraphics rg = (RasterGraphics) g;
    final Rectangle bounds = rg.getVisibleShape().getBounds();
    // The visible area size is written as a comment line above the method.
    sb.append(String.format("//%d, %d\n", (int) bounds.getWidth(), (int) bounds.getHeight()));

    sb.append(String.format("void fillPath_%d(Graphics g) {\n", cnt));

    // Only settings that differ from their defaults are written, so the replayed graphics starts
    // from defaults.
    if (g.getPixelOffsetMode() != PixelOffsetMode.Default) {
      sb.append(String.format("g.setPixelOffsetMode(PixelOffsetMode.%s);\n", com.aspose.ms.System.Enum.getName(PixelOffsetMode.class, g.getPixelOffsetMode())));
    }

    if (g.getInterpolationMode() != InterpolationMode.Default) {
      sb.append(String.format("g.setInterpolationMode(InterpolationMode.%s);\n", com.aspose.ms.System.Enum.getName(InterpolationMode.class, g.getInterpolationMode())));
    }

    if (g.getSmoothingMode() != SmoothingMode.Default) {
      sb.append(String.format("g.setSmoothingMode(SmoothingMode.%s);\n", com.aspose.ms.System.Enum.getName(SmoothingMode.class, g.getSmoothingMode())));
    }

    if (g.getPageUnit() != GraphicsUnit.Display) {
      sb.append(String.format("g.setPageUnit(GraphicsUnit.%s);\n", com.aspose.ms.System.Enum.getName(GraphicsUnit.class, g.getPageUnit())));
    }

    if (!g.getTransform().isIdentity()) {
      sb.append(String.format("g.setTransform(%s);\n", debugMatrix(g.getTransform())));
    }

    final Region clip = g.getClip();
    // A null or infinite clip is written as resetClip, which covers the unclipped case.
    if (clip != null && !clip.isInfinite(g)) {
      final GraphicsPath clipPath = GraphicsPath.fromJava(clip);
      sb.append(debugGraphicsPath(clipPath, "clipPath"));
      sb.append("g.setClip(clipPath);\n");
    } else {
      sb.append("g.resetClip();\n");
    }

    if (brush instanceof SolidBrush) {
      final Color c = ((SolidBrush) brush).getColor();
      // Masking with 0xff prints each channel as 0 to 255, not as a signed value.
      sb.append(String.format(Locale.ENGLISH, "Brush brush = new SolidBrush(Color.fromArgb(%d, %d, %d, %d));\n",
              c.getA() & 0xff, c.getR() & 0xff, c.getG() & 0xff, c.getB() & 0xff));
    } else if (brush instanceof PathGradientBrush) {
      PathGradientBrush pgb = (PathGradientBrush) brush;
      final GraphicsPath pgbPath = pgb.getPath();
      sb.append(debugGraphicsPath(pgbPath, "pgbPath"));
      sb.append("PathGradientBrush brush = new PathGradientBrush(pgbPath);\n");
    } else if (brush instanceof TextureBrush){
      sb.append(debugTextureBrush((TextureBrush) brush));
    } else {
      // Other brush types are written as a plain text line naming the class.
      sb.append("Brush is type of " + brush.getClass() + "\n");
    }

    sb.append(debugGraphicsPath(path, "path"));

    sb.append("g.fillPath(brush, path);\n");
    sb.append("}\n");

    try
    {
      // FileWriter opens in append mode, so each call adds to what earlier calls wrote.
      final PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(outputFilePath, true)));
      out.println("\n//================================================================\n");
      out.print(sb.toString());
      out.close();
    }
    catch (IOException e)
    {
      // write failures of debug output are ignored
    }

    // The counter advances even if the write failed, so each call keeps a distinct method name and
    // texture file.
    cnt++;
  }


  /**
   * The values are written in AffineTransform's six-argument order (m00, m10, m01, m11, m02, m12).
   * Locale.ENGLISH keeps the decimal separator a dot, so the output is valid Java.
   */
  private static String debugMatrix(Matrix m) {
    return String.format(
        Locale.ENGLISH,
        "new Matrix(%ff, %ff, %ff, %ff, %ff, %ff)",
        m.getNativeObject().getScaleX(), m.getNativeObject().getShearY(), m.getNativeObject().getShearX(),
        m.getNativeObject().getScaleY(), m.getNativeObject().getTranslateX(), m.getNativeObject().getTranslateY()
    );
  }

  private static String debugTextureBrush(TextureBrush tb) {
    final StringBuilder sb = new StringBuilder();

    // The file is named with the current counter, so each call's texture goes to a separate PNG.
    final String textureFilePath = outputDir + "texture-" + cnt + ".png";
    final Image texture = tb.getImage();
    texture.save(textureFilePath, ImageFormat.getPng());
    sb.append(String.format("Image texture = Image.fromFile(\"%s\");\n", textureFilePath));
    sb.append(
        String.format(
            "TextureBrush brush = new TextureBrush(texture, WrapMode.%s);\n",
            com.aspose.ms.System.Enum.getName(WrapMode.class, tb.getWrapMode())
        )
    );
    sb.append(String.format("brush.setTransform(%s);\n", debugMatrix(tb.getTransform())));

    return sb.toString();
  }

  /**
   * Writes the points array and the types array as the two constructor arguments. Each type byte
   * prints as a signed value, so (byte)(x & 0xFF) restores it. For example, a stored 0x81 prints
   * as -127 and becomes (byte)129, which is -127 again.
   */
  private static String debugGraphicsPath(GraphicsPath path, String varName) {
    PathData pd = path.getPathData();
    PointF[] pts = pd.getPoints();
    byte[] types = pd.getTypes();

    final StringBuilder sb = new StringBuilder();

    sb.append(String.format("GraphicsPath %s = new GraphicsPath(new PointF[] { \n", varName));
    for (PointF pt : pts) {
      sb.append(String.format(Locale.ENGLISH, "new PointF(%ff, %ff), ", pt.getX(), pt.getY()));
    }
    sb.append("\n}, new byte[] {");
    for (byte type : types) {
      sb.append(String.format("(byte)(%d & 0xFF), ", type));
    }
    sb.append("}\n");
    sb.append(");\n");

    return sb.toString();
  }
}
