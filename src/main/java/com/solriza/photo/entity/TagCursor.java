/*
 * Writes Tag entities to ObjectBox and reads their ids, using the property ids and id getter taken
 * from TagEntityInfo. put turns the entity into one native collect call and copies the returned id
 * back onto the entity. Factory creates a TagCursor for each transaction.
 */
package com.solriza.photo.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link Tag} entities.
 */
public final class TagCursor extends Cursor<Tag> {

    private static final TagEntityInfo.TagIdGetter idGetter = TagEntityInfo.idGetter;
    private static final int nameIndex = TagEntityInfo.nameProperty.id;
    /**
     * This is the visible property's model id, not its ordinal, because the collect call keys
     * values by model id.
     */
    private static final int flagIndex = TagEntityInfo.visibleProperty.id;

    public TagCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, TagEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(Tag entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(Tag entity) {
        String name = entity.getName();
        // A property id of 0 marks a slot as unused, so a null name is left out of the write
        // instead of being stored.
        int nameId = name != null ? nameIndex : 0;

        long oldId = entity.getId();

        // The slot takes a long, so the boolean is passed as 1 or 0.
        long visible = entity.getVisible() ? 1 : 0;

        // Only the name and the visible flag are written; all other slots stay empty.
        long id = Cursor.collect313311(cursor, oldId, 3, nameId, name, 0, null, 0, null, 0, null, flagIndex, visible, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The store's id is copied back, so a new Tag (id 0 before put) carries its assigned id
        // afterwards.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Tag> {
        @Override
        public Cursor createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TagCursor(tx, cursor, boxStore);
        }
    }
}
