/*
 * Validates a field whose value must be a Map. It checks the arguments, runs the inherited
 * container check, reports a FORMAT failure for a non-null value that is not a map, strips null
 * entries from the map and validates each remaining value through the inherited element
 * validation. All failures are merged into one result.
 */
package com.solvolia.nudetect.internal.validator.validators.containers;

import com.solvolia.nudetect.internal.IMetadataProvider;
import com.solvolia.nudetect.internal.TextUtils;
import com.solvolia.nudetect.internal.validator.ValidationResult;
import com.solvolia.nudetect.internal.validator.Validator;
import com.solvolia.nudetect.internal.validator.library.FieldMetadata;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.Map;

public class MapValidator extends AbstractBaseContainerValidator {

    public MapValidator(String fieldName, FieldMetadata<IMetadataProvider> fieldMetadata, Validator validator) {
        super(fieldName, fieldMetadata, validator, true);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ValidationResult validate(Map<Property, Object> arguments, String fieldName, Object value) {
        ValidationResult validationResult = new ValidationResult();

        validationResult.failIf(validateArguments(fieldName, arguments));

        // initial check
        validationResult.failIf(super.validate(arguments, fieldName, value));

        if (!(value instanceof Map)) {
            // A null value is not a format error here; only the failures collected so far are
            // returned.
            if (value != null) {
                validationResult.fail(
                        TextUtils.concat(".", getParentFieldName(), fieldName),
                        arguments,
                        Property.FORMAT);
            }
            return validationResult;
        }

        Map instanceMap = (Map) value;

        // Remove null values
        restart:
        while (true) {
            // Continuing a standard map's key-set iteration after removing an entry is not
            // allowed, so after each removal the scan starts over. Example: a map with one
            // non-null value and two null values takes three passes: one removal in each of the
            // first two passes, then a pass with no removal that breaks. The caller's map is
            // changed in place.
            for (Object key : instanceMap.keySet()) {
                if (instanceMap.get(key) == null) {
                    instanceMap.remove(key);
                    continue restart;
                }
            }
            break;
        }

        // Validate elements
        for (Object element : instanceMap.values()) {
            validationResult.failIf(validateElement(element));
        }

        return validationResult;
    }
}
