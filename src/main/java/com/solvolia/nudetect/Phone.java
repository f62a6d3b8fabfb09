/*
 * Wraps a phone number whose raw value is either a string or a map with "cc" and "subscriber"
 * entries. Each call to setRawValue runs validate at once, and on success stores the parsed {cc,
 * subscriber} map of digit strings as the value; otherwise the value is null. Numbers without a
 * leading "+" are parsed against mDefaultRegion, which has to be set before the raw value to
 * affect parsing. getPhoneNumber turns the stored map back into a PhoneNumber for formatting, and
 * serialization emits the parsed map or, failing that, the raw value.
 */
package com.solvolia.nudetect;

import com.solvolia.nudetect.internal.AbstractCustomConvertible;
import com.solvolia.nudetect.internal.TextUtils;
import com.solvolia.nudetect.internal.validator.ValidationResult;
import com.solvolia.nudetect.internal.validator.library.Property;

import java.util.HashMap;
import java.util.Map;

import shadow.com.nds.threeds.com.google.i18n.phonenumbers.NumberParseException;
import shadow.com.nds.threeds.com.google.i18n.phonenumbers.PhoneNumberUtil;
import shadow.com.nds.threeds.com.google.i18n.phonenumbers.Phonenumber;

public final class Phone extends AbstractCustomConvertible<Map<String, String>>
{

	/**
	 * The region that numbers without their own country code are parsed against. It starts as "US"
	 * and changes only through the two region setters.
	 */
	private String mDefaultRegion = "US";
	/**
	 * Read only by setDefaultRegionFromCountryCode when it is given null; it normalizes to 1,
	 * which resolves to "US".
	 */
	private String mDefaultCountryCode = "+1";
	
	public Phone()
	{
		
	}
	
	/**
	 * Field initializers have already run here, so the number is parsed against "US".
	 */
	public Phone(String aRawPhoneNumber)
	{
		setRawValue(aRawPhoneNumber);
	}
	
	public Phone(String aRawPhoneNumber, String aRegion, String aCountryCode)
	{
		// The region must be set before the raw value, because setRawValue parses against
		// mDefaultRegion straight away. A given region wins over the country code's region.
		setDefaultRegionFromCountryCode(aCountryCode);
		if (aRegion != null)
		{
			setDefaultRegion(aRegion);
		}
		setRawValue(aRawPhoneNumber);
	}
	
	/**
	 * Builds the {cc, subscriber} map from the raw value, which is a map or anything else
	 * stringified. Every path that ends without a possible number records a FORMAT failure under
	 * aField.
	 */
	@Override
	public ValidationResult.Filter<Map<String, String>> validate(String aField, Map<Property, Object> aMap) 
	{
		ValidationResult.Filter<Map<String, String>> filt = new ValidationResult.Filter<Map<String,String>>();
		Phonenumber.PhoneNumber number = null;
		Object val = getRawValue();
		PhoneNumberUtil util = PhoneNumberUtil.getInstance();
		if (val instanceof Map)
		{
			// A failed map conversion is copied into this result, and number stays null, so the
			// FORMAT failure further down is recorded as well.
			ValidationResult.Filter<Phonenumber.PhoneNumber> numberFilter = mapToPhoneNumber(aField, (Map)val);
			filt.failIf(numberFilter, aMap);
			if (numberFilter.isSuccess())
			{
				number = numberFilter.getFilteredValue();
			}
		}
		else
		{
			String str = TextUtils.stringify(val); 
			if (TextUtils.isEmpty(str))
			{
				// Number stays null here, so empty input carries both an ALLOW_EMPTY and a FORMAT
				// failure.
				filt.fail(aField, aMap, Property.ALLOW_EMPTY);
			}
			else
			{
				try 
				{
					// A number with a leading "+" keeps its own country code; any other is read
					// against mDefaultRegion. For example, "(650) 555-0100" with "US" gives cc "1"
					// and subscriber "6505550100".
					number = util.parse(str, mDefaultRegion);
				} 
				catch (NumberParseException e) {
					filt.fail(aField, aMap, Property.FORMAT);
				}
				
			}
		}
		
		if (number != null)
		{
			// isPossibleNumber is a length check for the country code, weaker than full validity;
			// it is the only gate before the map is stored.
			if (util.isPossibleNumber(number))
			{
				Map<String, String> retMap = new HashMap<String, String>();
				// Both parts are stored as digit strings, for example "1" and "6505550100", which
				// is the shape mapToPhoneNumber reads back.
				retMap.put("cc", String.valueOf(number.getCountryCode()));
				retMap.put("subscriber", String.valueOf(number.getNationalNumber()));
				filt.setFilteredValue(retMap);
			}
			else
			{
				filt.fail(aField, aMap, Property.FORMAT);
			}	
		}
		else
		{
			filt.fail(aField, aMap, Property.FORMAT);
		}
		
		return filt;
	}

	public void setPhoneNumber(String aPhoneNumber)
	{
		setRawValue(aPhoneNumber);
	}
	
	public String getPhoneNumber()
	{
		return getPhoneNumber(null);
	}
	
	/**
	 * Formats the parsed value, not the raw one: with no valid value stored, mapToPhoneNumber
	 * fails and null is returned. A null format means INTERNATIONAL.
	 */
	public String getPhoneNumber(PhoneNumberUtil.PhoneNumberFormat aFormat)
	{
		
		PhoneNumberUtil.PhoneNumberFormat fmt;
		String num = null;
		if (aFormat == null)
		{
			fmt = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
		}
		else
		{
			fmt = aFormat;
		}
		
		PhoneNumberUtil util = PhoneNumberUtil.getInstance();
		ValidationResult.Filter<Phonenumber.PhoneNumber> filt = mapToPhoneNumber(null, getValue());
		
		if (filt.isSuccess())
		{
			num = util.format(filt.getFilteredValue(), fmt);
		}
		
		return num;
	}
	
	/**
	 * Keeps the value in step with the raw value. Validation runs with no field name and an empty
	 * property map, and only the success flag is used, so failure details are dropped.
	 */
	public void setRawValue(Object aRawValue) 
	{
		super.setRawValue(aRawValue);
		ValidationResult.Filter<Map<String, String>> filt = validate(null, new HashMap<Property, Object>());
		setValue(filt.isSuccess() ? filt.getFilteredValue() : null);	
	}
	
	/**
	 * Both keys must be present with non-null values. Each value is cut down to its digits before
	 * parsing, so {"cc": "+44", "subscriber": "20 7946 0000"} gives country code 44 and national
	 * number 2079460000.
	 */
	private ValidationResult.Filter<Phonenumber.PhoneNumber> mapToPhoneNumber(String aField, Map aMap)
	{
		ValidationResult.Filter<Phonenumber.PhoneNumber> filt = new ValidationResult.Filter<Phonenumber.PhoneNumber>();
		if (aMap != null && aMap.containsKey("cc") && aMap.containsKey("subscriber"))
		{
			String cc = TextUtils.stringify(aMap.get("cc"));
			String num = TextUtils.stringify(aMap.get("subscriber"));
			if (cc != null && num != null)
			{
				try
				{
					filt.setFilteredValue( 
						new Phonenumber.PhoneNumber().setCountryCode(Integer.parseInt(normalizePhoneNumber(cc)))
					    .setNationalNumber(Long.parseLong(normalizePhoneNumber(num))));
				}
				catch (NumberFormatException aE)
				{
					// Raised when a part has no digits, since parsing "" fails, or when the digits
					// overflow int or long.
					filt.fail(aField, Property.FORMAT);
				}
			}
			else
			{
				filt.fail(aField, Property.FORMAT);
			}
		}
		else
		{
			filt.fail(aField, Property.FORMAT);
		}
		
		return filt;
	}
	
	private String normalizePhoneNumber(String aNumber)
	{
		// Returns null for null input, so the caller's parseInt call is what fails on it.
		if (aNumber == null)
		{
			return null;
		}
		return PhoneNumberUtil.normalizeDigitsOnly(aNumber);
	}

	/**
	 * An invalid number is still serialized as the raw input it came from, not dropped.
	 */
	@Override
	public Object getValueForSerialization() 
	{
		Object val = getValue();
		return val != null? val : getRawValue();
	}
	
	/**
	 * Null falls back to "+1", which gives "US". "+44" normalizes to 44 and resolves to "GB". A
	 * code with no digits throws NumberFormatException to the caller, including from the
	 * three-argument constructor.
	 */
	public void setDefaultRegionFromCountryCode(String aCountryCode)
	{
		PhoneNumberUtil util = PhoneNumberUtil.getInstance();
		mDefaultRegion = util.getRegionCodeForCountryCode(
				Integer.parseInt(normalizePhoneNumber(aCountryCode == null ? mDefaultCountryCode : aCountryCode)));
	}
	
	/**
	 * Stored as given with no check; it only affects numbers parsed after this call.
	 */
	public void setDefaultRegion(String aRegion)
	{
		mDefaultRegion = aRegion;
	}

}
