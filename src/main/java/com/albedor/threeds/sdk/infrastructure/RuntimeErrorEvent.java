/*
 * Decides, for each error key in a map, which protocol error event applies and reports that event
 * to a listener. A static dispatcher, get(array, n, n2, n3), picks one of three private routines
 * from its integer arguments. createInstance builds an instance from a Context and two helpers,
 * iterate walks a key-to-source map, and resolve decides the event for one key. The public entry
 * points first fill handledKeys from configuration, then pass maps from the ProgressView through
 * iterate, which calls resolve for each key. The static counters state and pending are shared by
 * every instance and every thread.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.content.Context;

import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RuntimeErrorEvent
{
    // Counters updated throughout the class; their parity decides some branches.
    private static int state;
    private static int pending;
    /**
     * Keys whose event resolve forces to ProtocolErrorEvent.initialize(); the set starts empty and
     * is replaced as a whole on each ThreeDS2ServiceInstance call.
     */
    private Set<String> handledKeys;
    /**
     * Supplies the maps that iterate walks, one built per locale or per provider and string.
     */
    private final ProgressView view;
    private final setHorizontalFadingEdgeEnabled factory;
    /**
     * Receives every key's event and also supplies the showProgress that get() returns.
     */
    private final showProgress.initialize listener;
    
    // Routes to one of the private implementations depending on the key arguments.
    public static Object get(final Object[] array, int n, int n2, int n3) {
        int n4 = ~n3;
        int n5 = ~n2;
        // Worked bit by bit, this expression reduces to n + n2, and every n3 term cancels, so the
        // last argument never affects the choice: 284694505 + -284694504 = 1 selects iterate,
        // 1130234030 + -1130234030 = 0 falls to resolve, and -2057069546 + 2057069548 = 2 selects
        // createInstance.
        int n6 = n * 758 + n2 * -756 + (n | n4) * -757 + ~(n5 | n | n3) * 1514
                + (~(n | n2 | n3) | (~(n4 | n5) | ~(~n | n5))) * 757;
        switch (n6) {
            case 1: {
                return iterate(array);
            }
            case 2: {
                return createInstance(array);
            }
            default: {
                return resolve(array);
            }
        }
    }
    
    RuntimeErrorEvent(final ProgressView view, final setHorizontalFadingEdgeEnabled factory, final showProgress.initialize listener) {
        this.handledKeys = new HashSet<String>();
        this.view = view;
        this.factory = factory;
        this.listener = listener;
    }
    
    /**
     * Expects array to hold a Context, a setRecyclerListener and a setCacheColorHint in that
     * order; builds the view through ProgressView's own dispatcher, a fresh
     * setHorizontalFadingEdgeEnabled and the listener from showProgress.getWarnings, then returns
     * the new instance.
     */
    private static Object createInstance(final Object[] array) {
        final Object[] args = new Object[] { (Context)array[0], (setRecyclerListener)array[1], (setCacheColorHint)array[2] };
        final int n = 2 % 2;
        final ProgressView progressView = (ProgressView)ProgressView.get(args, -723219370, 723219373, (int)System.currentTimeMillis());
        final setHorizontalFadingEdgeEnabled errorFactory = new setHorizontalFadingEdgeEnabled();
        final showProgress.initialize provider = (showProgress.initialize)showProgress.getWarnings(new Object[0], -1756793767, 1756793767, (int)System.currentTimeMillis());
        final RuntimeErrorEvent runtimeErrorEvent = new RuntimeErrorEvent(progressView, errorFactory, provider);
        final int p = RuntimeErrorEvent.pending;
        final int n1 = ((p | 0x34) << 1) - (p ^ 0x34);
        final int n2 = ~n1 + (n1 << 1);
        RuntimeErrorEvent.state = n2 % 128;
        if (n2 % 2 == 0) {
            final int n3 = 46 / 0;
        }
        return runtimeErrorEvent;
    }
    
    /**
     * handledKeys is replaced before the walk so that resolve sees the keys derived from these
     * configParameters; the map for the given locale is then passed to iterate through selector 1.
     */
    public void ThreeDS2ServiceInstance(final ConfigParameters configParameters, final Locale locale) {
        final int n = 2 % 2;
        final int s = RuntimeErrorEvent.state;
        final int n1 = s & 0x1b;
        final int n2 = (s | 0x1b) & ~n1;
        final int n3 = n1 << 1;
        final int n4 = (n2 & n3) + (n2 | n3);
        RuntimeErrorEvent.pending = n4 % 128;
        if (n4 % 2 == 0) {
            this.handledKeys = this.factory.ThreeDS2Service(configParameters);
            get(new Object[] { this, this.view.ThreeDS2Service(locale) }, 284694505, -284694504, System.identityHashCode(this));
            return;
        }
        this.handledKeys = this.factory.ThreeDS2Service(configParameters);
        get(new Object[] { this, this.view.ThreeDS2Service(locale) }, 284694505, -284694504, System.identityHashCode(this));
        throw null;
    }
    
    /**
     * Walks the map that the view builds from provider and s, reusing whatever handledKeys the
     * last ThreeDS2ServiceInstance call left, or an empty set if there was none.
     */
    public void initialize(final setCacheColorHint.ThreeDS2Service provider, final String s) {
        final int n = 2 % 2;
        final int n1 = RuntimeErrorEvent.state + 11;
        RuntimeErrorEvent.pending = n1 % 128;
        final int n2 = n1 % 2;
        get(new Object[] { this, this.view.ThreeDS2Service(provider, s) }, 284694505, -284694504, System.identityHashCode(this));
        final int p = RuntimeErrorEvent.pending;
        final int n3 = p & 0x5f;
        final int n4 = (p ^ 0x5f | n3) << 1;
        final int n5 = -((p | 0x5f) & ~n3);
        final int n6 = ((n4 | n5) << 1) - (n5 ^ n4);
        RuntimeErrorEvent.state = n6 % 128;
        if (n6 % 2 == 0) {
            final int n7 = 3 / 0;
        }
    }
    
    /**
     * Hands back the showProgress produced by listener.getWarnings().
     */
    public showProgress get() {
        final int n = 2 % 2;
        final int p = RuntimeErrorEvent.pending;
        final int n1 = (p ^ 0x1f | p & 0x1f) << 1;
        final int n2 = -(~p & 0x1f | p & ~0x1f);
        final int n3 = (n1 ^ n2) + ((n2 & n1) << 1);
        RuntimeErrorEvent.state = n3 % 128;
        final int n4 = n3 % 2;
        final showProgress result = this.listener.getWarnings();
        final int s = RuntimeErrorEvent.state;
        final int n5 = s & 0x3f;
        final int n6 = -(-(s ^ 0x3f | n5));
        final int n7 = ((n5 | n6) << 1) - (n6 ^ n5);
        RuntimeErrorEvent.pending = n7 % 128;
        if (n7 % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return result;
    }
    
    /**
     * Expects array[0] to be the instance and array[1] a map whose keys are setCornerRadius; each
     * key is resolved and reported, and the only return value is null.
     */
    private static Object iterate(final Object[] array) {
        final RuntimeErrorEvent runtimeErrorEvent = (RuntimeErrorEvent)array[0];
        final Map map = (Map)array[1];
        final int n = 2 % 2;
        final int s = RuntimeErrorEvent.state;
        final int n1 = (s & ~0x1f | ~s & 0x1f) + ((s & 0x1f) << 1);
        RuntimeErrorEvent.pending = n1 % 128;
        final int n2 = n1 % 2;
        // An empty map causes no listener calls, and a key of any other type fails the cast below
        // with ClassCastException.
        final Iterator iterator = map.keySet().iterator();
        final int s1 = RuntimeErrorEvent.state;
        final int n3 = (s1 ^ 0xe) + ((s1 & 0xe) << 1);
        final int n4 = ~n3 + (n3 << 1);
        RuntimeErrorEvent.pending = n4 % 128;
        final int n5 = n4 % 2;
        while (iterator.hasNext()) {
            final int p = RuntimeErrorEvent.pending;
            final int n6 = (p & ~0x5f | ~p & 0x5f) + ((p & 0x5f) << 1);
            RuntimeErrorEvent.state = n6 % 128;
            final int n7 = n6 % 2;
            final setCornerRadius errorKey = (setCornerRadius)iterator.next();
            // The selector 1130234030 + -1130234030 = 0 routes this key to resolve.
            final ProtocolErrorEvent protocolErrorEvent = (ProtocolErrorEvent)get(new Object[] { runtimeErrorEvent, errorKey, map }, 1130234030, -1130234030, System.identityHashCode(runtimeErrorEvent));
            // The result of createTransaction() decides which listener method receives
            // errorKey.getWarnings() and the event.
            if (protocolErrorEvent.createTransaction()) {
                final int p1 = RuntimeErrorEvent.pending;
                final int n8 = p1 & 0x37;
                final int n9 = (p1 | 0x37) & ~n8;
                final int n10 = -(-(n8 << 1));
                final int n11 = ((n9 | n10) << 1) - (n9 ^ n10);
                RuntimeErrorEvent.state = n11 % 128;
                if (n11 % 2 == 0) {
                    runtimeErrorEvent.listener.getWarnings(errorKey.getWarnings(), protocolErrorEvent);
                    ((Object)null).hashCode();
                    throw null;
                }
                runtimeErrorEvent.listener.getWarnings(errorKey.getWarnings(), protocolErrorEvent);
                final int n12 = -2 - ~(RuntimeErrorEvent.pending + 20);
                RuntimeErrorEvent.state = n12 % 128;
                final int n13 = n12 % 2;
            }
            else {
                // Events whose createTransaction() is false are reported through
                // listener.ThreeDS2Service instead.
                runtimeErrorEvent.listener.ThreeDS2Service(errorKey.getWarnings(), protocolErrorEvent);
                final int s2 = RuntimeErrorEvent.state;
                final int n8 = s2 ^ 0x13;
                final int n9 = (s2 & 0x13 | n8) << 1;
                final int n10 = -n8;
                final int n11 = ((n9 | n10) << 1) - (n9 ^ n10);
                RuntimeErrorEvent.pending = n11 % 128;
                final int n12 = n11 % 2;
            }
            final int s3 = RuntimeErrorEvent.state;
            final int n14 = s3 & 0x55;
            final int n15 = (s3 | 0x55) & ~n14;
            final int n16 = n14 << 1;
            final int n17 = ((n15 | n16) << 1) - (n15 ^ n16);
            RuntimeErrorEvent.pending = n17 % 128;
            final int n18 = n17 % 2;
        }
        final int p2 = RuntimeErrorEvent.pending;
        final int n19 = (p2 & 9) + (p2 | 9);
        RuntimeErrorEvent.state = n19 % 128;
        final int n20 = n19 % 2;
        return null;
    }
    
    /**
     * Decides the event for one key in a fixed order: first membership in handledKeys, then a
     * missing or null source, then the source's own result.
     */
    private static Object resolve(final Object[] array) {
        final RuntimeErrorEvent runtimeErrorEvent = (RuntimeErrorEvent)array[0];
        final setCornerRadius errorKey = (setCornerRadius)array[1];
        final Map map = (Map)array[2];
        final int n = 2 % 2;
        final int s = RuntimeErrorEvent.state;
        final int n1 = s | 0x2b;
        final int n2 = (n1 << 1) - ~-(~(s & 0x2b) & n1) - 1;
        RuntimeErrorEvent.pending = n2 % 128;
        final int n3 = n2 % 2;
        ProtocolErrorEvent protocolErrorEvent;
        int n4;
        int n5;
        try {
            // handledKeys is checked first, so a listed key yields ProtocolErrorEvent.initialize()
            // even when the map holds a source for it.
            if (runtimeErrorEvent.handledKeys.contains(errorKey.getWarnings())) {
                final int s1 = RuntimeErrorEvent.state;
                final int n6 = s1 & ~0x51 | ~s1 & 0x51;
                final int n7 = -(-((s1 & 0x51) << 1));
                final int n8 = (n6 & n7) + (n7 | n6);
                RuntimeErrorEvent.pending = n8 % 128;
                if (n8 % 2 == 0) {
                    return ProtocolErrorEvent.initialize();
                }
                final ProtocolErrorEvent handled = ProtocolErrorEvent.initialize();
                final int n9 = 13 / 0;
                return handled;
            }
            // map.get returns null both for an absent key and for a key mapped to null, and each
            // case gives ProtocolErrorEvent.getWarnings().
            final getCornerRadius.ThreeDS2Service errorSource = (getCornerRadius.ThreeDS2Service)map.get(errorKey);
            if (errorSource == null) {
                protocolErrorEvent = ProtocolErrorEvent.getWarnings();
                final int p = RuntimeErrorEvent.pending;
                n4 = p & 0xf;
                n5 = p ^ 0xf | n4;
            }
            else {
                final int p = RuntimeErrorEvent.pending;
                final int n6 = p & 0x2d;
                final int n7 = n6 + (p ^ 0x2d | n6);
                RuntimeErrorEvent.state = n7 % 128;
                final int n8 = n7 % 2;
                // Only on this path is the source callback itself invoked, for example a
                // Customization that forwards to getCornerRadius.
                protocolErrorEvent = errorSource.ThreeDS2Service();
                final int p1 = RuntimeErrorEvent.pending;
                n4 = p1 ^ 0x47;
                n5 = (p1 & 0x47) << 1;
            }
        }
        catch (SecurityException ex) {
            // SecurityException is a RuntimeException, so it has to be caught before the general
            // clause to map to ProtocolErrorEvent.ThreeDS2ServiceInstance().
            return ProtocolErrorEvent.ThreeDS2ServiceInstance();
        }
        catch (RuntimeException ex2) {
            // Any other runtime failure from the lookup or from the source gets the same result as
            // a missing source.
            return ProtocolErrorEvent.getWarnings();
        }
        final int n10 = n4 - ~-(-n5) - 1;
        RuntimeErrorEvent.state = n10 % 128;
        final int n11 = n10 % 2;
        final int s2 = RuntimeErrorEvent.state;
        final int n12 = s2 & 0x3d;
        final int n13 = (s2 | 0x3d) & ~n12;
        final int n14 = n12 << 1;
        final int n15 = (n13 ^ n14) + ((n13 & n14) << 1);
        RuntimeErrorEvent.pending = n15 % 128;
        if (n15 % 2 != 0) {
            throw null;
        }
        return protocolErrorEvent;
    }
    
    /**
     * Typed wrapper that reaches resolve through the dispatcher with selector 0.
     */
    private ProtocolErrorEvent createEvent(final setCornerRadius errorKey, final Map<setCornerRadius, getCornerRadius.ThreeDS2Service> map) {
        return (ProtocolErrorEvent)get(new Object[] { this, errorKey, map }, 1130234030, -1130234030, System.identityHashCode(this));
    }
    
    /**
     * Typed wrapper that reaches iterate through the dispatcher with selector 1.
     */
    private void loadAll(final Map<setCornerRadius, getCornerRadius.ThreeDS2Service> map) {
        get(new Object[] { this, map }, 284694505, -284694504, System.identityHashCode(this));
    }
    
    /**
     * Public factory: the selector -2057069546 + 2057069548 = 2 runs createInstance with these
     * three arguments, and the time-based last argument plays no part in routing.
     */
    public static RuntimeErrorEvent ThreeDS2Service(final Context context, final setRecyclerListener setRecyclerListener, final setCacheColorHint setCacheColorHint) {
        return (RuntimeErrorEvent)get(new Object[] { context, setRecyclerListener, setCacheColorHint }, -2057069546, 2057069548, (int)System.currentTimeMillis());
    }
    
    static {
        // When the class loads, pending starts at 0 and state at 1.
        RuntimeErrorEvent.pending = 0;
        RuntimeErrorEvent.state = 1;
    }
}
