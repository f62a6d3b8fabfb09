/*
 * Holds one decoded outcome message with five fields: type, transStatus, error, challengeOutcome
 * and resultsResponse. A static FIELD_METADATA table registers, per field name, a reader, a typed
 * writer, a value initializer, a field type and validators; getFieldMetadata hands that table to
 * generic code. fromJson and fromMap create an empty instance and let JsonSerializer fill it from
 * JSON text or a map. The three nested-object getters create an empty object on first access,
 * while getType and getTransStatus can return null.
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

public final class WidgetOutcomeMessage extends AbstractConvertible implements ISyncable {
   /**
    * Shared by every instance and filled once when the class loads; each key is the field name and
    * each value is the accessor set for it, so adding a field means adding an entry here as well
    * as the Java field and its accessors.
    */
   protected static final java.util.Map<java.lang.String, FieldMetadata<IMetadataProvider>> FIELD_METADATA = new java.util.HashMap<java.lang.String, FieldMetadata<IMetadataProvider>>();

    static {
        // The parent's entries are copied in first, so this one table answers for inherited fields
        // too, and a later put with the same key would replace the parent's entry.
        FIELD_METADATA.putAll(AbstractConvertible.FIELD_METADATA);
        // Of the five entries, only "type" has a string validator: length at least 1 in the T
        // context. Every entry also gets an OBJECT validator in the THIS context.
        FIELD_METADATA.put("type", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider target) {
                        // Gives null for any target that is not a WidgetOutcomeMessage, so this
                        // entry never reads fields of another class.
                        return target instanceof WidgetOutcomeMessage ? ((WidgetOutcomeMessage)target).getType() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider target, Object compliantValue) {
                        // NOT_APPLICABLE is the outcome for a foreign target, and FAILURE is the
                        // default once the target matches. Only a non-null result from castTo
                        // turns this into SUCCESS, so a null or non-string value leaves the field
                        // unchanged and reports FAILURE.
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (target instanceof WidgetOutcomeMessage) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(java.lang.String.class, compliantValue);
                            if (value != null) {
                                ((WidgetOutcomeMessage)target).setType(value);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // Turns a raw value into the field's type with the same castTo used by the
                        // setter, so a value the initializer accepts is also accepted by the
                        // setter.
                        return ObjectUtils.castTo(java.lang.String.class, value);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                        
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MIN_LENGTH, 1)
                        
                        .build())                               
                
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        
                        .build())
        );
        // Like "type", this entry has no DCO sync flag, unlike the error, challengeOutcome and
        // resultsResponse entries.
        FIELD_METADATA.put("transStatus", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider target) {
                        return target instanceof WidgetOutcomeMessage ? ((WidgetOutcomeMessage)target).getTransStatus() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider target, Object compliantValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (target instanceof WidgetOutcomeMessage) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            // The cast targets the enum class itself, so only an existing
                            // TransactionStatus instance passes. A raw string must first go
                            // through the initializer's fromObject.
                            TransactionStatus value = ObjectUtils.castTo(com.solvolia.nudetect.TransactionStatus.class, compliantValue);
                            if (value != null) {
                                ((WidgetOutcomeMessage)target).setTransStatus(value);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // Conversion from a raw value is delegated to TransactionStatus.fromObject
                        // instead of castTo, unlike the setter above.
                        return TransactionStatus.fromObject(value);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.TRANSACTION_STATUS)
                        
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        
                        .build())
        );
        // The first of three nested-object entries built the same way; these three are the ones
        // with enableDcoSync.
        FIELD_METADATA.put("error", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider target) {
                        return target instanceof WidgetOutcomeMessage ? ((WidgetOutcomeMessage)target).getError() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider target, Object compliantValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (target instanceof WidgetOutcomeMessage) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            // A value of any other class casts to null here, so the setter reports
                            // FAILURE instead of throwing.
                            Error value = ObjectUtils.castTo(com.solvolia.nudetect.Error.class, compliantValue);
                            if (value != null) {
                                ((WidgetOutcomeMessage)target).setError(value);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // The incoming value is ignored and a fresh, empty Error is returned every
                        // time.
                        return new com.solvolia.nudetect.Error();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.ERROR)
                        
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        
                        .build())
        );
        // Same shape as the "error" entry, with ChallengeOutcome as the nested type.
        FIELD_METADATA.put("challengeOutcome", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider target) {
                        return target instanceof WidgetOutcomeMessage ? ((WidgetOutcomeMessage)target).getChallengeOutcome() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider target, Object compliantValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (target instanceof WidgetOutcomeMessage) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            ChallengeOutcome value = ObjectUtils.castTo(ChallengeOutcome.class, compliantValue);
                            if (value != null) {
                                ((WidgetOutcomeMessage)target).setChallengeOutcome(value);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // As for "error", the raw value is discarded and an empty ChallengeOutcome
                        // is produced.
                        return new ChallengeOutcome();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.CHALLENGE_OUTCOME)
                        
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        
                        .build())
        );
        // Same shape as the "error" entry, with ResultsResponse as the nested type.
        FIELD_METADATA.put("resultsResponse", new FieldMetadata<IMetadataProvider>()
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    @Override
                    public Object apply(IMetadataProvider target) {
                        return target instanceof WidgetOutcomeMessage ? ((WidgetOutcomeMessage)target).getResultsResponse() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    @Override
                    public FieldMetadata.SetterResult apply(IMetadataProvider target, Object compliantValue) {
                        FieldMetadata.SetterResult result = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (target instanceof WidgetOutcomeMessage) {
                            result = FieldMetadata.SetterResult.FAILURE;
                            ResultsResponse value = ObjectUtils.castTo(com.solvolia.nudetect.ResultsResponse.class, compliantValue);
                            if (value != null) {
                                ((WidgetOutcomeMessage)target).setResultsResponse(value);
                                result = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }
                        return result;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    @Override
                    public Object apply(Object value) {
                        // As for the other nested entries, the argument is unused and an empty
                        // ResultsResponse is returned.
                        return new com.solvolia.nudetect.ResultsResponse();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.RESULTS_RESPONSE)
                        
                .addValidator(new FieldMetadata.ValidatorMetadata.Builder()
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        
                        .build())
        );
    }

    /**
     * Stays null until a setter or deserialization assigns it; hasType reports exactly that.
     */
    private java.lang.String type;
    
    private TransactionStatus transStatus;
    
    /**
     * Created lazily by getError, so a null here means it was neither set nor read.
     */
    private com.solvolia.nudetect.Error error;
    
    private com.solvolia.nudetect.ChallengeOutcome challengeOutcome;
    
    private com.solvolia.nudetect.ResultsResponse resultsResponse;
    
    /**
     * Adds no defaults of its own, so all five fields start out null.
     */
    public WidgetOutcomeMessage() {
        super();
    }

    /**
     * Only the parent's defaults are applied; none of this class's five fields gets a default
     * value here.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
        
    }

    /**
     * Converts the JSON data into WidgetOutcomeMessage instance.
     * 
     * @param pJsonData JSON data to transform into WidgetOutcomeMessage instance.
     * @return {@link com.solvolia.nudetect.WidgetOutcomeMessage} instance created from the JSON data.
     * @throws JsonDecodeException In case the JSON data contains malformed or incompatible data.
     */
    public static WidgetOutcomeMessage fromJson(java.lang.String pJsonData) throws JsonDecodeException {
        // Decoding goes into a fresh instance. If readJsonIntoInstance throws JsonDecodeException,
        // the half-filled object is dropped and never returned.
        WidgetOutcomeMessage result = new WidgetOutcomeMessage();
        JsonSerializer.readJsonIntoInstance(result, pJsonData);
        return result;
    }

    /**
     * Converts the map into WidgetOutcomeMessage instance.
     *
     * @param pMap Map to transform into WidgetOutcomeMessage instance.
     * @return {@link com.solvolia.nudetect.WidgetOutcomeMessage} instance created from the map.
     * @throws JsonDecodeException In case the map contains malformed or incompatible data.
     */
    public static WidgetOutcomeMessage fromMap(java.util.Map<java.lang.String, java.lang.Object> pMap) throws JsonDecodeException {
        WidgetOutcomeMessage result = new WidgetOutcomeMessage();
        // A new serializer is made for each call, and the same map is passed as both the second
        // and third argument.
        new JsonSerializer().readMapIntoInstance(result, pMap, pMap);
        return result;
    }

    public void setType(java.lang.String value) {
        type = ObjectUtils.normalize(value);
    }

    public void setTransStatus(TransactionStatus value) {
        transStatus = ObjectUtils.normalize(value);
    }

    
    /**
     * Never returns null. The first call stores an empty Error, so hasError becomes true after
     * merely reading it.
     */
    public com.solvolia.nudetect.Error getError() {
        if (error == null) {
            error = new com.solvolia.nudetect.Error();	
        }
        return error;
    }
    public void setError(com.solvolia.nudetect.Error value) {
        error = ObjectUtils.normalize(value);
    }

    
    /**
     * Lazy like getError. Calling it on a new message flips hasChallengeOutcome from false to
     * true.
     */
    public com.solvolia.nudetect.ChallengeOutcome getChallengeOutcome() {
        if (challengeOutcome == null) {
            challengeOutcome = new com.solvolia.nudetect.ChallengeOutcome();	
        }
        return challengeOutcome;
    }
    public void setChallengeOutcome(com.solvolia.nudetect.ChallengeOutcome value) {
        challengeOutcome = ObjectUtils.normalize(value);
    }

    
    /**
     * Lazy like getError. After this call, hasResultsResponse is true even if no results were ever
     * decoded.
     */
    public com.solvolia.nudetect.ResultsResponse getResultsResponse() {
        if (resultsResponse == null) {
            resultsResponse = new com.solvolia.nudetect.ResultsResponse();	
        }
        return resultsResponse;
    }
    public void setResultsResponse(com.solvolia.nudetect.ResultsResponse value) {
        resultsResponse = ObjectUtils.normalize(value);
    }

    

    @Override
    public java.util.Map<java.lang.String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        // Returns the shared static map itself, so a change made through it affects every
        // WidgetOutcomeMessage.
        return FIELD_METADATA;
    }

    /**
     * Unlike the nested getters, nothing is created here, so callers must handle null.
     */
    public TransactionStatus getTransStatus() {
        return transStatus;
    }

    public java.lang.String getType() {
        return type;
    }

    /**
     * Reads the field directly instead of calling the getter, so the check does not create an
     * object as a side effect.
     */
    public boolean hasChallengeOutcome() {
        return challengeOutcome != null;
    }

    public boolean hasError() {
        return error != null;
    }

    public boolean hasResultsResponse() {
        return resultsResponse != null;
    }

    public boolean hasTransStatus() {
        return transStatus != null;
    }

    public boolean hasType() {
        return type != null;
    }

}
