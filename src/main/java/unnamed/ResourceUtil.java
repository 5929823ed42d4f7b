/*
 * Resolves Android resources from dotted names of the form prefix.type.name, ignoring the first
 * segment: getResourceId asks Resources.getIdentifier, while the int and int-array lookups read a
 * static field of the app's generated R class by reflection. Names that do not split into three
 * parts give 0 or an empty array.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Android resource utility
 */
public final class ResourceUtil {
    
    /**
     * Get resource ID by name (String format: "prefix.type.name")
     */
    private static int getResourceId(Context context, String resourceName) {
        if (resourceName != null) {
            // The limit of 3 keeps later dots in the name, e.g. "R.string.a.b" gives R, string and
            // a.b.
            String[] parts = resourceName.split("\\.", 3);
            if (parts.length == 3) {
                String type = parts[1];
                String name = parts[2];
                return context.getResources().getIdentifier(name, type, context.getPackageName());
            }
        }
        return 0;
    }
    
    /**
     * Get resource int value by name
     */
    private static int getResourceInt(Context context, String resourceName) {
        String[] parts = resourceName.split("\\.", 3);
        if (parts.length == 3) {
            String type = parts[1];
            String name = parts[2];
            Object value = findRFieldValue(context, name, type);
            return (value == null) ? 0 : ((Integer) value).intValue();
        }
        return 0;
    }
    
    /**
     * Get resource int array by name
     */
    private static int[] getResourceIntArray(Context context, String resourceName) {
        String[] parts = resourceName.split("\\.", 3);
        if (parts.length == 3) {
            String type = parts[1];
            String name = parts[2];
            Object value = findRFieldValue(context, name, type);
            // An absent field yields a new empty array rather than null.
            return (int[]) ((value == null) ? new int[0] : value);
        }
        return new int[0];
    }
    
    /**
     * Find R field value using reflection
     */
    private static Object findRFieldValue(Context context, String fieldName, String className) {
        Object result = null;
        // If the R class cannot be loaded, the exception is printed and null is returned, which
        // the callers turn into 0 or an empty array.
        String rClassPath = context.getPackageName() + ".R";
        try {
            Class<?>[] classes = Class.forName(rClassPath).getClasses();
            for (Class<?> clazz : classes) {
                // Nested classes are matched by simple name, so the type segment must be the R
                // subclass name, such as string or styleable.
                if (clazz.getSimpleName().equals(className)) {
                    for (Field field : clazz.getFields()) {
                        if (field.getName().equals(fieldName)) {
                            return field.get(null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
