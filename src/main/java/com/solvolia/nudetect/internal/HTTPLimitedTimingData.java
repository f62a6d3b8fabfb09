/*
 * Holds two HTTP timings in milliseconds, connection time and read time, as nullable Integers.
 * They are reachable through typed accessors and through a shared metadata table keyed by field
 * name. The static block registers each field on top of the copied base entries, with a retriever,
 * an Integer-casting setter, an initializer and an object validator. Neither entry calls
 * enableSerialization, and both fields are declared transient, which keeps them out of standard
 * Java serialization. fromJson and fromMap fill a fresh instance through JsonSerializer, and Sync
 * can merge instances by walking getFieldMetadata.
 */
package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Timing data of an HTTP request.
 */
public class HTTPLimitedTimingData
        extends AbstractConvertible
        implements ISyncable
{
    /** The build time metadata */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new HashMap<String, FieldMetadata<IMetadataProvider>>();

    static {
        /// Copy the base class metadata
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        // Registered under the Java field name with type INTEGER. Unlike the entries in
        // FrictionlessSupportedResponse, it has no enableSerialization call and no serialization
        // target.
        FIELD_METADATA.put(
                "connectTimeMS",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    // Returns null for any provider that is not an
                                    // HTTPLimitedTimingData, the same result as an unset timing.
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof HTTPLimitedTimingData ?
                                                ((HTTPLimitedTimingData)dmo)
                                                        .getConnectTimeMS() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    // Returns NOT_APPLICABLE for a foreign provider, FAILURE when
                                    // the Integer cast gives null, and SUCCESS once the value has
                                    // been passed to setConnectTimeMS. A null cast result leaves
                                    // the stored timing untouched, so this path cannot reset it to
                                    // null.
                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof HTTPLimitedTimingData) {
                                            // Failure is the default once the type matches; only a
                                            // stored non-null Integer turns it into SUCCESS.
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            final Integer value = ObjectUtils.castTo(Integer.class, innerValue);
                                            
                                            if (value != null) {
                                                ((HTTPLimitedTimingData)dmo)
                                                        .setConnectTimeMS(value);
                                                result = FieldMetadata.SetterResult.SUCCESS;
                                            }
                                        }
                                        return result;
                                    }
                                }
                        )
                        .setValueInitializer(
                                new IFunction<Object, Object>() {
                                    // Uses the same Integer cast as the setter, so any raw value
                                    // the setter would reject also comes back as null here.
                                    @Override
                                    public Object apply(final Object obj) {
                                        return ObjectUtils.castTo(Integer.class, obj);
                                    }
                                }
                        )
                        .setFieldType(Init.Type.INTEGER)
                        .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                                              .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                                              .addContext(FieldMetadata.ValidatorContext.THIS)
                                              .build())
        );
        // Mirrors the connectTimeMS entry for readTimeMS: typed INTEGER, an object validator, and
        // no serialization settings.
        FIELD_METADATA.put(
                "readTimeMS",
                new FieldMetadata<IMetadataProvider>()
                        .setValueRetriever(
                                new IFunction<IMetadataProvider, Object>() {
                                    @Override
                                    public Object apply(final IMetadataProvider dmo) {
                                        return dmo instanceof HTTPLimitedTimingData ?
                                                ((HTTPLimitedTimingData)dmo)
                                                        .getReadTimeMS() :
                                                null;
                                    }
                                }
                        )
                        .setValueSetter(
                                new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {

                                    @Override
                                    public FieldMetadata.SetterResult apply(final IMetadataProvider dmo, final Object innerValue) {
                                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                                        if (dmo instanceof HTTPLimitedTimingData) {
                                            result = FieldMetadata.SetterResult.FAILURE;
                                            // A null cast result returns FAILURE and leaves
                                            // readTimeMS unchanged.
                                            final Integer value = ObjectUtils.castTo(Integer.class, innerValue);
                                            
                                            if (value != null) {
                                                ((HTTPLimitedTimingData)dmo)
                                                        .setReadTimeMS(value);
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
                                        return ObjectUtils.castTo(Integer.class, obj);
                                    }
                                }
                        )
                        .setFieldType(Init.Type.INTEGER)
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
     * Amount of ms it took to establish HTTP connection
     */
    private transient Integer connectTimeMS;
    
    /**
     * Amount of ms it took to read the response from HTTP connection
     */
    private transient Integer readTimeMS;
    
    /**
     * Adds no defaults beyond the base class, so both timings start as null until something sets
     * them.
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
     * @param json Json string that contains a HTTPLimitedTimingData.
     * @return HTTPLimitedTimingData instance
     * @throws JsonDecodeException if the provided json can't be read as a HTTPLimitedTimingData.
     */
    public static HTTPLimitedTimingData fromJson(final String json)
            throws JsonDecodeException
    {
        // The instance starts empty and JsonSerializer fills it in place. A JsonDecodeException
        // thrown by that call leaves this method without returning a model.
        final HTTPLimitedTimingData model = new HTTPLimitedTimingData();
        
        JsonSerializer.readJsonIntoInstance(model, json);
        return model;
    }
    
    /**
     * @param map from which the model is constructed.
     * @return HTTPLimitedTimingData instance
     * @throws JsonDecodeException if the map can't be read as a HTTPLimitedTimingData.
     */
    public static HTTPLimitedTimingData fromMap(final Map<String, Object> map)
            throws JsonDecodeException
    {
        final HTTPLimitedTimingData model = new HTTPLimitedTimingData();
        
        // The same map is passed as both map arguments of readMapIntoInstance.
        new JsonSerializer().readMapIntoInstance(model, map, map);
        return model;
    }
    
    //====================================
    // Mutator (Setters)
    //====================================
    
    /**
     * Set this to a valid Integer or null.
     * @param value valid Integer or null
     */
    public void setConnectTimeMS( Integer value )
    {
        // Stores the result of ObjectUtils.normalize, and getConnectTimeMS and hasConnectTimeMS
        // see that stored value.
        this.connectTimeMS = ObjectUtils.normalize( value );
    }

    /**
     * Set this to a valid Integer or null.
     * @param value valid Integer or null
     */
    public void setReadTimeMS( Integer value )
    {
        // Stores the normalized value, like setConnectTimeMS.
        this.readTimeMS = ObjectUtils.normalize( value );
    }

    
    //====================================
    // Accessor (Getters)
    //====================================

    /**
     * @return the connectTimeMS or null if not initialized.
     */
    public Integer getConnectTimeMS()
    {
        return this.connectTimeMS;
    }

    /**
     * Every instance shares this static map, so Sync and the serializer see the same two entries
     * for every HTTPLimitedTimingData.
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }

    /**
     * @return the readTimeMS or null if not initialized.
     */
    public Integer getReadTimeMS()
    {
        return this.readTimeMS;
    }

    /**
     * @return true if the connectTimeMS has been initialized (has a valid value).
     */
    public boolean hasConnectTimeMS()
    {
        // True exactly when getConnectTimeMS would return non-null.
        return this.connectTimeMS != null;
    }

    /**
     * @return true if the readTimeMS has been initialized (has a valid value).
     */
    public boolean hasReadTimeMS()
    {
        // True exactly when getReadTimeMS would return non-null.
        return this.readTimeMS != null;
    }

}
