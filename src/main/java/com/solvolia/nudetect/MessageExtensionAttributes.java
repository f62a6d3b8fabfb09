/*
 * Holds the four attributes of a message extension: a Boolean criticality indicator, a data value
 * of any type, and an id and a name as strings. Instances come from fromJson or fromMap, which
 * create an empty object and let JsonSerializer fill it through the static FIELD_METADATA table.
 * Each table entry gives the serializer a typed retriever, setter and initializer, plus the
 * validators to run. The id and name entries add a string length rule of 1 to 64 characters on top
 * of the object validator that every field here gets.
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

public final class MessageExtensionAttributes extends AbstractConvertible implements ISyncable 
{

	/**
	 * Adds no defaults, so all four fields remain null until a setter or the serializer fills
	 * them.
	 */
	public void initDefaults() {
		super.initDefaults();
	}

	/**
	 * Filled once in the static block and shared by all instances; getFieldMetadata exposes it,
	 * and the serializer and validators rely on its keys matching the field names.
	 */
	protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA;

	/**
	 * Builds an empty instance and fills it in place; a JsonDecodeException from the reader
	 * propagates to the caller.
	 */
	public static MessageExtensionAttributes fromJson(String json) throws JsonDecodeException {
		MessageExtensionAttributes serviceObj = new MessageExtensionAttributes();
		JsonSerializer.readJsonIntoInstance(serviceObj, json);
		return serviceObj;
	}

	/**
	 * Passes the same map as both map arguments of readMapIntoInstance.
	 */
	public static MessageExtensionAttributes fromMap(Map<String, Object> jsonMap) throws JsonDecodeException {
		MessageExtensionAttributes instance = new MessageExtensionAttributes();
		new JsonSerializer().readMapIntoInstance(instance, jsonMap, jsonMap);
		return instance;
	}

	/**
	 * All four fields start null; each has method tests its field for null, so a field the input
	 * left out reads as absent.
	 */
	private Boolean criticalityIndicator;
	private Object data;
	private String id;
	private String name;

	/**
	 * Leaves every field null; the factories and the setters are the only places where values are
	 * assigned.
	 */
	public MessageExtensionAttributes() 
	{
	}

	/**
	 * Every setter stores the result of ObjectUtils.normalize, not necessarily the raw argument,
	 * and the matching getter returns that stored result.
	 */
	public void setCriticalityIndicator(Boolean value) {
		this.criticalityIndicator = ObjectUtils.normalize(value);
	}

	public void setData(Object value) {
		this.data = ObjectUtils.normalize(value);
	}

	public void setId(String value) {
		this.id = ObjectUtils.normalize(value);
	}

	public void setName(String value) {
		this.name = ObjectUtils.normalize(value);
	}

	public Object getData() {
		return this.data;
	}

	@Override
	public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
		return FIELD_METADATA;
	}

	public Boolean getCriticalityIndicator() {
		return this.criticalityIndicator;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Overrides an inherited member, so code that sees this object only through a supertype also
	 * reads this name field.
	 */
	@Override
	public String getName() {
		return this.name;
	}

	public boolean hasCriticalityIndicator() {
		return this.criticalityIndicator != null;
	}

	public boolean hasData() {
		return this.data != null;
	}

	public boolean hasId() {
		return this.id != null;
	}

	public boolean hasName() {
		return this.name != null;
	}

	static {
		// The inherited AbstractConvertible entries are copied first, so the puts below add these
		// four keys or replace inherited entries of the same name.
		FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();
		FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
		FIELD_METADATA.put("criticalityIndicator",
				new FieldMetadata<IMetadataProvider>().setValueRetriever(
						new IFunction<IMetadataProvider, Object>() {
							// Returns null for any provider that is not a
							// MessageExtensionAttributes, so the field reads as absent on other
							// objects.
							public Object apply(IMetadataProvider obj) {
								if (obj instanceof MessageExtensionAttributes) {
									return ((MessageExtensionAttributes) obj)
											.getCriticalityIndicator();
								}
								return null;
							}
						}).setValueSetter(
						new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
							public FieldMetadata.SetterResult apply(IMetadataProvider obj,
									Object value) {
								// The setter result has three states: NOT_APPLICABLE for another
								// target type, FAILURE when castTo yields null, and SUCCESS once
								// the cast value is stored.
								FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
								if (obj instanceof MessageExtensionAttributes) {
									result = FieldMetadata.SetterResult.FAILURE;
									Boolean val = ObjectUtils.castTo(
											Boolean.class, value);
									if (val != null) {
										((MessageExtensionAttributes) obj)
												.setCriticalityIndicator(val);
										result = FieldMetadata.SetterResult.SUCCESS;
									}
								}
								return result;
							}
						}).setValueInitializer(new IFunction<Object, Object>() {
					// Unlike the setter, the initializer returns the castTo result directly, null
					// included, with no success flag.
					public Object apply(Object input) {
						return ObjectUtils.castTo(Boolean.class, input);
					}
				}).enableSerialization().setFieldType(Init.Type.BOOLEAN)
				.addValidator(
						new FieldMetadata.ValidatorMetadata.Builder()
								.setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
								.addContext(FieldMetadata.ValidatorContext.THIS).build()));

		// Registered as Init.Type.OBJECT, so the value passes through castTo with Object as its
		// target and gets only the object validator.
		FIELD_METADATA.put("data", new FieldMetadata<IMetadataProvider>().setValueRetriever(
				new IFunction<IMetadataProvider, Object>() {
					public Object apply(IMetadataProvider obj) {
						if (obj instanceof MessageExtensionAttributes) {
							return ((MessageExtensionAttributes) obj).getData();
						}
						return null;
					}
				}).setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
					public FieldMetadata.SetterResult apply(IMetadataProvider obj, Object value) {
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if (obj instanceof MessageExtensionAttributes) {
							result = FieldMetadata.SetterResult.FAILURE;
							// With Object as the target, the setter reports FAILURE only when
							// castTo yields null.
							Object val = ObjectUtils.castTo(Object.class, value);
							if (val != null) {
								((MessageExtensionAttributes) obj).setData(val);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				}).setValueInitializer(new IFunction<Object, Object>() {
					public Object apply(Object input) {
						return ObjectUtils.castTo(Object.class, input);
					}
				}).enableSerialization().setFieldType(Init.Type.OBJECT)
				.addValidator(
						new FieldMetadata.ValidatorMetadata.Builder()
								.setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
								.addContext(FieldMetadata.ValidatorContext.THIS).build()));

		// Two validators apply to id. The first uses the object delegate, and its ALLOW_EMPTY
		// property comes from a function. The second uses the string delegate, with MIN_LENGTH 1
		// and MAX_LENGTH 64, so "" is below the minimum and a 65-character id is over the maximum.
		FIELD_METADATA
				.put("id",
						new FieldMetadata<IMetadataProvider>()
								.setValueRetriever(
										new IFunction<IMetadataProvider, Object>() {
											public Object apply(
													IMetadataProvider obj) {
												if (obj instanceof MessageExtensionAttributes) {
													return ((MessageExtensionAttributes) obj)
															.getId();
												}
												return null;
											}
										})
								.setValueSetter(
										new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
											public FieldMetadata.SetterResult apply(
													IMetadataProvider obj,
													Object value) {
												FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
												if (obj instanceof MessageExtensionAttributes) {
													result = FieldMetadata.SetterResult.FAILURE;
													String val = ObjectUtils
															.castTo(
																	String.class,
																	value);
													if (val != null) {
														((MessageExtensionAttributes) obj)
																.setId(val);
														result = FieldMetadata.SetterResult.SUCCESS;
													}
												}
												return result;
											}
										})
								.setValueInitializer(
										new IFunction<Object, Object>() {
											public Object apply(Object input) {
												return ObjectUtils
														.castTo(String.class,
																input);
											}
										})
								.enableSerialization()
								.setFieldType(Init.Type.STRING)
								.addValidator(
										new FieldMetadata.ValidatorMetadata.Builder()
												.setDelegate(
														FieldMetadata.ValidationDelegate.OBJECT)
												.addContext(
														FieldMetadata.ValidatorContext.THIS)
												.addProperty(
														Property.ALLOW_EMPTY,
														new IFunction<IMetadataProvider, Boolean>() {
															// Returns false whatever provider it is given, so
															// ALLOW_EMPTY is false on every validation of id.
															public Boolean apply(
																	IMetadataProvider input) {
																return false;
															}
														}).build())
								.addValidator(
										new FieldMetadata.ValidatorMetadata.Builder()
												.setDelegate(
														FieldMetadata.ValidationDelegate.STRING)
												.addContext(
														FieldMetadata.ValidatorContext.T)
												.addProperty(
														Property.MAX_LENGTH,
														Integer.valueOf(64))
												.addProperty(
														Property.MIN_LENGTH,
														Integer.valueOf(1))
												.build()));

		// Name has the same 1 to 64 length bounds as id, but it sets no ALLOW_EMPTY property, and
		// its string validator is added before its object validator, the reverse of the order used
		// for id.
		FIELD_METADATA.put("name", new FieldMetadata<IMetadataProvider>().setValueRetriever(
				new IFunction<IMetadataProvider, Object>() {
					public Object apply(IMetadataProvider obj) {
						if (obj instanceof MessageExtensionAttributes) {
							return ((MessageExtensionAttributes) obj).getName();
						}
						return null;
					}
				}).setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
					public FieldMetadata.SetterResult apply(IMetadataProvider obj, Object value) {
						FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
						if (obj instanceof MessageExtensionAttributes) {
							result = FieldMetadata.SetterResult.FAILURE;
							String val = ObjectUtils.castTo(String.class, value);
							if (val != null) {
								((MessageExtensionAttributes) obj).setName(val);
								result = FieldMetadata.SetterResult.SUCCESS;
							}
						}
						return result;
					}
				}).setValueInitializer(new IFunction<Object, Object>() {
					public Object apply(Object input) {
						return ObjectUtils.castTo(String.class, input);
					}
				}).enableSerialization().setFieldType(Init.Type.STRING)
				.addValidator(
						new FieldMetadata.ValidatorMetadata.Builder()
								.setDelegate(FieldMetadata.ValidationDelegate.STRING)
								.addContext(FieldMetadata.ValidatorContext.T)
								.addProperty(
										Property.MAX_LENGTH,
										Integer.valueOf(64))
								.addProperty(
										Property.MIN_LENGTH,
										Integer.valueOf(1)).build())
				.addValidator(
						new FieldMetadata.ValidatorMetadata.Builder()
								.setDelegate(
										FieldMetadata.ValidationDelegate.OBJECT)
								.addContext(
										FieldMetadata.ValidatorContext.THIS)
								.build()));
	}

}
