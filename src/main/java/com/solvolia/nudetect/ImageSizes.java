/*
 * Holds up to three image URL values (medium, high and extraHigh), which start as null and are
 * filled from a JSON string, from a map or through the setters. The fromJson and fromMap factories
 * build an empty instance and let JsonSerializer fill it. The serializer finds each field through
 * the static FIELD_METADATA table, which maps a field name to a retriever, a setter, an
 * initializer, a field type and a validator. The setters store their argument through
 * ObjectUtils.normalize, and each has method reports whether the stored value is non-null.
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

import java.util.HashMap;
import java.util.Map;

public final class ImageSizes extends AbstractConvertible implements ISyncable 
{

	/**
	 * Adds no defaults of its own, so the three URL fields stay null until set.
	 */
	public void initDefaults() {
		super.initDefaults();
	}

	/**
	 * Built once in the static block and shared by every instance; getFieldMetadata returns this
	 * table rather than the inherited AbstractConvertible one, so serialization and validation see
	 * these entries.
	 */
	protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA;

	/**
	 * The instance is created empty and then filled in place; a JsonDecodeException from the
	 * reader propagates and no partly filled object is returned.
	 */
	public static ImageSizes fromJson(String json) throws JsonDecodeException {
		ImageSizes serviceObj = new ImageSizes();
		JsonSerializer.readJsonIntoInstance(serviceObj, json);
		return serviceObj;
	}

	/**
	 * The same map is passed as both map arguments of readMapIntoInstance.
	 */
	public static ImageSizes fromMap(Map<String, Object> jsonMap) throws JsonDecodeException {
		ImageSizes instance = new ImageSizes();
		new JsonSerializer().readMapIntoInstance(instance, jsonMap, jsonMap);
		return instance;
	}

	private URL medium;
	private URL high;
	private URL extraHigh;

	/**
	 * The stored value is the result of ObjectUtils.normalize, not necessarily the argument
	 * itself; getMedium returns that stored result.
	 */
	public void setMedium(URL medium) 
	{
		this.medium = ObjectUtils.normalize(medium);
	}

	public void setHigh(URL high) 
	{
		this.high = ObjectUtils.normalize(high);
	}

	public void setExtraHigh(URL extraHigh) 
	{
		this.extraHigh = ObjectUtils.normalize(extraHigh);
	}
	
	public URL getExtraHigh()
	{
		return this.extraHigh;
	}

	@Override
	public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
		return FIELD_METADATA;
	}

	public URL getHigh() {
		return this.high;
	}

	public URL getMedium()
	{
		return this.medium;
	}

	/**
	 * True only when extraHigh holds a non-null value, so it reflects what the last setter stored
	 * after normalization.
	 */
	public boolean hasExtraHigh()
	{
		return this.extraHigh != null;
	}
	
	public boolean hasHigh() {
		return this.high != null;
	}

	public boolean hasMedium() {
		return this.medium != null;
	}

	static {
		// The inherited entries are copied in first, so the three put calls below add these keys
		// or replace any inherited entry with the same name.
		FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();
		FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
		
		FIELD_METADATA.put("medium",
				new FieldMetadata<IMetadataProvider>().setValueRetriever(
						new IFunction<IMetadataProvider, Object>() {

							public Object apply(IMetadataProvider input) {
								// Any provider that is not an ImageSizes reads as null, so using
								// this table on another object shows the field as absent.
								if (input instanceof ImageSizes) {
									return ((ImageSizes)input).getMedium();
								}
								return null;
							}
						}).setValueSetter(
								new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

									public FieldMetadata.SetterResult apply(IMetadataProvider obj, Object value) {
										// NOT_APPLICABLE means the target is not an ImageSizes;
										// once the type matches, the result becomes FAILURE and
										// only turns into SUCCESS when castTo yields a non-null
										// URL and it has been stored through setMedium.
										FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
										if (obj instanceof ImageSizes) {
											result = FieldMetadata.SetterResult.FAILURE;
											URL val = ObjectUtils.castTo(URL.class, value);
											if (val != null) {
												((ImageSizes)obj).setMedium(val);
												result = FieldMetadata.SetterResult.SUCCESS;
											}
										}
										return result;
									}
								}).setValueInitializer(
										new IFunction<Object, Object>() {

											public Object apply(Object input) {
												// Unlike the setter, the initializer does not cast:
												// it wraps any raw input, such as a plain string
												// from JSON, in a new URL through setRawValue.
												URL ret = new URL();  
												ret.setRawValue(input);
												return ret;
											}
										}).enableSerialization().setFieldType(Init.Type.URL).addValidator(
												new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
												.addContext(FieldMetadata.ValidatorContext.THIS).build()));

		// Same retriever, setter, initializer, type and validator pattern as "medium", bound to
		// getHigh and setHigh.
		FIELD_METADATA.put("high",
				new FieldMetadata<IMetadataProvider>().setValueRetriever(
						new IFunction<IMetadataProvider, Object>() {

							public Object apply(IMetadataProvider input) {
								if (input instanceof ImageSizes) {
									return ((ImageSizes)input).getHigh();
								}
								return null;
							}
						}).setValueSetter(
								new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

									public FieldMetadata.SetterResult apply(IMetadataProvider obj, Object value) {
										FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
										if (obj instanceof ImageSizes) {
											result = FieldMetadata.SetterResult.FAILURE;
											URL val = ObjectUtils.castTo(URL.class, value);
											if (val != null) {
												((ImageSizes)obj).setHigh(val);
												result = FieldMetadata.SetterResult.SUCCESS;
											}
										}
										return result;
									}
								}).setValueInitializer(
										new IFunction<Object, Object>() {

											public Object apply(Object input) {
												URL ret = new URL();  
												ret.setRawValue(input);
												return ret;
											}
										}).enableSerialization().setFieldType(Init.Type.URL).addValidator(
												new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
												.addContext(FieldMetadata.ValidatorContext.THIS).build()));

		// Same pattern as "medium", bound to getExtraHigh and setExtraHigh; the map key must match
		// the JSON field name for the serializer to find it.
		FIELD_METADATA.put("extraHigh",
				new FieldMetadata<IMetadataProvider>().setValueRetriever(
						new IFunction<IMetadataProvider, Object>() {

							public Object apply(IMetadataProvider input) {
								if (input instanceof ImageSizes) {
									return ((ImageSizes)input).getExtraHigh();
								}
								return null;
							}
						}).setValueSetter(
								new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

									public FieldMetadata.SetterResult apply(IMetadataProvider obj, Object value) {
										FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
										if (obj instanceof ImageSizes) {
											result = FieldMetadata.SetterResult.FAILURE;
											URL val = ObjectUtils.castTo(URL.class, value);
											if (val != null) {
												((ImageSizes)obj).setExtraHigh(val);
												result = FieldMetadata.SetterResult.SUCCESS;
											}
										}
										return result;
									}
								}).setValueInitializer(
										new IFunction<Object, Object>() {

											public Object apply(Object input) {
												URL ret = new URL();  
												ret.setRawValue(input);
												return ret;
											}
										}).enableSerialization().setFieldType(Init.Type.URL).addValidator(
												new FieldMetadata.ValidatorMetadata.Builder().setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
												.addContext(FieldMetadata.ValidatorContext.THIS).build()));

	}

}
