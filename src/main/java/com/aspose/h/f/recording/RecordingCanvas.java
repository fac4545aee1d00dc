/*
 * Records metafile-style drawing calls as a retained scene tree of CanvasInfo groups instead of
 * rasterising them. The constructor builds rootGroup with one page group that maps the page bounds
 * onto the target size, and every shape, glyph run and image goes into whichever group is current.
 * Pen, brush, fill mode, transform and clip are read from the shared context.fontMetrics state
 * when each item is recorded. Between beginPath and endPath, line and curve calls collect into a
 * pending figure, and later paint or clip calls decide how the finished path is used. saveState
 * and restoreState nest and unnest groups through a stack, while clip changes open sibling groups
 * and apply the clip region lazily.
 */
package com.aspose.h.f.recording;

import aspose.pdf.html.HtmlWeb;

import com.aspose.h.geometry.RegionConverter;
import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.ArcBuilder;
import com.aspose.h.scene.ArcSegments;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.h.scene.CanvasInfo;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.ImageInfo2;
import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;
import com.aspose.h.scene.PointSequence;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

public final class RecordingCanvas extends GraphicsBase
{
  /**
   * Reference point of the previous text call, used to tell whether a new call repeats it.
   */
  private PointF lastPoint = PointF.EMPTY.copy();
  private MetafileContext context;
  /**
   * Path collected in path mode; set to null once it has been painted or turned into a clip.
   */
  private PathInfo currentPath;
  /**
   * True from beginPath until endPath, and routes line and curve calls into pathBuilder instead of
   * drawing them.
   */
  private boolean inPath;
  /**
   * Figure still being collected; null when no figure is pending, so the next call starts a new
   * one.
   */
  private PathBuilder pathBuilder;
  public CanvasInfo rootGroup;
  /**
   * Group that receives every new item; changed by saveState, restoreState and beginGroup.
   */
  private CanvasInfo currentGroup;
  /**
   * Holds the groups that were current when saveState ran, popped by restoreState.
   */
  private Stack stateStack = new Stack();

  public RecordingCanvas(PageSource pageSource, MetafileContext metafileContext, SizeF targetSize)
  {
    this.context = metafileContext;
    this.rootGroup = new CanvasInfo();
    CanvasInfo pageGroup = new CanvasInfo();
    this.rootGroup.add(pageGroup);
    this.currentGroup = pageGroup;
    RectangleF bounds = pageSource.getBounds().copy();
    // Example: bounds 200x100 and target 400x300 give scaleX 2 and scaleY 3; a zero bounds width
    // or height yields an infinite or NaN factor, since float division does not throw.
    float scaleX = targetSize.getWidth() / bounds.getWidth();
    float scaleY = targetSize.getHeight() / bounds.getHeight();
    this.currentGroup.setTransform(new Matrix2(scaleX, 0.0F, 0.0F, scaleY, 0.0F, 0.0F));
    // Moves the page bounds' origin to zero so content at bounds.getX(), bounds.getY() lands at
    // the target's corner.
    this.currentGroup.getTransform().translate(-bounds.getX(), -bounds.getY(), 0);
  }

  @Override
  final void syncViewport() {
    // The device size is copied into both the context and the font metrics so text layout and
    // drawing use the same viewport.
    SizeF size = this.context.device.getSize().copy();
    this.context.setViewportSize(size.copy());
    this.context.fontMetrics.setViewportSize(size.copy());
  }

  @Override
  final void showText(PointF point, String text) {
    drawText(point.copy(), text);
  }

  @Override
  final void showTextOutline(PointF point, String text) {
    drawText(point.copy(), text);
  }

  private void drawText(PointF point, String text) {
    // Bit 0x1 of the text alignment turns on position updating: each run starts at the stored text
    // position, and the position then moves past the run.
    boolean updatePosition = (this.context.fontMetrics.getTextAlign() & 0x1) != 0;
    // with position updating on, a new reference point is replaced by the current position
    if ((updatePosition) && (PointF.notEquals(point, this.lastPoint)))
      this.context.textPosition.copyTo(point);
    // The point actually used is remembered, so a later call with the same point is not
    // redirected.
    point.copyTo(this.lastPoint);
    FontMetrics2 state = this.context.fontMetrics;
    SizeF textSize = state.measureText(text).copy();
    GlyphRun glyphRun = new GlyphRun(state.getFont(), state.getFontSize(), state.getTextColor(), point.copy(), text, textSize.copy(), state.getTextFlags());

    PointF[] origins = HtmlWeb.createArrayWithInitialization(PointF.class, 1);
    point.copyTo(origins[0]);
    // layoutText receives the origin in a one-element array and may move it; the glyph run's
    // origin is taken back from that array afterwards.
    glyphRun.setLayout(state.layoutText(origins, textSize.copy(), glyphRun.getFont()));
    glyphRun.setOrigin(origins[0].copy());
    GlyphRun backgroundRun = glyphRun;
    RecordingCanvas canvas = this;

    RectangleF backgroundBounds = new RectangleF(backgroundRun.getOrigin().copy(), backgroundRun.getSize().copy());
    PathInfo backgroundPath = PathInfo.create(backgroundBounds.copy());
    backgroundPath.setBrush(new SolidBrushValue(canvas.context.fontMetrics.getBackgroundColor()));
    backgroundPath.setTransform(backgroundRun.getTransform().copy());
    // The background rectangle gets the run's transform and is shifted up by the font ascent.
    backgroundPath.getTransform().translate(0.0F, -backgroundRun.getFont().getAscent(), 0);
    // Added before the glyph run, so the run follows its background in the group; only in opaque
    // background mode (2), as GDI draws it.
    if (state.getBackgroundMode() == 2) canvas.currentGroup.add(backgroundPath);

    this.currentGroup.add(glyphRun);
    // Example: text at (10, 20) measuring 50 wide moves the text position to (60, 20).
    if (updatePosition) this.context.updateTextPosition(new PointF(point.getX() + textSize.getWidth(), point.getY()));
  }

  @Override
  final void fillPathWithPaint(PointF point, ColorValue color) {
    // A zero-length path from the point to itself, stroked in the given colour with no brush.
    PathInfo path = PathInfo.create(point.copy(), point.copy());
    path.setPen(new PenValue(color));
    appendShape(path, new PenValue(color), null);
  }

  @Override
  final void lineTo(PointF point) {
    // In path mode the segment starts at the context's text position and joins the pending figure
    // without being committed.
    if (this.inPath) {
      ensurePath();
      PointF[] points = HtmlWeb.createArrayWithInitialization(PointF.class, 2);
      this.context.textPosition.copyTo(points[0]);
      point.copyTo(points[1]);
      this.pathBuilder.addLines(points);
      return;
    }
    // Outside path mode the same segment is recorded at once as a stroked, unfilled line.
    appendFigure(PathInfo.create(this.context.textPosition.copy(), point.copy()), true, false);
  }

  @Override
  final void drawRectangle(RectangleF rect) {
    appendFigure(PathInfo.create(rect.copy()), true, true);
  }

  @Override
  final void fillRectangle(RectangleF rect) {
    appendFigure(PathInfo.create(rect.copy()), false, true);
  }

  @Override
  final void fillBackgroundRectangle(RectangleF rect) {
    // The extra flag makes appendFigure swap the state brush for a solid brush of the background
    // colour.
    appendFigure(PathInfo.create(rect.copy()), false, true, true);
  }

  @Override
  final void drawShapes(MetafileRecord record, PenValue pen, BrushValue brush) {
    PathInfo path = new PathInfo();
    for (int i = 0; i < record.items.size(); i++) {
      // Each rectangle in the record becomes its own figure of one path, painted with the pen and
      // brush passed in rather than the state's.
      path.addFigure(PathBuilder.fromRectangle(record.items.get_Item(i).copy()));
    }
    appendShape(path, pen, brush);
  }

  @Override
  final void drawLines(PointF[] points) {
    // Empty point arrays record nothing.
    if (points.length > 0)
      if (this.inPath) {
        ensurePath();
        // Points are appended to the open figure and stay pending, so consecutive calls extend the
        // same figure until something commits it.
        this.pathBuilder.addLines(points);
      }
      else {
        appendFigure(HtmlWeb.createPoly(points, false), true, false);
      }
  }

  @Override
  final void drawCurves(PointF[] points)
  {
    if (points.length > 0)
      if (this.inPath) {
        ensurePath();
        this.pathBuilder.addBeziers(points);
      }
      else {
        appendFigure(HtmlWeb.createBezier(points), true, false);
      }
  }

  @Override
  final void drawPolylines(PointF[][] polylines)
  {
    if (polylines.length >= 0)
      if (this.inPath) {
        // Each polyline is committed as a separate open figure, so polylines are not joined to
        // each other.
        for (PointF[] polyline : polylines) {
          ensurePath();
          this.pathBuilder.addLines(polyline);
          commitPendingPath(false);
        }
      }
      else
        appendFigure(HtmlWeb.createPolyPoly(polylines, false), true, false);
  }

  @Override
  final void fillPolygon(PointF[] points)
  {
    if (points.length > 0) {
      if (this.inPath) {
        ensurePath();
        this.pathBuilder.addLines(points);
        // Committed closed, so the polygon forms a figure of its own inside the current path.
        commitPendingPath(true);
      }
      else {
        appendFigure(HtmlWeb.createPoly(points, true), true, true);
      }
    }
  }

  @Override
  final void fillPolyPolygons(PointF[][] polygons)
  {
    if (polygons.length > 0)
      if (this.inPath) {
        for (PointF[] polygon : polygons) {
          ensurePath();
          this.pathBuilder.addLines(polygon);
          // Each polygon becomes its own closed figure of the current path.
          commitPendingPath(true);
        }
      }
      else
        appendFigure(HtmlWeb.createPolyPoly(polygons, true), true, true);
  }

  @Override
  final void drawArcSegment(RectangleF rect, PointF start, PointF end)
  {
    RectangleF bounds = rect.copy();
    PointF startPoint = start.copy();
    PointF endPoint = end.copy();
    PathInfo path = new PathInfo();
    PathBuilder figure = new PathBuilder();
    path.addFigure(figure);
    figure.addSegment(new ArcBuilder().buildArc(bounds.copy(), startPoint.copy(), endPoint.copy()));
    // An arc is stroked only, never filled.
    appendFigure(path, true, false);
  }

  @Override
  final void drawEllipse(RectangleF rect) {
    appendFigure(HtmlWeb.createEllipse(rect.copy()), true, true);
  }

  @Override
  final void fillPieSegment(RectangleF rect, PointF start, PointF end) {
    RectangleF bounds = rect.copy();
    PointF startPoint = start.copy();
    PointF endPoint = end.copy();
    PathInfo path = new PathInfo();
    PathBuilder figure = new PathBuilder();
    path.addFigure(figure);
    new ArcBuilder();
    ArcSegments arc = ArcBuilder.createArc(bounds.copy(), startPoint.copy(), endPoint.copy(), 1);
    figure.addSegment(arc);
    // lines to the centre and back to the start of the arc
    PointSequence lines = new PointSequence();
    lines.getPoints().addItem(arc.getCenter().copy());
    lines.getPoints().addItem(arc.getStartPoint().copy());
    figure.addSegment(lines);
    appendFigure(path, true, true);
  }

  @Override
  final void drawChordSegment(RectangleF rect, PointF start, PointF end) {
    RectangleF bounds = rect.copy();
    PointF startPoint = start.copy();
    PointF endPoint = end.copy();
    PathInfo path = new PathInfo();
    PathBuilder figure = new PathBuilder();
    path.addFigure(figure);
    new ArcBuilder();
    ArcSegments arc = ArcBuilder.createArc(bounds.copy(), startPoint.copy(), endPoint.copy(), 1);
    figure.addSegment(arc);
    // One line from the arc's end back to its start closes the shape as a chord.
    PointSequence closingLine = new PointSequence();
    closingLine.getPoints().addItem(arc.getStartPoint().copy());
    figure.addSegment(closingLine);
    appendFigure(path, true, true);
  }

  @Override
  final void drawRoundedRectangle(RectangleF rect, SizeF cornerSize)
  {
    RectangleF bounds = rect.copy();
    SizeF corner = cornerSize.copy();
    PathInfo path = new PathInfo();
    PathBuilder figure = new PathBuilder();
    path.addFigure(figure);
    // cornerSize is the full size of each corner ellipse, so the radii are half of it. Example: a
    // 100x50 rect at the origin with corner 20x10 gives radius 10x5, a top edge from (10, 0) to
    // (90, 0), then an arc inside the box (80, 0, 20, 10) ending at (100, 5).
    SizeF radius = new SizeF(corner.getWidth() / 2.0F, corner.getHeight() / 2.0F);
    PointSequence topEdge = new PointSequence();
    // The outline runs clockwise: top edge, top-right arc, right edge, bottom-right arc, bottom
    // edge, bottom-left arc, left edge, top-left arc. It ends where the top edge began.
    topEdge.getPoints().addItem(new PointF(bounds.getLeft() + radius.getWidth(), bounds.getTop()));
    topEdge.getPoints().addItem(new PointF(bounds.getRight() - radius.getWidth(), bounds.getTop()));
    figure.addSegment(topEdge);
    ArcBuilder arcBuilder = new ArcBuilder();
    figure.addSegment(arcBuilder.buildArc(new RectangleF(bounds.getRight() - corner.getWidth(), bounds.getTop(), corner.getWidth(), corner.getHeight()), new PointF(bounds.getRight() - radius.getWidth(), bounds.getTop()), new PointF(bounds.getRight(), bounds.getTop() + radius.getHeight())));
    PointSequence rightEdge = new PointSequence();
    rightEdge.getPoints().addItem(new PointF(bounds.getRight(), bounds.getBottom() - radius.getHeight()));
    figure.addSegment(rightEdge);
    figure.addSegment(arcBuilder.buildArc(new RectangleF(bounds.getRight() - corner.getWidth(), bounds.getBottom() - corner.getHeight(), corner.getWidth(), corner.getHeight()), new PointF(bounds.getRight(), bounds.getBottom() - radius.getHeight()), new PointF(bounds.getRight() - radius.getWidth(), bounds.getBottom())));
    PointSequence bottomEdge = new PointSequence();
    bottomEdge.getPoints().addItem(new PointF(bounds.getLeft() + radius.getWidth(), bounds.getBottom()));
    figure.addSegment(bottomEdge);
    figure.addSegment(arcBuilder.buildArc(new RectangleF(bounds.getLeft(), bounds.getBottom() - corner.getHeight(), corner.getWidth(), corner.getHeight()), new PointF(bounds.getLeft() + radius.getWidth(), bounds.getBottom()), new PointF(bounds.getLeft(), bounds.getBottom() - radius.getHeight())));
    PointSequence leftEdge = new PointSequence();
    leftEdge.getPoints().addItem(new PointF(bounds.getLeft(), bounds.getTop() + radius.getHeight()));
    figure.addSegment(leftEdge);
    figure.addSegment(arcBuilder.buildArc(new RectangleF(bounds.getLeft(), bounds.getTop(), corner.getWidth(), corner.getHeight()), new PointF(bounds.getLeft(), bounds.getTop() + radius.getHeight()), new PointF(bounds.getLeft() + radius.getWidth(), bounds.getTop())));
    appendFigure(path, true, true);
  }

  @Override
  final void drawImage(RectangleF rect, byte[] imageData) {
    // Each image gets its own group, so its transform stays apart from the current group's items.
    CanvasInfo imageGroup = new CanvasInfo();
    PointF location = new PointF(rect.getLeft(), rect.getTop());
    SizeF size = new SizeF(rect.getWidth(), rect.getHeight());
    imageGroup.add(new ImageInfo2(location.copy(), size.copy(), imageData));
    imageGroup.setTransform(this.context.fontMetrics.getTransform().copy());
    this.currentGroup.add(imageGroup);
  }

  @Override
  final void drawTransformedImage(RectangleF rect, Matrix2 matrix, byte[] imageData) {
    CanvasInfo imageGroup = new CanvasInfo();
    PointF location = new PointF(rect.getLeft(), rect.getTop());
    SizeF size = new SizeF(rect.getWidth(), rect.getHeight());
    imageGroup.add(new ImageInfo2(location.copy(), size.copy(), imageData));
    imageGroup.setTransform(this.context.fontMetrics.getTransform().copy());
    // The state transform is combined with the image's own matrix on that group only.
    imageGroup.getTransform().multiply(matrix, 0);
    this.currentGroup.add(imageGroup);
  }

  private void appendFigure(PathInfo path, boolean stroke, boolean fill) {
    appendFigure(path, stroke, fill, false);
  }

  private void appendFigure(PathInfo path, boolean stroke, boolean fill, boolean fillWithBackground) {
    FontMetrics2 state = this.context.fontMetrics;
    // The stroke and fill flags decide whether the state pen and brush are used at all. A null pen
    // or brush from the state simply leaves that part out.
    PenValue pen = (stroke) ? state.getPen() : null;
    BrushValue brush = (fill) ? state.getBrush() : null;
    // The background colour only replaces an existing fill brush; with no state brush the figure
    // stays unfilled.
    if ((fillWithBackground) && (brush != null)) brush = new SolidBrushValue(state.getBackgroundColor());
    appendShape(path, pen, brush);
  }

  private void appendShape(PathInfo path, PenValue pen, BrushValue brush) {
    // With neither pen nor brush there is nothing to paint, so the path is dropped and not added
    // to the group.
    if ((pen == null) && (brush == null)) return;
    path.setPen(pen);
    path.setBrush(brush);
    FontMetrics2 state = this.context.fontMetrics;
    path.setFillMode(MetafileContext.toFontFlags(state.getPolyFillMode()));
    // The transform is copied when the shape is recorded, so later transform changes do not affect
    // shapes already recorded.
    path.setTransform(state.getTransform().copy());
    this.currentGroup.add(path);
  }

  @Override
  final void flushPendingState() {
    // Only a path still being collected is updated; paths already appended keep the fill mode they
    // were recorded with.
    if (this.inPath)
      this.currentPath.setFillMode(MetafileContext.toFontFlags(this.context.fontMetrics.getPolyFillMode()));
  }

  private void ensurePath() {
    if (this.pathBuilder == null) this.pathBuilder = new PathBuilder();
  }

  @Override
  final void closePath() {
    commitPendingPath(true);
  }

  @Override
  final void beginPath() {
    this.inPath = true;
    this.currentPath = new PathInfo();
  }

  @Override
  final void endPath() {
    // An open figure still pending is committed unclosed before the path's transform is set and
    // path mode ends. The path stays in currentPath until a paint or clip call uses it.
    commitPendingPath(false);
    commitPath();
    this.inPath = false;
  }

  @Override
  final void flushPath() {
    commitPath();
  }

  private void commitPath() {
    // Only the first of commitPath's calls for a path stamps the transform; later calls keep it.
    if ((this.inPath) && (this.currentPath.getTransform() == null))
      this.currentPath.setTransform(this.context.fontMetrics.getTransform().copy());
  }

  @Override
  public final void commitPendingPath(boolean closed)
  {
    // Nothing pending means nothing to commit, so repeated calls are harmless. When a figure is
    // pending, currentPath is expected to be set.
    if (this.pathBuilder == null) return;
    this.pathBuilder.setClosed(closed);
    this.currentPath.addFigure(this.pathBuilder);
    // Clearing the builder makes the next line or curve call start a fresh figure.
    this.pathBuilder = null;
  }

  @Override
  final void setFillBrush() {
    BrushValue brush = this.context.fontMetrics.getBrush();
    // Without a current path or a state brush the call does nothing, and the pending figure stays
    // uncommitted.
    if ((this.currentPath == null) || (brush == null)) return;
    commitPendingPath(true);
    this.currentPath.setBrush(brush);
    // The path is handed to the group and cleared, so a second paint call for the same path does
    // nothing.
    appendCurrentPath();
  }

  @Override
  final void setStrokePen() {
    PenValue pen = this.context.fontMetrics.getPen();
    // Stroking commits the pending figure open, whereas filling closes it.
    if ((this.currentPath == null) || (pen == null)) return;
    commitPendingPath(false);
    this.currentPath.setPen(pen);
    appendCurrentPath();
  }

  @Override
  final void setFillAndStrokePaint() { BrushValue brush = this.context.fontMetrics.getBrush();
    PenValue pen = this.context.fontMetrics.getPen();
    // Returns only when both paints are missing; otherwise a missing one is set as null on the
    // path.
    if ((this.currentPath == null) || ((brush == null) && (pen == null))) return;
    commitPendingPath(false);
    this.currentPath.setBrush(brush);
    this.currentPath.setPen(pen);
    appendCurrentPath();
  }

  private void appendCurrentPath() {
    this.currentGroup.add(this.currentPath);
    this.currentPath = null;
  }

  @Override
  final void closeAndAppendPath() {
    if (this.currentPath == null) return;
    commitPendingPath(true);
    // The path is used as the current group's clip rather than drawn.
    appendClippedPath(this.currentPath);
    this.currentPath = null;
  }

  @Override
  final void saveState() {
    // The old group is pushed and a new child becomes current, so everything drawn until
    // restoreState nests inside it.
    this.stateStack.push(this.currentGroup);
    CanvasInfo group = new CanvasInfo();
    this.currentGroup.add(group);
    this.currentGroup = group;
  }

  @Override
  final void excludeClip(RectangleF rect) {
    // A new group is started first. The changed region is not put on it here;
    // flushPendingStateIfNeeded writes it to the current group when the next group starts or the
    // state is restored.
    beginGroup();
    this.context.fontMetrics.getClip().exclude(rect.copy());
  }

  @Override
  final void intersectClip(RectangleF rect) {
    beginGroup();
    this.context.fontMetrics.getClip().intersect(rect.copy());
  }

  @Override
  final void beginGroup() {
    // Any pending clip is written to the group being left before the new one replaces it.
    flushPendingStateIfNeeded();
    RecordingCanvas canvas = this;
    CanvasInfo group = new CanvasInfo();
    CanvasGroup parent = canvas.currentGroup.getParent();
    // The new group is given the current group's transform object itself; no copy is made here.
    group.setTransform(canvas.currentGroup.getTransform());
    // The new group is a sibling of the current one; if the current group has no parent, the new
    // group is not attached to the tree.
    if (parent != null) parent.add(group);
    canvas.currentGroup = group;
  }

  @Override
  final void restoreState() { flushPendingStateIfNeeded();
    // Pops back to the group saved by the matching saveState, discarding any sibling groups opened
    // since as the current target.
    this.currentGroup = ((CanvasInfo)this.stateStack.pop());
  }

  // bakes the path's transform into its points and makes it the clip of the current group
  private void appendClippedPath(PathInfo path) {
    if (path.getTransform() != null) {
      // The transform is applied to the points and then cleared, so it is not applied a second
      // time through the group.
      path.transform(path.getTransform());
      path.setTransform((Matrix2) null);
    }

    // Any clip the group already had is replaced.
    this.currentGroup.setClip(path);
  }

  private void flushPendingStateIfNeeded()
  {
    FontMetrics2 state = this.context.fontMetrics;
    // Applied only when the state has a clip and the group has none or an empty one; a group with
    // a non-empty clip keeps its own.
    if ((state.hasClip()) && ((this.currentGroup.getClip() == null) || (this.currentGroup.getClip().getFigureCount() == 0))) {
      appendClippedPath(RegionConverter.toPath(state.getClip()));
    }
  }
}
