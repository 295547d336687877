package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of LitePal (LitePal is not served here): only the members the app calls. Each model
 * class is a table of Android's SQLite database, named after the class, with a column for each of
 * its public fields and the row id in {@code id}.
 */
public final class LitePal {
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** The model's table, created on first use. */
    public static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName());
        }
        database.execSQL(sql.append(')').toString());
        return database;
    }

    /** The model's public instance fields but {@code id}. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, "id = ?", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every saved row, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String... args) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                modelClass.getField("id").set(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(column)) {
                        continue;
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(column));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(column));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(column));
                    } else {
                        field.set(model, cursor.getString(column));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
