// Stand-in for ObjectBox's io.objectbox.Transaction (the native engine is not served for Arm).
package io.objectbox;

/** A write to the store; the store keeps it on disk when the box that opened it is done. */
public class Transaction {
    /**
     * No commit or abort here, unlike ObjectBox.
     */
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
