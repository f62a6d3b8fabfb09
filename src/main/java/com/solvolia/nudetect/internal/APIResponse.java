/*
 * Keeps the raw request and response JSON strings of an exchange on top of the timing data it
 * inherits, and describes both strings to a generic metadata layer. A static map is filled once
 * when the class loads. It starts from HTTPLimitedTimingData's entries and adds one entry per
 * string, each with a getter, a setter, an initializer, a field type and validators.
 * getFieldMetadata hands out that map so callers can read, write and check fields by name.
 * fromJson and fromMap build an empty instance and let JsonSerializer fill it.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

public class APIResponse extends HTTPLimitedTimingData   implements ISyncable{

    /**
     * Static and returned as-is by getFieldMetadata, so every APIResponse shares this one map and
     * any change to it reaches all of them.
     */
    @SuppressWarnings("squid:S3077")
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<>();

    static {
        // The inherited entries go in first, so an entry put below under an inherited name
        // replaces the parent's entry instead of being overwritten by it.
        FIELD_METADATA.putAll(HTTPLimitedTimingData.FIELD_METADATA);
        // The requestJson entry gets two validators: a STRING check with MIN_LENGTH 1 in context T
        // and an OBJECT check in context THIS. Unlike every field in Challenge and
        // FrictionlessSupportedRequest, it does not call enableSerialization.
        FIELD_METADATA.put("requestJson", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        // Any owner that is not an APIResponse reads as null instead of reaching
                        // the cast.
                        return owner instanceof APIResponse ? ((APIResponse) owner).getRequestJson() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        // The outcome moves in steps: NOT_APPLICABLE for a foreign owner, FAILURE
                        // once the owner matches, and SUCCESS only after castTo gives a non-null
                        // String and the setter has run. For example, a Challenge passed as owner
                        // yields NOT_APPLICABLE, while an APIResponse with a value that castTo
                        // maps to null yields FAILURE and leaves requestJson unchanged.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof APIResponse) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            String casted = ObjectUtils.castTo(String.class, newValue);
                            if (casted != null) {
                                ((APIResponse) owner).setRequestJson(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        // Uses the same castTo conversion as the setter, so input that the setter
                        // rejects with FAILURE initializes to null here.
                        return ObjectUtils.castTo(String.class, newValue);
                    }
                })
                .setFieldType(Init.Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));


        // Same shape as the requestJson entry, including both validators, but bound to
        // responseJson.
        FIELD_METADATA.put("responseJson", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        return owner instanceof APIResponse ? ((APIResponse) owner).getResponseJson() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof APIResponse) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            String casted = ObjectUtils.castTo(String.class, newValue);
                            if (casted != null) {
                                ((APIResponse) owner).setResponseJson(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        return ObjectUtils.castTo(String.class, newValue);
                    }
                })
                .setFieldType(Init.Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
    }

    /**
     * Marked transient, so default Java serialization leaves out both JSON strings.
     */
    private transient String requestJson;
    private transient String responseJson;

    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * Builds an instance with the no-argument constructor and lets JsonSerializer fill its fields
     * from the text; decoding errors are declared as JsonDecodeException.
     */
    public static APIResponse fromJson(String json) throws JsonDecodeException {
        APIResponse instance = new APIResponse();
        JsonSerializer.readJsonIntoInstance(instance, json);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static APIResponse fromMap(Map<String, Object> map) throws JsonDecodeException {
        APIResponse instance = new APIResponse();
        new JsonSerializer().readMapIntoInstance(instance, map, map);
        return instance;
    }




    public void setRequestJson(String requestJson) {
        // The metadata setter above calls this method too, so both paths store the result of
        // ObjectUtils.normalize rather than the argument itself.
        this.requestJson = ObjectUtils.normalize(requestJson);
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = ObjectUtils.normalize(responseJson);
    }





    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }








    public String getRequestJson() {
        return requestJson;
    }

    public String getResponseJson() {
        return responseJson;
    }


    /**
     * A plain null test on the stored field, so it reflects whatever normalize left after the last
     * set.
     */
    public boolean hasRequestJson() {
        return this.requestJson != null;
    }

    public boolean hasResponseJson() {
        return this.responseJson != null;
    }

}
