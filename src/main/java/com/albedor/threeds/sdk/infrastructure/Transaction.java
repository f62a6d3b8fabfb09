/*
 * Builds a new object of a class resolved at runtime and exposes this through the shared get
 * instance and the setAcsTransactionID interface. The zero-argument constructor is looked up once
 * and stored in restrictedParameters.mastercardSchemeConfiguration under a fixed key. Later calls
 * reuse that stored constructor.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;

class Transaction implements setAcsTransactionID {
    public static final Transaction get = new Transaction();

    public Transaction() {
    }

    // Creates a new instance through reflection; the resolved constructor is cached.
    @Override
    public Object ThreeDS2Service() {
        try {
            try {
                // The same integer key is used for the read here and the store below, so only the
                // first call pays for class resolution.
                Object constructor = restrictedParameters.mastercardSchemeConfiguration.get(-2030625955);
                if (constructor == null) {
                    // These three values are derived from platform calls on constant inputs. They
                    // are passed to restrictedParameters.ThreeDS2ServiceInstance, whose result is
                    // cast to Class, so changing any of them changes the class that gets built.
                    int size = 70 - View.MeasureSpec.getSize(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class<?> targetClass = (Class<?>) restrictedParameters.ThreeDS2ServiceInstance(size,
                            (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 7599,
                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1));
                    constructor = targetClass.getDeclaredConstructor();
                    restrictedParameters.mastercardSchemeConfiguration.put(-2030625955, constructor);
                }
                return ((Constructor<?>) constructor).newInstance();
            } catch (Throwable throwable) {
                // Any throwable with a cause is replaced by that cause. A constructor failure that
                // newInstance reports wrapped therefore surfaces as the constructor's own
                // exception.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this throw
            // statement compile while checked exceptions still propagate.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged whether it
        // is checked or not.
        throw (T) thrown;
    }
}
