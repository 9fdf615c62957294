/*
 * Converts a list of strings to and from JSON array text with one shared Gson instance, so that a
 * list field can be stored in a single text column.
 */
package app.adblock.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AdFilterConverters {

    public static Gson gson = new Gson();

    public static List<String> fromJson(String value) {
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    public static String toJson(List<String> stringArray) {
        return gson.toJson(stringArray);
    }
}
