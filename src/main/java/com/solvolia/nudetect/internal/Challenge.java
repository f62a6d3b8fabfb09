/*
 * Holds two UUID transaction identifiers, a message version and a list of message extension
 * attributes, and describes each of them to the generic metadata layer. A static map is filled
 * once when the class loads. It starts from AbstractConvertible's entries and adds one entry per
 * field, each with a getter, a setter, an initializer, a type and validators. All four entries
 * enable serialization, and only the extension list also enables DCO sync. Instances come from
 * fromJson or fromMap, which let JsonSerializer fill an empty object, or from the plain setters.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.MessageExtensionAttributes;
import com.solvolia.nudetect.MessageVersionType;
import com.solvolia.nudetect.UUID;
import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Challenge extends AbstractConvertible   implements ISyncable{

    /**
     * Static and returned as-is by getFieldMetadata, so every Challenge shares one map. The putAll
     * below runs before the puts, so this class's own entries win on a name clash.
     */
    @SuppressWarnings("squid:S3077")
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<>();

    static {
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        // Both transaction ID entries share one shape: a UUID cast in the setter, a fresh UUID
        // holding the raw input as initializer, serialization enabled, and a single OBJECT
        // validator in context THIS.
        FIELD_METADATA.put("threeDSServerTransID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        // Owners of another type read as null instead of reaching the cast,
                        // because the map accepts any IMetadataProvider.
                        return owner instanceof Challenge ? ((Challenge) owner).getThreeDSServerTransID() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        // The result starts at NOT_APPLICABLE, drops to FAILURE once the owner is
                        // a Challenge, and becomes SUCCESS only after castTo yields a UUID and the
                        // setter has run. A null cast leaves threeDSServerTransID untouched.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof Challenge) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            UUID casted = ObjectUtils.castTo(UUID.class, newValue);
                            if (casted != null) {
                                ((Challenge) owner).setThreeDSServerTransID(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        // Stores the incoming value unconverted as the raw value of a new UUID
                        // rather than casting it. The initializer therefore returns a non-null
                        // UUID for any input, including null.
                        UUID instance = new UUID();
                        instance.setRawValue(newValue);
                        return instance;
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.UUID)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            @Override
                            public Boolean apply(IMetadataProvider owner) {
                                Challenge challenge = (Challenge) owner;
                                return false;
                            }
                        })
                        .build()));


        // Same arrangement as the threeDSServerTransID entry, bound to acsTransID.
        FIELD_METADATA.put("acsTransID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        return owner instanceof Challenge ? ((Challenge) owner).getAcsTransID() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof Challenge) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            UUID casted = ObjectUtils.castTo(UUID.class, newValue);
                            if (casted != null) {
                                ((Challenge) owner).setAcsTransID(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        UUID instance = new UUID();
                        instance.setRawValue(newValue);
                        return instance;
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.UUID)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            @Override
                            public Boolean apply(IMetadataProvider owner) {
                                Challenge challenge = (Challenge) owner;
                                return false;
                            }
                        })
                        .build()));


        // This is the only list-valued entry and the only one with enableDcoSync. An ARRAY
        // validator in context THIS caps the list at MAX_LENGTH 10, and an OBJECT validator in
        // context T has ALLOW_EMPTY set to false.
        FIELD_METADATA.put("messageExtension", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        return owner instanceof Challenge ? ((Challenge) owner).getMessageExtension() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        // Appends rather than replaces: each successful call adds one element
                        // through addMessageExtension. Setting extension a and then b through
                        // metadata leaves the list as [a, b], and a failed cast adds nothing.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof Challenge) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            // The cast target is a single MessageExtensionAttributes, not a list,
                            // so one call carries exactly one element.
                            MessageExtensionAttributes casted = ObjectUtils.castTo(MessageExtensionAttributes.class, newValue);
                            if (casted != null) {
                                ((Challenge) owner).addMessageExtension(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        // Ignores the incoming value and returns a new, empty
                        // MessageExtensionAttributes; unlike the UUID initializers, it keeps
                        // nothing of the raw input.
                        return new MessageExtensionAttributes();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.MESSAGE_EXTENSION_ATTRIBUTES)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.ARRAY)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.MAX_LENGTH, 10)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            @Override
                            public Boolean apply(IMetadataProvider owner) {
                                Challenge challenge = (Challenge) owner;
                                return false;
                            }
                        })
                        .build()));


        // The messageVersion entry follows the transaction ID pattern, except that its setter
        // casts to MessageVersionType.
        FIELD_METADATA.put("messageVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider owner) {
                        return owner instanceof Challenge ? ((Challenge) owner).getMessageVersion() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider owner, Object newValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (owner instanceof Challenge) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            MessageVersionType casted = ObjectUtils.castTo(MessageVersionType.class, newValue);
                            if (casted != null) {
                                ((Challenge) owner).setMessageVersion(casted);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object newValue) {
                        // The initializer converts with MessageVersionType.fromObject, whereas the
                        // setter above converts with castTo.
                        return MessageVersionType.fromObject(newValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.MESSAGE_VERSION_TYPE)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            @Override
                            public Boolean apply(IMetadataProvider owner) {
                                Challenge challenge = (Challenge) owner;
                                return false;
                            }
                        })
                        .build()));
    }

    private UUID acsTransID;
    /**
     * Stays null until getMessageExtension, addMessageExtension or setMessageExtension assigns it;
     * unlike APIResponse's strings, none of these fields is transient.
     */
    private List<MessageExtensionAttributes> messageExtension;
    private MessageVersionType messageVersion;
    private UUID threeDSServerTransID;

    /**
     * Adds no defaults of its own beyond what the parent's initDefaults does.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * Both factories start from the no-argument constructor and let JsonSerializer fill the
     * fields; bad input is declared as JsonDecodeException.
     */
    public static Challenge fromJson(String json) throws JsonDecodeException {
        Challenge instance = new Challenge();
        JsonSerializer.readJsonIntoInstance(instance, json);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static Challenge fromMap(Map<String, Object> map) throws JsonDecodeException {
        Challenge instance = new Challenge();
        new JsonSerializer().readMapIntoInstance(instance, map, map);
        return instance;
    }




    public void setThreeDSServerTransID(UUID threeDSServerTransID) {
        // The metadata setters call these same methods, so values set through metadata and values
        // set in code both pass through normalize.
        this.threeDSServerTransID = ObjectUtils.normalize(threeDSServerTransID);
    }

    public void setAcsTransID(UUID acsTransID) {
        this.acsTransID = ObjectUtils.normalize(acsTransID);
    }

    /**
     * Creates the list on first call, so this getter never returns null. Reading the field through
     * the metadata retriever creates the list as well.
     */
    public List<MessageExtensionAttributes> getMessageExtension() {
        if (this.messageExtension == null) {
            this.messageExtension = new ArrayList<MessageExtensionAttributes>();
        }
        return messageExtension;
    }

    public void setMessageExtension(List<MessageExtensionAttributes> messageExtension) {
        // Replaces the whole list, whereas addMessageExtension and the metadata setter append to
        // the existing one.
        this.messageExtension = ObjectUtils.normalize(messageExtension);
    }

    public void addMessageExtension(MessageExtensionAttributes messageExtension) {
        // Goes through getMessageExtension, so adding to a field that was never set first creates
        // the list; each element is normalized before it is stored.
        this.getMessageExtension().add(ObjectUtils.normalize(messageExtension));
    }

    public void setMessageVersion(MessageVersionType messageVersion) {
        this.messageVersion = ObjectUtils.normalize(messageVersion);
    }
    public UUID getAcsTransID() {
        return acsTransID;
    }


    /**
     * Hands out the shared static map itself, not a copy.
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }


    public MessageVersionType getMessageVersion() {
        return messageVersion;
    }

    public UUID getThreeDSServerTransID() {
        return threeDSServerTransID;
    }


    public boolean hasAcsTransID() {
        return this.acsTransID != null;
    }

    /**
     * Checks the reference, not the contents: once getMessageExtension has run, this returns true
     * even with zero elements.
     */
    public boolean hasMessageExtension() {
        return this.messageExtension != null;
    }

    public boolean hasMessageVersion() {
        return this.messageVersion != null;
    }

    public boolean hasThreeDSServerTransID() {
        return this.threeDSServerTransID != null;
    }

}
