package com.solvolia.nudetect.internal;

import java.util.Collection;

/**
 * This is basically a mirror of android.text.TextUtils. 
 * 
 */
public class TextUtils {
    
    /**
     * Only static helpers, so the class cannot be instantiated.
     */
    private TextUtils() {
        
    }

    /**
     * @param value value to convert to string.  Can be anything or null.
     * @return null if the value is null.  the value cast to a CharSequence if it is a CharSequence.
     * Otherwise it returns value.toString();
     */
    public static CharSequence stringifyToCharSequence(final Object value) {
        return value == null ? null : value instanceof CharSequence ? (CharSequence) value : value.toString();
    }

    /**
     * @param input a possibly non-string CharSequence
     * @return input if it is a String or null if the input is null.  Otherwise a string with the contents of the input char sequence.
     */
    public static String copy(final CharSequence input) {
        // A String is returned unchanged. Any other CharSequence is copied char by char, so later
        // changes to it do not show in the result.
        if (input == null || input instanceof String) {
            return (String) input;
        } else {
            final int length = input.length();
            final StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < length; ++i) {
                sb.append(input.charAt(i));
            }
            return sb.toString();
        }
    }

    /**
     * @param value object to convert
     * @return if value is null, return null, otherwise the toString() of its CharSequence form.
     */
    public static String stringify(Object value) {
        final CharSequence charSequence = stringifyToCharSequence(value);
        return charSequence == null ? null : charSequence.toString();
    }

    /**
     * 
     * @param joiner the separator between items
     * @param items to concatenate; null items are skipped
     * @return concatenated values.
     */
    public static String concat(String joiner, final String... items) {
        final StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                // The joiner goes only between appended items. An empty first item adds nothing,
                // so concat(",", "", "b") gives "b", while concat(",", "a", "", "b") gives "a,,b".
                if (sb.length() != 0) {
                    sb.append(joiner);
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * 
     * @param joiner the separator between items
     * @param items to concatenate
     * @return concatenated values.
     */
    public static String concat(final String joiner, final Collection<String> items) {
        // A null collection throws NullPointerException here.
        return concat(joiner, items.toArray(new String[items.size()]));
    }
    
    /**
     * @param cs possibly null CharSequence
     * @return true if the CharSequence is null or has zero length
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
    
    /**
     * @param left charSequence
     * @param right charSequence
     * @return true if the two charSequences are equal (or both null). 
     */
    public static boolean isEqual(final CharSequence left, final CharSequence right) {
        boolean matching=false;
        final boolean lnull = left == null;
        final boolean rnull = right == null;
        if (lnull != rnull) {
            matching = false;
        } else if (left == null) {
            matching = true;
        } else if (left instanceof String && right instanceof String) {
            matching = left.equals(right);
        } else if (left.length() != right.length()) {
            matching = false;
        } else {
            matching = true;
            for (int i = left.length() - 1; i >= 0; --i) {
                if (left.charAt(i) != right.charAt(i)) {
                    matching = false;
                    break;
                }
            }
        }
        return matching;
    }
}
