/*
 * Holds a response message with ten fields and a name-keyed metadata table that lets generic code
 * read, write, build and validate each field without knowing the concrete class. The static block
 * builds that table once at class load. It starts from the parent's entries and then adds one
 * entry per field, each bundling a retriever, a coercing setter, a raw-value initializer, a field
 * type and validator descriptions. fromJson and fromMap create an empty instance and hand it to
 * JsonSerializer. The instance exposes the table through getFieldMetadata. Every setter routes
 * through ObjectUtils.normalize, so a value written directly and one written through the table end
 * up stored the same way.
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
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidationDelegate;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorContext;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata.ValidatorMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

/**
 * Final response type that reuses the APIResponse machinery and adds its own fields on top of the
 * inherited metadata.
 */
public final class ResultsResponse extends APIResponse
		implements ISyncable
{
	/**
	 * One table is shared by every instance and keyed by the field name as it appears in the
	 * serialized form. Changing an entry here changes how every ResultsResponse is read, written
	 * and validated.
	 */
	protected static final Map<String,FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<>();

	/**
	 * Runs once, when the class is first initialized, before any instance can return the table
	 * from getFieldMetadata.
	 */
	static
	{
		// The inherited entries are copied first, so any put below with the same key replaces the
		// parent's definition rather than being overwritten by it.
		FIELD_METADATA.putAll(APIResponse.FIELD_METADATA);

		// Like every entry in this block, this one is built by chaining calls on a single
		// FieldMetadata, and the finished object is stored under the key.
		FIELD_METADATA.put("threeDSServerTransID",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						// Returns null for any object that is not a ResultsResponse, so a
						// retriever looked up from a shared or inherited table cannot be applied
						// to a sibling type by mistake.
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getThreeDSServerTransID() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						// There are three outcomes. NOT_APPLICABLE means the target is the wrong
						// type. FAILURE means the value could not be coerced. SUCCESS means the
						// value was stored.
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							// The result is pessimistic until the cast succeeds. If castTo yields
							// null, for example because the input cannot be turned into a UUID,
							// the setter is never called, the previous field value stays in place
							// and FAILURE is reported.
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							UUID value = ObjectUtils.castTo(UUID.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setThreeDSServerTransID(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					// Builds a typed value from raw input by creating an empty UUID and passing
					// the raw object to setRawValue. Unlike the setter above, this step does not
					// check whether the input converts.
					@Override
					public Object apply(Object raw)
					{
						UUID result = new UUID();
						result.setRawValue(raw);
						return result;
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.UUID)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							// Supplies the ALLOW_EMPTY property as a function of the instance
							// being validated. This one returns false whatever the instance holds.
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								// The cast assumes the validator is only ever applied to a
								// ResultsResponse. Any other IMetadataProvider would throw
								// ClassCastException here before false is returned.
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
		);

		// Same layout as threeDSServerTransID: UUID coercion, UUID initializer and an ALLOW_EMPTY
		// property that resolves to false.
		FIELD_METADATA.put("dsTransID",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getDsTransID() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							UUID value = ObjectUtils.castTo(UUID.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setDsTransID(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						UUID result = new UUID();
						result.setRawValue(raw);
						return result;
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.UUID)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
		);

		// Third UUID field with the same setter, initializer and validator layout as the two
		// above.
		FIELD_METADATA.put("acsTransID",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getAcsTransID() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							UUID value = ObjectUtils.castTo(UUID.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setAcsTransID(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						UUID result = new UUID();
						result.setRawValue(raw);
						return result;
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.UUID)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
		);

		FIELD_METADATA.put("authenticationValue",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getAuthenticationValue() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							// As in the other setters, FAILURE stands unless castTo produces a
							// Base64. That is the only type this field accepts.
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							Base64 value = ObjectUtils.castTo(Base64.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setAuthenticationValue(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						// The raw value is wrapped in a fresh Base64 through setRawValue instead
						// of being cast, so a raw string read from input can become this field's
						// type.
						Base64 result = new Base64();
						result.setRawValue(raw);
						return result;
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.BASE64)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.T)
						.addProperty(Property.LENGTH, 28).build())
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.build())
		);

		// This enum-like field is built from raw input with CancelIndicator.fromObject and carries
		// only a property-free THIS validator.
		FIELD_METADATA.put("challengeCancel",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getChallengeCancel() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							CancelIndicator value = ObjectUtils.castTo(CancelIndicator.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setChallengeCancel(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						// Conversion is left entirely to CancelIndicator.fromObject. Whatever that
						// returns, including null, becomes the initialized value.
						return CancelIndicator.fromObject(raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.CANCEL_INDICATOR)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.build())
		);

		// This plain string field uses castTo for both the setter and the initializer, so both
		// paths coerce raw input the same way.
		FIELD_METADATA.put("eci",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getEci() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							String value = ObjectUtils.castTo(String.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setEci(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						// The initializer reuses the setter's coercion instead of wrapping the
						// input. A value that cannot become a String yields whatever castTo
						// returns for it.
						return ObjectUtils.castTo(String.class,raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.STRING)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.STRING)
						.addContext(ValidatorContext.T)
						.addProperty(Property.LENGTH, 2).build())
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.build())
		);

		// This string field combines both validator styles: an ALLOW_EMPTY property resolving to
		// false under THIS, and a STRING LENGTH of 2 under T.
		FIELD_METADATA.put("interactionCounter",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getInteractionCounter() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							String value = ObjectUtils.castTo(String.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setInteractionCounter(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						// Coerced exactly like eci, so interactionCounter and eci accept the same
						// kinds of raw input.
						return ObjectUtils.castTo(String.class,raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.STRING)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.STRING)
						.addContext(ValidatorContext.T)
						.addProperty(Property.LENGTH, 2).build())
		);

		// Built from raw input with MessageCategoryType.fromObject. Its ALLOW_EMPTY property
		// resolves to false, as it does for the UUID fields.
		FIELD_METADATA.put("messageCategory",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getMessageCategory() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							MessageCategoryType value = ObjectUtils.castTo(MessageCategoryType.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setMessageCategory(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						return MessageCategoryType.fromObject(raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.MESSAGE_CATEGORY_TYPE)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
		);

		// Built from raw input with TransactionStatus.fromObject, with the same single
		// ALLOW_EMPTY-false validator as messageCategory.
		FIELD_METADATA.put("transStatus",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getTransStatus() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							TransactionStatus value = ObjectUtils.castTo(TransactionStatus.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setTransStatus(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						return TransactionStatus.fromObject(raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.TRANSACTION_STATUS)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.addProperty(Property.ALLOW_EMPTY,new IFunction<IMetadataProvider, Boolean>()
						{
							@Override
							public Boolean apply(IMetadataProvider object)
							{
								ResultsResponse request = (ResultsResponse) object;
								return false;
							}
						}).build())
		);

		// Built from raw input with TransactionReason.fromObject. Like challengeCancel, it has
		// only a property-free THIS validator and no ALLOW_EMPTY property.
		FIELD_METADATA.put("transStatusReason",new FieldMetadata<IMetadataProvider>()
				.setValueRetriever(new IFunction<IMetadataProvider,Object>()
				{
					@Override
					public Object apply(IMetadataProvider obj)
					{
						return obj instanceof ResultsResponse ? ((ResultsResponse) obj).getTransStatusReason() : null;
					}
				})
				.setValueSetter(new IBiFunction<IMetadataProvider,Object,FieldMetadata.SetterResult>()
				{
					@Override
					public FieldMetadata.SetterResult apply(IMetadataProvider t, Object u)
					{
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if(t instanceof ResultsResponse)
						{
							result = FieldMetadata.SetterResult.FAILURE;
							//coerce/cast/parse the value to the expected data type
							TransactionReason value = ObjectUtils.castTo(TransactionReason.class,u);
							if(value != null)
							{
								((ResultsResponse)t).setTransStatusReason(value);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				})
				.setValueInitializer(new IFunction<Object,Object>()
				{
					@Override
					public Object apply(Object raw)
					{
						return TransactionReason.fromObject(raw);
					}
				})
				.enableSerialization()
				.setFieldType(Init.Type.TRANSACTION_REASON)
				.addValidator(new ValidatorMetadata.Builder()
						.setDelegate(ValidationDelegate.OBJECT)
						.addContext(ValidatorContext.THIS)
						.build())
		);

	}

	/**
	 * All ten fields start as null. Null is what the has methods treat as absent and what the
	 * metadata retrievers hand back for an unset field.
	 */
	private UUID                  acsTransID;
	private Base64                authenticationValue;
	private CancelIndicator       challengeCancel;
	private UUID                  dsTransID;
	private String                eci;
	private String                interactionCounter;
	private MessageCategoryType   messageCategory;
	private UUID                  threeDSServerTransID;
	private TransactionStatus     transStatus;
	private TransactionReason     transStatusReason;

	/**
	 * Adds no defaults of its own, so after this call every field declared here is still null and
	 * only inherited defaults apply.
	 */
	@Override
	public void initDefaults()
	{
		super.initDefaults();
	}

	/**
	 * Reports presence as non-null. Because setters store the normalized value, this reflects what
	 * normalize returned, not necessarily the argument passed in.
	 */
	public boolean hasAcsTransID()
	{
		return acsTransID != null;
	}

	public boolean hasAuthenticationValue()
	{
		return authenticationValue != null;
	}

	public boolean hasChallengeCancel()
	{
		return challengeCancel != null;
	}

	public boolean hasDsTransID()
	{
		return dsTransID != null;
	}

	public boolean hasEci()
	{
		return eci != null;
	}

	public boolean hasInteractionCounter()
	{
		return interactionCounter != null;
	}

	public boolean hasMessageCategory()
	{
		return messageCategory != null;
	}

	public boolean hasThreeDSServerTransID()
	{
		return threeDSServerTransID != null;
	}

	public boolean hasTransStatus()
	{
		return transStatus != null;
	}

	public boolean hasTransStatusReason()
	{
		return transStatusReason != null;
	}

	/**
	 * Creates a blank instance and lets JsonSerializer fill it from the JSON text. A
	 * JsonDecodeException from the reader propagates, so no partially read message is returned.
	 */
	public static ResultsResponse fromJson(String json)
			throws JsonDecodeException
	{
		ResultsResponse msg = new ResultsResponse();
		// Called on the class rather than on a serializer instance, unlike the map path below.
		JsonSerializer.readJsonIntoInstance(msg,json);
		return msg;
	}

	/**
	 * Map counterpart of fromJson. The caller's map is used directly as input, and a decoding
	 * error propagates as JsonDecodeException.
	 */
	public static ResultsResponse fromMap(Map<String,Object> map)
			throws JsonDecodeException
	{
		ResultsResponse msg = new ResultsResponse();
		// The same map is passed in both map positions of readMapIntoInstance.
		new JsonSerializer().readMapIntoInstance(msg,map,map);
		return msg;
	}

	public UUID getAcsTransID()
	{
		return acsTransID;
	}

	public Base64 getAuthenticationValue()
	{
		return authenticationValue;
	}

	public CancelIndicator getChallengeCancel()
	{
		return challengeCancel;
	}

	public UUID getDsTransID()
	{
		return dsTransID;
	}

	public String getEci()
	{
		return eci;
	}

	/**
	 * Hands out the shared static table itself rather than a copy, so the result is the same
	 * object for every instance.
	 */
	@Override
	public Map<String,FieldMetadata<IMetadataProvider>> getFieldMetadata()
	{
		return FIELD_METADATA;
	}

	public String getInteractionCounter()
	{
		return interactionCounter;
	}

	public MessageCategoryType getMessageCategory()
	{
		return messageCategory;
	}

	public UUID getThreeDSServerTransID()
	{
		return threeDSServerTransID;
	}

	public TransactionStatus getTransStatus()
	{
		return transStatus;
	}

	public TransactionReason getTransStatusReason()
	{
		return transStatusReason;
	}

	/**
	 * Every setter below follows this pattern: the argument passes through ObjectUtils.normalize
	 * and the return value is stored. Writes through the metadata setters above take the same
	 * path.
	 */
	public void setAcsTransID(UUID acsTransID)
	{
		this.acsTransID = ObjectUtils.normalize(acsTransID);
	}

	public void setAuthenticationValue(Base64 authenticationValue)
	{
		this.authenticationValue = ObjectUtils.normalize(authenticationValue);
	}

	public void setChallengeCancel(CancelIndicator challengeCancel)
	{
		this.challengeCancel = ObjectUtils.normalize(challengeCancel);
	}

	public void setDsTransID(UUID dsTransID)
	{
		this.dsTransID = ObjectUtils.normalize(dsTransID);
	}

	/**
	 * String fields are normalized like the typed ones, so eci set directly or through the table
	 * is stored identically.
	 */
	public void setEci(String eci)
	{
		this.eci = ObjectUtils.normalize(eci);
	}

	public void setInteractionCounter(String interactionCounter)
	{
		this.interactionCounter = ObjectUtils.normalize(interactionCounter);
	}

	public void setMessageCategory(MessageCategoryType messageCategory)
	{
		this.messageCategory = ObjectUtils.normalize(messageCategory);
	}

	public void setThreeDSServerTransID(UUID threeDSServerTransID)
	{
		this.threeDSServerTransID = ObjectUtils.normalize(threeDSServerTransID);
	}

	public void setTransStatus(TransactionStatus transStatus)
	{
		this.transStatus = ObjectUtils.normalize(transStatus);
	}

	/**
	 * Last field setter. Together with the retrievers and setters in the table, it gives generic
	 * code access to every field declared in this class.
	 */
	public void setTransStatusReason(TransactionReason transStatusReason)
	{
		this.transStatusReason = ObjectUtils.normalize(transStatusReason);
	}

}
