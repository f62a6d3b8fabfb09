/*
 * Holds the fields of one authentication response message and describes each field in a static,
 * name-keyed metadata table. Generic code uses that table to read, write, create, serialize and
 * validate fields without calling the named accessors directly. Each table entry links a retriever
 * to a getter, a setter adapter to a setter or adder, and an initializer that builds a value from
 * raw input, then attaches serialization, a type tag and validators. Instances are filled from
 * JSON text or from a map through the two static factories, each of which hands a fresh instance
 * to JsonSerializer. Three getters create their value on first read, so reading them changes what
 * the matching has-check reports.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.APIResponse;
import com.solvolia.nudetect.internal.IBiFunction;
import com.solvolia.nudetect.internal.IFunction;
import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.ISyncable;
import com.solvolia.nudetect.internal.Init;
import com.solvolia.nudetect.internal.JsonSerializer;
import com.solvolia.nudetect.internal.ObjectUtils;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Extends APIResponse, whose metadata table is merged into this class's table, and implements
 * ISyncable. getFieldMetadata is overridden so metadata-driven code sees the combined table for
 * this class instead of the parent's.
 */
public final class AuthenticationResponse extends APIResponse implements ISyncable {
    /**
     * Static, so every instance shares it. Keys are the field names used in the entries below, for
     * example "eci". Values carry the accessor adapters and validation rules for that field.
     * Because the class is final, protected in practice only widens access to other classes in
     * this package.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA;

    static {
        // Built once, when the class is initialized. As a plain HashMap the table has no defined
        // iteration order, and nothing in this class imposes one on the fields.
        FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();

        // The parent's entries are copied first so that the puts below add to them. A put below
        // that reused a parent key would replace the parent's entry, because the later put wins.
        // Adding or removing keys here leaves APIResponse.FIELD_METADATA itself unchanged, since
        // putAll copies into a separate map.
        FIELD_METADATA.putAll(APIResponse.FIELD_METADATA);
         
        // Most entries below repeat one shape. The retriever reads through the getter, the setter
        // adapter converts and assigns while reporting one of three outcomes, and the initializer
        // turns a raw value into the field's type. Serialization, a type tag and at least one
        // validator in THIS context complete the entry.
        FIELD_METADATA.put("sdkTransID", new FieldMetadata<IMetadataProvider>()
            .<UUID>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                // The retriever returns null instead of throwing when given a provider of another
                // class, so one table can be applied to mixed providers. Such a null cannot be
                // told apart from an unset field.
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getSdkTransID()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    // The outcome starts as NOT_APPLICABLE and changes only after the target is
                    // known to be this class. A foreign provider is therefore reported without any
                    // cast being attempted.
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        // From here the outcome defaults to FAILURE, and only a non-null
                        // conversion below raises it to SUCCESS. An input that castTo does not
                        // turn into a UUID leaves the field as it was.
                        ret = FieldMetadata.SetterResult.FAILURE;
                        UUID v = ObjectUtils.castTo(UUID.class, arg2);
                        // When castTo yields null, no assignment happens at all, so the existing
                        // value is kept. This adapter therefore never clears the field.
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setSdkTransID(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    // The caller receives one of exactly three outcomes. The same convention is
                    // used by every other setter adapter in this table.
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // The UUID initializer does not use castTo. It creates a new UUID wrapper and
                    // hands the raw value to it, so it returns a non-null object for any input.
                    // That differs from the String initializers, which can yield null.
                    UUID v = new UUID();
                    v.setRawValue(arg);
                    return v;
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.UUID)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
        
        // Same UUID shape as sdkTransID: a retriever, the three-outcome setter adapter, an
        // initializer that builds a wrapper, and a single OBJECT validator in THIS context. Only
        // the accessor pair is different.
        FIELD_METADATA.put("threeDSServerTransID", new FieldMetadata<IMetadataProvider>()
            .<UUID>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getThreeDSServerTransID()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        UUID v = ObjectUtils.castTo(UUID.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setThreeDSServerTransID(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // The wrapper is built and fed the raw value exactly as for sdkTransID. A new
                    // object is returned on each call.
                    UUID v = new UUID();
                    v.setRawValue(arg);
                    return v;
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.UUID)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
    
        
        
        
        
        // The BooleanYesNo entries differ from the UUID ones only in the initializer. It delegates
        // to BooleanYesNo.fromObject instead of building a wrapper and setting its raw value.
        FIELD_METADATA.put("acsChallengeMandated", new FieldMetadata<IMetadataProvider>()
            .<BooleanYesNo>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getAcsChallengeMandated()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        // A value that castTo does not yield as a BooleanYesNo leaves
                        // acsChallengeMandated unchanged and reports FAILURE. Raw text is not
                        // parsed at this point; parsing belongs to the initializer.
                        ret = FieldMetadata.SetterResult.FAILURE;
                        BooleanYesNo v = ObjectUtils.castTo(BooleanYesNo.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setAcsChallengeMandated(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // Whatever fromObject returns, including for input it does not recognize, is
                    // passed straight back to the metadata layer.
                    return BooleanYesNo.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.BOOLEAN_YES_NO)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
            
        // Configured identically to acsChallengeMandated, including the fromObject initializer and
        // the single THIS-context OBJECT validator; only the getter and setter differ.
        FIELD_METADATA.put("acsDecConInd", new FieldMetadata<IMetadataProvider>()
            .<BooleanYesNo>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getAcsDecConInd()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        BooleanYesNo v = ObjectUtils.castTo(BooleanYesNo.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setAcsDecConInd(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return BooleanYesNo.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.BOOLEAN_YES_NO)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
            
        // This is the first of the String entries. Besides the usual OBJECT check, it has a STRING
        // validator in T context with MIN_LENGTH 1 and no upper bound.
        FIELD_METADATA.put("acsOperatorID", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getAcsOperatorID()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       // Strings need no conversion beyond castTo. If castTo yields null, the
                       // FAILURE outcome set just above stands.
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setAcsOperatorID(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // Strings need no wrapper, so the initializer is a plain castTo. Unlike the
                   // UUID and URL initializers, it can return null.
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
           )
        );      
        
        // The STRING validator here has both bounds, MIN_LENGTH 1 and MAX_LENGTH 32. For example,
        // a 32-character value is at the upper limit and a 33-character value is past it.
        FIELD_METADATA.put("acsReferenceNumber", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getAcsReferenceNumber()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       // The length bounds are not applied here. This adapter assigns any String
                       // that castTo yields, and the 1 to 32 range lives only in the validator
                       // metadata.
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setAcsReferenceNumber(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.MAX_LENGTH, 32)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
           )
        );      
        // acsRenderingType is one of two entries that enable DcoSync; the other is
        // messageExtension. Both have initializers that ignore the raw input.
        FIELD_METADATA.put("acsRenderingType", new FieldMetadata<IMetadataProvider>()
            .<ACSRenderingType>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    // getAcsRenderingType creates an empty ACSRenderingType when the field is
                    // null. This retriever therefore never yields null for this class, and one
                    // read makes hasAcsRenderingType true from then on.
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getAcsRenderingType()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        ACSRenderingType v = ObjectUtils.castTo(ACSRenderingType.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setAcsRenderingType(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // The argument is ignored and a new, empty ACSRenderingType is returned on
                    // every call. Nothing from the raw value is copied into it here.
                    return new ACSRenderingType();
                }
            })
            .enableDcoSync()
            .enableSerialization()
            .setFieldType(Init.Type.ACS_RENDERING_TYPE)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
    
        // acsSignedContent is a String entry with only a lower bound of 1 on its STRING validator.
        // It is otherwise shaped like acsOperatorID.
        FIELD_METADATA.put("acsSignedContent", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getAcsSignedContent()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setAcsSignedContent(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // This is the same plain castTo initializer as the other String entries, so
                   // non-string raw input can give null.
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.MIN_LENGTH, 1) // can be null, but if present, must have data
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
           )
        );
    
        // acsTransID is a UUID entry configured exactly like sdkTransID and threeDSServerTransID.
        FIELD_METADATA.put("acsTransID", new FieldMetadata<IMetadataProvider>()
            .<UUID>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getAcsTransID()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        UUID v = ObjectUtils.castTo(UUID.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setAcsTransID(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    UUID v = new UUID();
                    v.setRawValue(arg);
                    return v;
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.UUID)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
    
        // acsURL is a URL entry. It follows the UUID pattern, but a URL wrapper receives the raw
        // value and Init.Type.URL is the type tag.
        FIELD_METADATA.put("acsURL", new FieldMetadata<IMetadataProvider>()
            .<URL>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getAcsURL()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        URL v = ObjectUtils.castTo(URL.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setAcsURL(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // As with the UUID entries, a new wrapper is created on every call and fed the
                    // raw value. This initializer does not return null.
                    URL v = new URL();
                    v.setRawValue(arg);
                    return v;
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.URL)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
      
        // authenticationType is an enum-style entry. Its initializer delegates to
        // AuthenticationType.fromObject, and only the THIS-context OBJECT validator is attached.
        FIELD_METADATA.put("authenticationType", new FieldMetadata<IMetadataProvider>()
           .<AuthenticationType>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getAuthenticationType()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       AuthenticationType v = ObjectUtils.castTo(AuthenticationType.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setAuthenticationType(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // The conversion is left entirely to AuthenticationType.fromObject. This class
                   // adds no checks of its own on the result.
                   return AuthenticationType.fromObject(arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.AUTHENTICATION_TYPE)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
           )
        );       
      
        // authenticationValue is a Base64 entry with two OBJECT validators: one in T context with
        // LENGTH 28, then the usual THIS-context check. The length rule goes through the OBJECT
        // delegate, not the STRING delegate used by the plain text fields.
        FIELD_METADATA.put("authenticationValue", new FieldMetadata<IMetadataProvider>()
           .<Base64>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getAuthenticationValue()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       Base64 v = ObjectUtils.castTo(Base64.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setAuthenticationValue(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // The Base64 wrapper is built and filled with the raw value, the same way the
                   // UUID and URL wrappers are created.
                   Base64 v = new Base64();
                   v.setRawValue(arg);
                   return v;
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.BASE64)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.T)
               .addProperty(Property.LENGTH, 28)
               .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );       
      
        // broadInfo is a map-valued entry handled unlike the others. Its setter adapter takes one
        // Map.Entry per call and merges it into the map instead of replacing the field. Its second
        // validator uses the MAP delegate.
        FIELD_METADATA.put("broadInfo", new FieldMetadata<IMetadataProvider>()
           .<Object>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   // getBroadInfo creates an empty HashMap on its first call. A read through this
                   // retriever therefore makes hasBroadInfo return true even if nothing was ever
                   // put.
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getBroadInfo()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       // Anything that is not a Map.Entry, including a whole Map, leads to
                       // FAILURE. A caller holding several keys has to call this adapter once for
                       // each entry.
                       if (arg2 instanceof Map.Entry<?, ?>) {
                           Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg2;
                           Object key = entry.getKey();
                           Object val = entry.getValue();
                           // An entry with a null key or a null value gets FAILURE and is not
                           // stored. For example, the entry ("x", null) leaves the map unchanged.
                           if ((key != null) && (val != null)) {
                               ((AuthenticationResponse)arg1).putBroadInfo(key.toString(), val);
                               ret = FieldMetadata.SetterResult.SUCCESS;
                           }
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // This is a castTo to Object, so the initializer hands back what castTo gives
                   // for the raw value. It does not convert the value into a map.
                   return ObjectUtils.castTo(Object.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.OBJECT)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.T)
               .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                // ALLOW_EMPTY is given as a function of the provider rather than a constant, but
                // this function returns FALSE whatever the instance holds. The cast to
                // AuthenticationResponse runs before that return.
                @Override
                public Boolean apply(IMetadataProvider arg) {
                    AuthenticationResponse v = (AuthenticationResponse) arg;
                    return Boolean.FALSE;
                }
               })
               .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.MAP)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );       
      
        // cardholderInfo is a String entry whose STRING validator is bounded by MIN_LENGTH 1 and
        // MAX_LENGTH 128. For example, a 128-character text is at the upper limit.
        FIELD_METADATA.put("cardholderInfo", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getCardholderInfo()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setCardholderInfo(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // This plain castTo matches the other String initializers. No length rule is
                   // applied at creation time.
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING) // can be null or a string within the length constraints
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.MAX_LENGTH, 128)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );       

        // dsReferenceNumber has a lower bound of 1 only. acsReferenceNumber, by contrast, also
        // caps at 32.
        FIELD_METADATA.put("dsReferenceNumber", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getDsReferenceNumber()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setDsReferenceNumber(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.MIN_LENGTH, 1)
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );       
        
        // dsTransID is a UUID entry with the same retriever, adapter, wrapper initializer and
        // single OBJECT validator as sdkTransID.
        FIELD_METADATA.put("dsTransID", new FieldMetadata<IMetadataProvider>()
            .<UUID>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getDsTransID()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        UUID v = ObjectUtils.castTo(UUID.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setDsTransID(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    UUID v = new UUID();
                    v.setRawValue(arg);
                    return v;
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.UUID)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
      
        // The STRING validator for eci uses LENGTH 2 instead of a MIN/MAX pair. It is the only
        // String entry here configured with a single length value.
        FIELD_METADATA.put("eci", new FieldMetadata<IMetadataProvider>()
           .<String>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getEci()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       String v = ObjectUtils.castTo(String.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setEci(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   return ObjectUtils.castTo(String.class, arg);
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.STRING)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.LENGTH, 2)
                .build()
           )
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );       
      
        // messageExtension is a list entry. The retriever returns the whole list, but the setter
        // adapter appends one MessageExtensionAttributes per call through addMessageExtension.
        // Repeated successful sets therefore grow the list instead of replacing it.
        FIELD_METADATA.put("messageExtension", new FieldMetadata<IMetadataProvider>()
            .<MessageExtensionAttributes>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    // getMessageExtension creates an empty ArrayList on its first call, so a read
                    // through this retriever also makes hasMessageExtension true.
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getMessageExtension()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        MessageExtensionAttributes v = ObjectUtils.castTo(MessageExtensionAttributes.class, arg2);
                        // SUCCESS here means one element was appended. For example, three
                        // successful calls on a new instance leave a list of size 3.
                        if (v != null) {
                            ((AuthenticationResponse)arg1).addMessageExtension(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // As with acsRenderingType, the raw input is ignored and a new, empty element
                    // object is returned on every call.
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
                .build()
            )
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.T)
                .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                // This is the same constant-FALSE ALLOW_EMPTY function as for broadInfo. Here it
                // sits on the second validator, after the ARRAY check with MAX_LENGTH 10 in THIS
                // context. That is the reverse of the T-then-THIS order used by the other entries
                // that have two validators.
                @Override
                public Boolean apply(IMetadataProvider arg) {
                    AuthenticationResponse v = (AuthenticationResponse) arg;
                    return Boolean.FALSE;
                }
               })
                .build()
            )
        );
      
        // messageType is an enum-style entry whose initializer uses MsgType.fromObject.
        // initDefaults separately assigns this field MsgType.A_RES.
        FIELD_METADATA.put("messageType", new FieldMetadata<IMetadataProvider>()
            .<MsgType>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getMessageType()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        MsgType v = ObjectUtils.castTo(MsgType.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setMessageType(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    // fromObject decides how raw input maps to a MsgType. The A_RES default from
                    // initDefaults is independent of this path.
                    return MsgType.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.MSG_TYPE)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
      
        // messageVersion's initializer delegates to MessageVersionType.fromObject. There is no
        // length or range rule beyond the THIS-context OBJECT check.
        FIELD_METADATA.put("messageVersion", new FieldMetadata<IMetadataProvider>()
            .<MessageVersionType>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getMessageVersion()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        MessageVersionType v = ObjectUtils.castTo(MessageVersionType.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setMessageVersion(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return MessageVersionType.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.MESSAGE_VERSION_TYPE)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );

        // transStatus is an enum-style entry. Its initializer is TransactionStatus.fromObject, and
        // it has the single THIS-context OBJECT validator.
        FIELD_METADATA.put("transStatus", new FieldMetadata<IMetadataProvider>()
            .<TransactionStatus>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getTransStatus()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        TransactionStatus v = ObjectUtils.castTo(TransactionStatus.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setTransStatus(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return TransactionStatus.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.TRANSACTION_STATUS)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );

        // transStatusReason is an enum-style entry built through TransactionReason.fromObject. It
        // is validated only by the THIS-context OBJECT check.
        FIELD_METADATA.put("transStatusReason", new FieldMetadata<IMetadataProvider>()
            .<TransactionReason>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getTransStatusReason()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        TransactionReason v = ObjectUtils.castTo(TransactionReason.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setTransStatusReason(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return TransactionReason.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.TRANSACTION_REASON)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );

        // encodedCReq is a Base64URL wrapper entry. Unlike authenticationValue it has no length
        // rule, only the THIS-context OBJECT check.
        FIELD_METADATA.put("encodedCReq", new FieldMetadata<IMetadataProvider>()
           .<Base64URL>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
               @Override
               public Object apply(IMetadataProvider arg) {
                   return (arg instanceof AuthenticationResponse)
                       ? ((AuthenticationResponse)arg).getEncodedCReq()
                       : null;
               }
           })
           .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
               @Override
               public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                   FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                   if (arg1 instanceof AuthenticationResponse) {
                       ret = FieldMetadata.SetterResult.FAILURE;
                       Base64URL v = ObjectUtils.castTo(Base64URL.class, arg2);
                       if (v != null) {
                           ((AuthenticationResponse)arg1).setEncodedCReq(v);
                           ret = FieldMetadata.SetterResult.SUCCESS;
                       }
                   }
                   return ret;
               }
           })
           .setValueInitializer(new IFunction<Object, Object>() {
               @Override
               public Object apply(Object arg) {
                   // A Base64URL wrapper is created and fed the raw value, so this initializer
                   // returns a non-null object for any input.
                   Base64URL v = new Base64URL();
                   v.setRawValue(arg);
                   return v;
               }
           })
           .enableSerialization()
           .setFieldType(Init.Type.BASE64_URL)
           .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
               .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
               .addContext(FieldMetadata.ValidatorContext.THIS)
               .build()
           )
        );
      
        // whiteListStatus is an enum-style entry built through WhitelistStatus.fromObject. The
        // table key and the accessors use the spelling whiteListStatus.
        FIELD_METADATA.put("whiteListStatus", new FieldMetadata<IMetadataProvider>()
            .<WhitelistStatus>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getWhiteListStatus()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        WhitelistStatus v = ObjectUtils.castTo(WhitelistStatus.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setWhiteListStatus(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return WhitelistStatus.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.WHITELIST_STATUS)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );

        // whiteListStatusSource is an enum-style entry built through
        // WhitelistStatusSource.fromObject, with the single THIS-context OBJECT validator.
        FIELD_METADATA.put("whiteListStatusSource", new FieldMetadata<IMetadataProvider>()
            .<WhitelistStatusSource>setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                @Override
                public Object apply(IMetadataProvider arg) {
                    return (arg instanceof AuthenticationResponse)
                        ? ((AuthenticationResponse)arg).getWhiteListStatusSource()
                        : null;
                }
            })
            .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                @Override
                public FieldMetadata.SetterResult apply(IMetadataProvider arg1, Object arg2) {
                    FieldMetadata.SetterResult ret = FieldMetadata.SetterResult.NOT_APPLICABLE;
                    if (arg1 instanceof AuthenticationResponse) {
                        ret = FieldMetadata.SetterResult.FAILURE;
                        WhitelistStatusSource v = ObjectUtils.castTo(WhitelistStatusSource.class, arg2);
                        if (v != null) {
                            ((AuthenticationResponse)arg1).setWhiteListStatusSource(v);
                            ret = FieldMetadata.SetterResult.SUCCESS;
                        }
                    }
                    return ret;
                }
            })
            .setValueInitializer(new IFunction<Object, Object>() {
                @Override
                public Object apply(Object arg) {
                    return WhitelistStatusSource.fromObject(arg);
                }
            })
            .enableSerialization()
            .setFieldType(Init.Type.WHITELIST_STATUS_SOURCE)
            .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                .addContext(FieldMetadata.ValidatorContext.THIS)
                .build()
            )
        );
      
    }
    
    /**
     * All backing fields start as null. The has-methods test the fields directly, so null is the
     * only meaning of "not present" for each field.
     */
    private UUID sdkTransID;
    private UUID threeDSServerTransID;
    private BooleanYesNo acsChallengeMandated;
    private BooleanYesNo acsDecConInd; 
    private String acsOperatorID;
    private String acsReferenceNumber;
    /**
     * This field is null until a setter assigns it or getAcsRenderingType creates it.
     */
    private ACSRenderingType acsRenderingType;
    private String acsSignedContent;
    private UUID acsTransID;
    private URL acsURL;
    private AuthenticationType authenticationType;
    private Base64 authenticationValue;
    /**
     * Created lazily by getBroadInfo. It is then filled one key at a time by putBroadInfo or the
     * metadata setter adapter, or replaced as a whole by setBroadInfo.
     */
    private Map<String, Object> broadInfo;
    private String cardholderInfo;
    private String dsReferenceNumber;
    private UUID dsTransID;
    private String eci;
    /**
     * Created lazily by getMessageExtension. addMessageExtension appends to this list and
     * setMessageExtension replaces it.
     */
    private List<MessageExtensionAttributes> messageExtension;
    /**
     * Left null by the constructor. initDefaults sets it to MsgType.A_RES.
     */
    private MsgType messageType;
    private MessageVersionType messageVersion;
    private TransactionStatus transStatus;
    private TransactionReason transStatusReason;
    private Base64URL encodedCReq;
    private WhitelistStatus whiteListStatus;
    private WhitelistStatusSource whiteListStatusSource;
    
    /**
     * Calls only the parent constructor. This class's fields are all left null, and messageType is
     * not defaulted here.
     */
    public AuthenticationResponse() {
        super();
    }
    
    /**
     * Builds an empty instance and lets JsonSerializer fill it from the JSON text, with decoding
     * problems surfacing as JsonDecodeException. Neither factory calls initDefaults, so
     * messageType is set only if the input carries it.
     */
    public static AuthenticationResponse fromJson(String json) throws JsonDecodeException {
        AuthenticationResponse ret = new AuthenticationResponse();
        JsonSerializer.readJsonIntoInstance(ret, json);
        return ret;        
    }
    
    /**
     * Works like fromJson but starts from an already parsed map. It uses a JsonSerializer instance
     * instead of the static call, and errors are again reported as JsonDecodeException.
     */
    public static AuthenticationResponse fromMap(Map<String, Object> map) throws JsonDecodeException {
        AuthenticationResponse ret = new AuthenticationResponse();
        JsonSerializer ser = new JsonSerializer();
        ser.readMapIntoInstance(ret, map, map);
        return ret;        
    }
    
    @Override
    public void initDefaults() {
        // The parent's defaults are applied first, then messageType is overwritten. After this
        // call the type is MsgType.A_RES whatever it held before.
        super.initDefaults();
        this.messageType = MsgType.A_RES;
    }

    /**
     * Every setter in this class stores ObjectUtils.normalize of its argument rather than the
     * argument itself. What normalize returns is decided in ObjectUtils, not here.
     */
    public void setSdkTransID(UUID v) {
        this.sdkTransID = ObjectUtils.normalize(v);
    }

    public void setThreeDSServerTransID(UUID v) {
        this.threeDSServerTransID = ObjectUtils.normalize(v);
    }

    public void setAcsChallengeMandated(BooleanYesNo v) {
        this.acsChallengeMandated = ObjectUtils.normalize(v);
    }

    public void setAcsDecConInd(BooleanYesNo v) {
        this.acsDecConInd = ObjectUtils.normalize(v);
    }

    public void setAcsOperatorID(String v) {
        this.acsOperatorID = ObjectUtils.normalize(v);
    }

    public void setAcsReferenceNumber(String v) {
        this.acsReferenceNumber = ObjectUtils.normalize(v);
    }

    /**
     * Creates and keeps an empty ACSRenderingType when the field is unset, so the caller can
     * modify it in place. After this call hasAcsRenderingType returns true.
     */
    public ACSRenderingType getAcsRenderingType() {
        if (this.acsRenderingType == null) {
            this.acsRenderingType = new ACSRenderingType();
        }
        return this.acsRenderingType;
    }

    public void setAcsRenderingType(ACSRenderingType v) {
        this.acsRenderingType = ObjectUtils.normalize(v);
    }

    public void setAcsSignedContent(String v) {
        this.acsSignedContent = ObjectUtils.normalize(v);
    }

    public void setAcsTransID(UUID v) {
        this.acsTransID = ObjectUtils.normalize(v);
    }

    public void setAcsURL(URL v) {
        this.acsURL = ObjectUtils.normalize(v);
    }

    public void setAuthenticationType(AuthenticationType v) {
        this.authenticationType = ObjectUtils.normalize(v);
    }

    public void setAuthenticationValue(Base64 v) {
        this.authenticationValue = ObjectUtils.normalize(v);
    }

    /**
     * Lazily creates a HashMap and returns the live map, not a copy. Changes the caller makes to
     * it go straight into this response.
     */
    public Map<String, Object> getBroadInfo() {
        if (this.broadInfo == null ) {
            this.broadInfo = new HashMap<String, Object>();
        }
        return this.broadInfo;
    }
    
    /**
     * Replaces the whole map. putBroadInfo, by contrast, merges a single key into the existing
     * one.
     */
    public void setBroadInfo(Map<String, Object> v) {
        this.broadInfo = ObjectUtils.normalize(v);
    }
    
    /**
     * Throws NullPointerException for a null key before touching the map. The value is normalized
     * and stored through getBroadInfo, which creates the map if needed. A null value is not
     * rejected here, unlike in the metadata setter adapter.
     */
    public void putBroadInfo(String k, Object v) {
        Objects.requireNonNull(k);
        this.getBroadInfo().put(k.toString(), ObjectUtils.normalize(v));
    }

    public void setCardholderInfo(String v) {
        this.cardholderInfo = ObjectUtils.normalize(v);
    }

    public void setDsReferenceNumber(String v) {
        this.dsReferenceNumber = ObjectUtils.normalize(v);
    }

    public void setDsTransID(UUID v) {
        this.dsTransID = ObjectUtils.normalize(v);
    }

    public void setEci(String v) {
        this.eci = ObjectUtils.normalize(v);
    }

    /**
     * Lazily creates an ArrayList and returns the live list, not a copy. Elements added through
     * the result are part of this response.
     */
    public List<MessageExtensionAttributes> getMessageExtension() {
        if (this.messageExtension == null) {
            this.messageExtension = new ArrayList<MessageExtensionAttributes>();
        }
        return this.messageExtension;
    }

    /**
     * Replaces the whole list. addMessageExtension, by contrast, appends to the existing one.
     */
    public void setMessageExtension(List<MessageExtensionAttributes> v) {
        this.messageExtension = ObjectUtils.normalize(v);
    }

    /**
     * Appends whatever the current size is; the limit of 10 lives only in the ARRAY validator
     * metadata. The list is created through getMessageExtension if it does not exist yet.
     */
    public void addMessageExtension(MessageExtensionAttributes v) {
        this.getMessageExtension().add(ObjectUtils.normalize(v));
    }

    /**
     * Can override the A_RES value that initDefaults assigns. Calling initDefaults afterwards sets
     * it back to A_RES.
     */
    public void setMessageType(MsgType v) {
        this.messageType = ObjectUtils.normalize(v);
    }

    public void setMessageVersion(MessageVersionType v) {
        this.messageVersion = ObjectUtils.normalize(v);
    }

    public void setTransStatus(TransactionStatus v) {
        this.transStatus = ObjectUtils.normalize(v);
    }

    public void setTransStatusReason(TransactionReason v) {
        this.transStatusReason = ObjectUtils.normalize(v);
    }

    public void setEncodedCReq(Base64URL v) {
        this.encodedCReq = ObjectUtils.normalize(v);
    }

    public void setWhiteListStatus(WhitelistStatus v) {
        this.whiteListStatus = ObjectUtils.normalize(v);
    }

    public void setWhiteListStatusSource(WhitelistStatusSource v) {
        this.whiteListStatusSource = ObjectUtils.normalize(v);
    }

    /**
     * These plain getters return the stored field, so null means unset. Only getAcsRenderingType,
     * getBroadInfo and getMessageExtension create values.
     */
    public BooleanYesNo getAcsChallengeMandated() {
        return this.acsChallengeMandated;
    }

    public BooleanYesNo getAcsDecConInd() {
        return this.acsDecConInd;
    }

    public String getAcsOperatorID() {
        return this.acsOperatorID;
    }

    public String getAcsReferenceNumber() {
        return this.acsReferenceNumber;
    }

    public String getAcsSignedContent() {
        return this.acsSignedContent;
    }

    public UUID getAcsTransID() {
        return this.acsTransID;
    }

    public URL getAcsURL() {
        return this.acsURL;
    }

    public AuthenticationType getAuthenticationType() {
        return this.authenticationType;
    }

    public Base64 getAuthenticationValue() {
        return this.authenticationValue;
    }

    public String getCardholderInfo() {
        return this.cardholderInfo;
    }

    public String getDsReferenceNumber() {
        return this.dsReferenceNumber;
    }

    public UUID getDsTransID() {
        return this.dsTransID;
    }

    public String getEci() {
        return this.eci;
    }

    public Base64URL getEncodedCReq() {
        return this.encodedCReq;
    }

    /**
     * Returns the shared static table itself, not a copy. A key added or removed through the
     * result is seen by every instance of this class.
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }

    public MsgType getMessageType() {
        return this.messageType;
    }

    public MessageVersionType getMessageVersion() {
        return this.messageVersion;
    }

    public UUID getSdkTransID() {
        return this.sdkTransID;
    }

    public UUID getThreeDSServerTransID() {
        return this.threeDSServerTransID;
    }

    public TransactionStatus getTransStatus() {
        return this.transStatus;
    }

    public TransactionReason getTransStatusReason() {
        return this.transStatusReason;
    }

    public WhitelistStatus getWhiteListStatus() {
        return this.whiteListStatus;
    }

    public WhitelistStatusSource getWhiteListStatusSource() {
        return this.whiteListStatusSource;
    }

    /**
     * Each has-method tests its field directly rather than through a getter, so calling it never
     * triggers lazy creation.
     */
    public boolean hasAcsChallengeMandated() {
        return this.acsChallengeMandated != null;
    }

    public boolean hasAcsDecConInd() {
        return this.acsDecConInd != null;
    }

    public boolean hasAcsOperatorID() {
        return this.acsOperatorID != null;
    }    

    public boolean hasAcsReferenceNumber() {
        return this.acsReferenceNumber != null;
    }

    /**
     * Reports false until a setter or getAcsRenderingType assigns the field. A plain read through
     * the metadata retriever counts as such an assignment.
     */
    public boolean hasAcsRenderingType() {
        return this.acsRenderingType != null;
    }

    public boolean hasAcsSignedContent() {
        return this.acsSignedContent != null;
    }

    public boolean hasAcsTransID() {
        return this.acsTransID != null;
    }

    public boolean hasAcsURL() {
        return this.acsURL != null;
    }

    public boolean hasAuthenticationType() {
        return this.authenticationType != null;
    }

    public boolean hasAuthenticationValue() {
        return this.authenticationValue != null;
    }

    /**
     * True once the map exists, even if it is empty. For example, a single getBroadInfo call with
     * no puts makes this true.
     */
    public boolean hasBroadInfo() {
        return this.broadInfo != null;
    }

    public boolean hasCardholderInfo() {
        return this.cardholderInfo != null;
    }

    public boolean hasDsReferenceNumber() {
        return this.dsReferenceNumber != null;
    }

    public boolean hasDsTransID() {
        return this.dsTransID != null;
    }

    public boolean hasEci() {
        return this.eci != null;
    }

    public boolean hasEncodedCReq() {
        return this.encodedCReq != null;
    }

    /**
     * True once the list exists, even with zero elements, because getMessageExtension creates it
     * on read.
     */
    public boolean hasMessageExtension() {
        return this.messageExtension != null;
    }

    /**
     * True right after initDefaults, since that call assigns A_RES. After either factory it
     * depends on the input alone.
     */
    public boolean hasMessageType() {
        return this.messageType != null;
    }

    public boolean hasMessageVersion() {
        return this.messageVersion != null;
    }

    /**
     * Like the other plain has-methods, this one changes only through the setter or the metadata
     * setter adapter, never through its getter.
     */
    public boolean hasSdkTransID() {
        return this.sdkTransID != null;
    }

    public boolean hasThreeDSServerTransID() {
        return this.threeDSServerTransID != null;
    }

    public boolean hasTransStatus() {
        return this.transStatus != null;
    }

    public boolean hasTransStatusReason() {
        return this.transStatusReason != null;
    }

    public boolean hasWhiteListStatus() {
        return this.whiteListStatus != null;
    }

    /**
     * Reflects only whether the field is non-null. It says nothing about whether the value would
     * pass its validator.
     */
    public boolean hasWhiteListStatusSource() {
        return this.whiteListStatusSource != null;
    }

}
