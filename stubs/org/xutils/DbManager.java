// Stand-in for xUtils3's database (org.xutils.DbManager), which isn't served here: each entity
// class is a table of its objects' fields (as Gson writes them), the row id is the field "id", and
// the tables are written to one JSON file after each change.
package org.xutils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DbManager {
    private final File file;
    private final Gson gson = new Gson();
    private JsonObject tables;

    DbManager(File file) {
        this.file = file;
    }

    private synchronized JsonArray table(Class<?> type) throws DbException {
        if (tables == null) {
            try {
                tables = file.exists()
                        ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
            } catch (IOException | RuntimeException e) {
                throw new DbException(e);
            }
        }
        JsonArray rows = tables.getAsJsonArray(type.getName());
        if (rows == null) {
            rows = new JsonArray();
            tables.add(type.getName(), rows);
        }
        return rows;
    }

    private synchronized void write() throws DbException {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), tables.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DbException(e);
        }
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> all = new ArrayList<>();
        for (JsonElement row : table(entityType)) all.add(gson.fromJson(row, entityType));
        return all;
    }

    /** The rows whose fields hold all the values asked for. */
    public synchronized <T> List<T> find(Class<T> entityType, List<Object[]> conditions) throws DbException {
        List<T> found = new ArrayList<>();
        for (JsonElement row : table(entityType)) {
            boolean match = true;
            for (Object[] c : conditions) {
                JsonElement value = row.getAsJsonObject().get((String) c[0]);
                boolean equal = c[2] == null ? value == null || value.isJsonNull()
                        : value != null && value.equals(gson.toJsonTree(c[2]));
                if (!"=".equals(c[1])) throw new DbException(new IllegalArgumentException("operator " + c[1]));
                match &= equal;
            }
            if (match) found.add(gson.fromJson(row, entityType));
        }
        return found;
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, entityType);
    }

    public synchronized void save(Object entity) throws DbException {
        table(entity.getClass()).add(gson.toJsonTree(entity));
        write();
    }

    /** Saves the entity in place of the row with its id, or as a new row. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        remove(entity);
        save(entity);
    }

    public synchronized void delete(Object entity) throws DbException {
        remove(entity);
        write();
    }

    private void remove(Object entity) throws DbException {
        JsonArray rows = table(entity.getClass());
        JsonElement id = gson.toJsonTree(entity).getAsJsonObject().get("id");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getAsJsonObject().get("id").equals(id)) rows.remove(i);
        }
    }

    public static class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }
    }
}
