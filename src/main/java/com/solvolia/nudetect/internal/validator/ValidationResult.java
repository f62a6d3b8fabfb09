/*
 * Collects validation failures for fields and lets results from nested validators be merged into a
 * parent result. Each failure records a field name, the argument map it was checked with, the
 * properties that failed and, optionally, field metadata. Merging adds the same Failure objects to
 * this result's list instead of copying them, so changes made through either result are seen by
 * both. Success means the failure list is empty; the Filter subclass also requires a filtered
 * value to have been stored.
 */
package com.solvolia.nudetect.internal.validator;

import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationResult {

    /**
     * Every fail and merge method appends to this list, and getFailures returns this same list, so
     * callers can change it.
     */
    private final List<Failure> mFailures = new ArrayList<>();

    public void fail(String fieldName, Property... failedProperties) {
        // Passes a null argument map, which Failure replaces with an empty map.
        this.fail(fieldName, null, failedProperties);
    }

    public void fail(String fieldName, Map<Property, Object> allArguments, Property... failedProperties) {
        mFailures.add(new Failure(fieldName, allArguments, failedProperties));
    }

    /**
     * Adds failed result including field metadata
     */
    public void failWithMetadata(String fieldName, FieldMetadata<IMetadataProvider> fieldMetadata, Property... failedProperties) {
        Failure failure = new Failure(fieldName, null, failedProperties);
        failure.mFieldMetadata = fieldMetadata;
        mFailures.add(failure);
    }

    /**
     * Include result from another validator but with given arguments
     */
    public void failIf(ValidationResult validationResult, Map<Property, Object> allArguments) {

        // Only a failing result is merged. Each of its failures gets the given arguments added to
        // its own argument map, overwriting keys it already has, and those Failure objects are
        // changed in place before they are added here.
        if (!validationResult.isSuccess()) {
            List<Failure> failures = validationResult.getFailures();
            for (Failure failureItem : failures) {
                failureItem.mAllArguments.putAll(allArguments);
            }

            mFailures.addAll(failures);
        }
    }

    /**
     * Include result from another validator
     */
    public void failIf(ValidationResult validationResult) {
        if (validationResult != null) {
            mFailures.addAll(validationResult.mFailures);
        }
    }

    /**
     * Include result from another validator but with given field metadata if not specified
     */
    public void failWithMetadataIf(ValidationResult validationResult, FieldMetadata<IMetadataProvider> fieldMetadata) {
        if (validationResult != null) {
            for (Failure failureItem : validationResult.mFailures) {

                // Metadata set by the inner validator is kept and the given metadata only fills
                // gaps. If the given metadata is also null, a new empty FieldMetadata is used, so
                // every merged failure ends up with non-null metadata.
                if (failureItem.mFieldMetadata == null) {
                    failureItem.mFieldMetadata = fieldMetadata;
                }

                if (failureItem.mFieldMetadata == null) {
                    failureItem.mFieldMetadata = new FieldMetadata<>();
                }
            }

            mFailures.addAll(validationResult.mFailures);
        }
    }

    public boolean isSuccess() {
        return mFailures.size() == 0;
    }

    public List<Failure> getFailures() {
        return mFailures;
    }

    public static class Filter<T> extends ValidationResult {

        private boolean mFilteredValueSet;
        private T mFilteredValue;

        @Override
        public boolean isSuccess() {
            // A Filter with no failures still fails until setFilteredValue has been called, and
            // storing null counts as set.
            return super.isSuccess() && mFilteredValueSet;
        }

        public boolean isNonNullSuccess() {
            // Example: after setFilteredValue(null) with no failures, isSuccess is true but this
            // returns false.
            return isSuccess() && mFilteredValue != null;
        }

        public T getFilteredValue() {
            if (!isSuccess()) {
                throw new UnsupportedOperationException("Cannot get filtered value on unsuccessful validation");
            }

            if (!mFilteredValueSet) {
                throw new UnsupportedOperationException("Filtered value has not been set");
            }

            return mFilteredValue;
        }

        public void setFilteredValue(T filteredValue) {
            mFilteredValue = filteredValue;
            mFilteredValueSet = true;
        }
    }

    public static class Failure {

        private final String mFieldName;
        private final Map<Property, Object> mAllArguments;
        private final List<Property> mFailedProperties;
        private FieldMetadata<IMetadataProvider> mFieldMetadata;

        public Failure(String fieldName, Map<Property, Object> allArguments, Property[] failedProperties) {
            this.mFieldName = fieldName;
            // A null map becomes an empty HashMap, so failIf with arguments can putAll into it; a
            // map that is passed in is kept and shared with the caller.
            this.mAllArguments = allArguments == null ? new HashMap<Property, Object>() : allArguments;
            // Arrays.asList gives a fixed-size list backed by the varargs array, so adding to or
            // removing from getFailedProperties throws. Example: fail("age", Property.FORMAT)
            // stores an empty map and the list [FORMAT].
            this.mFailedProperties = failedProperties == null ? new ArrayList<Property>() : Arrays.asList(failedProperties);
        }

        public Map<Property, Object> getAllArguments() {
            return mAllArguments;
        }

        public List<Property> getFailedProperties() {
            return mFailedProperties;
        }

        public FieldMetadata<IMetadataProvider> getFieldMetadata() {
            return mFieldMetadata;
        }

        public String getFieldName() {
            return mFieldName;
        }
    }
}
