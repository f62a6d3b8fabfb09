/*
 * Describes a response carrying an issuer-consent flag, a card identifier, a merchant identifier
 * and a CMS base URL. Each field is reachable both through typed getters and setters and through a
 * shared metadata table keyed by field name. The static block builds that table once, when the
 * class loads: it copies the base entries, then adds for each field a retriever, a typed setter,
 * an initializer, serialization settings, a field type and an object validator. fromJson and
 * fromMap create an empty instance and hand it to JsonSerializer to fill. Because the class is an
 * ISyncable, Sync walks the table from getFieldMetadata to read and write these fields when
 * merging instances.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.URL;
import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Response describing whether frictionless flow is supported.
 */
public class FrictionlessSupportedResponse
        extends AbstractConvertible
        implements ISyncable
{
    /** The build time metadata */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();

    static {
        /// Copy the base class metadata
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        // The base entries are copied before these puts, so a key added here replaces any base
        // entry of the same name, because HashMap.put overwrites. The map key is the lookup name;
        // any serialization target set further down is configured separately.
        FIELD_METADATA.put(
                "issuerConsented",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    // Reads through the typed getter. Any other provider type
                                    // yields null, so a null result cannot tell an unset field
                                    // apart from a foreign object.
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof FrictionlessSupportedResponse ?
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .getIssuerConsented() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    // Has three outcomes: NOT_APPLICABLE when the target is not
                                    // this class, FAILURE when the cast gives null, and SUCCESS
                                    // after the value is stored. A null cast result never reaches
                                    // setIssuerConsented, so this path can only replace the field
                                    // and never clear it to null.
                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof FrictionlessSupportedResponse) {
                                            // Once the type matches, failure is the starting
                                            // result. It becomes SUCCESS only after a non-null
                                            // Boolean has been handed to the setter.
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            final Boolean value = ObjectUtils.castTo(Boolean.class, innerValue);
                                            
                                            if (value != null) {
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .setIssuerConsented(value);
                                                result = FieldMetadata.SetterResult.SUCCESS;
                                            }
                                        }
                                        return result;
                                    }
                                }
                        )
                        .setValueInitializer(
                                new IFunction<Object, Object>() {
                                    // Converts a raw value into the field's Boolean form with the
                                    // same cast the setter uses, so both paths accept the same
                                    // inputs.
                                    @Override
                                    public Object apply(final Object obj) {
                                        return ObjectUtils.castTo(Boolean.class, obj);
                                    }
                                }
                        )
                        .enableSerialization()
                        .setFieldType(Init.Type.BOOLEAN)
                        .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                                              .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                                              .addContext(FieldMetadata.ValidatorContext.THIS)
                                              .build())
        );
        // Same shape as the issuerConsented entry, but typed String. Its serialization target is
        // "ccid", so the serialized key and this map's key differ.
        FIELD_METADATA.put(
                "cardId",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof FrictionlessSupportedResponse ?
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .getCardId() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof FrictionlessSupportedResponse) {
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            // If castTo gives null for this input, the setter
                                            // reports FAILURE and leaves cardId as it was.
                                            final String value = ObjectUtils.castTo(String.class, innerValue);
                                            
                                            if (value != null) {
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .setCardId(value);
                                                result = FieldMetadata.SetterResult.SUCCESS;
                                            }
                                        }
                                        return result;
                                    }
                                }
                        )
                        .setValueInitializer(
                                new IFunction<Object, Object>() {
                                    @Override
                                    public Object apply(final Object obj) {
                                        // Uses the same String cast as the setter, so initializer
                                        // and setter agree on which inputs they accept.
                                        return ObjectUtils.castTo(String.class, obj);
                                    }
                                }
                        )
                        .enableSerialization()
                        .setSerializationTarget("ccid")
                        .setFieldType(Init.Type.STRING)
                        .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                                              .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                                              .addContext(FieldMetadata.ValidatorContext.THIS)
                                              .build())
        );
        // Mirrors the cardId entry for merchantId. Its serialization target is "mid", which again
        // differs from the map key.
        FIELD_METADATA.put(
                "merchantId",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof FrictionlessSupportedResponse ?
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .getMerchantId() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof FrictionlessSupportedResponse) {
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            // A null cast result leaves merchantId unchanged and
                                            // returns FAILURE.
                                            final String value = ObjectUtils.castTo(String.class, innerValue);
                                            
                                            if (value != null) {
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .setMerchantId(value);
                                                result = FieldMetadata.SetterResult.SUCCESS;
                                            }
                                        }
                                        return result;
                                    }
                                }
                        )
                        .setValueInitializer(
                                new IFunction<Object, Object>() {
                                    @Override
                                    public Object apply(final Object obj) {
                                        return ObjectUtils.castTo(String.class, obj);
                                    }
                                }
                        )
                        .enableSerialization()
                        .setSerializationTarget("mid")
                        .setFieldType(Init.Type.STRING)
                        .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                                              .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                                              .addContext(FieldMetadata.ValidatorContext.THIS)
                                              .build())
        );
        // Here the serialization target equals the field name. The field type is URL, and the
        // initializer builds a URL object instead of casting.
        FIELD_METADATA.put(
                "cmsBaseUrl",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof FrictionlessSupportedResponse ?
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .getCmsBaseUrl() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof FrictionlessSupportedResponse) {
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            // Unlike the initializer below, the setter needs a
                                            // value that castTo can turn into a URL; whether
                                            // castTo converts other types is left to castTo.
                                            final URL value = ObjectUtils.castTo(URL.class, innerValue);
                                            
                                            if (value != null) {
                                                ((FrictionlessSupportedResponse)dmo)
                                                        .setCmsBaseUrl(value);
                                                result = FieldMetadata.SetterResult.SUCCESS;
                                            }
                                        }
                                        return result;
                                    }
                                }
                        )
                        .setValueInitializer(
                                new IFunction<Object, Object>() {
                                    // Instead of casting, wraps the raw value in a fresh URL
                                    // through setRawValue, so the object returned is always a new
                                    // non-null URL.
                                    @Override
                                    public Object apply(final Object obj) {
                                        final URL val = new URL();
                                        val.setRawValue(obj);
                                        return val;
                                    }
                                }
                        )
                        .enableSerialization()
                        .setSerializationTarget("cmsBaseUrl")
                        .setFieldType(Init.Type.URL)
                        .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                                              .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                                              .addContext(FieldMetadata.ValidatorContext.THIS)
                                              .build())
        );
    }
    
    //====================================
    // Field declarations
    //====================================
    
    /**
     * Whether the issuer consented
     */
    private Boolean issuerConsented;
    
    /**
     * Identification of the card
     */
    private String cardId;
    
    /**
     * Identification of the merchant
     */
    private String merchantId;
    
    /**
     * Base url for CMS
     */
    private URL cmsBaseUrl;
    
    /**
     * Adds nothing beyond the base class's defaults. Java starts each field at null, which is what
     * the has* methods test for.
     */
    @Override
    public void initDefaults()
    {
        super.initDefaults();
    }
    
    //====================================
    // Json based constructor
    //====================================
    
    /**
     * @param json Json string that contains a FrictionlessSupportedResponse.
     * @return FrictionlessSupportedResponse instance
     * @throws JsonDecodeException if the provided json can't be read as a FrictionlessSupportedResponse.
     */
    public static FrictionlessSupportedResponse fromJson(final String json)
            throws JsonDecodeException
    {
        // The instance starts empty and JsonSerializer fills it in place. If decoding throws
        // JsonDecodeException, it leaves this method and no model is returned.
        final FrictionlessSupportedResponse model = new FrictionlessSupportedResponse();
        
        JsonSerializer.readJsonIntoInstance(model, json);
        return model;
    }
    
    /**
     * @param map from which the model is constructed.
     * @return FrictionlessSupportedResponse instance
     * @throws JsonDecodeException if the map can't be read as a FrictionlessSupportedResponse.
     */
    public static FrictionlessSupportedResponse fromMap(final Map<String, Object> map)
            throws JsonDecodeException
    {
        final FrictionlessSupportedResponse model = new FrictionlessSupportedResponse();
        
        // The same map is passed for both map arguments. The fields are populated from it through
        // the metadata table.
        new JsonSerializer().readMapIntoInstance(model, map, map);
        return model;
    }
    
    //====================================
    // Mutator (Setters)
    //====================================
    
    /**
     * Set this to a valid boolean or null.
     * @param value valid boolean or null
     */
    public void setIssuerConsented( Boolean value )
    {
        // All four setters store the result of ObjectUtils.normalize, not the raw argument, and
        // the getters and has* checks read that stored result.
        this.issuerConsented = ObjectUtils.normalize( value );
    }

    /**
     * Set this to a valid String or null.
     * @param value valid String or null
     */
    public void setCardId( String value )
    {
        this.cardId = ObjectUtils.normalize( value );
    }

    /**
     * Set this to a valid String or null.
     * @param value valid String or null
     */
    public void setMerchantId( String value )
    {
        this.merchantId = ObjectUtils.normalize( value );
    }

    /**
     * Set this to a valid URL or null.
     * @param value valid URL or null
     */
    public void setCmsBaseUrl( URL value )
    {
        // The URL setter also normalizes, so the getter returns the normalized value, not
        // necessarily the instance that was passed in.
        this.cmsBaseUrl = ObjectUtils.normalize( value );
    }

    
    //====================================
    // Accessor (Getters)
    //====================================

    /**
     * @return the cardId or null if not initialized.
     */
    public String getCardId()
    {
        return this.cardId;
    }

    /**
     * @return the cmsBaseUrl or null if not initialized.
     */
    public URL getCmsBaseUrl()
    {
        return this.cmsBaseUrl;
    }

    /**
     * Every instance returns the same static map, so a change to it would affect all
     * FrictionlessSupportedResponse objects and every Sync pass over them.
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }

    /**
     * @return the issuerConsented or null if not initialized.
     */
    public Boolean getIssuerConsented()
    {
        return this.issuerConsented;
    }

    /**
     * @return the merchantId or null if not initialized.
     */
    public String getMerchantId()
    {
        return this.merchantId;
    }

    /**
     * @return true if the cardId has been initialized (has a valid value).
     */
    public boolean hasCardId()
    {
        // True exactly when getCardId would return non-null; the same holds for each has* method
        // and its getter.
        return this.cardId != null;
    }

    /**
     * @return true if the cmsBaseUrl has been initialized (has a valid value).
     */
    public boolean hasCmsBaseUrl()
    {
        return this.cmsBaseUrl != null;
    }

    /**
     * @return true if the issuerConsented has been initialized (has a valid value).
     */
    public boolean hasIssuerConsented()
    {
        return this.issuerConsented != null;
    }

    /**
     * @return true if the merchantId has been initialized (has a valid value).
     */
    public boolean hasMerchantId()
    {
        return this.merchantId != null;
    }

}
