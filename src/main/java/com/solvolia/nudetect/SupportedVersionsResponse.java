/*
 * Carries a response record of typed values: two ApiVersionType bounds, four protocol-version
 * strings, a transaction UUID, a method URL, a Double version, a directory-server identifier
 * string and a list of MessageExtensionAttributes. A static FIELD_METADATA table, seeded with the
 * APIResponse entries, binds each JSON key to a retriever, a setter, a raw-value initializer, a
 * field type and validators. Generic serialization and validation code can therefore reach every
 * field by key through getFieldMetadata. fromJson and fromMap build a fresh instance and hand it
 * to JsonSerializer to populate. Each typed setter passes its value through ObjectUtils.normalize
 * before storing it, and the extension list is created lazily on first read.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.APIResponse;
import com.solvolia.nudetect.internal.IBiFunction;
import com.solvolia.nudetect.internal.IFunction;
import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.ISyncable;
import com.solvolia.nudetect.internal.Init.Type;
import com.solvolia.nudetect.internal.JsonSerializer;
import com.solvolia.nudetect.internal.ObjectUtils;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.SetterResult;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supported Versions Response
 */
public final class SupportedVersionsResponse
        extends APIResponse
        implements ISyncable
{
    /**
     * Supported versions
     */
    private ApiVersionType threeDSServerStartVersion;
    /**
     * Supported versions
     */
    private ApiVersionType threeDSServerEndVersion;
    /**
     * 3DS Server transaction ID
     */
    private UUID threeDSServerTransID;
    /**
     * Supported versions
     */
    private String acsStartProtocolVersion;
    /**
     * Supported versions
     */
    private String acsEndProtocolVersion;
    /**
     * 3DS Method URL
     */
    private URL threeDSMethodURL;
    /**
     * Supported versions
     */
    private String dsStartProtocolVersion;
    /**
     * Supported versions
     */
    private String dsEndProtocolVersion;
    /**
     * 3DSS and DS used to pass specific message extension
     */
    private List<MessageExtensionAttributes> messageExtension;
    /**
     * Supported versions
     */
    private Double aCSVersion;
    /**
     * 3DS Directory Server ID
     */
    private String dsIdentifier;

    /**
     * Shared by every instance and filled once by the static block below. It maps JSON keys to the
     * hooks that read, write, initialise and validate the matching field. The map is a mutable
     * HashMap, so an entry added or replaced later is seen by all instances.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<>();

    static {
        // The parent entries are copied first, so a lookup here also finds the inherited
        // APIResponse fields. A later put with the same key would replace the inherited entry,
        // because HashMap keeps only the last value for a key.
        FIELD_METADATA.putAll(APIResponse.FIELD_METADATA);

        // Every entry in this block follows the same pattern, and this first one shows it. The
        // retriever reads through the public getter, and the setter converts the raw value with
        // ObjectUtils.castTo before calling the typed setter. The initializer turns raw input into
        // the field's type, serialization is enabled, and a field type tag and one or more
        // validators are attached.
        FIELD_METADATA.put("threeDSServerStartVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    // Accepts any IMetadataProvider because the table is keyed generically, and
                    // returns null for a provider of another class instead of throwing.
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        // The instanceof guard lets the same table be consulted with a mismatched
                        // provider without causing a ClassCastException.
                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getThreeDSServerStartVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        // Three outcomes are possible. NOT_APPLICABLE means the destination is not
                        // this class, FAILURE means the value could not be cast, and SUCCESS means
                        // the field was written.
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            // FAILURE is assumed up front, so the field is left unchanged and
                            // FAILURE is reported whenever castTo yields null, including a null
                            // input.
                            result = SetterResult.FAILURE;
                            ApiVersionType typedValue = ObjectUtils.castTo(ApiVersionType.class, value);

                            // Only a non-null cast result is stored, so this path can never clear
                            // the field back to null; that needs a direct setter call.
                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setThreeDSServerStartVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        // The caller sees a single SetterResult, and which of the three it gets
                        // depends only on the two checks above.
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    // The initializer builds the value from raw input through
                    // ApiVersionType.fromObject rather than a plain cast, so conversion rules live
                    // in ApiVersionType.
                    @Override
                    public Object apply(Object s) {
                        return ApiVersionType.fromObject(s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.API_VERSION_TYPE)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // Same shape as the start-version entry: same type tag, same conversion through
        // ApiVersionType.fromObject, and a single OBJECT validator with context THIS.
        FIELD_METADATA.put("threeDSServerEndVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getThreeDSServerEndVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            ApiVersionType typedValue = ObjectUtils.castTo(ApiVersionType.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setThreeDSServerEndVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        return ApiVersionType.fromObject(s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.API_VERSION_TYPE)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // The transaction ID is the first field here to add ALLOW_EMPTY to its validator, and its
        // function always returns false.
        FIELD_METADATA.put("threeDSServerTransID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getThreeDSServerTransID();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            UUID typedValue = ObjectUtils.castTo(UUID.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setThreeDSServerTransID(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    // Unlike the string fields, raw input is not cast here; it is wrapped in a new
                    // UUID object through setRawValue, so the UUID type decides how to handle it.
                    @Override
                    public Object apply(Object s) {
                        UUID uuidValue = new UUID();
                        uuidValue.setRawValue(s);
                        return uuidValue;
                    }
                })
                .enableSerialization()
                .setFieldType(Type.UUID)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.ALLOW_EMPTY,
                                new IFunction<IMetadataProvider, Boolean>() {
                                    // ALLOW_EMPTY is given as a function of the provider rather
                                    // than a constant, so the flag is computed per instance when
                                    // the validator asks.
                                    @Override
                                    public Boolean apply(IMetadataProvider source) {
                                        SupportedVersionsResponse casted = (SupportedVersionsResponse) source;
                                        // The function ignores the cast provider and returns
                                        // false, so every instance of this class sees ALLOW_EMPTY
                                        // as false for this field.
                                        return false;
                                    }
                                })
                        .build())
        );

        // The four protocol-version strings share this configuration: a STRING validator with
        // length bounds, then an OBJECT validator with context THIS. Under these bounds a
        // five-character value sits at the lower limit and an eight-character value at the upper
        // limit.
        FIELD_METADATA.put("acsStartProtocolVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getAcsStartProtocolVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            String typedValue = ObjectUtils.castTo(String.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setAcsStartProtocolVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        // The initializer and the setter both rely on ObjectUtils.castTo to
                        // String, so both convert raw input the same way.
                        return ObjectUtils.castTo(String.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH,
                                8)
                        .addProperty(Property.MIN_LENGTH,
                                5)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // Mirrors acsStartProtocolVersion exactly, including the MIN_LENGTH of 5 and MAX_LENGTH of
        // 8, so changing one bound usually calls for the matching change in its partner.
        FIELD_METADATA.put("acsEndProtocolVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getAcsEndProtocolVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            String typedValue = ObjectUtils.castTo(String.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setAcsEndProtocolVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        return ObjectUtils.castTo(String.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH,
                                8)
                        .addProperty(Property.MIN_LENGTH,
                                5)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // The URL field follows the UUID pattern: the initializer wraps raw input through
        // setRawValue, while the setter still requires a value already castable to URL.
        FIELD_METADATA.put("threeDSMethodURL", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getThreeDSMethodURL();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            URL typedValue = ObjectUtils.castTo(URL.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setThreeDSMethodURL(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    // A new URL object is created on every call, so each initialised value is a
                    // separate instance and nothing is shared between fields or responses.
                    @Override
                    public Object apply(Object s) {
                        URL urlValue = new URL();
                        urlValue.setRawValue(s);
                        return urlValue;
                    }
                })
                .enableSerialization()
                .setFieldType(Type.URL)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // Same length-bounded STRING validation as the ACS protocol versions; only the key, getter
        // and setter differ.
        FIELD_METADATA.put("dsStartProtocolVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getDsStartProtocolVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            String typedValue = ObjectUtils.castTo(String.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setDsStartProtocolVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        return ObjectUtils.castTo(String.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH,
                                8)
                        .addProperty(Property.MIN_LENGTH,
                                5)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // Completes the pair started by dsStartProtocolVersion with identical bounds. Nothing in
        // this table compares start against end, so their order is not checked here.
        FIELD_METADATA.put("dsEndProtocolVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getDsEndProtocolVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            String typedValue = ObjectUtils.castTo(String.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setDsEndProtocolVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        return ObjectUtils.castTo(String.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH,
                                8)
                        .addProperty(Property.MIN_LENGTH,
                                5)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // The only list-valued field here, and the only one in this class that calls
        // enableDcoSync. It carries two validators: an ARRAY validator with MAX_LENGTH 10, then an
        // OBJECT validator with context T and ALLOW_EMPTY false.
        FIELD_METADATA.put("messageExtension", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            // Reading through this retriever calls getMessageExtension, which
                            // creates an empty list when none exists. Simply reading the field by
                            // key therefore makes hasMessageExtension return true afterwards.
                            value = ((SupportedVersionsResponse) source).getMessageExtension();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            // The setter takes a single MessageExtensionAttributes element rather
                            // than a list.
                            MessageExtensionAttributes typedValue = ObjectUtils.castTo(MessageExtensionAttributes.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).addMessageExtension(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        // The raw input is ignored and an empty MessageExtensionAttributes is
                        // returned each time.
                        return new MessageExtensionAttributes();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Type.MESSAGE_EXTENSION_ATTRIBUTES)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.ARRAY)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.MAX_LENGTH,
                                10)
                        .build())
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.ALLOW_EMPTY,
                                new IFunction<IMetadataProvider, Boolean>() {
                                    @Override
                                    public Boolean apply(IMetadataProvider source) {
                                        // As with the transaction ID, the cast provider is unused
                                        // and the function returns false for every instance.
                                        SupportedVersionsResponse casted = (SupportedVersionsResponse) source;
                                        return false;
                                    }
                                })
                    .build())
        );

        // The key is "ACSVersion" even though the field and its accessors use aCSVersion and
        // ACSVersion, so a lookup by field name must use this exact key.
        FIELD_METADATA.put("ACSVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getACSVersion();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            // A raw value that castTo cannot turn into a Double makes the setter
                            // report FAILURE and keep the previous number.
                            Double typedValue = ObjectUtils.castTo(Double.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setACSVersion(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        // Raw input is cast directly to Double, with no wrapper object as for UUID
                        // and URL.
                        return ObjectUtils.castTo(Double.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.DOUBLE)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

        // The directory-server identifier has only the OBJECT validator, with no length bounds,
        // unlike the protocol-version strings.
        FIELD_METADATA.put("dsIdentifier", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider source) {
                        Object value = null;

                        if (source instanceof SupportedVersionsResponse) {
                            value = ((SupportedVersionsResponse) source).getDsIdentifier();
                        }

                        return value;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public SetterResult apply(IMetadataProvider destination, Object value) {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (destination instanceof SupportedVersionsResponse) {
                            result = SetterResult.FAILURE;
                            String typedValue = ObjectUtils.castTo(String.class, value);

                            if (typedValue != null) {
                                ((SupportedVersionsResponse) destination).setDsIdentifier(typedValue);
                                result = SetterResult.SUCCESS;
                            }
                        }

                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object , Object>() {
                    @Override
                    public Object apply(Object s) {
                        return ObjectUtils.castTo(String.class, s);
                    }
                })
                .enableSerialization()
                .setFieldType(Type.STRING)
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build())
        );

    }


    /**
     * No field of this class gets a default here; only the parent's defaults are applied, so every
     * field stays null until it is set.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
    }


    /**
     * Convert the json string representation of the instance into an object
     * @param json string to convert
     * @return the result object
     * @throws JsonDecodeException if unable to convert the specified json data into valid instance data
     */
    public static SupportedVersionsResponse fromJson(String json) throws JsonDecodeException {
        // Each call starts from a new object, so no values carry over from earlier decodes.
        SupportedVersionsResponse instance = new SupportedVersionsResponse();
        // Any JsonDecodeException from the serializer propagates to the caller, and the partly
        // filled instance is then never returned.
        JsonSerializer.readJsonIntoInstance(instance, json);
        return instance;
    }

    /**
     * Copy the data from the supplied key/value pair data into a new instance
     * @param data key/value data to copy
     * @return the result object
     * @throws JsonDecodeException if unable to convert the specified map into valid instance data
     */
    public static SupportedVersionsResponse fromMap(Map<String, Object> data) throws JsonDecodeException {
        // A fresh instance is created here, just as in fromJson, so only the keys present in the
        // map end up set.
        SupportedVersionsResponse instance = new SupportedVersionsResponse();

        JsonSerializer serializer = new JsonSerializer();
        // The same map is passed as both data arguments. A decode problem surfaces as
        // JsonDecodeException, as declared on this method.
        serializer.readMapIntoInstance(instance, data, data);

        return instance;
    }


    /**
     * Supported versions
     */
    public void setThreeDSServerStartVersion(ApiVersionType value) {
        // Every setter stores the result of ObjectUtils.normalize rather than the argument itself.
        // A getter may therefore return a different object than the one that was passed in.
        threeDSServerStartVersion = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setThreeDSServerEndVersion(ApiVersionType value) {
        threeDSServerEndVersion = ObjectUtils.normalize(value);
    }

    /**
     * 3DS Server transaction ID
     */
    public void setThreeDSServerTransID(UUID value) {
        threeDSServerTransID = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setAcsStartProtocolVersion(String value) {
        acsStartProtocolVersion = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setAcsEndProtocolVersion(String value) {
        acsEndProtocolVersion = ObjectUtils.normalize(value);
    }

    /**
     * 3DS Method URL
     */
    public void setThreeDSMethodURL(URL value) {
        threeDSMethodURL = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setDsStartProtocolVersion(String value) {
        dsStartProtocolVersion = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setDsEndProtocolVersion(String value) {
        dsEndProtocolVersion = ObjectUtils.normalize(value);
    }

    /**
     * 3DSS and DS used to pass specific message extension
     */
    public void setMessageExtension(List<MessageExtensionAttributes> value) {
        // Replaces the whole list, unlike the metadata setter for this field, which appends one
        // element through addMessageExtension.
        messageExtension = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public void setACSVersion(Double value) {
        // Accepts a boxed Double, so null is allowed and hasACSVersion then reports false.
        aCSVersion = ObjectUtils.normalize(value);
    }

    /**
     * 3DS Directory Server ID
     */
    public void setDsIdentifier(String value) {
        dsIdentifier = ObjectUtils.normalize(value);
    }

    /**
     * Supported versions
     */
    public Double getACSVersion() {
        return aCSVersion;
    }

    /**
     * Supported versions
     */
    public String getAcsEndProtocolVersion() {
        return acsEndProtocolVersion;
    }

    /**
     * Supported versions
     */
    public String getAcsStartProtocolVersion() {
        return acsStartProtocolVersion;
    }

    /**
     * Supported versions
     */
    public String getDsEndProtocolVersion() {
        return dsEndProtocolVersion;
    }

    /**
     * 3DS Directory Server ID
     */
    public String getDsIdentifier() {
        return dsIdentifier;
    }

    /**
     * Supported versions
     */
    public String getDsStartProtocolVersion() {
        return dsStartProtocolVersion;
    }

    /**
     * @return meta-data definitions applicable to these fields
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Returns the shared static table itself rather than a copy, so a caller that changes it
        // changes it for every instance.
        return FIELD_METADATA;
    }

    /**
     * 3DS Method URL
     */
    public URL getThreeDSMethodURL() {
        return threeDSMethodURL;
    }

    /**
     * Supported versions
     */
    public ApiVersionType getThreeDSServerEndVersion() {
        return threeDSServerEndVersion;
    }

    /**
     * Supported versions
     */
    public ApiVersionType getThreeDSServerStartVersion() {
        return threeDSServerStartVersion;
    }

    /**
     * 3DS Server transaction ID
     */
    public UUID getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasACSVersion() {
        // The has methods only test for null; a non-null but empty value still counts as present.
        return aCSVersion != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasAcsEndProtocolVersion() {
        return acsEndProtocolVersion != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasAcsStartProtocolVersion() {
        return acsStartProtocolVersion != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasDsEndProtocolVersion() {
        return dsEndProtocolVersion != null;
    }

    /**
     * 3DS Directory Server ID
     * @return true if field is not null
     */
    public boolean hasDsIdentifier() {
        return dsIdentifier != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasDsStartProtocolVersion() {
        return dsStartProtocolVersion != null;
    }

    /**
     * 3DSS and DS used to pass specific message extension
     * @return true if field is not null
     */
    public boolean hasMessageExtension() {
        // Because getMessageExtension creates the list on demand, this turns true after any read
        // of the list, even when no element was ever added.
        return messageExtension != null;
    }

    /**
     * 3DS Method URL
     * @return true if field is not null
     */
    public boolean hasThreeDSMethodURL() {
        return threeDSMethodURL != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasThreeDSServerEndVersion() {
        return threeDSServerEndVersion != null;
    }

    /**
     * Supported versions
     * @return true if field is not null
     */
    public boolean hasThreeDSServerStartVersion() {
        return threeDSServerStartVersion != null;
    }

    /**
     * 3DS Server transaction ID
     * @return true if field is not null
     */
    public boolean hasThreeDSServerTransID() {
        return threeDSServerTransID != null;
    }

    /**
     * Returns the messageExtension list, creating an empty one if none is set
     * @return the result array
     */
    @SuppressWarnings("WeakerAccess")
    public List<MessageExtensionAttributes> getMessageExtension()
    {
        // Lazy creation means callers can add to the returned list without a null check. The list
        // created here becomes the stored field, so later reads see the same object.
        if(messageExtension == null) {
            messageExtension = new ArrayList<>();
        }

        // The live list is returned, not a copy, so changes a caller makes to it change this
        // response directly.
        return messageExtension;
    }

    /**
     * Append data to the internal collection
     * @param value element to append
     */
    @SuppressWarnings("WeakerAccess")
    public void addMessageExtension(MessageExtensionAttributes value)
    {
        // Goes through getMessageExtension so that the first add on a fresh instance creates the
        // list before appending. Each element is normalized, just as the typed setters normalize
        // their values.
        getMessageExtension().add(
                ObjectUtils.normalize(
                    value));
    }
}
