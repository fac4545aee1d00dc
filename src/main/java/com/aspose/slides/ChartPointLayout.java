/*
 * Computes layout metrics for one chart point from its point object, the owning chart and a
 * collection of trailing items. Width, height and offset getters scale point.public_() by fixed
 * factors and fall back to 0 when point.char_() is null. getLineHeight and getOffsetY switch
 * factors once char_().else_() exceeds 6. getAngle and getBounds depend on a scan of the trailing
 * items. getAvailableSize subtracts the trailing items' do__4() total from a base size whenever
 * any trailing items exist.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

class ChartPointLayout implements ajb {
   private iv chart;
   private int margin;
   private ams leadingItems;
   private ams trailingItems;
   ArrayList items;
   boolean checked;
   private boolean visible;
   private boolean enabled;
   boolean dirty;
   private ic point;

   ChartPointLayout(iv chart, Object owner, int index) {
      this.items = new ArrayList();
      this.checked = false;
      this.visible = true;
      this.enabled = true;
      this.dirty = false;
      // Unlike the margin, the point receives the caller's index. The chart is kept so
      // getAvailableSize can read its size.
      this.point = new ic(chart, owner, index);
      this.chart = chart;
      this.margin = 4;
      this.leadingItems = new ams(chart);
      this.trailingItems = new ams(chart);
   }

   iv getChart() {
      return this.chart;
   }

   ic getPoint() {
      return this.point;
   }

   /**
    * Returns the same point as getPoint, typed as aif for the interface.
    */
   public aif do__2() {
      return this.point;
   }

   public int for_() {
      return this.margin;
   }

   public void do__4(int margin) {
      this.margin = margin;
   }

   ams getTrailingItems() {
      return this.trailingItems;
   }

   /**
    * Returns the leading collection, the same object getLeadingItems gives.
    */
   public aiz int_() {
      return this.leadingItems;
   }

   ams getLeadingItems() {
      return this.leadingItems;
   }

   int getAvailableSize() {
      // With no trailing items, the result is the chart's public_().for_() value. Otherwise
      // trailingItems.do__4() is subtracted, so for example 500 and 120 give 380.
      return this.getTrailingItems().size() == 0?this.getChart().public_().for_():this.getChart().public_().for_() - this.getTrailingItems().do__4();
   }

   int getAvailableSize(blv source) {
      // Same rule, but the base comes from source.long_().new_() instead of the chart.
      return this.getTrailingItems().size() == 0?source.long_().new_():source.long_().new_() - this.getTrailingItems().do__4();
   }

   boolean hasHiddenItem(int index) {
      // An empty collection returns false without calling for_. Otherwise the result is true only
      // when for_(index) yields a non-null item whose do__2() is true.
      if(this.getTrailingItems().size() == 0) {
         return false;
      } else {
         amx item = this.getTrailingItems().for_(index);
         return item != null && item.do__2();
      }
   }

   boolean isVisible() {
      return this.visible;
   }

   void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean if__2() {
      return this.enabled;
   }

   public void do__3(boolean enabled) {
      this.enabled = enabled;
   }

   int getDefaultWidth() {
      byte noWidth = 0;
      return this.point.char_() != null?cfz.for_(this.point.public_()):noWidth;
   }

   int getHalfWidth() {
      byte noWidth = 0;
      // One fifth of public_(). For example, 50 passes 10.0 to cfz.for_.
      return this.point.char_() != null?cfz.for_(this.point.public_() * 0.2F):noWidth;
   }

   int getMinWidth() {
      int minWidth = 0;
      if(this.point.char_() != null) {
         int width = cfz.for_(this.point.public_() * 0.2F);
         // This is a floor of 4. A small public_() such as 10 gives cfz.for_(2.0), which is raised
         // to 4 if below it. A null char_ still yields 0.
         if(width < 4) {
            width = 4;
         }

         minWidth = width;
      }

      return minWidth;
   }

   int getLineHeight() {
      int height = 0;
      float scale = 0.0F;
      // The factor is 0.6 when char_ is null or else_ is at most 6, and 0.465 above that. For
      // example, else_ 8 with public_ 20 passes 9.3 to cfz.for_. Results below 3 become 3.
      if(this.point.char_() == null || this.point.char_().else_() <= 6.0F) {
         scale = 0.6F;
      } else {
         scale = 0.465F;
      }

      if(this.point.char_() != null) {
         height = cfz.for_(this.point.public_() * scale);
         if(height < 3) {
            height = 3;
         }
      }

      return height;
   }

   int getAngle() {
      // 36 when hasActiveItems finds a match, otherwise 27. getBounds uses this as its width.
      return this.hasActiveItems()?36:27;
   }

   SizeF getBounds() {
      return new SizeF(this.getAngle(), this.point.public_());
   }

   float getOffsetX() {
      float offset = 0.0F;
      if(this.point.char_() != null) {
         // A quarter of public_(), at least 2, returned negated. For example, public_ 12 gives
         // -3.0.
         offset = this.point.public_() * 0.25F;
         if(offset < 2.0F) {
            offset = 2.0F;
         }

         return -offset;
      } else {
         return offset;
      }
   }

   float getOffsetY() {
      float offset = 0.0F;
      float baseScale = 0.01F;
      float scale = 0.0F;
      // The factor is 0 up to else_ 6 and 0.01 + 0.02 × else_ above it. For example, else_ 10
      // gives 0.21, and public_ 40 gives -8.4. Offsets are capped at 10 before negation.
      if(this.point.char_() == null || this.point.char_().else_() <= 6.0F) {
         scale = 0.0F;
      } else {
         scale = baseScale + this.point.char_().else_() * 0.02F;
      }

      if(this.point.char_() != null) {
         offset = this.point.public_() * scale;
         if(offset > 10.0F) {
            offset = 10.0F;
         }

         return -offset;
      } else {
         return offset;
      }
   }

   // True when a visible trailing item is not of kind 6.
   private boolean hasActiveItems() {
      Iterator iterator = x.for_(this.getTrailingItems());

      while(iterator.hasNext()) {
         amx item = (amx)iterator.next();
         // Kind 1 items are tested through try_() with one extra test on seriesItem, and all
         // others through byte_(). The first match returns true, and an empty collection gives
         // false.
         if(item.new_() == 1) {
            blv seriesItem = item.try_();
            if(seriesItem != null && !item.do__2() && seriesItem.o() && seriesItem.protected_().if__2().for_() != 6) {
               return true;
            }
         } else {
            cex pointItem = item.byte_();
            if(pointItem != null && !item.do__2() && pointItem.catch_().if__2().for_() != 6) {
               return true;
            }
         }
      }

      return false;
   }
}
