/*
 * Abstract base for runtime type descriptors that answer reflection-style questions about flags,
 * visibility, kind, members and assignability. Subclasses supply the raw data through abstract
 * hooks: getJavaClass, readAttributes, getBaseType, the compute* predicates and the get*Impl
 * lookups. The public overloads here check their arguments, fill in default binding flags and
 * forward to those hooks. Most flag predicates mask the integer from getAttributes and compare it
 * with TypeAttributes constants. Type identity rests on the Java class from getJavaClass, which
 * equals, isSubclassOf, isAssignableFrom and isInstanceOfType all come down to. Static helpers
 * resolve type names to classes, map Java classes to TypeCode values and cache one shared
 * DefaultBinder.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Reflection.Binder;
import com.aspose.ms.System.Reflection.ConstructorInfo;
import com.aspose.ms.System.Reflection.DefaultBinder;
import com.aspose.ms.System.Reflection.EventInfo;
import com.aspose.ms.System.Reflection.FieldInfo;
import com.aspose.ms.System.Reflection.IMemberFilter;
import com.aspose.ms.System.Reflection.IReflect;
import com.aspose.ms.System.Reflection.ITypeFilter;
import com.aspose.ms.System.Reflection.MemberInfo;
import com.aspose.ms.System.Reflection.MethodInfo;
import com.aspose.ms.System.Reflection.PropertyInfo;
import com.aspose.ms.lang.Ref;

@SerializableAttribute
abstract public class Type extends MemberInfo implements IReflect
{
	public static Object Missing;

	static public char Delimiter = '.';
	/**
	 * Shared zero-length array used where a lookup needs an empty parameter list, as in
	 * getTypeInitializer.
	 */
	static public Type[] EmptyTypes = new Type[0];

	/**
	 * Descriptor for java.lang.Object, declared as Object. isSerializable compares against it, so
	 * Object counts as serializable without carrying any attribute.
	 */
	public static final Object ObjectType = com.aspose.ms.lang.Operators.typeOf(Object.class);
	public static final Object ClassType = com.aspose.ms.lang.Operators.typeOf(Class.class);

	/**
	 * Cached descriptors for ValueType and Enum. isValueType compares this against both by
	 * reference and also asks isSubclassOf about them; isEnum uses only enumTypeRef.
	 */
	private static final Type valueTypeRef = com.aspose.ms.lang.Operators.typeOf(ValueType.class);
	private static final Type enumTypeRef = com.aspose.ms.lang.Operators.typeOf(Enum.class);

	/**
	 * Null until the first getDefaultBinder call, which creates the binder; the same instance is
	 * reused after that.
	 */
	private static Binder defaultBinder;

	protected Type()
	{

	}

	/**
	 * The Java class this descriptor stands for. equals compares types by this value, and both
	 * getTypeCode and isValueType's Struct test inspect it.
	 */
	public abstract Class getJavaClass();

	public abstract com.aspose.ms.System.Reflection.Assembly getAssembly();

	public abstract String getFullName();

	public abstract String getNamespace();

	/**
	 * Public read of the flag word. The mask-based predicates below all go through here, so one
	 * readAttributes override in a subclass changes all of them together.
	 */
	public int getAttributes()
	{
		return this.readAttributes();
	}

	/**
	 * Subclass hook for the raw TypeAttributes bits. This class reads it afresh on every
	 * getAttributes call and keeps no copy.
	 */
	protected abstract int readAttributes();

	@Override
	public int getMemberType()
	{
		return com.aspose.ms.System.Reflection.MemberTypes.TypeInfo;
	}

	/**
	 * Returns the type itself rather than null. As a result, isNested reports true unless a
	 * subclass overrides this to return null, and isVisible's walk needs its self-reference stop.
	 */
	@Override
	public Type getDeclaringType()
	{
		return this;
	}

	public com.aspose.ms.System.Reflection.MethodBase getDeclaringMethod()
	{
		return null;
	}

	@Override
	public Type getReflectedType()
	{
		return this;
	}

	/**
	 * Joins the two names with a comma and a space. For example, full name Ns.Foo in an assembly
	 * whose full name is Asm gives "Ns.Foo, Asm". A null from getAssembly fails when getFullName
	 * is called on it.
	 */
	public String getAssemblyQualifiedName()
	{
		return StringExtensions.format("{0}, {1}", this.getFullName(), this.getAssembly().getFullName());
	}

	public abstract Type getBaseType();

	/**
	 * Looks up a parameterless static constructor among public and non-public members. The
	 * five-argument getConstructor overload receives the callConvention argument but does not pass
	 * it on to getConstructorImpl.
	 */
	public ConstructorInfo getTypeInitializer()
	{
		return this.getConstructor(
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.NonPublic | com.aspose.ms.System.Reflection.BindingFlags.Static, null, 3, Type
				.EmptyTypes, null);
	}

	/**
	 * Only tests getDeclaringType against null. Because the inherited getDeclaringType returns
	 * this, the answer is true for any subclass that does not override it to return null.
	 */
	public boolean isNested()
	{
		if (this.getDeclaringType() != null)
		{
			return true;
		}
		return false;
	}

	public int getGenericParameterAttributes()
	{
		throw new NotImplementedException();
	}

	/**
	 * A nested-public type is visible only if every enclosing type is public or nested-public. Any
	 * other type is visible exactly when isPublic holds.
	 */
	public boolean isVisible()
	{
		if (this.isNestedPublic())
		{
			boolean flag = true;
			// The step ends the walk when a type names itself as its declaring type, which the
			// inherited getDeclaringType does; without that check the loop would never end. For
			// example, for Inner declared in Outer, where Outer returns itself, the loop checks
			// Outer once and then stops.
			for (Type declaringType = this.getDeclaringType(); declaringType != null; declaringType = declaringType
				.getDeclaringType() == declaringType ? null : declaringType.getDeclaringType())
			{
				if (!declaringType.isPublic() && !declaringType.isNestedPublic())
				{
					return false;
				}
			}
			return flag;
		}
		return this.isPublic();
	}

	public boolean isNotPublic()
	{
		// VisibilityMask isolates the visibility bits, so layout or semantics bits set in the same
		// word do not upset the equality test. The nested-visibility tests below repeat the same
		// pattern against their own constants.
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NotPublic)
		{
			return true;
		}
		return false;
	}

	public boolean isPublic()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.Public)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedPublic()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedPublic)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedPrivate()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedPrivate)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedFamily()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedFamily)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedAssembly()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedAssembly)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedFamANDAssem()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedFamANDAssem)
		{
			return true;
		}
		return false;
	}

	public boolean isNestedFamORAssem()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.VisibilityMask) == com.aspose.ms.System.Reflection.TypeAttributes.NestedFamORAssem)
		{
			return true;
		}
		return false;
	}

	/**
	 * These three layout tests each mask with LayoutMask and compare the result with one layout
	 * constant, so they all read the same bits.
	 */
	public boolean isAutoLayout()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.LayoutMask) == com.aspose.ms.System.Reflection.TypeAttributes.AutoLayout)
		{
			return true;
		}
		return false;
	}

	public boolean isLayoutSequential()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.LayoutMask) == com.aspose.ms.System.Reflection.TypeAttributes.SequentialLayout)
		{
			return true;
		}
		return false;
	}

	public boolean isExplicitLayout()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.LayoutMask) == com.aspose.ms.System.Reflection.TypeAttributes.ExplicitLayout)
		{
			return true;
		}
		return false;
	}

	/**
	 * The flags must carry Class semantics and the type must also not be a value type. A
	 * struct-like subclass whose flags say Class therefore still reports false here.
	 */
	public boolean isClass()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.ClassSemanticsMask) == com.aspose.ms.System.Reflection.TypeAttributes.Class && !this.isValueType())
		{
			return true;
		}
		return false;
	}

	/**
	 * Unlike isClass, this looks only at the flag bits and does not consult isValueType.
	 */
	public boolean isInterface()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.ClassSemanticsMask) == com.aspose.ms.System.Reflection.TypeAttributes.Interface)
		{
			return true;
		}
		return false;
	}

	/**
	 * ValueType and Enum themselves are left out of the subclass test. They report true only if
	 * the subclass says they are primitive, while every type derived from them (and every Struct) reports true.
	 */
	public boolean isValueType()
	{
		Class<?> javaClass = this.getJavaClass();
		if (this != valueTypeRef && this != enumTypeRef)
		{
			// A null javaClass skips the Struct test. The Struct class itself is excluded, so only
			// classes that extend it count.
			if (this.isSubclassOf(valueTypeRef) || this.isSubclassOf(enumTypeRef)
					|| javaClass != null && javaClass != com.aspose.ms.lang.Struct.class && com.aspose.ms.lang.Struct.class.isAssignableFrom(javaClass))
			{
				return true;
			}
		}

		// Reached for ValueType and Enum themselves and for any type that failed the tests above;
		// the subclass's computeIsPrimitive decides the answer.
		if (this.isPrimitive())
		{
			return true;
		}
		return false;
	}

	/**
	 * Abstract, Sealed, SpecialName and Import are each tested as a single bit with != 0, unlike
	 * the masked tests that need an exact value match.
	 */
	public boolean isAbstract()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.Abstract) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isSealed()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.Sealed) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Relies only on isSubclassOf, which looks at base types. Enum itself is therefore not
	 * reported unless its own base chain contains it.
	 */
	public boolean isEnum()
	{
		return this.isSubclassOf(enumTypeRef);
	}

	public boolean isDelegate()
	{
		throw new NotImplementedException();
	}

	public boolean isSpecialName()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.SpecialName) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isImport()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.Import) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Object passes without an attribute. Any other type needs SerializableAttribute on itself,
	 * because the inherit argument false keeps the attributes of base types out.
	 */
	public boolean isSerializable()
	{
		if (this.equals(ObjectType))
		{
			return true;
		}
		Object[] customAttributes = getCustomAttributes(com.aspose.ms.lang.Operators.typeOf(SerializableAttribute.class), false);
		if (customAttributes.length != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isAnsiClass()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.StringFormatMask) == com.aspose.ms.System.Reflection.TypeAttributes.AnsiClass)
		{
			return true;
		}
		return false;
	}

	public boolean isUnicodeClass()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.StringFormatMask) == com.aspose.ms.System.Reflection.TypeAttributes.UnicodeClass)
		{
			return true;
		}
		return false;
	}

	public boolean isAutoClass()
	{
		if ((this.getAttributes() & com.aspose.ms.System.Reflection.TypeAttributes.StringFormatMask) == com.aspose.ms.System.Reflection.TypeAttributes.AutoClass)
		{
			return true;
		}
		return false;
	}

	public boolean isArray()
	{
		return computeIsArray();
	}

	protected abstract boolean computeIsArray();

	/**
	 * This base class offers no generic support: isGenericType, isGenericTypeDefinition and
	 * isGenericParameter report false, and containsGenericParameters follows isGenericType, so it
	 * is false too unless a subclass overrides it.
	 */
	public boolean isGenericType()
	{
		return false;
	}

	public boolean isGenericTypeDefinition()
	{
		return false;
	}

	public boolean isGenericParameter()
	{
		return false;
	}

	public int getGenericParameterPosition()
	{
		throw new NotImplementedException();
	}

	public boolean containsGenericParameters()
	{
		return isGenericType();
	}

	/**
	 * Answers from isValueType alone: every reference type reports true and every value type
	 * false. makeByRefType throws, so no separate by-ref descriptor is ever built here.
	 */
	public boolean isByRef()
	{
		if (!this.isValueType())
		{
			return true;
		}
		return false;
	}

	public boolean isPointer()
	{
		return false;
	}

	public boolean isPrimitive()
	{
		return computeIsPrimitive();
	}

	protected abstract boolean computeIsPrimitive();

	public boolean isCOMObject()
	{
		return false;
	}

	public boolean hasElementType()
	{
		return computeHasElementType();
	}

	protected abstract boolean computeHasElementType();

	public boolean isContextful()
	{
		throw new NotImplementedException();
	}

	public boolean isMarshalByRef()
	{
		throw new NotImplementedException();
	}

	/**
	 * The make* builders throw NotSupportedException at this level, so only subclasses can produce
	 * pointer, by-ref or array descriptors.
	 */
	public Type makePointerType()
	{
		throw new NotSupportedException();
	}

	public Type makeByRefType()
	{
		throw new NotSupportedException();
	}

	public Type makeArrayType()
	{
		throw new NotSupportedException();
	}

	public Type makeArrayType(int rank)
	{
		throw new NotSupportedException();
	}

	/**
	 * isAssignableFrom calls this for pairs of array types, so a subclass that describes arrays
	 * needs to override it, or that check throws.
	 */
	public int getArrayRank()
	{
		throw new InvalidOperationException("Derived classes must provide an implementation.");
	}

	/**
	 * Defaults to public instance constructors; static and non-public constructors are not
	 * searched.
	 */
	public ConstructorInfo getConstructor(Type[] types)
	{
		return this.getConstructor(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance, null, types, null);
	}

	/**
	 * types must be non-null and free of null entries; an empty array asks for a parameterless
	 * constructor. The check runs before getConstructorImpl, so subclasses receive a fully
	 * populated array.
	 */
	public ConstructorInfo getConstructor(int bindingAttr, Binder binder, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getConstructorImpl(bindingAttr, binder, types, modifiers);
	}

	/**
	 * Applies the same checks as the four-argument form. callConvention is accepted but not
	 * forwarded, so both overloads reach getConstructorImpl with the same arguments.
	 */
	public ConstructorInfo getConstructor(int bindingAttr, Binder binder, int callConvention, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getConstructorImpl(bindingAttr, binder, types, modifiers);
	}

	protected abstract ConstructorInfo getConstructorImpl(int bindingAttr, Binder binder, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers);

	public ConstructorInfo[] getConstructors()
	{
		return this.getConstructors(
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance);
	}

	public abstract ConstructorInfo[] getConstructors(int bindingAttr);

	/**
	 * Searches public instance and static methods with types null, which leaves the choice among
	 * overloads to getMethodImpl. Every getMethod form passes 3 as callConvention, except the one
	 * that takes callConvention itself.
	 */
	public MethodInfo getMethod(String name)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		return this.getMethodImpl(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, 3, null, null);
	}

	/**
	 * Only name is checked; types and modifiers reach getMethodImpl as null.
	 */
	@Override
	public MethodInfo getMethod(String name, int attr)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		return this.getMethodImpl(name, attr, null, 3, null, null);
	}

	/**
	 * Rejects a null array, and any null entry, with ArgumentNullException naming types. For
	 * example, new Type[]{t, null} fails at index 1 before any lookup starts.
	 */
	public MethodInfo getMethod(String name, Type[] types)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getMethodImpl(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, 3, types, null);
	}

	public MethodInfo getMethod(String name, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getMethodImpl(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, 3, types, modifiers);
	}

	@Override
	public MethodInfo getMethod(String name, int bindingAttr, Binder binder, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getMethodImpl(name, bindingAttr, binder, 3, types, modifiers);
	}

	/**
	 * The only getMethod form that lets the caller choose callConvention.
	 */
	public MethodInfo getMethod(String name, int bindingAttr, Binder binder, int callConvention, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		for (int i = 0; i < types.length; i++)
		{
			if (types[i] == null)
			{
				throw new ArgumentNullException("types");
			}
		}
		return this.getMethodImpl(name, bindingAttr, binder, callConvention, types, modifiers);
	}

	protected abstract MethodInfo getMethodImpl(String name, int bindingAttr, Binder binder, int callConvention, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers);

	/**
	 * The default flags are Public, Instance and Static, as in getMethod(String). The same default
	 * serves getFields, getEvents, getProperties, getNestedTypes and getMembers.
	 */
	public MethodInfo[] getMethods()
	{
		return this.getMethods(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	@Override
	public abstract MethodInfo[] getMethods(int bindingAttr);

	@Override
	public abstract FieldInfo getField(String name, int bindingAttr);

	/**
	 * name is not checked here; what a null name does depends on the subclass's two-argument
	 * getField.
	 */
	public FieldInfo getField(String name)
	{
		return this.getField(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public FieldInfo[] getFields()
	{
		return this.getFields(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	@Override
	public abstract FieldInfo[] getFields(int bindingAttr);

	/**
	 * Case-sensitive lookup. isInstanceOfType and isAssignableFrom use it to match interfaces by
	 * simple name.
	 */
	public Type getInterface(String name)
	{
		return this.getInterface(name, false);
	}

	public abstract Type getInterface(String name, boolean ignoreCase);

	public abstract Type[] getInterfaces();

	public EventInfo getEvent(String name)
	{
		return this.getEvent(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public abstract EventInfo getEvent(String name, int bindingAttr);

	public EventInfo[] getEvents()
	{
		return this.getEvents(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public abstract EventInfo[] getEvents(int bindingAttr);

	/**
	 * Every getProperty overload checks name first. Only the returnType form also rejects a null
	 * returnType. The forms that take types reject a null array but, unlike getMethod, do not scan
	 * it for null entries.
	 */
	public PropertyInfo getProperty(String name)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		return this.getPropertyImpl(name, com.aspose.ms.System.Reflection.BindingFlags.Public |
			com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, null, null, null);
	}

	@Override
	public PropertyInfo getProperty(String name, int bindingAttr)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		return this.getPropertyImpl(name, bindingAttr, null, null, null, null);
	}

	public PropertyInfo getProperty(String name, Type returnType)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (returnType == null)
		{
			throw new ArgumentNullException("returnType");
		}
		return this.getPropertyImpl(name, com.aspose.ms.System.Reflection.BindingFlags.Public |
			com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, returnType, null, null);
	}

	public PropertyInfo getProperty(String name, Type[] types)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		return this.getPropertyImpl(name, com.aspose.ms.System.Reflection.BindingFlags.Public |
			com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, null, types, null);
	}

	/**
	 * returnType may be null here and is passed through unchanged.
	 */
	public PropertyInfo getProperty(String name, Type returnType, Type[] types)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		return this.getPropertyImpl(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, returnType, types, null);
	}

	public PropertyInfo getProperty(String name, Type returnType, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		return this.getPropertyImpl(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static, null, returnType, types, modifiers);
	}

	@Override
	public PropertyInfo getProperty(String name, int bindingAttr, Binder binder, Type returnType, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (types == null)
		{
			throw new ArgumentNullException("types");
		}
		return this.getPropertyImpl(name, bindingAttr, binder, returnType, types, modifiers);
	}

	protected abstract PropertyInfo getPropertyImpl(String name, int bindingAttr, Binder binder, Type returnType, Type[] types, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers);

	@Override
	public abstract PropertyInfo[] getProperties(int bindingAttr);

	public PropertyInfo[] getProperties()
	{
		return this.getProperties(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public Type[] getNestedTypes()
	{
		return this.getNestedTypes(
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public abstract Type[] getNestedTypes(int bindingAttr);

	public Type getNestedType(String name)
	{
		return this.getNestedType(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	public abstract Type getNestedType(String name, int bindingAttr);

	/**
	 * getMember(name) and getMember(name, bindingAttr) both end in the three-argument form with
	 * MemberTypes.All, which throws NotSupportedException unless a subclass overrides it.
	 */
	public MemberInfo[] getMember(String name)
	{
		return this.getMember(name,
			com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance |
				com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	@Override
	public MemberInfo[] getMember(String name, int bindingAttr)
	{
		return this.getMember(name, com.aspose.ms.System.Reflection.MemberTypes.All, bindingAttr);
	}


	public MemberInfo[] getMember(String name, int types, int bindingAttr)
	{
		throw new NotSupportedException("Derived classes must provide an implementation.");
	}

	public MemberInfo[] getMembers()
	{
		return this
			.getMembers(com.aspose.ms.System.Reflection.BindingFlags.Public | com.aspose.ms.System.Reflection.BindingFlags.Instance | com.aspose.ms.System.Reflection.BindingFlags.Static);
	}

	@Override
	public abstract MemberInfo[] getMembers(int bindingAttr);

	/**
	 * The shorter invokeMember forms set modifiers and namedParameters to null, and the
	 * five-argument form also sets culture to null, before calling the abstract eight-argument
	 * version.
	 */
	public Object invokeMember(String name, int bindingAttr, Binder binder, Object target, Object[] args)
	{
		return this.invokeMember(name, bindingAttr, binder, target, args, null, null, null);
	}

	public Object invokeMember(String name, int bindingAttr, Binder binder, Object target, Object[] args, com.aspose.ms.System.Globalization.CultureInfo culture)
	{
		return this.invokeMember(name, bindingAttr, binder, target, args, null, culture, null);
	}

	@Override
	public abstract Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, com.aspose.ms.System.Reflection.ParameterModifier[] modifiers,
		com.aspose.ms.System.Globalization.CultureInfo culture, String[] namedParameters);

	public MemberInfo[] getDefaultMembers()
	{
		throw new NotImplementedException();
	}

	public Type[] getGenericParameterConstraints()
	{
		if (!this.isGenericParameter())
		{
			throw new InvalidOperationException(
				"Method may only be called on a Type for which Type.IsGenericParameter is true.");
		}
		throw new InvalidOperationException();
	}

	public Type makeGenericType(Type[] typeArguments)
	{
		throw new NotSupportedException("Derived classes must provide an implementation.");
	}

	public abstract Type getElementType();

	@Override
	public abstract Type getUnderlyingSystemType();

	/** Same as {@link #getUnderlyingSystemType}. */
	public Type getResolved()
	{
		return getUnderlyingSystemType();
	}

	public Type[] getGenericArguments()
	{
		throw new NotSupportedException("Derived classes must provide an implementation.");
	}

	public Type getGenericTypeDefinition()
	{
		throw new NotSupportedException("Derived classes must provide an implementation.");
	}

	/**
	 * Walks getBaseType upward from the immediate base and compares each type with equals, which
	 * means the same Java class. The type itself is never checked, so t.isSubclassOf(t) is false
	 * unless t appears in its own base chain.
	 */
	public boolean isSubclassOf(Type type)
	{
		if (type == null)
		{
			throw new ArgumentNullException("type");
		}
		for (Type baseType = this.getBaseType(); baseType != null; baseType = baseType.getBaseType())
		{
			if (baseType.equals(type))
			{
				return true;
			}
		}
		// Object counts as a base of every other type even when the chain ends without it. A
		// descriptor whose getBaseType returns null still reports true for Object, while
		// Object.isSubclassOf(Object) is false.
		if (type.equals(com.aspose.ms.lang.Operators.typeOf(Object.class)) && !type.equals(this))
		{
			return true;
		}
		return false;
	}

	/**
	 * o must be non-null, because o.getClass() runs first. For a class target, the object's type
	 * and each of its bases are compared with this. For an interface target, the match goes by
	 * this type's simple name through getInterface. Any other kind reports false.
	 */
	public boolean isInstanceOfType(Object o)
	{
		Type source_type = com.aspose.ms.lang.Operators.typeOf(o.getClass());
		if (this.isClass())
		{
			for (Type source = source_type; source != null; source = source.getBaseType())
			{
				if (source.equals(this))
				{
					return true;
				}
			}
		}
		else if (this.isInterface())
		{
			if (source_type.getInterface(this.getName()) != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The checks run in order: null gives false, then equality of Java classes, then the base
	 * chain, then the interface name, then array shape. For example, two distinct array
	 * descriptors with equal element types and equal rank succeed only at the last test.
	 */
	public boolean isAssignableFrom(Type derivedType)
	{
		if (derivedType == null)
		{
			return false;
		}
		if (derivedType.equals(this))
		{
			return true;
		}
		if (derivedType.isSubclassOf(this))
		{
			return true;
		}
		if (this.isInterface() && derivedType.getInterface(this.getName()) != null)
		{
			return true;
		}
		// The element types must be equal, not merely assignable, so an array of a subclass does
		// not match an array of its base here.
		if (derivedType.isArray() && this.isArray() && derivedType.getElementType().equals(this.getElementType()) &&
			derivedType.getArrayRank() == this.getArrayRank())
		{
			return true;
		}
		return false;
	}

	@Override
	public String toString()
	{
		return StringExtensions.format("Name = {0}, FullName = {1}", this.getName(), this.getFullName());
	}

	/**
	 * Null and non-Type arguments give false, since instanceof is false for null. Otherwise
	 * equals(Type) compares the two Java classes.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof Type && equals((Type)o))
		{
			return true;
		}
		return false;
	}

	/**
	 * o must be non-null. isEqualTo and isSame call this overload directly, while isEquivalentTo
	 * and isSameType go through equals(Object) and so tolerate null.
	 */
	public boolean equals(Type o)
	{
		return getJavaClass().equals(o.getJavaClass());
	}

	/**
	 * Same test as equals(Object): both wrap the same Java class; null gives false.
	 */
	public boolean isEquivalentTo(Type other)
	{
		return equals((Object)other);
	}

	public boolean isSameType(Type other)
	{
		return equals((Object)other);
	}

	/**
	 * Uses the underlying system type's hash when that type differs from this, so a descriptor and
	 * the type it resolves to hash alike; otherwise the superclass hash is used.
	 */
	@Override
	public int hashCode()
	{
		Type type = this.getUnderlyingSystemType();
		if (type != this)
		{
			return type.hashCode();
		}
		return super.hashCode();
	}

	public static Type getType(String typeName, boolean throwOnError, boolean ignoreCase)
	{
		throw new NotImplementedException();
	}

	/**
	 * First tries the name as a Java class name exactly as given, and only on
	 * ClassNotFoundException treats it as a System-style name. For example, "System.Int32,
	 * SomeAssembly" fails the first Class.forName, is cut at the comma to "System.Int32", and
	 * resolves to java.lang.Integer.
	 */
	public static Type getType(String typeName, boolean throwOnError)
	{
		try
		{
			return com.aspose.ms.lang.Operators.typeOf(Class.forName(typeName));
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				// Only the piece before the first comma is kept, so any assembly or version parts
				// are ignored.
				String[] parts = StringExtensions.split(typeName, ',');
				String elName = parts[0];

				// Map .NET type names onto their Java counterparts
				String className;
				if (elName.equals("System.String"))
				{
					className = "java.lang.String";
				}
				else if (elName.equals("System.Boolean"))
				{
					className = "java.lang.Boolean";
				}
				else if (elName.equals("System.Byte") || elName.equals("System.SByte"))
				{
					className = "java.lang.Byte";
				}
				else if (elName.equals("System.Char"))
				{
					className = "java.lang.Character";
				}
				else if (elName.equals("System.Double"))
				{
					className = "java.lang.Double";
				}
				else if (elName.equals("System.Single"))
				{
					className = "java.lang.Float";
				}
				else if (elName.equals("System.Int32"))
				{
					className = "java.lang.Integer";
				}
				else if (elName.equals("System.Int64"))
				{
					className = "java.lang.Long";
				}
				else if (elName.equals("System.Int16"))
				{
					className = "java.lang.Short";
				}
				else if (elName.equals("System.Object"))
				{
					className = "java.lang.Object";
				}
				else if (elName.startsWith("System."))
				{
					// Other System.* names are looked up under this library's own package prefix;
					// for example, System.Guid becomes the System.Guid class in that package.
					className = "com.aspose.ms." + elName;
				}
				else
				{
					// Names outside System pass through unchanged, so they must already be Java
					// class names.
					className = elName;
				}

				Class cls;
				// Class.forName does not accept source-style names such as "int[]", which is why
				// the table below exists. An unlisted array name falls through to Class.forName,
				// and reaches the not-found handling below if it cannot be loaded.
				if (StringExtensions.contains(className, "[]"))
				{
					// Array names that Class.forName cannot resolve are mapped directly
					Ref<Class> arrCls = new Ref<>(null);
					if (StringExtensions.equals(className, "byte[]"))
					{
						arrCls.value = byte[].class;
					}
					else if (StringExtensions.equals(className, "Byte[]"))
					{
						arrCls.value = Byte[].class;
					}
					else if (StringExtensions.equals(className, "boolean[]"))
					{
						arrCls.value = boolean[].class;
					}
					else if (StringExtensions.equals(className, "Boolean[]"))
					{
						arrCls.value = Boolean[].class;
					}
					else if (StringExtensions.equals(className, "char[]"))
					{
						arrCls.value = char[].class;
					}
					else if (StringExtensions.equals(className, "Character[]"))
					{
						arrCls.value = Character[].class;
					}
					else if (StringExtensions.equals(className, "short[]"))
					{
						arrCls.value = short[].class;
					}
					else if (StringExtensions.equals(className, "Short[]"))
					{
						arrCls.value = Short[].class;
					}
					else if (StringExtensions.equals(className, "int[]"))
					{
						arrCls.value = int[].class;
					}
					else if (StringExtensions.equals(className, "Integer[]"))
					{
						arrCls.value = Integer[].class;
					}
					else if (StringExtensions.equals(className, "long[]"))
					{
						arrCls.value = long[].class;
					}
					else if (StringExtensions.equals(className, "Long[]"))
					{
						arrCls.value = Long[].class;
					}
					else if (StringExtensions.equals(className, "float[]"))
					{
						arrCls.value = float[].class;
					}
					else if (StringExtensions.equals(className, "Float[]"))
					{
						arrCls.value = Float[].class;
					}
					else if (StringExtensions.equals(className, "double[]"))
					{
						arrCls.value = double[].class;
					}
					else if (StringExtensions.equals(className, "Double[]"))
					{
						arrCls.value = Double[].class;
					}
					else if (StringExtensions.equals(className, "Object[]"))
					{
						arrCls.value = Object[].class;
					}
					else
					{
						// Clearing the Ref itself, not its value, is how the code marks that no
						// table entry matched.
						arrCls = null;
					}
					if (arrCls != null)
					{
						cls = arrCls.value;
					}
					else
					{
						cls = Class.forName(className);
					}
				}
				else
				{
					cls = Class.forName(className);
				}

				return com.aspose.ms.lang.Operators.typeOf(cls);
			}
			catch (ClassNotFoundException e2)
			{
				// Without throwOnError a missing type yields null. With it, a TypeLoadException
				// quotes the original name, assembly part included.
				if (throwOnError)
				{
					throw new TypeLoadException(StringExtensions.format("Type '{0}' is not found", typeName));
				}
				return null;
			}
		}
	}

	public static Type getType(String typeName)
	{
		// A missing type gives null here rather than an exception.
		return getType(typeName, false);
	}

	public static Type reflectionOnlyGetType(String typeName, boolean throwIfNotFound, boolean ignoreCase)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromProgID(String progID)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromProgID(String progID, boolean throwOnError)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromProgID(String progID, String server)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromProgID(String progID, String server, boolean throwOnError)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromCLSID(com.aspose.ms.System.Guid clsid)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromCLSID(com.aspose.ms.System.Guid clsid, boolean throwOnError)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromCLSID(com.aspose.ms.System.Guid clsid, String server)
	{
		throw new NotImplementedException();
	}

	public static Type getTypeFromCLSID(com.aspose.ms.System.Guid clsid, String server, boolean throwOnError)
	{
		throw new NotImplementedException();
	}

	public static int getTypeCode(Type type)
	{
		// Tests run in order and the first match wins, with boxed and primitive classes treated
		// alike; for example, int.class and Integer.class both give Int32. A null type gives
		// Empty, and any class not listed, arrays included, gives Object.
		if (type == null)
		{
			return TypeCode.Empty;
		}

		Type t = type;
		Class el = t.getJavaClass();

		if (el.equals(Boolean.class) || el.equals(boolean.class))
		{
			return TypeCode.Boolean;
		}
		else if (el.equals(Character.class) || el.equals(char.class))
		{
			return TypeCode.Char;
		}
		else if (el.equals(Byte.class) || el.equals(byte.class))
		{
			return TypeCode.Byte;
		}
		else if (el.equals(Short.class) || el.equals(short.class))
		{
			return TypeCode.Int16;
		}
		else if (el.equals(Integer.class) || el.equals(int.class))
		{
			return TypeCode.Int32;
		}
		else if (el.equals(UInt64.class))
		{
			return TypeCode.UInt64;
		}
		else if (el.equals(Long.class) || el.equals(long.class))
		{
			return TypeCode.Int64;
		}
		else if (el.equals(Decimal.class))
		{
			return TypeCode.Decimal;
		}
		else if (el.equals(Double.class) || el.equals(double.class))
		{
			return TypeCode.Double;
		}
		else if (el.equals(Float.class) || el.equals(float.class))
		{
			return TypeCode.Single;
		}
		else if (el.equals(DateTime.class))
		{
			return TypeCode.DateTime;
		}
		else if (el.equals(String.class))
		{
			return TypeCode.String;
		}
		return TypeCode.Object;
	}

	public static Type[] getTypeArray(Object[] args)
	{
		// A null at any index throws ArgumentNullException without a parameter name, and no
		// partial array is returned. For example, {"a", 1} gives the types that
		// ObjectExtensions.getType reports for a String and an Integer.
		if (args == null)
		{
			throw new ArgumentNullException("args");
		}
		Type[] types = new Type[args.length];
		for (int i = 0; i < types.length; i++)
		{
			if (args[i] == null)
			{
				throw new ArgumentNullException();
			}
			else
			{
				types[i] = ObjectExtensions.getType(args[i]);
			}
		}
		return types;
	}

	public void getInterfaceMap(Type interfaceType)
	{
		throw new NotSupportedException("Derived classes must provide an implementation.");
	}

	public static Binder getDefaultBinder()
	{
		// Creates one DefaultBinder on the first call, then hands the same instance to every
		// caller.
		if (defaultBinder == null)
		{
			defaultBinder = new DefaultBinder();
		}
		return defaultBinder;
	}

	public Type[] findInterfaces(ITypeFilter filter, Object filterCriteria)
	{
		if (filter == null)
		{
			throw new ArgumentNullException("filter");
		}
		// Keeps the interfaces for which the filter returns true, in getInterfaces order. When all
		// of them pass, the array from getInterfaces itself is returned; otherwise a trimmed copy
		// is. For example, 3 interfaces with 2 passing give a new 2-element array.
		Type[] interfaces = getInterfaces();
		int acc = 0;
		Type[] res = new Type[interfaces.length];

		for (int i = 0; i < interfaces.length; i++)
		{
			if (filter.invoke(interfaces[i], filterCriteria))
			{
				res[acc++] = interfaces[i];
			}
		}

		if (acc == interfaces.length)
		{
			return interfaces;
		}

		Type[] res2 = new Type[acc];
		System.arraycopy(res, 0, res2, 0, acc);
		return res2;
	}

	public MemberInfo[] findMembers(int memberType, int bindingAttr, IMemberFilter filter, Object filterCriteria)
	{
		// memberType is a bit mask, and each MemberTypes bit that is set adds one group. Groups
		// are collected in a fixed order: methods, constructors, fields, properties, events,
		// nested types. A null filter accepts every member. For example, Method|Field with a null
		// filter returns all methods from getMethods(bindingAttr), followed by all fields.
		List<MemberInfo> li = new List<MemberInfo>();
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.Method) != 0)
		{
			MethodInfo[] mis = getMethods(bindingAttr);
			for (int i = 0; i < mis.length; i++)
			{
				if (filter == null || filter.invoke(mis[i], filterCriteria))
				{
					li.addItem(mis[i]);
				}
			}
		}
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.Constructor) != 0)
		{
			ConstructorInfo[] cis = getConstructors(bindingAttr);
			for (int i = 0; i < cis.length; i++)
			{
				if (filter == null || filter.invoke(cis[i], filterCriteria))
				{
					li.addItem(cis[i]);
				}
			}
		}
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.Field) != 0)
		{
			FieldInfo[] fis = getFields(bindingAttr);
			for (int i = 0; i < fis.length; i++)
			{
				if (filter == null || filter.invoke(fis[i], filterCriteria))
				{
					li.addItem(fis[i]);
				}
			}
		}
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.Property) != 0)
		{
			PropertyInfo[] pis = getProperties(bindingAttr);
			for (int i = 0; i < pis.length; i++)
			{
				if (filter == null || filter.invoke(pis[i], filterCriteria))
				{
					li.addItem(pis[i]);
				}
			}
		}
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.Event) != 0)
		{
			EventInfo[] eis = getEvents(bindingAttr);
			for (int i = 0; i < eis.length; i++)
			{
				if (filter == null || filter.invoke(eis[i], filterCriteria))
				{
					li.addItem(eis[i]);
				}
			}
		}
		if ((memberType & com.aspose.ms.System.Reflection.MemberTypes.NestedType) != 0)
		{
			Type[] ntis = getNestedTypes(bindingAttr);
			for (int i = 0; i < ntis.length; i++)
			{
				if (filter == null || filter.invoke(ntis[i], filterCriteria))
				{
					li.addItem(ntis[i]);
				}
			}
		}
		return li.toArray(new MemberInfo[0]);
	}

	// The members under the names 002's callers use.
	public String short_() { return getName(); }
	public Class void_() { return getJavaClass(); }
	public Type do__3() { return getUnderlyingSystemType(); }

	// The names 001's imaging value types call for equals(Type).
	public boolean isEqualTo(Type o) { return equals(o); }
	/**
	 * Like isEqualTo, this compares the Java classes through equals(Type), so a null argument
	 * fails when o.getJavaClass() is called.
	 */
	public boolean isSame(Type o) { return equals(o); }
}
