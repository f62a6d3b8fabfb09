/*
 * Holds the string parameters and a Consent object for one authentication request, and lets
 * generic code read, write, build and validate them by field name. A static map, built once when
 * the class loads, links each field name to a FieldMetadata entry. Each entry holds a retriever
 * that calls the getter, a setter that casts the incoming value and calls the typed setter, and an
 * initializer, plus serialization flags and validators. The static fromJson and fromMap methods
 * create an empty instance and let JsonSerializer fill it through these entries. Every typed
 * setter passes its argument through ObjectUtils.normalize before storing it, and getConsent
 * creates a Consent the first time it finds none.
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
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.SetterResult;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidationDelegate;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorContext;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

/**
 * Through AbstractConvertible and ISyncable it offers getFieldMetadata, which gives JsonSerializer
 * and the validators the name-keyed entries built in the static block below.
 */
public class EMVAuthenticationRequestParameters extends AbstractConvertible implements ISyncable
{
	/**
	 * The eight String fields stay null until a setter runs; the has* methods at the bottom test
	 * exactly this null state.
	 */
	private String deviceData;
	private String messageVersion;
	private String sdkAppID;
	private String sdkEphemeralPublicKey;
	private String sdkReferenceNumber;
	private String sdkTransactionID;
	private String threeDSServerTransID;
	private String sdkMaxTimeout;
	/**
	 * Unlike the string fields, consent is created lazily by getConsent, so it can turn from null
	 * to an object just by being read.
	 */
	private Consent consent;
	
	/**
	 * Adds nothing of its own; any defaults come only from AbstractConvertible.initDefaults.
	 */
	@Override
    public void initDefaults()
    {
        super.initDefaults();
    }
	
	/**
	 * Builds an instance in two steps: a new empty instance, then JsonSerializer fills it from the
	 * JSON text, presumably through the setters listed in FIELD_METADATA.
	 */
	public static EMVAuthenticationRequestParameters fromJson(String json) throws JsonDecodeException
    {
        EMVAuthenticationRequestParameters instance = new EMVAuthenticationRequestParameters();
        // A JsonDecodeException from the serializer passes through to the caller, so a half-filled
        // instance is never returned.
        JsonSerializer.readJsonIntoInstance(instance, json);
        return instance;
    }
	
	/**
	 * The map counterpart of fromJson: same empty instance, filled by a JsonSerializer created for
	 * this call.
	 */
	public static EMVAuthenticationRequestParameters fromMap(Map<String, Object> map) throws JsonDecodeException
    {
		EMVAuthenticationRequestParameters instance = new EMVAuthenticationRequestParameters();
        // The same map is passed for both map arguments, so this call reads from one source map
        // only.
        new JsonSerializer().readMapIntoInstance(instance, map, map);
        return instance;
    }
	
	/**
	 * A single shared, mutable map for the whole class, keyed by field name; getFieldMetadata
	 * returns it as is, so any change a caller makes to it affects every instance.
	 */
	protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();
	
	/**
	 * Runs once at class load and fills FIELD_METADATA before any instance can call
	 * getFieldMetadata.
	 */
	static 
	{
        // The inherited entries are copied first, so a later put with the same key would replace
        // the parent's entry for this class only.
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        
        // Device Data
        FIELD_METADATA.put("deviceData", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    // Retriever for deviceData; given an object of any other type it returns null
                    // instead of throwing a ClassCastException.
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getDeviceData() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        // The setter reports one of three outcomes: NOT_APPLICABLE if the target
                        // is some other type, FAILURE if the value could not be cast, and SUCCESS
                        // once the typed setter has run.
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            // Chosen before the cast, so every exit from this branch that does not
                            // reach the setter reports FAILURE.
                            result = SetterResult.FAILURE;
                            // Whatever castTo yields decides the outcome; a null result is treated
                            // as a value that cannot be used here.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            // Because of this check, a null value can never be stored through the
                            // metadata setter; to clear the field, call setDeviceData(null)
                            // directly.
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setDeviceData(castValue);
                                // SUCCESS only means the value was handed to setDeviceData, which
                                // may still change it through normalize.
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    // For string fields the initializer only casts its argument; it makes no
                    // default value of its own.
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Message Version
        FIELD_METADATA.put("messageVersion", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    // Retriever for messageVersion, built on the same instanceof guard as
                    // deviceData, so it returns null for other types.
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getMessageVersion() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        // Same three-way result as deviceData: NOT_APPLICABLE for a target of
                        // another type, FAILURE if the cast gives null, SUCCESS after
                        // setMessageVersion.
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setMessageVersion(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        // Returns null whenever castTo cannot produce a String, and leaves it to
                        // the caller to decide what to do with that null.
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // SdkAppID
        FIELD_METADATA.put("sdkAppID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // Reads sdkAppID through its getter; the key "sdkAppID" must match the
                        // field name, since it is the name generic code uses to look this entry
                        // up.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getSdkAppID() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // The cast target must be String here, because setSdkAppID takes only
                            // a String.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setSdkAppID(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Sdk Ephemeral Public Key
        FIELD_METADATA.put("sdkEphemeralPublicKey", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // Retriever for sdkEphemeralPublicKey; it returns the stored string
                        // exactly as setSdkEphemeralPublicKey left it after normalize.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getSdkEphemeralPublicKey() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // A value that cannot be cast leaves the current sdkEphemeralPublicKey
                            // unchanged and reports FAILURE.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setSdkEphemeralPublicKey(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Sdk Reference Number
        FIELD_METADATA.put("sdkReferenceNumber", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // Retriever for sdkReferenceNumber, with the same null fallback for
                        // targets of another type.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getSdkReferenceNumber() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // Same cast-then-set order as the other string fields;
                            // setSdkReferenceNumber runs only after a non-null cast.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setSdkReferenceNumber(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Sdk Transaction ID
        FIELD_METADATA.put("sdkTransactionID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // Retriever for sdkTransactionID; it gives null both for targets of
                        // another type and for an instance where the field was never set.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getSdkTransactionID() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // Only a non-null cast result reaches setSdkTransactionID, so through
                            // this path the field is never written with null.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setSdkTransactionID(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Three DS Server Transaction ID
        FIELD_METADATA.put("threeDSServerTransID", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // Retriever for threeDSServerTransID; the key, getter and setter names all
                        // have to line up for the serializer to round-trip this field.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getThreeDSServerTransID() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // FAILURE is reported here without any write, so a bad value for
                            // threeDSServerTransID leaves the earlier value in place.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setThreeDSServerTransID(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
        // Sdk Max Timeout
        FIELD_METADATA.put("sdkMaxTimeout", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                {
                    @Override
                    public Object apply(IMetadataProvider arg)
                    {
                        // sdkMaxTimeout is stored and registered as STRING, like every other field
                        // apart from consent, so no numeric parsing happens in this class.
                        return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getSdkMaxTimeout() : null;
                    }

                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                {
                    @Override
                    public SetterResult apply(IMetadataProvider target, Object value)
                    {
                        SetterResult result = SetterResult.NOT_APPLICABLE;
                        if (target instanceof EMVAuthenticationRequestParameters) {
                            result = SetterResult.FAILURE;
                            // A timeout that comes in as a non-String is accepted only if castTo
                            // can turn it into a String; otherwise the result is FAILURE.
                            String castValue = ObjectUtils.castTo(String.class, value);
                            if (null != castValue) {
                                ((EMVAuthenticationRequestParameters)target).setSdkMaxTimeout(castValue);
                                result = SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>()
                {
                    @Override
                    public Object apply(Object arg)
                    {
                        return ObjectUtils.castTo(String.class, arg);
                    }
                })
                .enableSerialization().setFieldType(Type.STRING)
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.STRING)
                        .addContext(ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator(new ValidatorMetadata.Builder()
                        .setDelegate(ValidationDelegate.OBJECT)
                        .addContext(ValidatorContext.THIS)
                        .build()));
        
     // Consent
          FIELD_METADATA.put("consent", new FieldMetadata<IMetadataProvider>()
                  .setValueRetriever(new IFunction<IMetadataProvider, Object>()
                  {
                      @Override
                      public Object apply(IMetadataProvider arg)
                      {
                          // getConsent creates and stores a new Consent when none exists, so
                          // reading consent through this retriever always gives a non-null object
                          // and also changes the instance as it reads.
                          return (arg instanceof EMVAuthenticationRequestParameters) ? ((EMVAuthenticationRequestParameters) arg).getConsent() : null;
                      }

                  })
                  .setValueSetter(new IBiFunction<IMetadataProvider, Object, SetterResult>()
                  {
                      @Override
                      public SetterResult apply(IMetadataProvider target, Object value)
                      {
                          SetterResult result = SetterResult.NOT_APPLICABLE;
                          if (target instanceof EMVAuthenticationRequestParameters) {
                              result = SetterResult.FAILURE;
                              // The only entry that casts to a non-String type; a value castTo
                              // cannot turn into a Consent gives FAILURE and keeps the existing
                              // consent.
                              Consent castValue = ObjectUtils.castTo(Consent.class, value);
                              if (null != castValue) {
                                  ((EMVAuthenticationRequestParameters)target).setConsent(castValue);
                                  result = SetterResult.SUCCESS;
                              }
                          }
                          return result;
                      }
                  })
                  .setValueInitializer(new IFunction<Object, Object>()
                  {
                      // This entry differs from the string entries: it also calls enableDcoSync,
                      // and it has only the OBJECT/THIS validator, with no MIN_LENGTH rule.
                      @Override
                      public Object apply(Object arg)
                      {
                          // Ignores its argument and always returns a new, empty Consent, so any
                          // initial value given to this initializer is dropped.
                          return new Consent();
                      }
                  })
                  .enableDcoSync()
                  .enableSerialization().setFieldType(Type.CONSENT)
                  .addValidator(new ValidatorMetadata.Builder()
                          .setDelegate(ValidationDelegate.OBJECT)
                          .addContext(ValidatorContext.THIS)
                          .build()));
          
    } // static
	
	/**
	 * Every string setter follows the same two steps: first pass the argument through
	 * ObjectUtils.normalize, then store the result, so the stored value may differ from the one
	 * given.
	 */
	public void setDeviceData(String deviceData) {
		// The parameter is reassigned before the field is written, so the field only ever receives
		// the normalized form.
		deviceData = ObjectUtils.normalize(deviceData);
		this.deviceData = deviceData;
	}

	/**
	 * Called by the messageVersion metadata setter after a successful cast, and also callable
	 * directly with null, which the metadata path never passes.
	 */
	public void setMessageVersion(String messageVersion) {
		messageVersion = ObjectUtils.normalize(messageVersion);
		this.messageVersion = messageVersion;
	}

	/**
	 * Same normalize-then-store order as setDeviceData, applied to sdkAppID.
	 */
	public void setSdkAppID(String sdkAppID) {
		sdkAppID = ObjectUtils.normalize(sdkAppID);
		this.sdkAppID = sdkAppID;
	}

	/**
	 * Normalizes the key string before storing it; no parsing or checking of its contents happens
	 * here.
	 */
	public void setSdkEphemeralPublicKey(String sdkEphemeralPublicKey) {
		sdkEphemeralPublicKey = ObjectUtils.normalize(sdkEphemeralPublicKey);
		this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
	}

	/**
	 * Same normalize-then-store order, applied to sdkReferenceNumber.
	 */
	public void setSdkReferenceNumber(String sdkReferenceNumber) {
		sdkReferenceNumber = ObjectUtils.normalize(sdkReferenceNumber);
		this.sdkReferenceNumber = sdkReferenceNumber;
	}

	/**
	 * Same normalize-then-store order, applied to sdkTransactionID.
	 */
	public void setSdkTransactionID(String sdkTransactionID) {
		sdkTransactionID = ObjectUtils.normalize(sdkTransactionID);
		this.sdkTransactionID = sdkTransactionID;
	}

	/**
	 * Same normalize-then-store order, applied to threeDSServerTransID.
	 */
	public void setThreeDSServerTransID(String threeDSServerTransID) {
		threeDSServerTransID = ObjectUtils.normalize(threeDSServerTransID);
		this.threeDSServerTransID = threeDSServerTransID;
	}

	/**
	 * Stores the timeout as text after normalize; it is not converted to a number.
	 */
	public void setSdkMaxTimeout(String sdkMaxTimeout) {
		sdkMaxTimeout = ObjectUtils.normalize(sdkMaxTimeout);
		this.sdkMaxTimeout = sdkMaxTimeout;
	}

	/**
	 * Lazy getter: the first call on an instance with no consent creates and keeps an empty
	 * Consent, and later calls return that same object.
	 */
	public Consent getConsent()
	{
	    // After this runs, hasConsent returns true. For example, hasConsent() is false on a new
	    // instance, getConsent() is called, and hasConsent() is then true.
	    if (this.consent == null) {
	        this.consent = new Consent();
	    }
	    return this.consent;
	}
	
	/**
	 * Stores whatever normalize returns for the argument; if that is null, the next getConsent
	 * call creates a new empty Consent.
	 */
	public void setConsent(Consent consent)
	{
	    consent = ObjectUtils.normalize(consent);
	    this.consent = consent;
	}
	
	/**
	 * Returns the stored value with no lazy default, unlike getConsent, so it can be null.
	 */
	public String getDeviceData() {
		return deviceData;
	}

	/**
	 * Lets AbstractConvertible's generic code reach this class's field entries; it returns the
	 * shared static map itself, not a copy.
	 */
	@Override
	public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
		return FIELD_METADATA;
	}

	/**
	 * Can be null if messageVersion was never set.
	 */
	public String getMessageVersion() {
		return messageVersion;
	}

	/**
	 * Can be null if sdkAppID was never set.
	 */
	public String getSdkAppID() {
		return sdkAppID;
	}

	/**
	 * Can be null if sdkEphemeralPublicKey was never set.
	 */
	public String getSdkEphemeralPublicKey() {
		return sdkEphemeralPublicKey;
	}

	/**
	 * Returns the timeout as text, or null if it was never set.
	 */
	public String getSdkMaxTimeout() {
		return sdkMaxTimeout;
	}

	/**
	 * Can be null if sdkReferenceNumber was never set.
	 */
	public String getSdkReferenceNumber() {
		return sdkReferenceNumber;
	}

	/**
	 * Can be null if sdkTransactionID was never set.
	 */
	public String getSdkTransactionID() {
		return sdkTransactionID;
	}

	/**
	 * Can be null if threeDSServerTransID was never set.
	 */
	public String getThreeDSServerTransID() {
		return threeDSServerTransID;
	}
	
	/**
	 * Reads the field directly, not through getConsent, so calling it never creates a Consent; its
	 * answer changes after the first getConsent call.
	 */
	public boolean hasConsent() { return consent != null; }

	/**
	 * Each has* method from here down is a plain null test on the stored field and is true
	 * whenever the normalized value stored by the setter is non-null.
	 */
	public boolean hasDeviceData() { return deviceData != null; }

	public boolean hasMessageVersion() { return messageVersion != null; }

	public boolean hasSdkAppID() { return sdkAppID != null; }

	public boolean hasSdkEphemeralPublicKey() { return sdkEphemeralPublicKey != null; }

	/**
	 * Tests only whether a timeout string is present, not whether it holds a usable number.
	 */
	public boolean hasSdkMaxTimeout() { return sdkMaxTimeout != null; }

	public boolean hasSdkReferenceNumber() { return sdkReferenceNumber != null; }

	public boolean hasSdkTransactionID() { return sdkTransactionID != null; }

	/**
	 * Like the other string checks, it reflects the value after normalize, not the value passed to
	 * the setter.
	 */
	public boolean hasThreeDSServerTransID() { return threeDSServerTransID != null; }
	
}
