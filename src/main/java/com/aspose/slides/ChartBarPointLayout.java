/*
 * Derives pixel-style size and offset metrics for one layout entry from its point object and a
 * collection of trailing items. Each width, height and offset getter scales point.native_() by a
 * fixed factor and falls back to 0 when point.char_() is null. getLineHeight and getOffsetY also
 * change their factor once char_().else_() exceeds 6. getAngle, and through it getBounds, depend
 * on a scan of the trailing items. Margin, visibility and enabled flags are plain state exposed
 * through the ajb accessors.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

class ChartBarPointLayout implements ajb {
   private int margin;
   private amt leadingItems;
   private amt trailingItems;
   ArrayList items;
   boolean checked;
   private boolean visible;
   private boolean enabled;
   boolean dirty;
   private id point;

   ChartBarPointLayout(iw chart, Object owner, int index) {
      this.items = new ArrayList();
      this.checked = false;
      this.visible = true;
      this.enabled = true;
      this.dirty = false;
      // The point is built with the fixed arguments 10 and 12. The margin starts at 4, and both
      // item collections are created on the same chart.
      this.point = new id(chart, owner, 10, 12);
      this.margin = 4;
      this.leadingItems = new amt(chart);
      this.trailingItems = new amt(chart);
   }

   id getPoint() {
      return this.point;
   }

   /**
    * Returns the same object as getPoint, typed as aif for the interface.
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

   amt getTrailingItems() {
      return this.trailingItems;
   }

   /**
    * Returns the leading collection, the same object getLeadingItems gives.
    */
   public aiz int_() {
      return this.leadingItems;
   }

   amt getLeadingItems() {
      return this.leadingItems;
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
      // Full point.native_() through cga.for_, or 0 when char_ is null.
      return this.point.char_() != null?cga.for_(this.point.native_()):noWidth;
   }

   int getHalfWidth() {
      byte noWidth = 0;
      // One fifth of native_. For example, 30 passes 6.0 to cga.for_.
      return this.point.char_() != null?cga.for_(this.point.native_() * 0.2F):noWidth;
   }

   int getMinWidth() {
      int minWidth = 0;
      if(this.point.char_() != null) {
         int width = cga.for_(this.point.native_() * 0.2F);
         // This is a floor of 4. With native_ 10, cga.for_(2.0) is raised to 4 if it comes out
         // below 4. A null char_ still yields 0.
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
      // The factor is 0.6 when char_ is null or else_ is at most 6, and 0.465 otherwise. For
      // example, else_ 8 with native_ 20 passes 9.3 to cga.for_. Results below 3 become 3.
      if(this.point.char_() == null || this.point.char_().else_() <= 6.0F) {
         scale = 0.6F;
      } else {
         scale = 0.465F;
      }

      if(this.point.char_() != null) {
         height = cga.for_(this.point.native_() * scale);
         if(height < 3) {
            height = 3;
         }
      }

      return height;
   }

   int getAngle() {
      // 36 when hasActiveItems finds a match, otherwise 27.
      return this.hasActiveItems()?36:27;
   }

   SizeF getBounds() {
      return new SizeF(this.getAngle(), this.point.native_());
   }

   float getOffsetX() {
      float offset = 0.0F;
      if(this.point.char_() != null) {
         // A quarter of native_, at least 2, returned negated. native_ 4 gives 1.0, which is
         // raised to 2.0, so the result is -2.0.
         offset = this.point.native_() * 0.25F;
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
      // gives 0.21, and native_ 40 then gives 8.4, returned as -8.4. Offsets are capped at 10
      // before negation.
      if(this.point.char_() == null || this.point.char_().else_() <= 6.0F) {
         scale = 0.0F;
      } else {
         scale = baseScale + this.point.char_().else_() * 0.02F;
      }

      if(this.point.char_() != null) {
         offset = this.point.native_() * scale;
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
         amy item = (amy)iterator.next();
         // Items whose new_() is 1 are tested through try_(), with one extra test on seriesItem.
         // Every other kind is tested through byte_(). The scan stops at the first match and
         // returns false for an empty collection.
         if(item.new_() == 1) {
            blw seriesItem = item.try_();
            if(seriesItem != null && !item.do__2() && seriesItem.n() && seriesItem.protected_().byte_().for_() != 6) {
               return true;
            }
         } else {
            cey pointItem = item.byte_();
            if(pointItem != null && !item.do__2() && pointItem.catch_().byte_().for_() != 6) {
               return true;
            }
         }
      }

      return false;
   }
}
