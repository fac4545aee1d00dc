/*
 * Turns a laid-out page tree into a tree of StackingCanvas scene nodes, with one root canvas per
 * page, and can then export the pages. The base class walks the areas and calls back into this
 * class. b() and c() push and pop child canvases on the canvases stack, and every drawing call
 * (paths, borders, text, leaders, images) adds its node to the canvas on top, as returned by m().
 * h() runs after all pages are done. For each page it runs visitor b to rebuild a flattened page,
 * then reorders that page's top-level shapes through the index wrapper d and comparator c. When
 * the constructor got no external page list, h() then writes all pages through an XpsExporter.
 */
package com.aspose.e.j.a;

import aspose.pdf.html.HtmlWeb;

import com.aspose.e.b.e;
import org.apache.fop.area.inline.InlineArea;
import org.apache.fop.area.inline.SpaceArea;
import org.apache.fop.area.inline.WordArea;
import org.apache.fop.area.Trait;
import org.apache.fop.fo.Constants;
import org.apache.fop.area.CTM;
import org.apache.fop.area.PageViewport;
import com.aspose.e.LoadedImage;
import org.apache.fop.fonts.FontTriplet;
import com.aspose.e.j.c_2;
import com.aspose.h.b.h;
import com.aspose.h.b.l;
import com.aspose.h.f.TextFormField;
import com.aspose.xps.export.ResourceStore;
import com.aspose.xps.export.XpsExporter;
import com.aspose.h.f.CheckBoxFormField;
import com.aspose.h.f.SceneImage;
import com.aspose.h.f.u;
import com.aspose.h.f.v;
import com.aspose.h.f.w;
import com.aspose.h.f.RadioButtonFormField;
import com.aspose.h.AreaTreeExportOptions;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Char;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.q;

import java.util.Comparator;
import java.util.Iterator;

public class a extends c_2
{
  /**
   * Key looked up in the manager's f() table by the constructor; a missing key gives null and the
   * lookup is skipped.
   */
  private static String transparentPageBackgroundOption = "transparent-page-background";

  /**
   * Value handed back by g().
   */
  private static String mimeType = "application/X-fop-aps";

  /**
   * Counts the pages finished by a(PageViewport). While a page is still being rendered, it is also
   * that page's index in pages, because the page is appended before the counter rises. h() fails
   * when it is still zero.
   */
  private int pageCount = 0;

  /**
   * Built up by a(float, float) and b(float, float), handed to the top canvas by d(), and then
   * reset to null.
   */
  private u currentPath = null;
  /**
   * The last point of a move or line; b(float, float) uses it as the start of the next segment.
   */
  private PointF currentPoint = PointF.Empty.Clone();

  /**
   * Replaced by the constructor's pages argument when that is non-null, so pages are then added to
   * the caller's list.
   */
  private com.aspose.ms.System.a.a_2 pages = new com.aspose.ms.System.a.a_2();
  /**
   * Cleared when the caller supplies the page list, so h() only rebuilds the pages and writes
   * nothing.
   */
  private boolean exportPages = true;

  /**
   * Stored by a(p) so that h() can pass it to the exported package.
   */
  private p paintSettings;

  /**
   * The top entry is the canvas that receives every drawn node. a(PageViewport) clears the stack
   * for each page.
   */
  private Stack canvases = new Stack();

  /**
   * Reads the top without removing it, so drawing calls work only after a(PageViewport) has pushed
   * a root canvas.
   */
  public final StackingCanvas m()
  {
    return (StackingCanvas)canvases.peek();
  }

  /**
   * The new canvas gets a non-null matrix and is attached to the current top canvas, or to page
   * pageCount when the stack is empty, before it becomes the new top.
   */
  private void a(StackingCanvas canvas)
  {
      // The new canvas takes the renderer's current stacking value at the moment it is opened.
      canvas.a(stacking);

      if(canvas.d() == null) {
          canvas.a(new h());
      }

	  if(canvases.size() > 0) {
		  m().a(canvas);
	  } else {
		  ((com.aspose.h.f.t)pages.get_Item(pageCount)).a(canvas);
	  }
	  // The push comes last, so m() on the line above still returns the parent and the canvas is
	  // not attached to itself.
	  canvases.push(canvas);
  }

  /**
   * With a null pages argument the renderer keeps its own list and exports it in h(); otherwise it
   * fills the given list and leaves export to the caller.
   */
  public a(com.aspose.e.b.c manager, com.aspose.ms.System.a.a_2 pages)
  {
	  super(manager);
	  new com.aspose.ms.System.a.a_2();
	  new com.aspose.ms.System.Collections.Hashtable();

	  if (pages != null)
	  {
		  this.pages = pages;
		  this.exportPages = false;
	  }

	  manager.a(this);

	  // The option is read as a string; only a non-null value is lowercased and compared with
	  // "true".
	  String isTransparent = (String)manager.f().get_Item(transparentPageBackgroundOption);
	  if (isTransparent != null)
	  {
		  "true".equals(StringExtensions.toLower(isTransparent));
	  }
  }

  @Override
  public final com.aspose.e.b.c f()
  {
    return agent;
  }

  @Override
  public String g()
  {
	  return mimeType;
  }

  @Override
  public final void a(com.aspose.e.h.h fontInfo)
  {
	  // The font info must be stored before the font collections are set up in it.
	  this.fonts = fontInfo;

	  e factory = this.agent.a();
	  // Only the Base14 collection is registered, with kerning turned on or off by the font
	  // manager's own setting.
	  org.apache.fop.fonts.FontCollection[] fontCollections = { new org.apache.fop.fonts.base14.Base14FontCollection(factory.fontManager.isBase14KerningEnabled()) };
	  this.agent.a().fontManager.setup(l().fontInfo, fontCollections);
  }

  @Override
  public final void a(p paintSettings)
  {
      // Kept here as well as passed to the base class, because h() needs it after rendering ends.
      this.paintSettings = paintSettings;
	  super.a(paintSettings);
  }

  @Override
  public final void h() throws java.io.IOException
  {
      for (int pageIndex = 0; pageIndex < this.pages.size(); pageIndex++) {
          // The visitor fills its page field in visitPageStart; if the page never calls that, the
          // field stays null.
          b collector = new b();
          ((com.aspose.h.f.t)this.pages.get_Item(pageIndex)).a(collector);

          com.aspose.h.f.t page = collector.page;
          if (page != null) {
              com.aspose.ms.System.a.a_2 shapes = new com.aspose.ms.System.a.a_2();
              for (int shapeIndex = 0; shapeIndex < page.h(); shapeIndex++) {
                  // Each shape is wrapped with its current index so comparator c can fall back to
                  // the old order and keep ties stable.
                  shapes.addItem(new d(page.d(shapeIndex), shapeIndex));
              }
              // Example: two canvases with order values 2 and 1 at indices 0 and 1 swap places,
              // while a canvas next to a plain path keeps its index order.
              shapes.sort(new c());
              // page.g() runs before the sorted shapes are added back one by one with page.a().
              page.g();
              for (d shape : (Iterable<d>)shapes) {
                  com.aspose.ms.lang.Operators.as(shape.shape, StackingCanvas.class);
                  page.a(shape.shape);
              }
          }
          // The original page is replaced by the rebuilt one, which is null when the visitor saw
          // no page start.
          this.pages.set_Item(pageIndex, collector.page);
      }

	  if(exportPages) {
          AreaTreeExportOptions options = new AreaTreeExportOptions();
          options.c = "Aspose.Float2Fixed";
          options.d = "Aspose.Float2Fixed";
          options.b = "test";
          options.a = "test";
		  options.a(q.h().r());

		  // Each page accepts the exporter as a visitor in list order, and endDocument() follows
		  // once all pages have been written.
		  ResourceStore resourceStore = new ResourceStore();
		  XpsExporter exporter = new XpsExporter(options.e(), resourceStore);
		  Iterator iterator = this.pages.iterator();
		  while (iterator.hasNext()) {
			  ((com.aspose.h.f.t)iterator.next()).a(exporter);
		  }
		  exporter.endDocument();
		  exporter.mPackage.a(paintSettings);
	  }

      // Checked after any export, so a run that rendered no PageViewport still fails with an
      // IOException.
      if(this.pageCount == 0) {
          throw new java.io.IOException(new org.apache.fop.apps.FOPException("No page could be rendered"));
      }
  }

  @Override
  public final void a(PageViewport state)
  {
      // The page is added and the stack cleared before the root canvas is pushed, because a(StackingCanvas)
      // attaches to page pageCount only on an empty stack. pageCount rises only after super.a(state) has
      // rendered the content.
      pages.addItem(new com.aspose.h.f.t(
		  state.getViewArea().width / 1000.0F,
		  state.getViewArea().height / 1000.0F
	  ));

	  // Leftover canvases from an earlier page are dropped. The page appended above has its size
	  // in points: a view width of 595000 millipoints divided by 1000 gives 595.
	  canvases.clear();
      a(new StackingCanvas());

	  super.a(state);
	  pageCount++;
  }

  @Override
  protected final void b()
  {
	  // Opens a child of the current top canvas; each call must be paired with c(), which pops it.
	  a(new StackingCanvas());
  }

  @Override
  protected final void c()
  {
	  canvases.pop();
  }

  @Override
  protected final void a(Matrix matrix)
  {
      // The matrix is converted and passed to the matrix object of the top canvas, so it affects
      // only nodes in that canvas.
      m().d().a(HtmlWeb.fromNativeMatrix(matrix));
  }

  @Override
  protected final void a(CTM clippingPath, com.aspose.ms.System.Drawing.RectangleF clippingRect)
  {
	  // A new canvas is opened first so that the clip rectangle and the transform stay inside it;
	  // j() closes it again.
	  b();

	  // The rectangle is in millipoints and is drawn in points: x = 72000 becomes 72. An empty
	  // rectangle adds no path.
	  if(!clippingRect.isEmpty()) {
		  a(clippingRect.getX() / 1000.0F, clippingRect.getY() / 1000.0F, clippingRect.getWidth() / 1000.0F, clippingRect.getHeight() / 1000.0F);
	  }

	  h cp = m().d();
	  if(clippingPath == null) {
		  throw new ArgumentNullException("Matrix must not be null");
	  }
	  // Only the translation entries (indices 4 and 5) are divided by 1000, because the other four
	  // are unitless factors. For example, (1, 0, 0, 1, 36000, 72000) becomes a shift of (36, 72).
	  double[] elements = clippingPath.toArray();
	  cp.a(HtmlWeb.fromNativeMatrix(new Matrix((float)elements[0], (float)elements[1], (float)elements[2], (float)elements[3], (float)elements[4] / 1000f, (float)elements[5] / 1000f
	  )));

  }

  @Override
  protected final void j()
  {
	  // Pops the canvas that a(CTM, RectangleF) opened.
	  c();
  }

  @Override
  protected final com.aspose.ms.System.a.a_2 a()
  {
	  // Each call returns a new, empty list.
	  return new com.aspose.ms.System.a.a_2();
  }

  @Override
  protected final void a(com.aspose.ms.System.Drawing.e color, boolean fill)
  {
      // The fill branch goes through StackingCanvas.a(e), which calls a on the given color with
      // fillColor. The stroke branch makes the same kind of call on color.bY() with the canvas's
      // stroke color object.
      if (fill) {
          m().a(color.bY());
      } else {
          color.bY().a(m().c());
      }
  }

  @Override
  protected final void d()
  {
	  // A path must have been started by a move or a line since the last d(); clearing currentPath
	  // afterwards makes the next move begin a fresh path.
	  if(currentPath == null) {
		  throw new InvalidOperationException("No current path available!");
	  }
      m().a(currentPath);

	  currentPath = null;
  }

  @Override
  protected final void e()
  {
	  // Needs a current path. Only a last figure that already holds a segment is marked with
	  // a(true); an empty trailing figure is left alone.
	  if(currentPath.h() != 0 && ((v)currentPath.d(currentPath.h() - 1)).h() != 0)
	  {
		  ((v)currentPath.d(currentPath.h() - 1)).a(true);
	  }
  }

  @Override
  protected final void a(float x, float y)
  {
	  // The path is created lazily. A new figure is opened only when the last figure already has
	  // content, so repeated moves add no empty figures. On an empty path no figure is opened
	  // here; b(float, float) opens the first one.
	  if(currentPath == null) {
		  currentPath = new u();
	  }
	  currentPoint = new PointF(x, y);
	  if(currentPath.h() != 0 && ((v)currentPath.d(currentPath.h() - 1)).h() != 0) {
		  currentPath.a(new v());
	  }
  }

  @Override
  protected final void b(float x, float y)
  {
	  if(currentPath == null) {
		  currentPath = new u();
	  }
	  // The previous point is copied before it is overwritten, because it becomes the start of the
	  // new segment.
	  PointF lastPoint = currentPoint.Clone();
	  currentPoint = new PointF(x, y);
	  // On an empty path the first lineTo creates a figure with a segment from the previous point.
	  // Later calls start a segment in an empty last figure, or else append points to the last
	  // segment of the last figure.
	  if(currentPath.h() == 0) {
		  currentPath.a(new v());
		  w aline = new w(lastPoint.Clone(), currentPoint.Clone());
		  ((v)currentPath.d(currentPath.h() - 1)).a(aline);
	  } else {
		  v figure = (v)currentPath.d(currentPath.h() - 1);
		  if (figure.h() == 0) {
			  figure.a(new w(lastPoint.Clone(), currentPoint.Clone()));
		  } else {
			  // The new point is added to the collection returned by the last w segment's a(), so
			  // consecutive lines extend one segment rather than adding new ones.
			  com.aspose.ms.lang.Operators.as(figure.d(figure.h() - 1), w.class).a().addItem(currentPoint.Clone());
		  }
	  }
  }

  @Override
  protected final void a(float x, float y, float width, float height)
  {
      // Builds a standalone closed rectangle path and adds it to the top canvas, without touching
      // currentPath.
      v figure = new v();
	  u path = new u();
      figure.b(new com.aspose.ms.System.Drawing.RectangleF(x, y, width, height));
	  figure.a(true);
      path.a(figure);
	  m().a(path);
  }

  @Override
  protected final void b(float x, float y, float width, float height)
  {
	  // Draws only when the top canvas's fill or stroke color passes the e.b test against e.d, the
	  // value both colors start with.
	  if(m() != null && (com.aspose.ms.System.Drawing.e.b(m().b(), com.aspose.ms.System.Drawing.e.d)
		|| com.aspose.ms.System.Drawing.e.b(m().c(), com.aspose.ms.System.Drawing.e.d)))
	  {
          u path = new u();
		  // The stroke color becomes a j and the fill color an l, each added to the path before
		  // the closed rectangle figure.
		  if(com.aspose.ms.System.Drawing.e.b(m().c(), com.aspose.ms.System.Drawing.e.d)) {
			  path.a(new com.aspose.h.b.j(HtmlWeb.fromNativeColor(m().c().bY())));
		  }
		  if(com.aspose.ms.System.Drawing.e.b(m().b(), com.aspose.ms.System.Drawing.e.d)) {
			  path.a(new l(HtmlWeb.fromNativeColor(m().b().bY())));
		  }
		  v figure = new v();
		  figure.b(new com.aspose.ms.System.Drawing.RectangleF(x, y, width, height));
		  figure.a(true);
		  path.a(figure);
		  path.a(0);
		  m().a((com.aspose.h.f.SceneNode)path);
      }
  }

  @Override
  protected final void a(float xStartPos, float xEndPos, float yStartPos, float yEndPos, boolean isHorizontal, boolean isIncreasing, int count, com.aspose.ms.System.Drawing.e color)
  {
	  com.aspose.ms.System.Drawing.RectangleF drawingRectangle = com.aspose.ms.System.Drawing.RectangleF.fromLTRB(xStartPos, xEndPos, yStartPos, yEndPos).Clone();
      com.aspose.ms.System.Drawing.e penColor = color.bY();

	  int decorationStyle = count;
	  boolean fromTopToBottom = isIncreasing;
	  boolean horizDash = isHorizontal;
	  com.aspose.ms.System.Drawing.RectangleF newRect = drawingRectangle;
	  final float cellWidth = newRect.getWidth();
	  final float cellHeight = newRect.getHeight();
	  // A negative width or height means nothing is drawn and no path is added.
	  if(cellWidth < 0 || cellHeight < 0) {
		  return;
	  }
      u path = new u();
	  PointF start;
	  PointF end;
	  float offset;

	  // Except for double, groove and ridge, each style draws one line through the center of the
	  // rectangle along its long axis, with a pen as thick as the cross size. Example: a
	  // horizontal rectangle with y = 10 and height 4 gives a line at y = 12 with width 4.
	  switch(decorationStyle) {
		  case Constants.EN_DASHED:
			  if(horizDash) {
				  offset = newRect.getY() + cellHeight / 2;
				  start = new PointF(newRect.getX(), offset);
				  end = new PointF(newRect.getX() + cellWidth, offset);
			  } else {
				  offset = newRect.getX() + cellWidth / 2;
				  start = new PointF(offset, newRect.getY());
				  end = new PointF(offset, newRect.getY() + cellHeight);
			  }
			  // Dashed uses pattern {3, 2} with value 0; dotted passes 2, which also makes the
			  // helper set pen.d(2).
			  a(path, penColor.bY(), horizDash ? cellHeight : cellWidth, 0, 0, (float)10, new float[] {3, 2}, start, end);
			  break;
		  case Constants.EN_DOTTED:
			  if(horizDash) {
				  offset = newRect.getY() + cellHeight / 2;
				  start = new PointF(newRect.getX(), offset);
				  end = new PointF(newRect.getX() + cellWidth, offset);
			  } else {
				  offset = newRect.getX() + cellWidth / 2;
				  start = new PointF(offset, newRect.getY());
				  end = new PointF(offset, newRect.getY() + cellHeight);
			  }
			  a(path, penColor.bY(), horizDash ? cellHeight : cellWidth, 2, 0, (float)10, new float[] {0, 2}, start, end);
			  break;
		  // The cross size is split into thirds, and two lines a third thick are drawn at 1/6 and
		  // 5/6 of it. Example: height 6 gives width 2 at y + 1 and y + 5, leaving a gap of 2
		  // between them.
		  case Constants.EN_DOUBLE:
			  if(horizDash) {
				  offset = cellHeight / 3;
				  float offset1 = newRect.getY() + offset / 2;
				  float offset2 = offset1 + offset + offset;
				  start = new PointF(newRect.getX(), offset1);
				  end = new PointF(newRect.getX() + cellWidth, offset1);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(newRect.getX(), offset2);
				  end = new PointF(newRect.getX() + cellWidth, offset2);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
			  } else {
				  offset = cellWidth / 3;
				  float offset1 = newRect.getX() + offset / 2;
				  float offset2 = offset1 + offset + offset;
				  start = new PointF(offset1, newRect.getY());
				  end = new PointF(offset1, newRect.getY() + cellHeight);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(offset2, newRect.getY());
				  end = new PointF(offset2, newRect.getY() + cellHeight);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
			  }
			  break;
		  case Constants.EN_GROOVE:
		  case Constants.EN_RIDGE:
			  // The sign flips between groove and ridge, which swaps the shades used for the first
			  // and third lines. The middle line keeps the original color, and the three lines at
			  // 1/6, 1/2 and 5/6 of the cross size together fill the rectangle.
			  float underlineOffset = decorationStyle == Constants.EN_GROOVE ? 0.4f : -0.4f;
			  if(horizDash) {
				  com.aspose.ms.System.Drawing.e upperPenColor = com.aspose.e.n.ColorShades.lightenColor(penColor.bY(), -underlineOffset).bY();
				  com.aspose.ms.System.Drawing.e lowerPenColor = com.aspose.e.n.ColorShades.lightenColor(penColor.bY(), underlineOffset).bY();

				  offset = cellHeight / 3;
				  float offset1 = newRect.getY() + offset / 2;
				  float offset2 = offset1 + offset;
				  float offset3 = offset1 + offset + offset;
				  start = new PointF(newRect.getX(), offset1);
				  end = new PointF(newRect.getX() + cellWidth, offset1);
				  a(path, upperPenColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(newRect.getX(), offset2);
				  end = new PointF(newRect.getX() + cellWidth, offset2);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(newRect.getX(), offset3);
				  end = new PointF(newRect.getX() + cellWidth, offset3);
				  a(path, lowerPenColor.bY(), offset, 1, 0, (float)10, null, start, end);

			  } else {
				  com.aspose.ms.System.Drawing.e upperPenColor = com.aspose.e.n.ColorShades.lightenColor(penColor.bY(), -underlineOffset).bY();
				  com.aspose.ms.System.Drawing.e lowerPenColor = com.aspose.e.n.ColorShades.lightenColor(penColor.bY(), underlineOffset).bY();

				  offset = cellWidth / 3;
				  float offset1 = newRect.getX() + offset / 2;
				  float offset2 = offset1 + offset;
				  float offset3 = offset1 + offset + offset;
				  start = new PointF(offset1, newRect.getY());
				  end = new PointF(offset1, newRect.getY() + cellHeight);
				  a(path, upperPenColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(offset2, newRect.getY());
				  end = new PointF(offset2, newRect.getY() + cellHeight);
				  a(path, penColor.bY(), offset, 1, 0, (float)10, null, start, end);
				  start = new PointF(offset3, newRect.getY());
				  end = new PointF(offset3, newRect.getY() + cellHeight);
				  a(path, lowerPenColor.bY(), offset, 1, 0, (float)10, null, start, end);
			  }
			  break;
		  // Draws nothing, but the empty path is still added below.
		  case Constants.EN_HIDDEN:
			  break;
		  case Constants.EN_INSET:
		  case Constants.EN_OUTSET:
			  // The shift is +0.4 for outset and -0.4 for inset, and the sign flips again when
			  // isIncreasing is false. So outset that is not increasing uses -0.4.
			  boolean upward = decorationStyle == Constants.EN_OUTSET;
			  float waveOffset = upward ? 0.4f : -0.4f;
			  // the pen color is shifted in place before the line is drawn
			  com.aspose.e.n.ColorShades.lightenColor(penColor.bY(), (fromTopToBottom ? 1 : -1) * waveOffset).a(penColor);
			  if(horizDash) {
				  offset = newRect.getY() + cellHeight / 2;
				  start = new PointF(newRect.getX(), offset);
				  end = new PointF(newRect.getX() + cellWidth, offset);
			  } else {
				  offset = newRect.getX() + cellWidth / 2;
				  start = new PointF(offset, newRect.getY());
				  end = new PointF(offset, newRect.getY() + cellHeight);
			  }
			  a(path, penColor.bY(), horizDash ? cellHeight : cellWidth, 1, 0, (float)10, null, start, end);
			  break;
		  // Any other style is drawn as one solid centered line.
		  default:
			  if(horizDash) {
				  offset = newRect.getY() + cellHeight / 2;
				  start = new PointF(newRect.getX(), offset);
				  end = new PointF(newRect.getX() + cellWidth, offset);
			  } else {
				  offset = newRect.getX() + cellWidth / 2;
				  start = new PointF(offset, newRect.getY());
				  end = new PointF(offset, newRect.getY() + cellHeight);
			  }
			  a(path, penColor.bY(), horizDash ? cellHeight : cellWidth, 1, 0, (float)10, null, start, end);
			  break;
	  }
	  // Every case that reaches this line adds its path, even when the path is empty.
	  m().a((com.aspose.h.f.SceneNode)path);
    }

  /**
   * Each call adds one pen and then a new figure holding a line between the two points, so one
   * path can carry several pen and figure pairs, as the double and groove styles need. The
   * alignment value is passed to both pen.a and pen.b. A dash pattern is applied only when
   * non-null.
   */
  private static void a(u path, com.aspose.ms.System.Drawing.e color, float width, int alignment, int linecap, float miterLimit, float[] dashPattern, PointF startPoint, PointF endPoint) {
	  com.aspose.h.b.j pen = new com.aspose.h.b.j(HtmlWeb.fromNativeColor(color.bY()));
	  pen.a(width);

	  pen.a(alignment);
	  pen.b(alignment);
	  pen.c(0);
	  pen.b(10.0F);

	  if (dashPattern != null) {
		  pen.a(dashPattern);
		  pen.d(alignment == 2 ? 2 : 0);
	  }

	  path.a(pen);
	  v aline = new v();
	  aline.b(startPoint.Clone(), endPoint.Clone());
	  path.a(aline);
  }

  @Override
  protected final void a(com.aspose.e.c.a.o textArea)
  {
	  // The inline position is saved here, so that even hidden text advances it by its allocated
	  // width at the end.
	  int currentXPos = inlinePosition;
	  com.aspose.e.c.b current = textArea;
	  boolean isTextRenderingMode;
	  // the first ancestor with a non-zero mode decides; mode 57 suppresses the text
	  while (true)
	  {
		  if(current.getVisibility() != 0) {
			  isTextRenderingMode = current.getVisibility() != Constants.EN_HIDDEN;
			  break;
		  }
		  current = current.getParentArea();
		  if(current == null) {
			  isTextRenderingMode = true;
			  break;
		  }
	  }

	  if (isTextRenderingMode)
	  {
          a((com.aspose.e.c.a.h)textArea);

		  // Both base coordinates are in millipoints and include the border, padding, block offset
		  // and baseline offset.
		  final int baseX = inlinePosition + textArea.getBorderAndPaddingWidthStart();

		  final int baseY = blockPosition.value + textArea.getBlockProgressionOffset() + textArea.getBaselineOffset();

		  com.aspose.e.h.d areaFont = a((com.aspose.e.c.b)textArea);

		  // Glyph runs go into their own canvas, whose matrix is the translation to the base
		  // point: a base of (72000, 700000) becomes (72, 700).
		  b();

		  h textMatrix = new h();
		  textMatrix.b(
              baseX / 1000f,
				  baseY / 1000f);

          com.aspose.ms.System.Drawing.e color = ((com.aspose.ms.System.Drawing.e)textArea.getTrait(Trait.COLOR)).bY();
          com.aspose.h.b.c font = a(areaFont);
		  // Running horizontal offset in points from the base point, where the next word starts.
		  com.aspose.ms.System.u dx = com.aspose.ms.System.u.b(
                  0);

		  Iterator children = textArea.getChildAreas().iterator();
		  while (children.hasNext())
		  {
              final InlineArea child = (InlineArea)children.next();
			  if(child instanceof WordArea) {
			      WordArea tp = (WordArea)child;
			      String text = tp.getWord();
				  int[] clusterIndices = tp.getLetterAdjustArray();

				  // Each entry is the glyph width, plus the next letter adjustment, plus letter
				  // spacing except after the last character, plus word spacing for adjustable
				  // spaces. Example: three glyphs 500 wide, letter spacing 20, no adjust array, no
				  // adjustable space gives [520, 520, 500].
				  if (clusterIndices != null || textArea.getTextLetterSpaceAdjust() != 0 || textArea.getTextWordSpaceAdjust() != 0)
				  {
	                  int[] adjustments = new int[text.length()];
					  for (int i = 0; i < adjustments.length; i++)
					  {
						  char glyph = areaFont.mapChar(text.charAt(i));
						  // Add word spacing
						  int wordSpacing = HtmlWeb.isAdjustableSpace(glyph) ? textArea.getTextWordSpaceAdjust() : 0;
						  adjustments[i] = areaFont.getWidth((int)glyph)
								  + (clusterIndices != null && i < adjustments.length - 1 ? clusterIndices[i + 1] : 0)
								  + (i < adjustments.length - 1 ? textArea.getTextLetterSpaceAdjust() : 0)
								  + wordSpacing;
					  }
					  for (int i = 0; i < h_2.a(adjustments).e(); i++)
					  {
					  }
				  }

				  if(areaFont.getFontVariant() == Constants.EN_SMALL_CAPS) {
					  // lower-case letters are drawn as scaled upper-case glyphs
					  float maxAscent = font.a().a(font.a().p(), font.f());
					  float maxDescent = font.a().a(font.a().q(), font.f());
					  // stringWidth starts at dx and grows by each character's width divided by
					  // 1000, placing every glyph one at a time.
					  double stringWidth = com.aspose.ms.System.Decimal.toDouble(dx);

					  for (int i = 0; i < text.length(); i++) {
                          char symbol = text.charAt(i);
                          float symbolWidth = areaFont.getCharWidth(symbol);
						  if (Char.isLower(symbol)) {
						    char upperCase = Char.toUpper(symbol, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture());
                            float upperCaseWidth = areaFont.getCharWidth(upperCase);

						    // The copied matrix gets the factors symbolWidth/upperCaseWidth and
						    // maxDescent/maxAscent for the replacement upper-case glyph.
						    h highCaseMatix = textMatrix.d();
						    highCaseMatix.a(symbolWidth / upperCaseWidth, maxDescent / maxAscent);

                            // The origin is stringWidth times the inverse of that x factor, cut to
                            // thousandths. Example: widths 500 and 600 at stringWidth 2.5 give
                            // 600/500 × 2500 = 3000, so 3.0.
                            double upperCaseSize = (upperCaseWidth / symbolWidth) * (stringWidth * 1000);
							upperCaseSize = (int)(upperCaseSize);
							upperCaseSize /= 1000;

							a(font, color.bY(), new PointF((float)upperCaseSize, 0), StringExtensions.fromChar(upperCase, 1), highCaseMatix);
						  } else {
                              a(font, color.bY(), new PointF((float)stringWidth, 0), StringExtensions.fromChar(symbol, 1), textMatrix);
						  }

						  stringWidth += (symbolWidth / 1000);
					  }
				  } else {
                	  // Without small caps, the whole word is drawn as one run at offset dx.
                	  a(font, color.bY(), new PointF(com.aspose.ms.System.Decimal.toSingle(dx), 0), text, textMatrix);
				  }

				  float textWidth = font.a(text).getWidth() + 0.0F;
				  // The next run starts after this run's width, truncated to three decimals, so
				  // 12.34567 adds 12.345.
				  dx = com.aspose.ms.System.u.d(com.aspose.ms.System.u.a(com.aspose.ms.System.Decimal.toSingle(dx) + (int)(textWidth * 1000.0F) / 1000.0F));
			  } else if (child instanceof SpaceArea) {
				  // The space advances dx by its character width plus any adjustment. Example:
				  // width 250, word adjust 100, letter adjust 10 on an adjustable space gives 250
				  // + 120 = 370, so 0.37.
				  String name = ((SpaceArea)child).getSpace();
				  char glyphIndex = name.charAt(0);
                  // An adjustable space adds word spacing plus twice the letter spacing
                  // to its own width.
                  int glyphWidth = ((SpaceArea)child).isAdjustable() ? textArea.getTextWordSpaceAdjust() + 2 * textArea.getTextLetterSpaceAdjust() : 0;
				  dx = com.aspose.ms.System.u.d(com.aspose.ms.System.u.a(com.aspose.ms.System.Decimal.toSingle(dx) + (areaFont.getCharWidth(glyphIndex) + glyphWidth) / 1000f));
			  } else {
				  // Children other than words and spaces stop the text with an exception while the
				  // text canvas is still open.
				  throw new InvalidOperationException("Unsupported child element: " + child);
			  }
		  }
		  // The text canvas is popped before the trailing call, which takes the font entry, the
		  // Trait.FONT_SIZE value and the base position.
		  c();
          a((com.aspose.e.h.m)fonts.getFonts().get_Item(areaFont.getFontName()), textArea.getTraitAsInteger(Trait.FONT_SIZE), textArea, baseY, baseX);
	  }
	  // The next inline area starts after the full allocated width, not after the drawn glyphs.
	  inlinePosition = currentXPos + textArea.getAllocIPD();
  }

  /**
   * Builds one glyph run with the same converted color for both color arguments, attaches the
   * matrix and adds the run to the top canvas.
   */
  private void a(com.aspose.h.b.c font, com.aspose.ms.System.Drawing.e color, PointF origin, String glyphName, h matrix) {
      com.aspose.h.f.SceneGlyphRun shapeInfo = new com.aspose.h.f.SceneGlyphRun(
          font,
          HtmlWeb.fromNativeColor(color.bY()),
          HtmlWeb.fromNativeColor(color.bY()),
          origin.Clone(), glyphName, font.a(glyphName).Clone(), 0.0F);

	  shapeInfo.a(matrix);
	  m().a(shapeInfo);
  }

    /**
     * The style byte sets 2 for italic and 1 for weight 700 or more, so bold italic is 3 and
     * regular 400 is 0. A face from FontFaceRegistry is used when found; otherwise the fallback
     * lookup gets family, size and style. The size is divided by 1000, so 12000 becomes 12.
     */
    protected static com.aspose.h.b.c a(com.aspose.e.h.d font)
    {
        FontTriplet triplet = font.getFontTriplet();
        byte value = 0;

        int intWeight = triplet.getWeight();
        String style = triplet.getStyle();
        if ("italic".equals(style)) {
            value = 2;
        }
        if (intWeight >= 700) value |= 1;

        String family = font.getFontMetrics().getFamilyName();

        com.aspose.h.h.v face = com.aspose.e.FontFaceRegistry.a().a(family, style, intWeight);
        if(face != null) {
            return new com.aspose.h.b.c(font.getFontSize() / 1000, value & 0xff, face);
        }

        return com.aspose.h.h.g.d().a(family, font.getFontSize() / 1000, value & 0xff);
    }

    @Override
    protected final void a(com.aspose.e.c.a.l leader)
    {
    	// Draws the rule as one line at the vertical middle of its thickness. Example: block
    	// position 50000, offset 0, thickness 1000 puts the line at y = 50.5 with width 1.
    	// super.a(leader) runs after the line is added.
    	a((com.aspose.e.c.a.h)leader);
        leader.getRuleStyle();
        float thickness = leader.getRuleThickness() / 1000f;
        float startX = (inlinePosition + leader.getBorderAndPaddingWidthStart())/1000f;
        float startY = (blockPosition.value
			+ leader.getBlockProgressionOffset()
			+ leader.getRuleThickness() / 2f) / 1000f;
        float endX = (inlinePosition + leader.getBorderAndPaddingWidthStart()
			+ leader.getIPD())/1000f;

        com.aspose.ms.System.Drawing.e lineColor = ((com.aspose.ms.System.Drawing.e)leader.getTrait(Trait.COLOR)).bY();
        PointF start = new PointF(startX, startY);
        PointF end = new PointF(endX, startY);
        u path = new u();
	    a(path, lineColor.bY(), thickness, 1, 0, (float)10, null, start.Clone(), end.Clone());

        m().a((com.aspose.h.f.SceneNode)path);

    	super.a(leader);
    }

  @Override
  public final void a(org.apache.fop.area.inline.Image image, com.aspose.ms.System.Drawing.RectangleF pos)
  {
	  b(image.getURL(), pos.Clone());
  }

  @Override
  protected final void a(String filePath, com.aspose.ms.System.Drawing.RectangleF imageRect)
  {
      // A null result from the loader returns without drawing. The bitmap is saved in its own raw
      // format and the bytes go into the SceneImage.
      String fullPath = org.apache.fop.datatypes.URISpecification.getURL(filePath);
      e factory = agent.a();

	  com.aspose.e.ImageLoader images = factory.images;
      try {
          LoadedImage imageInfo = com.aspose.e.ImageLoader.a(fullPath, agent.g());

          if (imageInfo == null)
          {
              return;
          }

          Image bitmap = imageInfo.c();

          com.aspose.ms.System.d.m stream = new com.aspose.ms.System.d.m();
          bitmap.save(stream, bitmap.getRawFormat());
          // The canvas is opened only after loading and saving, so an IOException thrown by those
          // returns before anything is pushed.
          b();

          // The position is the current inline and block position plus the rectangle offset, all
          // divided by 1000.
          SceneImage im = new SceneImage(
			  new PointF((inlinePosition + imageRect.getX()) / 1000f,
			  (blockPosition.value + imageRect.getY()) / 1000f),
			  new com.aspose.ms.System.Drawing.SizeF(
			  imageRect.getWidth() / 1000f,
			  imageRect.getHeight() / 1000f), stream.b());
          m().a(im);

          c();

      } catch (com.aspose.ms.System.IO.IOException ee) {
    	  // Loading errors are only logged, and the image is skipped.
    	  com.aspose.ms.System.m.b().b("Error: Image loading");
          return;
	  }
  }

  @Override
  protected final org.apache.fop.render.RendererContext a(int x, int y, int width, int height, com.aspose.ms.System.Collections.Hashtable foreignAttributes)
  {
	  return super.a(x, y, width, height, foreignAttributes);
  }

    /**
     * Rebuilds a page while visiting it. openCanvases holds the source canvases being visited,
     * canvases holds the rebuilt canvases that receive leaf nodes, and queue holds rebuilt roots
     * until the outermost canvas ends.
     */
    public static final class b extends com.aspose.h.f.SceneVisitor {
        com.aspose.h.f.t page;
        private Stack openCanvases = new Stack();
        private Stack canvases = new Stack();

        private com.aspose.ms.System.Collections.Queue queue = new com.aspose.ms.System.Collections.Queue();

        private com.aspose.h.f.SceneContainer a()
        {
            return (com.aspose.h.f.SceneContainer)canvases.peek();
        }

        @Override
        public final void visitPageStart(com.aspose.h.f.t page) {
            // The new page copies the size values b() and c() of the visited page, but none of its
            // content.
            this.page = new com.aspose.h.f.t(page.b(), page.c());
        }

        @Override
        public final void visitCanvasStart(com.aspose.h.f.SceneCanvas canvas)
		{
            this.openCanvases.push(canvas);

            h matrix = new h();

            com.aspose.e.e.StackingValue stacking = a.AUTO_STACKING;
            StackingCanvas resultCanvas = null;
            // Matrices of the open canvases are combined into one. Whenever a canvas has a
            // non-null e(), a new canvas is cut there, carrying the combined matrix and e().j(),
            // chained under the previous cut, and the combination starts again.
            for(Iterator iterator = openCanvases.iterator(); iterator.hasNext(); ) {
                StackingCanvas toVisit = (StackingCanvas)iterator.next();
                if (toVisit.a().e() != Constants.EN_AUTO)
                {
                    // The stacking value of the last ancestor whose value is not 9 is kept; a value of 9
                    // inherits the outer one.
                    stacking = toVisit.a();
                }

                if(toVisit.d() != null) {
                    matrix.a(toVisit.d(), 1);
                }

				if (toVisit.e() != null)
                {
                    StackingCanvas newCanvas = new StackingCanvas();
                    newCanvas.a(matrix.d());
                    newCanvas.a(toVisit.e().j());

                    if (resultCanvas != null)
                    {
                        resultCanvas.a(newCanvas);
                    }
                    resultCanvas = newCanvas;
                    matrix = new h();
                }
            }

            if (resultCanvas == null)
            {
                resultCanvas = new StackingCanvas();
            }
            // The matrix still combined after the last cut goes onto the final canvas, together
            // with the resolved stacking value.
            resultCanvas.a(matrix);
            resultCanvas.a(stacking);

			StackingCanvas result = resultCanvas;
            this.canvases.push(result);

            if (result.t() != null) {
                stacking = result.a();
                // When the canvas was nested, the topmost ancestor is queued, and it carries the
                // stacking value of the new canvas.
                result = a(result.t());
                result.a(stacking);
            }

            // One entry is queued for each canvas start.
            this.queue.enqueue(result);
        }

		private StackingCanvas a(com.aspose.h.f.SceneNode shape) {

			com.aspose.h.f.SceneNode result = shape;
			while (result.t() != null) {
				result = result.t();
			}
			return (StackingCanvas)result;
		}

		@Override
		public final void visitCanvasEnd(com.aspose.h.f.SceneCanvas canvas)
		{
			this.openCanvases.pop();
            this.canvases.pop();

            // Queued canvases are moved to the page only when the outermost canvas closes, and
            // those whose h() is 0 are skipped.
            if(openCanvases.size() == 0) {
                while(queue.size() != 0) {
                    StackingCanvas cv = (StackingCanvas)queue.dequeue();
                    if (cv.h() > 0) {
                        page.a(cv);
                    }
                }
            }
		}

		@Override
		public final void visitGlyphs(com.aspose.h.f.SceneGlyphRun glyphRun) {
			// Leaf nodes go to the rebuilt canvas on top, which matches the source canvas
			// currently open.
			a().a(glyphRun);
		}

		@Override
		public final void visitPathEnd(u path) {
			a().a(path);
		}

		@Override
		public final void visitImage(SceneImage image) {
			a().a(image);
		}

		@Override
		public final void visitFormFieldText(TextFormField formField) {
			a().a(formField);
		}

        @Override
        public final void visitFormFieldCheckbox(CheckBoxFormField formField) {
        	a().a(formField);
        }

        @Override
        public final void visitFormComboBox(com.aspose.h.f.ComboBoxFormField formField) {
        	a().a(formField);
        }

        @Override
        public final void visitFormFieldRadioButton(RadioButtonFormField formField) {
        	a().a(formField);
        }

        @Override
        public final void visitFormFieldButton(com.aspose.h.f.ButtonFormField formField) {
        	a().a(formField);
        }

        @Override
        public final boolean visitGroup(com.aspose.h.f.Group group) {
            a().a(group);
            return true;
        }
    }

    /**
     * Pairs a shape with its position before sorting, so comparator c can fall back to the
     * original order.
     */
    public static final class d {

        com.aspose.h.f.SceneNode shape;
        int index;

        public d(com.aspose.h.f.SceneNode shape, int index)
        {
            this.shape = shape;
            this.index = index;
        }
    }

    public static final class c implements Comparator {

    	@Override
    	public final int compare(Object x, Object y)
		{
            // A shape that is not a StackingCanvas yields null.
            StackingCanvas xCanvas = com.aspose.ms.lang.Operators.as(((d)x).shape, StackingCanvas.class);
            StackingCanvas yCanvas = com.aspose.ms.lang.Operators.as(((d)y).shape, StackingCanvas.class);

            // The order value is compared only when both shapes are StackingCanvas canvases; otherwise the
            // original indices decide.
            int xOrder = xCanvas != null && yCanvas != null ? (int)xCanvas.a().a() : ((d)x).index;
            int yOrder = xCanvas != null && yCanvas != null ? (int)yCanvas.a().a() : ((d)y).index;

            // Equal order values fall back to the indices. Example: two canvases both with order 0
            // at indices 3 and 1 put index 1 first.
            if (xOrder == yOrder)
            {
                xOrder = ((d)x).index;
                yOrder = ((d)y).index;
            }

            return Int32Extensions.compareTo(xOrder, yOrder);
		}
	}

    /**
     * Both colors start as e.d.bY(); the stacking value is set by the renderer when the canvas is
     * opened, or by visitor b when it is rebuilt.
     */
    public static class StackingCanvas extends com.aspose.h.f.SceneCanvas {

        private com.aspose.ms.System.Drawing.e fillColor = com.aspose.ms.System.Drawing.e.d.bY();
        private com.aspose.ms.System.Drawing.e strokeColor = com.aspose.ms.System.Drawing.e.d.bY();

        private com.aspose.e.e.StackingValue stacking;
        public final com.aspose.e.e.StackingValue a() {
    	    return stacking;
        }
        public final void a(com.aspose.e.e.StackingValue value) {
    	    this.stacking = value;
        }

    	public final com.aspose.ms.System.Drawing.e b() {
    		return this.fillColor;
    	}
    	/**
    	 * The field keeps the same object; the given color's a is called with fillColor instead of
    	 * replacing the field.
    	 */
    	public final void a(com.aspose.ms.System.Drawing.e color) {
    		color.a(fillColor);
    	}

    	/**
    	 * There is no stroke setter; the renderer's a(e, false) passes the object returned here to
    	 * the color's a.
    	 */
    	public final com.aspose.ms.System.Drawing.e c() {
    		return strokeColor;
    	}
    }
}
