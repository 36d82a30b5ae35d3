// Stand-in for FirebaseUI's ClassSnapshotParser: reads a document's fields into a class.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.util.CustomClassMapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Parses documents into T: no-arg constructor, then each declared field named like a document field. */
public class ClassSnapshotParser<T> {
    private final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parseSnapshot(Map<String, Object> fields) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            // Private fields are set directly here, and inherited ones are skipped; Firestore's
            // mapper uses public fields and setters, inherited ones too.
            for (Field f : type.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !fields.containsKey(f.getName())) continue;
                f.setAccessible(true);
                try {
                    f.set(model, convert(fields.get(f.getName()), f.getType()));
                } catch (IllegalArgumentException e) {
                    throw CustomClassMapper.deserializeError(new CustomClassMapper.ErrorPath(f.getName()), e.getMessage());
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw CustomClassMapper.deserializeError(new CustomClassMapper.ErrorPath(""), "Class " + type.getName() + " could not be made with its no-argument constructor");
        }
    }

    private static Object convert(Object value, Class<?> to) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (to == int.class || to == Integer.class) return n.intValue();
        if (to == long.class || to == Long.class) return n.longValue();
        if (to == double.class || to == Double.class) return n.doubleValue();
        // Numbers become text for String fields here, whereas Firestore throws.
        return to == String.class ? String.valueOf(n) : n;
    }
}
