/*
 * Serializes a record into one FlatBuffer. beginEntry opens a TableBuilder, and its addChild calls
 * queue SubTableBuilders beneath it. finish writes that entry table and appends its offset to
 * offsets, and build then writes the root table that points at every finished entry. All three
 * builders write into the same FlatBufferBuilder, so calls must follow the order the format needs:
 * each child is built before its parent table starts, every entry is finished before build, and
 * strings exist before the table that refers to them is opened.
 */
package app.flatbuffer;

import builder.FlatBufferBuilder;
import table.ChildHelper;
import table.SubTableHelper;
import table.TableHelper;
import table.ValueHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordBuilder {
    /**
     * Shared by the outer class and both inner builders; every string, vector and table offset
     * below refers into this one buffer.
     */
    final FlatBufferBuilder builder = new FlatBufferBuilder();
    /**
     * Offsets of finished entry tables, in the order finish() was called; build() writes them as
     * the root's offsets vector.
     */
    final List<Integer> offsets = new ArrayList<>();

    long nextIndex = 1;
    
    // 写入根表并返回序列化后的字节
    public byte[] build() {
        // The name string and offsets vector are created before TableHelper.start, because
        // FlatBuffers cannot create nested objects while a table is open.
        int nameOffset = builder.createString("default");
        int offsetsVector = createIntVector(offsets);

        TableHelper.start(builder);
        TableHelper.addName(builder, nameOffset);
        TableHelper.addVersion(builder, 2L);
        TableHelper.addRevision(builder, 1L);
        TableHelper.addOffsets(builder, offsetsVector);

        // Each optional pair is written only if its setter was called, and the last call to
        // setPrimary, setSecondary or setTertiary wins.
        if (primaryId != null) {
            int valueOff = ValueHelper.addValue(builder, primaryId, primaryStamp);
            TableHelper.addPrimary(builder, valueOff);
        }
        if (secondaryId != null) {
            int valueOff = ValueHelper.addValue(builder, secondaryId, secondaryStamp);
            TableHelper.addSecondary(builder, valueOff);
        }
        if (tertiaryId != null) {
            int valueOff = ValueHelper.addValue(builder, tertiaryId, tertiaryStamp);
            TableHelper.addTertiary(builder, valueOff);
        }

        int recordOffset = TableHelper.end(builder);
        builder.finish(recordOffset);
        return builder.toBytes();
    }

    /**
     * Collects one entry (keyed values, an optional kind and child sub-tables) and writes nothing
     * of its own until finish(). After that, the set*Field, addChild* and finish calls throw
     * IllegalStateException.
     */
    public class TableBuilder {
        final String name;
        final List<Integer> fieldOffsets = new ArrayList<>();
        final List<Integer> childOffsets = new ArrayList<>();
        /**
         * At most one child is open at a time; it is built when the next child is added or when
         * the entry finishes.
         */
        SubTableBuilder pendingChild;
        boolean finished;

        Integer primaryKey;
        Long primaryValue;
        Integer secondaryKey;
        Long secondaryValue;

        TableBuilder(String name) {
            this.name = name;
        }

        private void checkNotFinished() {
            if (finished) throw new IllegalStateException("Already finished");
        }

        // 把尚未写入的子表先构建并记录偏移
        void flushPendingChild() {
            if (pendingChild != null) {
                fieldOffsets.add(pendingChild.build());
                // Clearing the slot keeps the child from being built again, which would throw in
                // its own checkNotFinished.
                pendingChild = null;
            }
        }

        public TableBuilder setPrimaryField(int field, long value) {
            checkNotFinished();
            this.primaryKey = field;
            this.primaryValue = value;
            return this;
        }

        public TableBuilder setSecondaryField(int field, long value) {
            checkNotFinished();
            this.secondaryKey = field;
            this.secondaryValue = value;
            return this;
        }

        Integer kind;
        public TableBuilder setKind(int kind )
        {
            this.kind =  kind;
            return this;
        }

        public SubTableBuilder addChild(String name, int fieldIndex) {
            return addChildWithTitle(name, null, fieldIndex);
        }

        public SubTableBuilder addChildWithTitle(String name, String title, int fieldIndex) {
            return addChildFull(name, title, null, fieldIndex);
        }

        /**
         * Building the previous pending child first keeps children in fieldOffsets in the order
         * they were added; the new child's strings go into the buffer right away, from its
         * constructor.
         */
        public SubTableBuilder addChildFull(String name, String title, String fieldName, int fieldIndex) {
            checkNotFinished();
            flushPendingChild();
            pendingChild = new SubTableBuilder(name, title, fieldName, fieldIndex);
            return pendingChild;
        }

        public RecordBuilder finish() {
            checkNotFinished();
            flushPendingChild();
            finished = true;

            // The name, the field-offset vector and the children vector must all exist before
            // SubTableHelper.start opens the table.
            int nameOffset = builder.createString(name);
            int offsetsOffset = createIntVector(fieldOffsets);
            int childrenOffset = childOffsets.isEmpty() ? 0 : createIntVector(childOffsets);

            SubTableHelper.start(builder);
            SubTableHelper.addName(builder, nameOffset);
            SubTableHelper.addOffsets(builder, offsetsOffset);
            if (childrenOffset != 0) SubTableHelper.addChildren(builder, childrenOffset);

            // Primary is written only when both halves are set; setPrimaryField sets both, so an
            // entry without that call has no primary.
            if (primaryKey != null && primaryValue != null) {
                int valueOff = ValueHelper.addValue(builder, primaryKey, primaryValue);
                SubTableHelper.addPrimary(builder, valueOff);
            }
            if (secondaryKey != null) {
                int valueOff = ValueHelper.addValue(builder, secondaryKey, secondaryValue);
                SubTableHelper.addSecondary(builder, valueOff);
            }
            // kind goes into the tertiary slot as a plain int, not as a ValueHelper pair like the
            // keyed values.
            if (kind !=null)
                SubTableHelper.addTertiary(builder, kind);

            int tableOffset = SubTableHelper.end(builder);
            // Recording the offset here is what links the entry to the root; an entry that is
            // never finished is left out of build().
            offsets.add(tableOffset);
            return RecordBuilder.this;
        }
    }

    /**
     * One child table under an entry. Its name, title and desc strings are created in the
     * constructor, before any table is open, and build() writes the rest.
     */
    public class SubTableBuilder {
        private final int nameOffset;
        private final int titleOffset;
        private final int descOffset;
        private int fieldA;
        private int fieldB;
        private int stampedId;
        private long stampedValue;
        private int scaledId;
        private long scaledValue;
        private int count;
        private int extra;
        private final int typeIndex;
        boolean finished;

        SubTableBuilder(String name, String title, String desc, int fieldIndex) {
            this.typeIndex = fieldIndex;
            this.nameOffset = builder.createString(name);
            // A null title or desc leaves offset 0, which build() reads as absent.
            this.titleOffset = title != null ? builder.createString(title) : 0;
            this.descOffset = desc != null ? builder.createString(desc) : 0;
        }

        private void checkNotFinished() {
            if (finished) throw new IllegalStateException("Already finished");
        }

        public SubTableBuilder setFieldB(int fieldB) {
            checkNotFinished();
            this.fieldB = fieldB;
            return this;
        }

        public SubTableBuilder setStamped(int field, long value) {
            checkNotFinished();
            this.stampedId = field;
            this.stampedValue = value;
            return this;
        }

        public SubTableBuilder setScaled(int field, long value) {
            checkNotFinished();
            this.scaledId = field;
            this.scaledValue = value;
            return this;
        }

        /**
         * Zero means unset for these int fields, so setStamped(0, 5) or setFieldB(0) writes
         * nothing, and count is written only when positive. typeIndex is always written, even when
         * it is 0.
         */
        int build() {
            checkNotFinished();
            finished = true;

            ChildHelper.start(builder);
            ChildHelper.addName(builder, nameOffset);
            if (titleOffset != 0) ChildHelper.addTitle(builder, titleOffset);
            if (descOffset != 0) ChildHelper.addDesc(builder, descOffset);
            if (fieldA != 0) ChildHelper.addFieldA(builder, fieldA);
            if (stampedId != 0) {
                int valueOff = ValueHelper.addValue(builder, stampedId, stampedValue);
                ChildHelper.addStamped(builder, valueOff);
            }
            if (scaledId != 0) {
                int valueOff = ValueHelper.addValue(builder, scaledId, scaledValue);
                ChildHelper.addScaled(builder, valueOff);
            }
            if (count > 0) ChildHelper.addCount(builder, count);
            if (extra != 0) ChildHelper.addExtra(builder, extra);
            ChildHelper.addType(builder, typeIndex);
            if (fieldB != 0) ChildHelper.addFieldB(builder, fieldB);
            return ChildHelper.end(builder);
        }
    }

    /**
     * Unboxes the list into an int array in list order and writes it as one vector; a null element
     * throws NullPointerException on unboxing.
     */
    int createIntVector(List<Integer> list) {
        int[] arr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return builder.createVector(arr);
    }

    /**
     * Only the returned builder's finish() adds the entry to the record; until then it writes only
     * its children and their strings.
     */
    public TableBuilder beginEntry(String name) {
        return new TableBuilder(name);
    }

    Integer primaryId;
    Long primaryStamp;
    /**
     * Stored until build(), where recordId and index go into the root table as a ValueHelper pair;
     * setSecondary and setTertiary work the same way for their own slots.
     */
    public RecordBuilder setPrimary(int recordId, long index )
    {
        primaryId =recordId;
        primaryStamp = index;
        return this;
    }

    Integer secondaryId;
    Long secondaryStamp;
    public RecordBuilder setSecondary(int recordId, long index )
    {
        secondaryId =recordId;
        secondaryStamp = index;
        return this;
    }

    Integer tertiaryId;
    Long tertiaryStamp;
    public RecordBuilder setTertiary(int recordId, long index )
    {
        tertiaryId =recordId;
        tertiaryStamp = index;
        return this;
    }


}
