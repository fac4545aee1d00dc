/*
 * Static helpers null-check a collection argument and then forward it to that argument's own
 * do__9, do__2 or if__2 method. They return the raw array, a boolean, or a single element narrowed
 * by unwrapSingle. Each operation is overloaded identically for b, ba, bl and bo. The overloads
 * without a boolean argument pass true in its place. No state is held, so calls may come in any
 * order; only the two instance methods, isConstant and isEqualTo, need an object, and since the
 * class is abstract that object must be a subclass instance.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.a_2;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.b;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.ba;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.bl;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.bo;

 /**
  * Static helpers over b, ba, bl and bo; every method throws f("element") when the collection is
  * null.
  */
 public abstract class CollectionHelper
 {
     /**
      * Protected, so only subclasses can construct an instance; none of the static helpers need
      * one.
      */
     protected CollectionHelper()
     {
     }

     // Returns null for no result, the single element for one, and throws for more than one
     private static Object unwrapSingle(Object[] r)
     {
          // A null array and an empty array both become null, so a caller of selectSingle cannot
          // tell "no result array" from "zero matches": for example, [] gives null, and null also
          // gives null.
          if (r == null || r.length == 0)
           {
               return null;
          }

          // Zero has already returned above, so only lengths of two or more reach this check: [x]
          // falls through to return x, while [x, y] throws.
          if (r.length != 1)
           {
               // The thrown a_2 carries no message or argument here, so nothing about the
               // offending count reaches the caller.
               throw new a_2();
          }

          // If the single entry is itself null, the result is null as well, which looks the same
          // as the empty case.
          return r[0];
     }

     /**
      * Without a filter argument, these overloads pass true to do__9.
      */
     public static Object selectSingle(b c, Type ctx)
     {
          // The null check comes before any call on c, so the forwarded call never runs on a null
          // receiver. The message is "element" even though the parameter is named c. ctx is not
          // checked and goes through as-is.
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // Whatever do__9 returns, null included, is handed to unwrapSingle, which decides
          // between null, one element, or an exception.
          return unwrapSingle(c.do__9(ctx, true));
     }

     public static Object selectSingle(ba c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, true));
     }

     public static Object selectSingle(bl c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, true));
     }

     public static Object selectSingle(bo c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, true));
     }

     /**
      * The filter argument goes straight to do__9; more than one match throws rather than
      * returning the first.
      */
     public static Object selectSingle(b c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // filter changes only which array do__9 produces; unwrapSingle applies the same rule of
          // zero, one, or more than one to it.
          return unwrapSingle(c.do__9(ctx, filter));
     }

     public static Object selectSingle(ba c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, filter));
     }

     public static Object selectSingle(bl c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, filter));
     }

     public static Object selectSingle(bo c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return unwrapSingle(c.do__9(ctx, filter));
     }

     /**
      * Without a filter argument, these overloads call do__2(true).
      */
     public static Object[] toArray(b c)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // The array from do__2 is returned directly; this method neither copies it nor checks it
          // for null.
          return c.do__2(true);
     }

     public static Object[] toArray(ba c)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(true);
     }

     public static Object[] toArray(bl c)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(true);
     }

     public static Object[] toArray(bo c)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(true);
     }

     /**
      * The toArray and select overloads with a filter argument sit interleaved with each other;
      * their order in the class has no effect on which overload Java picks, since that depends
      * only on the static argument types.
      */
     public static Object[] toArray(b c, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(filter);
     }

     /**
      * Returns the full do__9 result, with filter true, instead of narrowing it to a single
      * element.
      */
     public static Object[] select(b c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // Unlike selectSingle, any length passes through unchanged, so a two-element result here
          // would make selectSingle(c, ctx) throw for the same c and ctx.
          return c.do__9(ctx, true);
     }

     public static Object[] toArray(ba c, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(filter);
     }

     public static Object[] select(ba c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, true);
     }

     public static Object[] toArray(bl c, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(filter);
     }

     public static Object[] select(bl c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, true);
     }

     public static Object[] toArray(bo c, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__2(filter);
     }

     public static Object[] select(bo c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, true);
     }

     /**
      * The filter argument is forwarded to do__9 unchanged.
      */
     public static Object[] select(b c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // Because filter is forwarded unchanged, select(c, ctx, true) returns the same as
          // select(c, ctx).
          return c.do__9(ctx, filter);
     }

     public static Object[] select(ba c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, filter);
     }

     public static Object[] select(bl c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, filter);
     }

     public static Object[] select(bo c, Type ctx, boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.do__9(ctx, filter);
     }

     /**
      * Always false for this class.
      */
     public boolean isConstant()
     {
          // This instance method ignores all state and returns a literal, so every subclass that
          // does not override it reports false.
          return false;
     }

     /**
      * Without a filter argument, these overloads pass true to if__2.
      */
     public static boolean contains(b c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // The boolean from if__2 is returned as-is; this method does no extra matching of its
          // own.
          return c.if__2(ctx, true);
     }

     public static boolean contains(ba c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, true);
     }

     public static boolean contains(bl c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, true);
     }

     public static boolean contains(bo c, Type ctx)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, true);
     }

     /**
      * The filter argument is forwarded to if__2 unchanged.
      */
     public static boolean contains(b c, Type ctx,
              boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          // With filter true this gives the same result as the two-argument contains for the same
          // c and ctx.
          return c.if__2(ctx, filter);
     }

     public static boolean contains(ba c, Type ctx,
              boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, filter);
     }

     public static boolean contains(bl c, Type ctx,
              boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, filter);
     }

     public static boolean contains(bo c, Type ctx,
              boolean filter)
     {
          if (c == null)
          {
               throw new ArgumentNullException("element");
          }

          return c.if__2(ctx, filter);
     }

     /**
      * Equality is delegated entirely to equals.
      */
     public boolean isEqualTo(Object obj)
     {
          // Unless a subclass overrides equals, Object.equals applies, which is reference
          // identity, so isEqualTo(null) is false and isEqualTo(this) is true.
          return this.equals(obj);
     }
 }
