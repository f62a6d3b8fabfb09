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
        Class<? extends ISyncable> targetClass = metadataProvider.getClass();
        for (ISyncable dco : mDcos) {
            // Compared by identity, so a target that also appears among the sources is never
            // merged with itself.
            if (metadataProvider == dco)
                continue;
            // simplistic but quick and easy
            if (!isCompatible(targetClass, dco.getClass()))
                continue;

            // The source's metadata drives the merge and is applied to the target, which relies on
            // the two classes sharing field names.
            syncFields(dco.getFieldMetadata(), metadataProvider, dco);
        }
    }

    private boolean isCompatible(final Class<?> targetClass, final Class<?> sourceClass) {
        // Either direction counts as compatible, so a subclass can take values from its superclass
        // and the reverse.
        return targetClass.isAssignableFrom(sourceClass) || sourceClass.isAssignableFrom(targetClass);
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
            for (ISyncable dco : mDcos) {
                f.setValue(metadataProvider, dco);
                syncIfNotNull(f.getValue(metadataProvider), dco);
            }
        }
    }

    private void syncIfNotNull(Object o, ISyncable dco) {
        if (o != null) {
            sync(dco);
        }
    }

    private void syncFields(Map<String,FieldMetadata<IMetadataProvider>> sourceFields, ISyncable metadataProvider, ISyncable source) {
        for (FieldMetadata<IMetadataProvider> f : sourceFields.values()) {
            Object currentValueOfTargetField = f.getValue(metadataProvider);
            Object currentValueOfSourceField = f.getValue(source);
            // With move enabled, a fresh IMoveable takes over the source's contents, so the target
            // does not hold the source's own object.
            if (mUseMove && currentValueOfSourceField instanceof IMoveable) {
                IMoveable sourceMoveable = (IMoveable) currentValueOfSourceField;
                IMoveable moved = sourceMoveable.createNewInstance();
                moved.move(sourceMoveable);
                currentValueOfSourceField = moved;
            }
            // Empty source values become null, so they never overwrite target data.
            if (ObjectUtils.isEmpty(currentValueOfSourceField)) {
                currentValueOfSourceField = null;
            }
            // A null target field is created before a structured source value is merged into it,
            // so the merge goes field by field instead of sharing the source object.
            if ((currentValueOfTargetField == null && currentValueOfSourceField instanceof IMetadataProvider)) {
                currentValueOfTargetField = f.initValue(null);
                f.setValue(metadataProvider, currentValueOfTargetField);
            }
            syncField(currentValueOfTargetField, metadataProvider, currentValueOfSourceField, f);
        }
    }

    private void syncField(Object currentValueOfTargetField, ISyncable metadataProvider, Object currentValueOfSourceField,
            FieldMetadata<IMetadataProvider> f) {
        if (currentValueOfTargetField == null) {
            f.setValue(metadataProvider, currentValueOfSourceField);
        } else if ((currentValueOfTargetField instanceof ISyncable) && (currentValueOfSourceField != null)
                && isCompatible(currentValueOfTargetField.getClass(), currentValueOfSourceField.getClass())) {
            // recursion
            syncFields(((ISyncable) currentValueOfTargetField).getFieldMetadata(), (ISyncable) currentValueOfTargetField,
                    (ISyncable) currentValueOfSourceField);
        } else if ((currentValueOfTargetField instanceof List) && (currentValueOfSourceField instanceof List) && (mAllowReplace || ((List<?>) currentValueOfTargetField).isEmpty())) {
            Iterator<?> targetIterator = ((List<?>) currentValueOfTargetField).iterator();
            syncAllElements(targetIterator, metadataProvider, f, ((List<?>) currentValueOfSourceField).iterator());
        } else if ((currentValueOfTargetField instanceof Map) && (currentValueOfSourceField instanceof Map) && (mAllowReplace || ((Map<?,?>) currentValueOfTargetField).isEmpty())) {
            Iterator targetIterator = ((Map<?,?>)currentValueOfTargetField).entrySet().iterator();
            syncAllElements(targetIterator, metadataProvider, f, ((Map<?,?>)currentValueOfSourceField).entrySet().iterator());
            for (Object entry : ((Map<?,?>)currentValueOfSourceField).entrySet()) {
                f.setValue(metadataProvider,entry);
            }
        } else if (mAllowReplace) {
            f.setValue(metadataProvider, currentValueOfSourceField);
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
            Object element = sourceIterator.next();
            f.setValue(metadataProvider, element);
        }
    }


}
