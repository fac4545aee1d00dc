/*
 * Walks an inclusive index range of an owner i, reading through owner.do__29 and writing through
 * owner.if__16 at the current position. The cursor starts one before start, so hasNext must be
 * called before the first next. reset returns it there, and a clone shares the owner but keeps its
 * own cursor.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0;

class ArrayIterator implements l {
   private ArrayIterator(ArrayIterator obj) {
      this.owner = obj.owner;
      this.start = obj.start;
      this.index = obj.index;
      this.end = obj.end;
      this.ended = obj.ended;
   }

   public ArrayIterator(i owner, int start, int length) {
      this.owner = owner;
      this.start = start;
      // end is inclusive, so start 2 with length 3 gives end 4. With length 0, end is start-1, so
      // reset marks the iterator ended at once.
      this.end = start + length - 1;
      this.reset();
   }

   /**
    * The cursor is not yet placed before the first hasNext, and is past end after the last.
    */
   private void checkState() {
      if (this.index < this.start) {
         throw new cr("Enumeration has not started.");
      } else if (this.ended) {
         throw new cr("Enumeration has already ended");
      }
   }

   public Object next() {
      this.checkState();
      return this.owner.do__29(this.index);
   }

   public void do__2(Object value) {
      this.checkState();
      this.owner.if__16(value, this.index);
   }

   private void advance() {
      ++this.index;
      this.ended = this.index > this.end;
   }

   /**
    * With start 2 and end 3, calls return true (index 2), true (3), then false (4). Later calls
    * return false without moving the index.
    */
   public boolean hasNext() {
      if (this.ended) {
         return false;
      } else {
         this.advance();
         return !this.ended;
      }
   }

   public void reset() {
      this.index = this.start - 1;
      this.ended = this.start > this.end;
   }

   public Object deepClone() {
      return this.cloneChecked();
   }

   protected Object cloneChecked() {
      try {
         return this.clone();
      } catch (CloneNotSupportedException ex) {
         com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.v marker =
            com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.u.do__3(ex);
         IllegalStateException instance = new IllegalStateException(marker.do__2());
         marker.do__3(instance);
         throw instance;
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      return new ArrayIterator(this);
   }

   /**
    * The owner has a fixed size, so removal always throws.
    */
   public void remove() {
      throw new da("Collection was of a fixed size.");
   }

   private final i owner;
   private int start;
   private int index;
   private int end;
   private boolean ended;
}
