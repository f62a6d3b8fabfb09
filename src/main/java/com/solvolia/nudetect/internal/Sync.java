package com.solvolia.nudetect.internal;

import com.solvolia.nudetect.internal.validator.library.FieldMetadata;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Sync functionality syncs compatible ISyncables together.  Compatible means that one is assignable from the other.
 * A null compatible field will be updated via syncing and will be created if the new value is an IMetadataProvider.
 * A non-null value will be left alone (empty containers are refilled) unless
 * the "allow replace" option is used in which case the non-null value (in the target) will be replaced by the
 * value from the source. The target is the object being updated using the sync call. The source is a compatible 
 * ISyncable's field that is being added to the target.
 * 
 * This allows two ISyncable's to be combined.
 *
 */
public class Sync {

    private final ISyncable[] mDcos;
    private final boolean mUseMove;
    private final boolean mAllowReplace;

    /**
     * @param dcos the sources of truth used when syncing a target.
     */
    public Sync( final ISyncable[] dcos) {
        this( dcos, false);
    }

    /**
     * @param dcos the sources of truth used when syncing a target.
     * @param useMove if true, then IMoveable source field values are copied into a new instance before being used.
     */
    public Sync( final ISyncable[] dcos, final boolean useMove) {
        this( dcos, useMove, false);
    }

    /**
     * @param dcos the sources of truth used when syncing a target.
     * @param useMove if true, then IMoveable source field values are copied into a new instance before being used.
     * @param allowReplace if true, then any non-null value in the target will be replaced by the
     *     value in each of the given dcos.
     */
    public Sync( final ISyncable[] dcos, final boolean useMove, final boolean allowReplace) {
        mDcos = dcos;
        mUseMove = useMove;
        mAllowReplace = allowReplace;
    }

    /**
     * 
     * @param metadataProvider instance to sync. The instance is the "target" and will be updated with field values from 
     * all compatible objects in the constructor dcos.
     */
    public void sync(ISyncable metadataProvider) {
        // recurse down first before doing our own to make sure that new objects are fully populated
        for (FieldMetadata<IMetadataProvider> f : metadataProvider.getFieldMetadata().values()) {
            Object v = f.getValue(metadataProvider);

            if (v instanceof ISyncable) {
                sync((ISyncable) v);
            } else if (v == null) {
                syncDcos(metadataProvider, f);
            }
        }
        Class<? extends ISyncable> x = metadataProvider.getClass();
        for (ISyncable nc : mDcos) {
            // Compared by identity, so a target that also appears among the sources is never
            // merged with itself.
            if (metadataProvider == nc)
                continue;
            // simplistic but quick and easy
            if (!isCompatible(x, nc.getClass()))
                continue;

            // The source's metadata drives the merge and is applied to the target, which relies on
            // the two classes sharing field names.
            syncFields(nc.getFieldMetadata(), metadataProvider, nc);
        }
    }

    private boolean isCompatible(final Class<?> x, final Class<?> nc) {
        // Either direction counts as compatible, so a subclass can take values from its superclass
        // and the reverse.
        return x.isAssignableFrom(nc) || nc.isAssignableFrom(x);
    }

    /**
     * 
     * @param metadataProvider target of the sync. The objects in mDcos will be synced to this.
     * @param f the FieldMetadata mapping to the field in the metadataProvider
     */
    private void syncDcos(ISyncable metadataProvider, FieldMetadata<IMetadataProvider> f) {
        Object value = f.getValue(metadataProvider);
        // An empty CharSequence is written back as null first. Otherwise it would count as a value
        // and keep the field from being filled.
        if (value instanceof CharSequence && TextUtils.isEmpty((CharSequence) value)) {
            // empty strings must be null otherwise they could "block" the sync
            value = null;
            f.setValue(metadataProvider, value);
            
        }
        if (mAllowReplace || value == null) {
            // Without DCO sync enabled on the field, nothing happens here even when allowReplace
            // is set.
            if (!f.isDcoSyncEnabled()) {
                return;
            }
            for (ISyncable nc : mDcos) {
                f.setValue(metadataProvider, nc);
                syncIfNotNull(f.getValue(metadataProvider), nc);
            }
        }
    }

    private void syncIfNotNull(Object o, ISyncable nc) {
        if (o != null) {
            sync(nc);
        }
    }

    private void syncFields(Map<String,FieldMetadata<IMetadataProvider>> ncFields, ISyncable metadataProvider, ISyncable nc) {
        for (FieldMetadata<IMetadataProvider> f : ncFields.values()) {
            Object curretValueOfTargetField = f.getValue(metadataProvider);
            Object curretValueOfSourceField = f.getValue(nc);
            // With move enabled, a fresh IMoveable takes over the source's contents, so the target
            // does not hold the source's own object.
            if (mUseMove && curretValueOfSourceField instanceof IMoveable) {
                IMoveable cmv = (IMoveable) curretValueOfSourceField;
                IMoveable lv1 = cmv.createNewInstance();
                lv1.move(cmv);
                curretValueOfSourceField = lv1;
            }
            // Empty source values become null, so they never overwrite target data.
            if (ObjectUtils.isEmpty(curretValueOfSourceField)) {
                curretValueOfSourceField = null;
            }
            // A null target field is created before a structured source value is merged into it,
            // so the merge goes field by field instead of sharing the source object.
            if ((curretValueOfTargetField == null && curretValueOfSourceField instanceof IMetadataProvider)) {
                curretValueOfTargetField = f.initValue(null);
                f.setValue(metadataProvider, curretValueOfTargetField);
            }
            syncField(curretValueOfTargetField, metadataProvider, curretValueOfSourceField, f);
        }
    }

    private void syncField(Object curretValueOfTargetField, ISyncable metadataProvider, Object curretValueOfSourceField,
            FieldMetadata<IMetadataProvider> f) {
        if (curretValueOfTargetField == null) {
            f.setValue(metadataProvider, curretValueOfSourceField);
        } else if ((curretValueOfTargetField instanceof ISyncable) && (curretValueOfSourceField != null)
                && isCompatible(curretValueOfTargetField.getClass(), curretValueOfSourceField.getClass())) {
            // recursion
            syncFields(((ISyncable) curretValueOfTargetField).getFieldMetadata(), (ISyncable) curretValueOfTargetField,
                    (ISyncable) curretValueOfSourceField);
        } else if ((curretValueOfTargetField instanceof List) && (curretValueOfSourceField instanceof List) && (mAllowReplace || ((List<?>) curretValueOfTargetField).isEmpty())) {
            Iterator<?> y = ((List<?>) curretValueOfTargetField).iterator();
            syncAllElements(y, metadataProvider, f, ((List<?>) curretValueOfSourceField).iterator());
        } else if ((curretValueOfTargetField instanceof Map) && (curretValueOfSourceField instanceof Map) && (mAllowReplace || ((Map<?,?>) curretValueOfTargetField).isEmpty())) {
            Iterator y = ((Map<?,?>)curretValueOfTargetField).entrySet().iterator();
            syncAllElements(y, metadataProvider, f, ((Map<?,?>)curretValueOfSourceField).entrySet().iterator());
            for (Object mx : ((Map<?,?>)curretValueOfSourceField).entrySet()) {
                f.setValue(metadataProvider,mx);
            }
        } else if (mAllowReplace) {
            f.setValue(metadataProvider, curretValueOfSourceField);
        }
    }

    private void syncAllElements(Iterator<?> targetIterator, ISyncable metadataProvider,
            final FieldMetadata<IMetadataProvider> f, Iterator<?> sourceIterator) {
        // The target collection is emptied through its iterator first. Then each source element is
        // passed to the field setter one at a time.
        while (targetIterator.hasNext()) {
            targetIterator.next();
            targetIterator.remove();
        }
        while (sourceIterator.hasNext()) {
            Object n = sourceIterator.next();
            f.setValue(metadataProvider, n);
        }
    }


}
