/*
 * Defines a data object holding two string fields, an SDK transaction ID and a transaction status,
 * which can be filled from JSON or from a map. A static metadata table maps each field name to
 * callbacks that get, set and initialize the value, along with serialization and validation
 * settings. Through getFieldMetadata, code can get and set the fields by name without using the
 * typed accessors. fromJson and fromMap both start from a fresh instance and let JsonSerializer
 * populate it. The typed setters pass every value through ObjectUtils.normalize, and the has
 * methods report whether the stored result is non-null.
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

public class EMVCompletionEvent extends AbstractConvertible implements ISyncable {

    /**
     * Shared by every instance and built once in the static block below. Keys are field names, and
     * values carry the per-field callbacks and settings. It is declared before the static block,
     * so it is already non-null when the block runs.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA =
        new HashMap<String, FieldMetadata<IMetadataProvider>>();
static {
    // The parent's entries are copied first, so the puts that follow add this class's fields. A
    // later put with the same key as a parent entry replaces that entry rather than being
    // overwritten by it.
    FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
    // Entry for sdkTransactionID. The retriever and setter route to the typed accessors,
    // serialization is on and the type is STRING. Two validators are attached: a STRING one with
    // minimum length 1 in context T, and an OBJECT one in context THIS.
    FIELD_METADATA.put("sdkTransactionID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    // The callbacks accept the general IMetadataProvider type, so this guard keeps
                    // them from casting an unrelated object. For any other type the retriever
                    // returns null.
                    if (t instanceof EMVCompletionEvent) {
                        value = ((EMVCompletionEvent)t).getSdkTransactionID();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    // The result starts as NOT_APPLICABLE for a foreign target and drops to
                    // FAILURE once the target matches. It reaches SUCCESS only after a value has
                    // been stored.
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVCompletionEvent) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        // When castTo yields null, the field is left as it was and FAILURE is
                        // returned, so a caller can tell a rejected value from a stored one.
                        if (value != null) {
                            ((EMVCompletionEvent) t).setSdkTransactionID(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    // Returns the incoming value converted with castTo; there is no fixed default.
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
    // Same arrangement as the entry above, bound to transactionStatus and its accessors.
    FIELD_METADATA.put("transactionStatus", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVCompletionEvent) {
                        value = ((EMVCompletionEvent)t).getTransactionStatus();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVCompletionEvent) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        if (value != null) {
                            ((EMVCompletionEvent) t).setTransactionStatus(value);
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

    public EMVCompletionEvent() {
        super();
    }

    
    /**
     * Builds an empty instance and lets JsonSerializer fill it from the text. A decoding problem
     * surfaces as JsonDecodeException.
     */
    public static EMVCompletionEvent fromJson(final String json) throws JsonDecodeException {
        final EMVCompletionEvent object = new EMVCompletionEvent();
        JsonSerializer.readJsonIntoInstance(object, json);
        return object;
    }

    
    /**
     * Like fromJson, but reads an already parsed map. The same map is given for both map
     * parameters of readMapIntoInstance.
     */
    public static EMVCompletionEvent fromMap(final Map<String, Object> map) throws JsonDecodeException {
        final EMVCompletionEvent object = new EMVCompletionEvent();
        final JsonSerializer serializer = new JsonSerializer();
        serializer.readMapIntoInstance(object, map, map);
        return object;
    }

    /**
     * Adds nothing of its own, so both string fields stay null until set.
     */
    public void initDefaults() {
        super.initDefaults();
    }

    private String sdkTransactionID;
    private String transactionStatus;

    public void setSdkTransactionID(final String value) {
        // The stored value is whatever ObjectUtils.normalize returns, so hasSdkTransactionID
        // reflects the normalized result rather than the raw argument.
        this.sdkTransactionID = ObjectUtils.normalize(value);
    }
    public boolean hasSdkTransactionID() {
        return this.sdkTransactionID != null;
    }
    public String getSdkTransactionID() {
        return this.sdkTransactionID;
    }
    public void setTransactionStatus(final String value) {
        this.transactionStatus = ObjectUtils.normalize(value);
    }
    public boolean hasTransactionStatus() {
        return this.transactionStatus != null;
    }
    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Returns the shared static table itself rather than a copy, so a change made through it
        // affects every instance of this class.
        return FIELD_METADATA;
    }
}
