/*
 * Wraps a one-dimensional Java array and reads or writes single elements by index, boxing
 * primitives on read and checking and converting values on write. The element type comes from
 * q.do__4(if__2()) and picks the branch in both directions. Single-index methods wrap their index
 * in a one-element array and forward to the array-index forms, which use only indices[0]. do__3
 * hands out an ArrayIterator that reads and writes back through these same methods. The static
 * Class fields are caches that the write path fills on first use and all instances share.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0;

import java.lang.reflect.Array;

final class ArrayAccessor extends m {
   private ArrayAccessor(Object target, boolean shared) {
      super(target, 1, shared);
   }

   /**
    * The iterator covers positions start through start+length-1 and reaches elements only through
    * this accessor.
    */
   protected l do__3(int start, int length) {
      return new ArrayIterator(this, start, length);
   }

   protected Object do__29(int index) {
      return this.do__30(new int[]{index});
   }

   /**
    * An index outside the array surfaces here as a plain ArrayIndexOutOfBoundsException, unlike
    * do__31, which wraps it in cm.
    */
   protected Object do__30(int[] indices) {
      int index0 = indices[0];
      Object array = this.do__2();
      // The element class is compared with each primitive TYPE in turn; any non-primitive class
      // falls to the Object[] branch at the end.
      Class elementType = q.do__4(this.if__2());
      if (elementType == Byte.TYPE) {
         byte[] array0 = (byte[])array;
         // byte and short elements are boxed through the l.do__2 and aa.if__2 helpers rather than
         // through valueOf like the other primitives.
         return com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.l.do__2(array0[index0]);
      } else if (elementType == Short.TYPE) {
         short[] array1 = (short[])array;
         return com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.aa.if__2(array1[index0]);
      } else if (elementType == Integer.TYPE) {
         int[] array2 = (int[])array;
         // For example, on an int[] holding {5, 7}, index 1 returns Integer 7.
         return Integer.valueOf(array2[index0]);
      } else if (elementType == Long.TYPE) {
         long[] array3 = (long[])array;
         return Long.valueOf(array3[index0]);
      } else if (elementType == Character.TYPE) {
         char[] array4 = (char[])array;
         return Character.valueOf(array4[index0]);
      } else if (elementType == Float.TYPE) {
         float[] array5 = (float[])array;
         return Float.valueOf(array5[index0]);
      } else if (elementType == Double.TYPE) {
         double[] array6 = (double[])array;
         return Double.valueOf(array6[index0]);
      } else if (elementType == Boolean.TYPE) {
         boolean[] array7 = (boolean[])array;
         return Boolean.valueOf(array7[index0]);
      } else {
         Object[] array8 = (Object[])array;
         return array8[index0];
      }
   }

   protected void if__16(Object value, int index) {
      this.do__31(value, new int[]{index});
   }

   protected void do__31(Object value, int[] indices) {
      int index0 = indices[0];
      Class elementType = q.do__4(this.if__2());
      // Null is accepted only for a non-primitive element type, and a non-null value must pass
      // a_2.do__7 for its class against the element type; otherwise w is thrown and nothing is
      // stored, so writing null into an int-typed array fails here.
      if ((value != null || !elementType.isPrimitive())
         && (value == null || com.aspose.slides.pa2137a2a.pf4dd765c.pf4dd765c.pbdb106a0.a_2.do__7(value.getClass(), elementType))) {
         // Only ArrayIndexOutOfBoundsException is caught; any other exception from the conversions
         // below passes through unchanged.
         try {
            Object array = this.do__2();
            this.if__2();
            // A value of type i is replaced by do__7's result before it is stored; any other value
            // goes into the Object[] as it is.
            if (array instanceof Object[]) {
               if (value instanceof i) {
                  ((Object[])array)[index0] = this.do__7((i)value);
               } else {
                  ((Object[])array)[index0] = value;
               }
            } else {
               // Primitive arrays are matched by their exact runtime class, one type per branch,
               // and each branch converts the value through its own aq helper before the store.
               Class arrayType = array.getClass();
               Class byteArrayType = byteArrayClass;
               if (byteArrayType == null) {
                  // Each array class object is created once and kept in its static field, so later
                  // calls skip the allocation.
                  byteArrayClass = byteArrayType = (new byte[0]).getClass();
               }

               if (arrayType.equals(byteArrayType)) {
                  ((byte[])array)[index0] = aq.if__14(value, null);
               } else {
                  Class shortArrayType = shortArrayClass;
                  if (shortArrayType == null) {
                     shortArrayClass = shortArrayType = (new short[0]).getClass();
                  }

                  if (arrayType.equals(shortArrayType)) {
                     ((short[])array)[index0] = aq.for__13(value, null);
                  } else {
                     Class intArrayType = intArrayClass;
                     if (intArrayType == null) {
                        intArrayClass = intArrayType = (new int[0]).getClass();
                     }

                     if (arrayType.equals(intArrayType)) {
                        ((int[])array)[index0] = aq.new__13(value, null);
                     } else {
                        Class longArrayType = longArrayClass;
                        if (longArrayType == null) {
                           longArrayClass = longArrayType = (new long[0]).getClass();
                        }

                        if (arrayType.equals(longArrayType)) {
                           ((long[])array)[index0] = aq.byte__13(value, null);
                        } else {
                           Class charArrayType = charArrayClass;
                           if (charArrayType == null) {
                              charArrayClass = charArrayType = (new char[0]).getClass();
                           }

                           if (arrayType.equals(charArrayType)) {
                              ((char[])array)[index0] = aq.if__2(value);
                           } else {
                              Class floatArrayType = floatArrayClass;
                              if (floatArrayType == null) {
                                 floatArrayClass = floatArrayType = (new float[0]).getClass();
                              }

                              // A Character is first passed to Integer.valueOf as its char code, so
                              // aq.char__13 never receives the Character object itself.
                              if (arrayType.equals(floatArrayType)) {
                                 Class valueType = value.getClass();
                                 Class characterType = characterClass;
                                 if (characterType == null) {
                                    // The Character class is taken as the component type of
                                    // Character[] and cached, and the float and double branches
                                    // share it.
                                    characterClass = characterType = (new Character[0].getClass()).getComponentType();
                                 }

                                 if (valueType.equals(characterType)) {
                                    ((float[])array)[index0] = aq.char__13(
                                       Integer.valueOf(
                                          ((Character)value).charValue()
                                       ),
                                       null
                                    );
                                 } else {
                                    ((float[])array)[index0] = aq.char__13(value, null);
                                 }
                              } else {
                                 Class doubleArrayType = doubleArrayClass;
                                 if (doubleArrayType == null) {
                                    doubleArrayClass = doubleArrayType = (new double[0]).getClass();
                                 }

                                 if (arrayType.equals(doubleArrayType)) {
                                    Class valueType = value.getClass();
                                    Class characterType = characterClass;
                                    if (characterType == null) {
                                       characterClass = characterType = (new Character[0].getClass()).getComponentType();
                                    }

                                    // As with float, 'A' reaches aq.else__13 as Integer 65, the
                                    // numeric code of the char.
                                    if (valueType.equals(characterType)) {
                                       ((double[])array)[index0] = aq.else__13(
                                          Integer.valueOf(
                                             ((Character)value).charValue()
                                          ),
                                          null
                                       );
                                    } else {
                                       ((double[])array)[index0] = aq.else__13(value, null);
                                    }
                                 } else {
                                    Class booleanArrayType = booleanArrayClass;
                                    if (booleanArrayType == null) {
                                       booleanArrayClass = booleanArrayType = (new boolean[0]).getClass();
                                    }

                                    // Unlike the numeric helpers, the boolean conversion takes no
                                    // second argument.
                                    if (arrayType.equals(booleanArrayType)) {
                                       ((boolean[])array)[index0] = aq.do__3(value);
                                    } else {
                                       // Any other array type, including arrays of other classes
                                       // that are not Object[], is written through
                                       // java.lang.reflect.Array.set, which applies its own
                                       // widening and throws IllegalArgumentException on a
                                       // mismatch.
                                       Array.set(array, index0, value);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         } catch (ArrayIndexOutOfBoundsException ex) {
            // The original exception is kept as the cause.
            throw new cm("index is outside the range of valid indexes for the current Array", ex);
         }
      } else {
         throw new w(
            "Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished"
         );
      }
   }

   // Synthetic accessor constructor
   ArrayAccessor(Object target, boolean shared, com.aspose.slides.pa2137a2a.pbdb106a0.j unused) {
      // The extra parameter is never read, and the call only forwards to the private constructor.
      this(target, shared);
   }

   /**
    * These fields are lazily filled caches of Class objects, written only inside do__31 and shared
    * by all instances.
    */
   static Class characterClass;
   static Class booleanArrayClass;
   static Class byteArrayClass;
   static Class shortArrayClass;
   static Class intArrayClass;
   static Class longArrayClass;
   static Class charArrayClass;
   static Class floatArrayClass;
   static Class doubleArrayClass;
}
