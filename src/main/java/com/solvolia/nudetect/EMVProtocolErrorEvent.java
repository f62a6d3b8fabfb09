/*
 * Represents a protocol error event that pairs a nested EMVErrorMessage with an SDK transaction ID
 * string. Its static metadata table adds two entries to the parent's. errorMessage is typed
 * EMV_ERROR_MESSAGE with DCO sync and serialization enabled. SDKTransactionID is a serialized
 * STRING with a minimum-length validator. Instances come from the constructor, fromJson or
 * fromMap; the latter two let JsonSerializer populate a fresh object. The nested message is
 * created on first access by getErrorMessage, which changes what hasErrorMessage reports.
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

public class EMVProtocolErrorEvent extends AbstractConvertible implements ISyncable {

    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA =
        new HashMap<String, FieldMetadata<IMetadataProvider>>();
static {
    // Parent entries are copied before this class's two entries, so the two puts below extend the
    // parent's table.
    FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
    // The errorMessage entry is the only one in this class with enableDcoSync. It carries just the
    // OBJECT validator in context THIS, with no STRING length check.
    FIELD_METADATA.put("errorMessage", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVProtocolErrorEvent) {
                        // Calls getErrorMessage, so retrieving this field through the table
                        // creates and stores an empty EMVErrorMessage when none was set.
                        value = ((EMVProtocolErrorEvent)t).getErrorMessage();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVProtocolErrorEvent) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        // castTo must yield an EMVErrorMessage for the value to be stored.
                        // Otherwise FAILURE is returned and the current message is kept.
                        final EMVErrorMessage value = ObjectUtils.castTo(EMVErrorMessage.class, u);
                        if (value != null) {
                            ((EMVProtocolErrorEvent) t).setErrorMessage(value);
                            result = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return result;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object t) {
                    // Ignores its argument and always returns a new, empty EMVErrorMessage, unlike
                    // the string initializers, which convert their input.
                    return new EMVErrorMessage();
                }
            })
    
            .enableDcoSync()
            .enableSerialization()
            .setFieldType(Init.Type.EMV_ERROR_MESSAGE)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                    .addContext(FieldMetadata.ValidatorContext.THIS)
                    .build()));
    // The key is spelled SDKTransactionID. HashMap keys are case-sensitive, so this is a different
    // key from sdkTransactionID in EMVCompletionEvent.
    FIELD_METADATA.put("SDKTransactionID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider t) {
                    Object value = null;
                    if (t instanceof EMVProtocolErrorEvent) {
                        value = ((EMVProtocolErrorEvent)t).getSDKTransactionID();
                    }
                    return value;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(final IMetadataProvider t, final Object u) {
                    FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (t instanceof EMVProtocolErrorEvent) {
                        result = FieldMetadata.SetterResult.FAILURE;
                        final String value = ObjectUtils.castTo(String.class, u);
                        if (value != null) {
                            ((EMVProtocolErrorEvent) t).setSDKTransactionID(value);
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

    public EMVProtocolErrorEvent() {
        super();
    }

    
    /**
     * Creates an empty event and lets JsonSerializer fill it from the text, raising
     * JsonDecodeException on failure.
     */
    public static EMVProtocolErrorEvent fromJson(final String json) throws JsonDecodeException {
        final EMVProtocolErrorEvent object = new EMVProtocolErrorEvent();
        JsonSerializer.readJsonIntoInstance(object, json);
        return object;
    }

    
    /**
     * Map counterpart of fromJson, passing the same map for both map parameters.
     */
    public static EMVProtocolErrorEvent fromMap(final Map<String, Object> map) throws JsonDecodeException {
        final EMVProtocolErrorEvent object = new EMVProtocolErrorEvent();
        final JsonSerializer serializer = new JsonSerializer();
        serializer.readMapIntoInstance(object, map, map);
        return object;
    }

    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * May be null until setErrorMessage or getErrorMessage assigns it.
     */
    private EMVErrorMessage errorMessage;
    private String sDKTransactionID;

    // Lazily creates an empty message so callers never see null.
    public EMVErrorMessage getErrorMessage() {
        if (this.errorMessage == null) {
            this.errorMessage = new EMVErrorMessage();
        }
        return this.errorMessage;
    }
    public void setErrorMessage(final EMVErrorMessage value) {
        this.errorMessage = ObjectUtils.normalize(value);
    }
    /**
     * Example: on a new event this returns false, but after one call to getErrorMessage it returns
     * true, because the getter stored an empty message.
     */
    public boolean hasErrorMessage() {
        return this.errorMessage != null;
    }
    public void setSDKTransactionID(final String value) {
        // Stores the normalized string; hasSDKTransactionID tests that stored value for null.
        this.sDKTransactionID = ObjectUtils.normalize(value);
    }
    public boolean hasSDKTransactionID() {
        return this.sDKTransactionID != null;
    }
    public String getSDKTransactionID() {
        return this.sDKTransactionID;
    }

    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Returns the shared static table, so a change to it affects every instance.
        return FIELD_METADATA;
    }
}
