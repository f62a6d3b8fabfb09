/*
 * Base for string-backed enumeration constants, each holding its text and a flag for whether it
 * counts as valid. Equality, hashing, printing and validation all derive from those two final
 * fields.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.exceptions.InvalidValueRuntimeException;
import com.solvolia.nudetect.internal.validator.ValidationResult;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"squid:S2160"})
public abstract class AbstractEnumerable<T extends AbstractEnumerable> implements IValidatable {

  private final String mValue;
  private final boolean mIsValid;

  // Throws InvalidValueRuntimeException when the value is already a key in the given cache, before
  // any field is assigned.
  protected AbstractEnumerable(String value, Map<String, T> cache, boolean isValid) {
    if (cache.containsKey(value)) {
      throw new InvalidValueRuntimeException(value + " is already defined");
    }


    mValue = value;
    mIsValid = isValid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AbstractEnumerable<?> that = (AbstractEnumerable<?>) o;
    return Objects.equals(mValue, that.mValue);
  }

  @Override
  public int hashCode() {
    // A null value hashes to 0, which matches equals treating two null values as equal.
    return mValue == null ? 0 : mValue.hashCode();
  }

  @Override
  public ValidationResult validate(String validationSeverity, Map<Property, Object> validatorProperties) {
    ValidationResult result = new ValidationResult();

    // A constant built with isValid false fails on Property.VALUE at the caller's severity; a
    // valid one returns an empty result.
    if (!mIsValid) {
      result.fail(validationSeverity, validatorProperties, Property.VALUE);
    }

    return result;
  }

  @Override
  public String toString() {
    return mValue;
  }
}
