/*
 * Returns createTransaction() of its argument. That argument must be a jx, or the cast throws
 * ClassCastException.
 */
package com.albedor.threeds.sdk.infrastructure;

class ll implements kw.get {
    public static final ll get = new ll();

    public ll() {
    }

    @Override
    public Object initialize(jt source) {
        return ((jx) source).createTransaction();
    }
}
