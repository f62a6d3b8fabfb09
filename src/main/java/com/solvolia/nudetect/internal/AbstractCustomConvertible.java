/*
 * Base for wrappers that keep both a raw input and a typed value, and that use one derived form
 * for serialization, hashing and printing.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.Objects;

public abstract class AbstractCustomConvertible<T> implements ICustomConvertible {

  private Object mRawValue;
  private T mValue;

  /**
   * Picks the form to emit. With no typed value it returns the raw value; numbers and booleans
   * come back as themselves; anything else becomes its toString. For example, a typed Integer 5
   * yields 5, and a null typed value with raw "abc" yields "abc".
   */
  @Override
  public Object getValueForSerialization() {
    Object realValue = this.getValue();

    if (realValue == null) {
      return mRawValue;
    }

    if (realValue instanceof Number || realValue instanceof Boolean) {
      return realValue;
    }

    return realValue.toString();
  }

  @Override
  @SuppressWarnings("squid:S109")
  public int hashCode() {
    return Objects.hash(this.getValueForSerialization());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AbstractCustomConvertible<?> myInstance = (AbstractCustomConvertible<?>) o;
    Object otherValue = myInstance.getValue();
    T myValue = this.getValue();

    // Two null typed values are equal when their raw values are, as both then hash their raw
    // values; one null against a non-null is not.
    if (myValue == null || otherValue == null) {
      return myValue == otherValue && Objects.equals(mRawValue, myInstance.getRawValue());
    }

    return myValue.equals(otherValue);
  }

  @Override
  public String toString() {
    return TextUtils.stringify(this.getValueForSerialization());
  }

  @Override
  public Property[] getAllowedProperties() {
    return new Property[0];
  }

  public final Object getRawValue() {
    return mRawValue;
  }

  public final T getValue() {
    return mValue;
  }

  @Override
  public void setRawValue(Object newValue) {
    mRawValue = newValue;
  }

  /**
   * The first typed value also becomes the raw value when none was set, and later calls leave the
   * raw value alone. So setValue(a) followed by setValue(b) keeps raw a and typed b.
   */
  public void setValue(T newValue) {
    if (mRawValue == null) {
      mRawValue = newValue;
    }
    mValue = newValue;
  }
}
