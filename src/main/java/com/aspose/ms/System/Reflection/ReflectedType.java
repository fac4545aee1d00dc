/*
 * Presents a Java Class as a ClrType. A primitive class is swapped for the class from
 * ReflectionHelper.toWrapperClass, and structural queries such as the base type, array rank and
 * members run against that class. Member lookups share a lazily built MemberCache that keeps
 * per-name lists of fields, constructors, properties and nested types. Each lookup parses the name
 * through parseNameFlags, fetches or builds the cached list, then filters it with an int flag word
 * whose bits match those produced by computeMemberFlags and the constructor.
 */
package com.aspose.ms.System.Reflection;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.ClrType;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.internal.reflection.support.ReflectionHelper;
import com.aspose.ms.runtime.TagValueCast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

final class ReflectedType extends ClrType
{
	/**
	 * The class exactly as passed in, primitive or not; names, the namespace and getRuntimeClass
	 * report from it.
	 */
	private final Class runtimeClass;
	/**
	 * For a primitive this is the class returned by ReflectionHelper.toWrapperClass, otherwise the
	 * given class; every structural query and the member cache work from this class.
	 */
	private final Class resolvedClass;
	/**
	 * For a primitive this is the ClrType that TagValueCast gives for its wrapper; otherwise it is
	 * this instance.
	 */
	private final ClrType mappedType;
	/**
	 * Null for a top-level class; returned by both getDeclaringType and getEnclosingType.
	 */
	private final ClrType declaringType;
	/**
	 * Type attribute bits computed once in the constructor; the low three bits hold the visibility
	 * code that matchesFilter reads.
	 */
	private final int modifierFlags;
	/**
	 * Created by the first call to getMemberCache and then reused, so cached member lists persist
	 * for the life of this object.
	 */
	private MemberCache memberCache;

	@Override
	public final ClrType getBaseType()
	{
		// Java gives no superclass for interfaces, primitives and Object, so those report null; a
		// primitive reports its wrapper's superclass because resolvedClass is used.
		if (this.resolvedClass.getSuperclass() != null)
		{
			return TagValueCast.typeOf(this.resolvedClass.getSuperclass());
		}
		return null;
	}

	@Override
	protected final boolean isValueLike()
	{
		// True for Java arrays and for any class assignable to ArrayBase.
		if (!this.resolvedClass.isArray() && !ArrayBase.class.isAssignableFrom(this.resolvedClass))
		{
			return false;
		}
		return true;
	}

	@Override
	public final boolean hasTypeParameters()
	{
		// Counts declared type variables, so a class declared with one type parameter T yields
		// true.
		if (this.resolvedClass.getTypeParameters().length > 0)
		{
			return true;
		}
		return false;
	}

	@Override
	public final ClrType[] getGenericArguments()
	{
		return super.getGenericArguments();
	}

	@Override
	public final ClrType getElementType()
	{
		// Peels one level only: a two-dimensional int array reports the one-dimensional int array
		// type.
		if (this.resolvedClass.isArray())
		{
			return TagValueCast.typeOf(this.resolvedClass.getComponentType());
		}
		return null;
	}

	@Override
	public final int getArrayRank()
	{
		if (this.resolvedClass.isArray())
		{
			int rank = 0;
			Class current = this.resolvedClass;
			// Each pass strips one dimension: for int[][] the loop visits int[][] then int[],
			// stops at int, and returns 2.
			for (; current.isArray(); current = current.getComponentType())
			{
				rank++;
			}
			return rank;
		}
		// Non-array types are rejected instead of reporting a rank of zero.
		throw new ArgumentException();
	}

	@Override
	protected final int getFlags()
	{
		return this.modifierFlags;
	}

	@Override
	public final Annotation[] getAnnotations()
	{
		return this.resolvedClass.getAnnotations();
	}

	@Override
	protected final boolean isBoxable()
	{
		// Boxable when ReflectionHelper finds a primitive counterpart for the resolved class,
		// which is what happens for wrapper classes.
		if (ReflectionHelper.toPrimitiveClass(this.resolvedClass) != null)
		{
			return true;
		}
		return false;
	}

	@Override
	protected final boolean isComplexType()
	{
		// Delegates to the inherited isArray and isPointer checks, so either one makes the type
		// complex.
		if (!super.isArray())
		{
			return super.isPointer();
		}
		return true;
	}

	@Override
	public final MemberInfo[] getAllMembers(int flags)
	{
		// Every category is gathered with the fixed flag word 24, which is the public bit 16 plus
		// the static bit 8 from computeMemberFlags; methods come from getFieldsFiltered.
		MethodMember[] methods = this.getFieldsFiltered(null, 24, 3, null, false);
		ConstructorMember[] constructors = this.getConstructors(null, 24, 3, null, false);
		PropertyMember[] properties = this.getPropertiesFiltered(null, 24, null, false);

		// events: no event entries are collected
		String[] eventName = {null};
		boolean[] eventWildcard = {false};
		boolean[] eventIgnoreCase = {false};
		parseNameFlags(24, eventName, false, eventWildcard, eventIgnoreCase, new int[]{0});
		String eventFilter = eventName[0];
		boolean eventHasWildcard = eventWildcard[0];
		boolean eventCaseInsensitive = eventIgnoreCase[0];
		List matchedEvents = new List<>();
		this.getMemberCache();
		List allEvents = new List<>();
		for (int i = 0; i < allEvents.size(); i++)
		{
			EventEntry event = (EventEntry) allEvents.get(i);
			if (!eventHasWildcard || matchesName(event, eventFilter, eventCaseInsensitive))
			{
				matchedEvents.add(event);
			}
		}
		EventMember[] events = (EventMember[]) matchedEvents.toArray(new EventMember[0]);

		// fields
		String[] fieldName = {null};
		boolean[] fieldWildcard = {false};
		boolean[] fieldIgnoreCase = {false};
		int[] fieldMatchMode = {0};
		// With a null name parseNameFlags leaves the match mode at 0 and sets no wildcard, so the
		// cache key below is null.
		parseNameFlags(24, fieldName, false, fieldWildcard, fieldIgnoreCase, fieldMatchMode);
		String fieldFilter = fieldName[0];
		boolean fieldHasWildcard = fieldWildcard[0];
		boolean fieldCaseInsensitive = fieldIgnoreCase[0];
		int fieldMode = fieldMatchMode[0];
		List matchedFields = new List<>();
		MemberCache fieldCacheOwner = this.getMemberCache();
		if (fieldCacheOwner.fieldCache == null)
		{
			fieldCacheOwner.fieldCache = fieldCacheOwner.new NameCache<>();
		}
		List fieldEntries;
		// The cache is keyed by the parsed name, so each distinct filter is built once and later
		// calls reuse the same list.
		if ((fieldEntries = fieldCacheOwner.fieldCache.get(fieldFilter)) == null)
		{
			// An empty or null filter is passed to NameFilter as null.
			MemberCache.NameFilter nameFilter = new MemberCache.NameFilter(StringUtil.isNullOrEmpty(fieldFilter) ? null : fieldFilter, fieldMode);
			List createdEntries = new List<>();
			MemberCache.MemberSource memberSource = fieldCacheOwner.source;
			if (memberSource.fields == null)
			{
				// The Field array is fetched once and kept on the shared source, so later filters
				// reuse it.
				memberSource.fields = fieldCacheOwner.ownerClass.getFields();
			}
			Field[] javaFields = memberSource.fields;
			for (int i = 0; i < javaFields.length; i++)
			{
				Field field = javaFields[i];
				if (nameFilter.matches(field.getName()))
				{
					int modifiers = field.getModifiers();
					boolean isPublic = Modifier.isPublic(modifiers);
					boolean isStatic = Modifier.isStatic(modifiers);
					// A field counts as inherited when it is declared on a class other than the
					// cache owner.
					int memberFlags = computeMemberFlags(isPublic, !field.getDeclaringClass().equals(fieldCacheOwner.ownerClass), isStatic);
					createdEntries.add(new FieldEntry(field, memberFlags));
				}
			}
			fieldEntries = createdEntries;
			fieldCacheOwner.fieldCache.put(fieldFilter, fieldEntries);
		}
		// The mask is 26 (bits 16, 8 and 2), and an entry passes only if all its bits fall inside
		// it. A public static field declared here has 24 and passes; a public instance field has
		// 20 and fails on bit 4; an inherited public static field has 90 and fails on bit 64.
		int fieldMask = 24 ^ 2;
		for (int i = 0; i < fieldEntries.size(); i++)
		{
			FieldEntry entry = (FieldEntry) fieldEntries.get(i);
			if ((fieldMask & entry.bindingFlags) == entry.bindingFlags && (!fieldHasWildcard || matchesName(entry, fieldFilter, fieldCaseInsensitive)))
			{
				matchedFields.add(entry);
			}
		}
		FieldMember[] fields = (FieldMember[]) matchedFields.toArray(new FieldMember[0]);

		// nested types
		String[] typeName = {""};
		String[] typeNamespace = {""};
		boolean[] typeWildcard = {false};
		boolean[] typeIgnoreCase = {false};
		int[] typeMatchMode = {0};
		// The static bit is cleared, leaving 16, the public-type bit tested by matchesFilter.
		int typeFlags = 24 & ~8;
		// A null name sets both parts to null, so no namespace check is applied below.
		splitTypeName(null, typeName, typeNamespace);
		String typeNamespaceFilter = typeNamespace[0];
		parseNameFlags(typeFlags, typeName, false, typeWildcard, typeIgnoreCase, typeMatchMode);
		int typeMode = typeMatchMode[0];
		String typeFilter = typeName[0];
		boolean typeHasWildcard = typeWildcard[0];
		List matchedTypes = new List<>();
		MemberCache typeCacheOwner = this.getMemberCache();
		if (typeCacheOwner.nestedTypeCache == null)
		{
			typeCacheOwner.nestedTypeCache = typeCacheOwner.new NameCache<>();
		}
		List nestedEntries;
		if ((nestedEntries = typeCacheOwner.nestedTypeCache.get(typeFilter)) == null)
		{
			MemberCache.NameFilter nameFilter = new MemberCache.NameFilter(StringUtil.isNullOrEmpty(typeFilter) ? null : typeFilter, typeMode);
			nestedEntries = new List<>();
			// Only classes declared directly on the owner are read, and they are matched by simple
			// name.
			Class[] declaredClasses = typeCacheOwner.ownerClass.getDeclaredClasses();
			for (int i = 0; i < declaredClasses.length; i++)
			{
				Class declared = declaredClasses[i];
				if (nameFilter.matches(declared.getSimpleName()))
				{
					ReflectedType nested = new ReflectedType(declared);
					// Equal nested types are kept once per cached list.
					if (!nestedEntries.contains(nested))
					{
						nestedEntries.add(nested);
					}
				}
			}
			typeCacheOwner.nestedTypeCache.put(typeFilter, nestedEntries);
		}
		for (int i = 0; i < nestedEntries.size(); i++)
		{
			ReflectedType nested;
			if (matchesFilter(nested = (ReflectedType) nestedEntries.get(i), typeFlags, typeFilter, typeHasWildcard, typeNamespaceFilter))
			{
				matchedTypes.add(nested);
			}
		}
		ClrType[] nestedTypes = (ClrType[]) matchedTypes.toArray(new ClrType[0]);

		// Result order is fixed: methods, constructors, properties, events, fields, then nested
		// types, each block following the one before.
		MemberInfo[] resultArray = new MemberInfo[methods.length + constructors.length + properties.length + events.length + fields.length + nestedTypes.length];
		System.arraycopy(methods, 0, resultArray, 0, methods.length);
		int offset = 0 + methods.length;
		System.arraycopy(constructors, 0, resultArray, offset, constructors.length);
		offset += constructors.length;
		System.arraycopy(properties, 0, resultArray, offset, properties.length);
		offset += properties.length;
		System.arraycopy(events, 0, resultArray, offset, events.length);
		offset += events.length;
		System.arraycopy(fields, 0, resultArray, offset, fields.length);
		System.arraycopy(nestedTypes, 0, resultArray, offset + fields.length, nestedTypes.length);
		return resultArray;
	}

	/**
	 * Produces 16 for public or 32 otherwise, adds 2 when inherited, then 8 for own statics, 0x48
	 * for inherited statics, and 4 for instance members. For example, an inherited public static
	 * member gives 16|2|0x48 = 90, and a private own instance member gives 32|4 = 36.
	 */
	static int computeMemberFlags(boolean isPublic, boolean inherited, boolean isStatic)
	{
		int flags = isPublic ? 16 : 32;
		if (inherited)
		{
			int inheritedFlags = flags | 2;
			if (isStatic)
			{
				return inheritedFlags | 0x48;
			}
			return inheritedFlags | 4;
		}
		if (isStatic)
		{
			return flags | 8;
		}
		return flags | 4;
	}

	@Override
	protected final ConstructorMember matchMethod(int flags, TypeNameSource binder, ClrType[] types, HtmlWeb[] modifiers)
	{
		// Call-convention value 3 makes matchesParams skip its convention check; the requested
		// types still filter by count and kind.
		ConstructorMember[] constructors = this.getConstructors(null, flags, 3, types, false);
		if (binder == null)
		{
			binder = ClrType.getDefaultBinder();
		}
		if (constructors.length == 0)
		{
			return null;
		}
		ParameterInfo[] parameters;
		// Shortcut: with no requested types and a single constructor that has no parameters, that
		// constructor is returned without consulting the binder.
		if (types.length == 0 && constructors.length == 1 && ((parameters = constructors[0].getParameters()) == null || parameters.length == 0))
		{
			return constructors[0];
		}
		// When bit 0x10000 is set, candidates are chosen by comparing parameter types directly
		// instead of asking the binder.
		if ((flags & 0x10000) != 0)
		{
			if (constructors == null)
			{
				throw new ArgumentNullException("match");
			}
			ExecutableMember[] candidates = new ExecutableMember[constructors.length];
			int count = 0;
			for (int i = 0; i < constructors.length; i++)
			{
				ParameterInfo[] candidateParameters;
				// Parameterless constructors are never candidates here; a constructor is kept when
				// its leading parameter types match each requested type in order.
				if ((candidateParameters = constructors[i].getParameters()).length != 0)
				{
					int j;
					// count leading parameters whose types equal the requested ones
					for (j = 0; j < types.length && candidateParameters[j].parameterType.isSameType(types[j]); j++)
					{
					}
					if (j >= types.length)
					{
						candidates[count] = constructors[i];
						count++;
					}
				}
			}
			ExecutableMember match;
			// No candidate gives null, one is returned as is, and several are narrowed by
			// MemberFactory.findMostDerived.
			switch (count)
			{
			case 0:
				match = null;
				break;
			case 1:
				match = candidates[0];
				break;
			default:
				match = MemberFactory.findMostDerived(candidates, count);
				break;
			}
			return TagValueCast.castAs(match, ConstructorMember.class);
		}
		// Otherwise the binder picks among the filtered constructors, with the default binder used
		// when none was given.
		return TagValueCast.castAs(binder.selectMethod(flags, constructors, types, modifiers), ConstructorMember.class);
	}

	@Override
	protected final MethodMember findField(String name, int flags, TypeNameSource binder, int callConvention, ClrType[] types, HtmlWeb[] modifiers)
	{
		MethodMember[] methodMemberArray;
		// Candidates come from the cached method list filtered by name, flags and types; an empty
		// result means no match.
		if ((methodMemberArray = this.getFieldsFiltered(name, flags, 3, types, false)).length == 0)
		{
			return null;
		}
		if (types == null || types.length == 0)
		{
			if (methodMemberArray.length == 1)
			{
				return methodMemberArray[0];
			}
			// With a null types array every candidate must share the first candidate's parameter
			// types. For example, two entries taking (int) from a base and a derived class pass on
			// to findMostDerived, while (int) and (String) raise AmbiguousMatchException.
			if (types == null)
			{
				for (int i = 1; i < methodMemberArray.length; i++)
				{
					ParameterInfo[] parameterInfoArray = methodMemberArray[i].getParameters();
					ParameterInfo[] primary = methodMemberArray[0].getParameters();
					boolean matchesParams;
					if (parameterInfoArray.length == primary.length)
					{
						matchesParams = true;
						for (int j = 0; j < parameterInfoArray.length; j++)
						{
							if (!parameterInfoArray[j].parameterType.isSameType(primary[j].parameterType))
							{
								matchesParams = false;
								break;
							}
						}
					}
					else
					{
						matchesParams = false;
					}
					if (!matchesParams)
					{
						throw new AmbiguousMatchException("Ambiguous match found.");
					}
				}
				return TagValueCast.castAs(MemberFactory.findMostDerived(methodMemberArray, methodMemberArray.length), MethodMember.class);
			}
		}
		// Reached for a non-empty types array, or for an empty one with several candidates; the
		// binder then makes the choice.
		if (binder == null)
		{
			binder = ClrType.getDefaultBinder();
		}
		return TagValueCast.castAs(binder.selectMethod(flags, methodMemberArray, types, modifiers), MethodMember.class);
	}

	@Override
	public final MethodMember[] getFields(int flags)
	{
		// Uses the fixed flag word 28 (bits 16, 8 and 4), so public static and public instance
		// members are both admitted.
		return this.getFieldsFiltered(null, 28, 3, null, false);
	}

	@Override
	protected final PropertyMember findProperty(String name, int flags, TypeNameSource binder, ClrType returnType, ClrType[] types, HtmlWeb[] modifiers)
	{
		if (name == null)
		{
			throw new ArgumentNullException();
		}
		// The search uses the name and the fixed flag word 28, so exactly one property with that
		// name is returned, none gives null, and more than one is ambiguous.
		PropertyMember[] propertyMemberArray = this.getPropertiesFiltered(name, 28, null, false);
		ClrType.getDefaultBinder();
		if (propertyMemberArray.length == 0)
		{
			return null;
		}
		if (propertyMemberArray.length == 1)
		{
			return propertyMemberArray[0];
		}
		throw new AmbiguousMatchException("Ambiguous match found.");
	}

	@Override
	public final PropertyMember[] getProperties(int flags)
	{
		// Fixed flag word 20 (bits 16 and 4): public instance properties.
		return this.getPropertiesFiltered(null, 20, null, false);
	}

	/**
	 * Results come back through one-element arrays. A null name leaves the match mode at 0.
	 * Otherwise bit 1 lowercases the name with the invariant culture and selects mode 2
	 * (case-insensitive), else mode 1. A trailing star is stripped only when allowWildcard is
	 * true; that path sets wildcard and resets the mode to 0, so "Foo*" with bit 1 becomes "foo"
	 * with mode 0.
	 */
	private static void parseNameFlags(int flags, String[] name, boolean allowWildcard, boolean[] wildcard, boolean[] ignoreCase, int[] matchMode)
	{
		wildcard[0] = false;
		ignoreCase[0] = false;
		if (name[0] != null)
		{
			if ((flags & 1) != 0)
			{
				name[0] = StringUtil.toLower(name[0], CultureInfo.getInvariantCulture());
				ignoreCase[0] = true;
				matchMode[0] = 2;
			}
			else
			{
				matchMode[0] = 1;
			}
			if (!allowWildcard || !StringUtil.endsWith(name[0], "*", (short) 4))
			{
				return;
			}
			name[0] = StringUtil.substring(name[0], 0, name[0].length() - 1);
			wildcard[0] = true;
		}
		matchMode[0] = 0;
	}

	private static boolean matchesFilter(ClrType type, int flags, String name, boolean hasWildcard, String namespace)
	{
		// Visibility codes 1 (top-level public) and 2 (nested public) set by the constructor count
		// as public; code 5 is the nested package-private case.
		boolean isPublic = (type.getTypeAttributes() & 7) == 2 || (type.getTypeAttributes() & 7) == 1;
		boolean isNestedAssembly = (type.getTypeAttributes() & 7) == 5;
		boolean matches;
		// Public types need bit 0x10 in the flag word and all others need bit 0x20, otherwise the
		// type is rejected at once.
		if (isPublic ? (flags & 0x10) == 0 : (flags & 0x20) == 0)
		{
			matches = false;
		}
		else
		{
			// A type counts as inherited when its enclosing and declaring types differ; bit 2 in
			// the flags then rejects it.
			boolean inherited = type.getEnclosingType() != type.getDeclaringType();
			if ((flags & 2) != 0 && inherited)
			{
				matches = false;
			}
			else if (type.getMemberType() != 32 && type.getMemberType() != 128 && (flags & 4) == 0)
			{
				matches = false;
			}
			else if (hasWildcard && !matchesName(type, name, (flags & 1) != 0))
			{
				matches = false;
			}
			else if ((flags & 2) == 0 && inherited && isNestedAssembly && (flags & 0x20) != 0 && (flags & 4) != 0)
			{
				MethodMember method = TagValueCast.castAs(type, MethodMember.class);
				if (method == null)
				{
					matches = false;
				}
				else
				{
					matches = (method.getMethodAttributes() & 0x40) != 0 || (method.getMethodAttributes() & 0x400) != 0;
				}
			}
			else
			{
				matches = true;
			}
		}
		if (!matches)
		{
			return false;
		}
		// A non-null namespace filter must equal the type's namespace exactly, with case
		// respected.
		if (namespace != null && !type.getNamespace().equals(namespace))
		{
			return false;
		}
		return true;
	}

	private static boolean matchesParams(ExecutableMember executableMember, int flags, int callConvention, ClrType[] types)
	{
		// Value 3 skips the convention test; otherwise each of bits 1 and 2 that is requested must
		// also be present on the member.
		if ((callConvention & 3) != 3)
		{
			if ((callConvention & 2) != 0 && (executableMember.getCallingConvention() & 2) == 0)
			{
				return false;
			}
			if ((callConvention & 1) != 0 && (executableMember.getCallingConvention() & 1) == 0)
			{
				return false;
			}
		}
		// A null types array accepts any parameter list.
		if (types != null)
		{
			ParameterInfo[] parameters = executableMember.getParameters();
			// A length mismatch passes only when some bit of 0x3300 is set. More types than
			// parameters then also need bit 2 in the member's calling convention. Fewer types need
			// bit 0x40000 and attribute bit 0x10 on the first parameter left unsupplied.
			if (types.length != parameters.length)
			{
				if ((flags & 0x3300) == 0)
				{
					return false;
				}
				boolean reject = false;
				if (types.length > parameters.length)
				{
					if ((executableMember.getCallingConvention() & 2) == 0)
					{
						reject = true;
					}
				}
				else if ((flags & 0x40000) == 0)
				{
					reject = true;
				}
				else if ((parameters[types.length].attributes & 0x10) == 0)
				{
					reject = true;
				}
				if (reject)
				{
					if (parameters.length != 0)
					{
						if (types.length < parameters.length - 1)
						{
							return false;
						}
						if (!parameters[parameters.length - 1].parameterType.isArray())
						{
							return false;
						}
					}
					return false;
				}
			}
			else if ((flags & 0x10000) != 0 && (flags & 0x100) == 0)
			{
				for (int i = 0; i < parameters.length; i++)
				{
					if (types[i] != null && parameters[i].parameterType != types[i])
					{
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * For case-insensitive matching only the member name is lowercased here, so the caller must
	 * pass an already lowercased name, as parseNameFlags produces.
	 */
	private static boolean matchesName(MemberInfo memberInfo, String name, boolean ignoreCase)
	{
		if (ignoreCase)
		{
			if (!StringUtil.equals(StringUtil.toLower(memberInfo.getName(), CultureInfo.getInvariantCulture()), name, (short) 4))
			{
				return false;
			}
		}
		else if (!StringUtil.equals(memberInfo.getName(), name, (short) 4))
		{
			return false;
		}
		return true;
	}

	/**
	 * Every lookup goes through here, so all of them share one cache built over resolvedClass.
	 */
	private MemberCache getMemberCache()
	{
		if (this.memberCache == null)
		{
			this.memberCache = new MemberCache(this.resolvedClass);
		}
		return this.memberCache;
	}

	private ConstructorMember[] getConstructors(String name, int flags, int callConvention, ClrType[] types, boolean allowWildcard)
	{
		// The name argument is not used; the parsed name starts as null, so the cache key is null
		// and the match mode is 0.
		String[] parsedName = {null};
		boolean[] wildcard = {false};
		boolean[] ignoreCase = {false};
		int[] matchMode = {0};
		parseNameFlags(flags, parsedName, false, wildcard, ignoreCase, matchMode);
		String nameFilter = parsedName[0];
		boolean hasWildcard = wildcard[0];
		boolean caseInsensitive = ignoreCase[0];
		int mode = matchMode[0];
		List matchedMembers = new List<>();
		MemberCache cache = this.getMemberCache();
		if (cache.constructorCache == null)
		{
			cache.constructorCache = cache.new NameCache<>();
		}
		List allConstructors;
		if ((allConstructors = cache.constructorCache.get(nameFilter)) == null)
		{
			MemberCache.NameFilter filter = new MemberCache.NameFilter(StringUtil.isNullOrEmpty(nameFilter) ? null : nameFilter, mode);
			List createdEntries = new List<>();
			MemberCache.MemberSource memberSource = cache.source;
			if (memberSource.constructors == null)
			{
				// Constructors are read once into the shared source. They are always recorded as
				// not inherited, so their flags carry 4 or 8 but never 2.
				memberSource.constructors = cache.ownerClass.getConstructors();
			}
			Constructor[] javaConstructors = memberSource.constructors;
			for (int i = 0; i < javaConstructors.length; i++)
			{
				Constructor constructor = javaConstructors[i];
				if (filter.matches(constructor.getName()))
				{
					int modifiers = constructor.getModifiers();
					int memberFlags = computeMemberFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
					createdEntries.add(new ConstructorInfo(constructor, memberFlags));
				}
			}
			allConstructors = createdEntries;
			cache.constructorCache.put(nameFilter, allConstructors);
		}
		// XOR toggles bit 2: callers passing 24 get mask 26, so an entry's bits must all lie
		// within the caller's bits with bit 2 flipped.
		int mask = flags ^ 2;
		for (int i = 0; i < allConstructors.size(); i++)
		{
			ConstructorInfo constructor = (ConstructorInfo) allConstructors.get(i);
			if ((mask & constructor.getBindingFlags()) == constructor.getBindingFlags() && matchesParams(constructor, mask, 3, types) && (!hasWildcard || matchesName(constructor, nameFilter, caseInsensitive)))
			{
				matchedMembers.add(constructor);
			}
		}
		return (ConstructorMember[]) matchedMembers.toArray(new ConstructorMember[0]);
	}

	private MethodMember[] getFieldsFiltered(String name, int flags, int callConvention, ClrType[] types, boolean allowWildcard)
	{
		String[] parsedName = {name};
		boolean[] wildcard = {false};
		boolean[] ignoreCase = {false};
		int[] matchMode = {0};
		parseNameFlags(flags, parsedName, false, wildcard, ignoreCase, matchMode);
		String nameFilter = parsedName[0];
		boolean hasWildcard = wildcard[0];
		boolean caseInsensitive = ignoreCase[0];
		int mode = matchMode[0];
		List matchedMembers = new List<>();
		// Entries come from MemberCache.findMethods for the parsed mode and name, then pass the
		// same mask, parameter and name tests as constructors.
		List allMethods = this.getMemberCache().findMethods(mode, nameFilter);
		int mask = flags ^ 2;
		for (int i = 0; i < allMethods.size(); i++)
		{
			MethodInfo method = (MethodInfo) allMethods.get(i);
			if ((mask & method.getBindingFlags()) == method.getBindingFlags() && matchesParams(method, mask, callConvention, types) && (!hasWildcard || matchesName(method, nameFilter, caseInsensitive)))
			{
				matchedMembers.add(method);
			}
		}
		return (MethodMember[]) matchedMembers.toArray(new MethodMember[0]);
	}

	private PropertyMember[] getPropertiesFiltered(String name, int flags, ClrType[] types, boolean allowWildcard)
	{
		String[] parsedName = {name};
		boolean[] wildcard = {false};
		boolean[] ignoreCase = {false};
		int[] matchMode = {0};
		parseNameFlags(flags, parsedName, false, wildcard, ignoreCase, matchMode);
		String nameFilter = parsedName[0];
		boolean hasWildcard = wildcard[0];
		boolean caseInsensitive = ignoreCase[0];
		int mode = matchMode[0];
		List matchedMembers = new List<>();
		MemberCache cache = this.getMemberCache();
		if (cache.propertyCache == null)
		{
			cache.propertyCache = cache.new NameCache<>();
		}
		List pairList;
		// Building has two levels: the null key holds every property pair, and each named key
		// holds a filtered view of that full list.
		if ((pairList = cache.propertyCache.get(nameFilter)) == null)
		{
			List allPairs;
			if ((allPairs = cache.propertyCache.get(null)) == null)
			{
				List methods = cache.findMethods(mode, null);
				List getterCandidates = MemberCache.filter(methods, new MemberCache.GetterFilter(cache));
				List setterCandidates = MemberCache.filter(methods, new MemberCache.SetterFilter(cache));
				List getList = cache.prepareAccessors(getterCandidates);
				List setList = cache.prepareAccessors(setterCandidates);
				List getterSetPairs = new List<>();
				for (MethodInfo getter : (List<MethodInfo>) getList)
				{
					List matchingSetters = new List<>();
					for (MethodInfo setter : (List<MethodInfo>) setList)
					{
						boolean setValue;
						// A getter and setter pair only when StringUtil.substring of both names
						// from index 4 is equal and both come from the same enclosing type.
						if (!StringUtil.areEqual(StringUtil.substring(getter.getName(), 4), StringUtil.substring(setter.getName(), 4)))
						{
							setValue = false;
						}
						else if (getter.getEnclosingType() != setter.getEnclosingType())
						{
							setValue = false;
						}
						else
						{
							ParameterInfo getterReturn = getter.getReturnParameter();
							ParameterInfo setterReturn = setter.getReturnParameter();
							if (TagValueCast.typeOf(void.class).isSameType(getterReturn.parameterType))
							{
								throw new InvalidOperationException("bad getter signature");
							}
							if (!TagValueCast.typeOf(void.class).isSameType(setterReturn.parameterType))
							{
								throw new InvalidOperationException("bad setter signature");
							}
							// the setter must take the getter's index parameters followed by its return type
							ParameterInfo[] indices = getter.getRawParameters();
							List setterTypes = new List<>();
							for (int i = 0; i < indices.length; i++)
							{
								setterTypes.add(indices[i].parameterType);
							}
							setterTypes.add(getterReturn.parameterType);
							setValue = ReflectionHelper.parametersMatch(setter, (ClrType[]) setterTypes.toArray(new ClrType[0]));
						}
						if (setValue)
						{
							matchingSetters.add(setter);
						}
					}
					// A getter with two or more matching setters cannot be paired and fails the
					// whole build.
					if (matchingSetters.size() > 1)
					{
						throw new AmbiguousMatchException();
					}
					MethodInfo pairedSetter;
					if ((pairedSetter = matchingSetters.size() == 1 ? (MethodInfo) matchingSetters.get(0) : null) != null)
					{
						// Removing the paired setter stops it from pairing again and from being
						// added later as a write-only property.
						setList.remove(pairedSetter);
					}
					int getterFlags = getter.getBindingFlags();
					// The pair takes the getter's binding flags, so the setter's visibility does
					// not affect filtering.
					getterSetPairs.add(new PropertyPair(getter, pairedSetter, getterFlags));
				}
				// Setters left over become pairs with no getter, using their own flags.
				for (MethodInfo setter : (List<MethodInfo>) setList)
				{
					int setterFlags = setter.getBindingFlags();
					getterSetPairs.add(new PropertyPair(null, setter, setterFlags));
				}
				// keep one property per name, preferring the most derived declaring type
				List uniquePairs = new List<>();
				for (PropertyPair pair : (List<PropertyPair>) getterSetPairs)
				{
					if (!uniquePairs.contains(pair))
					{
						PropertyMember existing = null;
						for (PropertyPair candidate : (List<PropertyPair>) uniquePairs)
						{
							if (candidate.name.equals(pair.name))
							{
								existing = candidate;
								break;
							}
						}
						if (existing != null)
						{
							ClrType existingType;
							if (existing.getGetMethod() != null)
							{
								existingType = existing.getGetMethod().getEnclosingType();
							}
							else
							{
								existingType = existing.getSetMethod().getEnclosingType();
							}
							ClrType pairType;
							if (pair.getGetMethod() != null)
							{
								pairType = pair.getGetMethod().getEnclosingType();
							}
							else
							{
								pairType = pair.getSetMethod().getEnclosingType();
							}
							// When a name repeats, the later pair replaces the earlier one only if
							// its declaring type is a subclass; otherwise the first one found
							// stays.
							if (pairType.isSubclassOf(existingType))
							{
								uniquePairs.remove(existing);
								uniquePairs.add(pair);
							}
						}
						else
						{
							uniquePairs.add(pair);
						}
					}
				}
				allPairs = uniquePairs;
				cache.propertyCache.put(null, allPairs);
			}
			MemberCache.NameFilter filter = new MemberCache.NameFilter(StringUtil.isNullOrEmpty(nameFilter) ? null : nameFilter, mode);
			List filteredPairs = new List<>();
			for (PropertyPair pair : (List<PropertyPair>) allPairs)
			{
				if (filter.matches(pair.name))
				{
					filteredPairs.add(pair);
				}
			}
			pairList = filteredPairs;
			cache.propertyCache.put(nameFilter, pairList);
		}
		int mask = flags ^ 2;
		for (int i = 0; i < pairList.size(); i++)
		{
			PropertyPair property = (PropertyPair) pairList.get(i);
			// When types is given, a property must also have exactly that many index parameters.
			if ((mask & property.bindingFlags) == property.bindingFlags && (!hasWildcard || matchesName(property, nameFilter, caseInsensitive)) && (types == null || property.getIndexParameters().length == types.length))
			{
				matchedMembers.add(property);
			}
		}
		return (PropertyMember[]) matchedMembers.toArray(new PropertyMember[0]);
	}

	@Override
	public final ClrType findNestedType(String name, boolean filter)
	{
		String namePart = "";
		String namespacePart = "";
		if (name == null)
		{
			throw new ArgumentNullException();
		}
		String[] value = new String[]{namePart};
		String[] tempSplitFull = new String[]{namespacePart};
		// For "a.b.Inner" the namespace becomes "a.b" and the name "Inner"; a name without a dot
		// leaves the namespace null, so no namespace check is made.
		splitTypeName(name, value, tempSplitFull);
		String namespaceFilter = tempSplitFull[0];
		int[] fullNameMatch = new int[]{0};
		boolean[] ignoreCaseResult = new boolean[]{false};
		// Flag word 48 admits both public (0x10) and non-public (0x20) types; bit 1 is clear, so
		// matching is case-sensitive, with mode 1 for a non-null name.
		parseNameFlags(48, value, false, new boolean[]{false}, ignoreCaseResult, fullNameMatch);
		String nameFilter = value[0];
		int mode = fullNameMatch[0];
		List candidates = this.getMemberCache().findNestedTypes(mode, nameFilter);
		ReflectedType typeCount = null;
		for (int i = 0; i < candidates.size(); ++i)
		{
			ReflectedType nameMatch;
			if (matchesFilter(nameMatch = (ReflectedType) candidates.get(i), 48, nameFilter, false, namespaceFilter))
			{
				// A second passing candidate makes the lookup ambiguous, so this returns the
				// single match or null.
				if (typeCount != null)
				{
					throw new AmbiguousMatchException("Ambiguous match found.");
				}
				typeCount = nameMatch;
			}
		}
		return typeCount;
	}

	@Override
	public final ClrType[] getNestedTypes()
	{
		// Mode 0 with a null name asks the cache for every nested type, and no visibility filter
		// is applied.
		List nestedTypes = this.getMemberCache().findNestedTypes(0, null);
		ClrType[] result = new ClrType[nestedTypes.size()];
		for (int i = 0; i < nestedTypes.size(); ++i)
		{
			result[i] = (ClrType) nestedTypes.get(i);
		}
		return result;
	}

	public ReflectedType(Class c)
	{
		this.runtimeClass = c;
		// Primitives are stored through their wrapper, so members and flags describe the wrapper
		// class while names still come from the primitive.
		if (c.isPrimitive())
		{
			this.resolvedClass = ReflectionHelper.toWrapperClass(c);
			this.mappedType = TagValueCast.typeOf(this.resolvedClass);
		}
		else
		{
			this.resolvedClass = c;
			this.mappedType = this;
		}
		int flags = 0;
		int mod = this.resolvedClass.getModifiers();
		// Bit 32 marks interfaces, 0x80 abstract classes other than interfaces, and 0x100 final
		// classes.
		if (this.resolvedClass.isInterface())
		{
			flags = 32;
		}
		if (Modifier.isAbstract(mod) && !this.resolvedClass.isInterface())
		{
			flags |= 0x80;
		}
		if (Modifier.isFinal(mod))
		{
			flags |= 0x100;
		}
		// Nested classes get visibility codes 2 (public), 3 (private), 4 (protected) or 5
		// (package). Top-level public classes get 1 and other top-level classes 0. For example, a
		// public final nested class yields 0x102.
		if (this.resolvedClass.getDeclaringClass() != null)
		{
			if (Modifier.isPublic(mod))
			{
				flags |= 2;
			}
			else if (Modifier.isPrivate(mod))
			{
				flags |= 3;
			}
			else if (Modifier.isProtected(mod))
			{
				flags |= 4;
			}
			else
			{
				flags |= 5;
			}
		}
		else if (Modifier.isPublic(mod))
		{
			flags |= 1;
		}
		this.modifierFlags = flags;
		this.declaringType = c.getDeclaringClass() != null ? TagValueCast.typeOf(c.getDeclaringClass()) : null;
	}

	@Override
	public final Class getRuntimeClass()
	{
		return this.runtimeClass;
	}

	@Override
	public final Assembly getAssembly()
	{
		// Every reflected type reports the same default assembly.
		return Assembly.getDefault();
	}

	@Override
	public final String getFullName()
	{
		// Java's binary name, so a nested class appears with a '$' separator.
		return this.runtimeClass.getName();
	}

	@Override
	public final String getNamespace()
	{
		Package pkg = this.runtimeClass.getPackage();
		// Java may give no package, and then an empty string is returned instead of null.
		return pkg != null ? pkg.getName() : "";
	}

	@Override
	public final String getName()
	{
		// Java's simple name, which is empty for anonymous classes.
		return this.runtimeClass.getSimpleName();
	}

	@Override
	public final ClrType getDeclaringType()
	{
		return this.declaringType;
	}

	/**
	 * Results go out through one-element arrays, and both start as null. The namespace is
	 * everything before the last dot, and the name is the rest. A trailing dot gives an empty
	 * name.
	 */
	private static void splitTypeName(String typeName, String[] fullName, String[] namespace)
	{
		fullName[0] = null;
		namespace[0] = null;
		if (typeName != null)
		{
			int dotIndex = StringUtil.lastIndexOf(typeName, ".", (short) 4);
			if (dotIndex != -1)
			{
				namespace[0] = StringUtil.substring(typeName, 0, dotIndex);
				int nameLength = typeName.length() - namespace[0].length() - 1;
				if (nameLength == 0)
				{
					fullName[0] = "";
				}
				else
				{
					fullName[0] = StringUtil.substring(typeName, dotIndex + 1, nameLength);
				}
			}
			else
			{
				fullName[0] = typeName;
			}
		}
	}

	@Override
	public final ClrType getEnclosingType()
	{
		// It returns the same value as getDeclaringType, so matchesFilter never treats a
		// ReflectedType as inherited.
		return this.declaringType;
	}

	@Override
	public final ClrType getMappedType()
	{
		// For a primitive this is the wrapper's ClrType; otherwise it is this instance.
		return this.mappedType;
	}

}
