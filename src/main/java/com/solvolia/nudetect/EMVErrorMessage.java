/*
 * Holds four string fields describing an EMV error: a code, a description, details and a
 * transaction ID. Each field is registered in a static metadata table with several parts: a getter
 * callback, a setter callback that reports SUCCESS, FAILURE or NOT_APPLICABLE, and a value
 * initializer. Each entry also enables serialization, sets the STRING type and adds the same two
 * validators. Instances start empty and are populated through the typed setters, or through
 * fromJson and fromMap, which hand a fresh object to JsonSerializer. EMVProtocolErrorEvent keeps
 * an instance of this class as its errorMessage field.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.AbstractConvertible;
import com.solvolia.nudetect.internal.IBiFunction;
import com.solvolia.nudetect.internal.IFunction;
import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.ISyncable;
import com.solvolia.nudetect.internal.Init;
import com.solvolia.nudetect.internal.JsonSerializer;
import com.solvolia.nudetect.internal.ObjectUtils;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field starts null, and initDefaults only delegates to the parent. A new instance therefore
 * reports false from all four has methods until a setter stores a non-null value.
 */
public class EMVErrorMessage extends AbstractConvertible implements ISyncable {

    /**
     * One table for the whole class, keyed by field name, built in the static block below and
     * returned by getFieldMetadata.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA =
        new HashMap<String, FieldMetadata<IMetadataProvider>>();
static {
    // Parent entries go in first so that this class's four puts add to them. If a key matched a
    // parent key, the later put here would win.
    FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
    // The errorCode entry. Its validators are a STRING delegate with MIN_LENGTH 1 in context T and
    // an OBJECT delegate in context THIS.
    FIELD_METADATA.put("errorCode", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    // Example: given an EMVCompletionEvent, this check fails and the retriever
                    // returns null instead of throwing ClassCastException.
                    if (t instanceof EMVErrorMessage) {
                        value = ((EMVErrorMessage)t).getErrorCode();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    // Three outcomes are possible. NOT_APPLICABLE means t is some other provider,
                    // FAILURE means t matches but castTo gives null, and SUCCESS means the value
                    // was stored.
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVErrorMessage) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        // A null from castTo leaves the existing errorCode untouched.
                        if (value != null) {
                            ((EMVErrorMessage) t).setErrorCode(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    // The initializer has no fixed default; it converts its argument with castTo
                    // and returns the result.
                    return ObjectUtils.castTo(String.class, t);
                }
            })
    
            .enableSerialization()
            .setFieldType(Init.Type.STRING)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.STRING)
                    .addContext(FieldMetadata.ValidatorContext.T)
                    .addProperty(Property.MIN_LENGTH, 1)
                    .build())
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                    .addContext(FieldMetadata.ValidatorContext.THIS)
                    .build()));
    // errorDescription uses the same callbacks, type and validators as errorCode, bound to its own
    // accessors.
    FIELD_METADATA.put("errorDescription", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVErrorMessage) {
                        value = ((EMVErrorMessage)t).getErrorDescription();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    // For an EMVErrorMessage target, the result is preset to FAILURE, so any path
                    // that does not store a value reports failure.
                    if (t instanceof EMVErrorMessage) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        if (value != null) {
                            ((EMVErrorMessage) t).setErrorDescription(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    return ObjectUtils.castTo(String.class, t);
                }
            })
    
            .enableSerialization()
            .setFieldType(Init.Type.STRING)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.STRING)
                    .addContext(FieldMetadata.ValidatorContext.T)
                    .addProperty(Property.MIN_LENGTH, 1)
                    .build())
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                    .addContext(FieldMetadata.ValidatorContext.THIS)
                    .build()));
    // errorDetails follows the identical pattern; only the accessor pair differs.
    FIELD_METADATA.put("errorDetails", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVErrorMessage) {
                        value = ((EMVErrorMessage)t).getErrorDetails();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVErrorMessage) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        // Trace: a u that castTo turns into a non-null String passes through
                        // setErrorDetails, and so through ObjectUtils.normalize, before being
                        // stored. The callback reports SUCCESS whatever normalize makes of it.
                        if (value != null) {
                            ((EMVErrorMessage) t).setErrorDetails(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    return ObjectUtils.castTo(String.class, t);
                }
            })
    
            .enableSerialization()
            .setFieldType(Init.Type.STRING)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.STRING)
                    .addContext(FieldMetadata.ValidatorContext.T)
                    .addProperty(Property.MIN_LENGTH, 1)
                    .build())
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                    .addContext(FieldMetadata.ValidatorContext.THIS)
                    .build()));
    // transactionID is the fourth and last entry, again a serialized STRING with the same two
    // validators.
    FIELD_METADATA.put("transactionID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVErrorMessage) {
                        value = ((EMVErrorMessage)t).getTransactionID();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    // Example: handed an EMVProtocolErrorEvent, this setter returns NOT_APPLICABLE
                    // and touches nothing, even though that class also has a transaction ID field.
                    if (t instanceof EMVErrorMessage) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        if (value != null) {
                            ((EMVErrorMessage) t).setTransactionID(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    return ObjectUtils.castTo(String.class, t);
                }
            })
    
            .enableSerialization()
            .setFieldType(Init.Type.STRING)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.STRING)
                    .addContext(FieldMetadata.ValidatorContext.T)
                    .addProperty(Property.MIN_LENGTH, 1)
                    .build())
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                    .addContext(FieldMetadata.ValidatorContext.THIS)
                    .build()));
}

    public EMVErrorMessage() {
        super();
    }

    
    /**
     * Creates an empty instance and has JsonSerializer populate it from the text. Failures come
     * back as JsonDecodeException.
     */
    public static EMVErrorMessage fromJson(final String json) throws JsonDecodeException {
        final EMVErrorMessage object = new EMVErrorMessage();
        JsonSerializer.readJsonIntoInstance(object, json);
        return object;
    }

    
    /**
     * Map-based counterpart of fromJson. The same map is supplied for both map arguments of
     * readMapIntoInstance.
     */
    public static EMVErrorMessage fromMap(final Map<String, Object> map) throws JsonDecodeException {
        final EMVErrorMessage object = new EMVErrorMessage();
        final JsonSerializer serializer = new JsonSerializer();
        serializer.readMapIntoInstance(object, map, map);
        return object;
    }

    /**
     * Delegates to the parent only, so none of the four fields gets a default here.
     */
    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * The four fields are private; the metadata callbacks reach them only through the public
     * accessors below.
     */
    private String errorCode;
    private String errorDescription;
    private String errorDetails;
    private String transactionID;

    public void setErrorCode(final String value) {
        // Every setter stores the normalized value, and each has method tests that stored value
        // for null, so a has method always agrees with what its getter returns.
        this.errorCode = ObjectUtils.normalize(value);
    }
    public boolean hasErrorCode() {
        return this.errorCode != null;
    }
    public String getErrorCode() {
        return this.errorCode;
    }
    public void setErrorDescription(final String value) {
        this.errorDescription = ObjectUtils.normalize(value);
    }
    public boolean hasErrorDescription() {
        return this.errorDescription != null;
    }
    public String getErrorDescription() {
        return this.errorDescription;
    }
    public void setErrorDetails(final String value) {
        this.errorDetails = ObjectUtils.normalize(value);
    }
    public boolean hasErrorDetails() {
        return this.errorDetails != null;
    }
    public String getErrorDetails() {
        return this.errorDetails;
    }
    public void setTransactionID(final String value) {
        this.transactionID = ObjectUtils.normalize(value);
    }
    public boolean hasTransactionID() {
        return this.transactionID != null;
    }
    public String getTransactionID() {
        return this.transactionID;
    }

    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Hands out the shared static table, not a copy, so edits to it apply to all instances.
        return FIELD_METADATA;
    }
}
