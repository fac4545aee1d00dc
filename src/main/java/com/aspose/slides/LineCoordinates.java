/*
 * Holds the two end points of a line as x1, y1, x2, y2. They are loaded from and saved to ODF
 * element attributes in the SVG-compatible namespace. NaN stands for a coordinate not yet set:
 * both constructors start all four at NaN, and load falls back to it. The getters and setters give
 * direct access to the four values.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;

class LineCoordinates {
   protected double x1;
   protected double y1;
   protected double x2;
   protected double y2;
   private String namespace;

   public LineCoordinates(OdfElement attrSet) {
      this.x1 = Double.NaN;
      this.y1 = Double.NaN;
      this.x2 = Double.NaN;
      this.y2 = Double.NaN;
      // This one namespace is used for every attribute read by load and written by save.
      this.namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
      if(attrSet != null) {
         // A null element leaves all four coordinates at NaN.
         this.load(attrSet);
      }

   }

   public LineCoordinates() {
      this.x1 = Double.NaN;
      this.y1 = Double.NaN;
      this.x2 = Double.NaN;
      this.y2 = Double.NaN;
      this.namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
   }

   void load(OdfElement attrSet) {
      if(attrSet != null) {
         // Each read passes NaN as the third argument, matching the unset marker the constructors
         // use.
         this.x1 = attrSet.for_("x1", this.namespace, Double.NaN);
         this.y1 = attrSet.for_("y1", this.namespace, Double.NaN);
         this.x2 = attrSet.for_("x2", this.namespace, Double.NaN);
         this.y2 = attrSet.for_("y2", this.namespace, Double.NaN);
      } else {
         // A null element resets all four values, so earlier coordinates do not survive a reload.
         this.x1 = this.y1 = this.x2 = this.y2 = Double.NaN;
      }

   }

   // Writes the coordinates only when all four are set.
   void save(OdfElement attrSet) {
      // All four checks must pass together, so the attributes are written either as a full set or
      // not at all.
      if(!DoubleExtensions.for_(this.x1) && !DoubleExtensions.for_(this.y1) && !DoubleExtensions.for_(this.x2) && !DoubleExtensions.for_(this.y2)) {
         attrSet.int__2("x1", this.namespace, this.x1);
         attrSet.int__2("y1", this.namespace, this.y1);
         attrSet.int__2("x2", this.namespace, this.x2);
         attrSet.int__2("y2", this.namespace, this.y2);
      }

   }

   public double getX1() {
      return this.x1;
   }

   public void setX1(double d) {
      this.x1 = d;
   }

   public double getX2() {
      return this.x2;
   }

   public void setX2(double d) {
      this.x2 = d;
   }

   public double getY1() {
      return this.y1;
   }

   public void setY1(double d) {
      this.y1 = d;
   }

   public double getY2() {
      return this.y2;
   }

   public void setY2(double d) {
      this.y2 = d;
   }
}
