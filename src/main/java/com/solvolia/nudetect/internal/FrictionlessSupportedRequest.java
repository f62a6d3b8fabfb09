/*
 * Carries a single device identifier string and exposes it to the metadata layer, so the factories
 * and validators can handle it by name. The static map inherits AbstractConvertible's entries and
 * adds one deviceId entry with a getter, a setter, a String initializer, serialization enabled and
 * one OBJECT validator. Direct calls and metadata writes both store the value through setDeviceId.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class FrictionlessSupportedRequest extends AbstractConvertible   implements ISyncable{

    /**
     * One map shared by every instance and returned directly by getFieldMetadata. The parent
     * entries are copied first, so a deviceId entry would override an inherited one of the same
     * name.
     */
    @SuppressWarnings("squid:S3077")
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<>();

    static {
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        // Unlike the string fields in APIResponse, deviceId has no STRING validator and therefore
        // no minimum length, but unlike them it enables serialization.
        FIELD_METADATA.put("deviceId", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        return owner instanceof FrictionlessSupportedRequest ? ((FrictionlessSupportedRequest) owner).getDeviceId() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        // Returns NOT_APPLICABLE for other owner types, FAILURE when castTo
                        // returns null, and SUCCESS once setDeviceId has run. For instance, an
                        // APIResponse passed as owner gets NOT_APPLICABLE and nothing is written.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof FrictionlessSupportedRequest) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            String casted = ObjectUtils.castTo(String.class, newValue);
                            if (casted != null) {
                                ((FrictionlessSupportedRequest) owner).setDeviceId(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        // Uses the same castTo conversion as the setter, so a value that would
                        // fail there initializes to null.
                        return ObjectUtils.castTo(String.class, newValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
    }

    private String deviceId;

    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * Builds an instance with the no-argument constructor and lets JsonSerializer fill deviceId
     * from the text; decoding errors are declared as JsonDecodeException.
     */
    public static FrictionlessSupportedRequest fromJson(String json) throws JsonDecodeException {
        FrictionlessSupportedRequest instance = new FrictionlessSupportedRequest();
        JsonSerializer.readJsonIntoInstance(instance, json);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static FrictionlessSupportedRequest fromMap(Map<String, Object> map) throws JsonDecodeException {
        FrictionlessSupportedRequest instance = new FrictionlessSupportedRequest();
        // The same map is passed as both trailing arguments of readMapIntoInstance.
        new JsonSerializer().readMapIntoInstance(instance, map, map);
        return instance;
    }




    public void setDeviceId(String deviceId) {
        // Every assignment, including the one from the metadata setter, passes through normalize.
        this.deviceId = ObjectUtils.normalize(deviceId);
    }
    public String getDeviceId() {
        return deviceId;
    }


    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }




    /**
     * A null test on the stored field, so it reflects what normalize left after the last
     * setDeviceId.
     */
    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

}
