/*
 * Holds an error code and an error message as a convertible object whose fields are described by a
 * static metadata table instead of handled one by one. The static block copies the parent's
 * entries into that table, then adds an entry for each of the two fields with a retriever, setter,
 * initializer, serialization flag, type and validators, and getFieldMetadata exposes it. fromJson
 * and fromMap create an empty instance and pass it to JsonSerializer to fill. Both setters
 * normalize their input, and the has methods report whether a field currently holds a non-null
 * value.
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

public class EMVRuntimeErrorEvent extends AbstractConvertible implements ISyncable {

    /**
     * Keyed by field name; static and filled once when the class loads, so every instance shares
     * the same table.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();

    static {
        // The parent's entries go in first so inherited fields stay described; a later put with an
        // equal key would replace the inherited entry.
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        FIELD_METADATA.put("errorCode", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider root) {
                        // Returns null rather than throwing when the root is some other provider,
                        // so the same retriever can be called on any metadata provider.
                        return root instanceof EMVRuntimeErrorEvent ? ((EMVRuntimeErrorEvent) root).getErrorCode() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider root, Object value) {
                        // Starts as NOT_APPLICABLE for foreign roots, becomes FAILURE once the
                        // root matches, and is only raised to SUCCESS after a non-null String has
                        // been stored, so callers can tell a wrong target from an unusable value.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (root instanceof EMVRuntimeErrorEvent) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            // When castTo yields null the field is left unchanged and FAILURE is
                            // returned.
                            String typed = ObjectUtils.castTo(String.class, value);
                            if (typed != null) {
                                ((EMVRuntimeErrorEvent) root).setErrorCode(typed);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // Only converts the value to a String and returns it; nothing is stored on
                        // an instance here.
                        return ObjectUtils.castTo(String.class, value);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );
        // Mirrors the errorCode entry in every setting; only the getter and setter it calls
        // differ.
        FIELD_METADATA.put("errorMessage", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider root) {
                        return root instanceof EMVRuntimeErrorEvent ? ((EMVRuntimeErrorEvent) root).getErrorMessage() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider root, Object value) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (root instanceof EMVRuntimeErrorEvent) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            String typed = ObjectUtils.castTo(String.class, value);
                            if (typed != null) {
                                ((EMVRuntimeErrorEvent) root).setErrorMessage(typed);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        return ObjectUtils.castTo(String.class, value);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );
    }
    
    /**
     * Both fields start as null and stay null until a setter stores a non-null normalized value.
     */
    private String errorCode;
    private String errorMessage;
    
    
    @Override
    public void initDefaults() {
        // Adds no defaults of its own, so after this call both fields are still whatever they were
        // before, null for a fresh instance.
        super.initDefaults();
    }

    /**
     * A JsonDecodeException from the serializer propagates, so the caller never receives the
     * partly filled instance.
     */
    public static EMVRuntimeErrorEvent fromJson(String json) throws JsonDecodeException {
        EMVRuntimeErrorEvent obj = new EMVRuntimeErrorEvent();
        JsonSerializer.readJsonIntoInstance(obj, json);
        return obj;
    }
    
    /**
     * Builds the instance the same way as fromJson but from an already parsed map.
     */
    public static EMVRuntimeErrorEvent fromMap(Map<String, Object> map) throws JsonDecodeException {
        EMVRuntimeErrorEvent obj = new EMVRuntimeErrorEvent();
        new JsonSerializer().readMapIntoInstance(obj, map, map);
        return obj;
    }


    public void setErrorCode(String value) {
        // The stored value is the normalized form, so getErrorCode may not return exactly the
        // string passed in.
        this.errorCode = ObjectUtils.normalize(value);
    }
    
    public void setErrorMessage(String value) {
        // Like setErrorCode, stores the normalized form rather than the raw argument.
        this.errorMessage = ObjectUtils.normalize(value);
    }
    
    public String getErrorCode() {
        return this.errorCode;
    }
    
    public String getErrorMessage() {
        return this.errorMessage;
    }


    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Returns the shared static table itself, so any change a caller makes to it affects every
        // instance.
        return FIELD_METADATA;
    }


    /**
     * If normalize turned the value passed to the setter into null, this still reports false after
     * the set.
     */
    public boolean hasErrorCode() {
        return this.errorCode != null;
    }


    /**
     * Same test as hasErrorCode, applied to the stored message.
     */
    public boolean hasErrorMessage() {
        return this.errorMessage != null;
    }

}
