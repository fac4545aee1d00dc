/*
 * Presents a Java class as a reflection Type. The constructor maps the class's modifiers into
 * attribute flags once. Array, primitive, generic and namespace questions are answered directly
 * from java.lang.Class, and member queries go through a lazily built TypeMembers cache. Each
 * member lookup first passes the requested name through parseMemberName, which may lowercase it or
 * strip a trailing wildcard, then asks the cache for candidates with the resulting match type and
 * filters them by binding-flag bits, parameter shape and name prefix. Single-result lookups such
 * as getMethodImpl, getConstructorImpl, getPropertyImpl and getField narrow the candidates
 * further: directly, by throwing AmbiguousMatchException, or by handing them to a Binder. A
 * primitive class is stored next to its wrapper class; the wrapper drives member, modifier and
 * namespace queries, while names come from the primitive.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.NonSerializedAttribute;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.internal.reflection.lang.PrimitiveClassMap;
import com.aspose.ms.lang.Operators;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

/// Type backed by a Java class.
@SerializableAttribute() class RuntimeType extends Type {
  /// Class object
  private final Class javaClass;
  /// Runtime class
  private final Class runtimeClass;
  /// Underlying type
  private final Type underlyingType;
  /// Declaring type
  private final Type declaringType;
  /// Attributes type.
  private final int attributeFlags;
  /// Type members cache
  @NonSerializedAttribute()
  private TypeMembers cache;

  /**
   * Interfaces and Object have no Java superclass, so they yield null. A primitive reports its
   * wrapper's superclass, e.g. int gives Number's type, because runtimeClass holds Integer.
   */
  @Override
  public Type getBaseType() {
    if (this.runtimeClass.getSuperclass() != null) {
      return Operators.typeOf(this.runtimeClass.getSuperclass());
    } else {
      return null;
    }
  }

  /**
   * Counts both real Java arrays and classes that are, or extend, the library's Array class.
   */
  @Override
  protected final boolean computeIsArray() {
    return this.runtimeClass.isArray() || Array.class.isAssignableFrom(this.runtimeClass);
  }

  @Override
  public boolean isGenericType() {
    // Only type variables declared by the class itself count. A generic class such as
    // java.util.ArrayList reports true even as a raw Class, while class Foo extends
    // ArrayList<String> declares none and reports false.
    if (this.runtimeClass.getTypeParameters().length > 0) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public Type[] getGenericArguments() {
    return super.getGenericArguments();
  }

  @Override
  public Type getElementType() {
    // Only Java arrays have an element type here. For int[][] the component is int[], so one
    // dimension is peeled per call. Classes counted as arrays only through the Array class return
    // null.
    if (this.runtimeClass.isArray()) {
      return Operators.typeOf(this.runtimeClass.getComponentType());
    }
    return null;
  }

  @Override
  public int getArrayRank() {
    // Counts nested component levels: for String[][][] the loop runs three times and returns 3.
    // Non-array types, including classes treated as arrays only through the Array class, throw
    // ArgumentException.
    if (this.runtimeClass.isArray()) {
      int rank = 0;
      Class c = this.runtimeClass;
      while (c.isArray()) {
        rank++;
        c = c.getComponentType();
      }
      return rank;
    } else {
      throw new ArgumentException();
    }
  }

  @Override
  protected final int readAttributes() {
    // The flags were fixed in the constructor from the Java modifiers and the field is final, so
    // the answer never changes for this instance.
    return attributeFlags;
  }

  @Override
  public Object[] getCustomAttributes(
    boolean inherit
  ) {
    // Passes Object's type as the attribute filter to the shared TypeMembers helper, together with
    // the inherit switch.
    return TypeMembers.getTypeAttributes(this, Operators.typeOf(Object.class), inherit);
  }

  @Override
  public Object[] getCustomAttributes(
    Type attributeType,
    boolean inherit
  ) {
    if (attributeType == null) {
      throw new ArgumentNullException("attributeType");
    }
    // The attribute type must resolve to a RuntimeType after unwrapping to its underlying system
    // type. Any other Type implementation is rejected before the TypeMembers lookup.
    RuntimeType runtimeAttributeType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class);
    if (runtimeAttributeType == null) {
      throw new ArgumentException("Argument must be a Type", "attributeType");
    }
    return TypeMembers.getTypeAttributes(this, runtimeAttributeType, inherit);
  }

  @Override
  public Annotation[] getAnnotations() {
    return this.runtimeClass.getAnnotations();
  }

  @Override
  protected final boolean computeIsPrimitive() {
    // A class counts as primitive when PrimitiveClassMap returns a non-null primitive class for
    // the runtime class. For a Java primitive, the runtime class is already its wrapper.
    if ((PrimitiveClassMap.getPrimitiveClass(this.runtimeClass)) != null) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isDefined(
    Type attributeType,
    boolean inherit
  ) {
    if (attributeType == null) {
      throw new ArgumentNullException("attributeType");
    }
    // Same unwrapping rule as getCustomAttributes; hasTypeAttribute then answers only whether a
    // match exists.
    RuntimeType runtimeAttributeType = Operators.as(attributeType.getUnderlyingSystemType(), RuntimeType.class);
    if (runtimeAttributeType == null) {
      throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
    }
    return TypeMembers.hasTypeAttribute(this, runtimeAttributeType, inherit);
  }

  @Override
  protected final boolean computeHasElementType() {
    return super.isArray() || super.isPointer() || super.isByRef();
  }

  @Override
  public MemberInfo[] getMembers(
    int bindingAttr
  ) {
    // With no name, no candidate list is filtered by name and prefix lookup is off. Convention 3
    // sets both convention bits, which makes matchesParameters skip the convention test.
    MethodInfo[] methods = getMethodCandidates(null, bindingAttr, 3, null, false);
    ConstructorInfo[] ci = getConstructorCandidates(null, bindingAttr, 3, null, false);
    PropertyInfo[] pi = getPropertyCandidates(null, bindingAttr, null, false);
    EventInfo[] ei = getEventCandidates(null, bindingAttr, false);
    FieldInfo[] fi = getFieldCandidates(null, bindingAttr, false);
    Type[] types = getNestedTypeCandidates(null, bindingAttr, false);
    // The result order is fixed: methods, then constructors, properties, events, fields and nested
    // types. Each block starts at the running sum of the earlier lengths, e.g. 2 methods and 1
    // constructor put the first property at index 3.
    MemberInfo[] result = new MemberInfo[methods.length + ci.length + pi.length + ei.length + fi.length + types.length];

    System.arraycopy(methods, 0, result, 0, methods.length);
    System.arraycopy(ci, 0, result, 0 + methods.length, ci.length);
    System.arraycopy(pi, 0, result, 0 + methods.length + ci.length, pi.length);
    System.arraycopy(ei, 0, result, 0 + methods.length + ci.length + pi.length, ei.length);
    System.arraycopy(fi, 0, result, 0 + methods.length + ci.length + pi.length + ei.length, fi.length);
    System.arraycopy(types, 0, result, 0 + methods.length + ci.length + pi.length + ei.length + fi.length, types.length);

    return result;
  }

  @Override
  public MemberInfo[] getMember(
    String name,
    int type,
    int bindingAttr
  ) {
    // Unlike getMembers, a name is required here and prefix lookup is enabled, so a trailing *
    // turns the name into a prefix match.
    if (name == null) {
      throw new ArgumentNullException();
    }
    // Each kind starts as an empty array, so a kind not selected by the type mask adds nothing to
    // the concatenated result.
    MethodInfo[] methods = new MethodInfo[0];
    ConstructorInfo[] ci = new ConstructorInfo[0];
    PropertyInfo[] pi = new PropertyInfo[0];
    EventInfo[] ei = new EventInfo[0];
    FieldInfo[] fi = new FieldInfo[0];
    Type[] nti = new Type[0];

    // Member type bits: 1 constructor, 2 event, 4 field, 8 method, 16 property, 32 and 128 types
    if ((type & 8) != 0) {
      methods = getMethodCandidates(name, bindingAttr, 3, null, true);
    }
    if ((type & 1) != 0) {
      ci = getConstructorCandidates(name, bindingAttr, 3, null, true);
    }
    if ((type & 0x10) != 0) {
      pi = getPropertyCandidates(name, bindingAttr, null, true);
    }
    if ((type & 2) != 0) {
      ei = getEventCandidates(name, bindingAttr, true);
    }
    if ((type & 4) != 0) {
      fi = getFieldCandidates(name, bindingAttr, true);
    }
    // 0xa0 is the union of the two type bits 32 and 128, so either bit fetches nested types.
    if ((type & 0xa0) != 0) {
      nti = getNestedTypeCandidates(name, bindingAttr, true);
    }
    // A mask naming exactly one kind returns that kind's typed array directly, and 9 (method plus
    // constructor) returns a MethodBase array. Any other mask, such as 0x14 for fields and
    // properties or 0xa0, takes the default branch and yields a MemberInfo array ordered as in
    // getMembers.
    switch (type) {
      case 1:
        return ci;
      case 2:
        return ei;
      case 4:
        return fi;
      case 8:
        return methods;
      case 16:
        return pi;
      case 32:
        return nti;
      case 128:
        return nti;
      case 8 | 1: {
        // Methods come first, then constructors, matching their relative order in the default
        // branch.
        MethodBase[] mi = new MethodBase[methods.length + ci.length];

        System.arraycopy(methods, 0, mi, 0, methods.length);
        System.arraycopy(ci, 0, mi, methods.length, ci.length);

        return mi;
      }
      default: {
        MemberInfo[] result = new MemberInfo[methods.length + ci.length + pi.length + ei.length + fi.length + nti.length];

        // Empty blocks are skipped, but each offset still adds every earlier length, so the layout
        // equals getMembers'.
        if (methods.length > 0) {
          System.arraycopy(methods, 0, result, 0, methods.length);
        }
        if (ci.length > 0) {
          System.arraycopy(ci, 0, result, 0 + methods.length, ci.length);
        }
        if (pi.length > 0) {
          System.arraycopy(pi, 0, result, 0 + methods.length + ci.length, pi.length);
        }
        if (ei.length > 0) {
          System.arraycopy(ei, 0, result, 0 + methods.length + ci.length + pi.length, ei.length);
        }
        if (fi.length > 0) {
          System.arraycopy(fi, 0, result, 0 + methods.length + ci.length + pi.length + ei.length, fi.length);
        }
        if (nti.length > 0) {
          System.arraycopy(nti, 0, result, 0 + methods.length + ci.length + pi.length + ei.length + fi.length, nti.length);
        }

        return result;
      }
    }
  }

  /**
   * Builds a flag word from three facts: 16 for a class or 32 otherwise, plus 2 when public, then
   * 0x48 for a nested public type, 8 for a nested non-public one and 4 for any top-level type. For
   * example, a public nested class gives 16|2|0x48 = 90, a public top-level class 16|2|4 = 22 and
   * a non-public top-level interface 32|4 = 36.
   */
  static int computeAttributeFlags(
    boolean isClass,
    boolean isPublic,
    boolean isNested
  ) {
    int bitSetter = ((isClass)?(16):(32));

    if (isPublic) {
      bitSetter |= 2;

      if (isNested) {
        return bitSetter | 0x48;
      } else {
        return bitSetter | 4;
      }
    } else {
      if (isNested) {
        return bitSetter | 8;
      } else {
        return bitSetter | 4;
      }
    }
  }

  @Override
  public ConstructorInfo[] getConstructors(
    int bindingAttr
  ) {
    return getConstructorCandidates(null, bindingAttr, 3, null, false);
  }

  /**
   * Resolves one constructor from candidates that already passed matchesParameters, then falls
   * back to exact binding or a binder. Because types.length is read once any candidate exists,
   * callers must pass a non-null types array.
   */
  @Override
  protected final ConstructorInfo getConstructorImpl(
    int bindingAttr,
    Binder binder,
    Type[] types,
    ParameterModifier[] modifiers
  ) {
    ConstructorInfo[] candidates = getConstructorCandidates(null, bindingAttr, 3, types, false);

    // The binder is filled in before any return, so the binder branch below never sees null.
    if (binder == null) {
      binder = getDefaultBinder();
    }
    if (candidates.length == 0) {
      return null;
    } else {
      // A special case for an exact match with no parameters
      ParameterInfo[] pi;

      // An empty types array with a single candidate whose parameter list is null or empty returns
      // that candidate without any binder. pi is assigned inside the condition, so parameters are
      // fetched only when the first two tests pass.
      if ((types.length == 0) && (candidates.length == 1) && (((pi = candidates[0].getParametersInternal()) == null) || (pi.length == 0))) {
        return candidates[0];
      }
      // Bit 0x10000 asks for exact binding, done by the static DefaultBinder.exactBinding
      // whichever binder was supplied.
      if ((bindingAttr & 0x10000) != 0) {
        return Operators.as(DefaultBinder.exactBinding(candidates, types, modifiers), ConstructorInfo.class);
      } else {
        return Operators.as(binder.selectMethod(bindingAttr, candidates, types, modifiers), ConstructorInfo.class);
      }
    }
  }

  /**
   * Narrows the method candidates to one. With types null or empty and a single candidate, that
   * candidate wins outright. With types null and several candidates, all must share the first
   * one's signature or AmbiguousMatchException is thrown, and the most derived of them is
   * returned. Several candidates with an empty non-null types array, and any call that gives
   * types, go through the binder.
   */
  @Override
  protected final MethodInfo getMethodImpl(
    String name,
    int bindingAttr,
    Binder binder,
    int callConvention,
    Type[] types,
    ParameterModifier[] modifiers
  ) {
    MethodInfo[] methods;

    if ((methods = getMethodCandidates(name, bindingAttr, callConvention, types, false)).length == 0) {
      return null;
    } else {
      /* If there is an easy match (no parameters) or there is just one
         method with the specified name try to bypass the binder.
      */
      if ((types == null) || (types.length == 0)) {
        if (methods.length == 1) {
          return methods[0];
        } else if (types == null) {
          // Compares each later method with the first: three candidates with identical signatures
          // pass, while a fourth with a different parameter list throws.
          for (int k = 1; k < methods.length; k++) {
            if (!DefaultBinder.haveSameSignature(methods[k], methods[0])) {
              throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
            }
          }
          return Operators.as(DefaultBinder.findMostDerivedMatch(methods, methods.length), MethodInfo.class);
        }
      }
      if (binder == null) {
        binder = getDefaultBinder();
      }
      return Operators.as(binder.selectMethod(bindingAttr, methods, types, modifiers), MethodInfo.class);
    }
  }

  @Override
  public MethodInfo[] getMethods(
    int bindingAttr
  ) {
    return getMethodCandidates(null, bindingAttr, 3, null, false);
  }

  @Override
  public FieldInfo getField(
    String name,
    int bindingAttr
  ) {
    // Finds one field by exact or case-insensitive name. A trailing * is matched literally,
    // because the no-wildcard parser is used.
    if (name == null) {
      throw new ArgumentNullException();
    }
    String[] names = new String[]{name};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchType = new int[]{0};

    // Lowercases the name when bit 1 is set. The match type becomes 1 for an exact lookup or 2 for
    // a case-insensitive one and is passed to the cache lookup.
    RuntimeType.parseMemberNameNoWildcard(bindingAttr, names, ignoreCase, matchType);

    final String _name = names[0];
    final int _matchType = matchType[0];
    List fields = this.getCache().getFields(_matchType, _name);
    RuntimeFieldInfo winner = null;
    boolean ambiguous = false;

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < fields.size(); i++) {
      RuntimeFieldInfo field = (RuntimeFieldInfo) fields.get_Item(i);

      // Every bit of the field's flags must be present in the toggled attributes. For example,
      // field flags 0x14 pass with attributes 0x1C (0x14 & 0x1C = 0x14) but fail with 0x0C (result
      // 0x04).
      if ((bindingAttr & field.getBindingFlags()) == field.getBindingFlags()) {
        if (winner != null) {
          // Two matches declared by the same type cannot be told apart, so this throws at once
          // rather than after the loop.
          if (field.getDeclaringType() == winner.getDeclaringType()) {
            throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
          }

          // Two interface declarations only set the flag. The error is raised after the loop, and
          // only if the final winner still comes from an interface.
          if (winner.getDeclaringType().isInterface() && field.getDeclaringType().isInterface()) {
            ambiguous = true;
          }
        }

        /* If we are a subtype of winner, no problem, otherwise
           if winner is an interface ignore the difference.
           */
        if ((winner == null) || (field.getDeclaringType().isSubclassOf(winner.getDeclaringType())) || (winner.getDeclaringType().isInterface())) {
          // A later field from a subclass of the winner's declarer replaces it; one from a base
          // class does not. With fields from A and its subclass B, the one from B wins in either
          // order.
          winner = field;
        }
      }
    }

    // Even with the ambiguity flag set, a class-declared winner settles the conflict; only an
    // interface winner throws.
    if ((ambiguous) && (winner.getDeclaringType().isInterface())) {
      throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
    }

    return winner;
  }

  @Override
  public FieldInfo[] getFields(
    int bindingAttr
  ) {
    return getFieldCandidates(null, bindingAttr, false);
  }

  /**
   * Selects one property by name. Without index types, a single candidate is returned unless
   * returnType is given and is not the same Type object as its property type, in which case null
   * is returned; several candidates without returnType are ambiguous. Several candidates with a
   * returnType, and any lookup with index types, are resolved by exact binding under bit 0x10000
   * or by the binder.
   */
  @Override
  protected final PropertyInfo getPropertyImpl(
    String name,
    int bindingAttr,
    Binder binder,
    Type returnType,
    Type[] types,
    ParameterModifier[] modifiers
  ) {
    if (name == null) {
      throw new ArgumentNullException();
    }
    // When types is given, getPropertyCandidates already drops properties whose index parameter
    // count differs, so the binder sees only same-arity indexers.
    PropertyInfo[] properties = getPropertyCandidates(name, bindingAttr, types, false);

    if (binder == null) {
      binder = getDefaultBinder();
    }
    if (properties.length == 0) {
      return null;
    } else {
      if ((types == null) || (types.length == 0)) {
        if (properties.length == 1) {
          if (returnType != null) {
            // Compared by reference, so the check relies on both sides being the same Type
            // instance.
            if (returnType != properties[0].getPropertyType()) {
              return null;
            }
          }
          return properties[0];
        } else {
          if (returnType == null) {
            // Name was not unique
            throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
          }
        }
      }
      if ((bindingAttr & 0x10000) != 0) {
        return DefaultBinder.exactPropertyBinding(properties, returnType, types, modifiers);
      } else {
        return binder.selectProperty(bindingAttr, properties, returnType, types, modifiers);
      }
    }
  }

  @Override
  public PropertyInfo[] getProperties(
    int bindingAttr
  ) {
    return getPropertyCandidates(null, bindingAttr, null, false);
  }

  // Match type: 2 ignore case, 1 exact, 0 for no name or a wildcard prefix
  private static void parseMemberName(
    int bindingAttr,
    String[] name,
    boolean allowWildcard,
    boolean[] wildcard,
    boolean[] ignoreCase,
    int[] matchType
  ) {
    // Rewrites name[0] in place and reports results through the one-element arrays. Bit 1
    // lowercases the name with the invariant culture and gives match type 2; otherwise the match
    // type is 1. If wildcards are allowed and the name ends in *, the star is stripped, wildcard
    // is set and the match type drops to 0, leaving prefix filtering to matchesName. Example: Get*
    // with bit 1 becomes get, with wildcard true and match type 0. A null name also yields 0.
    wildcard[0] = false;
    ignoreCase[0] = false;
    if (name[0] != null) {
      if ((bindingAttr & 1) != 0) {
        name[0] = StringExtensions.toLower(name[0], CultureInfo.getInvariantCulture());
        ignoreCase[0] = true;
        matchType[0] = 2;
      } else {
        matchType[0] = 1;
      }
      // A name without a trailing star, or any name when wildcards are off, keeps the match type
      // set above.
      if ((!allowWildcard) || (!StringExtensions.endsWith(name[0], "*", (short) 4))) {
        return;
      }
      name[0] = StringExtensions.substring(name[0], 0, name[0].length() - 1);
      wildcard[0] = true;
    }

    matchType[0] = 0;
  }

  private static void parseMemberNameNoWildcard(
    int bindingAttr,
    String[] name,
    boolean[] ignoreCase,
    int[] matchType
  ) {
    // The wildcard flag is thrown away and wildcards are disallowed, so a trailing * stays in the
    // name.
    boolean[] wildcard = {false};

    parseMemberName(bindingAttr, name, false, wildcard, ignoreCase, matchType);
  }

  /**
   * Decides whether a nested type or interface passes the binding flags and an optional namespace.
   * Public types need bit 0x10 and non-public ones bit 0x20. A type whose declaring type differs
   * from its reflected type is dropped when bit 2 is set, a kind other than 32 or 128 needs bit 4,
   * and in wildcard mode the name must start with the prefix. A surviving type must then match
   * namespaceName exactly when one is given.
   */
  private static boolean matchesNestedType(
    Type type,
    int bindingAttr,
    String fullName,
    boolean wildcard,
    String namespaceName
  ) {
    // Check visibility
    final boolean _public = (type.isNestedPublic()) || (type.isPublic());
    final boolean family = (type.isNestedAssembly());
    boolean visible = true;
    MemberInfo _member = type;

    // Example: with bindingAttr 0x10 a public nested type passes this step and a private one
    // fails; 0x30, as getInterface uses, admits both.
    if ((_public) ? ((bindingAttr & 0x10) == 0) : ((bindingAttr & 0x20) == 0)) {
      visible = false;
    } else {
      Type declaringType = _member.getDeclaringType();

      // Check inheritance
      if ((declaringType != _member.getReflectedType()) && ((bindingAttr & 2) != 0)) {
        visible = false;
      } else {
        // Check kind
        if ((_member.getMemberType() != 32) && (_member.getMemberType() != 128) && ((bindingAttr & 4) == 0)) {
          visible = false;
        } else {
          // Check name
          if ((wildcard) && (!matchesName(_member, fullName, (bindingAttr & 1) != 0))) {
            visible = false;
          } else {
            // Check inherited methods
            final boolean isInherited = (declaringType != _member.getReflectedType());

            if (((bindingAttr & 2) == 0) && (isInherited) && (family) && ((bindingAttr & 0x20) != 0) && ((bindingAttr & 4) != 0)) {
              MethodInfo method = Operators.as(_member, MethodInfo.class);

              if (method == null) {
                visible = false;
              } else if ((!method.isVirtual()) && (!method.isAbstract())) {
                visible = false;
              }
            }
          }
        }
      }
    }
    if (!visible) {
      return false;
    } else {
      // Check namespace

      if (namespaceName != null) {
        // The namespace comparison is case-sensitive even when bit 1 asked for case-insensitive
        // names, because only the simple name was lowercased.
        String ns = type.getNamespace();

        if (!ns.equals(namespaceName)) {
          return false;
        }
      }
      return true;
    }
  }

  /**
   * Checks calling convention and parameter count or types for one method or constructor.
   * Convention 3 skips the convention test; otherwise each requested bit, 1 or 2, must also be set
   * on the member. With types given, equal lengths pass unless exact binding (0x10000) without
   * 0x100 finds a non-null type that is not the parameter's own Type object. Unequal lengths need
   * a bit from 0x3300 plus the conditions below.
   */
  private static boolean matchesParameters(
    MethodBase member,
    int bindingAttr,
    int callConvention,
    Type[] types
  ) {
    // Example: callConvention 1 rejects a member whose convention lacks bit 1, while 3 lets every
    // member through this step.
    if ((callConvention & 3) != 3) {
      if ((callConvention & 1) != 0) {
        if ((member.getCallingConvention() & 1) == 0) {
          return false;
        }
      }
      if ((callConvention & 2) != 0) {
        if ((member.getCallingConvention() & 2) == 0) {
          return false;
        }
      }
    }

    if (types != null) {
      final ParameterInfo[] pi = member.getParametersInternal();

      if (types.length != pi.length) {
        if ((bindingAttr & 0x3300) == 0) {
          return false;
        }
        boolean visibleMethod = true;

        // More arguments than parameters need bit 2 in the member's calling convention. Fewer need
        // bit 0x40000 and an optional parameter at position types.length, the first parameter left
        // without an argument.
        if (types.length > pi.length) {
          if ((member.getCallingConvention() & 2) == 0) {
            visibleMethod = false;
          }
        } else // Test for optional parameters
          if ((bindingAttr & 0x40000) == 0) {
            visibleMethod = false;
          } else if (!pi[types.length].isOptional()) {
            visibleMethod = false;
          }
        if (!visibleMethod) {
          if (pi.length == 0) {
            return false;
          }
          if (types.length < pi.length - 1) {
            return false;
          }
          ParameterInfo lastParameter = pi[pi.length - 1];

          if (!lastParameter.getParameterType().isArray()) {
            return false;
          }
          return false;
        }
      } else if ((bindingAttr & 0x10000) != 0) {
        // Each given type must be the identical Type object of the parameter at the same position.
        // Types {null, String} against (int, String) pass, because null slots are skipped.
        if ((bindingAttr & 0x100) == 0) {
          for (int i = 0; i < pi.length; i++) {
            if ((types[i] != null) && (pi[i].getParameterType() != types[i])) {
              return false;
            }
          }
        }
      }
    }

    return true;
  }

  /**
   * Prefix test for wildcard lookups. When ignoreCase is true, parseMemberName has already
   * lowercased fullName, so only the member name is lowered here. With prefix get, GetValue and
   * getter both match under ignoreCase, and only getter matches without it.
   */
  private static boolean matchesName(
    MemberInfo member,
    String fullName,
    boolean ignoreCase
  ) {
    if (ignoreCase) {
      final String name = StringExtensions.toLower(member.getName(), CultureInfo.getInvariantCulture());

      if (!StringExtensions.startsWith(name, fullName, (short) 4)) {
        return false;
      }
    } else {
      if (!StringExtensions.startsWith(member.getName(), fullName, (short) 4)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Builds the TypeMembers cache from the runtime class on first use, so a primitive's members are
   * those of its wrapper. Lookups go through this method, not the field, which starts out null.
   */
  private TypeMembers getCache() {
    if (this.cache == null) {
      this.cache = new TypeMembers(this.runtimeClass);
    }
    return this.cache;
  }

  /**
   * Collects constructors whose attribute flags fit inside the toggled binding attributes and
   * whose parameters pass matchesParameters. Convention 3 is passed to that check, so constructors
   * are never filtered by calling convention.
   */
  private ConstructorInfo[] getConstructorCandidates(
    String name,
    int bindingAttr,
    int callConvention,
    Type[] types,
    boolean allowPrefixLookup
  ) {
    String[] _name = new String[]{name};
    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchtype = new int[]{0};

    parseMemberName(bindingAttr, _name, allowPrefixLookup, wrapCheck, ignoreCase, matchtype);

    final String __name = _name[0];
    final boolean _wrapCheck = wrapCheck[0];
    final boolean _ignoreCase = ignoreCase[0];
    final int _matchtype = matchtype[0];
    List matches = new List();
    List cache = this.getCache().getConstructors(_matchtype, __name);

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < cache.size(); i++) {
      RuntimeConstructorInfo member = (RuntimeConstructorInfo) cache.get_Item(i);

      if (((bindingAttr & member.getAttributeFlags()) == member.getAttributeFlags()) && (matchesParameters(member, bindingAttr, 3, types))) {
        // The prefix test runs only when parseMemberName stripped a trailing star; otherwise the
        // name is used only for the cache lookup.
        if ((!_wrapCheck) || (matchesName(member, __name, _ignoreCase))) {
          matches.addItem(member);
        }
      }
    }

    return (ConstructorInfo[]) matches.toArray(new ConstructorInfo[]{});
  }

  /**
   * Filters the cached methods in three steps. Every bit of the method's index flags must be
   * present in the toggled attributes, the parameters and calling convention must pass
   * matchesParameters, and in wildcard mode the name must start with the stripped prefix.
   */
  private MethodInfo[] getMethodCandidates(
    String Name,
    int bindingAttr,
    int callConvention,
    Type[] types,
    boolean allowPrefixLookup
  ) {
    String[] fullName = new String[]{Name};
    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchtype = new int[]{0};

    parseMemberName(bindingAttr, fullName, allowPrefixLookup, wrapCheck, ignoreCase, matchtype);

    final String _fullName = fullName[0];
    final boolean _wrapCheck = wrapCheck[0];
    final boolean _ignoreCase = ignoreCase[0];
    final int _matchtype = matchtype[0];
    List matches = new List();
    List methods = this.getCache().getMethods(_matchtype, _fullName);

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < methods.size(); i++) {
      JavaMethodInfo method = (JavaMethodInfo) methods.get_Item(i);

      if ((bindingAttr & method.index) != method.index) {
        continue;
      }
      if (!matchesParameters(method, bindingAttr, callConvention, types)) {
        continue;
      }
      if (_wrapCheck) {
        if (!matchesName(method, _fullName, _ignoreCase)) {
          continue;
        }
      }
      matches.addItem(method);
    }
    return (MethodInfo[]) matches.toArray(new MethodInfo[]{});
  }

  /**
   * Uses the same flag-subset and prefix filtering as for methods, without any parameter check.
   */
  private FieldInfo[] getFieldCandidates(
    String name,
    int bindingAttr,
    boolean allowPrefixLookup
  ) {
    String[] fullName = new String[]{name};
    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchtype = new int[]{0};

    parseMemberName(bindingAttr, fullName, allowPrefixLookup, wrapCheck, ignoreCase, matchtype);

    final String __name = fullName[0];
    final boolean _wrapCheck = wrapCheck[0];
    final boolean _ignoreCase = ignoreCase[0];
    final int _matchtype = matchtype[0];
    List matches = new List();
    List fields = this.getCache().getFields(_matchtype, __name);

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < fields.size(); i++) {
      RuntimeFieldInfo member = (RuntimeFieldInfo) fields.get_Item(i);

      if ((bindingAttr & member.getBindingFlags()) != member.getBindingFlags()) {
        continue;
      }
      if ((_wrapCheck) && (!matchesName(member, __name, _ignoreCase))) {
        continue;
      }
      matches.addItem(member);
    }

    return (FieldInfo[]) matches.toArray(new FieldInfo[]{});
  }

  /**
   * Uses getRank as the property's flag word for the subset test. When types is non-null, only
   * properties with exactly types.length index parameters survive, so an empty array keeps just
   * non-indexed properties.
   */
  private PropertyInfo[] getPropertyCandidates(
    String name,
    int bindingAttr,
    Type[] types,
    boolean allowPrefixLookup
  ) {
    String[] fullName = new String[]{name};
    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchtype = new int[]{0};

    parseMemberName(bindingAttr, fullName, allowPrefixLookup, wrapCheck, ignoreCase, matchtype);

    final String _fullName = fullName[0];
    final boolean _wrapCheck = wrapCheck[0];
    final boolean _ignoreCase = ignoreCase[0];
    final int _matchtype = matchtype[0];
    List matches = new List();
    List props = this.getCache().getProperties(_matchtype, _fullName);

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < props.size(); i++) {
      JavaPropertyInfo member = (JavaPropertyInfo) props.get_Item(i);

      if ((bindingAttr & member.getRank()) != member.getRank()) {
        continue;
      }
      if ((_wrapCheck) && (!matchesName(member, _fullName, _ignoreCase))) {
        continue;
      }
      if ((types != null) && (member.getIndexParameters().length != types.length)) {
        continue;
      }
      matches.addItem(member);
    }

    return (PropertyInfo[]) matches.toArray(new PropertyInfo[]{});
  }

  @Override
  public EventInfo getEvent(
    String name,
    int bindingAttr
  ) {
    if (name == null) {
      throw new ArgumentNullException();
    }
    String[] names = new String[]{name};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchType = new int[]{0};

    RuntimeType.parseMemberNameNoWildcard(bindingAttr, names, ignoreCase, matchType);

    this.getCache();
    List events = new List();
    RuntimeEventInfo winner = null;

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < events.size(); i++) {
      RuntimeEventInfo ei = (RuntimeEventInfo) events.get_Item(i);

      // Unlike getField, a second event passing the flag test throws at once instead of preferring
      // a more derived declarer.
      if ((bindingAttr & ei.getBindingFlags()) == ei.getBindingFlags()) {
        if (winner != null) {
          throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
        } else {
          winner = ei;
        }
      }
    }

    return winner;
  }

  @Override
  public EventInfo[] getEvents(
    int bindingAttr
  ) {
    return getEventCandidates(null, bindingAttr, false);
  }

  private EventInfo[] getEventCandidates(
    String name,
    int bindingAttr,
    boolean allowPrefixLookup
  ) {
    String[] fullName = new String[]{name};
    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchtype = new int[]{0};

    parseMemberName(bindingAttr, fullName, allowPrefixLookup, wrapCheck, ignoreCase, matchtype);

    final String __name = fullName[0];
    final boolean _wrapCheck = wrapCheck[0];
    final boolean _ignoreCase = ignoreCase[0];
    List matches = new List();
    this.getCache();
    List events = new List();

    /* Toggle bit 2 before comparing with each member's flags */
    bindingAttr ^= 2;
    for (int i = 0; i < events.size(); i++) {
      RuntimeEventInfo member = (RuntimeEventInfo) events.get_Item(i);

      if ((bindingAttr & member.getBindingFlags()) != member.getBindingFlags()) {
        continue;
      }
      if ((_wrapCheck) && (!matchesName(member, __name, _ignoreCase))) {
        continue;
      }
      matches.addItem(member);
    }

    return (EventInfo[]) matches.toArray(new EventInfo[]{});
  }

  /**
   * Finds one implemented interface by a name that may carry a namespace. bindingAttr 48 is 0x30,
   * which admits both public and non-public interfaces in matchesNestedType, and ignoreCase adds
   * bit 1. The name is split at its last dot, e.g. java.util.List gives namespace java.util and
   * name List, and a second matching interface throws AmbiguousMatchException.
   */
  @Override
  public Type getInterface(
    String name,
    boolean ignoreCase
  ) {
    String _name = "";
    String _namespace = "";


    if (name == null) {
      throw new ArgumentNullException();
    }
    int bindingAttr = 48;
    if (ignoreCase) {
      bindingAttr |= 1;
    }
    String[] fullName = new String[]{_name};
    String[] _namespace2 = new String[]{_namespace};

    splitFullName(name, fullName, _namespace2);

    final String __namespace = _namespace2[0];
    int[] matchType = new int[]{0};

    // Case-insensitivity reaches parseMemberName through bit 1 set above, which lowercases the
    // simple name and selects match type 2.
    parseMemberNameNoWildcard(bindingAttr, fullName, new boolean[]{ignoreCase}, matchType);

    final String __name = fullName[0];
    final int _matchType = matchType[0];
    List interfaces = this.getCache().getInterfaces(_matchType, __name);
    RuntimeType winner = null;

    for (int i = 0; i < interfaces.size(); i++) {
      RuntimeType iface = (RuntimeType) interfaces.get_Item(i);

      if (matchesNestedType(iface, bindingAttr, __name, false, __namespace)) {
        if (winner != null) {
          throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
        } else {
          winner = iface;
        }
      }
    }

    return winner;
  }

  @Override
  public Type[] getInterfaces() {
    // Match type 0 with a null name is the same pair that parseMemberName produces for an unnamed
    // lookup. The list is copied element by element into a Type array.
    List interfaces = this.getCache().getInterfaces(0, null);
    Type[] result = new Type[interfaces.size()];

    for (int i = 0; i < interfaces.size(); i++) {
      result[i] = (Type) interfaces.get_Item(i);
    }

    return result;
  }

  /**
   * Keeps the given class for names and getJavaClass, but stores a Java primitive's wrapper in
   * runtimeClass. For a primitive, the underlying system type is the wrapper's Type rather than
   * this one. Attribute flags are derived once from the modifiers of runtimeClass.
   */
  public RuntimeType(Class javaClass) {
    super();

    this.javaClass = javaClass;

    final boolean isPrimitive = javaClass.isPrimitive();

    this.runtimeClass = (isPrimitive) ? PrimitiveClassMap.getWrapperClass(javaClass) : javaClass;
    this.underlyingType = (isPrimitive) ? Operators.typeOf(this.runtimeClass) : (Type) this;

    final RuntimeType selfType = this;
    int tempAttrs = 0;
    final int modifiers = selfType.runtimeClass.getModifiers();

    // Flag bits: 32 for an interface, 0x80 for an abstract class, 0x100 for final, plus the low
    // visibility values below. Java reports interfaces as abstract, hence the extra check: a
    // public top-level interface gets 32|1 = 33 and a public abstract class 0x80|1 = 129.
    if (selfType.runtimeClass.isInterface()) {
      tempAttrs |= 32;
    }
    if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
      if (!selfType.runtimeClass.isInterface()) {
        tempAttrs |= 0x80;
      }
    }
    if (java.lang.reflect.Modifier.isFinal(modifiers)) {
      tempAttrs |= 0x100;
    }


    // Visibility: nested 2 public, 3 private, 4 protected, 5 package; top-level 1 public
    if (selfType.runtimeClass.getDeclaringClass() != null) {
      if (java.lang.reflect.Modifier.isPublic(modifiers)) {
        tempAttrs |= 2;
      } else {
        if (java.lang.reflect.Modifier.isPrivate(modifiers)) {
          // Visibility values are ORed in as numbers, not single bits, so they depend on no other
          // low bit being set by this point; e.g. a private final nested class gives 0x100|3 =
          // 259.
          tempAttrs |= 3;
        } else {
          if (java.lang.reflect.Modifier.isProtected(modifiers)) {
            tempAttrs |= 4;
          } else {
            tempAttrs |= 5;
          }
        }
      }
    } else {
      if (Modifier.isPublic(modifiers)) {
        tempAttrs |= 1;
      }
    }
    this.attributeFlags = tempAttrs;

    // Taken from the given class rather than the wrapper; a primitive has no declaring class, so
    // it gets null.
    this.declaringType = (javaClass.getDeclaringClass() != null) ? Operators.typeOf(javaClass.getDeclaringClass()) : null;
  }

  @Override
  public Class getJavaClass() {
    return this.javaClass;
  }

  @Override
  public Assembly getAssembly() {
    return Assembly.getExecutingAssembly();
  }

  /**
   * Uses Class.getName on the given class, so nested types show $, a primitive reports its keyword
   * such as int and an int array reports [I, while getNamespace uses the wrapper.
   */
  @Override
  public String getFullName() {
    Class klass = this.getJavaClass();

    return klass.getName();
  }

  /**
   * Strips every array level and maps a primitive component to its wrapper before asking for the
   * package, so int[][] reports java.lang. A class with no Package object gives null.
   */
  @Override
  public String getNamespace() {
    Class klass = this.runtimeClass;
    while (klass.isArray()) {
      klass = klass.getComponentType();
    }
    if (klass.isPrimitive()) {
      klass = PrimitiveClassMap.getWrapperClass(klass);
    }
    Package pkg = klass.getPackage();
    return (pkg != null) ? pkg.getName() : null;
  }

  @Override
  public Module getModule() {
    return null;
  }

  /**
   * getSimpleName drops the package and enclosing class, e.g. Outer.Inner reports Inner and
   * String[] reports String[].
   */
  @Override
  public String getName() {
    Class klass = this.getJavaClass();

    return klass.getSimpleName();
  }

  /**
   * The reflected type is the declaring type, so a top-level type reports null here.
   */
  @Override
  public Type getReflectedType() {
    return this.getDeclaringType();
  }

  /**
   * Splits at the last dot into namespace and simple name; both stay null for a null input.
   * StringExtensions.substring is called with a start index and a length: for a.b.C the dot is at
   * 3, the namespace is a.b and len = 5 - 3 - 1 = 1, giving C. A trailing dot yields an empty
   * name, and a name without a dot leaves the namespace null.
   */
  private static void splitFullName(
    String fullName,
    String[] name,
    String[] namespaceName
  ) {
    name[0] = null;
    namespaceName[0] = null;
    if (fullName != null) {
      final int idx = StringExtensions.lastIndexOf(fullName, ".", (short) 4);

      if (idx != -1) {
        // We have namespace
        namespaceName[0] = StringExtensions.substring(fullName, 0, idx);

        final int len = fullName.length() - namespaceName[0].length() - 1;

        if (len == 0) {
          name[0] = "";
          return;
        } else {
          name[0] = StringExtensions.substring(fullName, idx + 1, len);
        }
      } else {
        name[0] = fullName;
      }
    }
  }

  @Override
  public Type getDeclaringType() {
    return this.declaringType;
  }

  /**
   * For a primitive this is the wrapper's Type, so attribute lookups that unwrap a primitive's
   * Type see the wrapper.
   */
  @Override
  public Type getUnderlyingSystemType() {
    return this.underlyingType;
  }

  @Override
  public Type[] getNestedTypes(
    int bindingAttr
  ) {
    return getNestedTypeCandidates(null, bindingAttr, false);
  }

  /**
   * Looks up one nested type by name, accepting a namespace before the last dot but no wildcard.
   * Every cached nested type passing matchesNestedType counts, and a second hit throws
   * AmbiguousMatchException rather than preferring either.
   */
  @Override
  public Type getNestedType(
    String name,
    int bindingAttr
  ) {
    String _name = "";
    String _namespace = "";

    if (name == null) {
      throw new ArgumentNullException();
    }

    String[] fullName = new String[]{_name};
    String[] _namespace2 = new String[]{_namespace};

    boolean[] ignoreCase = new boolean[]{false};
    int[] matchType = new int[]{0};

    // Bit 8 is ignored when matching nested types
    bindingAttr &= ~8;

    splitFullName(name, fullName, _namespace2);

    final String __namespace = _namespace2[0];

    parseMemberNameNoWildcard(bindingAttr, fullName, ignoreCase, matchType);

    final int _matchType = matchType[0];
    final String __name = fullName[0];
    List cache = this.getCache().getNestedTypes(_matchType, __name);
    RuntimeType winner = null;

    for (int i = 0; i < cache.size(); i++) {
      RuntimeType t = (RuntimeType) cache.get_Item(i);

      if (matchesNestedType(t, bindingAttr, __name, false, __namespace)) {
        if (winner != null) {
          throw new com.aspose.ms.System.Reflection.AmbiguousMatchException("Ambiguous match found.");
        } else {
          winner = t;
        }
      }
    }

    return winner;
  }

  private Type[] getNestedTypeCandidates(
    String name,
    int bindingAttr,
    boolean allowPrefixLookup
  ) {
    String _name = "";
    String _namespace = "";
    String[] fullName = new String[]{_name};
    String[] _namespace2 = new String[]{_namespace};

    boolean[] wrapCheck = new boolean[]{false};
    boolean[] ignoreCase = new boolean[]{false};
    int[] matchType = new int[]{0};

    // Bit 8 is ignored when matching nested types
    bindingAttr &= ~8;
    // The namespace is split off before wildcard parsing, so pkg.Inner* becomes namespace pkg and
    // prefix Inner. A null name leaves both null, so every cached nested type that passes the flag
    // checks is listed.
    splitFullName(name, fullName, _namespace2);

    final String __namespace = _namespace2[0];

    parseMemberName(bindingAttr, fullName, allowPrefixLookup, wrapCheck, ignoreCase, matchType);

    final int _matchType = matchType[0];
    final String __name = fullName[0];
    final boolean _wrapCheck = wrapCheck[0];
    List matches = new List();
    List cache = this.getCache().getNestedTypes(_matchType, __name);

    for (int i = 0; i < cache.size(); i++) {
      RuntimeType nested = (RuntimeType) cache.get_Item(i);

      if (matchesNestedType(nested, bindingAttr, __name, _wrapCheck, __namespace)) {
        matches.addItem(nested);
      }
    }

    return (Type[]) matches.toArray(new Type[]{});
  }

  @Override
  public Object invokeMember(
    String name,
    int invokeAttr,
    Binder binder,
    Object target,
    Object[] args,
    ParameterModifier[] modifiers,
    CultureInfo culture,
    String[] namedParameters
  ) {
    throw new NotImplementedException();
  }
}
