/* Stand-in for LitePal (org.litepal.LitePal): a small ORM on the platform's SQLite. Each saved class gets one table named
 * after the class, created on first use, with an "id" primary key and one column for each plain field (String, numbers,
 * boolean, char, Date) of the class and its superclasses; a field named "id" holds the row id. The database name comes
 * from assets/litepal.xml (<dbname value="..."/>) when present. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> CREATED = new HashSet<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        db = null;
        CREATED.clear();
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase d = table(modelClass);
        return d.delete(q(modelClass.getSimpleName()), clause(conditions), args(conditions));
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Nothing is returned and no callback runs when saving ends. The library's saveAllAsync
     * returns a SaveExecutor that a listener can be set on.
     */
    public static void saveAllAsync(final Collection<? extends LitePalSupport> models) {
        final List<LitePalSupport> copy = new ArrayList<>(models);
        ASYNC.execute(() -> {
            synchronized (LitePal.class) {
                SQLiteDatabase d = database();
                d.beginTransaction();
                try {
                    for (LitePalSupport m : copy) m.save();
                    d.setTransactionSuccessful();
                } finally {
                    d.endTransaction();
                }
            }
        });
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** A query built by {@link #where(String...)}. */
    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions, "id", null);
        }
    }

    // ---- mapping, used by LitePalSupport too ----

    public static String q(String name) {
        return "\"" + name + "\"";
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    private static synchronized SQLiteDatabase database() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        if (db == null) db = context.openOrCreateDatabase(dbName() + ".db", Context.MODE_PRIVATE, null);
        return db;
    }

    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml"); Scanner s = new Scanner(in, "UTF-8")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(s.useDelimiter("\\A").next());
            if (m.find()) return m.group(1).replaceAll("\\.db$", "");
        } catch (Exception ignored) {
            // no litepal.xml: default name
        }
        // Without litepal.xml, or without a dbname in it, the name "litepal" is used here. The
        // library throws when the file or its dbname is missing.
        return "litepal";
    }

    /** The database, with the table of the class created if it is not there yet. */
    public static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase d = database();
        // Any class gets a table the first time it is used, and an existing table is never
        // changed. The library only creates tables for the classes listed under mapping in
        // litepal.xml, and it upgrades them when the version there goes up.
        if (CREATED.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(modelClass.getSimpleName()))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
            }
            d.execSQL(sql.append(')').toString());
        }
        return d;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        return null;
    }

    public static ContentValues values(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String k = f.getName();
                if (v == null) cv.putNull(k);
                else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
                else if (v instanceof Character) cv.put(k, v.toString());
                else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(k, ((Number) v).longValue());
                else cv.put(k, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    /** Sets the row id into the model (and into its own "id" field when it has one). */
    public static void assignId(LitePalSupport model, long id) {
        try {
            Field base = LitePalSupport.class.getDeclaredField("baseObjId");
            base.setAccessible(true);
            base.setLong(model, id);
            for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String[] conditions, String order, String limit) {
        SQLiteDatabase d = table(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = d.query(q(modelClass.getSimpleName()), null, clause(conditions), args(conditions),
                null, null, order, limit)) {
            List<Field> fields = fields(modelClass);
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) f.set(model, read(c, i, f.getType()));
                }
                if (model instanceof LitePalSupport) assignId((LitePalSupport) model, c.getLong(c.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            if (t == boolean.class) return false;
            if (t == char.class) return '\0';
            if (t.isPrimitive()) return t == float.class || t == double.class ? (Object) convert(0d, t) : convert(0L, t);
            return null;
        }
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        if (t == boolean.class || t == Boolean.class) return c.getLong(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return convert(c.getDouble(i), t);
        return convert(c.getLong(i), t);
    }

    private static Object convert(Number n, Class<?> t) {
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        return n.doubleValue();
    }

    /** The no-argument constructor, else the shortest one given default values. */
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == char.class) args[i] = '\0';
            else if (types[i].isPrimitive()) args[i] = convert(0, types[i]);
        }
        best.setAccessible(true);
        return c.cast(best.newInstance(args));
    }
}
