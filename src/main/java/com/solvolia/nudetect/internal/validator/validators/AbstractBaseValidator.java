/*
 * Base for validators that check a value against a map of Property arguments. Subclasses supply
 * the allowed argument keys through getAllowedProperties and implement validate. The helpers here
 * reject unknown argument keys and cut an argument map down to the allowed keys. The field name
 * given at construction is kept as a parent name that subclasses use when naming failures.
 */
package com.solvolia.nudetect.internal.validator.validators;

import com.solvolia.nudetect.internal.validator.ValidationResult;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractBaseValidator {

    private final String mParentFieldName;
    private final boolean mValidateArguments;

    protected AbstractBaseValidator(String fieldName) {
        this(fieldName, true);
    }

    protected AbstractBaseValidator(String fieldName, boolean validateArguments) {
        mParentFieldName = fieldName;
        mValidateArguments = validateArguments;
    }

    protected ValidationResult validateArguments(String fieldName, Map<Property, Object> arguments) {
        // When argument checking is turned off in the constructor, an empty, successful result is
        // returned without calling getAllowedProperties.
        if (mValidateArguments) {
            return validateArguments(fieldName, arguments, getAllowedProperties());
        }

        return new ValidationResult();
    }

    public static ValidationResult validateArguments(String fieldName, Map<Property, Object> arguments, Property[] allowedProperties) {
        ValidationResult validationResult = new ValidationResult();

        if (allowedProperties != null && arguments != null) {
            List<Property> allowedPropertiesList = Arrays.asList(allowedProperties);
            Set<Property> argumentKeys = arguments.keySet();

            for (Property property : argumentKeys) {
                if (!allowedPropertiesList.contains(property)) {
                    // Each key outside the allowed list adds its own failure naming that key
                    // together with ARGUMENT_KEY. Example: with two allowed keys and an argument
                    // map that holds one of them plus one other key, there is a single failure
                    // listing that other key and ARGUMENT_KEY. A null array or map gives no
                    // failures.
                    validationResult.fail(fieldName, property, Property.ARGUMENT_KEY);
                }
            }
        }

        return validationResult;
    }

    public static Map<Property, Object> sliceArguments(Map<Property, Object> arguments, Property[] allowedProperties) {
        Map<Property, Object> validatorArguments = new HashMap<>();

        if (allowedProperties != null && arguments != null) {
            for (Property property : allowedProperties) {
                // containsKey is used so that a key mapped to null is still copied. Keys that are
                // not allowed are dropped, and null inputs yield an empty new map.
                if (arguments.containsKey(property)) {
                    validatorArguments.put(property, arguments.get(property));
                }
            }
        }

        return validatorArguments;
    }

    protected abstract Property[] getAllowedProperties();

    protected String getParentFieldName() {
        return mParentFieldName;
    }

    public abstract ValidationResult validate(Map<Property, Object> arguments, String fieldName, Object value);
}
