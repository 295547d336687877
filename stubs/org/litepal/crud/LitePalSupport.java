package org.litepal.crud;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Replacement of LitePal's model base class (LitePal is not served here): only the member the app
 * calls. {@link #save()} inserts the model as a new row of its table and sets its {@code id}.
 */
public class LitePalSupport {

    public boolean save() {
        List<Field> columns = LitePal.columns(getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : columns) {
            names.append(names.length() == 0 ? "" : ", ").append(field.getName());
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        try (SQLiteStatement insert = LitePal.table(getClass()).compileStatement(
                "INSERT INTO " + getClass().getSimpleName() + " (" + names + ") VALUES (" + marks + ")")) {
            for (int i = 0; i < columns.size(); i++) {
                DatabaseUtils.bindObjectToProgram(insert, i + 1, columns.get(i).get(this));
            }
            getClass().getField("id").set(this, insert.executeInsert());
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
