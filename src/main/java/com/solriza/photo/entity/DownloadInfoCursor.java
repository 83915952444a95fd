/*
 * Writes DownloadInfo records through an ObjectBox cursor obtained from the nested Factory. put
 * sends the nine properties in two native calls: the first holds four strings, and the second
 * holds the rest plus the object's id. It then keeps the id the store returned.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    static final class Factory implements CursorFactory<DownloadInfo> {
        Factory() {
        }

        @Override
        public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DownloadInfoCursor(transaction, cursorHandle, boxStore);
        }
    }

    private static final DownloadInfoEntityInfo.DownloadInfoIdGetter idGetter = DownloadInfoEntityInfo.idGetter;
    private static final int statePropertyId = DownloadInfoEntityInfo.stateProperty.id;
    private static final int urlPropertyId = DownloadInfoEntityInfo.urlProperty.id;
    private static final int labelPropertyId = DownloadInfoEntityInfo.labelProperty.id;
    private static final int sdPathPropertyId = DownloadInfoEntityInfo.sdPathProperty.id;
    private static final int fileSavePathPropertyId = DownloadInfoEntityInfo.fileSavePathProperty.id;
    private static final int progressPropertyId = DownloadInfoEntityInfo.progressProperty.id;
    private static final int fileNamePropertyId = DownloadInfoEntityInfo.fileNameProperty.id;
    private static final int modifiedDatePropertyId = DownloadInfoEntityInfo.modifiedDateProperty.id;
    private static final int isFirstClickPropertyId = DownloadInfoEntityInfo.isFirstClickProperty.id;

    public DownloadInfoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DownloadInfoEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(DownloadInfo downloadInfo) {
        return idGetter.getId(downloadInfo);
    }

    // Properties are written in chunks: flag 1 starts the put, flag 2 completes it and yields the id.
    @Override
    public long put(DownloadInfo downloadInfo) {
        String url = downloadInfo.getUrl();
        int urlId = url != null ? urlPropertyId : 0;
        String label = downloadInfo.getLabel();
        int labelId = label != null ? labelPropertyId : 0;
        String sdPath = downloadInfo.getSdPath();
        int sdPathId = sdPath != null ? sdPathPropertyId : 0;
        String fileSavePath = downloadInfo.getFileSavePath();
        // url, label, sdPath and fileSavePath fill the four string slots, each skipped through id
        // 0 when null. The key is 0 because only the completing call carries the id.
        Cursor.collect400000(this.cursor, 0, 1, urlId, url, labelId, label, sdPathId, sdPath, fileSavePath != null ? fileSavePathPropertyId : 0, fileSavePath);
        String fileName = downloadInfo.getFileName();
        // fileName takes a string slot, and modifiedDate, state and progress take the three long
        // slots. isFirstClick goes in an int slot as 1 or 0, while the float and double slots stay
        // unused. For an object with id 0 the store assigns a new id, and that value is returned.
        long id = Cursor.collect313311(this.cursor, downloadInfo.getId(), 2, fileName != null ? fileNamePropertyId : 0, fileName, 0, null, 0, null, 0, null, modifiedDatePropertyId, downloadInfo.getModifiedDate(), statePropertyId, downloadInfo.getState(), progressPropertyId, downloadInfo.getProgress(), isFirstClickPropertyId, downloadInfo.isFirstClick() ? 1 : 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Keeping the returned id on the object makes a second put update the same record.
        downloadInfo.setId(id);
        return id;
    }
}
