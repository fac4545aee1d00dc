/*
 * Loads a metafile from a stream or file into an array of records and plays them onto a
 * Graphics2D. load chooses the logical frame from the placeable header, else from the extended
 * header, else by playing the records against a screen-sized frame and measuring what they draw;
 * it also sets unitsPerInch and screenDpi, whose ratio scales every playback. for__3 and do__10
 * play all records in one call. do__8, do__9 and if__4 play records one at a time, must run in
 * that order and share playContext and savedTransform. createRendering draws into an ARGB image
 * sized from the new_ rectangle.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class gg
  extends en
{
  private gg()
  {
    this.records = null;
  }
  
  public boolean do__3()
  {
    return true;
  }
  
  public boolean byte_()
  {
    return this.placeableHeader != null;
  }
  
  public gg(InputStream stream)
    throws et
  {
    this();
    load(stream);
  }
  
  public gg(String fileName)
    throws et, FileNotFoundException
  {
    this();
    InputStream stream = new FileInputStream(fileName);
    try {
      load(stream);
    }
    finally {
      // A close failure is swallowed so that it cannot mask an exception from load.
      try { stream.close(); } catch (IOException ex) {}
    }
  }
  
  private void load(InputStream stream)
    throws et
  {
    gy emfs_file = new gy();
    emfs_file.do__2(stream);
    this.header = emfs_file.new_;
    this.placeableHeader = emfs_file.for_;
    this.extendedHeader = emfs_file.int_;
    Dimension screenSize = null;
    // Without a display, the fallback is 96 dpi and a 1024x768 screen; both are used later for
    // scaling and measuring.
    try { this.screenDpi = Toolkit.getDefaultToolkit().getScreenResolution();
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    }
    catch (HeadlessException ex) {
      this.screenDpi = 96.0F;
      screenSize = new Dimension(1024, 768);
    }
    // Screen dpi is the default, and a header below can override it.
    this.unitsPerInch = this.screenDpi;
    if (this.placeableHeader != null) {
      this.bounds = this.placeableHeader.bounds;
      this.unitsPerInch = this.placeableHeader.inch;
    }
    else if (this.extendedHeader != null) {
      // Logical units per inch for the header's mapping mode
      switch (this.extendedHeader.do__2) {
      case 2: 
        this.unitsPerInch = 254.0F;
        break;
      case 3:
      case 7:
      case 8: 
        this.unitsPerInch = 2540.0F;
        break;
      case 4: 
        this.unitsPerInch = 100.0F;
        break;
      case 5: 
        this.unitsPerInch = 1000.0F;
        break;
      case 6: 
        this.unitsPerInch = 1440.0F;
        break;
      default: 
        this.unitsPerInch = this.screenDpi;
      }
      // The frame starts at the origin; negative extents in the header are made positive.
      this.bounds = new Rectangle(0, 0, Math.abs(this.extendedHeader.if__2), Math.abs(this.extendedHeader.for_));
    }
    ArrayList list = new ArrayList();
    ha emsRecord = null;
    // Reading stops at the first null record, so the array holds every record up to the end of the
    // stream.
    do {
      emsRecord = emfs_file.do__4();
      if (emsRecord != null) {
        list.add(emsRecord);
      }
    } while (emsRecord != null);
    this.records = new ha[list.size()];
    list.toArray(this.records);
    if (this.bounds == null) {
      // No header bounds: measure the drawing against a screen-sized frame
      this.bounds = new Rectangle(screenSize.width, screenSize.height);
      // The records are played using this.bounds, so the screen-sized frame must be set first.
      // A failing record ends the load with its error; new_() would turn it into null.
      Rectangle b = measureBounds();
      this.new_ = new Rectangle2D.Float(b.x, b.y, b.width, b.height);
      // Converts the measured pixel rectangle back to logical units. Example: a width of 960 at 96
      // dpi with 1440 units per inch gives 960 / 96 * 1440 = 14400.
      this.bounds = new Rectangle(Math.round(this.new_.x / this.screenDpi * this.unitsPerInch), Math.round(this.new_.y / this.screenDpi * this.unitsPerInch), Math.round(this.new_.width / this.screenDpi * this.unitsPerInch), Math.round(this.new_.height / this.screenDpi * this.unitsPerInch));
    }
    else {
      // Converts the logical bounds into screen pixels. Example: a width of 14400 at 1440 units
      // per inch and 96 dpi gives 960.
      this.new_ = new Rectangle2D.Float(this.bounds.x / this.unitsPerInch * this.screenDpi, this.bounds.y / this.unitsPerInch * this.screenDpi, this.bounds.width / this.unitsPerInch * this.screenDpi, this.bounds.height / this.unitsPerInch * this.screenDpi);
    }
  }
  
  public int if__3()
  {
    if (this.records == null) {
      return 0;
    }
    return this.records.length;
  }
  
  public em do__4(int index)
  {
    // Only indices at or above the record count raise ArgumentException here.
    if (index >= if__3()) {
      throw new com.aspose.ms.System.ArgumentException("index out of range");
    }
    return this.records[index];
  }
  
  public float for__2()
  {
    return const_();
  }
  
  public float int_()
  {
    return const_();
  }
  
  public float getWidth()
  {
    return (float)this.bounds.getWidth();
  }
  
  public float getHeight()
  {
    return (float)this.bounds.getHeight();
  }
  
  public float getMinX()
  {
    return (float)this.bounds.getMinX();
  }
  
  public float getMinY()
  {
    return (float)this.bounds.getMinY();
  }
  
  /**
   * Failures in measuring are reported as null.
   */
  public Rectangle new_()
  {
    try
    {
      return measureBounds();
    }
    catch (et ex) {}
    
    return null;
  }
  
  private Rectangle measureBounds()
    throws et
  {
    if (this.cachedBounds == null) {
      // Measure the drawn area once and cache it
      er recorder = new er();
      for__3(recorder);
      Rectangle2D r = recorder.do__6();
      // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest integer.
      this.cachedBounds = new Rectangle((int)(r.getX() + 0.5D), (int)(r.getY() + 0.5D), (int)(r.getWidth() + 0.5D), (int)(r.getHeight() + 0.5D));
    }
    
    // A clone is returned so that callers cannot alter the cached rectangle.
    return (Rectangle)this.cachedBounds.clone();
  }
  
  public Rectangle catch_()
  {
    return this.bounds == null ? null : (Rectangle)this.bounds.clone();
  }
  
  public float class_()
  {
    return this.screenDpi;
  }
  
  public float const_()
  {
    return this.unitsPerInch;
  }
  
  /**
   * Starts step-by-step playback. Later calls to do__9 use the context built here, and if__4 must
   * follow to close the context and restore the saved transform.
   */
  public void do__8(Graphics2D g)
  {
    this.savedTransform = g.getTransform();
    // Scaling by screenDpi / unitsPerInch maps logical units to pixels; pre-concatenating keeps
    // any transform already set on g applied after that scaling.
    AffineTransform transform = AffineTransform.getScaleInstance(this.screenDpi / this.unitsPerInch, this.screenDpi / this.unitsPerInch);
    if (this.savedTransform != null) {
      transform.preConcatenate(this.savedTransform);
    }
    g.setTransform(transform);
    this.playContext = new as(g);
    this.playContext.float_.default_ = 8;
    this.playContext.float_.implements_ = ((Rectangle)this.bounds.clone());
    this.playContext.float_.transient_ = ((Rectangle)this.playContext.float_.implements_.clone());
    this.playContext.while_.ensureCapacity(this.header.numberOfObjects);
    this.playContext.continue_ = true;
    this.playContext.private_ = new Dimension(1024, 768);
    // Converts the 1024x768 size using 25.4 mm per inch. Example: at 96 units per inch the width
    // is 1024 / 96 * 25.4 ≈ 270.9, which rounds to 271.
    this.playContext.abstract_ = new Dimension((int)(this.playContext.private_.width / this.unitsPerInch * 25.4D + 0.5D), (int)(this.playContext.private_.height / this.unitsPerInch * 25.4D + 0.5D));
    // Logical units per pixel. For example, 1440 / 96 = 15.
    this.playContext.package_ = (this.unitsPerInch / this.screenDpi);
  }
  
  public void if__4(Graphics2D g)
  {
    this.playContext.do__2();
    if (this.savedTransform != null) {
      g.setTransform(this.savedTransform);
    }
  }
  
  /**
   * Plays one record on the context that do__8 created. On failure the context is closed before
   * the error is rethrown as an InvalidOperationException.
   */
  public void do__9(int index, em emsRecord, Graphics2D g)
  {
    ha rmfRecord = (ha)emsRecord;
    try {
      rmfRecord.do__7(this.playContext, this, 0);
    }
    catch (et ex) {
      this.playContext.do__2();
      throw new com.aspose.ms.System.InvalidOperationException("Error playing metafile", new et("Error rendering record type " + index, ex));
    }
  }
  
  public void for__3(Graphics2D g)
    throws et
  {
    // The caller's transform is restored in finally, so g keeps its transform after playback even
    // when playback fails.
    AffineTransform savedTransform = g.getTransform();
    AffineTransform transform = AffineTransform.getScaleInstance(this.screenDpi / this.unitsPerInch, this.screenDpi / this.unitsPerInch);
    if (savedTransform != null) {
      transform.preConcatenate(savedTransform);
    }
    g.setTransform(transform);
    try {
      playRecords(g);
    }
    finally {
      g.setTransform(savedTransform);
    }
  }
  
  /**
   * Builds a fresh context with the same settings that do__8 uses and plays every record in order.
   * The context is closed on success and on failure, and a failure message carries the failing
   * record number.
   */
  private void playRecords(Graphics2D g)
    throws et
  {
    as context = new as(g);
    context.float_.default_ = 8;
    context.float_.implements_ = ((Rectangle)this.bounds.clone());
    context.float_.transient_ = ((Rectangle)context.float_.implements_.clone());
    context.while_.ensureCapacity(this.header.numberOfObjects);
    context.continue_ = true;
    context.private_ = new Dimension(1024, 768);
    context.abstract_ = new Dimension((int)(context.private_.width / this.unitsPerInch * 25.4D + 0.5D), (int)(context.private_.height / this.unitsPerInch * 25.4D + 0.5D));
    context.package_ = (this.unitsPerInch / this.screenDpi);
    int totalNumber = this.records.length;
    int recordNumber = 0;
    try { for (recordNumber = 0; recordNumber < totalNumber; recordNumber++) {
        this.records[recordNumber].do__7(context, this, recordNumber);
      }
    }
    catch (et ex) {
      context.do__2();
      throw new et("Error playing metafile", new et("Error rendering record number " + recordNumber, ex));
    }
    
    context.do__2();
  }
  
  public void do__10(Graphics2D g, AffineTransform baseTransform)
    throws et
  {
    // With a base transform, it is appended to the current one, so it acts on coordinates before
    // the caller's transform. The caller's transform is set back afterwards.
    if (baseTransform == null)
    {
      for__3(g);
    }
    else {
      AffineTransform saveTransform = g.getTransform();
      AffineTransform transform;
      if (saveTransform == null) transform = new AffineTransform(); else
        transform = (AffineTransform)saveTransform.clone();
      transform.concatenate(baseTransform);
      g.setTransform(transform);
      
      for__3(g);
      g.setTransform(saveTransform);
    }
  }
  
  public RenderedImage createRendering(RenderContext rc)
  {
    Rectangle r;
    AffineTransform transform = rc.getTransform();
    // clip starts as null, so without a transform the image size comes from new_, and with a
    // transform it comes from new_ mapped through that transform.
    Shape clip = null;
    
    if (transform == null) {
      if (clip != null) {
        r = clip.getBounds();
      } else
        r = new_.getBounds();
    } else {
      if (clip == null)
      {
        clip = new_;
      }
      clip = transform.createTransformedShape(clip);
      r = clip.getBounds();
    }
    
    // Type 2 is BufferedImage.TYPE_INT_ARGB, which keeps the areas that receive no drawing
    // transparent.
    BufferedImage bi = new BufferedImage(r.width, r.height, 2);
    
    Graphics2D g2d = bi.createGraphics();
    
    // Hints from int_ go in first; the render context's hints added afterwards replace any keys
    // that are the same.
    RenderingHints hints = new RenderingHints(new HashMap());
    if (this.int_ != null) {
      hints.add(this.int_);
    }
    RenderingHints parentHints = rc.getRenderingHints();
    if (parentHints != null) {
      hints.add(parentHints);
    }
    g2d.addRenderingHints(hints);
    
    RenderedImage img = new ew(bi, -r.x, -r.y, parentHints);
    
    try
    {
      if (transform == null) {
        transform = AffineTransform.getTranslateInstance(r.x, r.y);
      } else {
        transform.preConcatenate(AffineTransform.getTranslateInstance(r.x, r.y));
      }
      
      Color background = char_;
      
      // A background fills new_ only when it has some opacity.
      if ((background != null) && (background.getAlpha() > 0))
      {
        g2d.setPaint(background);
        g2d.fill(new_);
      }
      
      do__10(g2d, transform);
      
      return img;
    }
    catch (et ex) {}
    
    return null;
  }
  
  public eq[] try_()
  {
    ArrayList list = new ArrayList();
    for (int i = 0; i < this.records.length; i++) {
      // Only fy records whose if__2 equals 15 are collected, each paired with its index in the
      // record array.
      if (((this.records[i] instanceof fy)) && (((fy)this.records[i]).if__2 == 15))
      {
        list.add(new eq(this, i));
      }
    }
    eq[] textInfo = new eq[list.size()];
    list.toArray(textInfo);
    return textInfo;
  }
  
  public gi final_()
  {
    return this.header;
  }
  
  void case_()
  {
    ArrayList list = new ArrayList();
    // Each listed record type adds one of its fields to the list through do__15. Other records are
    // skipped, and the result replaces else_.
    for (int i = 0; i < this.records.length; i++) {
      if ((this.records[i] instanceof fh)) {
        do__15(list, ((fh)this.records[i]).int_);
      } else if ((this.records[i] instanceof fp)) {
        do__15(list, ((fp)this.records[i]).for_);
      } else if ((this.records[i] instanceof ft)) {
        do__15(list, ((ft)this.records[i]).for_);
      } else if ((this.records[i] instanceof fv)) {
        do__15(list, ((fv)this.records[i]).int_);
      } else if ((this.records[i] instanceof hp)) {
        do__15(list, ((hp)this.records[i]).B);
      } else if ((this.records[i] instanceof id)) {
        do__15(list, ((id)this.records[i]).int_);
      } else if ((this.records[i] instanceof ie)) {
        do__15(list, ((ie)this.records[i]).A);
      }
    }
    iv[] array = new iv[list.size()];
    list.toArray(array);
    this.else_ = array;
  }
  
  gi header = null;
  WmfPlaceableHeader placeableHeader = null;
  fl extendedHeader = null;
  Rectangle bounds = null;
  /**
   * Set on the first measureBounds call and reused after it.
   */
  Rectangle cachedBounds = null;
  ha[] records;
  /**
   * Logical units per inch. Together with screenDpi it sets the playback scale, so both must be
   * set before any playback.
   */
  float unitsPerInch = 0.0F;
  float screenDpi = 0.0F;
  private as playContext;
  
  Dimension pageSize;
  private AffineTransform savedTransform;
}
