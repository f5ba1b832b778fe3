/*
 * Reflection helper that sets a field to null by name, searching from the object's runtime class
 * upward.
 */
package com.alrivel.superemployee.util;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * Sets the named field of target (declared in its class or a superclass) to null. A missing or
     * inaccessible field is ignored.
     */
    public static void clearField(Object target, String fieldName) {
        if (target == null) {
            return;
        }
        // The first class that declares the name wins, so a subclass field hides a superclass
        // field of the same name.
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, null);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                // Any other failure, such as setting a primitive field to null, leaves the field
                // unchanged and stops the search.
                return;
            }
        }
    }
}
