/*
 * Models one error message as a bean with eleven nullable fields, each described in a static
 * metadata map so that generic code can read, write, build and validate the fields by name. The
 * static block fills FIELD_METADATA once, when the class is initialized: first the base-class
 * entries, then one entry per field. Each entry bundles a retriever, a setter that reports a
 * SetterResult, an initializer that builds the field's own type from raw input, a field type,
 * serialization and validators. fromJson and fromMap create an instance and hand it to
 * JsonSerializer to be filled. Every setter stores its value through ObjectUtils.normalize, and
 * initDefaults sets messageType to MsgType.ERRO.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.AbstractConvertible;
import com.solvolia.nudetect.internal.IBiFunction;
import com.solvolia.nudetect.internal.IFunction;
import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.ISyncable;
import com.solvolia.nudetect.internal.Init.Type;
import com.solvolia.nudetect.internal.JsonSerializer;
import com.solvolia.nudetect.internal.ObjectUtils;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidationDelegate;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorContext;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

/**
 * Inside package com.solvolia.nudetect the simple name Error means this class, not
 * java.lang.Error, because a same-package type takes precedence over the implicit java.lang
 * import. Code in this package that needs the JVM's Error must write java.lang.Error in full.
 */
public final class Error extends AbstractConvertible implements ISyncable
{
    /**
     * One static map, keyed by the field-name strings put below, is shared by every Error
     * instance. getFieldMetadata returns this same map rather than a copy, so any put or remove on
     * it changes the description of all instances at once.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();

    static
    {
        // Java initializes AbstractConvertible, including its FIELD_METADATA, before this static
        // block runs, so the base entries exist to be copied. Copying them first means a later put
        // with the same key replaces the base entry, never the other way round.
        Error.FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);

        // Every entry below follows one pattern. The retriever returns null for an instance that
        // is not an Error. The setter answers NOT_APPLICABLE for such an instance. The initializer
        // turns raw input into the field's declared type.
        Error.FIELD_METADATA.put("threeDSServerTransID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getThreeDSServerTransID() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     // The result starts as NOT_APPLICABLE and becomes FAILURE only once the
                     // target is known to be an Error. A caller can therefore tell a wrong target
                     // apart from a value that could not be converted.
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         // Whatever the input, a null from castTo yields FAILURE and leaves the
                         // field untouched. This path therefore never passes null to
                         // setThreeDSServerTransID and cannot clear the field.
                         UUID cast = ObjectUtils.castTo(UUID.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setThreeDSServerTransID(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     // This UUID is not java.util.UUID, which is not imported and has no
                     // no-argument constructor. The initializer wraps any raw input through
                     // setRawValue, whereas the setter above accepts only what castTo can turn
                     // into a UUID.
                     UUID result = new UUID();
                     result.setRawValue(input);
                     return result;
                 }
             })
            .enableSerialization()
            .setFieldType(Type.UUID)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // Same shape as threeDSServerTransID: UUID-typed, built through setRawValue, and checked
        // by a single OBJECT validator with the THIS context and no extra properties.
        Error.FIELD_METADATA.put("acsTransID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getAcsTransID() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         // As with the other UUID setters, an input that castTo maps to null
                         // reports FAILURE, and any earlier acsTransID stays in place.
                         UUID cast = ObjectUtils.castTo(UUID.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setAcsTransID(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     UUID result = new UUID();
                     result.setRawValue(input);
                     return result;
                 }
             })
            .enableSerialization()
            .setFieldType(Type.UUID)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // Third of the four UUID fields. Its retriever, setter, initializer and validator match
        // acsTransID except for the accessor pair they call.
        Error.FIELD_METADATA.put("dsTransID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getDsTransID() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         UUID cast = ObjectUtils.castTo(UUID.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setDsTransID(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     UUID result = new UUID();
                     result.setRawValue(input);
                     return result;
                 }
             })
            .enableSerialization()
            .setFieldType(Type.UUID)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // Unlike the UUID fields, the initializer defers to ErrorCode.fromObject instead of
        // constructing and filling an object. The validator also carries an ALLOW_EMPTY property
        // that is computed from the instance.
        Error.FIELD_METADATA.put("errorCode", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getErrorCode() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         // The setter accepts only values that castTo turns into an ErrorCode. The
                         // initializer below is the path that converts other raw forms through
                         // fromObject.
                         ErrorCode cast = ObjectUtils.castTo(ErrorCode.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setErrorCode(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     return ErrorCode.fromObject(input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.ERROR_CODE)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .addProperty(Property.ALLOW_EMPTY, new IFunction <IMetadataProvider, Boolean>()
                 {
                     // ALLOW_EMPTY is supplied as a function of the instance being validated
                     // rather than as a constant. The cast result is unused, so the answer is the
                     // same for every Error.
                     @Override
                     public Boolean apply(final IMetadataProvider instance)
                     {
                         Error error = (Error)instance;
                         // Empty values are never allowed
                         return false;
                     }
                 })
                .build()
            ));

        // Built like errorCode: the initializer uses ErrorComponent.fromObject, and the OBJECT
        // validator has ALLOW_EMPTY computed as false for any instance.
        Error.FIELD_METADATA.put("errorComponent", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getErrorComponent() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         ErrorComponent cast = ObjectUtils.castTo(ErrorComponent.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setErrorComponent(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     // Whatever fromObject returns for the input, including null if it returns
                     // that, becomes the initial value unchanged.
                     return ErrorComponent.fromObject(input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.ERROR_COMPONENT)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .addProperty(Property.ALLOW_EMPTY, new IFunction <IMetadataProvider, Boolean>()
                 {
                     @Override
                     public Boolean apply(final IMetadataProvider instance)
                     {
                         Error error = (Error)instance;
                         // Empty values are never allowed
                         return false;
                     }
                 })
                .build()
            ));

        // Two validators apply in order: OBJECT with THIS and ALLOW_EMPTY false, as for errorCode,
        // then STRING with context T and a length range of 1 to 2048. For example, a
        // 2049-character description is one over MAX_LENGTH, and an empty string is one under
        // MIN_LENGTH.
        Error.FIELD_METADATA.put("errorDescription", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getErrorDescription() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         // Only values that castTo turns into a String are stored. Other inputs
                         // report FAILURE and keep the previous description.
                         String cast = ObjectUtils.castTo(String.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setErrorDescription(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     // No String is built here: whatever castTo returns, null included, becomes
                     // the initial value.
                     return ObjectUtils.castTo(String.class, input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.STRING)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .addProperty(Property.ALLOW_EMPTY, new IFunction <IMetadataProvider, Boolean>()
                 {
                     @Override
                     public Boolean apply(final IMetadataProvider instance)
                     {
                         Error error = (Error)instance;
                         // Empty values are never allowed
                         return false;
                     }
                 })
                .build()
            )
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.STRING)
                .addContext(ValidatorContext.T)
                .addProperty(Property.MAX_LENGTH, 2048)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
            ));

        // Configured exactly like errorDescription, including the STRING validator limiting length
        // to 1 through 2048. The two are the only String fields in the class.
        Error.FIELD_METADATA.put("errorDetail", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getErrorDetail() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         String cast = ObjectUtils.castTo(String.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setErrorDetail(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     // Mirrors the errorDescription initializer, so both String fields convert raw
                     // input the same way.
                     return ObjectUtils.castTo(String.class, input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.STRING)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .addProperty(Property.ALLOW_EMPTY, new IFunction <IMetadataProvider, Boolean>()
                 {
                     @Override
                     public Boolean apply(final IMetadataProvider instance)
                     {
                         Error error = (Error)instance;
                         // Empty values are never allowed
                         return false;
                     }
                 })
                .build()
            )
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.STRING)
                .addContext(ValidatorContext.T)
                .addProperty(Property.MAX_LENGTH, 2048)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
            ));

        // Typed MsgType like messageType but kept in a separate field. Unlike the error fields it
        // has no ALLOW_EMPTY property, and initDefaults does not assign it.
        Error.FIELD_METADATA.put("errorMessageType", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getErrorMessageType() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         // The conversion target is MsgType, the same as for messageType. A value
                         // accepted here would also be accepted by the messageType setter.
                         MsgType cast = ObjectUtils.castTo(MsgType.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setErrorMessageType(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     return MsgType.fromObject(input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.MSG_TYPE)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // Holds the field that initDefaults sets to MsgType.ERRO. The setter below can replace
        // that value with any value castTo turns into a MsgType.
        Error.FIELD_METADATA.put("messageType", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getMessageType() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         MsgType cast = ObjectUtils.castTo(MsgType.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setMessageType(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     return MsgType.fromObject(input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.MSG_TYPE)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // The initializer delegates to MessageVersionType.fromObject. As with the UUID and MsgType
        // fields, the only validator is OBJECT with THIS.
        Error.FIELD_METADATA.put("messageVersion", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getMessageVersion() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         MessageVersionType cast = ObjectUtils.castTo(MessageVersionType.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setMessageVersion(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     return MessageVersionType.fromObject(input);
                 }
             })
            .enableSerialization()
            .setFieldType(Type.MESSAGE_VERSION_TYPE)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

        // Last of the four UUID fields, identical in wiring to threeDSServerTransID apart from the
        // accessor pair.
        Error.FIELD_METADATA.put("sdkTransID", new FieldMetadata<IMetadataProvider>()
            .setValueRetriever(new IFunction <IMetadataProvider, Object>()
             {
                 @Override
                 public Object apply(final IMetadataProvider instance)
                 {
                     return (instance instanceof Error) ? ((Error)instance).getSdkTransID() : null;
                 }
             })
            .setValueSetter(new IBiFunction <IMetadataProvider, Object, FieldMetadata.SetterResult>()
             {
                 @Override
                 public FieldMetadata.SetterResult apply(final IMetadataProvider instance, final Object value)
                 {
                     FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                     if (instance instanceof Error)
                     {
                         result = FieldMetadata.SetterResult.FAILURE;
                         UUID cast = ObjectUtils.castTo(UUID.class, value);
                         if (cast != null)
                         {
                             ((Error)instance).setSdkTransID(cast);
                             result = FieldMetadata.SetterResult.SUCCESS;
                         }
                     }

                     return result;
                 }
             })
            .setValueInitializer(new IFunction <Object, Object>()
             {
                 @Override
                 public Object apply(Object input)
                 {
                     // A new UUID object is created on each call, so two fields initialized from
                     // the same raw input hold separate objects.
                     UUID result = new UUID();
                     result.setRawValue(input);
                     return result;
                 }
             })
            .enableSerialization()
            .setFieldType(Type.UUID)
            .addValidator(new ValidatorMetadata.Builder()
                .setDelegate(ValidationDelegate.OBJECT)
                .addContext(ValidatorContext.THIS)
                .build()
            ));

    }

    /**
     * The base defaults run first, and only then is messageType assigned, so ERRO is set after
     * anything super.initDefaults does. The direct field write bypasses setMessageType and so also
     * bypasses ObjectUtils.normalize.
     */
    @Override
    public void initDefaults()
    {
        super.initDefaults();

        this.messageType = MsgType.ERRO;
    }

    /**
     * Fills a fresh instance in place through the static readJsonIntoInstance and returns it. If
     * reading throws JsonDecodeException, the partly filled object is dropped and never reaches
     * the caller.
     */
    public static Error fromJson(final String json) throws JsonDecodeException
    {
        Error result = new Error();
        JsonSerializer.readJsonIntoInstance(result, json);
        return result;
    }

    /**
     * Reads from an already parsed map through a new JsonSerializer instance instead of the static
     * reader fromJson uses. As there, a JsonDecodeException leaves the caller with no instance.
     */
    public static Error fromMap(final Map<String, Object> map) throws JsonDecodeException
    {
        Error result = new Error();

        JsonSerializer serializer = new JsonSerializer();
        // The same map is passed as both of the last two arguments.
        serializer.readMapIntoInstance(result, map, map);

        return result;
    }

    // Java Bean functions

    public void setAcsTransID(UUID value)
    {
        // Every setter stores ObjectUtils.normalize of its argument, not the argument itself. The
        // matching getter returns that normalized value, and the has method tests it for null.
        this.acsTransID = ObjectUtils.normalize(value);
    }

    public void setDsTransID(UUID value)
    {
        this.dsTransID = ObjectUtils.normalize(value);
    }

    public void setErrorCode(ErrorCode value)
    {
        this.errorCode = ObjectUtils.normalize(value);
    }

    public void setErrorComponent(ErrorComponent value)
    {
        this.errorComponent = ObjectUtils.normalize(value);
    }

    public void setErrorDescription(String value)
    {
        this.errorDescription = ObjectUtils.normalize(value);
    }

    public void setErrorDetail(String value)
    {
        this.errorDetail = ObjectUtils.normalize(value);
    }

    public void setErrorMessageType(MsgType value)
    {
        this.errorMessageType = ObjectUtils.normalize(value);
    }

    public void setMessageType(MsgType value)
    {
        // Replaces the ERRO value set by initDefaults. Unlike that direct assignment, the value
        // here goes through normalize.
        this.messageType = ObjectUtils.normalize(value);
    }

    public void setMessageVersion(MessageVersionType value)
    {
        this.messageVersion = ObjectUtils.normalize(value);
    }

    public void setSdkTransID(UUID value)
    {
        this.sdkTransID = ObjectUtils.normalize(value);
    }

    public void setThreeDSServerTransID(UUID value)
    {
        // The metadata setter for threeDSServerTransID calls this only with a non-null castTo
        // result. Direct callers may pass anything, null included.
        this.threeDSServerTransID = ObjectUtils.normalize(value);
    }


    /**
     * The getters return the stored reference, not a copy. Calling setRawValue on the returned
     * UUID therefore changes the value held by this Error.
     */
    public UUID getAcsTransID()
    {
        return this.acsTransID;
    }

    public UUID getDsTransID()
    {
        return this.dsTransID;
    }

    /**
     * Returns whatever the setter stored after normalize. It is null until set, since neither
     * initDefaults nor any initializer here assigns it.
     */
    public ErrorCode getErrorCode()
    {
        return this.errorCode;
    }

    public ErrorComponent getErrorComponent()
    {
        return this.errorComponent;
    }

    public String getErrorDescription()
    {
        return this.errorDescription;
    }

    public String getErrorDetail()
    {
        return this.errorDetail;
    }

    public MsgType getErrorMessageType()
    {
        return this.errorMessageType;
    }

    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata()
    {
        // Returns the shared static map itself, so callers get the base entries copied in by the
        // static block along with the eleven added here.
        return Error.FIELD_METADATA;
    }

    public MsgType getMessageType()
    {
        // Returns MsgType.ERRO after initDefaults, unless setMessageType has stored something else
        // since.
        return this.messageType;
    }

    public MessageVersionType getMessageVersion()
    {
        return this.messageVersion;
    }

    public UUID getSdkTransID()
    {
        return this.sdkTransID;
    }

    public UUID getThreeDSServerTransID()
    {
        return this.threeDSServerTransID;
    }


    /**
     * Each has method is true exactly when its field is non-null. After initDefaults only
     * hasMessageType is sure to be true; the others depend on which setters have stored a non-null
     * normalized value.
     */
    public boolean hasAcsTransID()
    {
        return this.acsTransID != null;
    }

    public boolean hasDsTransID()
    {
        return this.dsTransID != null;
    }

    public boolean hasErrorCode()
    {
        return this.errorCode != null;
    }

    public boolean hasErrorComponent()
    {
        return this.errorComponent != null;
    }

    public boolean hasErrorDescription()
    {
        return this.errorDescription != null;
    }

    public boolean hasErrorDetail()
    {
        return this.errorDetail != null;
    }

    public boolean hasErrorMessageType()
    {
        return this.errorMessageType != null;
    }

    /**
     * True right after initDefaults, because that method assigns ERRO directly. It turns false
     * only if setMessageType later stores a null normalized value.
     */
    public boolean hasMessageType()
    {
        return this.messageType != null;
    }

    public boolean hasMessageVersion()
    {
        return this.messageVersion != null;
    }

    public boolean hasSdkTransID()
    {
        return this.sdkTransID != null;
    }

    public boolean hasThreeDSServerTransID()
    {
        return this.threeDSServerTransID != null;
    }

    // Private members

    private UUID acsTransID;

    /**
     * One of four UUID fields. All four are held as mutable UUID objects shared with getter
     * callers.
     */
    private UUID dsTransID;

    /**
     * Validated with ALLOW_EMPTY false and no default, so it stays null until a setter stores a
     * value.
     */
    private ErrorCode errorCode;

    /**
     * Same rules as errorCode: no default, and ALLOW_EMPTY false in its validator.
     */
    private ErrorComponent errorComponent;

    /**
     * Length limited by its STRING validator to 1 through 2048 characters.
     */
    private String errorDescription;

    /**
     * Shares the 1 through 2048 length rule and the ALLOW_EMPTY false property with
     * errorDescription.
     */
    private String errorDetail;

    /**
     * Independent of messageType despite the shared MsgType type. initDefaults leaves it unset.
     */
    private MsgType errorMessageType;

    /**
     * The only field with a default, MsgType.ERRO, written directly by initDefaults.
     */
    private MsgType messageType;

    /**
     * Converted from raw input by MessageVersionType.fromObject when built through its metadata
     * initializer.
     */
    private MessageVersionType messageVersion;

    /**
     * UUID field with the same setter, initializer and validator wiring as the other three.
     */
    private UUID sdkTransID;

    /**
     * Its metadata entry is the first one added after the base entries are copied, though HashMap
     * keeps no insertion order.
     */
    private UUID threeDSServerTransID;

}
