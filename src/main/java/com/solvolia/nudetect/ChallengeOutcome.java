/*
 * Holds the fields of a challenge response message and describes each one to a generic metadata
 * layer, so that code working by field name can read, write, build and validate them without the
 * typed accessors. The static block builds FIELD_METADATA once, when the class is loaded, starting
 * from the parent Challenge entries. It then registers, for each of the 25 fields here, a
 * retriever that calls the typed getter, a setter that casts a raw value and calls the typed
 * setter, an initializer that produces a value of the field's type, and validators. fromJson and
 * fromMap create an empty instance and hand it to JsonSerializer together with the input. Each
 * typed setter routes its argument through ObjectUtils.normalize, and the has methods report
 * non-null fields, which three lazily creating getters can flip just by being called.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.exceptions.JsonDecodeException;
import com.solvolia.nudetect.internal.Challenge;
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

/**
 * A Challenge subclass that adds the response fields and serves them through getFieldMetadata();
 * ISyncable is implemented without any method of its own shown here, so whatever it requires comes
 * from Challenge or has defaults.
 */
public class ChallengeOutcome extends Challenge implements ISyncable {
    private String acsCounterAtoS;
    private Base64URL acsHTML;
    private ACSUITemplate acsUiType;
    private String challengeAddInfo;
    private BooleanYesNo challengeCompletionInd;
    private String challengeInfoHeader;
    private String challengeInfoLabel;
    private String challengeInfoText;
    private BooleanYesNo challengeInfoTextIndicator;
    /**
     * Starts as null and is created as an empty ArrayList the first time getChallengeSelectInfo()
     * runs; the metadata setter appends to it through addChallengeSelectInfo rather than replacing
     * it.
     */
    private List<Object> challengeSelectInfo;
    private String expandInfoLabel;
    private String expandInfoText;
    /**
     * Stays null until setIssuerImage is called or getIssuerImage() creates an empty ImageSizes on
     * first read.
     */
    private ImageSizes issuerImage;
    /**
     * Set to MsgType.C_RES by initDefaults(); until that runs, or a setter or decoder fills it, it
     * is null and hasMessageType() returns false.
     */
    private MsgType messageType;
    private String oobAppLabel;
    private URL oobAppURL;
    private String oobContinueLabel;
    /**
     * Stays null until setPsImage is called or getPsImage() creates an empty ImageSizes on first
     * read.
     */
    private ImageSizes psImage;
    private String resendInformationLabel;
    private UUID sdkTransID;
    private String submitAuthenticationLabel;
    private TransactionStatus transStatus;
    private String whitelistingInfoText;
    private String whyInfoLabel;
    private String whyInfoText;
    /**
     * Keyed by the JSON field name and shared by every instance, because getFieldMetadata()
     * returns this same static map rather than a per-instance copy; it is also protected and
     * mutable, so a change made through it is seen by all instances.
     */
    protected static final Map<String, FieldMetadata<IMetadataProvider>> FIELD_METADATA;

    static {
        // A plain HashMap, so code that walks the entries sees them in no fixed order; lookups go
        // by key.
        FIELD_METADATA = new HashMap<>();
        // The parent entries are copied in first so that a put below using a key that already
        // exists in Challenge.FIELD_METADATA replaces the parent entry for this class only, while
        // the parent map itself is left untouched.
        FIELD_METADATA.putAll(Challenge.FIELD_METADATA);
        // Every entry below follows the same chain: retriever, setter, initializer, serialization
        // flag, field type and one or more validators. Here the STRING delegate under
        // ValidatorContext.T carries a LENGTH property of 3, and a second OBJECT validator runs
        // under ValidatorContext.THIS with no properties; most entries end with that same bare
        // THIS validator.
        FIELD_METADATA.put("acsCounterAtoS", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    // Retrievers take any IMetadataProvider, since the map is typed for the
                    // parent, and return null for anything that is not a ChallengeOutcome instead
                    // of throwing.
                    public Object apply(IMetadataProvider provider) {
                        // Goes through the typed getter, so any logic the getter has is applied on
                        // metadata reads too.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getAcsCounterAtoS() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    // The setter returns one of three results: NOT_APPLICABLE when the provider is
                    // another type, FAILURE when the cast yields null, and SUCCESS once the typed
                    // setter has been called. For example, a Challenge that is not a
                    // ChallengeOutcome gets NOT_APPLICABLE even for a well-formed string, and no
                    // field changes.
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        // Starting from NOT_APPLICABLE means the result only moves to FAILURE or
                        // SUCCESS once the provider has been checked to be of this class.
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            // Set to FAILURE before the cast, so any path that does not reach the
                            // typed setter reports FAILURE for a ChallengeOutcome.
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // ObjectUtils.castTo decides whether rawValue can be used as a String;
                            // only a non-null result is passed on.
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            // On a null result the field keeps its previous value; a FAILURE here
                            // never clears it.
                            if (value != null) {
                                ((ChallengeOutcome)provider).setAcsCounterAtoS(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        // Each setter in this block ends with this same single return, so callers
                        // can tell "wrong provider" apart from "value rejected".
                        return setterResult;
                    }
                }).setValueInitializer(new IFunction<Object, Object>() {
                    // The initializer works on the raw value alone, with no provider, and for this
                    // String field just runs the same cast the setter uses, so both paths accept
                    // the same inputs.
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.LENGTH, 3)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // The value is a Base64URL wrapper. Its T-context validator sets MIN_LENGTH 1 and
        // MAX_LENGTH 100000, the largest limit in this map, and it is followed by the usual bare
        // THIS validator.
        FIELD_METADATA.put("acsHTML", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        // Returns the stored Base64URL object itself, not its text, so callers
                        // that need the raw content must go through that wrapper.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getAcsHTML() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // The raw value must already be a Base64URL for the cast to produce
                            // one; this setter does not wrap strings, unlike the initializer
                            // below.
                            Base64URL value = ObjectUtils.castTo(Base64URL.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setAcsHTML(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                }).setValueInitializer(new IFunction<Object, Object>() {
                    // Unlike the setter, the initializer always returns a fresh Base64URL and
                    // leaves interpreting rawValue to its setRawValue method, so it produces a
                    // non-null object even for input the setter would reject.
                    public Object apply(Object rawValue) {
                        // A new wrapper is made on each call, so two fields initialized from the
                        // same raw value never share one object.
                        Base64URL rawURL = new Base64URL();
                        rawURL.setRawValue(rawValue);
                        return rawURL;
                    }
                }).enableSerialization()
                .setFieldType(Init.Type.BASE64_URL)
                // This validator uses the OBJECT delegate, not STRING, because the value is a
                // Base64URL, not a String.
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 100000)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // An enum-like field of type ACSUITemplate with only the bare THIS validator, so no length
        // or emptiness rule is declared here for it.
        FIELD_METADATA.put("acsUiType", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getAcsUiType() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // The setter needs an ACSUITemplate instance already; conversion from
                            // other raw forms happens only in the initializer through fromObject.
                            ACSUITemplate value = ObjectUtils.castTo(ACSUITemplate.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setAcsUiType(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // ACSUITemplate.fromObject does the conversion, and whatever it returns,
                    // including null, is handed back as is.
                    public Object apply(Object rawValue) {
                        return ACSUITemplate.fromObject(rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.ACSUI_TEMPLATE)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 256 and, unlike most text fields in this
        // map, no MIN_LENGTH, plus the bare THIS validator.
        FIELD_METADATA.put("challengeAddInfo", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeAddInfo() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeAddInfo(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                }).setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                }).enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 256)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A BooleanYesNo field with only the bare THIS validator, so no length or emptiness
        // property is declared for it.
        FIELD_METADATA.put("challengeCompletionInd", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeCompletionInd() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // As with the other typed fields, the setter only accepts a value that
                            // is already a BooleanYesNo; raw forms go through the initializer.
                            BooleanYesNo value = ObjectUtils.castTo(BooleanYesNo.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeCompletionInd(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // BooleanYesNo.fromObject turns the raw value into the field type; its result
                    // is returned without a null check.
                    public Object apply(Object rawValue) {
                        return BooleanYesNo.fromObject(rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.BOOLEAN_YES_NO)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MIN_LENGTH 1 and MAX_LENGTH 45, so a stored value
        // must be between 1 and 45 characters long, for example "Verify" (6 characters), plus the
        // bare THIS validator.
        FIELD_METADATA.put("challengeInfoHeader", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeInfoHeader() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeInfoHeader(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 45).addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // Same limits as challengeInfoHeader: a STRING-delegate T validator with MAX_LENGTH 45 and
        // MIN_LENGTH 1, then the bare THIS validator.
        FIELD_METADATA.put("challengeInfoLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeInfoLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeInfoLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T).addProperty(Property.MAX_LENGTH, 45)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MIN_LENGTH 1 and MAX_LENGTH 350, the widest
        // plain-string limit in this map, then the bare THIS validator.
        FIELD_METADATA.put("challengeInfoText", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeInfoText() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeInfoText(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 350)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A second BooleanYesNo field, set up the same way as challengeCompletionInd with only the
        // bare THIS validator.
        FIELD_METADATA.put("challengeInfoTextIndicator", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeInfoTextIndicator() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            BooleanYesNo value = ObjectUtils.castTo(BooleanYesNo.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setChallengeInfoTextIndicator(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        // Converted through BooleanYesNo.fromObject, exactly as
                        // challengeCompletionInd is.
                        return BooleanYesNo.fromObject(rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.BOOLEAN_YES_NO)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // The only list-valued field. It is typed Init.Type.OBJECT, validated by an OBJECT
        // delegate under ValidatorContext.T with an ALLOW_EMPTY predicate, and by the ARRAY
        // delegate under ValidatorContext.THIS instead of the OBJECT one the other entries use.
        FIELD_METADATA.put("challengeSelectInfo", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        // getChallengeSelectInfo() creates the list when it is missing, so reading
                        // this field through the retriever makes hasChallengeSelectInfo() true
                        // even when nothing was ever added.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getChallengeSelectInfo() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    // This setter appends one element per call instead of replacing the field. For
                    // example, calls with "a" and then "b" leave a list of size 2, and a second
                    // decode into the same instance would add to what is already there.
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // A cast to Object accepts any non-null raw value, so for a
                            // ChallengeOutcome a null cast result is the only route to FAILURE
                            // here.
                            Object value = ObjectUtils.castTo(Object.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).addChallengeSelectInfo(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // Returns the raw value as an Object, unchanged in type, whether it is a
                    // single item or a whole collection.
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(Object.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.OBJECT)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            // ALLOW_EMPTY is given as a function of the provider rather than a
                            // constant, so it is evaluated against the instance being validated.
                            public Boolean apply(IMetadataProvider iMetadataProvider) {
                                ChallengeOutcome challengeOutcome = (ChallengeOutcome) iMetadataProvider;
                                // For a ChallengeOutcome this yields false, so an empty
                                // challengeSelectInfo is not accepted by this validator.
                                return false;
                            }
                        })
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.ARRAY)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 45 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("expandInfoLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getExpandInfoLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setExpandInfoLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T).addProperty(Property.MAX_LENGTH, 45)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 256 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("expandInfoText", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getExpandInfoText() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setExpandInfoText(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T).addProperty(Property.MAX_LENGTH, 256)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // One of the two ImageSizes fields, and one of the two entries in this map that call
        // enableDcoSync(); psImage is the other. It has no length rules, only the bare THIS
        // validator.
        FIELD_METADATA.put("issuerImage", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        // getIssuerImage() creates an empty ImageSizes when the field is null, so
                        // a read through this retriever sets the field and makes hasIssuerImage()
                        // true.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getIssuerImage() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // Only an existing ImageSizes object is stored; other raw forms give
                            // FAILURE here, since this setter does no conversion.
                            ImageSizes value = ObjectUtils.castTo(ImageSizes.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setIssuerImage(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // The raw value is ignored and an empty ImageSizes is returned, so whatever
                    // data the input holds for this field does not reach the object through this
                    // initializer.
                    public Object apply(Object rawValue) {
                        return new ImageSizes();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.IMAGE_SIZES)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // The validator here is the OBJECT delegate under ValidatorContext.THIS with an
        // ALLOW_EMPTY predicate, and there is no T-context validator, unlike most other entries.
        FIELD_METADATA.put("messageType", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        // Returns the stored value as is; it is C_RES only if initDefaults() ran
                        // or a setter put that value there.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getMessageType() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // The setter takes only a MsgType; conversion from raw input happens
                            // through MsgType.fromObject in the initializer.
                            MsgType value = ObjectUtils.castTo(MsgType.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setMessageType(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        // MsgType.fromObject performs the conversion, and its result is returned
                        // unchanged.
                        return MsgType.fromObject(rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.MSG_TYPE)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.ALLOW_EMPTY, new IFunction<IMetadataProvider, Boolean>() {
                            // Evaluated per instance like the challengeSelectInfo predicate, and
                            // attached to the THIS-context validator of this field.
                            public Boolean apply(IMetadataProvider provider) {
                                ChallengeOutcome challengeOutcome = (ChallengeOutcome) provider;
                                // For a ChallengeOutcome this yields false, so the validator does
                                // not accept an empty messageType.
                                return false;
                            }
                        })
                        .build()));
        // The value is a URL wrapper, so the T-context validator uses the OBJECT delegate with
        // MAX_LENGTH 256 and no MIN_LENGTH, followed by the bare THIS validator.
        FIELD_METADATA.put("oobAppURL", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getOobAppURL() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // Only an existing URL wrapper object passes the cast; this setter
                            // does not wrap strings.
                            URL value = ObjectUtils.castTo(URL.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setOobAppURL(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // Builds a fresh URL wrapper on every call and lets its setRawValue handle the
                    // raw input, mirroring the Base64URL and UUID initializers.
                    public Object apply(Object rawValue) {
                        // URL here is the class in this package, not java.net.URL; the file
                        // imports no java.net type.
                        URL rawURL = new URL();
                        rawURL.setRawValue(rawValue);
                        return rawURL;
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.URL)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 256)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 45 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("oobAppLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getOobAppLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setOobAppLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 45).addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // Same 1 to 45 character limits as the other label fields, through a STRING-delegate T
        // validator, then the bare THIS validator.
        FIELD_METADATA.put("oobContinueLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getOobContinueLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setOobContinueLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T).addProperty(Property.MAX_LENGTH, 45)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // Set up the same way as issuerImage: enableDcoSync(), serialization, field type
        // IMAGE_SIZES and only the bare THIS validator.
        FIELD_METADATA.put("psImage", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        // getPsImage() creates an empty ImageSizes on first access, so this read
                        // alone makes hasPsImage() true.
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getPsImage() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            ImageSizes value = ObjectUtils.castTo(ImageSizes.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setPsImage(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // Ignores rawValue and returns an empty ImageSizes, exactly like the
                    // issuerImage initializer.
                    public Object apply(Object rawValue) {
                        return new ImageSizes();
                    }
                })
                .enableDcoSync()
                .enableSerialization()
                .setFieldType(Init.Type.IMAGE_SIZES)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 45 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("resendInformationLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getResendInformationLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setResendInformationLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 45)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // The value is a UUID wrapper from this package, not java.util.UUID, which is not
        // imported. Only the bare THIS validator is declared, so any format rule lives in the
        // wrapper or delegate.
        FIELD_METADATA.put("sdkTransID", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getSdkTransID() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // Only an existing UUID wrapper object is stored; string input reaches
                            // this field through the initializer.
                            UUID value = ObjectUtils.castTo(UUID.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setSdkTransID(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // Creates a new UUID wrapper for each call and passes the raw value to
                    // setRawValue, so the result is never null even when the raw value is.
                    public Object apply(Object rawValue) {
                        UUID rawUUID = new UUID();
                        rawUUID.setRawValue(rawValue);
                        return rawUUID;
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.UUID)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 45 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("submitAuthenticationLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getSubmitAuthenticationLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setSubmitAuthenticationLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 45)
                        .addProperty(Property.MIN_LENGTH, 1)
                        .build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A TransactionStatus field with only the bare THIS validator, so no emptiness or length
        // property is declared for it here.
        FIELD_METADATA.put("transStatus", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getTransStatus() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            // Needs an existing TransactionStatus; conversion from raw input
                            // happens in the initializer.
                            TransactionStatus value = ObjectUtils.castTo(TransactionStatus.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setTransStatus(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    // TransactionStatus.fromObject does the conversion, and its result is returned
                    // without a null check.
                    public Object apply(Object rawValue) {
                        return TransactionStatus.fromObject(rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.TRANSACTION_STATUS)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // This entry has a single validator: the OBJECT delegate under ValidatorContext.THIS
        // carrying MAX_LENGTH 64, with no STRING-delegate T validator and no MIN_LENGTH, so its
        // length rule goes through a different delegate and context than the other text fields.
        FIELD_METADATA.put("whitelistingInfoText", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getWhitelistingInfoText() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setWhitelistingInfoText(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .addProperty(Property.MAX_LENGTH, 64)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 45 and MIN_LENGTH 1, then the bare THIS
        // validator.
        FIELD_METADATA.put("whyInfoLabel", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getWhyInfoLabel() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setWhyInfoLabel(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T)
                        .addProperty(Property.MAX_LENGTH, 45).addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
        // A STRING-delegate T validator with MAX_LENGTH 256 and MIN_LENGTH 1, then the bare THIS
        // validator; this is the last entry put into the map.
        FIELD_METADATA.put("whyInfoText", (new FieldMetadata<IMetadataProvider>())
                .setValueRetriever(new IFunction<IMetadataProvider, Object>() {
                    public Object apply(IMetadataProvider provider) {
                        return provider instanceof ChallengeOutcome ? ((ChallengeOutcome)provider).getWhyInfoText() : null;
                    }
                })
                .setValueSetter(new IBiFunction<IMetadataProvider, Object, FieldMetadata.SetterResult>() {
                    public FieldMetadata.SetterResult apply(IMetadataProvider provider, Object rawValue) {
                        FieldMetadata.SetterResult setterResult = FieldMetadata.SetterResult.NOT_APPLICABLE;
                        if (provider instanceof ChallengeOutcome) {
                            setterResult = FieldMetadata.SetterResult.FAILURE;
                            String value = ObjectUtils.castTo(String.class, rawValue);
                            if (value != null) {
                                ((ChallengeOutcome)provider).setWhyInfoText(value);
                                setterResult = FieldMetadata.SetterResult.SUCCESS;
                            }
                        }

                        return setterResult;
                    }
                })
                .setValueInitializer(new IFunction<Object, Object>() {
                    public Object apply(Object rawValue) {
                        return ObjectUtils.castTo(String.class, rawValue);
                    }
                })
                .enableSerialization()
                .setFieldType(Init.Type.STRING)
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.STRING)
                        .addContext(FieldMetadata.ValidatorContext.T).addProperty(Property.MAX_LENGTH, 256)
                        .addProperty(Property.MIN_LENGTH, 1).build())
                .addValidator((new FieldMetadata.ValidatorMetadata.Builder())
                        .setDelegate(FieldMetadata.ValidationDelegate.OBJECT)
                        .addContext(FieldMetadata.ValidatorContext.THIS)
                        .build()));
    }

    /**
     * Fills in parent defaults and then the one default of this class, the message type.
     */
    @Override
    public void initDefaults() {
        // Runs first so that the parent defaults are in place and the line below is applied last,
        // whatever the parent sets.
        super.initDefaults();
        // Assigned directly to the field rather than through setMessageType, so
        // ObjectUtils.normalize is not applied to this default.
        this.messageType = MsgType.C_RES;
    }

    /**
     * Builds an instance with the no-argument constructor and lets JsonSerializer fill it from the
     * JSON text; a JsonDecodeException from the decoder passes straight to the caller, and no
     * instance is returned in that case.
     */
    public static ChallengeOutcome fromJson(String jsonString) throws JsonDecodeException {
        ChallengeOutcome instance = new ChallengeOutcome();
        // The instance is filled in place and not replaced, so the reference created above is the
        // one returned.
        JsonSerializer.readJsonIntoInstance(instance, jsonString);
        return instance;
    }

    /**
     * Same pattern as fromJson but for a map that is already parsed; a JsonSerializer is created
     * for each call and the same map is given as both the second and third arguments.
     */
    public static ChallengeOutcome fromMap(Map<String, Object> map) throws JsonDecodeException {
        ChallengeOutcome instance = new ChallengeOutcome();
        (new JsonSerializer()).readMapIntoInstance(instance, map, map);
        // Returns the instance after readMapIntoInstance completes; on a JsonDecodeException the
        // exception propagates and nothing is returned.
        return instance;
    }

    /**
     * Like every setter below, this stores the result of ObjectUtils.normalize rather than the
     * argument itself, and the metadata setters reach the field only through these methods.
     */
    public void setAcsCounterAtoS(String acsCounterAtoS) {
        this.acsCounterAtoS = ObjectUtils.normalize(acsCounterAtoS);
    }

    public void setAcsHTML(Base64URL acsHTML) {
        this.acsHTML = ObjectUtils.normalize(acsHTML);
    }

    public void setAcsUiType(ACSUITemplate acsUiType) {
        this.acsUiType = ObjectUtils.normalize(acsUiType);
    }

    public void setChallengeAddInfo(String challengeAddInfo) {
        this.challengeAddInfo = ObjectUtils.normalize(challengeAddInfo);
    }

    public void setChallengeCompletionInd(BooleanYesNo challengeCompletionInd) {
        this.challengeCompletionInd = ObjectUtils.normalize(challengeCompletionInd);
    }

    public void setChallengeInfoHeader(String challengeInfoHeader) {
        this.challengeInfoHeader = ObjectUtils.normalize(challengeInfoHeader);
    }

    public void setChallengeInfoLabel(String challengeInfoLabel) {
        this.challengeInfoLabel = ObjectUtils.normalize(challengeInfoLabel);
    }

    public void setChallengeInfoText(String challengeInfoText) {
        this.challengeInfoText = ObjectUtils.normalize(challengeInfoText);
    }

    public void setChallengeInfoTextIndicator(BooleanYesNo challengeInfoTextIndicator) {
        this.challengeInfoTextIndicator = ObjectUtils.normalize(challengeInfoTextIndicator);
    }

    /**
     * Lazily creates an empty list on first call, so this getter never returns null and calling it
     * sets the field for hasChallengeSelectInfo().
     */
    public List<Object> getChallengeSelectInfo() {
        if (this.challengeSelectInfo == null) {
            this.challengeSelectInfo = new ArrayList<>();
        }

        // The live list is returned, so changes a caller makes to it change this object's state
        // directly.
        return this.challengeSelectInfo;
    }

    /**
     * Replaces the whole list, unlike the metadata setter, which appends one element per call
     * through addChallengeSelectInfo.
     */
    public void setChallengeSelectInfo(List<Object> challengeSelectInfo) {
        this.challengeSelectInfo = ObjectUtils.normalize(challengeSelectInfo);
    }

    /**
     * Appends one element to the list, creating the list first through the getter when it is null.
     */
    public void addChallengeSelectInfo(Object challengeSelectInfo) {
        // The element, not the list, is passed through ObjectUtils.normalize before it is added.
        this.getChallengeSelectInfo().add(ObjectUtils.normalize(challengeSelectInfo));
    }

    public void setExpandInfoLabel(String expandInfoLabel) {
        this.expandInfoLabel = ObjectUtils.normalize(expandInfoLabel);
    }

    public void setExpandInfoText(String expandInfoText) {
        this.expandInfoText = ObjectUtils.normalize(expandInfoText);
    }

    /**
     * Creates an empty ImageSizes on first call, so this getter never returns null and any call
     * makes hasIssuerImage() true.
     */
    public ImageSizes getIssuerImage() {
        if (this.issuerImage == null) {
            this.issuerImage = new ImageSizes();
        }

        return this.issuerImage;
    }

    /**
     * Replaces the image object; whatever normalize returns for the argument becomes the new
     * value.
     */
    public void setIssuerImage(ImageSizes issuerImage) {
        this.issuerImage = ObjectUtils.normalize(issuerImage);
    }

    /**
     * Overrides the C_RES default that initDefaults() assigns, after passing the argument through
     * normalize.
     */
    public void setMessageType(MsgType messageType) {
        this.messageType = ObjectUtils.normalize(messageType);
    }

    /**
     * Stores the URL wrapper after normalize; getOobAppURL returns it unchanged.
     */
    public void setOobAppURL(URL oobAppURL) {
        this.oobAppURL = ObjectUtils.normalize(oobAppURL);
    }

    public void setOobAppLabel(String oobAppLabel) {
        this.oobAppLabel = ObjectUtils.normalize(oobAppLabel);
    }

    public void setOobContinueLabel(String oobContinueLabel) {
        this.oobContinueLabel = ObjectUtils.normalize(oobContinueLabel);
    }

    /**
     * Same lazy creation as getIssuerImage: an empty ImageSizes is made on first call and kept.
     */
    public ImageSizes getPsImage() {
        if (this.psImage == null) {
            this.psImage = new ImageSizes();
        }

        return this.psImage;
    }

    /**
     * Replaces the image object after normalize, independently of issuerImage.
     */
    public void setPsImage(ImageSizes psImage) {
        this.psImage = ObjectUtils.normalize(psImage);
    }

    public void setResendInformationLabel(String resendInformationLabel) {
        this.resendInformationLabel = ObjectUtils.normalize(resendInformationLabel);
    }

    /**
     * Stores the UUID wrapper after normalize; no format check runs here, only in the declared
     * validator.
     */
    public void setSdkTransID(UUID sdkTransID) {
        this.sdkTransID = ObjectUtils.normalize(sdkTransID);
    }

    public void setSubmitAuthenticationLabel(String submitAuthenticationLabel) {
        this.submitAuthenticationLabel = ObjectUtils.normalize(submitAuthenticationLabel);
    }

    /**
     * Stores the status after normalize; the metadata setter calls this once its cast succeeds.
     */
    public void setTransStatus(TransactionStatus transStatus) {
        this.transStatus = ObjectUtils.normalize(transStatus);
    }

    public void setWhitelistingInfoText(String whitelistingInfoText) {
        this.whitelistingInfoText = ObjectUtils.normalize(whitelistingInfoText);
    }

    public void setWhyInfoLabel(String whyInfoLabel) {
        this.whyInfoLabel = ObjectUtils.normalize(whyInfoLabel);
    }

    public void setWhyInfoText(String whyInfoText) {
        this.whyInfoText = ObjectUtils.normalize(whyInfoText);
    }

    /**
     * Plain getters like this one return the field as stored, null included; only the three list
     * and image getters create a value on read.
     */
    public String getAcsCounterAtoS() {
        return this.acsCounterAtoS;
    }

    public Base64URL getAcsHTML() {
        return this.acsHTML;
    }

    public ACSUITemplate getAcsUiType() {
        return this.acsUiType;
    }

    public String getChallengeAddInfo() {
        return this.challengeAddInfo;
    }

    public BooleanYesNo getChallengeCompletionInd() {
        return this.challengeCompletionInd;
    }

    public String getChallengeInfoHeader() {
        return this.challengeInfoHeader;
    }

    public String getChallengeInfoLabel() {
        return this.challengeInfoLabel;
    }

    public String getChallengeInfoText() {
        return this.challengeInfoText;
    }

    public BooleanYesNo getChallengeInfoTextIndicator() {
        return this.challengeInfoTextIndicator;
    }

    public String getExpandInfoLabel() {
        return this.expandInfoLabel;
    }

    public String getExpandInfoText() {
        return this.expandInfoText;
    }

    /**
     * Returns the one shared static map, so every ChallengeOutcome instance reports the same
     * metadata, inherited entries included.
     */
    @Override
    public Map<String, FieldMetadata<IMetadataProvider>> getFieldMetadata() {
        return FIELD_METADATA;
    }

    /**
     * May be null before initDefaults() runs; afterwards it is C_RES until changed.
     */
    public MsgType getMessageType() {
        return this.messageType;
    }

    public String getOobAppLabel() {
        return this.oobAppLabel;
    }

    public URL getOobAppURL() {
        return this.oobAppURL;
    }

    public String getOobContinueLabel() {
        return this.oobContinueLabel;
    }

    public String getResendInformationLabel() {
        return this.resendInformationLabel;
    }

    public UUID getSdkTransID() {
        return this.sdkTransID;
    }

    public String getSubmitAuthenticationLabel() {
        return this.submitAuthenticationLabel;
    }

    public TransactionStatus getTransStatus() {
        return this.transStatus;
    }

    public String getWhitelistingInfoText() {
        return this.whitelistingInfoText;
    }

    public String getWhyInfoLabel() {
        return this.whyInfoLabel;
    }

    public String getWhyInfoText() {
        return this.whyInfoText;
    }

    /**
     * The has methods test only for null; an empty string or an empty list still counts as
     * present.
     */
    public boolean hasAcsCounterAtoS() {
        return this.acsCounterAtoS != null;
    }

    public boolean hasAcsHTML() {
        return this.acsHTML != null;
    }

    public boolean hasAcsUiType() {
        return this.acsUiType != null;
    }

    public boolean hasChallengeAddInfo() {
        return this.challengeAddInfo != null;
    }

    public boolean hasChallengeCompletionInd() {
        return this.challengeCompletionInd != null;
    }

    public boolean hasChallengeInfoHeader() {
        return this.challengeInfoHeader != null;
    }

    public boolean hasChallengeInfoLabel() {
        return this.challengeInfoLabel != null;
    }

    public boolean hasChallengeInfoText() {
        return this.challengeInfoText != null;
    }

    public boolean hasChallengeInfoTextIndicator() {
        return this.challengeInfoTextIndicator != null;
    }

    /**
     * Becomes true after any call to getChallengeSelectInfo(), including the one made by the
     * metadata retriever, even if the list stays empty.
     */
    public boolean hasChallengeSelectInfo() {
        return this.challengeSelectInfo != null;
    }

    public boolean hasExpandInfoLabel() {
        return this.expandInfoLabel != null;
    }

    public boolean hasExpandInfoText() {
        return this.expandInfoText != null;
    }

    /**
     * Becomes true after any call to getIssuerImage(), because that getter creates the object when
     * it is missing.
     */
    public boolean hasIssuerImage() {
        return this.issuerImage != null;
    }

    /**
     * True once initDefaults() has run, since that assigns C_RES.
     */
    public boolean hasMessageType() {
        return this.messageType != null;
    }

    public boolean hasOobAppLabel() {
        return this.oobAppLabel != null;
    }

    public boolean hasOobAppURL() {
        return this.oobAppURL != null;
    }

    public boolean hasOobContinueLabel() {
        return this.oobContinueLabel != null;
    }

    /**
     * Becomes true after any call to getPsImage(), because that getter creates the object when it
     * is missing.
     */
    public boolean hasPsImage() {
        return this.psImage != null;
    }

    public boolean hasResendInformationLabel() {
        return this.resendInformationLabel != null;
    }

    /**
     * Reports only whether a UUID wrapper is held, not whether its content is set or valid.
     */
    public boolean hasSdkTransID() {
        return this.sdkTransID != null;
    }

    public boolean hasSubmitAuthenticationLabel() {
        return this.submitAuthenticationLabel != null;
    }

    public boolean hasTransStatus() {
        return this.transStatus != null;
    }

    public boolean hasWhitelistingInfoText() {
        return this.whitelistingInfoText != null;
    }

    public boolean hasWhyInfoLabel() {
        return this.whyInfoLabel != null;
    }

    /**
     * Like the other checks, this tests the field directly and never triggers lazy creation.
     */
    public boolean hasWhyInfoText() {
        return this.whyInfoText != null;
    }
}
