/*
 * Describes one field for the validator library: its type, its serialization settings, the
 * validators to run on it, and callbacks that read, write and initialise its value against an
 * IMetadataProvider. Each setter and add method returns this instance, so a field is configured
 * through chained calls. Each validator is described by a ValidatorMetadata assembled with its
 * Builder and then appended with addValidator, in the order they are added.
 */
package com.solvolia.nudetect.internal.validator.library;

import com.solvolia.nudetect.internal.IBiFunction;
import com.solvolia.nudetect.internal.IFunction;
import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.Init;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldMetadata<T extends IMetadataProvider> {

    /**
     * Kept in insertion order; getValidatorMetadata returns this list itself.
     */
    private final List<ValidatorMetadata> mValidatorMetadata = new ArrayList<>();
    private Init.Type mFieldType;
    private String mSerializationTarget;
    private boolean mDcoSyncEnabled;
    private IBiFunction<IMetadataProvider, Object, SetterResult> mValueSetter;
    private IFunction<IMetadataProvider, Object> mValueRetriever;
    private IFunction<Object, Object> mValueInitializer;
    /**
     * Defaults to false, so serialization stays off until enableSerialization is called.
     */
    private boolean mSerializationEnabled;

    public FieldMetadata<T> addValidator(ValidatorMetadata validatorMetadata) {
        mValidatorMetadata.add(validatorMetadata);
        return this;
    }

    public Object getValue(IMetadataProvider callContext) {
        // Delegates straight to the retriever set with setValueRetriever, passing the caller's
        // context through.
        return mValueRetriever.apply(callContext);
    }

    public SetterResult setValue(IMetadataProvider callContext, Object value) {
        // With no setter configured this returns null rather than a SetterResult, so callers must
        // handle null as well as SUCCESS, FAILURE and NOT_APPLICABLE.
        if (mValueSetter != null) {
            return mValueSetter.apply(callContext, value);
        }
        return null;
    }

    public Object initValue(Object value) {
        // Returns null when no initializer is set; otherwise returns the initializer's output for
        // the given value.
        if (mValueInitializer != null) {
            return mValueInitializer.apply(value);
        }
        return null;
    }

    public FieldMetadata<T> disableSerialization() {
        this.mSerializationEnabled = false;
        return this;
    }

    public FieldMetadata<T> enableDcoSync() {
        this.mDcoSyncEnabled = true;
        return this;
    }

    public FieldMetadata<T> enableSerialization() {
        this.mSerializationEnabled = true;
        return this;
    }

    public Init.Type getFieldType() {
        return mFieldType;
    }

    public String getSerializationTarget() {
        return mSerializationTarget;
    }

    public List<ValidatorMetadata> getValidatorMetadata() {
        return mValidatorMetadata;
    }

    public boolean isDcoSyncEnabled() {
        return mDcoSyncEnabled;
    }

    public boolean isSerializationEnabled() {
        return mSerializationEnabled;
    }

    public FieldMetadata<T> setFieldType(Init.Type fieldType) {
        this.mFieldType = fieldType;
        return this;
    }

    public FieldMetadata<T> setSerializationTarget(String serializationTarget) {
        this.mSerializationTarget = serializationTarget;
        return this;
    }

    public FieldMetadata<T> setValueInitializer(IFunction<Object, Object> valueInitializer) {
        this.mValueInitializer = valueInitializer;
        return this;
    }

    public FieldMetadata<T> setValueRetriever(IFunction<IMetadataProvider, Object> valueRetriever) {
        this.mValueRetriever = valueRetriever;
        return this;
    }

    public FieldMetadata<T> setValueSetter(IBiFunction<IMetadataProvider, Object, SetterResult> valueSetter) {
        this.mValueSetter = valueSetter;
        return this;
    }

    public enum SetterResult {
        SUCCESS,
        FAILURE,
        NOT_APPLICABLE
    }

    public enum ValidationDelegate {
        OBJECT,
        ARRAY,
        MAP,
        DOUBLE,
        INT,
        STRING
    }

    public enum ValidatorContext {
        T,
        THIS
    }

    @SuppressWarnings("unused")
    public static class ValidatorMetadata {

        private final List<ValidatorContext> mContexts;
        private final Map<Property, Object> mProperties;
        /**
         * The constructor always replaces this default with the Builder's delegate.
         */
        private ValidationDelegate mValidationDelegate = ValidationDelegate.OBJECT;

        /**
         * Private, so instances come only from Builder.build. The constructor keeps the builder's
         * own list and map rather than copies, so further addContext or addProperty calls on the
         * same builder also change every ValidatorMetadata it has already built.
         */
        private ValidatorMetadata(Builder builder) {
            this.mValidationDelegate = builder.mValidationDelegate;
            this.mContexts = builder.mContexts;
            this.mProperties = builder.mProperties;
        }

        public List<ValidatorContext> getContexts() {
            return mContexts;
        }

        public ValidationDelegate getDelegate() {
            return mValidationDelegate;
        }

        public Map<Property, Object> getProperties() {
            return mProperties;
        }

        @SuppressWarnings("unused")
        public static class Builder {

            private final List<ValidatorContext> mContexts = new ArrayList<>();
            private final Map<Property, Object> mProperties = new HashMap<>();
            /**
             * Stays OBJECT unless setDelegate is called, so a built ValidatorMetadata with no
             * delegate set reports OBJECT.
             */
            private ValidationDelegate mValidationDelegate = ValidationDelegate.OBJECT;

            public Builder addContext(ValidatorContext validatorContext) {
                mContexts.add(validatorContext);
                return this;
            }

            public Builder addProperty(Property property, Object value) {
                // A repeated property replaces the earlier value, as with HashMap.put.
                mProperties.put(property, value);
                return this;
            }

            public Builder addProperties(Map<Property, Object> properties) {
                // Entries from the given map overwrite entries with the same key that were already
                // added.
                mProperties.putAll(properties);
                return this;
            }

            public ValidatorMetadata build() {
                return new ValidatorMetadata(this);
            }

            public Builder setDelegate(ValidationDelegate validationDelegate) {
                mValidationDelegate = validationDelegate;
                return this;
            }
        }
    }
}
