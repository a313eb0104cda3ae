package app.lazy;

import reflect.PropertyRef;

import runtime.NamedReference;

import kotlin.jvm.internal.Intrinsics;

/** Holds a value that has to be set before it is read. */
public final class NotNullProperty {
	/**
	 * Null means unset; getValue refuses to return it, so a null can never be stored as a real
	 * value.
	 */
	public Object value;

	public final Object getValue( PropertyRef property ) {
		Intrinsics.checkNotNullParameter(property, "property");
		Object localObject = value;
		if (localObject == null ) {
			throw new IllegalStateException("Property " + ((NamedReference) property ).getName() + " should be initialized before get.");
		} else {
			return  localObject;
		}
	}
}
